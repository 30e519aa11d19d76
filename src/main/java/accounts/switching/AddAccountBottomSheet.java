/*
 * Modal bottom sheet that inflates its layout, checks that each required child view exists, and
 * wraps them in a StackedListBinding. It then loads the saved accounts and passes them to an
 * AccountAdapter, showing either the list or an empty section. The add-account row opens
 * LoginActual flagged as an add-account login. If any required view is missing, onCreateView
 * throws instead of returning a view.
 */
package accounts.switching;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.ui.binding.StackedListBinding;
import com.evrovan.media.odomamedia.ui.registration.EmailPasswPair;
import com.evrovan.media.odomamedia.ui.registration.LoginActual;
import com.evrovan.media.odomamedia.ui.registration.SwitchAccountsHelper;
import com.evrovan.nnkphbs.patriots.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet that lists the saved accounts and lets the user add another one
 */

public class AddAccountBottomSheet extends BottomSheetDialogFragment {

    public StackedListBinding binding;
    public List<EmailPasswPair> accounts;
    public AccountAdapter accountAdapter;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built later in the fragment
        // lifecycle, so that build can use it.
        int style = R.style.AppModalStyleBottomDialog;
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, style);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_addaccount, container, false);

        // look up the required views; the id of the first missing one is reported
        int missingId = R.id.ProgressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.ProgressBar);
        if (progressBar != null) {
            missingId = R.id.addAccount;
            LinearLayout addAccount = (LinearLayout) ViewBindings.findChildViewById(view, R.id.addAccount);
            if (addAccount != null) {
                missingId = R.id.addAccountWrapper;
                LinearLayout addAccountWrapper = (LinearLayout) ViewBindings.findChildViewById(view, R.id.addAccountWrapper);
                if (addAccountWrapper != null) {
                    missingId = R.id.emptyWrapper;
                    LinearLayout emptyWrapper = (LinearLayout) ViewBindings.findChildViewById(view, R.id.emptyWrapper);
                    if (emptyWrapper != null) {
                        missingId = R.id.listView;
                        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.listView);
                        if (listView != null) {
                            missingId = R.id.title;
                            // title and toolbar are only checked for presence; they are not passed
                            // to the binding.
                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.title) != null) {
                                missingId = R.id.toolbar;
                                if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {

                                    binding = new StackedListBinding((LinearLayout) view, progressBar, addAccount,
                                            addAccountWrapper, emptyWrapper, listView);
                                    // The loading state is replaced a few lines below, before
                                    // onCreateView returns.
                                    binding.progressBar.setVisibility(View.VISIBLE);
                                    binding.middleSection.setVisibility(View.GONE);

                                    binding.middleSection.setVisibility(View.GONE);

                                    binding.itemList.setHasFixedSize(true);
                                    // The empty list is replaced at once by the loaded one. That
                                    // loaded list object is the one handed to the adapter, so
                                    // removals made through the adapter also show up in this
                                    // field.
                                    accounts = new ArrayList<>();

                                    // load saved accounts
                                    accounts = SwitchAccountsHelper.getAccountList(getActivity());


                                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

                                    binding.itemList.setLayoutManager(layoutManager);
                                    accountAdapter = new AccountAdapter(getActivity(), accounts);
                                    binding.itemList.setAdapter(accountAdapter);
                                    accountAdapter.notifyDataSetChanged();

                                    binding.progressBar.setVisibility(View.GONE);
                                    binding.middleSection.setVisibility(View.VISIBLE);


                                    // Chosen once from the list loaded here: with zero accounts
                                    // the empty section is shown and the list is hidden, otherwise
                                    // the reverse.
                                    if (accounts.isEmpty()) {
                                        binding.bottomSection.setVisibility(View.VISIBLE);
                                        binding.itemList.setVisibility(View.GONE);
                                    } else {
                                        binding.bottomSection.setVisibility(View.GONE);
                                        binding.itemList.setVisibility(View.VISIBLE);
                                    }

                                    binding.topSection.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The sheet is not dismissed here; getContext() is
                                            // read at click time, when the fragment is attached.
                                            Intent intent = new Intent(getContext(), LoginActual.class);
                                            intent.putExtra("isAddAccount", true);
                                            getContext().startActivity(intent);

                                        }
                                    });

                                    return view;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the numeric id into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }


}
