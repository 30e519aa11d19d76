/*
 * Inflates the no-ads page layout without attaching it to the container, checks that a root view
 * came back, wraps it in a ContentFrameBinding kept in mBinding, and returns that same root as the
 * page view. The root must be a LinearLayout, or the casts throw ClassCastException.
 */
package com.evrovan.media.odomamedia.ui.premium.marketing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.evrovan.nnkphbs.patriots.R;

import java.util.Objects;

import app.ui.binding.ContentFrameBinding;

public class PremiumMarketingNoAds extends Fragment {
    private ContentFrameBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle lastState) {

        View rootView = inflater.inflate(R.layout.fragment_premium_marketing_no_ads, container, /* attachToRoot = */ false);

        Objects.requireNonNull(rootView, "rootView");

        this.mBinding = new ContentFrameBinding((LinearLayout) rootView);
        LinearLayout mainContainer = (LinearLayout) rootView;
        return mainContainer;
    }
}
