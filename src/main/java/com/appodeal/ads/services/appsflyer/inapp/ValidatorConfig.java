package com.appodeal.ads.services.appsflyer.inapp;

import ua.j;

public final class ValidatorConfig {

    public final j dispatcher;
    /**
     * Receives the outcome from dispatcher work.
     */
    public final InAppValidatorImpl listener;

    public ValidatorConfig(
            j dispatcher,
            InAppValidatorImpl listener) {
        this.dispatcher = dispatcher;
        this.listener = listener;
    }
}
