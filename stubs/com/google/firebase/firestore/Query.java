// Stand-in for Cloud Firestore (not served here): the documents of a collection, ordered, filtered and limited.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String path;
    private final List<String> orderFields;
    private final List<Direction> orderDirections;
    private final List<Object[]> filters;
    private final DocumentSnapshot after;
    private final long limit;

    Query(FirebaseFirestore firestore, String path) {
        this(firestore, path, new ArrayList<String>(), new ArrayList<Direction>(), new ArrayList<Object[]>(), null, 0);
    }

    private Query(FirebaseFirestore firestore, String path, List<String> orderFields, List<Direction> orderDirections,
                  List<Object[]> filters, DocumentSnapshot after, long limit) {
        this.firestore = firestore;
        this.path = path;
        this.orderFields = orderFields;
        this.orderDirections = orderDirections;
        this.filters = filters;
        this.after = after;
        this.limit = limit;
    }

    public Query orderBy(String field, Direction direction) {
        List<String> fields = new ArrayList<>(orderFields);
        List<Direction> directions = new ArrayList<>(orderDirections);
        fields.add(field);
        directions.add(direction);
        return new Query(firestore, path, fields, directions, filters, after, limit);
    }

    public Query whereLessThan(String field, Object value) {
        List<Object[]> list = new ArrayList<>(filters);
        list.add(new Object[]{field, value});
        return new Query(firestore, path, orderFields, orderDirections, list, after, limit);
    }

    public Query startAfter(DocumentSnapshot document) {
        return new Query(firestore, path, orderFields, orderDirections, filters, document, limit);
    }

    /**
     * Zero or below means no limit here; the real one throws unless positive.
     */
    public Query limit(long limit) {
        return new Query(firestore, path, orderFields, orderDirections, filters, after, limit);
    }

    public Task<QuerySnapshot> get() {
        final QuerySnapshot result = run();
        final TaskCompletionSource<QuerySnapshot> source = new TaskCompletionSource<>();
        firestore.store.post(() -> source.setResult(result));
        return source.getTask();
    }

    // A document leaves out of the results when a filter's field is missing or not below the value, as a range
    // filter does; ordering on a field leaves out documents that lack it.
    private QuerySnapshot run() {
        List<QueryDocumentSnapshot> docs = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : firestore.store.list(path)) {
            boolean keep = true;
            for (Object[] f : filters) {
                Object v = e.getValue().get((String) f[0]);
                // A boolean passes against a number here; the real filter keeps same-type values
                // only.
                keep &= v != null && compareValues(v, f[1]) < 0;
            }
            for (String field : orderFields) {
                keep &= e.getValue().containsKey(field);
            }
            if (keep) {
                docs.add(new QueryDocumentSnapshot(new DocumentReference(firestore, e.getKey()), e.getValue()));
            }
        }
        Collections.sort(docs, this::compareDocs);
        List<QueryDocumentSnapshot> out = new ArrayList<>();
        for (QueryDocumentSnapshot d : docs) {
            if (after != null && compareDocs(d, after) <= 0) {
                continue;
            }
            if (limit > 0 && out.size() >= limit) {
                break;
            }
            out.add(d);
        }
        return new QuerySnapshot(out);
    }

    private int compareDocs(DocumentSnapshot a, DocumentSnapshot b) {
        for (int i = 0; i < orderFields.size(); i++) {
            int c = compareValues(a.get(orderFields.get(i)), b.get(orderFields.get(i)));
            if (c != 0) {
                return orderDirections.get(i) == Direction.DESCENDING ? -c : c;
            }
        }
        int c = a.getId().compareTo(b.getId());
        return !orderDirections.isEmpty() && orderDirections.get(orderDirections.size() - 1) == Direction.DESCENDING ? -c : c;
    }

    // null, booleans, numbers, strings, then the rest.
    private static int rank(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof String ? 3 : 4;
    }

    static int compareValues(Object a, Object b) {
        int c = Integer.compare(rank(a), rank(b));
        if (c != 0 || a == null) {
            return c;
        }
        if (a instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        if (a instanceof Number) {
            // NaN sorts after other numbers here, before them in the real SDK.
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }
}
