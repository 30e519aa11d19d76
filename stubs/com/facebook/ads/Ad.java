// Stand-in for Meta Audience Network's ad (Audience Network SDK not served here).
package com.facebook.ads;

public interface Ad {

    void destroy();
}
