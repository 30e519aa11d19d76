/*
 * Declares a fixed set of public static typed descriptors. Each one is built once, when the class
 * loads, by a single factory call on h_2. Singular ones use h_2.c and repeated ones use h_2.b.
 * Each is typed by an l9 container class and a value type.
 */
package app.melvotix;

import java.util.List;

import l9.a_2;
import l9.b_2;
import l9.c_2;
import l9.f;
import l9.k_2;
import l9.m_2;
import l9.p_2;
import l9.r_2;
import l9.t_2;

import r9.h_2;
import r9.x_2;

/**
 * The class has no instance members. All callers share the same descriptor objects.
 */
public final class ProtoExtensions {

    // int32, singular
    public static final h_2.e<k_2, Integer> intExtension = h_2.c(k_2.m, 0, null, 0x97, x_2.INT32, Integer.class);

    // message, singular
    public static final h_2.e<m_2, a_2.b_2.c_2> enumExtension =
            h_2.c(m_2.t, a_2.b_2.c_2.r, a_2.b_2.c_2.r, 0x97, x_2.MESSAGE, a_2.b_2.c_2.class);

    // message, repeated
    public static final h_2.e<f, List<a_2>> listExtensionI =
            h_2.b(f.i, a_2.i, 0x96, x_2.MESSAGE, a_2.class);

    public static final h_2.e<b_2, List<a_2>> listExtensionB =
            h_2.b(b_2.D, a_2.i, 0x96, x_2.MESSAGE, a_2.class);

    public static final h_2.e<c_2, List<a_2>> listExtensionC =
            h_2.b(c_2.k, a_2.i, 0x96, x_2.MESSAGE, a_2.class);

    public static final h_2.e<l9.h_2, List<a_2>> listExtensionD =
            h_2.b(l9.h_2.t, a_2.i, 0x96, x_2.MESSAGE, a_2.class);

    public static final h_2.e<m_2, List<a_2>> listExtensionE =
            h_2.b(m_2.t, a_2.i, 0x96, x_2.MESSAGE, a_2.class);

    /**
     * listExtensionE, listExtensionF and listExtensionG all take m_2.t and differ only in the
     * number passed (0x96, 0x98, 0x99). enumExtension uses 0x97 on the same m_2.t, so those four
     * numbers stay distinct for m_2. The other list fields reuse 0x96 on different first
     * arguments.
     */
    public static final h_2.e<m_2, List<a_2>> listExtensionF =
            h_2.b(m_2.t, a_2.i, 0x98, x_2.MESSAGE, a_2.class);

    public static final h_2.e<m_2, List<a_2>> listExtensionG =
            h_2.b(m_2.t, a_2.i, 0x99, x_2.MESSAGE, a_2.class);

    public static final h_2.e<t_2, List<a_2>> listExtensionJ =
            h_2.b(t_2.n, a_2.i, 0x96, x_2.MESSAGE, a_2.class);

    public static final h_2.e<p_2, List<a_2>> listExtensionK =
            h_2.b(p_2.v, a_2.i, 0x96, x_2.MESSAGE, a_2.class);

    public static final h_2.e<r_2, List<a_2>> listExtensionL =
            h_2.b(r_2.o, a_2.i, 0x96, x_2.MESSAGE, a_2.class);

}
