package com.evrovan.media.odomamedia.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import accounts.switching.ChildrenLoadListener;
import accounts.switching.PhotoCopyListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.database.DataSnapshot;

import java.util.Iterator;

/**
 * Admin repair: brings every user's old posts back from the MAGA copy. For one user after another
 * (Users), PhotoCopyListener copies each post listed in MAGA/UserPostList/&lt;uid&gt; from
 * MAGA/Photo to Photo and lists it in UserPostList; the next user starts once all of the current
 * user's posts are handled.
 */
public class FIXXJETZT extends BaseActivity {

    /**
     * Null or exhausted both end the run in processNextChild.
     */
    public Iterator<DataSnapshot> childIterator;
    /** Posts copied so far. */
    public long copiedCount;
    /** Users started so far, and the posts of the current user handled so far. */
    public long userCount;
    public long handledInChild;

    public TextView statusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fixxjetzt);
        statusText = findViewById(R.id.fixxjetzt_status);

        findViewById(R.id.fixxjetzt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final View startButton = findViewById(R.id.fixxjetzt_start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One run at a time.
                startButton.setEnabled(false);
                // Totals start from zero for each run; the Users read then drives
                // processNextChild.
                copiedCount = 0;
                userCount = 0;
                handledInChild = 0;
                Home.getRootReference().child("Users").addListenerForSingleValueEvent(new ChildrenLoadListener(FIXXJETZT.this));
            }
        });
    }

    /** Starts the next user's posts, or reports the end when no user is left. */
    public void processNextChild() {
        // Also reached when Users could not be listed yet or is empty; the done text shows the
        // final totals.
        if (childIterator == null || !childIterator.hasNext()) {
            statusText.setText(getString(R.string.fixxjetzt_done, userCount, copiedCount));
            return;
        }
        String uid = childIterator.next().getKey();
        userCount++;
        // Reset before the read, as onChildHandled compares it with this user's post count.
        handledInChild = 0;
        statusText.setText(getString(R.string.fixxjetzt_progress, userCount, copiedCount));
        Home.getDatabaseRoot().child("MAGA").child("UserPostList").child(uid)
                .addListenerForSingleValueEvent(new PhotoCopyListener(this, uid));
    }

    /** One post of the current user is handled; total is how many the user has (0: none). */
    public void onChildHandled(long total) {
        handledInChild++;
        // At least, not equal: a user with no posts reports once with total 0 and the run moves
        // on; with total 3 the third call starts the next user.
        if (handledInChild >= total) {
            processNextChild();
        }
    }
}
