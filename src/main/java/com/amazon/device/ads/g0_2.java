/*
 * Wraps one of ten fixed calls in a Runnable, cast from two untyped arguments chosen by a
 * selector; most branches only forward them to another method. Two branches do their work inline.
 * Selector 2 uploads a UI component tree for app indexing: it builds a graph request with the tree
 * and app details, reads the result through c(), and on a reported success stores the tree's
 * digest on the indexer so an unchanged tree is skipped later. Selector 6 runs a task under a
 * thread name taken from a supplier.
 */
package com.amazon.device.ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.applovin.exoplayer2.c.e;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.appevents.d_2;
import com.facebook.internal.u_2;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.ads.ServerSideAdInsertionMediaSource;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.Callables;
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.firestore.remote.GrpcCallProvider;
import com.my.target.t1_2;

import conversions.EventTransformer;

import indexing.IndexingCallback;
import indexing.IndexingSession;
import indexing.TreeIndexer;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import remote.ChatOverviewAdapter;
import remote.RemoteEventSender;

import rpc.RpcChannel;

import app.graph.AppContextHolder;
import app.graph.LoggingBehavior;
import app.graph.NsfwClickListener;

// c selects the task to run; d and e are its arguments.
public final class g0_2 implements Runnable {
    /**
     * Selector; values 0 to 8 pick a case, and any other falls through to the t1_2 call after the
     * switch.
     */
    public final int c;
    public final Object d;
    public final Object e;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                DTBMetricsProcessor.b((DTBMetricsProcessor)this.d, (List)this.e);
                return;
            case 1:
                com.applovin.exoplayer2.m.n_2.a_2.e((com.applovin.exoplayer2.m.n_2.a_2)this.d, (e)this.e);
                return;
            case 2:
                String tree = (String)this.d;
                TreeIndexer indexer = (TreeIndexer)this.e;
                String tag = TreeIndexer.TAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tree, "$tree");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(indexer, "this$0");
                // A null t skips the comparison below, so the tree is then sent on every run.
                String t = u_2.q("MD5", tree);
                AccessToken accessTokenB = AccessToken.n.b();
                // Only upload the tree when its digest differs from the last one sent.
                if (t == null || !kotlin.jvm.internal.Intrinsics.areEqual(t, indexer.previousDigest)) {
                    AppContextHolder appContextHolder = AppContextHolder.INSTANCE;
                    String appId = AppContextHolder.getAppId();
                    GraphRequest.c_2 companion = GraphRequest.j_3;
                    // An app id of 123 gives the graph path 123/app_indexing.
                    String strFormat = String.format(Locale.US, "%s/app_indexing", Arrays.copyOf(new Object[]{appId}, 1));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(strFormat, "java.lang.String.format(locale, format, *args)");
                    GraphRequest qRequest = companion.i(accessTokenB, strFormat, null, null);
                    Bundle parameters = qRequest.d;
                    // Parameters the request already carries are kept and extended; a new bundle
                    // is made only when there are none.
                    if (parameters == null) {
                        parameters = new Bundle();
                    }
                    parameters.putString("tree", tree);
                    Context res = AppContextHolder.getContext();
                    String str2;
                    try {
                        str2 = res.getPackageManager().getPackageInfo(res.getPackageName(), 0).versionName;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str2, "{\n      val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)\n      packageInfo.versionName\n    }");
                    } catch (PackageManager.NameNotFoundException unused) {
                        // Missing package info sends an empty app_version instead of stopping the
                        // upload.
                        str2 = "";
                    }
                    parameters.putString("app_version", str2);
                    parameters.putString("platform", "android");
                    parameters.putString("request_type", "app_indexing");
                    // Both operands are the same literal, so the device session id is always
                    // added.
                    if (kotlin.jvm.internal.Intrinsics.areEqual("app_indexing", "app_indexing")) {
                        IndexingSession indexingSession = IndexingSession.INSTANCE;
                        parameters.putString("device_session_id", IndexingSession.getDeviceSessionId());
                    }
                    // Assigned back because the bundle may be the new one made above.
                    qRequest.d = parameters;
                    qRequest.k(IndexingCallback.INSTANCE);
                    NsfwClickListener qCA = qRequest.c();
                    try {
                        JSONObject jSONObject = qCA.jsonObject;
                        // A null JSON body means only the error is logged and previousDigest stays
                        // as it was, so the same tree is tried again on the next run.
                        if (jSONObject != null) {
                            if (kotlin.jvm.internal.Intrinsics.areEqual("true", jSONObject.optString("success"))) {
                                com.facebook.internal.n_2.e.b(LoggingBehavior.APP_EVENTS, TreeIndexer.TAG, "Successfully send UI component tree to server");
                                // Recorded only when success reads as the string "true", which
                                // optString also returns for a boolean true.
                                indexer.previousDigest = t;
                            }
                            // The server's flag updates the shared session-wide setting whether or
                            // not the upload succeeded.
                            if (jSONObject.has("is_app_indexing_enabled")) {
                                boolean z = jSONObject.getBoolean("is_app_indexing_enabled");
                                IndexingSession indexingSession2 = IndexingSession.INSTANCE;
                                IndexingSession.indexingEnabled.set(z);
                            }
                        } else {
                            String strN = kotlin.jvm.internal.Intrinsics.stringPlus("Error sending UI component tree to Facebook: ", qCA.error);
                            Log.e(TreeIndexer.TAG, strN);
                        }
                    } catch (JSONException e2) {
                        // getBoolean throws when the flag can't be read as a boolean; by then
                        // previousDigest may already have been updated.
                        Log.e(TreeIndexer.TAG, "Error decoding server response.", e2);
                    }
                }
                return;
            case 3:
                String applicationId = (String)this.d;
                d_2 event = (d_2)this.e;
                ChatOverviewAdapter chatOverviewAdapter = ChatOverviewAdapter.INSTANCE;
                // Both checks throw on null before any event is transformed.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(applicationId, "$applicationId");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "$event");
                // The event is converted to a list first and sent under the custom app events type
                // for the given application id.
                List list = EventTransformer.transform(event);
                RemoteEventSender.sendEvents(RemoteEventSender.EventType.CUSTOM_APP_EVENTS, applicationId, list);
                return;
            case 4:
                // This ExoPlayer takes the content timeline along with the states and keeps its own
                // private, so the states go with an empty one.
                ((ServerSideAdInsertionMediaSource)this.d).setAdPlaybackStates((ImmutableMap)this.e, com.google.android.exoplayer2.Timeline.EMPTY);
                return;
            case 5:
                ((VideoRendererEventListener.EventDispatcher)this.d).enabled((DecoderCounters)this.e);
                return;
            case 6:
                // Guava's thread-renaming wrapper is not public: the thread carries the supplied
                // name while the task runs, then gets its own back.
                Thread thread = Thread.currentThread();
                String oldName = thread.getName();
                // The supplier is asked for the name each time the task runs, not when the task is
                // built.
                thread.setName((String)((Supplier)this.d).get());
                try {
                    ((Runnable)this.e).run();
                } finally {
                    // Runs in finally, so the old name comes back even when the task throws.
                    thread.setName(oldName);
                }
                return;
            case 7:
                AndroidAppCheckTokenProvider.c((TokenProvider.TokenChangeListener)this.d, (AppCheckTokenResult)this.e);
                return;
            case 8:
                GrpcCallProvider.e((GrpcCallProvider)this.d, (RpcChannel)this.e);
                return;
            default:
        }
        t1_2.a((t1_2)this.d, (Context)this.e);
    }

    /**
     * first goes to d and second to e; a mismatched type throws ClassCastException only when run()
     * reaches the cast.
     */
    public g0_2(Object first, Object second, int type) {
        this.c = type;
        this.d = first;
        this.e = second;
    }
}
