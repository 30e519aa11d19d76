/*
 * Looks up candidate usernames built from "user" and a number, tries again when a name is taken,
 * and hands back the first free one through a callback. After MAX_TRY_COUNT taken or failed tries
 * it hands back auth_uid instead. The public generate starts at try 0, and each try asks
 * checkExistsAlready, whose callbacks either re-enter generate with tryCount + 1 or deliver the
 * candidate. Results arrive asynchronously from listeners, so callers must wait for the callback.
 */
package com.evrovan.media.odomamedia.ui.registration;

import android.support.v4.media.session.d_2;

import androidx.annotation.NonNull;

import com.appodeal.ads.networking.a_2;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.callbacks.SimpleCallback;
import app.callbacks.SimpleCallback2;

public class GenerateUsernameUsus {

    public static final int MAX_RANDOM_RANGE = 99999999;
    public static final int MAX_TRY_COUNT = 5; // so many tries

    /**
     * The key is lower-cased and its dots are replaced with @ before the lookup. A cancelled read
     * counts as taken, so an error leads to another try rather than handing out an unchecked name.
     */
    private static void checkExistsAlready(String username, SimpleCallback callbackExists, SimpleCallback callbackDoesntExist) {
        d_2.a("UsernameList", username.toString().toLowerCase().replace(".", "@")).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if(dataSnapshot.exists()) {
                    callbackExists.einfachesCallback();
                } else {
                    callbackDoesntExist.einfachesCallback();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                callbackExists.einfachesCallback();
            }
        });
    }

    public static void generate(String auth_uid, SimpleCallback2<String> callbackSuccess) {
        generate(auth_uid, callbackSuccess, 0);
    }

    /**
     * With MAX_TRY_COUNT at 5, the calls with tryCount 0 through 4 each check one candidate. If
     * all five are taken, the call with tryCount 5 returns auth_uid.
     */
    private static void generate(String auth_uid, SimpleCallback2<String> callbackReturn, int tryCount) {

        // already tried MANY times, stop it
        if(tryCount>=MAX_TRY_COUNT) {
            callbackReturn.einfachesCallback(auth_uid);
            return;
        }

        // get combination
        int tryInt = a_2.f(1, MAX_RANDOM_RANGE);
        // Only this candidate is checked, and it is the exact string delivered on success.
        String tryUsername = android.support.v4.media.a_2.c("user", tryInt);
        // check combination
        checkExistsAlready(tryUsername,
                // this means, it exists: try again!
                new SimpleCallback() { @Override
                public void einfachesCallback() { generate(auth_uid, callbackReturn, tryCount + 1); }
                },
                // this means, it doesnt exist: save and leave it!
                new SimpleCallback() { @Override
                public void einfachesCallback() { callbackReturn.einfachesCallback(tryUsername); }
                }
        );
    }
}
