/*
 * Turns auction outcomes into parameter maps and hands each event type to the inherited report
 * method. One instance is built by the AdUnitEvents constructor, which passes itself to the base
 * class.
 */
package com.ironsource.mediationsdk.adunit.events;

import android.text.TextUtils;

import java.util.HashMap;

import reporting.BaseEventReporter;

public final class AuctionEvents extends BaseEventReporter {

    public AuctionEvents(AdUnitEvents adUnitEvents) {
        super(adUnitEvents);
    }

    public final void reportAuctionRequest() {
        report(EventType.AUCTION_REQUEST, null);
    }

    public final void reportAuctionSuccess(long duration) {
        HashMap hashMap = new HashMap();
        hashMap.put("duration", Long.valueOf(duration));
        report(EventType.AUCTION_SUCCESS, hashMap);
    }

    /**
     * duration and errorCode are always included; reason is added only when it is neither null nor
     * empty.
     */
    public final void reportAuctionFailed(long duration, int errorCode, String reason) {
        HashMap hashMap = new HashMap();
        hashMap.put("duration", Long.valueOf(duration));
        hashMap.put("errorCode", Integer.valueOf(errorCode));
        if (!TextUtils.isEmpty(reason)) {
            hashMap.put("reason", reason);
        }
        report(EventType.AUCTION_FAILED, hashMap);
    }

    public final void reportAdUnitCapped(String auctionId) {
        HashMap hashMap = new HashMap();
        hashMap.put("auctionId", auctionId);
        report(EventType.AD_UNIT_CAPPED, hashMap);
    }

    /**
     * The waterfall text travels under the generic "ext1" key, as does the result waterfall below.
     */
    public final void reportAuctionRequestWaterfall(String waterfall) {
        HashMap hashMap = new HashMap();
        hashMap.put("ext1", waterfall);
        report(EventType.AUCTION_REQUEST_WATERFALL, hashMap);
    }

    public final void reportAuctionResultWaterfall(String waterfall) {
        HashMap hashMap = new HashMap();
        hashMap.put("ext1", waterfall);
        report(EventType.AUCTION_RESULT_WATERFALL, hashMap);
    }
}
