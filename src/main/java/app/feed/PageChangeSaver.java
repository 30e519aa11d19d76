/*
 * Saves the selected feed page index to the default SharedPreferences each time ViewPager2 reports
 * a selection, so it can be read back later under the same key.
 */
package app.feed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeSaver extends ViewPager2.OnPageChangeCallback {
    public final HomeFragment host;

    public PageChangeSaver(HomeFragment host) {
        this.host = host;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);

        String key = "KEY___FEED_SELECT_ALS_NUMMER";
        // Needs host attached to a context; apply() writes in the background without blocking the
        // page change.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(host.getContext().getApplicationContext());
        SharedPreferences.Editor editor;
        editor = pref.edit();
        editor.putInt(key, position);
        editor.apply();
    }
}
