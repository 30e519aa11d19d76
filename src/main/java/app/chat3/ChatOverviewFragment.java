/*
 * Screen that lists the user's chats. onCreateView inflates the layout, wires a RecyclerView and
 * ChatOverviewAdapter to four parallel lists, and shows an optional saved background image. It
 * seeds the global chat entry unless it was left, then starts a single Firebase read whose
 * ChatListLoadListener appends, sorts and redisplays the entries. The lists are shared by
 * reference with the adapter, the listener and TimestampComparator, so they must only be changed
 * in place and kept equal in length.
 */
package app.chat3;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.SimpleCallback2;
import app.chat2.ChatOverviewAdapter;
import app.chat4.GcState;
import app.ui.binding.GalleryScreenBinding;
import app.util.BackgroundImageStore;

import com.google.firebase.database.DatabaseReference;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.utils.LinearLayoutManagerWrapper;

import java.util.ArrayList;
import java.util.List;

public class ChatOverviewFragment extends Fragment {

    /**
     * Parallel lists indexed together: key, Long timestamp, Boolean selection flag and extra, all
     * for the same chat at each position.
     */
    public ArrayList chatKeys;
    public ArrayList chatTimestamps;
    public ArrayList chatSelected;
    public ArrayList chatExtras;
    public SimpleCallback2 callback;
    public LinearLayoutManagerWrapper layoutManager;
    public ChatOverviewAdapter adapter;
    public DatabaseReference chatDatabase;
    /**
     * Static, so ChatBackgroundClickListener can reach it; it holds the recycler view of the most
     * recently created view.
     */
    public static RecyclerView chatRecyclerView;
    public GalleryScreenBinding binding;
    public String currentUserId;

    // Generic, for any object
    public static <T> void reorderByIndex(Integer[] indices, List<T> list) {
        ArrayList<T> tempStorage = new ArrayList<>(indices.length);
        for (int index : indices) {
            tempStorage.add(list.get(index));
        }
        // Rewriting the same list in place keeps the adapter's reference to it valid.
        list.clear();
        list.addAll(tempStorage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GalleryScreenBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        chatDatabase = Home.getRootReference();
        chatRecyclerView = binding.recyclerView;

        // The title argument is optional; without it the caption keeps its layout text.
        Bundle args = getArguments();
        if (args != null) {
            String title = args.getString("title");
            if (title != null) {
                binding.captionText.setText(title);
            }
        }

        currentUserId = Home.getCurrentUserId();

        chatKeys = new ArrayList<>();
        chatTimestamps = new ArrayList<>();
        chatSelected = new ArrayList<String>();
        chatExtras = new ArrayList<>();

        layoutManager = new LinearLayoutManagerWrapper(getContext());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);

        // The adapter receives the very list instances filled later, so it sees the loaded chats
        // after notifyDataSetChanged.
        adapter = new ChatOverviewAdapter(
                getContext(),
                getActivity(),
                chatKeys,
                chatSelected,
                chatExtras,
                binding.listPanel,
                callback,
                ChatOverviewFragment.this,
                binding.progressBar);
        adapter.setHasStableIds(true);
        binding.recyclerView.setAdapter(adapter);


        // The menu button pops the back stack to leave this screen.
        binding.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();

                activity
                        .getSupportFragmentManager()
                        .popBackStack();
            }
        });

        // Tapping the caption scrolls the chat list back to the top.
        binding.captionText.setOnClickListener(new ChatBackgroundClickListener());

        // The background image appears only when the preference flag is true and the stored file
        // loads; a missing bitmap or any exception hides the image view.
        try {
            final SharedPreferences sharedPreferences = PreferenceManager.
                    getDefaultSharedPreferences(
                            getContext().getApplicationContext());
            final boolean in_chats = sharedPreferences.getBoolean(
                    "KEY___BOOL_SET_CHATUEBERSICHT_BG",
                    false
            );
            if (in_chats) {
                final BackgroundImageStore bit1 = new BackgroundImageStore(getContext());
                bit1.fileName = "chat_img_bg_saving.png";
                bit1.directoryName = "images";
                final Bitmap bitmap = bit1.loadBitmap();
                if (bitmap != null) {
                    binding.imageView.setImageBitmap(bitmap);
                    binding.imageView.setVisibility(View.VISIBLE);
                } else {
                    binding.imageView.setVisibility(View.GONE);
                }
            } else {
                binding.imageView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            binding.imageView.setVisibility(View.GONE);
        }

        // The global chat is listed only while the user has not left it
        if (!(GcState.hasLeftGc)) {
            // Timestamp Long.MAX_VALUE keeps the global chat last after the ascending sort, and it
            // must be added before the listener appends and sorts.
            chatKeys.add("GLOBAL_CHAT_ID");
            chatTimestamps.add(Long.MAX_VALUE);
            chatSelected.add(false);
            chatExtras.add(null);
        }
        // Reads at most the first 500 children under the current user's id once, in the query's
        // default key order.
        chatDatabase.child("ChatUebersichtListe")
                .child(currentUserId)
                .limitToFirst(500)
                .addListenerForSingleValueEvent(new ChatListLoadListener(ChatOverviewFragment.this));

        return view;
    }
}
