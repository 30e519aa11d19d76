/*
 * Begins a child-by-child pass for a FIXXJETZT loader: on each value update it hands the loader an
 * iterator over the snapshot's direct children, then calls processNextChild to start the pass; a
 * cancelled read is ignored and starts nothing.
 */
package accounts.switching;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.settings.FIXXJETZT;

public final class ChildrenLoadListener implements ValueEventListener {
    public final FIXXJETZT loader;

    public ChildrenLoadListener(FIXXJETZT loader) {
        this.loader = loader;
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot value) {
        value.getChildrenCount();
        this.loader.childIterator = value.getChildren().iterator();
        this.loader.processNextChild();
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError value) {
    }
}
