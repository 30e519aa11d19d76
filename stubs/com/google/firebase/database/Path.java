// Stand-in for Firebase Realtime Database (not served here): a slash-separated location in the tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class Path {
    static final Path ROOT = new Path(Collections.<String>emptyList());

    final List<String> parts;

    private Path(List<String> parts) {
        this.parts = parts;
    }

    Path child(String relative) {
        List<String> list = new ArrayList<>(parts);
        for (String s : relative.split("/")) {
            if (!s.isEmpty()) {
                list.add(s);
            }
        }
        return new Path(list);
    }

    Path parent() {
        return parts.isEmpty() ? null : new Path(parts.subList(0, parts.size() - 1));
    }

    String key() {
        return parts.isEmpty() ? null : parts.get(parts.size() - 1);
    }

    boolean isAncestorOrSelfOf(Path other) {
        return other.parts.size() >= parts.size() && other.parts.subList(0, parts.size()).equals(parts);
    }

    boolean related(Path other) {
        return isAncestorOrSelfOf(other) || other.isAncestorOrSelfOf(this);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Path && ((Path) o).parts.equals(parts);
    }

    @Override
    public int hashCode() {
        return parts.hashCode();
    }

    @Override
    public String toString() {
        return parts.isEmpty() ? "/" : "/" + String.join("/", parts);
    }

    static List<String> split(String s) {
        return Arrays.asList(s.split("/"));
    }
}
