/*
 * Builds parameter maps for placement and show lifecycle events and passes them to the inherited
 * report method. Rewards are the exception: they go straight to AdUnitEvents.sendEvent with a
 * caller-supplied timestamp. Several of these types, such as AD_STARTED, AD_ENDED, AD_VISIBLE,
 * SHOW_AD_CHANCE and AD_REWARDED, have ids only in the rewarded table of AdUnitEvents.
 */
package com.ironsource.mediationsdk.adunit.events;

import android.text.TextUtils;

import reporting.BaseEventReporter;

import java.util.HashMap;
import java.util.Map;

public final class PlacementEvents extends BaseEventReporter {

    public PlacementEvents(AdUnitEvents adUnitEvents) {
        super(adUnitEvents);
    }

    /**
     * The status is stored as the string "true" or "false", not as a boolean.
     */
    public final void reportShowAdChance(boolean hasChance) {
        HashMap hashMap = new HashMap();
        hashMap.put("status", hasChance ? "true" : "false");
        report(EventType.SHOW_AD_CHANCE, hashMap);
    }

    public final void reportSessionCapped() {
        report(EventType.SESSION_CAPPED, null);
    }

    public final void reportShowAdSuccess(String placementName) {
        HashMap hashMap = new HashMap();
        hashMap.put("placement", placementName);
        report(EventType.SHOW_AD_SUCCESS, hashMap);
    }

    public final void reportAdOpened(String placementName) {
        HashMap hashMap = new HashMap();
        hashMap.put("placement", placementName);
        report(EventType.AD_OPENED, hashMap);
    }

    public final void reportAdClicked(String placementName) {
        HashMap hashMap = new HashMap();
        hashMap.put("placement", placementName);
        report(EventType.AD_CLICKED, hashMap);
    }

    public final void reportAdStarted(String placementName) {
        HashMap hashMap = new HashMap();
        hashMap.put("placement", placementName);
        report(EventType.AD_STARTED, hashMap);
    }

    public final void reportAdEnded(String placementName) {
        HashMap hashMap = new HashMap();
        hashMap.put("placement", placementName);
        report(EventType.AD_ENDED, hashMap);
    }

    public final void reportAdVisible(String placementName) {
        HashMap hashMap = new HashMap();
        hashMap.put("placement", placementName);
        report(EventType.AD_VISIBLE, hashMap);
    }

    public final void reportPlacementCapped(String placementName) {
        HashMap hashMap = new HashMap();
        hashMap.put("placement", placementName);
        report(EventType.PLACEMENT_CAPPED, hashMap);
    }

    public final void reportShowAd(String placementName) {
        HashMap hashMap = new HashMap();
        hashMap.put("placement", placementName);
        report(EventType.SHOW_AD, hashMap);
    }

    /**
     * reason is always put, even when null; ext1 is added only for a non-empty extra.
     */
    public final void reportShowAdFailed(String placementName, int errorCode, String reason, String extra) {
        HashMap hashMap = new HashMap();
        hashMap.put("placement", placementName);
        hashMap.put("errorCode", Integer.valueOf(errorCode));
        hashMap.put("reason", reason);
        if (!TextUtils.isEmpty(extra)) {
            hashMap.put("ext1", extra);
        }
        report(EventType.SHOW_AD_FAILED, hashMap);
    }

    public final void reportAdClosed(String placementName, String extra) {
        HashMap hashMap = new HashMap();
        hashMap.put("placement", placementName);
        if (!TextUtils.isEmpty(extra)) {
            hashMap.put("ext1", extra);
        }
        report(EventType.AD_CLOSED, hashMap);
    }

    /**
     * Skips report and calls sendEvent directly so that the given timestamp is used. AD_REWARDED
     * has only a provider id, 1010, so it is logged only for a rewarded-video instance with the
     * provider source.
     */
    public final void reportAdRewarded(String placementName, String rewardName, int rewardAmount, long timestamp, String transactionId, long duration, Map<String, Object> map, String dynamicUserId) {
        HashMap hashMap = new HashMap();
        hashMap.put("placement", placementName);
        hashMap.put("rewardName", rewardName);
        hashMap.put("rewardAmount", Integer.valueOf(rewardAmount));
        hashMap.put("transId", transactionId);
        // A duration of exactly 0 is left out of the payload.
        if (duration != 0) {
            hashMap.put("duration", Long.valueOf(duration));
        }
        // map must be non-null, since HashMap.putAll throws on null. Its entries overwrite the
        // fixed keys above on a clash; for example, a "placement" entry in map replaces
        // placementName.
        hashMap.putAll(map);
        // Put after map, so a non-empty dynamicUserId overrides any value map carried under that
        // key.
        if (!TextUtils.isEmpty(dynamicUserId)) {
            hashMap.put("dynamicUserId", dynamicUserId);
        }
        adUnitEvents.sendEvent(EventType.AD_REWARDED, hashMap, timestamp);
    }
}
