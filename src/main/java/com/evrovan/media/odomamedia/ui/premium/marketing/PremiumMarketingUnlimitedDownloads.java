/*
 * Inflates the lead page of the download-limit sequence, requires its watchAdButton child, stores
 * the root and the button in a ButtonContainerBinding, and returns the root LinearLayout as the
 * page view. Tapping the button closes the hosting activity, then passes that activity to
 * DownloadHelper2.incrementDownloadCount and ActionGate.launchVint in that order.
 */
package com.evrovan.media.odomamedia.ui.premium.marketing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.evrovan.nnkphbs.patriots.R;

import app.bradevex.ActionGate;

import app.ui.binding.ButtonContainerBinding;

import app.callbacks.DownloadHelper2;

public class PremiumMarketingUnlimitedDownloads extends Fragment {
    private ButtonContainerBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle lastState) {

        View rootView = inflater.inflate(R.layout.fragment_premium_marketing_unlimited_downloads, container, /* attachToRoot = */ false);

        // If the layout lacks the button, creating the page throws NullPointerException with the
        // resource name before any listener is attached.
        int id = R.id.watchAdButton;
        Button viewWatchadbutton = ViewBindings.findChildViewById(rootView, id);
        if (viewWatchadbutton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        this.mBinding = new ButtonContainerBinding((LinearLayout) rootView, viewWatchadbutton);
        LinearLayout mainContainer = (LinearLayout) rootView;

        viewWatchadbutton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // finish() only requests that the activity close, so getActivity() still returns
                // it for the two calls below.
                getActivity().finish();
                DownloadHelper2.incrementDownloadCount(getActivity());
                ActionGate.launchVint(getActivity(), null);
            }
        });

        return mainContainer;
    }
}
