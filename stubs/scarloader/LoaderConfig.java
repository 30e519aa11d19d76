// Stand-in for Unity Ads' SCAR loader settings (Unity Ads internals, not served here).
package scarloader;

public class LoaderConfig {
}
