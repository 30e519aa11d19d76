/*
 * Click handler that opens the Rechtlich activity from Home. The intent carries the boolean extra
 * hideExtraStuff set to true, which the opened screen can read. Home stays underneath in the back
 * stack.
 */
package app.home.listeners;

import android.content.Intent;
import android.view.View;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.legal.Rechtlich;

public final class RechtlichClickListener implements View.OnClickListener {
    public final Home home;

    public RechtlichClickListener(Home home) {
        this.home = home;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Home home = this.home;
        Intent intent = new Intent(home, Rechtlich.class);
        intent.putExtra("hideExtraStuff", true);
        home.startActivity(intent);
    }
}
