/*
 * Receives the result of a group image upload as a Uri and runs the optional follow-up callback.
 * It writes the Uri's string form with setValue to the reference built from the "ChatGruppen"
 * node, the group id, "Infos" and "Bild".
 */
package app.groupchat;

import android.net.Uri;
import android.widget.ImageView;

import app.callbacks.SimpleCallback;
import app.callbacks.SimpleCallback2;
import app.imageloader.ActivityHelper;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;

public final class ImageUploadCallback extends SimpleCallback2 {

    public final String groupId;
    public final BaseActivity activity;
    public final ImageView imageView;
    public final SimpleCallback callback;

    public ImageUploadCallback(String groupId, BaseActivity activity, SimpleCallback callback){
        this.groupId = groupId;
        this.activity = activity;
        this.imageView = null;
        this.callback = callback;
    }

    @Override
    public void einfachesCallback(Object o) {
        //add image url to group database

        Uri uri = (Uri) o;

        android.support.v4.media.b_2.a(Home.getRootReference().child("ChatGruppen"), this.groupId, "Infos", "Bild").setValue(uri.toString());

        if(activity != null && imageView != null){
            String url = com.appodeal.ads.networking.a_2.d(uri.toString(), 3);
            ActivityHelper.runOnActivity(activity, new com.google.android.datatransport.runtime.scheduling.jobscheduling.g_2(url, imageView, 2));
        }

        // When callback is null, nothing runs after the write.
        if(callback != null){
            callback.einfachesCallback();
        }

    }
}
