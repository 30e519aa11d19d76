// Stand-in for Firebase Realtime Database (not served here): the one in-memory tree, its writes and its listeners.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class Repo {
    // The tree: nested HashMaps of String keys; leaves are String, Boolean, Long or Double. Empty maps are never kept.
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    // A listener on one query: its last delivered value (value listeners) or children (child listeners).
    static final class Registration {
        final Query query;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        Object lastValue;
        LinkedHashMap<String, Object> lastChildren = new LinkedHashMap<>();
        boolean delivered;

        Registration(Query query, ValueEventListener valueListener, ChildEventListener childListener) {
            this.query = query;
            this.valueListener = valueListener;
            this.childListener = childListener;
        }
    }

    // Callbacks arrive on the main looper, as on a phone.
    void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    synchronized Object get(Path path) {
        Object node = root;
        for (String k : path.parts) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(k);
        }
        return node;
    }

    // Writes a value (already in tree form, server values still unresolved) and tells the listeners it touches.
    void set(Path path, Object value) {
        synchronized (this) {
            Object resolved = resolveServerValues(value, get(path));
            root = put(root, path.parts, 0, resolved);
        }
        dispatch(path);
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> parts, int i, Object value) {
        if (i == parts.size()) {
            return value;
        }
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new HashMap<>();
        Object child = put(map.get(parts.get(i)), parts, i + 1, value);
        if (child == null) {
            map.remove(parts.get(i));
        } else {
            map.put(parts.get(i), child);
        }
        return map.isEmpty() ? null : map;
    }

    // Replaces {".sv": "timestamp"} and {".sv": {"increment": n}} with their values against what is stored.
    @SuppressWarnings("unchecked")
    private static Object resolveServerValues(Object value, Object current) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> map = (Map<String, Object>) value;
        Object sv = map.get(".sv");
        if (sv != null && map.size() == 1) {
            if ("timestamp".equals(sv)) {
                // The time comes from this device's clock; with Firebase the server writes its own
                // time when the write arrives.
                return System.currentTimeMillis();
            }
            if (sv instanceof Map && ((Map<?, ?>) sv).containsKey("increment")) {
                Number delta = (Number) ((Map<?, ?>) sv).get("increment");
                Number base = current instanceof Number ? (Number) current : 0L;
                if (base instanceof Long && delta instanceof Long) {
                    return base.longValue() + delta.longValue();
                }
                return Mapper.normalizeNumber(base.doubleValue() + delta.doubleValue());
            }
        }
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            Object cur = current instanceof Map ? ((Map<?, ?>) current).get(e.getKey()) : null;
            Object v = resolveServerValues(e.getValue(), cur);
            if (v != null) {
                out.put(e.getKey(), v);
            }
        }
        return out.isEmpty() ? null : out;
    }

    void addRegistration(Registration reg) {
        synchronized (this) {
            registrations.add(reg);
        }
        evaluate(reg);
    }

    void removeListener(Query query, Object listener) {
        synchronized (this) {
            for (int i = registrations.size() - 1; i >= 0; i--) {
                Registration r = registrations.get(i);
                if ((r.valueListener == listener || r.childListener == listener) && r.query.sameQuery(query)) {
                    registrations.remove(i);
                }
            }
        }
    }

    private synchronized boolean isRegistered(Registration reg) {
        return registrations.contains(reg);
    }

    private void dispatch(Path written) {
        List<Registration> touched = new ArrayList<>();
        synchronized (this) {
            for (Registration r : registrations) {
                if (r.query.path.related(written)) {
                    touched.add(r);
                }
            }
        }
        for (Registration r : touched) {
            evaluate(r);
        }
    }

    // Re-reads a registration's query and posts what changed since it was last told.
    private void evaluate(final Registration reg) {
        final LinkedHashMap<String, Object> children;
        final Object value;
        synchronized (this) {
            value = reg.query.evaluate(get(reg.query.path));
            children = value instanceof LinkedHashMap ? (LinkedHashMap<String, Object>) value : new LinkedHashMap<String, Object>();
            if (reg.valueListener != null) {
                if (reg.delivered && Objects.equals(reg.lastValue, value)) {
                    return;
                }
                reg.delivered = true;
                reg.lastValue = value;
            }
        }
        // No code here ever calls onCancelled on either kind of listener, while Firebase calls it
        // when a read is denied.
        if (reg.valueListener != null) {
            final DataSnapshot snapshot = new DataSnapshot(reg.query.ref(), value);
            post(new Runnable() {
                @Override
                public void run() {
                    if (isRegistered(reg)) {
                        reg.valueListener.onDataChange(snapshot);
                    }
                }
            });
            return;
        }
        final LinkedHashMap<String, Object> before;
        synchronized (this) {
            before = reg.lastChildren;
            reg.lastChildren = new LinkedHashMap<>(children);
        }
        final List<Runnable> events = new ArrayList<>();
        for (final Map.Entry<String, Object> e : before.entrySet()) {
            if (!children.containsKey(e.getKey())) {
                final DataSnapshot s = new DataSnapshot(reg.query.ref().child(e.getKey()), e.getValue());
                events.add(new Runnable() {
                    @Override
                    public void run() {
                        reg.childListener.onChildRemoved(s);
                    }
                });
            }
        }
        String previous = null;
        // Only added, changed and removed events are raised; this stub never calls onChildMoved,
        // which Firebase raises when a child's position in the query's order changes.
        for (Map.Entry<String, Object> e : children.entrySet()) {
            final String prev = previous;
            final DataSnapshot s = new DataSnapshot(reg.query.ref().child(e.getKey()), e.getValue());
            if (!before.containsKey(e.getKey())) {
                events.add(new Runnable() {
                    @Override
                    public void run() {
                        reg.childListener.onChildAdded(s, prev);
                    }
                });
            } else if (!Objects.equals(before.get(e.getKey()), e.getValue())) {
                events.add(new Runnable() {
                    @Override
                    public void run() {
                        reg.childListener.onChildChanged(s, prev);
                    }
                });
            }
            previous = e.getKey();
        }
        if (!events.isEmpty()) {
            post(new Runnable() {
                @Override
                public void run() {
                    for (Runnable event : events) {
                        if (isRegistered(reg)) {
                            event.run();
                        }
                    }
                }
            });
        }
    }
}
