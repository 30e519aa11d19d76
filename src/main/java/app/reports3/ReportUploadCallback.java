/*
 * Handles the response to an upload of error reports by deleting the file of every report in the
 * list. This happens only when the response has no error and its JSON body has success set to
 * true.
 */
package app.reports3;

import app.runtime.Checks;

import com.facebook.GraphRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.graph.NsfwClickListener;
import app.callbacks.FileUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportUploadCallback implements GraphRequest.b_2 {
    public final ArrayList reports;

    @Override
    public final void b(NsfwClickListener response) {
        Iterable $validReports = this.reports;
        Checks.checkParameterNotNull($validReports, "$validReports");
        try {
            if (response.error == null) {
                JSONObject jsonObject = response.jsonObject;
                // A body without a success key makes getBoolean throw JSONException, which is
                // swallowed below, so every file is kept. A null body gives null, which is not
                // equal to true.
                if (Checks.areEqual(jsonObject == null ? null : jsonObject.getBoolean("success"), true)) {
                    Iterator objs = $validReports.iterator();

                    while (objs.hasNext()) {
                        File file = ((ErrorReport) objs.next()).file;
                        FileUtils.deleteRecursively(file);
                    }
                }
            }
        } catch (JSONException e) {
        }
        return;
    }

    public ReportUploadCallback(ArrayList reports) {
        super();
        this.reports = reports;
    }
}
