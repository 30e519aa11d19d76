/*
 * Adds a new photo to the current user's recent-posts list in Firestore after a document read
 * completes. On a successful read it takes the stored list, puts the new photo id and timestamp at
 * the front, caps the length and writes the list back under "Posts". The write has
 * RecentPostsWriteListener attached, and a failed read writes nothing.
 */
package app.post.upload;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.evrovan.media.odomamedia.home.Home;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.callbacks.Pair2;
import app.models.Photo;

public final class RecentPostsUpdateListener implements OnCompleteListener<DocumentSnapshot> {
    public final Photo photo;
    public final long timestamp;
    public RecentPostsUpdateListener(Photo photo, long timestamp) {
        this.photo = photo;
        this.timestamp = timestamp;
    }
    @Override
    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
        if (task.isSuccessful()) {
            DocumentSnapshot document = task.getResult();
            List<Pair2<String, Long>> postsList;
            if (document.exists()) {
                HashMap<String, Object> data = (HashMap<String, Object>) document.getData();
                // The list is read from the key "Posts", then from a key named after the current
                // user id, then a new empty list is used if neither holds one. Either way it is
                // written back under "Posts".
                postsList = (List<Pair2<String, Long>>) data.get("Posts");
                if (postsList == null) postsList = (List<Pair2<String, Long>>) data.get(Home.getCurrentUserId());
                if (postsList == null) postsList = new ArrayList<>();
                // With 200 or more entries, the one at index 199 is dropped before the insert, so
                // a list of exactly 200 stays at 200.
                if (postsList.size() >= 200) postsList.remove(199);
                Pair2<String, Long> newPost = new Pair2<>(photo.getPhotoID(), timestamp);
                // Inserting at index 0 keeps the newest post first.
                postsList.add(0, newPost);
            } else {
                postsList = new ArrayList<>();
                postsList.add(new Pair2<>(photo.getPhotoID(), timestamp));
            }
            HashMap<String, Object> updatedData = new HashMap<>();
            updatedData.put("Posts", postsList);
            // set without merge options replaces the whole document, so only the "Posts" field
            // remains afterwards.
            Home.getFirestoreCollection().document("RecentPosts")
                .collection("Users")
                .document(Home.getCurrentUserId())
                .set(updatedData)
                .addOnCompleteListener(new RecentPostsWriteListener());
        } else {
            Objects.toString(task.getException());
        }
    }
}
