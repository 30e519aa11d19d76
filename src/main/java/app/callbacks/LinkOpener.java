/*
 * Routes a tapped link inside the app. Text starting with "hub/" or "hb/open:" (in any case) is
 * treated as an internal command and dispatched by its prefix: premium marketing, a profile, a
 * post, a group invite, the version dialog, an update check, cache clearing or comment settings.
 * Any other text is first confirmed in a dialog, then opened either as a plain view intent or in a
 * custom tab. Group invites are resolved by single reads from the Realtime Database. Joining
 * writes membership and chat-overview entries, may raise member counters and post a join message,
 * then opens the group chat.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FieldValue;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.media.odomamedia.profile.UserProfileActivity;
import com.evrovan.media.odomamedia.profile.ViewPostActivity_Immersive;
import com.evrovan.media.odomamedia.profile.ViewPostActivity_OldHome;
import com.evrovan.media.odomamedia.settings.CommentSettings;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtonsUntereinander;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtonsWithImage;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;
import com.evrovan.media.odomamedia.ui.premium.PremiumSubHelper;
import com.evrovan.media.odomamedia.ui.premium.marketing.PageAdapterPremiumMarketing;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import app.database.FirebaseKeys;
import app.util.UpdateLauncher;
import chat.model.GroupMessage;

public final class LinkOpener {

    /**
     * Builds the internal invite link that handleLink recognises: for gid "abc" the result is
     * "hub/grlabc", which after "hub/" is stripped starts with "grl" and yields "abc" again.
     */
    public static String toGroupInviteUrl(String gid) {
        return "hub/" + "grl" + gid;
    }

    /**
     * rawLink must be non-null, because it is lower-cased before any check. Internal links do
     * nothing when activity is null. External links use context for the dialog and need activity
     * only once the user taps Open.
     */
    public static void handleLink(String rawLink, Context context, BaseActivity activity) {
        String processed;

        if (rawLink.toLowerCase().startsWith("hub/") || rawLink.toLowerCase().startsWith("hb/open:")) {

            if (activity != null) {
                // replaceAll removes every occurrence of the marker, ignoring case, not just the
                // leading one; "HUB/prXY" becomes "prXY". The second marker is then removed as
                // well, so a link mixing both markers ends up with neither.
                processed = rawLink.replaceAll("(?i)hub/", "");
                processed = processed.replaceAll("(?i)hb/open:", "");

                // The branches are tested in order and only the first match runs; an unknown
                // command does nothing. "premium" must match exactly, while every later branch
                // matches on a prefix.
                if (processed.equals("premium")) {
                    PremiumSubHelper.startMarketing(activity, PageAdapterPremiumMarketing.TYPE_OF_MARKETING.OTHER);

                } else if (processed.startsWith("pr")) {
                    // Only the leading "pr" is cut, so a user id that itself contains "pr" stays whole.
                    processed = processed.substring(2);
                    String usid = processed;
                    Intent intent = new Intent(context, UserProfileActivity.class);
                    intent.putExtra("SearchedUserid", usid);
                    context.startActivity(intent);

                } else if (processed.startsWith("ps")) {
                    // As with "pr", only the leading "ps" is cut from the post id.
                    processed = processed.substring(2);
                    String pid = processed;
                    // Reads the viewer choice from default shared preferences, defaulting to false
                    // when unset. When true, the post opens directly in the old-home viewer.
                    // Otherwise the post's imagePath is read once and PhotoListener receives the
                    // id and the activity.
                    boolean useOldHome = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getBoolean("KEY___USE_OLD_HOMEFRAG", false);
                    if (useOldHome) {
                        LinkOpener.openPost(pid, activity, false);
                    } else {
                        android.support.v4.media.b_2.b("Photo", pid, "imagePath")
                                .addListenerForSingleValueEvent(new PhotoListener(pid, activity));
                    }

                    // GROUPINVITEDLINK
                } else if (processed.startsWith("grl")) {

                    // Only the leading "grl" is cut, so an invite id containing "grl" keeps its key.
                    processed = processed.substring(3);
                    String groupInviteId = processed;
                    // The waiting dialog is shown before the lookup starts and is passed to
                    // GroupInviteJoinListener along with the context, the activity and the invite
                    // id, while the single read of the invite's groupID runs.
                    final DialogWarte d = new DialogWarte(activity);
                    d.createAndShow();
                    android.support.v4.media.b_2.b("GroupInviteLinks", groupInviteId, "groupID")
                            .addListenerForSingleValueEvent(new GroupInviteJoinListener(context, d, activity, groupInviteId));

                } else if (processed.startsWith("version")) {

                    try {
                        // A failure here, such as the package not being found, is caught below and
                        // reported with an error toast, and no dialog is shown.
                        String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                        String text = context.getString(com.ablanco.zoomy.R.string.app_name) + " " + version;
                        // The copy button receives only the bare version string, while the dialog
                        // text shows the app name followed by the version. The second button has
                        // no listener.
                        CopyVersionListener cvl = new CopyVersionListener(version, activity);
                        DialogTwoButtonsUntereinander d = new DialogTwoButtonsUntereinander(context, "", String.format(context.getString(R.string.YouAreUsingAppVersion), text), context.getString(R.string.copy_text), context.getString(R.string.ok_caps), cvl, null);
                        d.createAndShow();

                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUsus.showError(activity);
                    }

                } else if (processed.startsWith("update")) {
                    UpdateLauncher.checkForUpdate(activity, true);

                } else if (processed.startsWith("clearcache")) {
                    FileUtils.showWaitAndRun(activity);

                } else if (processed.startsWith("feed")) {
                    Intent intent = new Intent(context, CommentSettings.class);
                    context.startActivity(intent);
                }
            }
        } else {
            // The untouched link is captured here before the truncation below, so tapping Open
            // always opens the full link.
            String url = rawLink;
            View.OnClickListener clicku = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openExternalUrl(url, activity);
                }
            };

            // Only the text shown in the dialog is shortened: a 300-character link is shown as its
            // first 249 characters plus "...".
            if (rawLink.length() > 250) {
                rawLink = rawLink.substring(0, 249) + "...";
            }
            String text = String.format(context.getString(R.string.OpenExternalLink_desc), rawLink);
            // Cancel has no listener; only the "Open" button calls openExternalUrl.
            DialogTwoButtons dt = new DialogTwoButtons(context, context.getString(R.string.OpenExternalLink), text, context.getString(R.string.cancel), context.getString(R.string.Open), null, clicku);
            dt.createAndShow();
        }
    }

    /**
     * Any exception, including one from a null url or from no app being able to handle the intent,
     * is caught and only printed, so a failed open gives the user no feedback.
     */
    public static void openExternalUrl(String url, Activity activity) {
        try {
            // The scheme is matched in any case, as a keyboard may capitalise it.
            if (!(url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://"))) {
                url = "http://" + url;
            }

            // Youtube-, TikTok-, Playstore- und Instagram-Links werden als
            // direkter Intent geöffnet, alle anderen in einem Chrome-Tab
            boolean startAsIntent = false;
            // This is a plain substring test on the whole url, so these host names also match when
            // they appear only in a path or a query.
            if (url.contains("youtube") ||  // youtube.com/watch?v=...
                    url.contains("youtu.be") ||     // youtu.be/...
                    url.contains("vm.tiktok.com") || // vm.tiktok.com/...
                    url.contains("play.google.com") ||
                    url.contains("instagram.com")
                    ) {
                startAsIntent = true;
            }

            if (startAsIntent) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

            } else {
                // The custom tab is bound to one fixed browser package through setPackage. If that
                // package is not installed, launching throws and the catch above swallows the
                // error.
                CustomTabsIntent builder = new CustomTabsIntent.Builder()
                        .build();
                Uri uri = Uri.parse(url);
                builder.intent.setPackage("com.android.chrome");
                builder.launchUrl(activity, uri);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Öffnet den Immersiv- oder Steh-Modus für einen Post
     *
     * @param pid post-id
     * @param activity activity um den Intent zu starten
     * @param useImmersive Immersiv (true)
     */
    public static void openPost(String pid, BaseActivity activity, boolean useImmersive) {

        // Immersiv-Modus
        if (useImmersive) {
            // Both branches pass the id under the same "postID" extra; only the target activity
            // differs.
            Intent intent = new Intent(activity, ViewPostActivity_Immersive.class);
            intent.putExtra("postID", pid);
            activity.startActivity(intent);

            // Steh-Modus
        } else {
            Intent intent = new Intent(activity, ViewPostActivity_OldHome.class);
            intent.putExtra("postID", pid);
            activity.startActivity(intent);
        }
    }

    /**
     * Zeigt an, dass man schon Mitglied der Gruppe ist, und bietet an, den
     * Gruppenchat zu öffnen
     *
     * @param activity activity für Dialog und Intent
     * @param groupname Name der gruppe
     * @param groupId id des Gruppenchats
     */
    public static void showAlreadyMemberDialog(Activity activity, String groupname, String groupId) {
        // The first button opens the group chat with the same two extras that showJoinGroupDialog
        // uses after a join.
        View.OnClickListener oc = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MessageActivity.class);
                intent.putExtra("chatuebersicht_id", groupId);
                intent.putExtra("istChatGruppe", true);
                activity.startActivity(intent);
            }
        };
        // The message is the resource text, then ": ", then the group name.
        String text = activity.getString(R.string.JoinGroupBy_GroupInvitationLink_error_already_member) + ": " + groupname;
        new DialogTwoButtonsUntereinander(activity, "", text, activity.getString(R.string.OpenInChat), activity.getString(R.string.ok_caps), oc, null).createAndShow();
    }

    /**
     * Stellt eine Erklär-Message zu internen Links dar, sofern sie noch nicht
     * gesehen wurde. Danach (bzw. sofort, wenn schon gesehen) wird der
     * Callback aufgerufen
     *
     * @param context context für Dialog und SharedPreferences
     * @param c Callback
     */
    public static void showInternalLinkExplanation(final Context context, final SimpleCallback c) {
        // Wurde die Erklärung schon gesehen, direkt den Callback aufrufen
        boolean haveAlreadySeenInternalLinkExplanation = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getBoolean("KEY___ALREADY_SEEN_APP_INTERNAL_LINKS_EXPLANATION", false);
        // The flag lives in default shared preferences and defaults to false, so the first call
        // always shows the dialog.
        if (haveAlreadySeenInternalLinkExplanation) {
            c.einfachesCallback();

        } else {
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is written only from this button, after the callback, so the
                    // explanation keeps appearing on later calls until it has been confirmed once;
                    // apply saves it asynchronously.
                    if (c != null) {
                        c.einfachesCallback();
                    }

                    // ab jetzt ist klar, dass der Text schon gelesen wurde
                    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit();
                    edit.putBoolean("KEY___ALREADY_SEEN_APP_INTERNAL_LINKS_EXPLANATION", true);
                    edit.apply();
                }
            };
            new DialogOneButton(context, "", context.getString(R.string.copy_internal_link_desc), context.getString(R.string.ok_caps), listener, false).createAndShow();
        }
    }

    /**
     * Fragt ab, ob die Gruppe NSFW erlaubt, und zeigt dann den Dialog zum
     * Beitreten der Gruppe
     *
     * @param activity activity für den Dialog
     * @param groupname Name der gruppe
     * @param groupId id der gruppe
     */
    public static void joinGroupWithNsfwCheck(Activity activity, String groupname, String groupId) {
        // A null activity returns before any read is started.
        if (activity == null) return;

        Home.getRootReference()
                .child("ChatGruppen")
                .child(groupId)
                .child("Infos")
                .child("AllowNSFW")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        boolean allowNSFW;
                        // A missing AllowNSFW node counts as not allowed. On a read failure,
                        // onCancelled does nothing and no dialog appears.
                        if (snapshot.exists()) {
                            allowNSFW = snapshot.getValue(Boolean.class);
                        } else {
                            allowNSFW = false;
                        }
                        showJoinGroupDialog(activity, groupname, groupId, allowNSFW);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {}
                });
    }

    /**
     * Only the dialog is built here; every database write happens in listenerOk when the user
     * confirms.
     */
    public static void showJoinGroupDialog(Activity activity, String groupname, String groupId, boolean allowNSFW) {
        if (activity == null) {
            return;
        }
        View.OnClickListener listenerOk = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moderators first read their own membership entry and are added only when it is
                // missing. In that case just the membership and overview entries are written, with
                // no counter, discover or join-message updates. The chat opens whether or not they
                // were already members.
                if (Home.isAnyModerator) {
                    Home.getRootReference()
                            .child("ChatGruppen")
                            .child(groupId)
                            .child("Mitglieder")
                            .child(Home.getCurrentUserId())
                            .addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onCancelled(@NonNull DatabaseError databaseError) {
                                    if (activity != null) {
                                        ToastUsus.showError(activity);
                                    }
                                }

                                @Override
                                public void onDataChange(@NonNull DataSnapshot snapshot) {
                                    if (!snapshot.exists()) {
                                        // Benutzer noch nicht bei Gruppe dabei -> beitreten

                                        // wird als Mitglied gezählt
                                        long time = System.currentTimeMillis();
                                        Home.getRootReference()
                                                .child("ChatGruppen")
                                                .child(groupId)
                                                .child("Mitglieder")
                                                .child(Home.getCurrentUserId())
                                                .setValue(0);

                                        // über die ChatnachrichtUebersichtsListe soll die gruppe angezeigt werden
                                        Home.getRootReference()
                                                .child("ChatUebersichtListe")
                                                .child(Home.getCurrentUserId())
                                                .child(groupId)
                                                .setValue(-time);
                                    }

                                    // dem benutzer die GruppenChatNachrichtenuebersicht zeigen
                                    Intent intent = new Intent(activity, MessageActivity.class);
                                    intent.putExtra("chatuebersicht_id", groupId);
                                    intent.putExtra("istChatGruppe", true);
                                    activity.startActivity(intent);
                                }
                            });

                } else {
                    // wird als Mitglied gezählt
                    long time = System.currentTimeMillis();
                    // Non-moderators are added without a prior membership read. The writes below
                    // are issued one after another without waiting for each other.
                    Home.getRootReference()
                            .child("ChatGruppen")
                            .child(groupId)
                            .child("Mitglieder")
                            .child(Home.getCurrentUserId())
                            .setValue(0);

                    // über die ChatnachrichtUebersichtsListe soll die gruppe angezeigt werden
                    Home.getRootReference()
                            .child("ChatUebersichtListe")
                            .child(Home.getCurrentUserId())
                            .child(groupId)
                            .setValue(-time);

                    // zähler erhöhen
                    Home.getRootReference()
                            .child("ChatGruppen")
                            .child(groupId)
                            .child("Infos")
                            .child("memberCount")
                            .setValue(ServerValue.increment(1));

                    // wenn es bei discover auftaucht, den zähler dort auch erhöhen
                    DatabaseReference refIsPublic = Home.getRootReference().child("ChatGruppen").child(groupId).child("Infos").child("Public");
                    // The discover document in Firestore is updated only when Public exists and is
                    // true. Both counters use server-side increments, so concurrent joins each add
                    // one.
                    refIsPublic.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                            if (snapshot.exists()) {
                                if (snapshot.getValue(Boolean.class)) {

                                    // erhöhe memberCount bei den firestore discover gruppen
                                    Home.getFirestoreCollection().document("Discover").collection("GroupChats")
                                            .document(groupId).update("memberCount", FieldValue.increment(1));
                                }
                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {

                        }
                    });

                    // Beitritts-Nachricht nur anzeigen, wenn HideJoinedLeftHints existiert und false ist
                    DatabaseReference refHideJoinedLeftMessages = Home.getRootReference().child("ChatGruppen").child(groupId).child("Infos").child("HideJoinedLeftHints");
                    refHideJoinedLeftMessages.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                            // A missing HideJoinedLeftHints node counts as hidden, so the join
                            // message is written only when the flag exists and is false.
                            boolean hideJoinLeftMessages = snapshot.exists() ? snapshot.getValue(Boolean.class) : true;
                            if (!hideJoinLeftMessages) {
                                // Beitritts-Nachricht in den Gruppenchat schreiben

                                String gid = groupId;
                                // 1%&% dann folgt der Benutzername
                                String titel = "1%&%" + Home.getUsername();
                                // The message carries the current user id, a server timestamp and,
                                // as its title, the fixed marker followed by the username; the
                                // remaining fields are empty, zero or false.
                                GroupMessage gm = new GroupMessage("", "", ServerValue.TIMESTAMP, "", "", Home.getCurrentUserId(), 0L, 0L, false, false, "", "", titel, "", "");

                                // die nachricht soll durch den richtigen key repraesentiert werden
                                DatabaseReference pushedPostRef = Home.getRootReference().child("Chats").push();
                                // The push under "Chats" is used only to obtain a new time-ordered
                                // key. The message itself is stored under Chats/<groupId>/ using
                                // the key as returned by FirebaseKeys.correctPushKey.
                                String pushedCommentId = pushedPostRef.getKey();
                                String correctPushedCommentId = FirebaseKeys.correctPushKey(pushedCommentId);

                                Home.getRootReference().child("Chats").child(gid).child(correctPushedCommentId).setValue(gm);
                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {

                        }
                    });

                    // The chat opens right away, without waiting for the discover and join-message
                    // reads started above to finish.
                    Intent intent = new Intent(activity, MessageActivity.class);
                    intent.putExtra("chatuebersicht_id", groupId);
                    intent.putExtra("istChatGruppe", true);
                    activity.startActivity(intent);
                }
            }
        };

        // Groups that allow NSFW get an extra hint paragraph and the image dialog with the nsfw
        // icon tinted black; other groups get the plain dialog. In both dialogs Cancel has no
        // listener and "yes" runs listenerOk.
        String text = String.format(activity.getString(R.string.GroupInvitationLink_confirm_joining), groupname);
        if (allowNSFW) {
            text += "\n\n" + activity.getString(R.string.GroupInvitationLink_allows_nsfw_hint);
            DialogTwoButtonsWithImage d = new DialogTwoButtonsWithImage(activity, "", text, activity.getString(R.string.cancel), activity.getString(R.string.yes), null, listenerOk, activity.getResources().getDrawable(R.drawable.ic_nsfw));
            d.setImageTintResourceInt(R.color.black);
            d.createAndShow();
        } else {
            DialogTwoButtons d = new DialogTwoButtons(activity, "", text, activity.getString(R.string.cancel), activity.getString(R.string.yes), null, listenerOk);
            d.createAndShow();
        }
    }
}
