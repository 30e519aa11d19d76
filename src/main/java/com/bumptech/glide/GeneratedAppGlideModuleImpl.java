package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import app.imageloader.AppRequestManager;

/**
 * The app's Glide setup, found by Glide under this name (the class Glide's annotation processor
 * writes for an app): every RequestManager is the app's AppRequestManager, so the screens that
 * cast to AppRequestManager and AppRequestBuilder get them.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    /**
     * Glide passes a Context when it creates the module; nothing of it is kept.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
    }

    /**
     * With false, only this class configures Glide, and modules listed in the manifest are
     * ignored.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        // No Glide modules are declared in the manifest.
        return false;
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                        @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                // Every RequestManager, whatever its lifecycle or context, is an
                // AppRequestManager. Returning another type breaks the screens that cast to it.
                return new AppRequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}
