// Stand-in for Vungle's ad loader state (Vungle SDK internals, not served here).
package com.vungle.warren;

public class c_2 {
}
