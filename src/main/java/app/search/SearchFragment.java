/*
 * Shows a user search laid over the current screen, and keeps its history in the default shared
 * preferences. Two lists, the texts typed before and the user ids opened before, are each stored
 * as one newline-joined string under their own key. The static helpers read, reorder, trim and
 * write back these lists, so other screens can record entries without an open fragment. Each text
 * change runs search. It either refills the history list from the stored strings, or reads the
 * first users from the database and filters them on the device by username prefix. Both item lists
 * are cleared and refilled in place, and then their adapter is told to redraw.
 */
package app.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.models.ModelBase;
import app.models.UidItem;
import app.models.UsernameItem;
import app.ui.binding.DiscoverSearchBinding;
import search.SearchResultsAdapter;

/**
 * The user search laid over the current screen: while the input is empty it lists the texts
 * searched before and the users opened from earlier searches; typing lists the users whose
 * username starts with the text.
 */
public class SearchFragment extends Fragment {
    /** At most this many users are read for a search, and this many are shown. */
    public static final int SEARCH_SCAN_LIMIT = 500;
    /**
     * Collecting stops at this count even when more of the scanned users match.
     */
    public static final int SEARCH_RESULT_LIMIT = 30;
    /** The history keeps the newest entries only. */
    public static final int HISTORY_LIMIT = 20;
    /**
     * Recent user ids are stored here one per line; KEY_SEARCH_TEXTS holds the hint texts the same
     * way.
     */
    public static final String KEY_RECENT_USERS = "KEY___SEARCH_RECENT_USERS";
    public static final String KEY_SEARCH_TEXTS = "KEY___SEARCH_RECENT_TEXTS";

    /** The open search, for the hint rows that put their text back into its input. */
    public static SearchFragment instance;

    /**
     * Set in onCreateView; the database callback checks it for null before it touches any view.
     */
    public DiscoverSearchBinding binding;
    /**
     * Refilled in place by showHistory for historyAdapter; resultItems plays the same part for
     * resultsAdapter and search.
     */
    public final List<ModelBase> historyItems = new ArrayList<>();
    public final List<ModelBase> resultItems = new ArrayList<>();
    public SearchResultsAdapter historyAdapter;
    public SearchResultsAdapter resultsAdapter;

    /** Puts a user first in the recent users of the search history. */
    public static void addRecentUser(String userId, Context context) {
        // Uses the same move-to-front and trim as the hints, so a user opened again rises to the
        // top without being listed twice.
        addToList(context, KEY_RECENT_USERS, userId);
    }

    /** Puts a searched text first in the search history's completion hints. */
    public static void addSearchText(String text, Context context) {
        // Null or empty text is ignored, so a blank search never becomes a hint.
        if (text == null || text.isEmpty()) {
            return;
        }
        addToList(context, KEY_SEARCH_TEXTS, text);
    }

    /** Drops a text from the search history's completion hints. */
    public static void removeSearchText(String text, Context context) {
        List<String> list = readList(context, KEY_SEARCH_TEXTS);
        // Removes the first equal entry; an absent text leaves the list unchanged, though it is
        // still written back.
        list.remove(text);
        writeList(context, KEY_SEARCH_TEXTS, list);
    }

    public static List<String> readList(Context context, String key) {
        // A missing key reads as the empty string, which gives an empty list rather than a list
        // with one empty entry.
        String stored = PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
        List<String> list = new ArrayList<>();
        if (!stored.isEmpty()) {
            list.addAll(Arrays.asList(stored.split("\n")));
        }
        return list;
    }

    private static void addToList(Context context, String key, String value) {
        List<String> list = readList(context, key);
        // Dropping the old copy before inserting at 0 keeps each value once: adding "b" to [a, b,
        // c] gives [b, a, c].
        list.remove(value);
        list.add(0, value);
        // Trims from the end, so the oldest entries go first: a 21st entry pushes out the last
        // one.
        while (list.size() > HISTORY_LIMIT) {
            list.remove(list.size() - 1);
        }
        writeList(context, key, list);
    }

