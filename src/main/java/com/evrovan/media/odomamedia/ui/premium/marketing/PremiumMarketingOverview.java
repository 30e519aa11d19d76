/*
 * Inflates the overview page layout, requires that it contains a child with ID scrollView, wraps
 * the root in a SimpleContentBinding kept in mBinding, and returns that root as the page view. The
 * root must be a LinearLayout, or the casts throw ClassCastException.
 */
package com.evrovan.media.odomamedia.ui.premium.marketing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.evrovan.nnkphbs.patriots.R;

import app.ui.binding.SimpleContentBinding;

public class PremiumMarketingOverview extends Fragment {
    private SimpleContentBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle lastState) {

        View rootView = inflater.inflate(R.layout.fragment_premium_marketing_overview, container, /* attachToRoot = */ false);

        // The lookup is only a presence check, and the ScrollView itself is not stored. If the
        // layout lacks it, creating the page throws NullPointerException with the full resource
        // name of the missing ID appended to the message.
        int id = R.id.scrollView;
        ScrollView viewScrollView = ViewBindings.findChildViewById(rootView, id);
        if (viewScrollView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        this.mBinding = new SimpleContentBinding((LinearLayout) rootView);
        LinearLayout mainContainer = (LinearLayout) rootView;
        return mainContainer;
    }
}
