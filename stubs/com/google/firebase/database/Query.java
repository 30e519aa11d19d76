// Stand-in for Firebase Realtime Database (not served here): a location with ordering, range and limit, read in-process.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    static final int BY_KEY = 0;
    static final int BY_VALUE = 1;

    final Repo repo;
    final Path path;
    final int orderBy;
    final boolean hasStart;
    final Object startValue;
    final int limitFirst;

    Query(Repo repo, Path path) {
        this(repo, path, BY_KEY, false, null, 0);
    }

    private Query(Repo repo, Path path, int orderBy, boolean hasStart, Object startValue,
                  int limitFirst) {
        this.repo = repo;
        this.path = path;
        this.orderBy = orderBy;
        this.hasStart = hasStart;
        this.startValue = startValue;
        this.limitFirst = limitFirst;
    }

    DatabaseReference ref() {
        return new DatabaseReference(repo, path);
    }

    /**
     * A second orderBy call replaces the first here, while Firebase throws
     * IllegalArgumentException when orderBy calls are combined.
     */
    public Query orderByKey() {
        return new Query(repo, path, BY_KEY, hasStart, startValue, limitFirst);
    }

    public Query orderByValue() {
        return new Query(repo, path, BY_VALUE, hasStart, startValue, limitFirst);
    }

    /**
     * Calling startAt again replaces the earlier start here, while Firebase throws
     * IllegalArgumentException when startAt is called more than once.
     */
    public Query startAt(String value) {
        return new Query(repo, path, orderBy, true, value, limitFirst);
    }

    /**
     * A limit of zero or below means no limit here, while Firebase's limitToFirst throws
     * IllegalArgumentException for a limit that is not positive.
     */
    public Query limitToFirst(int limit) {
        return new Query(repo, path, orderBy, hasStart, startValue, limit);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        repo.addRegistration(new Repo.Registration(this, listener, null));
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        repo.addRegistration(new Repo.Registration(this, null, listener));
        return listener;
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final DataSnapshot snapshot = new DataSnapshot(ref(), evaluate(repo.get(path)));
        repo.post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    public void removeEventListener(ValueEventListener listener) {
        repo.removeListener(this, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        repo.removeListener(this, listener);
    }

    boolean sameQuery(Query q) {
        return path.equals(q.path) && orderBy == q.orderBy && hasStart == q.hasStart && Objects.equals(startValue, q.startValue)
                && limitFirst == q.limitFirst;
    }

    boolean isDefault() {
        return orderBy == BY_KEY && !hasStart && limitFirst == 0;
    }

    // The value this query sees at its location: a deep copy whose maps iterate in the query's order, filtered
    // and limited; a leaf stays a leaf.
    Object evaluate(Object node) {
        if (!(node instanceof Map)) {
            return isDefault() || node == null ? node : null;
        }
        List<Map.Entry<String, Object>> entries = new ArrayList<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            entries.add(new java.util.AbstractMap.SimpleEntry<>((String) e.getKey(), DataSnapshot.ordered(e.getValue())));
        }
        final Comparator<Map.Entry<String, Object>> order = new Comparator<Map.Entry<String, Object>>() {
            @Override
            public int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
                if (orderBy != BY_KEY) {
                    int c = compareValues(a.getValue(), b.getValue());
                    if (c != 0) {
                        return c;
                    }
                }
                return compareKeys(a.getKey(), b.getKey());
            }
        };
        Collections.sort(entries, order);
        LinkedHashMap<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : entries) {
            if (hasStart) {
                int c = orderBy == BY_KEY ? compareKeys(e.getKey(), String.valueOf(startValue))
                        : compareValues(e.getValue(), startValue);
                if (c < 0) {
                    continue;
                }
            }
            if (limitFirst > 0 && out.size() >= limitFirst) {
                break;
            }
            out.put(e.getKey(), e.getValue());
        }
        return out.isEmpty() ? null : out;
    }

    // Keys that read as 32-bit integers come first in numeric order, then the rest as strings.
    static int compareKeys(String a, String b) {
        Integer ia = intKey(a);
        Integer ib = intKey(b);
        if (ia != null && ib != null) {
            return ia.compareTo(ib);
        }
        if (ia != null) {
            return -1;
        }
        if (ib != null) {
            return 1;
        }
        return a.compareTo(b);
    }

    static Integer intKey(String s) {
        if (!s.matches("-?(0|[1-9][0-9]{0,9})")) {
            return null;
        }
        long l = Long.parseLong(s);
        return l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE ? (int) l : null;
    }

    // null, false, true, numbers, strings, then objects.
    private static int rank(Object v) {
        if (v == null) {
            return 0;
        }
        if (v instanceof Boolean) {
            return (Boolean) v ? 2 : 1;
        }
        if (v instanceof Number) {
            return 3;
        }
        if (v instanceof String) {
            return 4;
        }
        return 5;
    }

    static int compareValues(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        if (ra == 3) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (ra == 4) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }
}
