// Stand-in for Vungle's event database (Vungle SDK internals, not served here): events kept in memory.
package persistence;

import java.util.ArrayList;
import java.util.List;

public class EventDatabase {

    public final List<Object> events = new ArrayList<>();
}
