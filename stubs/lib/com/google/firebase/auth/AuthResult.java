/*
 * STAND-IN, not the real library: com.google.firebase:firebase-auth is served by no registry
 * reachable here, and its sign-in servers cannot be reached. This small replacement has only the
 * members the app calls (SplashActivity, SingInActivity, ConfirmNumberActivity,
 * RecoverPasswordActivity) and answers as the service would, locally: see FirebaseAuth.
 */
package com.google.firebase.auth;

/**
 * The result of a sign-in: the signed-in user.
 */
public interface AuthResult {

    FirebaseUser getUser();
}
