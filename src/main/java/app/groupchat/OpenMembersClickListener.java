/*
 * Opens the group members list as a GroupMembersFragment laid over the activity's content. The
 * fragment receives the group id and a title made of the Members string, two spaces and
 * activity.memberCount. For example, a count of 12 gives the Members text followed by "  12".
 */
package app.groupchat;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evrovan.media.odomamedia.messages.groupchats.ActivityGroupInfo;
import com.evrovan.nnkphbs.patriots.R;

public final class OpenMembersClickListener implements View.OnClickListener {
    public final ActivityGroupInfo activity;

    public OpenMembersClickListener(ActivityGroupInfo activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Fragment members = new GroupMembersFragment();
        Bundle args = new Bundle();
        args.putString("groupID", activity.groupId);
        args.putString("title", activity.getString(R.string.Members) + "  " + activity.memberCount);
        members.setArguments(args);
        FragmentManager manager =  activity.getSupportFragmentManager();
        FragmentTransaction transaction =  manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_with_alpha, R.anim.fade_out,
                R.anim.fade_in, R.anim.slide_out_with_alpha);
        // add, rather than replace, keeps the info screen underneath. The back-stack entry under
        // the class name means Back pops the fragment and shows that screen again.
        transaction.add(android.R.id.content, members, GroupMembersFragment.class.getName());
        transaction.addToBackStack(GroupMembersFragment.class.getName());
        transaction.commit();
    }
}
