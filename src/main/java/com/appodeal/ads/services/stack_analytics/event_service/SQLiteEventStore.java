/*
 * Stores analytics event payloads as Java-serialized attribute maps in a SQLite table. The
 * constructor launches a coroutine that opens the database and does not wait for it, so the store
 * starts closed. While closed, inserts only log, reads return empty results and
 * AddEventContinuation parks payloads in pending. flushPending later writes those queued payloads
 * out under the store's lock. Every public operation first checks isDatabaseOpen, because database
 * stays null until the opening coroutine has run.
 */
package com.appodeal.ads.services.stack_analytics.event_service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import b8.p_2;

import kotlin.jvm.internal.Intrinsics;

import com.appodeal.ads.services.stack_analytics.StackAnalyticsService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import p7.k_2;
import p7.r_2;

import ua.d0_2;
import ua.e0_2;
import ua.p0_2;

public final class SQLiteEventStore {

    /**
     * Assigned inside the open coroutine, so it is also null until that coroutine runs.
     */
    public EventDatabaseHelper helper;
    /**
     * Null until the open coroutine assigns it, and it stays null if no writable database was
     * obtained.
     */
    public SQLiteDatabase database;

    /**
     * Query projection: getRequestEvents reads index 0 as the id and index 1 as the blob, so
     * reordering these breaks that method.
     */
    public final String[] columns;
    /**
     * Payloads that arrived while the database was closed; both appending and draining happen
     * while holding this store's monitor.
     */
    public final ArrayList pending;

    public SQLiteEventStore(Context context) {
        pending = new ArrayList<>();
        columns = new String[]{"id", "data"};
        Intrinsics.checkNotNullParameter(context, "context");
        d0_2 scope = e0_2.a(p0_2.b);
        @v7.e(c = "com.appodeal.ads.services.stack_analytics.event_service.SQLiteEventStore$1", f = "SQLiteEventStore.kt", l = {}, m = "invokeSuspend")
        final class OpenDatabaseContinuation extends v7.i_2 implements p_2 {

            OpenDatabaseContinuation(t7.d_2<? super OpenDatabaseContinuation> continuation) {
                super(2, (t7.d_2) continuation);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                k_2.b(obj);
                helper = new EventDatabaseHelper(context);
                SQLiteEventStore store = SQLiteEventStore.this;
                // Leaves an already open database in place instead of replacing it.
                if (!store.isDatabaseOpen()) {
                    SQLiteDatabase openedDatabase;
                    EventDatabaseHelper eventDatabaseHelper = store.helper;
                    SQLiteDatabase writableDatabase = eventDatabaseHelper == null ? null : eventDatabaseHelper.getWritableDatabase();
                    if(writableDatabase != null){
                        // Write-ahead logging lets reads proceed while a write is in progress.
                        writableDatabase.enableWriteAheadLogging();
                        openedDatabase = writableDatabase;
                        StackAnalyticsService.a_2.b("Event", "SQLiteEventStore", Intrinsics.stringPlus("create - database: ", writableDatabase.getPath()));
                    }else{
                        openedDatabase = null;
                    }
                    store.database = openedDatabase;
                }
                return r_2.a;
            }

            @Override
            public final t7.d_2<r_2> create(Object obj, t7.d_2<?> continuation) {
                return (t7.d_2<r_2>) (t7.d_2) new OpenDatabaseContinuation((t7.d_2) continuation);
            }

            @Override
            public final Object invoke(Object obj, Object continuation) {
                return ((OpenDatabaseContinuation) (Object) create((d0_2) obj, (t7.d_2<?>) continuation)).invokeSuspend(r_2.a);
            }
        }
        // Fire-and-forget launch: the constructor returns before database is set, which is why
        // every method re-checks isDatabaseOpen.
        ua.d_2.d(scope, null, new OpenDatabaseContinuation(null), 3);
    }

    public final void insertEvent(PayloadProvider payload) {
        // Logged unchanged when the database is closed; SQLiteDatabase.insert also returns -1 on
        // failure, so a -1 in the log covers both cases.
        long id = -1;
        if (isDatabaseOpen()) {
            byte[] data;
            OutputStream stream = null;
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                stream = bytes;
                ObjectOutputStream objectStream = new ObjectOutputStream(stream);
                stream = objectStream;
                // Only the attribute map is serialized, so every key and value in it must be
                // Serializable, or writeObject throws and the catch path below takes over.
                objectStream.writeObject(payload.getAttributes());
                data = bytes.toByteArray();
                if (data == null) {
                    data = new byte[0];
                }
                a3.b_2.b(objectStream);
            } catch (Throwable e) {
                try {
                    StackAnalyticsService.a_2.c(e);
                } finally {
                    a3.b_2.b(stream);
                }
                // After a serialization failure the row is still inserted, but with an empty blob;
                // getRequestEvents later returns it with an empty attribute map.
                data = new byte[0];
            }
            ContentValues values = new ContentValues(1);
            values.put("data", data);
            SQLiteDatabase db = database;
            if (db != null) {
                id = db.insert("events", null, values);
            }
        }
        StackAnalyticsService.a_2.b("Event", "SQLiteEventStore", Intrinsics.stringPlus("insert - id: ", id));
    }

    public final void flushPending() {
        if (isDatabaseOpen() && pending.size()>0) {
            // The loop and the clear run under the same monitor AddEventContinuation holds when
            // appending, so nothing can be added after the last insert and then wiped by clear.
            synchronized (this) {
                for (Object payload : pending) {
                    insertEvent((PayloadProvider) payload);
                }
                pending.clear();
            }
        }
    }

    /** Up to limit stored events, oldest first; none while the database is closed. */
    public final List<RequestEvent> getRequestEvents(long limit) {
        List<RequestEvent> events = new ArrayList<>();
        if (!isDatabaseOpen()) {
            return events;
        }
        // Ordering by the integer id returns rows in insertion order, and limit is passed as the
        // text of the query's LIMIT clause. Try-with-resources closes the cursor even if the loop
        // throws.
        try (Cursor cursor = database.query("events", columns, null, null, null, null, "id", String.valueOf(limit))) {
            while (cursor.moveToNext()) {
                Map<String, ?> attributes = new HashMap<>();
                // Any read or cast failure, not only empty data, leaves the fresh empty map in
                // place, so a corrupt row still yields an event with an empty attribute map.
                try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(cursor.getBlob(1)))) {
                    attributes = (Map<String, ?>) in.readObject();
                } catch (Exception e) {
                    // A row written with empty data is sent with no attributes.
                }
                // Column 0 is the id, matching the order of the columns array.
                events.add(new RequestEvent(cursor.getLong(0), new EventPayload(attributes)));
            }
        }
        return events;
    }

    /** Deletes the events with these ids, once they have been reported. */
    public final void remove(List<Long> ids) {
        if (!isDatabaseOpen()) {
            return;
        }
        for (Long id : ids) {
            // One delete per id, each using a bound argument; ids that are not present delete
            // nothing, and an empty list performs no deletes.
            database.delete("events", "id = ?", new String[]{String.valueOf(id)});
        }
    }

    /** How many events are stored. */
    public final long getSize() {
        // Counts all rows in events, which is 0 while the database is closed.
        return isDatabaseOpen() ? DatabaseUtils.queryNumEntries(database, "events") : 0;
    }

    public final boolean isDatabaseOpen() {
        SQLiteDatabase db = database;
        // Both checks are needed: database is null until the opening coroutine runs and may be
        // closed afterwards.
        return db != null && db.isOpen();
    }
}
