// Stand-in for the Facebook SDK's flush reasons (not served here).
package com.facebook.appevents;

public enum q_2 {
    TIMER,
    EVENT_THRESHOLD
}
