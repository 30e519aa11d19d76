/*
 * Fills a native ad view with the current native ad's title, call-to-action text, description,
 * provider view, media view and icon, then registers the ad and makes the view visible. The second
 * method takes these views from a chat message row holder, so a native ad can be shown inside the
 * chat list.
 */
package ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.appodeal.ads.NativeAd;
import com.appodeal.ads.NativeAdView;
import com.appodeal.ads.NativeIconView;
import com.appodeal.ads.NativeMediaView;
import com.evrovan.nnkphbs.patriots.R;

import app.chat2.ChatMessageAdapter;

public final class NativeAdBinder {

    public static void bindNativeAd(
            Context context,
            NativeAdView nativeAdView,
            TextView titleText,
            TextView sponsoredText,
            Button actionButton,
            TextView bodyText,
            NativeMediaView mediaView,
            NativeIconView iconView) {

        NativeAd nativeAd = com.appodeal.ads.networking.a_2.c();
        // With no ad available the views are left untouched, including their current visibility.
        if (nativeAd == null) {
            return;
        }

        View providerView;

        titleText.setText(nativeAd.getTitle());
        nativeAdView.setTitleView(titleText);

        sponsoredText.setText(nativeAd.getTitle());

        actionButton.setText(nativeAd.getCallToAction());
        nativeAdView.setCallToActionView(actionButton);

        bodyText.setText(nativeAd.getDescription());
        nativeAdView.setDescriptionView(bodyText);

        providerView = nativeAd.getProviderView(context);
        if (providerView != null) {
            // A view can have only one parent, so the provider view is detached from any previous
            // container before it is added to the provider_view frame; adding it while still
            // attached would throw.
            if (providerView.getParent() != null && providerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) providerView.getParent()).removeView(providerView);
            }
            FrameLayout container = nativeAdView.findViewById(R.id.provider_view);
            container.addView(providerView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        nativeAdView.setProviderView(providerView);

        nativeAdView.setNativeMediaView(mediaView);
        nativeAdView.setNativeIconView(iconView);
        nativeAdView.registerView(nativeAd);
        nativeAdView.setVisibility(View.VISIBLE);
    }

    public static void bindNativeAdFromHolder(
            Context context,
            ChatMessageAdapter.MessageViewHolder holder) {

        // senderNameText fills both the title and the sponsored slot, so it receives the ad title
        // twice and ends up registered as the title view.
        bindNativeAd(context,
                holder.nativeAdView,
                holder.senderNameText,
                holder.senderNameText,
                holder.adActionButton,
                holder.messageText,
                holder.nativeMediaView,
                holder.nativeIconView);
    }
}
