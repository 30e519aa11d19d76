/*
 * RecyclerView adapter that binds each GroupSummary in groups to an item_chatgruppe_discover row.
 * onBindViewHolder fills the created date, member count and NSFW hint from the summary. It takes
 * the group name from nameCache or starts a read of ChatGruppen/<id>/Infos/Name, and starts a read
 * of the group's Infos/Bild node for the picture. It then attaches long-click and click listeners
 * carrying the group id. The read listeners are given this adapter and the holder.
 */
package app.chat2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.nnkphbs.patriots.R;

import app.post.upload.AppUtils;
import chat.model.GroupSummary;

import java.util.HashMap;
import java.util.List;

public final class GroupListAdapter extends RecyclerView.Adapter {

    public AppCompatActivity activity;
    public List<GroupSummary> groups;

    /**
     * Group names keyed by group id; values are cast to CharSequence when read, so entries must be
     * CharSequence.
     */
    public HashMap nameCache;

    public GroupListAdapter(AppCompatActivity activity, List<GroupSummary> groups) {
        this.activity = activity;
        this.groups = groups;
        nameCache = new HashMap();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(activity).inflate(R.layout.item_chatgruppe_discover, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates GroupViewHolder, so this cast holds for every bound row.
        final GroupViewHolder viewHolder = (GroupViewHolder)holder;
        final GroupSummary group = groups.get(position);
        final String groupID = group.getGroupID();
        final long groupTimestamp = group.getTimestamp();
        final long userCount = group.getMemberCount();

        // A group counts as NSFW when its id contains either of two marker substrings; the flag
        // drives the hint, the picture listener and the click listener.
        boolean isNsfw = groupID.contains("na6Zxy") || groupID.contains("nsfw");
        // Both visibility branches are set because rows are recycled and would otherwise keep the
        // previous group's hint.
        if(isNsfw) {
            viewHolder.nsfwHintView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.nsfwHintView.setVisibility(View.GONE);
        }

        // A cached name is shown at once with the placeholder background cleared. Otherwise a
        // blank run of spaces over text_init_bar stands in while the Name node is read. Both
        // branches set text and background so a recycled row never shows another group's name.
        if(nameCache.containsKey(groupID)) {
            viewHolder.nameText.setBackgroundResource(0);
            viewHolder.nameText.setText(((CharSequence) nameCache.get(groupID)));
        } else {
            viewHolder.nameText.setText("                             ");
            viewHolder.nameText.setBackgroundResource(R.drawable.text_init_bar);

            Home.getRootReference().child("ChatGruppen").child(groupID).child("Infos").child("Name").addListenerForSingleValueEvent(new UsernameLoadListener(this, viewHolder, groupID));
        }
        if(nameCache.containsKey(groupID)) {
            viewHolder.nameText.setBackgroundResource(0);
            viewHolder.nameText.setText(((CharSequence) nameCache.get(groupID)));
        } else {
            viewHolder.nameText.setText("                             ");
            viewHolder.nameText.setBackgroundResource(R.drawable.text_init_bar);

            Home.getRootReference().child("ChatGruppen").child(groupID).child("Infos").child("Name").addListenerForSingleValueEvent(new UsernameLoadListenerAlt(this, viewHolder, groupID));
        }

        // The picture is left to BlurNsfwListener, which gets the NSFW flag along with the holder.
        Home.getRootReference().child("ChatGruppen").child(groupID).child("Infos").child("Bild").addListenerForSingleValueEvent(new BlurNsfwListener(this, viewHolder, isNsfw));

        //createdDate set
        viewHolder.createdDateText.setBackgroundResource(0);
        // The summary's timestamp is shown as relative time, and the placeholder background is
        // cleared first.
        final String dateString = AppUtils.formatRelative(groupTimestamp);
        viewHolder.createdDateText.setText(dateString);

        //memberCount set
        viewHolder.memberCountText.setBackgroundResource(0);
        // Concatenating with an empty string turns the count into text, for example 42 becomes
        // "42".
        final String memberCountString = "" + userCount;
        viewHolder.memberCountText.setText(memberCountString);

        // Both listeners get the group id; the click listener also gets the NSFW flag.
        viewHolder.wrapper.setOnLongClickListener(new GroupLongClickListener(this, groupID));
        viewHolder.wrapper.setOnClickListener(new InviteLinkClickListener(this, groupID, isNsfw));
    }

    @Override
    public final int getItemCount() {
        return groups.size();
    }

    /**
     * Holds the row's views, looked up once when the row is created; the group name goes into the
     * view with id username.
     */
    public final class GroupViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public View wrapper;
        public TextView createdDateText;
        public TextView memberCountText;
        public ImageView profileImage;
        public View nsfwHintView;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.username);
            wrapper = itemView.findViewById(R.id.wrapper_alles);
            createdDateText = itemView.findViewById(R.id.createdDate);
            memberCountText = itemView.findViewById(R.id.memberCount);
            profileImage = itemView.findViewById(R.id.profileImage);
            nsfwHintView = itemView.findViewById(R.id.nsfwHint);
        }
    }
}
