/*
 * Click handler that starts the NewEmail activity from the stored context, then runs the optional
 * callback so the caller can react after the launch.
 */
package app.follow;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evrovan.media.odomamedia.settings.NewEmail;

import app.callbacks.SimpleCallback;

public final class OpenNewEmailListener implements View.OnClickListener {
    public final Context context;
    public final SimpleCallback callback;

    public OpenNewEmailListener(Context context, SimpleCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(context, NewEmail.class);
        context.startActivity(i);
        // A null callback is skipped.
        if(callback != null) {
            callback.einfachesCallback();
        }
    }
}
