package app.moderation;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.callbacks.SimpleCallback;
import app.display.ImmersiveModeHelper;
import app.follow.BlockUserClickListener;
import app.ui.binding.ProfileDetailsBinding;
import app.users.BlockedUsers;

import com.evrovan.media.odomamedia.report.ReportRightsInfringement;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtonsUntereinander;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

public class ReportFragment extends Fragment {

    /**
     * Prefix for per-user report counters in the default shared preferences; the user id is
     * appended to it.
     */
    private static final String KEY___COUNT_REPORTED_USER___ = "KEY___COUNT_REPORTED_USER___";

    public BaseActivity baseActivity;

    public int reportType;
    public String issueId, userId;
    /**
     * Only when true does onPause clear immersive mode; onResume always applies it.
     */
    public boolean userBlocked;

    public ProfileDetailsBinding binding;
    /**
     * Run by the confirmation flow just before the fragment closes itself after a report.
     */
    public SimpleCallback closeCallback;
    public boolean isStoryReport;

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_item, container, false);

        binding = ProfileDetailsBinding.bind(view);

        // which extra options are offered depends on the report type
        boolean showMuteUser = reportType == 1 || (reportType == 4 && isStoryReport);
        boolean showBlockUser = reportType == 2;
        boolean showSomethingWeird = userId != null;
        boolean showGroupHint = reportType == 6;

        if (showSomethingWeird) {
            // Callback handed to the mute and block actions; all it does is close this fragment.
            SimpleCallback closeCallback = new SimpleCallback() { public void einfachesCallback() { closeThis(); } };

            if (showMuteUser) {

                binding.sectionFour.setVisibility(View.VISIBLE);
                binding.dividerBottom.setVisibility(View.VISIBLE);
                binding.sectionFour.setOnClickListener(view1 -> showMuteUserDialog(getActivity(), userId, closeCallback));
            } else if (showBlockUser) {
                binding.headerLayout.setVisibility(View.VISIBLE);
                binding.dividerBottom.setVisibility(View.VISIBLE);
                binding.headerLayout.setOnClickListener(new BlockUserClickListener(userId, baseActivity, closeCallback));
            }
        }

        if (showGroupHint) {
            binding.sectionTwo.setVisibility(View.VISIBLE);
            binding.dividerTop.setVisibility(View.VISIBLE);

        }

        // Tapping this section scrolls the menu back to the top.
        binding.sectionEight.setOnClickListener(view12 -> binding.scrollView.fullScroll(View.FOCUS_UP));

        binding.iconImage.setOnClickListener(view13 -> closeThis());

        // if user somehow got into this fragment without sending id of element, we can't continue
        if (issueId == null) {
            ToastUsus.showError(getActivity());
            closeThis();
            return view;
        }

        //sexual content
        binding.sectionSeven.setOnClickListener(view14 -> showReportConfirmation(1));

        //illegal
        binding.sectionThree.setOnClickListener(view15 -> showReportConfirmation(2));

        //scam
        binding.sectionSix.setOnClickListener(view16 -> showReportConfirmation(3));

        //violence
        binding.sectionNine.setOnClickListener(view17 -> showReportConfirmation(4));

        //child abuse
        binding.contentLayout.setOnClickListener(view18 -> showReportConfirmation(5));

        //other
        binding.sectionFive.setOnClickListener(view19 -> showReportConfirmation(7));

        //copyright, reported on its own screen
        binding.sectionOne.setOnClickListener(view110 -> {
            Intent intent = new Intent(getContext(), ReportRightsInfringement.class);
            intent.putExtra("issueID", issueId);
            // The raw reportType is passed as text, converted by the same helper that builds the
            // report key prefix.
            intent.putExtra("reportTypeAsString", androidx.room.util.b_2.f(reportType));
            startActivity(intent);
            closeThis();
        });

        return view;

    }

    /**
     * Asks whether to mute uid. Confirming mutes and then runs the callback; cancelling only runs
     * the callback. A null activity returns at once without running the callback.
     */
    public static void showMuteUserDialog(Activity activity, String uid, SimpleCallback simpleCallback) {
        if (activity == null) {
            return;
        }

        View.OnClickListener onClickListenerOk = view -> {
            BlockedUsers.muteUser(uid, activity, activity, null);

            if (simpleCallback != null) {
                simpleCallback.einfachesCallback();
            }
        };

        View.OnClickListener onClickListenerAbort = view -> {
            if (simpleCallback != null) {
                simpleCallback.einfachesCallback();
            }
        };

        new DialogTwoButtonsUntereinander(activity, activity.getString(R.string.mute_user_hint), activity.getString(R.string.ask_mute_user_feed2), activity.getString(R.string.mute_user), activity.getString(R.string.cancel), onClickListenerOk, onClickListenerAbort).createAndShow();
    }

    /**
     * Counts reports per user in preferences, cycling 0, 1, 2, 3 and back to 0, and offers muting
     * when the stored count before this call is 1. Example: a stored 1 becomes 2 and the mute
     * dialog is shown after 100 ms; a stored 3 becomes 4, is reset to 0, and the callback runs
     * directly. So the dialog appears on the second call of each cycle of four.
     */
    public static void checkReportCountAndMute(Activity activity, String uid, SimpleCallback simpleCallback) {
        String key = KEY___COUNT_REPORTED_USER___ + uid;

        SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        int number = prefs1.getInt(key, 0);

        int newNumber = number + 1;

        // Wrapping at four keeps the stored counter between 0 and 3.
        if (newNumber % 4 == 0) {
            newNumber = 0;
        }

        SharedPreferences.Editor editor = prefs1.edit();
        editor.putInt(key, newNumber);
        editor.apply();

        // The check uses the old value, not newNumber; when the dialog is shown, the callback runs
        // only from one of its buttons.
        if (number % 4 == 1) {
            new Handler().postDelayed(() -> showMuteUserDialog(activity, uid, simpleCallback), 100);
        } else if (simpleCallback != null) {
            simpleCallback.einfachesCallback();
        }
    }

    public final void showReportConfirmation(int reportingReason) {
        // The wait dialog is handed to the runnable, which dismisses it; if it was already closed
        // when the delay ends, no confirmation follows.
        final DialogWarte dialogWarte = new DialogWarte(getContext());
        dialogWarte.createAndShow();

        new Handler().postDelayed(new ReportConfirmRunnable(ReportFragment.this, dialogWarte, reportingReason), 1500);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (userBlocked) {
            ImmersiveModeHelper.clearImmersiveMode(getActivity());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ImmersiveModeHelper.applyImmersiveMode(getActivity());
    }

    public final void closeThis() {
        // Assumes the fragment is still attached; otherwise getActivity() returns null.
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
