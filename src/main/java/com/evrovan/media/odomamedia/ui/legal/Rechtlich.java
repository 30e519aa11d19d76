package com.evrovan.media.odomamedia.ui.legal;

import android.os.Bundle;
import android.view.View;

import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.nnkphbs.patriots.R;

/**
 * The legal page (terms, privacy, legal notice). Extra "hideExtraStuff": opened from Home's menu it
 * shows only the legal texts, without the extra section.
 */
public class Rechtlich extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rechtlich);
        // Defaults to false, so any opening that sets no extra shows the extra section.
        if (getIntent().getBooleanExtra("hideExtraStuff", false)) {
            findViewById(R.id.rechtlichExtraStuff).setVisibility(View.GONE);
        }
    }
}
