// Stand-in for Vungle's repository of stored SDK objects (Vungle SDK internals, not served here): kept in process.
package persistence;

import java.util.HashMap;
import java.util.Map;

public class DataStore {

    /** What a stored object is found by. */
    public interface Identifiable {
        String getId();
    }

    /** The answer to a load: the object, or null when nothing is stored under the id. */
    public static final class Loaded<T> {
        private final T value;

        Loaded(T value) {
            this.value = value;
        }

        public T get() {
            return value;
        }
    }

    private final Map<String, Object> objects = new HashMap<>();

    public synchronized <T> Loaded<T> load(String id, Class<T> type) {
        Object stored = objects.get(type.getName() + "/" + id);
        return new Loaded<>(type.isInstance(stored) ? type.cast(stored) : null);
    }

    public synchronized void save(Identifiable object) throws DatabaseHelper.StoreException {
        if (object == null || object.getId() == null) {
            throw new DatabaseHelper.StoreException("object has no id");
        }
        objects.put(object.getClass().getName() + "/" + object.getId(), object);
    }
}
