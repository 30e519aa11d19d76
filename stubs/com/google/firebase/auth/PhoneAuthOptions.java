// Stand-in for Firebase Auth (not served here): what to verify and whom to tell.
package com.google.firebase.auth;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

public class PhoneAuthOptions {
    final String phoneNumber;
    final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    final Activity activity;

    private PhoneAuthOptions(Builder b) {
        this.phoneNumber = b.phoneNumber;
        this.callbacks = b.callbacks;
        this.activity = b.activity;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String phoneNumber;
        private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
        private Activity activity;

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        /**
         * The timeout is ignored here, while Firebase keeps it as the wait for automatic code
         * retrieval.
         */
        public Builder setTimeout(Long timeout, TimeUnit unit) {
            return this;
        }

        /**
         * The session is dropped here, while Firebase uses it to verify a second factor.
         */
        public Builder setMultiFactorSession(MultiFactorSession session) {
            return this;
        }

        public Builder setCallbacks(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public PhoneAuthOptions build() {
            return new PhoneAuthOptions(this);
        }
    }
}
