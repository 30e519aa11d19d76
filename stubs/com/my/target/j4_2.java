// Stand-in for myTarget's ad parameters (myTarget SDK internals, not served here).
package com.my.target;

public class j4_2 {
}
