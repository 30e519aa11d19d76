package com.evrovan.media.odomamedia.report;

import android.os.Bundle;

import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.nnkphbs.patriots.R;

/** The moderator guide: how the moderation actions are meant to be used. */
public class Leitfaden extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The whole guide lives in the layout: no extras or data are read.
        setContentView(R.layout.activity_leitfaden);
    }
}
