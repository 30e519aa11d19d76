/*
 * Fills the shared name cache u2_2.g for one id and then calls u2_2.e with callback. If the id has
 * a direct value, that value becomes the name. Otherwise the id is treated as a "ChatUebersicht"
 * entry, and the username of the participant other than the current user is fetched. Every branch,
 * including each cancellation and each missing node, ends with one cache put and one u2_2.e call.
 * A failure stores "", which ChatFilterTask then skips.
 */
package app.chat4;

import androidx.annotation.NonNull;

import com.appodeal.ads.u2_2;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;

import app.callbacks.SimpleCallback;

/**
 * Resolves a display name from Firebase for the given id and stores it in the name cache.
 */
public final class UserNameListener implements ValueEventListener {

    public final String userId;
    public final SimpleCallback callback;

    public UserNameListener(String userId, SimpleCallback callback) {
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        if (snapshot.exists()) {
            // Uses toString on the raw value, so a non-string value is cached in its string form.
            String name = snapshot.getValue().toString();
            u2_2.g.put(userId, name);
            u2_2.e(callback);
        } else {
            // No direct name — treat the id as a chat and resolve the other participant's username
            final String currentUserId = Home.getCurrentUserId();
            // userID1 is read first; if it is the current user, the other participant must be
            // userID2. Example: for a chat with userID1 equal to the current user and userID2
            // "u2", the cached name for this chat id becomes u2's username.
            Home.getRootReference().child("ChatUebersicht").child(userId).child("userID1")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot2) {
                        if (snapshot2.exists()) {
                            String userID1 = snapshot2.getValue().toString();
                            // userID1 belongs to someone else, so that participant's username
                            // becomes the cached name for this chat id.
                            if (!userID1.equals(currentUserId)) {
                                android.support.v4.media.b_2.b("Users", userID1, "username")
                                    .addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot snapshot3) {
                                            // A missing username caches "" and calls back, like
                                            // the other failure paths.
                                            if (snapshot3.exists()) {
                                                String name = snapshot3.getValue().toString();
                                                u2_2.g.put(userId, name);
                                                u2_2.e(callback);
                                            } else {
                                                u2_2.g.put(userId, "");
                                                u2_2.e(callback);
                                            }
                                        }
                                        @Override public void onCancelled(@NonNull DatabaseError error) {
                                            u2_2.g.put(userId, "");
                                            u2_2.e(callback);
                                        }
                                    });
                            } else {
                                // userID1 is the current user, so userID2 is read instead.
                                Home.getRootReference().child("ChatUebersicht").child(userId).child("userID2")
                                    .addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot snapshot4) {
                                            if (snapshot4.exists()) {
                                                String userID2 = snapshot4.getValue().toString();
                                                android.support.v4.media.b_2.b("Users", userID2, "username")
                                                    .addListenerForSingleValueEvent(new ValueEventListener() {
                                                        @Override
                                                        public void onDataChange(@NonNull DataSnapshot snapshot5) {
                                                            if (snapshot5.exists()) {
                                                                String name = snapshot5.getValue().toString();
                                                                u2_2.g.put(userId, name);
                                                                u2_2.e(callback);
                                                            } else {
                                                                u2_2.g.put(userId, "");
                                                                u2_2.e(callback);
                                                            }
                                                        }
                                                        @Override public void onCancelled(@NonNull DatabaseError error) {
                                                            u2_2.g.put(userId, "");
                                                            u2_2.e(callback);
                                                        }
                                                    });
                                            } else {
                                                // A chat without a userID2 node caches "".
                                                u2_2.g.put(userId, "");
                                                u2_2.e(callback);
                                            }
                                        }
                                        @Override public void onCancelled(@NonNull DatabaseError error) {
                                            u2_2.g.put(userId, "");
                                            u2_2.e(callback);
                                        }
                                    });
                            }
                        } else {
                            // No userID1 node either, so the id is neither a direct name nor a
                            // chat; it is cached as "".
                            u2_2.g.put(userId, "");
                            u2_2.e(callback);
                        }
                    }
                    @Override public void onCancelled(@NonNull DatabaseError error) {
                        u2_2.g.put(userId, "");
                        u2_2.e(callback);
                    }
                });
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
        // Top-level cancellation still caches "" and calls back, so callers waiting on u2_2.e are
        // not left pending.
        u2_2.g.put(userId, "");
        u2_2.e(callback);
    }
}
