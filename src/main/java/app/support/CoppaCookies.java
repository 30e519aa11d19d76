/*
 * Reads and writes per-key values in one stored record with id "coppa_cookie". Getters return null
 * when nothing is stored. Setters create the record on first use.
 */
package app.support;

import android.util.Log;

import androidx.annotation.NonNull;

import model.CoppaCookie;
import persistence.DataStore;
import persistence.DatabaseHelper;

public class CoppaCookies {
  public static Boolean getCoppaValue(@NonNull DataStore store, String key) {
    CoppaCookie coppaCookie = store.load("coppa_cookie", CoppaCookie.class).get();

    if (coppaCookie != null) {
      // Returns null both when the record is missing and when booleanValues holds nothing for key.
      return coppaCookie.booleanValues.get(key);
    }
    return null;
  }

  public static void setCoppaValue(@NonNull DataStore store, String key, Object value) {
    CoppaCookie cookie = store.load("coppa_cookie", CoppaCookie.class).get();
    // The record is created lazily, so the first set works on an empty store.
    cookie = cookie == null ? new CoppaCookie("coppa_cookie") : cookie;
    cookie.putValue(key, value);

    // A store failure is logged and swallowed, so the caller cannot tell that the value was not
    // persisted.
    try {
      store.save(cookie);
    } catch (DatabaseHelper.StoreException ex) {
      Log.e("f", "DB Exception saving cookie", ex);
    }
  }
}
