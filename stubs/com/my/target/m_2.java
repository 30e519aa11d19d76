// Stand-in for myTarget's ad response base (myTarget SDK internals, not served here).
package com.my.target;

public class m_2 {
}
