// Stand-in for Criteo's dependency provider (Criteo SDK internals, not served here): only the factory type of a lazily made dependency.
package com.criteo.publisher;

public class s_2 {

    /** Makes the dependency on first use. */
    public interface a_2 {
        Object a_6();
    }
}
