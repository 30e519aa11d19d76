// Stand-in for Vungle's runtime settings record (Vungle SDK internals, not served here).
package com.vungle.warren;

public class z_2 {
}
