// Stand-in for Unity Ads' SCAR provider configuration (Unity Ads internals, not served here).
package adcore;

public class AdConfiguration {
}
