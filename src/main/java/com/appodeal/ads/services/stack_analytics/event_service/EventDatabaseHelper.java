/*
 * Opens the "stack_analytics.sqlite" database at schema version 1, holding a single events table
 * with an integer id primary key and a blob column for serialized data. On any version change it
 * logs, drops the table and recreates it empty, so all stored events are discarded.
 */
package com.appodeal.ads.services.stack_analytics.event_service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

import com.appodeal.ads.services.stack_analytics.StackAnalyticsService;

public final class EventDatabaseHelper extends SQLiteOpenHelper {

    public EventDatabaseHelper(Context context) {
        // Passing a higher version here makes SQLiteOpenHelper call onUpgrade on the next open,
        // which discards every stored event.
        super(context, "stack_analytics.sqlite", null, 1);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // IF NOT EXISTS lets onUpgrade reuse this method after dropping the table, and INTEGER
        // PRIMARY KEY makes id the SQLite rowid, which is the value insert returns.
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS 'events' (id INTEGER PRIMARY KEY, data BLOB)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(database, "database");
        StackAnalyticsService.a_2.b("Event", "Store", "Upgrade not implemented, recreate database.");
        database.execSQL("DROP TABLE IF EXISTS 'events'");
        onCreate(database);
    }
}
