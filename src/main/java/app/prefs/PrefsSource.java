/*
 * Contract for reading a keyed boolean with a fallback, an indexed Integer and a signal text.
 */
package app.prefs;

public interface PrefsSource {

    boolean getBoolean(String key, boolean default_);

    Integer getInt(int index);

    String getSignalText();

}
