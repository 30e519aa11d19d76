// Stand-in for Firebase Realtime Database (not served here): a location in the in-process tree, for reads and writes.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;

public class DatabaseReference extends Query {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastPushTime;
    private static final int[] lastRandom = new int[12];

    DatabaseReference(Repo repo, Path path) {
        super(repo, path);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(repo, path.child(pathString));
    }

    public String getKey() {
        return path.key();
    }

    public DatabaseReference getParent() {
        Path parent = path.parent();
        return parent == null ? null : new DatabaseReference(repo, parent);
    }

    public DatabaseReference getRoot() {
        return new DatabaseReference(repo, Path.ROOT);
    }

    // A child with a unique key: 8 characters of the time, then 12 random ones that count up within one
    // millisecond, so keys sort in the order they were made.
    public DatabaseReference push() {
        return child(nextPushId());
    }

    static synchronized String nextPushId() {
        long now = System.currentTimeMillis();
        boolean sameTime = now <= lastPushTime;
        if (sameTime) {
            now = lastPushTime;
            int i = 11;
            while (i >= 0 && lastRandom[i] == 63) {
                lastRandom[i] = 0;
                i--;
            }
            if (i >= 0) {
                lastRandom[i]++;
            }
        } else {
            for (int i = 0; i < 12; i++) {
                lastRandom[i] = RANDOM.nextInt(64);
            }
        }
        lastPushTime = now;
        char[] id = new char[20];
        long t = now;
        for (int i = 7; i >= 0; i--) {
            id[i] = PUSH_CHARS.charAt((int) (t % 64));
            t /= 64;
        }
        for (int i = 0; i < 12; i++) {
            id[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        }
        return new String(id);
    }

    public Task<Void> setValue(Object value) {
        return write(Mapper.toTree(value));
    }

    public Task<Void> removeValue() {
        return write(null);
    }

    private Task<Void> write(Object tree) {
        repo.set(path, tree);
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        repo.post(new Runnable() {
            @Override
            public void run() {
                source.setResult(null);
            }
        });
        return source.getTask();
    }

    public OnDisconnect onDisconnect() {
        return new OnDisconnect();
    }

    @Override
    public boolean equals(Object o) {
        // Equality here rests on the path alone, so equal paths in different trees match; Firebase
        // compares the full location URLs.
        return o instanceof DatabaseReference && ((DatabaseReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    // The location as a URL of the in-process database.
    @Override
    public String toString() {
        // Firebase gives the database's https URL here; no such URL exists for the in-process
        // tree.
        return "local://database" + path;
    }
}
