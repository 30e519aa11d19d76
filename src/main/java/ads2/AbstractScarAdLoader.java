/*
 * Abstract base for ScarAdLoader implementations that holds the shared loader config, error
 * handler, ad adapter and a concurrent map of loaded ads.
 */
package ads2;

import java.util.concurrent.ConcurrentHashMap;

import scarads.AdAdapter;
import scarloader.LoaderConfig;

public abstract class AbstractScarAdLoader implements ScarAdLoader {
    public LoaderConfig loaderConfig;
    public ErrorHandler errorHandler;

    public AdAdapter adFactory;

    public AbstractScarAdLoader(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    public ConcurrentHashMap loadedAds = new ConcurrentHashMap<>();
}
