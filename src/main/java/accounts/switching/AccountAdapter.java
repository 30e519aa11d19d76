/*
 * RecyclerView adapter that lists saved email/password pairs, marks the row whose email matches
 * the Firebase user signed in when the adapter was built, and gives every other row a click
 * listener that switches to that account and a long-click listener that removes it. The static
 * showLoggedInDialog builds a one-button dialog whose button runs an optional callback, sets
 * static refresh flags on several screens, dismisses the given wait dialog, finishes
 * SettingsPage.instance if it is set, and calls Home.watchModerators.
 */
package accounts.switching;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import app.activity.NotificationsFragment;
import app.callbacks.SimpleCallback;
import app.chat3.ChatsFragment2;
import app.feed.HomeFragment;
import app.feed.HomeFragment2;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.profile.ProfileFragment;
import com.evrovan.media.odomamedia.settings.SettingsPage;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;
import com.evrovan.media.odomamedia.ui.registration.EmailPasswPair;
import com.evrovan.nnkphbs.patriots.R;

import java.util.List;

public final class AccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list object is kept as is, not copied; AccountLongClickListener removes entries
     * from this same list by index, so the caller sees those removals too.
     */
    public List<EmailPasswPair> accounts;
    public Activity activity;
    /**
     * Read once in the constructor and null when no user is signed in; later sign-ins do not
     * change it.
     */
    public String currentEmail;

    public AccountAdapter(Activity ctx, List<EmailPasswPair> l) {
        this.activity = ctx;
        this.accounts = l;
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

        if (user != null) {
            // User is signed in
            currentEmail = user.getEmail();
        }
    }


    public static void showLoggedInDialog(final Context ctx, final DialogWarte wartDialog,
                                          SimpleCallback afterLoggedIn) {

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(afterLoggedIn!=null) {
                    afterLoggedIn.einfachesCallback();
                }

                // Each of these is a static boolean on another screen, set here so that screen can
                // act on it later.
                HomeFragment2.pendingRefresh = true;
                HomeFragment.feedReady = true;
                ChatsFragment2.pendingReload = true;
                NotificationsFragment.needsRefresh = true;
                ProfileFragment.reloadOnResume = true;

                if(wartDialog!=null) {
                    wartDialog.dismiss();
                }

                //if on settings page, finish settings activity
                if(SettingsPage.instance != null) {
                    SettingsPage.instance.finish();
                }

                //if on home page, start other stuff again:
                Home.usernameLoaded = false;
                Home.watchModerators();
            }
        };
        DialogOneButton dohlg = new DialogOneButton(ctx,
                ctx.getString(R.string.LoggedIn),
                ctx.getString(R.string.LoggedIn_Desc),
                ctx.getString(R.string.continue_string),
                clickListener, false);
        dohlg.createAndShow();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AccountViewHolder vh = (AccountViewHolder) holder;

        // With no signed-in user the row is left unbound and keeps whatever the inflated or
        // recycled view already shows.
        if(currentEmail != null) {
            String mail = accounts.get(position).getMail();
            String passw = accounts.get(position).getPassw();

            if(passw != null && mail != null) {
                boolean accountIsCurrentlyLoggedIn = mail.equals(currentEmail);
                if (accountIsCurrentlyLoggedIn) {
                    vh.loggedInIndicator.setVisibility(View.VISIBLE);
                } else {
                    vh.loggedInIndicator.setVisibility(View.INVISIBLE);
                }
                vh.emailText.setText(mail);

                // make sure he was not able to click this button for the account he is currently logged in
                if (!accountIsCurrentlyLoggedIn) {
                    vh.wrapper.setOnClickListener(new SwitchAccountClickListener(this, mail, passw));
                    // The index is captured at bind time; after a removal, notifyDataSetChanged
                    // rebinds the rows so each listener gets its new index.
                    vh.wrapper.setOnLongClickListener(new AccountLongClickListener(this, position));
                } else {
                    vh.wrapper.setOnClickListener(null);
                    vh.wrapper.setOnLongClickListener(null);
                }
            } else {
                // Only the text changes in this branch; the indicator and the listeners are not
                // touched.
                vh.emailText.setText(activity.getString(R.string.error_occurred));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout parameters resolve.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_switch_account, parent, false);
        AccountViewHolder recyclerViewHolder = new AccountViewHolder(itemView);
        return recyclerViewHolder;
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }


    /**
     * Looks up the three views once for each inflated row so binding does not search the layout
     * again.
     */
    public final class AccountViewHolder extends RecyclerView.ViewHolder {

        public TextView emailText;
        public View loggedInIndicator;
        public View wrapper;

        public AccountViewHolder(@NonNull View itemView) {
            super(itemView);
            emailText = itemView.findViewById(R.id.email);
            loggedInIndicator = itemView.findViewById(R.id.logged_in_indicator);
            wrapper = itemView.findViewById(R.id.wrap_everything);
        }
    }

}
