// Stand-in for Kotlin's coroutine debug metadata annotation under the short name the first commit uses (Kotlin runtime as shrunk into the ad SDKs).
package v7;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface e {

    // Class name, source file, line numbers, method name.
    String c() default "";

    String f() default "";

    int[] l() default {};

    String m() default "";
}
