/*
 * Lists one moderator's action logs, read once from the node keyed by their user id and ordered
 * newest first by timestamp. The title shows the passed username, or the user id when none came.
 * The adapter wraps the actions list from the start, so the read clears and refills that list,
 * sorts it in place and notifies the adapter. Without a user id only the empty view shows; a
 * failed read shows an error toast.
 */
package com.evrovan.media.odomamedia.report;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import app.models.ActionLog;
import app.moderation.ModActionAdapter;

/**
 * The actions one moderator has logged (extras "userID" and "username"), newest first, from
 * WacheZentrum/ModAktionenListe/{userID}.
 */
public class WacheZentrum_Moderator_Aktionsliste extends BaseActivity {

    /**
     * Shared with the adapter; change it in place, never replace it.
     */
    public final ArrayList<ActionLog> actions = new ArrayList<>();
    public ModActionAdapter adapter;
    public String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moderator_aktionsliste);
        userId = getIntent().getStringExtra("userID");
        String username = getIntent().getStringExtra("username");
        TextView title = findViewById(R.id.titleText);
        // A null username falls back to the id. If that is null too, TextView shows empty text.
        title.setText(username != null ? username : userId);
        final TextView emptyView = findViewById(R.id.emptyView);
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ModActionAdapter(this, this, actions);
        list.setAdapter(adapter);
        // No id means no path to read, so only the empty view shows.
        if (userId == null) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }

        android.support.v4.media.session.d_2.a("WacheZentrum", "ModAktionenListe").child(userId)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        actions.clear();
                        for (DataSnapshot entry : snapshot.getChildren()) {
                            ActionLog log = entry.getValue(ActionLog.class);
                            // Entries that map to null are skipped, so the sort and the adapter
                            // never meet a null item.
                            if (log != null) {
                                actions.add(log);
                            }
                        }
                        Collections.sort(actions, new Comparator<ActionLog>() {
                            @Override
                            public int compare(ActionLog a, ActionLog b) {
                                // Comparing b before a sorts descending: timestamps 100, 300, 200
                                // come out as 300, 200, 100. Long.compare avoids the overflow that
                                // a subtraction cast to int could give.
                                return Long.compare(b.getTimestamp(), a.getTimestamp());
                            }
                        });
                        adapter.notifyDataSetChanged();
                        // Shown when no entry mapped, including when the node is absent.
                        emptyView.setVisibility(actions.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        ToastUsus.showError(WacheZentrum_Moderator_Aktionsliste.this);
                    }
                });
    }
}
