/*
 * Holds one static, raw-typed ConcurrentHashMap shared by all code in the process.
 */
package signature;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheRegistry {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
