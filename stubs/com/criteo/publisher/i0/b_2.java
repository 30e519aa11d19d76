// Stand-in for a Criteo SDK dependency made on first use (Criteo SDK internals, not served here).
package com.criteo.publisher.i0;

public class b_2 {
}
