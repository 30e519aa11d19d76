/*
 * Lists the users picked for a new group on CreateGroup2, one row per id in userIds, each with a
 * username and a remove button. Each bind starts a one-time database read of that user's username
 * and writes it into the row with an "@" prefix when it arrives. The remove button hands the row's
 * position back to CreateGroup2.removeUserFromGroup. The adapter shares userIds with its caller,
 * so the item count follows that list.
 */
package app.groupchat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.messages.groupchats.CreateGroup2;
import com.evrovan.nnkphbs.patriots.R;

import java.util.ArrayList;

public final class GroupUserAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Held by reference, so changes the caller makes to this list show up in getItemCount.
     */
    public ArrayList<String> userIds;
    public CreateGroup2 group;



    public GroupUserAdapter(Context context, ArrayList<String> userIds, CreateGroup2 group){
        this.context = context;
        this.userIds = userIds;
        this.group = group;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View mainGroup = mInflater.inflate(R.layout.item_group_user, parent, false);
        UserViewHolder mViewHolder = new UserViewHolder(mainGroup);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserViewHolder userViewHolder = (UserViewHolder) holder;

        // The text is set only when the read returns, so until then the row keeps whatever text it
        // had.
        android.support.v4.media.b_2.b("Users", userIds.get(position), "username")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // If the username node is missing, getValue returns null and the row reads
                        // "@null".
                        userViewHolder.usernameView.setText("@"+dataSnapshot.getValue(String.class));
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
        userViewHolder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //remove user from group
                group.removeUserFromGroup(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return userIds.size();
    }

    public final class UserViewHolder extends RecyclerView.ViewHolder {

        public ImageButton removeButton;
        public TextView usernameView;


        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            ImageView photoView = itemView.findViewById(R.id.photo);
            removeButton = itemView.findViewById(R.id.removeUser);
            usernameView = itemView.findViewById(R.id.username);
        }

    }

}
