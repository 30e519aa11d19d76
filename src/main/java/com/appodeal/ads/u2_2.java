package com.appodeal.ads;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.callbacks.SimpleCallback;

/**
 * Shared state of the app kept under this name: the chat name cache with its arrival counter,
 * the recent post texts and times for the spam check, and the day key of the statistics.
 */
public final class u2_2 {

    // Recent post captions, oldest first (PostActivity keeps at most 50).
    public static ArrayList<String> e;
    // The send times of the captions in e, same order.
    public static ArrayList<Long> f;
    // Chat or user id to its display name; "" when it could not be found.
    public static HashMap<String, String> g = new HashMap<>();
    // How many names the current search waits for.
    public static int h;
    // How many of them have arrived.
    public static int i;

    private u2_2() {
    }

    // A segment rule operator's code: its place in the operator list, from 1.
    public static int a(Enum<?> operator) {
        // The first constant gives 1, not 0. Reordering or inserting constants in the enum changes
        // the codes.
        return operator.ordinal() + 1;
    }

    // The statistics node of today, in the app's day format.
    public static String d() {
        // A new formatter each call, as SimpleDateFormat is not thread-safe. Locale.US keeps ASCII
        // digits, and the day follows the device's time zone.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    // One name arrived; once all h have, the waiting search runs.
    public static void e(SimpleCallback callback) {
        boolean complete;
        // Increment and compare happen under one lock, so of concurrent arrivals only the one that
        // makes i equal h sees completion. Later arrivals pass h and never fire again.
        synchronized (u2_2.class) {
            i++;
            complete = i == h;
        }
        // The callback runs outside the lock. Neither counter is reset here.
        if (complete && callback != null) {
            callback.einfachesCallback();
        }
    }
}
