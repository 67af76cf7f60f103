/*
 * STAND-IN, not the real library: com.google.firebase:firebase-auth is served by no registry
 * reachable here, and its sign-in servers cannot be reached. This small replacement has only the
 * members the app calls (SplashActivity, SingInActivity, ConfirmNumberActivity,
 * RecoverPasswordActivity) and answers as the service would, locally: see FirebaseAuth.
 */
package com.google.firebase.auth;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

/**
 * What verifyPhoneNumber needs: the number and the callbacks (timeout and activity are kept).
 */
public class PhoneAuthOptions {

    private final String phoneNumber;
    private final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

    private PhoneAuthOptions(Builder builder) {
        this.phoneNumber = builder.phoneNumber;
        this.callbacks = builder.callbacks;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static Builder newBuilder(FirebaseAuth auth) {
        return new Builder();
    }

    String getPhoneNumber() {
        return phoneNumber;
    }

    PhoneAuthProvider.OnVerificationStateChangedCallbacks getCallbacks() {
        return callbacks;
    }

    public static class Builder {
        private String phoneNumber;
        private Long timeout;
        private TimeUnit unit;
        private Activity activity;
        private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setTimeout(Long timeout, TimeUnit unit) {
            this.timeout = timeout;
            this.unit = unit;
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setCallbacks(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public PhoneAuthOptions build() {
            if (callbacks == null) {
                throw new NullPointerException("You must specify callbacks on your PhoneAuthOptions.");
            }
            return new PhoneAuthOptions(this);
        }
    }
}
