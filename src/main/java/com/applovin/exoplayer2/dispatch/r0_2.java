/*
 * Turns one captured object into a Runnable. run casts d according to c and makes one call: 0 runs
 * a_2.b0, 1 calls s7_2.b, 2 stops the campaign service, and 3 calls the tracker package's static
 * r0_2.a. Any other value goes to the rewarded-ads a_2 helper.
 */
package com.applovin.exoplayer2.dispatch;

import com.my.target.s7_2;
import com.my.tracker.campaign.CampaignService;

public final class r0_2 implements Runnable {
    // Selects which of the captured calls this instance forwards to.
    public final int c;

    public final Object d;

    /**
     * The kind argument becomes the selector c and obj the target d.
     */
    public r0_2(Object obj, int kind) {
        this.c = kind;
        this.d = obj;
    }

    @Override
    public final void run() {
        switch (this.c) {
            case 0:
                a_2.b0((a_2) this.d);
                break;

            case 1:
                ((s7_2) this.d).b();
                break;

            case 2:
                ((CampaignService) this.d).stopSelf();
                break;

            case 3:
                com.my.tracker.obfuscated.r0_2.a((com.my.tracker.obfuscated.r0_2) this.d);
                break;

            default:
                com.yandex.mobile.ads.rewarded.a_2.g((com.yandex.mobile.ads.rewarded.a_2) this.d);
                break;
        }
    }
}
