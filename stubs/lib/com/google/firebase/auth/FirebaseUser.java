/*
 * STAND-IN, not the real library: com.google.firebase:firebase-auth is served by no registry
 * reachable here, and its sign-in servers cannot be reached. This small replacement has only the
 * members the app calls (SplashActivity, SingInActivity, ConfirmNumberActivity,
 * RecoverPasswordActivity) and answers as the service would, locally: see FirebaseAuth.
 */
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * A signed-in account: an e-mail account or a phone number; no display name or photo.
 */
public class FirebaseUser {

    private final String email;
    private final String phoneNumber;

    FirebaseUser(String email, String phoneNumber) {
        this.email = email;
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getDisplayName() {
        return null;
    }

    public Uri getPhotoUrl() {
        return null;
    }

    public Task<Void> sendEmailVerification() {
        Log.i(FirebaseAuth.TAG, "verification e-mail for " + email);
        return Tasks.forResult(null);
    }
}
