/*
 * Writes QueryInfo generation results into a SignalEntry. Success stores the QueryInfo and failure
 * stores the error text. Either outcome then calls callback.b() once.
 */
package app.signals;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public final class QueryInfoCallback extends QueryInfoGenerationCallback {

    public h4.a_2 callback;
    public SignalEntry holder;

    public QueryInfoCallback(SignalEntry holder, h4.a_2 callback) {
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        holder.queryInfo = queryInfo;
        callback.b();
    }

    @Override
    public void onFailure(String error) {
        holder.error = error;
        callback.b();
    }

}
