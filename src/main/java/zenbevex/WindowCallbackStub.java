/*
 * Implements each method it defines with a neutral answer: dispatch and query methods return
 * false, action mode and panel view factories return null, and notification methods do nothing. It
 * can stand in wherever a callback object is required but no reaction is wanted, and it keeps no
 * state between calls.
 */
package zenbevex;

import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;

import org.jetbrains.annotations.ApiStatus;

/**
 * Window callback that does nothing and handles no events.
 */
@ApiStatus.Internal
public final class WindowCallbackStub implements Window.Callback {
    @Override
    public boolean dispatchKeyEvent(@Nullable android.view.KeyEvent event) {
        // Returning false reports the event as not consumed, so the window treats it as unhandled.
        return false;
    }

    @Override
    public boolean dispatchKeyShortcutEvent(@Nullable android.view.KeyEvent event) {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(@Nullable android.view.MotionEvent event) {
        return false;
    }

    @Override
    public boolean dispatchTrackballEvent(@Nullable android.view.MotionEvent event) {
        return false;
    }

    @Override
    public boolean dispatchGenericMotionEvent(@Nullable android.view.MotionEvent event) {
        return false;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(@Nullable android.view.accessibility.AccessibilityEvent event) {
        return false;
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, @androidx.annotation.NonNull android.view.Menu menu) {
        // False here keeps the panel from being shown, since no menu items are supplied.
        return false;
    }

    @Override
    public boolean onPreparePanel(int featureId, @Nullable android.view.View view, @androidx.annotation.NonNull android.view.Menu menu) {
        // False means the panel is not displayed after preparation.
        return false;
    }

    @Override
    public boolean onMenuOpened(int featureId, @androidx.annotation.NonNull android.view.Menu menu) {
        // False prevents the menu from opening.
        return false;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, @androidx.annotation.NonNull android.view.MenuItem item) {
        // False reports the selection as not handled.
        return false;
    }

    @Override
    public void onWindowAttributesChanged(android.view.WindowManager.LayoutParams attrs) {}

    @Override
    public void onContentChanged() {}

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {}

    @Override
    public void onAttachedToWindow() {}

    @Override
    public void onDetachedFromWindow() {}

    @Override
    public void onPanelClosed(int featureId, @androidx.annotation.NonNull android.view.Menu menu) {}

    @Override
    @Nullable
    public android.view.ActionMode onWindowStartingActionMode(@androidx.annotation.NonNull android.view.ActionMode.Callback callback) {
        // Null lets the system present its standard action mode instead of a custom one.
        return null;
    }

    @Override
    public void onActionModeStarted(android.view.ActionMode mode) {}

    @Override
    public void onActionModeFinished(android.view.ActionMode mode) {}

    @Override
    public boolean onSearchRequested() {
        // False means no search is started.
        return false;
    }

    @Override
    public boolean onSearchRequested(@Nullable android.view.SearchEvent searchEvent) {
        return false;
    }

    @Override
    @Nullable
    public android.view.ActionMode onWindowStartingActionMode(@androidx.annotation.NonNull android.view.ActionMode.Callback callback, int type) {
        return null;
    }

    @Override
    @Nullable
    public View onCreatePanelView(int featureId) {
        // Null tells the window to build its default panel view.
        return null;
    }
}
