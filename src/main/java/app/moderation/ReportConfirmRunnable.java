/*
 * Runs after the report screen's waiting delay and, if the wait dialog is still up, replaces it
 * with a confirmation dialog that names the chosen reason. Confirming builds a report key from the
 * reported item's kind and id. It then starts a one-off read of the current user's ban entry,
 * which ReportCreateListener handles, and shows a "reported" dialog whose OK button runs the
 * fragment's close callback and pops it. Two type values travel together: fragment.reportType
 * describes what is reported, while reportType here is the reason the user picked.
 */
package app.moderation;

import android.view.View;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.models.ChatNachrichtBasisklasse;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;
import com.evrovan.nnkphbs.patriots.R;

import app.models.Photo;
import app.models.Story;
import app.models.UserProfile;
import app.util.SortOrderHelper;

public final class ReportConfirmRunnable implements Runnable {

    /**
     * Separator placed between the type string and the item id inside the report key.
     */
    private static final String REPORT_KEY_SPLIT = "_%&%_";
    private static final String REPORTS_ADDITIONAL = "ReportsAdditional";
    private static final String REPORTS_BANNED = "Banned";

    public final ReportFragment fragment;
    public final DialogWarte waitDialog;
    /**
     * Reason chosen in the report screen; it selects the reason text and is passed to
     * ReportCreateListener alongside the fragment's own reportType.
     */
    public final int reportType;

    public ReportConfirmRunnable(ReportFragment fragment, DialogWarte waitDialog, int reportType) {
        this.fragment = fragment;
        this.waitDialog = waitDialog;
        this.reportType = reportType;
    }

    @Override
    public final void run() {
        // If the wait dialog is no longer showing, the run does nothing at all, so no confirmation
        // is offered.
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();

            View.OnClickListener confirmClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Key prefix: the type string for the reported kind followed by the separator,
                    // e.g. a type string T gives T_%&%_.
                    String reportTypeString = androidx.room.util.b_2.f(fragment.reportType) + REPORT_KEY_SPLIT;
                    Object reportedItem = fragment.issueId;

                    // get key for report in database; without a key nothing is sent
                    String uniqueReportKey = null;
                    // Each of ordinals 0 to 3 accepts either its matching model object or a plain
                    // id string; any other value leaves the key null. Example: ordinal 2 with the
                    // id s1 gives T_%&%_s1 when the type string is T.
                    switch (SortOrderHelper.ordinalOf(fragment.reportType)) {
                        case 0:
                            if (reportedItem instanceof Photo) {
                                uniqueReportKey = reportTypeString + ((Photo) reportedItem).getPhotoID();
                            } else if (reportedItem instanceof String) {
                                uniqueReportKey = reportTypeString + reportedItem;
                            }
                            break;

                        case 1:
                            if (reportedItem instanceof UserProfile) {
                                uniqueReportKey = reportTypeString + ((UserProfile) reportedItem).getUserID();
                            } else if (reportedItem instanceof String) {
                                uniqueReportKey = reportTypeString + reportedItem;
                            }
                            break;

                        case 2:
                            if (reportedItem instanceof Story) {
                                uniqueReportKey = reportTypeString + ((Story) reportedItem).getStoryid();
                            } else if (reportedItem instanceof String) {
                                uniqueReportKey = reportTypeString + reportedItem;
                            }
                            break;

                        case 3:
                            if (reportedItem instanceof ChatNachrichtBasisklasse) {
                                uniqueReportKey = reportTypeString + ((ChatNachrichtBasisklasse) reportedItem).getMessageID();
                            } else if (reportedItem instanceof String) {
                                uniqueReportKey = reportTypeString + reportedItem;
                            }
                            break;

                        // These ordinals append issueId as it is, without any type check.
                        case 4:
                        case 5:
                            uniqueReportKey = reportTypeString + fragment.issueId;
                            break;
                    }

                    // When no key was built, no report is created, but the success dialog below is
                    // still shown.
                    if (uniqueReportKey != null) {
                        // read the current user's ban entry; ReportCreateListener handles the result
                        String currentUserId = Home.getCurrentUserId();

                        android.support.v4.media.b_2.b(REPORTS_ADDITIONAL, REPORTS_BANNED, currentUserId)
                                .addListenerForSingleValueEvent(new ReportCreateListener(uniqueReportKey, currentUserId, fragment.reportType, reportType));
                    }

                    // The result dialog needs an attached activity; if the fragment is detached,
                    // nothing more is shown and the fragment is not closed here.
                    if (fragment.getActivity() != null) {
                        View.OnClickListener onClickListenerOk = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The caller's close callback runs first, then the fragment pops
                                // itself.
                                if (fragment.closeCallback != null) {
                                    fragment.closeCallback.einfachesCallback();
                                }

                                fragment.closeThis();
                            }
                        };

                        new DialogOneButton(fragment.getContext(), fragment.getString(R.string.user_reported), fragment.getString(R.string.user_reported_received), fragment.getString(R.string.ok_caps), onClickListenerOk, false).createAndShow();
                    }
                }
            };

            String reason;

            // Maps the reason ordinal to its label; ordinals without an entry here, including 5,
            // fall back to a dash in the question text.
            switch (SortOrderHelper.ordinalOf(reportType)) {
                case 0:
                    reason = fragment.getString(R.string.report_reason_sexual);
                    break;

                case 1:
                    reason = fragment.getString(R.string.report_reason_illegal);
                    break;

                case 2:
                    reason = fragment.getString(R.string.report_reason_scam);
                    break;

                case 3:
                    reason = fragment.getString(R.string.report_reason_violence);
                    break;

                case 4:
                    reason = fragment.getString(R.string.report_reason_child_abuse);
                    break;

                case 6:
                    reason = fragment.getString(R.string.report_reason_other);
                    break;

                default:
                    reason = "-";
                    break;
            }

            // The reason label fills the format string of the question; the yes button runs the
            // listener above, and cancel has no listener.
            new DialogTwoButtons(fragment.getContext(), "", String.format(fragment.getString(R.string.report_confirm_report), reason), fragment.getString(R.string.cancel), fragment.getString(R.string.yes), null, confirmClickListener).createAndShow();
        }
    }
}
