/*
 * Shows verified users when opened, and users whose username starts with the typed text while
 * typing. Both lists come from one-time database reads into id lists that two LikesAdapter
 * instances display. afterTextChanged drives search, which switches the visible wrapper and drops
 * answers that arrive after the text has changed. A search reads at most the first 500 user nodes
 * in key order, so matching users beyond them are never found.
 */
package com.evrovan.media.odomamedia.discover;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ui.binding.DiscoverSearchBinding;
import search.LikesAdapter;

/**
 * Discover: profiles to find (the verified users) and a search for users by the start of their
 * username; a row opens the profile.
 */
public class DiscoverActivity extends BaseActivity {
    /** At most this many users are read for a search, and shown. */
    public static final int SEARCH_SCAN_LIMIT = 500;
    /**
     * Besides capping search matches, this also limits the Discover read below to the first 30
     * verified users.
     */
    public static final int SEARCH_RESULT_LIMIT = 30;

    public DiscoverSearchBinding binding;
    /**
     * The adapters are built on these list objects, so they are cleared and refilled in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    public final List<String> discoverUserIds = new ArrayList<>();
    public final List<String> resultUserIds = new ArrayList<>();
    public LikesAdapter discoverAdapter;
    public LikesAdapter resultsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DiscoverSearchBinding.bind(getLayoutInflater().inflate(R.layout.activity_discover, null, false));
        setContentView(binding.getRoot());

        discoverAdapter = new LikesAdapter(this, discoverUserIds);
        binding.profilesRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.profilesRecycler.setAdapter(discoverAdapter);
        resultsAdapter = new LikesAdapter(this, resultUserIds);
        binding.searchResultsRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.searchResultsRecycler.setAdapter(resultsAdapter);

        binding.backIcon.setOnClickListener(v -> finish());
        // Setting "" fires afterTextChanged, so search leaves search mode and shows Discover
        // again.
        binding.clearIcon.setOnClickListener(v -> binding.searchInput.setText(""));
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes " ab " search like "ab", and text of only spaces counts as empty.
                search(s.toString().trim());
            }
        });

        // The keys of the verified users' children are taken as the user ids the rows open.
        Home.getRootReference().child("verifiedusers").limitToFirst(SEARCH_RESULT_LIMIT)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        discoverUserIds.clear();
                        for (DataSnapshot child : snapshot.getChildren()) {
                            discoverUserIds.add(child.getKey());
                        }
                        discoverAdapter.notifyDataSetChanged();
                        // The progress bar is hidden on both success and failure, so it never
                        // keeps spinning.
                        binding.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        binding.progressBar.setVisibility(View.GONE);
                        ToastUsus.showError(DiscoverActivity.this);
                    }
                });
    }

    /** Lists the users whose username starts with the text; an empty text shows Discover again. */
    public void search(String text) {
        boolean searching = !text.isEmpty();
        binding.clearIcon.setVisibility(searching ? View.VISIBLE : View.GONE);
        binding.discoverWrapper.setVisibility(searching ? View.GONE : View.VISIBLE);
        binding.searchResultsWrapper.setVisibility(searching ? View.VISIBLE : View.GONE);
        // Nothing is queried for empty text, and the old results stay in resultUserIds while
        // hidden.
        if (!searching) return;
        // Both sides are lowercased with Locale.ROOT, so matching ignores case the same way on
        // every device, e.g. "Ann" matches "annika".
        String prefix = text.toLowerCase(Locale.ROOT);
        binding.searchingIndicator.setVisibility(View.VISIBLE);
        // Every keystroke starts its own read, and answers can come back in any order, which is
        // why each answer is checked against the current text.
        Home.getRootReference().child("Users").limitToFirst(SEARCH_SCAN_LIMIT)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // An answer to an older text is dropped.
                        if (!text.equals(binding.searchInput.getText().toString().trim())) return;
                        resultUserIds.clear();
                        for (DataSnapshot user : snapshot.getChildren()) {
                            Object username = user.child("username").getValue();
                            // Users without a username child are skipped, and toString lets a
                            // non-string value still be compared.
                            if (username != null && username.toString().toLowerCase(Locale.ROOT).startsWith(prefix)) {
                                resultUserIds.add(user.getKey());
                                // With more than 30 matches only the first 30 in key order are
                                // listed.
                                if (resultUserIds.size() >= SEARCH_RESULT_LIMIT) break;
                            }
                        }
                        resultsAdapter.notifyDataSetChanged();
                        binding.searchingIndicator.setVisibility(View.GONE);
                        // The empty-state layout shows only when the filtered list has no entries.
                        binding.noResultsLayout.setVisibility(resultUserIds.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        // A failed search leaves the previous results and the empty-state layout
                        // as they were.
                        binding.searchingIndicator.setVisibility(View.GONE);
                        ToastUsus.showError(DiscoverActivity.this);
                    }
                });
    }
}
