/*
 * Long-press handler for a story row. It acts only on the current user's own row while
 * Home.instance exists: it vibrates and adds the story option menu fragment under the tag
 * "optionmenu".
 */
package app.stories;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.OptionMenu_Story;

import app.callbacks.VibrationHelper;

public final class StoryLongClickListener implements View.OnLongClickListener {

    public final StoryAdapter adapter;
    public final String userId;

    @Override
    public boolean onLongClick(View v) {
        // Any other user, or a missing Home instance, returns without vibration or menu.
        if (!userId.equals(Home.getCurrentUserId()) || Home.instance == null) {
            return false;
        }

        VibrationHelper.vibrateMedium(adapter.activity);
        OptionMenu_Story newInstance = OptionMenu_Story.newInstance();
        FragmentTransaction beginTransaction = Home.instance.getSupportFragmentManager().beginTransaction();
        beginTransaction.add(newInstance, "optionmenu");
        // commitAllowingStateLoss lets the commit go through even after the activity's state was
        // saved, though the menu may then be lost on restore.
        beginTransaction.commitAllowingStateLoss();
        // Both paths return false, so the long press is never reported as consumed.
        return false;
    }

    public StoryLongClickListener(StoryAdapter storyAdapter, String str) {
        this.adapter = storyAdapter;
        this.userId = str;
    }
}
