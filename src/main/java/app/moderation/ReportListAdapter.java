/*
 * Binds each Report of the given list to a row, turns its key into the item id shown, and picks
 * the listener that opens the reported item by the ordinal of the report's type. Each listener is
 * made at bind time with this adapter, the report and the row's position, so a listener can later
 * call removeItem with that position. Those positions stay right only because a removal rebinds
 * every row after it.
 */
package app.moderation;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrovan.media.odomamedia.report.ReportCenter;
import com.evrovan.nnkphbs.patriots.R;

import java.util.List;

import app.models.Report;
import app.util.SortOrderHelper;

/**
 * The open reports of the report center. A row shows what was reported and how often; tapping it
 * opens the reported item's own report view (by its type) and takes the row off the list, its
 * reporters button lists who reported it, its delete button moves the report to the archive.
 */
public final class ReportListAdapter extends RecyclerView.Adapter<ReportListAdapter.ReportViewHolder> {

    /** Reports are keyed "{type}_%&%_{reported item's id}". */
    private static final String REPORT_KEY_SPLIT = "_%&%_";

    public final Activity context;
    public final Activity activity;
    public final ReportCenter reportCenter;
    /**
     * The list is kept as given rather than copied, so removeItem also changes the caller's list.
     */
    public final List<Report> reports;

    public ReportListAdapter(ReportCenter reportCenter, List<Report> reports) {
        // All three fields hold the report center itself, the same object under three names.
        this.context = reportCenter;
        this.activity = reportCenter;
        this.reportCenter = reportCenter;
        this.reports = reports;
    }

    public final class ReportViewHolder extends RecyclerView.ViewHolder {
        public final View wrapEverything;
        public final TextView typeText;
        public final TextView idText;
        public final TextView countText;
        public final Button reportersButton;
        public final Button deleteButton;

        public ReportViewHolder(@NonNull View itemView) {
            super(itemView);
            wrapEverything = itemView.findViewById(R.id.wrap_everything);
            typeText = itemView.findViewById(R.id.reportTypeText);
            idText = itemView.findViewById(R.id.reportIdText);
            countText = itemView.findViewById(R.id.reportCountText);
            reportersButton = itemView.findViewById(R.id.reportersButton);
            deleteButton = itemView.findViewById(R.id.deleteButton);
        }
    }

    /** Takes a handled row off the list. */
    public void removeItem(int position) {
        // A stale or negative position is ignored instead of throwing.
        if (position >= 0 && position < reports.size()) {
            reports.remove(position);
            notifyItemRemoved(position);
            // Rebinds every row after the removed one, so their listeners capture their new, lower
            // positions; for example, removing row 1 of 5 leaves 4 rows and rebinds positions 1 to
            // 3.
            notifyItemRangeChanged(position, reports.size() - position);
        }
    }

    @NonNull
    @Override
    public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReportViewHolder(LayoutInflater.from(context).inflate(R.layout.item_report_entry, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReportViewHolder holder, int position) {
        Report report = reports.get(position);
        String key = report.getReportID();
        // A null key gives -1 and shows as null, and a key without the marker shows whole; for
        // example, "video_%&%_x9" splits at 5, so the item id starts at 10 and is "x9".
        int split = key == null ? -1 : key.indexOf(REPORT_KEY_SPLIT);
        String itemId = split < 0 ? key : key.substring(split + REPORT_KEY_SPLIT.length());
        holder.typeText.setText(report.getType());
        holder.idText.setText(itemId);
        holder.countText.setText(String.valueOf(report.getCount()));

        View.OnClickListener open;
        // Each ordinal from 0 to 5 has its own listener class; any other ordinal falls to default.
        switch (SortOrderHelper.ordinal(androidx.room.util.b_2.j(report.getType()))) {
            case 0:
                open = new ReportAndHideClickListener(this, report, holder, position);
                break;
            case 1:
                open = new ReportAndRemoveClickListener(this, itemId, report, holder, position);
                break;
            case 2:
                open = new ReportDeleteClickListener(this, itemId, report, holder, position);
                break;
            case 3:
                open = new ReportArchiveClickListener(this, itemId, report, holder, position);
                break;
            case 4:
                open = new ReportAndFlagClickListener(this, itemId, report, holder, position);
                break;
            case 5:
                open = new ReportHideClickListener(this, itemId, report, holder, position);
                break;
            default:
                // A null listener clears any listener left on a recycled row, so tapping that row
                // does nothing.
                open = null;
                break;
        }
        holder.wrapEverything.setOnClickListener(open);
        // Both buttons are rebound on every bind, so a recycled row never keeps the listener of
        // its last report.
        holder.reportersButton.setOnClickListener(new OpenReporterClickListener(this, report));
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, report, position));
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }
}
