/*
 * Shows reporters as rows of usernames from a list of user ids. Binding a row registers a one-time
 * read on the reference b_2.b builds from "Users", the id and "username". UsernameValueListener
 * writes the result into that row. Tapping a row opens the user's profile through
 * OpenProfileClickListener with the same id.
 */
package app.moderation;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrovan.nnkphbs.patriots.R;

import java.util.List;

public final class ReporterListAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public Context context;
    /**
     * Each entry is used as a user id, both for the username lookup and as the profile screen's
     * extra.
     */
    public List<String> usernames;

    public final class ReporterViewHolder extends RecyclerView.ViewHolder {
        public TextView usernameView;
        public View wrapperView;

        public ReporterViewHolder(@NonNull View view) {
            super(view);
            this.usernameView = (TextView) view.findViewById(R.id.username);
            this.wrapperView = view.findViewById(R.id.wrap_everything);
        }
    }

    public ReporterListAdapter(Context context, Activity activity, List<String> list) {
        this.context = context;
        this.usernames = list;
        this.activity = activity;
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false so RecyclerView adds the row itself while the parent's layout
        // params still apply.
        return new ReporterViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_view_reporter, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ReporterViewHolder reporterViewHolder = (ReporterViewHolder) viewHolder;
        String str = this.usernames.get(i);
        // A single-value listener fires once, so a later username change does not update a row
        // that is already bound.
        android.support.v4.media.b_2.b("Users", str, "username").addListenerForSingleValueEvent(new UsernameValueListener(reporterViewHolder, str));
        reporterViewHolder.wrapperView.setOnClickListener(new OpenProfileClickListener(this, str));
    }

    @Override
    public final int getItemCount() {
        return this.usernames.size();
    }
}
