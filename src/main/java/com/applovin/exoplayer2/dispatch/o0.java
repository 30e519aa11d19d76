/*
 * Holds a selector and two captured objects and forwards whichever callback interface it is used
 * as to one target. loadImage and accept ignore c, while invoke uses it to choose between two a_2
 * helpers.
 */
package com.applovin.exoplayer2.dispatch;

import com.applovin.exoplayer2.ak;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.evrovan.media.odomamedia.profile.EditProfile;
import com.evrovan.nnkphbs.patriots.R;

import events.FileEvent;

import java.io.File;
import java.util.Objects;

import chatcheck.GlobalChatCheckListener;
import app.imageloader.ActivityHelper;

import sharing.ShareFileHandler;

public final class o0 implements com.applovin.exoplayer2.l.p_2.a_2, ActivityHelper.ImageLoadCallback, GlobalChatCheckListener.Callback {
    // Selects which of the captured calls this instance forwards to.
    public final int c;

    public final Object d;

    public final Object e;

    @Override
    public final void loadImage(RequestManager manager) {
        final EditProfile.UserDataListener editProfile = (EditProfile.UserDataListener) this.d;
        String url = (String) this.e;
        // Throws NullPointerException here, before any Glide request is built, if the listener is
        // null.
        Objects.requireNonNull(editProfile);
        ((RequestBuilder) manager.load(url).placeholder(R.drawable.default_profile_pic)).into(editProfile.outer.binding.profileImage);

    }

    public o0(Object one, Object two, int three) {
        this.c = three;
        this.d = one;
        this.e = two;
    }

    @Override
    public final void accept(Object obj) {
        // Expects d to be the handler and e the file the event refers to. The event itself arrives
        // as the argument.
        ShareFileHandler.onFileEvent((ShareFileHandler) d, (File) e, (FileEvent) obj);
    }

    @Override
    public final void invoke(Object event) {
        // A c of 0 treats e as an ak. Any other value treats e as an exoplayer2.m.o_2, so the
        // stored object must match the selector or the cast fails.
        switch (this.c) {
            case 0:
                a_2.g0((b_2.a_2) this.d, (ak) this.e, (b_2) event);
                break;
            default:
                a_2.v((b_2.a_2) this.d, (com.applovin.exoplayer2.m.o_2) this.e, (b_2) event);
                break;
        }
    }
}
