/*
 * Passes one post read to the page's collector under this listener's key, so every outcome counts
 * toward the collector's total.
 */
package overlay;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.models.Photo;

/**
 * Reads one post of a page and hands it (or its absence) to the page's collector.
 */
public final class OverlayAnimatorUpdateListener implements ValueEventListener {

    public final ClickHandler collector;
    public final String key;

    public OverlayAnimatorUpdateListener(ClickHandler collector, String key) {
        this.collector = collector;
        this.key = key;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        // Null for an absent post, so it is counted but left out of the map.
        collector.answer(key, snapshot.exists() ? snapshot.getValue(Photo.class) : null);
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
        // Still answers, or the page callback would never fire.
        collector.answer(key, null);
    }
}
