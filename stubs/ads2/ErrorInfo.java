// Stand-in for Unity Ads' SCAR error description (Unity Ads internals, not served here).
package ads2;

public interface ErrorInfo {

    int getCode();

    String getDomain();

    String getDescription();
}
