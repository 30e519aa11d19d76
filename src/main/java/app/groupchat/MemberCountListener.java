/*
 * Reads the current user's rank value in a group and sets the admin flag on both
 * GroupMembersFragment and its adapter. Rank 1 makes both flags true and any other rank makes them
 * false. When the entry does not exist, both flags keep their previous values.
 */
package app.groupchat;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class MemberCountListener implements ValueEventListener {

    public final GroupMembersFragment fragment;

    public MemberCountListener(GroupMembersFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if(dataSnapshot.exists()){
            // The value is read as an Integer and unboxed into int before the comparison.
            int rank = dataSnapshot.getValue(Integer.class);
            if(rank == 1){
                fragment.isAdmin = true;
                fragment.adapter.isAdmin = true;
            }else{
                fragment.isAdmin = false;
                fragment.adapter.isAdmin = false;
            }

        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
