// Stand-in for the IAB library's full-screen VAST activity (explorestack iab not served here).
package com.explorestack.iab.vast.activity;

import android.app.Activity;

public class VastActivity extends Activity {
}
