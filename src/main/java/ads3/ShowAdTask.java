/*
 * Runnable that keeps a controller, a config and a parameter map from construction and, when run,
 * looks up an Interstitial entry keyed by the config's b field on the controller's e_3 member.
 * Only a non-null result is passed on with the stored params, along with the controller itself
 * cast to another interface it implements.
 */
package ads3;

import com.ironsource.sdk.g.c_2;
import com.ironsource.sdk.g.d_2;

import java.util.Map;

public final class ShowAdTask implements Runnable {
    public com.ironsource.sdk.b_2 config;
    public com.ironsource.sdk.d.b_2 controller;
    public Map params;

    public ShowAdTask(com.ironsource.sdk.d.b_2 controller2, com.ironsource.sdk.b_2 config2, Map params2) {
        this.controller = controller2;
        this.config = config2;
        this.params = params2;
    }

    @Override
    public final void run() {
        d_2.e productType = (d_2.e) null;
        c_2 byType = this.controller.e_3.a(productType.Interstitial, this.config.b);
        // A null lookup ends the task with no further calls.
        if (byType != null) {
            this.controller.a.a(byType, this.params, (com.ironsource.sdk.j.a.c_2) this.controller);
        }
    }
}
