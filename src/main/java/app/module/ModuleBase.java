/*
 * Abstract base that adds an empty onAttach and an empty init to DefaultModule, so subclasses
 * override only the hooks they use.
 */
package app.module;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class ModuleBase extends DefaultModule implements OverlayAnimatorUpdateListener {

    public void init() {
    }

    @Override
    public void onAttach(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder glide) {
      // Default empty method.
    }
  }
