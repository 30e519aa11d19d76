/*
 * Bottom sheet dialog fragment that shows the bottomsheet_viewcomments layout in the comments
 * modal style and opens fully expanded. onCreateView only inflates and binds the layout, keeping
 * the binding in a public field. presenter is a DraftManager whose draft is saved on each pause.
 */
package app.follow;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evrovan.nnkphbs.patriots.R;

import app.chat.DraftManager;
import app.ui.binding.ViewCommentsBinding;

public class ViewCommentsSheet extends BottomSheetDialogFragment {

    public ViewCommentsBinding binding;
    public DraftManager presenter;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before onCreateDialog builds the dialog that uses
        // it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppModalStyleCommentsNormal);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The sheet view exists only once the dialog is shown, so its state is set in the show
        // listener.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                FrameLayout bottomSheet = (FrameLayout) d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                // Null when the dialog has no view with the standard sheet id; the sheet then
                // keeps its default state.
                if(bottomSheet!=null)
                {
                    BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                    // STATE_EXPANDED opens the sheet at full height instead of its peek height.
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        View contentView = inflater.inflate(R.layout.bottomsheet_viewcomments, container, false);
        ViewCommentsBinding bind = ViewCommentsBinding.bind(contentView);
        binding = bind;
        LinearLayout view = bind.getRoot();

        return view;

    }

    @Override
    public void onPause() {
        super.onPause();
        // presenter is not assigned in this class, so whoever shows the sheet must set it before
        // the first pause.
        presenter.saveDraft();
    }
}
