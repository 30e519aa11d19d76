/*
 * Base for SCAR ad adapters. load() turns the stored query data and config into an AdRequest and
 * hands it to the subclass's sendRequest. Without query data, load() reports a query-not-found
 * error through errorHandler and never reaches sendRequest or the callback.
 */
package ads.scar;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;

import ads2.ErrorHandler;
import ads2.GmaError;
import adcommon.AdAdapter;
import adcommon.AdConfig;
import adcommon.AdLoadCallback;
import adquery.AdData;

public abstract class BaseScarAdapter implements AdAdapter {
  public Context context;
  public AdConfig config;
  public AdData adData;
  public ErrorHandler errorHandler;

  public BaseScarAdapter(Context context, AdConfig config, AdData adData, ErrorHandler errorHandler) {
    this.context = context;
    this.config = config;
    this.adData = adData;
    this.errorHandler = errorHandler;
  }

  @Override
  public final void load(AdLoadCallback callback) {
    if (adData != null) {
      // AdInfo pairs adData.queryInfo with config.adString. The request carries it so the load is
      // tied to that query.
      AdInfo adInfo = new AdInfo(adData.queryInfo, config.adString);
      AdRequest request = new AdRequest.Builder().setAdInfo(adInfo).build();

      sendRequest(callback, request);
    } else {
      // The callback is not notified in this branch. The failure reaches only errorHandler.
      errorHandler.handleError(GmaError.createQueryNotFoundError(config));
    }
  }

  public abstract void sendRequest(AdLoadCallback callback, AdRequest request);
}
