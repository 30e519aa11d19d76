// Stand-in for one kind of myTarget ad response (myTarget SDK internals, not served here).
package com.my.target;

public class o2_2 extends m_2 {
}
