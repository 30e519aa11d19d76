/*
 * Handles the response to a request that uploads reports. Each report in the list is marked
 * uploaded only when the response has no error and its JSON body has "success" set to true.
 */
package app.reports;

import kotlin.jvm.internal.Intrinsics;

import app.graph.NsfwClickListener;
import com.facebook.GraphRequest;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportSubmitCallback implements GraphRequest.b_2 {
    public final List reports;

    public ReportSubmitCallback(List list) {
        this.reports = list;
    }

    @Override // com.facebook.GraphRequest.b_2
    public final void b(NsfwClickListener response) {
        Iterable validReports = this.reports;
        // Fails if the report list is null.
        Intrinsics.checkNotNullParameter(validReports, "$validReports");
        try {
            if (response.error == null) {
                JSONObject body = response.jsonObject;
                // A null body yields null, which is not TRUE, so nothing is marked. getBoolean
                // throws JSONException when "success" is absent or not a boolean; the catch
                // swallows it, so no report is marked.
                if (Intrinsics.areEqual(body == null ? null : Boolean.valueOf(body.getBoolean("success")), Boolean.TRUE)) {
                    Iterator iterator = validReports.iterator();
                    while (iterator.hasNext()) {
                        ((Report) iterator.next()).markUploaded();
                    }
                }
            }
        } catch (JSONException ignored) {
        }
    }
}
