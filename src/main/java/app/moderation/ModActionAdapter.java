/*
 * Binds a list of ActionLog entries to rows of a single layout, showing the action text, the time
 * and the affected object's id. It uses one view type, and each row gets its own click handler
 * built from the entry bound to it.
 */
package app.moderation;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrovan.media.odomamedia.profile.UserProfileActivity;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.nnkphbs.patriots.R;

import app.models.ActionLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

// Lists moderator actions; tapping an entry opens the profile of the affected object's id

public final class ModActionAdapter extends RecyclerView.Adapter {

    public ArrayList<ActionLog> modActions;
    public Context context;
    public BaseActivity activity;

    public ModActionAdapter(Context context, BaseActivity a, ArrayList<ActionLog> modActions) {
        this.context = context;
        this.modActions = modActions;
        this.activity = a;
    }

    public final class ActionViewHolder extends RecyclerView.ViewHolder {

        /**
         * Filled with the affected object's id in onBindViewHolder, not with a name.
         */
        public TextView usernameText;
        public View wrapEverything;
        public TextView actionType;
        public TextView timeOfAction;

        public ActionViewHolder(@NonNull View itemView) {
            super(itemView);
            usernameText = itemView.findViewById(R.id.modAktion_ObjektID);
            wrapEverything = itemView.findViewById(R.id.wrap_everything);
            actionType = itemView.findViewById(R.id.modAktion_type);

            timeOfAction = itemView.findViewById(R.id.modAktion_Zeit);
        }
    }

    public final void openUserProfile(ActionLog actionLog) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        // The object id is passed as the SearchedUserid extra, the key the profile screen
        // receives.
        intent.putExtra("SearchedUserid", actionLog.getId_VonObjekt());
        context.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder returns an ActionViewHolder for every view
        // type.
        ActionViewHolder actionViewHolder = (ActionViewHolder) holder;
        ActionLog actionLog = modActions.get(position);
        actionViewHolder.actionType.setText(actionLog.getAktion());
        // The pattern gives day.month.year and 24-hour time in the device's default time zone; for
        // example, a timestamp of 0 shows as 01.01.1970 00:00 when that zone is UTC. A new
        // formatter per bind also avoids sharing a SimpleDateFormat, which is not thread-safe.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm");
        // Read as milliseconds since the epoch, as Date(long) expects; a value in seconds would
        // show a date in January 1970.
        long millis = actionLog.getTimestamp();
        String formattedTime = simpleDateFormat.format(new Date(millis));
        actionViewHolder.timeOfAction.setText(formattedTime);
        actionViewHolder.usernameText.setText(actionLog.getId_VonObjekt());
        // Rebinding a recycled holder replaces this listener, so each click uses the entry
        // currently shown.
        actionViewHolder.wrapEverything.setOnClickListener(v -> {
            openUserProfile(actionLog);
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout___mod_aktion, parent, false);
        return new ActionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // modActions must not be null; the list is used as given, so later changes to it only show
        // after a notify call.
        return modActions.size();
    }
}
