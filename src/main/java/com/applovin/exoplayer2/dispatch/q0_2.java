/*
 * Captures a selector and two objects and forwards calls to their targets: listener-set events,
 * Firebase deferred providers, ad loader results, file-share events and Glide image loads. Each
 * method casts d and e to the types its target expects. Only loadImage consults c; both invoke
 * overloads, accept, handle and a use the same fields whatever the selector. What the constructor
 * received therefore fixes which single use an instance is fit for.
 */
package com.applovin.exoplayer2.dispatch;

import android.widget.TextView;

import com.applovin.exoplayer2.an;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.nnkphbs.patriots.R;
import com.my.target.j;
import com.my.target.m_2;
import com.my.target.nativeads.NativeAdLoader;
import com.my.target.x5_2;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import app.brivelin.SearchAdapter;

import chatcheck.GlobalChatCheckListener;
import events.FileEvent;
import app.imageloader.ActivityHelper;
import app.imageloader.AppRequestBuilder;
import sharing.ShareFileHandler;
import app.chat.AnimationCallbackRegistrar;
import app.follow.FollowRequestAdapter;

public final class q0_2 implements com.applovin.exoplayer2.l.p_2.b_2, ListenerSet.Event,
        Deferred.DeferredHandler, ActivityHelper.ImageLoadCallback, j.b_2, GlobalChatCheckListener.Callback {
    // Selects which of the captured calls this instance forwards to.
    public final int c;

    public final Object d;

    public final Object e;

    @Override
    public final void loadImage(RequestManager manager) {
        // Selector 3 fills a search result avatar, and 4 shows an animated GIF in the chat image
        // view. Any other value fills a follow-request avatar. Both avatar cases use the default
        // profile placeholder.
        switch (c) {
            case 3:
                String url = (String) this.d;
                SearchAdapter.ResultViewHolder resultViewHolder1 = (SearchAdapter.ResultViewHolder) this.e;
                ((RequestBuilder) manager.load(url).placeholder(R.drawable.default_profile_pic)).into(resultViewHolder1.avatarView);
                break;
            case 4:
                MessageActivity messageActivity = (MessageActivity) d;
                String urlFour = (String) e;
                TextView replyMessageView = MessageActivity.replyMessageView;
                // Throws NullPointerException here, before any Glide work starts, if the activity
                // is null.
                Objects.requireNonNull(messageActivity);

                // Uses the builder from asGif() rather than load(url), so the URL is loaded into it
                // afterwards.
                AppRequestBuilder builder = (AppRequestBuilder) manager
                        .asGif();
                builder.load(urlFour);
                // The listener is attached before into(), so it is already in place when the
                // request starts.
                builder.listener(new AnimationCallbackRegistrar()).into(messageActivity.binding.chatImage);
                break;
            default:
                String urlDefault = (String) this.d;
                FollowRequestAdapter.FollowRequestHolder followRequestHolder = (FollowRequestAdapter.FollowRequestHolder) this.e;
                ((RequestBuilder) manager.load(urlDefault).placeholder(R.drawable.default_profile_pic)).into(followRequestHolder.avatarView);
        }
    }

    /**
     * The constructor maps one to d, two to e and three to c.
     */
    public q0_2(Object one, Object two, int three) {
        this.c = three;
        this.d = one;
        this.e = two;
    }

    @Override
    public final void a(m_2 result, String str) {
        // Casts the loader result to x5_2 and hands it on with the loader and the j captured here.
        NativeAdLoader.a((NativeAdLoader) this.d, (j) this.e, (x5_2) result, str);
    }

    @Override
    public final void accept(Object obj) {
        ShareFileHandler.onFileEvent((ShareFileHandler) this.d, (File) this.e, (FileEvent) obj);
    }

    @Override
    public final void handle(Provider provider) {
        // Passes the captured executor and token-change listener together with the provider that
        // has become available.
        AndroidAuthTokenProvider.f((ExecutorService) this.d, (TokenProvider.TokenChangeListener) this.e, provider);
    }

    /**
     * Listener-set form: sends the stored event time and audio attributes to each
     * AnalyticsListener the event is applied to.
     */
    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onAudioAttributesChanged((AnalyticsListener.EventTime) this.d, (AudioAttributes) this.e);
    }

    @Override
    public final void invoke(Object invokeLambda, com.applovin.exoplayer2.l.m_2 newly) {
        // This overload casts d to a_2 itself, not to b_2.a_2, and passes e as an an together with
        // the listener and its m_2.
        a_2.M((a_2) this.d, (an) this.e, (b_2) invokeLambda, newly);
    }
}
