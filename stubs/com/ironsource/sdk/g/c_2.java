// Stand-in for ironSource's demand source of one product (ironSource SDK internals, not served here).
package com.ironsource.sdk.g;

public class c_2 {

    public final String name;
    public final d_2.e productType;

    public c_2(String name, d_2.e productType) {
        this.name = name;
        this.productType = productType;
    }
}
