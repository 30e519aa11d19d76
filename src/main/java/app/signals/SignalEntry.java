/*
 * Mutable slot for one ad unit; queryInfo and error stay null until a generation callback fills
 * one of them.
 */
package app.signals;

import com.google.android.gms.ads.query.QueryInfo;

public final class SignalEntry {
    public String adUnitId;
    public QueryInfo queryInfo;
    public String error;

    public SignalEntry(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