    private static void writeList(Context context, String key, List<String> list) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // An empty list is written as the empty string, which readList reads back as empty. apply
        // updates the in-memory preferences at once, so a readList right after sees the change.
        editor.putString(key, String.join("\n", list)).apply();
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DiscoverSearchBinding.bind(inflater.inflate(R.layout.activity_discover, container, false));
        // The hint rows reach the open search through this field; onDestroyView clears it.
        instance = this;
        // Laid over another screen: opaque, and touches stay on the search.
        binding.getRoot().setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
        binding.getRoot().setClickable(true);

        // Both adapters are given the fragment's own lists, which later get cleared and refilled
        // before notifyDataSetChanged is called.
        historyAdapter = new SearchResultsAdapter(historyItems, getActivity(), null);
        binding.profilesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.profilesRecycler.setAdapter(historyAdapter);
        resultsAdapter = new SearchResultsAdapter(resultItems, getActivity(), null);
        binding.searchResultsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.searchResultsRecycler.setAdapter(resultsAdapter);
        binding.progressBar.setVisibility(View.GONE);

        binding.backIcon.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        // Emptying the input fires the text watcher, which runs search with "" and so brings the
        // history back.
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
                // The text is trimmed, so input of spaces only counts as empty and shows the
                // history. Every other edit starts a new database read.
                search(s.toString().trim());
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both stored lists are read again on every resume, so entries added while another screen
        // was on top show up.
        showHistory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static field is cleared only while it still points here, so a newer search that has
        // already replaced it keeps its place.
        if (instance == this) {
            instance = null;
        }
    }

    /** Lists the stored hints, then the recent users. */
    public void showHistory() {
        // Hints come first, then recent users, each in stored order with the newest first.
        historyItems.clear();
        for (String text : readList(getContext(), KEY_SEARCH_TEXTS)) {
            historyItems.add(new UsernameItem(text));
        }
        for (String userId : readList(getContext(), KEY_RECENT_USERS)) {
            // Only the id is stored, so the second argument is null, while result rows pass the
            // username.
            historyItems.add(new UidItem(userId, null));
        }
        historyAdapter.notifyDataSetChanged();
    }

    /** Lists the users whose username starts with the text; an empty text shows the history. */
    public void search(String text) {
        boolean searching = !text.isEmpty();
        binding.clearIcon.setVisibility(searching ? View.VISIBLE : View.GONE);
        binding.discoverWrapper.setVisibility(searching ? View.GONE : View.VISIBLE);
        binding.searchResultsWrapper.setVisibility(searching ? View.VISIBLE : View.GONE);
        if (!searching) {
            showHistory();
            return;
        }
        // Each username below is also lowered with Locale.ROOT, so matching ignores case the same
        // way in every device locale: "Al" matches "alice" and "ALBERT".
        String prefix = text.toLowerCase(Locale.ROOT);
        binding.searchingIndicator.setVisibility(View.VISIBLE);
        // Reads at most 500 children of Users in one single-value read, in the database's default
        // key order, and filters them here. Users past the first 500 are never searched.
        Home.getRootReference().child("Users").limitToFirst(SEARCH_SCAN_LIMIT)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // An answer to an older text, or to a closed search, is dropped.
                        if (binding == null || !text.equals(binding.searchInput.getText().toString().trim())) return;
                        // Old results are cleared only when the answer for the current text
                        // arrives, so the previous list stays visible until then.
                        resultItems.clear();
                        for (DataSnapshot user : snapshot.getChildren()) {
                            Object username = user.child("username").getValue();
                            // Users without a username field are skipped.
                            if (username != null && username.toString().toLowerCase(Locale.ROOT).startsWith(prefix)) {
                                resultItems.add(new UidItem(user.getKey(), username.toString()));
                                if (resultItems.size() >= SEARCH_RESULT_LIMIT) break;
                            }
                        }
                        resultsAdapter.notifyDataSetChanged();
                        binding.searchingIndicator.setVisibility(View.GONE);
                        binding.noResultsLayout.setVisibility(resultItems.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        // On failure only the indicator is hidden; the previous results and the
                        // no-results layout stay as they were.
                        if (binding != null) binding.searchingIndicator.setVisibility(View.GONE);
                    }
                });
    }
}
