/*
 * Shows one row per entry of usernames, whose entries are used as keys under Users rather than
 * shown directly. Each bind starts a one-time read of Users/<key>/username. UsernameLoadListener
 * fills the row text and its click handler when the answer arrives, so the name appears
 * asynchronously after binding.
 */
package app.moderation;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.nnkphbs.patriots.R;

import java.util.ArrayList;

// views all moderators in "Mod-Liste"
// own viewholder


public final class ModListAdapter extends RecyclerView.Adapter {

    /**
     * Holds the user keys; UsernameLoadListener also reads them by position to build its intent
     * and its fallback text.
     */
    public ArrayList<String> usernames;
    public Context context;
    public Activity activity;

    public ModListAdapter(Context context, Activity a, ArrayList<String> usernames) {
        this.context = context;
        this.usernames = usernames;
        this.activity = a;
    }

    public final class UserViewHolder extends RecyclerView.ViewHolder {

        public TextView usernameText;
        public View wrapEverything;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            usernameText = itemView.findViewById(R.id.username);
            ImageView delete = itemView.findViewById(R.id.delete);
            wrapEverything = itemView.findViewById(R.id.wrap_everything);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder builds a UserViewHolder for every view type.
        final UserViewHolder viewHolder = (UserViewHolder) holder;

        // fetch username
        Home.getRootReference().child("Users").child(usernames.get(position)).child("username").addListenerForSingleValueEvent(new UsernameLoadListener(this, viewHolder, position));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_modliste, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Each entry maps to one row and one database read per bind; usernames must not be null.
        return usernames.size();
    }
}
