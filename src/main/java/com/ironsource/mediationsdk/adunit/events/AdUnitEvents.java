/*
 * Maps each ad-unit event type to a numeric event id and forwards the event with its parameters to
 * an event sender. The constructor builds two lookup tables, one for interstitial and one for
 * rewarded video, and picks the sender by ad unit. It then creates the five reporters, handing
 * each this instance. sendEvent picks the table by ad unit and the id by source, and drops the
 * event when that id is -1; otherwise it merges provider and caller parameters into a JSON object
 * and logs it. release() drops the parameter provider and the reporters, while the tables and the
 * sender stay usable.
 */
package com.ironsource.mediationsdk.adunit.events;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.events.EventData;
import com.ironsource.mediationsdk.events.EventSender;
import com.ironsource.mediationsdk.events.EventSettingsDefault;
import com.ironsource.mediationsdk.events.EventSettingsRewarded;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class AdUnitEvents {
    /**
     * Id pairs used when adUnit is INTERSTITIAL; a type missing here, such as AD_REWARDED or
     * AD_STARTED, resolves to -1 and is not sent.
     */
    public HashMap<EventType, EventIds> interstitialEventIds;
    public InitEvents initEvents;
    public LoadEvents loadEvents;
    public PlacementEvents placementEvents;
    public ShowEvents showEvents;

    /**
     * Chosen once in the constructor from adUnit and never reassigned in this class, not even by
     * release().
     */
    public EventSender eventSender;
    /**
     * Supplies the base parameters for each event; it is null after release(), after which only
     * the caller's parameters are sent.
     */
    public EventParamsProvider paramsProvider;
    public IronSource.AD_UNIT adUnit;
    /**
     * Selects which half of an EventIds pair sendEvent uses: MEDIATION takes mediationId, and any
     * other value takes providerId.
     */
    public AdUnitEvents.EventSource source;
    public AuctionEvents auctionEvents;
    /**
     * Id pairs used when adUnit is REWARDED_VIDEO; it carries several types absent from the
     * interstitial table, such as AD_REWARDED, AD_STARTED, AD_ENDED, AD_VISIBLE and
     * SHOW_AD_CHANCE.
     */
    public HashMap<EventType, EventIds> rewardedEventIds;

    public AdUnitEvents(IronSource.AD_UNIT adUnit, AdUnitEvents.EventSource source, EventParamsProvider paramsProvider) {
        this.adUnit = adUnit;
        this.source = source;
        this.paramsProvider = paramsProvider;
        // REWARDED_VIDEO and OFFERWALL log through the rewarded settings; every other ad unit,
        // interstitial included, logs through the default settings. adUnit must be non-null
        // because equals is called on it.
        if (!adUnit.equals(IronSource.AD_UNIT.REWARDED_VIDEO) && !adUnit.equals(IronSource.AD_UNIT.OFFERWALL)) {
            this.eventSender = EventSettingsDefault.getInstance();
        } else {
            this.eventSender = EventSettingsRewarded.getInstance();
        }

        this.interstitialEventIds = new HashMap();
        // EventIds takes the mediation id first and the provider id second, so this entry is
        // reported only from the mediation source.
        AdUnitEvents.EventIds initStartedIds = this.new EventIds(82312, -1);
        this.interstitialEventIds.put(EventType.INIT_STARTED, initStartedIds);
        this.interstitialEventIds.put(EventType.INIT_ENDED, this.new EventIds(82313, -1));
        // Here the pair is reversed: session capping is reported only from the provider source, as
        // 2401.
        this.interstitialEventIds.put(EventType.SESSION_CAPPED, this.new EventIds(-1, 2401));
        this.interstitialEventIds.put(EventType.PLACEMENT_CAPPED, this.new EventIds(2400, -1));
        this.interstitialEventIds.put(EventType.AUCTION_REQUEST, this.new EventIds(2000, -1));
        this.interstitialEventIds.put(EventType.AUCTION_SUCCESS, this.new EventIds(2301, -1));
        this.interstitialEventIds.put(EventType.AUCTION_FAILED, this.new EventIds(2300, -1));
        this.interstitialEventIds.put(EventType.AUCTION_REQUEST_WATERFALL, this.new EventIds(2310, -1));
        this.interstitialEventIds.put(EventType.AUCTION_RESULT_WATERFALL, this.new EventIds(2311, -1));
        // Both ids are -1, so sendEvent finds these types but then returns without logging,
        // whatever the source.
        this.interstitialEventIds.put(EventType.INIT_SUCCESS, this.new EventIds(-1, -1));
        this.interstitialEventIds.put(EventType.INIT_FAILED, this.new EventIds(-1, -1));
        this.interstitialEventIds.put(EventType.SHOW_AD_SUCCESS, this.new EventIds(-1, 2202));
        this.interstitialEventIds.put(EventType.AD_OPENED, this.new EventIds(-1, 2005));
        this.interstitialEventIds.put(EventType.AD_CLOSED, this.new EventIds(-1, 2204));
        this.interstitialEventIds.put(EventType.AD_CLICKED, this.new EventIds(-1, 2006));
        // LOAD_AD has both ids: 2001 when the source is MEDIATION, 2002 otherwise.
        this.interstitialEventIds.put(EventType.LOAD_AD, this.new EventIds(2001, 2002));
        this.interstitialEventIds.put(EventType.LOAD_AD_SUCCESS, this.new EventIds(2004, 2003));
        this.interstitialEventIds.put(EventType.LOAD_AD_FAILED_WITH_REASON, this.new EventIds(2110, 2200));
        this.interstitialEventIds.put(EventType.LOAD_AD_NO_FILL, this.new EventIds(-1, 2213));
        this.interstitialEventIds.put(EventType.SHOW_AD, this.new EventIds(2100, 2201));
        this.interstitialEventIds.put(EventType.SHOW_AD_SUCCESS, this.new EventIds(-1, 2202));
        this.interstitialEventIds.put(EventType.SHOW_AD_FAILED, this.new EventIds(2111, 2203));
        this.interstitialEventIds.put(EventType.AD_UNIT_CAPPED, this.new EventIds(2303, -1));
        // Troubleshoot entries carry the same id for both sources, so they are logged whichever
        // source this instance has.
        this.interstitialEventIds.put(EventType.TROUBLESHOOT_NETWORK_ADAPTER_NOT_AVAILABLE, this.new EventIds(82010, 82010));
        this.interstitialEventIds.put(EventType.TROUBLESHOOT_AD_ADAPTER_NOT_AVAILABLE, this.new EventIds(82011, 82011));
        this.interstitialEventIds.put(EventType.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, this.new EventIds(82040, 82040));
        this.interstitialEventIds.put(EventType.TROUBLESHOOT_BIDDING_DATA_MISSING, this.new EventIds(82041, 82041));
        this.interstitialEventIds.put(EventType.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, this.new EventIds(82050, 82050));
        this.interstitialEventIds.put(EventType.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, this.new EventIds(82051, 82051));
        this.interstitialEventIds.put(EventType.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, this.new EventIds(82060, 82060));
        this.interstitialEventIds.put(EventType.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, this.new EventIds(82061, 82061));
        this.interstitialEventIds.put(EventType.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, this.new EventIds(82070, 82070));
        this.interstitialEventIds.put(EventType.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, this.new EventIds(82071, 82071));
        this.interstitialEventIds.put(EventType.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, this.new EventIds(82074, 82074));
        this.interstitialEventIds.put(EventType.TROUBLESHOOT_UNEXPECTED_CLOSED, this.new EventIds(82075, 82075));
        this.interstitialEventIds.put(EventType.TROUBLESHOOT_UNEXPECTED_TIMEOUT, this.new EventIds(82073, 82073));
        this.interstitialEventIds.put(EventType.TROUBLESHOOT_INTERNAL_ERROR, this.new EventIds(82072, 82072));
        // 88000 and 88001 are also used in the rewarded table; the other troubleshoot ids here are
        // in the 82xxx range, against 81xxx there.
        this.interstitialEventIds.put(EventType.TROUBLESHOOT_ADAPTER_BRIDGE_INTERNAL_ERROR, this.new EventIds(88000, 88000));
        this.interstitialEventIds.put(EventType.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, this.new EventIds(88001, 88001));
        this.interstitialEventIds.put(EventType.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, this.new EventIds(88002, 88002));
        // Mediation-only; an instance with the provider source drops this event.
        this.interstitialEventIds.put(EventType.TROUBLESHOOT_NOTIFICATION_ERROR, this.new EventIds(82317, -1));
        // Same layout as the interstitial table, with the first constructor argument as the
        // mediation id.
        this.rewardedEventIds = new HashMap();
        AdUnitEvents.EventIds rewardedInitStartedIds = this.new EventIds(81312, -1);
        this.rewardedEventIds.put(EventType.INIT_STARTED, rewardedInitStartedIds);
        this.rewardedEventIds.put(EventType.INIT_ENDED, this.new EventIds(81313, -1));
        this.rewardedEventIds.put(EventType.SESSION_CAPPED, this.new EventIds(-1, 1401));
        this.rewardedEventIds.put(EventType.PLACEMENT_CAPPED, this.new EventIds(1400, -1));
        this.rewardedEventIds.put(EventType.AUCTION_REQUEST, this.new EventIds(1300, -1));
        this.rewardedEventIds.put(EventType.AUCTION_SUCCESS, this.new EventIds(1302, -1));
        this.rewardedEventIds.put(EventType.AUCTION_FAILED, this.new EventIds(1301, -1));
        this.rewardedEventIds.put(EventType.AUCTION_REQUEST_WATERFALL, this.new EventIds(1310, -1));
        this.rewardedEventIds.put(EventType.AUCTION_RESULT_WATERFALL, this.new EventIds(1311, -1));
        this.rewardedEventIds.put(EventType.INIT_SUCCESS, this.new EventIds(-1, -1));
        this.rewardedEventIds.put(EventType.INIT_FAILED, this.new EventIds(-1, -1));
        // The playback entries from here through AD_REWARDED are provider-only, so an instance
        // with the MEDIATION source drops them.
        this.rewardedEventIds.put(EventType.AD_VISIBLE, this.new EventIds(-1, 1206));
        this.rewardedEventIds.put(EventType.AD_OPENED, this.new EventIds(-1, 1005));
        this.rewardedEventIds.put(EventType.AD_CLOSED, this.new EventIds(-1, 1203));
        this.rewardedEventIds.put(EventType.AD_STARTED, this.new EventIds(-1, 1204));
        this.rewardedEventIds.put(EventType.AD_ENDED, this.new EventIds(-1, 1205));
        this.rewardedEventIds.put(EventType.AD_CLICKED, this.new EventIds(-1, 1006));
        this.rewardedEventIds.put(EventType.AD_REWARDED, this.new EventIds(-1, 1010));
        // Availability changes are reported from both sources, with different ids, for example
        // 1111 for mediation and 1207 for provider when availability turns true.
        this.rewardedEventIds.put(EventType.AD_AVAILABILITY_CHANGED_TRUE, this.new EventIds(1111, 1207));
        this.rewardedEventIds.put(EventType.AD_AVAILABILITY_CHANGED_FALSE, this.new EventIds(1112, 1208));
        this.rewardedEventIds.put(EventType.LOAD_AD, this.new EventIds(1000, 1001));
        this.rewardedEventIds.put(EventType.LOAD_AD_SUCCESS, this.new EventIds(1003, 1002));
        this.rewardedEventIds.put(EventType.LOAD_AD_FAILED, this.new EventIds(-1, 1200));
        this.rewardedEventIds.put(EventType.LOAD_AD_FAILED_WITH_REASON, this.new EventIds(1220, 1212));
        this.rewardedEventIds.put(EventType.LOAD_AD_NO_FILL, this.new EventIds(-1, 1213));
        this.rewardedEventIds.put(EventType.SHOW_AD, this.new EventIds(1100, 1201));
        this.rewardedEventIds.put(EventType.SHOW_AD_CHANCE, this.new EventIds(-1, 1209));
        this.rewardedEventIds.put(EventType.SHOW_AD_FAILED, this.new EventIds(1113, 1202));
        this.rewardedEventIds.put(EventType.AD_UNIT_CAPPED, this.new EventIds(1303, -1));
        this.rewardedEventIds.put(EventType.TROUBLESHOOT_NETWORK_ADAPTER_NOT_AVAILABLE, this.new EventIds(81010, 81010));
        this.rewardedEventIds.put(EventType.TROUBLESHOOT_AD_ADAPTER_NOT_AVAILABLE, this.new EventIds(81011, 81011));
        this.rewardedEventIds.put(EventType.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, this.new EventIds(81040, 81040));
        this.rewardedEventIds.put(EventType.TROUBLESHOOT_BIDDING_DATA_MISSING, this.new EventIds(81041, 81041));
        this.rewardedEventIds.put(EventType.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, this.new EventIds(81050, 81050));
        this.rewardedEventIds.put(EventType.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, this.new EventIds(81051, 81051));
        this.rewardedEventIds.put(EventType.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, this.new EventIds(81060, 81060));
        this.rewardedEventIds.put(EventType.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, this.new EventIds(81061, 81061));
        this.rewardedEventIds.put(EventType.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, this.new EventIds(81070, 81070));
        this.rewardedEventIds.put(EventType.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, this.new EventIds(81071, 81071));
        this.rewardedEventIds.put(EventType.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, this.new EventIds(81074, 81074));
        this.rewardedEventIds.put(EventType.TROUBLESHOOT_UNEXPECTED_CLOSED, this.new EventIds(81075, 81075));
        this.rewardedEventIds.put(EventType.TROUBLESHOOT_UNEXPECTED_TIMEOUT, this.new EventIds(81073, 81073));
        this.rewardedEventIds.put(EventType.TROUBLESHOOT_UNEXPECTED_TIMEOUT, this.new EventIds(81073, 81073));
        this.rewardedEventIds.put(EventType.TROUBLESHOOT_UNEXPECTED_TIMEOUT, this.new EventIds(81073, 81073));
        this.rewardedEventIds.put(EventType.TROUBLESHOOT_LOAD_FAILED, this.new EventIds(81001, 81001));
        this.rewardedEventIds.put(EventType.TROUBLESHOOT_INTERNAL_ERROR, this.new EventIds(81072, 81072));
        this.rewardedEventIds.put(EventType.TROUBLESHOOT_ADAPTER_BRIDGE_INTERNAL_ERROR, this.new EventIds(88000, 88000));
        this.rewardedEventIds.put(EventType.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, this.new EventIds(88001, 88001));
        this.rewardedEventIds.put(EventType.TROUBLESHOOTING_WATERFALL_OVERHEAD, this.new EventIds(81318, 81318));
        this.rewardedEventIds.put(EventType.TROUBLESHOOT_NOTIFICATION_ERROR, this.new EventIds(81317, -1));
        // Reporters are created last, once the tables and sender are set, and each receives this
        // instance.
        this.initEvents = new InitEvents(this);
        this.loadEvents = new LoadEvents(this);
        this.auctionEvents = new AuctionEvents(this);
        this.placementEvents = new PlacementEvents(this);
        this.showEvents = new ShowEvents(this);
    }

    /**
     * Looks up the id, returns silently on -1, and otherwise builds the parameter map and logs one
     * EventData with the timestamp passed through unchanged.
     */
    public final void sendEvent(EventType eventType, Map<String, Object> extraParams, long timestamp) {
        // Resolve the id for this ad unit and source; -1 means the event is not reported
        int eventId = -1;

        AdUnitEvents.EventIds eventIds;
        // A failure during lookup is printed and swallowed; eventId keeps the value it had,
        // normally -1, so the event is then dropped.
        try {
            // Only INTERSTITIAL and REWARDED_VIDEO have tables; for OFFERWALL or any other ad
            // unit, eventId stays -1 and nothing is logged. Worked case: REWARDED_VIDEO with
            // LOAD_AD_SUCCESS and MEDIATION resolves to 1003, and the same with PROVIDER resolves
            // to 1002.
            if (IronSource.AD_UNIT.INTERSTITIAL.equals(this.adUnit) && this.interstitialEventIds.containsKey(eventType)) {
                eventIds = this.interstitialEventIds.get(eventType);
                // Anything other than MEDIATION, including a null source, takes providerId.
                if (!EventSource.MEDIATION.equals(this.source)) {
                    eventId = eventIds.providerId;
                } else {
                    eventId = eventIds.mediationId;
                }
            } else if (IronSource.AD_UNIT.REWARDED_VIDEO.equals(this.adUnit) && this.rewardedEventIds.containsKey(eventType)) {
                eventIds = this.rewardedEventIds.get(eventType);
                if (!EventSource.MEDIATION.equals(this.source)) {
                    eventId = eventIds.providerId;
                } else {
                    eventId = eventIds.mediationId;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Covers three cases: no table for the ad unit, a type missing from the table, and an
        // entry whose id for this source is -1.
        if (-1 == eventId) {
            return;
        }

        // A fresh map per call, so neither the provider's map nor the caller's map is modified.
        Map<String, Object> params = new HashMap();
        // Provider parameters go in first so that caller parameters with the same key overwrite
        // them; for example, a provider "placement" of A and an extra "placement" of B logs B.
        if (this.paramsProvider != null) {
            params.putAll(this.paramsProvider.getEventParams(eventType));
        }

        // Null or empty extras add nothing.
        if (extraParams != null && !extraParams.isEmpty()) {
            params.putAll(extraParams);
        }

        EventData eventData = new EventData(eventId, timestamp, new JSONObject(params));
        this.eventSender.logEvent(eventData);
    }

    /**
     * Clears the provider and the five reporter references; adUnit, source, the sender and both
     * tables remain. sendEvent therefore still logs afterward, but only with the caller's
     * parameters, and reading the reporter fields afterward yields null.
     */
    public final void release() {
        this.paramsProvider = null;
        this.auctionEvents = null;
        this.initEvents = null;
        this.loadEvents = null;
        this.placementEvents = null;
        this.showEvents = null;
    }

    public enum EventSource {
        MEDIATION,
        PROVIDER
    }

    /**
     * An inner class, so instances are created through an AdUnitEvents object with this.new; -1 in
     * either field means the event is not logged for that source.
     */
    public final class EventIds {
        public int providerId;
        public int mediationId;

        /**
         * The argument order is mediation id first and provider id second, the reverse of the
         * field declarations.
         */
        public EventIds(int mediationId, int providerId) {
            this.mediationId = mediationId;
            this.providerId = providerId;
        }
    }
}
