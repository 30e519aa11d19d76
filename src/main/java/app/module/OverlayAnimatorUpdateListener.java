package app.module;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

/**
 * The part of a module that adjusts Glide's setup: called with the context and the builder before
 * Glide is built.
 */
public interface OverlayAnimatorUpdateListener {

    /**
     * Both arguments are non-null; set options on the builder, and Glide is built from it
     * afterwards.
     */
    void onAttach(@NonNull Context context, @NonNull GlideBuilder glide);
}
