// Stand-in for ironSource's controller manager (ironSource SDK internals, not served here).
package com.ironsource.sdk.d;

public class b_2 implements com.ironsource.sdk.j.a.c_2 {

    // The ad controller.
    public final c_2 a = new c_2();
    // The demand source registry.
    public final a_2 e_3 = new a_2();
}
