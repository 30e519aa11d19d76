// Stand-in for Appodeal's in-app purchase record (Appodeal SDK not served here).
package com.appodeal.ads.inapp;

import java.util.HashMap;
import java.util.Map;

public class InAppPurchase {

    private final String publicKey;
    private final String signature;
    private final String purchaseData;
    private final String price;
    private final String currency;
    private final Map<String, String> additionalParameters;

    public InAppPurchase(String publicKey, String signature, String purchaseData, String price, String currency, Map<String, String> additionalParameters) {
        this.publicKey = publicKey;
        this.signature = signature;
        this.purchaseData = purchaseData;
        this.price = price;
        this.currency = currency;
        this.additionalParameters = additionalParameters == null ? new HashMap<String, String>() : additionalParameters;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getSignature() {
        return signature;
    }

    public String getPurchaseData() {
        return purchaseData;
    }

    public String getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public Map<String, String> getAdditionalParameters() {
        return additionalParameters;
    }
}
