/*
 * Handles the response to a report upload request. When the response has no error and its JSON
 * body has success set to true, every report in validReports is marked uploaded. An error, a
 * missing body, a false flag, or a body without a boolean success field leaves all reports
 * unmarked.
 */
package app.reports2;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.GraphRequest;

import java.util.Iterator;
import java.util.List;

import app.graph.NsfwClickListener;
import app.reports.Report;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportUploadCallback implements GraphRequest.b_2 {
    public final List validReports;

    public ReportUploadCallback(List list) {
        this.validReports = list;
    }

    @Override // com.facebook.GraphRequest.b_2
    public final void b(NsfwClickListener nsfwClickListener) {
        List list = this.validReports;
        Intrinsics.checkNotNullParameter(list, "$validReports");
        try {
            if (nsfwClickListener.error == null) {
                JSONObject jSONObject = nsfwClickListener.jsonObject;
                // A null body maps to null, which never equals TRUE. getBoolean throws
                // JSONException when success is missing or not a boolean, and that exception is
                // caught below.
                if (Intrinsics.areEqual(jSONObject == null ? null : Boolean.valueOf(jSONObject.getBoolean("success")), Boolean.TRUE)) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((Report) it.next()).markUploaded();
                    }
                }
            }
        } catch (JSONException unused) {
        }
    }
}
