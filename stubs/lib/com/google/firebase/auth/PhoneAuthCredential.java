/*
 * STAND-IN, not the real library: com.google.firebase:firebase-auth is served by no registry
 * reachable here, and its sign-in servers cannot be reached. This small replacement has only the
 * members the app calls (SplashActivity, SingInActivity, ConfirmNumberActivity,
 * RecoverPasswordActivity) and answers as the service would, locally: see FirebaseAuth.
 */
package com.google.firebase.auth;

/**
 * A verification id with the code typed for it.
 */
public class PhoneAuthCredential {

    private final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    String getVerificationId() {
        return verificationId;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getProvider() {
        return PhoneAuthProvider.PROVIDER_ID;
    }
}
