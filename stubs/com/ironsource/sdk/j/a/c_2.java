// Stand-in for ironSource's interstitial listener (ironSource SDK internals, not served here).
package com.ironsource.sdk.j.a;

public interface c_2 {
}
