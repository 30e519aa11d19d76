// Stand-in for Vungle's connection settings (Vungle SDK internals, not served here).
package connection;

public class ConnectionConfig {
}
