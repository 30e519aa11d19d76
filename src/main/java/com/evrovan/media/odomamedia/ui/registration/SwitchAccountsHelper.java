package com.evrovan.media.odomamedia.ui.registration;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the accounts signed in on this device (email and password), so the user can switch
 * between them without typing the credentials again.
 */
public class SwitchAccountsHelper {

    private static final String PREFS = "SwitchAccounts";
    private static final String KEY_ACCOUNTS = "KEY___SAVED_ACCOUNTS";

    /** The saved accounts in the order they were added; an unreadable store counts as empty. */
    public static List<EmailPasswPair> getAccountList(Context context) {
        List<EmailPasswPair> accounts = new ArrayList<>();
        // With nothing stored yet, the default "[]" reads as an empty list.
        String stored = prefs(context).getString(KEY_ACCOUNTS, "[]");
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.getJSONObject(i);
                accounts.add(new EmailPasswPair(entry.optString("mail", null), entry.optString("passw", null)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return accounts;
    }

    /** Saves an account after a sign-in; an email already saved gets the new password. */
    public static boolean addAccount(Context context, String email, String password) {
        List<EmailPasswPair> accounts = getAccountList(context);
        boolean found = false;
        for (EmailPasswPair pair : accounts) {
            // Emails match ignoring case, and every match is updated. The stored spelling of the
            // email is kept.
            if (pair.getMail() != null && pair.getMail().equalsIgnoreCase(email)) {
                pair.setPassw(password);
                found = true;
            }
        }
        if (!found) {
            accounts.add(new EmailPasswPair(email, password));
        }
        // Always committed at once, so the result says whether the list was written.
        return save(context, accounts, true);
    }

    /**
     * Removes the saved account with this email. With commitNow the store is written before this
     * returns, so the result tells whether the removal was stored.
     */
    public static boolean removeAccount(Context context, String email, boolean commitNow) {
        if (context == null || email == null) {
            return false;
        }
        List<EmailPasswPair> accounts = getAccountList(context);
        List<EmailPasswPair> kept = new ArrayList<>();
        for (EmailPasswPair pair : accounts) {
            // equalsIgnoreCase(null) is false, so entries without an email are always kept.
            if (!email.equalsIgnoreCase(pair.getMail())) {
                kept.add(pair);
            }
        }
        // Nothing matched, so the store is not written and false is returned.
        if (kept.size() == accounts.size()) {
            return false;
        }
        return save(context, kept, commitNow);
    }

    private static boolean save(Context context, List<EmailPasswPair> accounts, boolean commitNow) {
        JSONArray array = new JSONArray();
        try {
            for (EmailPasswPair pair : accounts) {
                JSONObject entry = new JSONObject();
                // A null value makes put drop the key, and optString then reads it back as null.
                entry.put("mail", pair.getMail());
                entry.put("passw", pair.getPassw());
                array.put(entry);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        SharedPreferences.Editor editor = prefs(context).edit().putString(KEY_ACCOUNTS, array.toString());
        if (commitNow) {
            return editor.commit();
        }
        // apply writes in the background, so true here only means the write was queued.
        editor.apply();
        return true;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
