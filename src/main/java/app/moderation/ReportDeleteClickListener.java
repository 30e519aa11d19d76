/*
 * A click handler for one ReportListAdapter row. It passes the owner's context, the report id, the
 * Report and two false flags to f.k. It then removes the row at the position captured when this
 * listener was created.
 */
package app.moderation;

import android.view.View;

import com.appodeal.ads.services.stack_analytics.crash_hunter.f;

import app.models.Report;

public final class ReportDeleteClickListener implements View.OnClickListener {
  public ReportDeleteClickListener(ReportListAdapter owner, String reportId, Report report, ReportListAdapter.ReportViewHolder viewHolder, int position) {
    this.owner = owner;
    this.reportId = reportId;
    this.report = report;
    this.viewHolder = viewHolder;
    this.position = position;
  }
  
  @Override
  public final void onClick(View view) {
    f.k(owner.context, reportId, report, false, false);
    owner.removeItem(position);
  }
  
  public final ReportListAdapter owner;
  
  public final String reportId;
  
  public final Report report;
  
  public final ReportListAdapter.ReportViewHolder viewHolder;
  
  /**
   * The index as it was at construction; removeItem gets it unchanged.
   */
  public final int position;
}
