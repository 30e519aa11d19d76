/*
 * Collects query signals for lists of interstitial and rewarded ad formats and hands them to a
 * SignalsHandler. Each format gets a SignalEntry in the shared static QueryStore and a
 * QueryInfo.generate request whose callback fills that entry. callback.a() precedes each request,
 * and a SignalsCollector is passed to callback.c after all requests are issued. The collector maps
 * each stored entry's ad unit id to its query string and passes the JSON text to the handler when
 * the map is non-empty.
 */
package app.signals;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class SignalsProvider implements j4.a_2 {

    /**
     * The field is static, so the store given to the latest constructor is the one every instance
     * and SignalsCollector read.
     */
    public static QueryStore store;

    public SignalsProvider(QueryStore store) {
        SignalsProvider.store = store;
    }

    @Override
    public void a(Context context,
                  String[] adFormatsForInterstitial,
                  String[] adFormatsForRewarded,
                  SignalsHandler signalsHandler) {
        h4.a_2 callback = new h4.a_2();

        for (String adFormat : adFormatsForInterstitial) {
            callback.a();
            requestQueryInfo(context, adFormat, AdFormat.INTERSTITIAL, callback);
        }

        for (String adFormat : adFormatsForRewarded) {
            callback.a();
            requestQueryInfo(context, adFormat, AdFormat.REWARDED, callback);
        }

        callback.c(new SignalsCollector(signalsHandler));
    }

    public void requestQueryInfo(Context context, String adFormat, AdFormat format, h4.a_2 callback) {
        AdRequest adRequest = new AdRequest.Builder().build();
        SignalEntry holder = new SignalEntry(adFormat);
        QueryInfoCallback queryInfoCallback = new QueryInfoCallback(holder, callback);
        // The entry is stored before generate runs, so even an immediate callback writes into an
        // entry the collector can see. A repeated adFormat string replaces the earlier entry.
        store.entries.put(adFormat, holder);
        QueryInfo.generate(context, format, adRequest, queryInfoCallback);
    }

    public final class SignalsCollector implements Runnable {
        public SignalsHandler handler;

        public SignalsCollector(SignalsHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            Map<String, String> data = new HashMap<>();
            String finalError = null;
            for (Map.Entry<String, SignalEntry> entry : store.entries.entrySet()) {
                SignalEntry value = entry.getValue();
                String query = value.queryInfo != null ? value.queryInfo.getQuery() : null;
                data.put(value.adUnitId, query);
                // If several entries failed, the error kept is the one from the last entry
                // iterated. ConcurrentHashMap gives no fixed iteration order.
                if (value.error != null) {
                    finalError = value.error;
                }
            }

            if (data.size() > 0) {
                JSONObject json = new JSONObject(data);
                handler.onSignalsCollected(json.toString());
            } else {
                if (finalError == null) {
                    handler.onSignalsCollected("");
                } else {
                    handler.onSignalsCollectionFailed(finalError);
                }
            }
        }
    }

}
