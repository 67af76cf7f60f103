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
import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Local sign-in: accounts made by createUserWithEmailAndPassword live in memory; a phone
 * verification is answered by PhoneAuthProvider with a code that is logged and kept in
 * PhoneAuthProvider.lastCode; an e-mail sign-in link is logged under {@link #TAG} and kept in
 * {@link #lastEmailLink}, and signing in with it reads the account's e-mail from the link.
 */
public class FirebaseAuth {

    public static final String TAG = "FirebaseAuthStandIn";

    /** The last sign-in link "sent" by sendSignInLinkToEmail. */
    public static volatile String lastEmailLink;

    private static FirebaseAuth instance;

    private final Map<String, String> passwords = new HashMap<>();
    private FirebaseUser currentUser;
    private String languageCode;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (email == null || !email.contains("@")) {
            return Tasks.forException(new FirebaseException("The email address is badly formatted."));
        }
        if (password == null || password.length() < 6) {
            return Tasks.forException(new FirebaseException("The password must be 6 characters long or more."));
        }
        String key = email.toLowerCase();
        if (passwords.containsKey(key)) {
            return Tasks.forException(new FirebaseException("The email address is already in use by another account."));
        }
        passwords.put(key, password);
        return signedIn(new FirebaseUser(email, null));
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String stored = email == null ? null : passwords.get(email.toLowerCase());
        if (stored == null || !stored.equals(password)) {
            return Tasks.forException(new FirebaseException("The password is invalid or the user does not have a password."));
        }
        return signedIn(new FirebaseUser(email, null));
    }

    public synchronized Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String phoneNumber = PhoneAuthProvider.check(credential);
        if (phoneNumber == null) {
            return Tasks.forException(new FirebaseException("The sms verification code used to create the phone auth credential is invalid."));
        }
        return signedIn(new FirebaseUser(null, phoneNumber));
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        Log.i(TAG, "password reset e-mail for " + email);
        return Tasks.forResult(null);
    }

    /**
     * "Sends" the link: the action code settings' URL with the link's mode, code and account
     * added, logged under TAG and kept in lastEmailLink.
     */
    public Task<Void> sendSignInLinkToEmail(String email, ActionCodeSettings actionCodeSettings) {
        if (email == null || !email.contains("@")) {
            return Tasks.forException(new FirebaseException("The email address is badly formatted."));
        }
        String url = actionCodeSettings.getUrl();
        lastEmailLink = url + (url.contains("?") ? "&" : "?") + "mode=signIn&oobCode="
                + UUID.randomUUID().toString().replace("-", "") + "&email=" + Uri.encode(email);
        Log.i(TAG, "sign-in link for " + email + ": " + lastEmailLink);
        return Tasks.forResult(null);
    }

    public boolean isSignInWithEmailLink(String link) {
        if (link == null) {
            return false;
        }
        Uri uri = Uri.parse(link);
        return "signIn".equals(uri.getQueryParameter("mode")) && uri.getQueryParameter("oobCode") != null;
    }

    /**
     * Signs in the account that the link names (its "email" parameter, else its "user"
     * parameter); the given e-mail, when not empty, must be that account.
     */
    public synchronized Task<AuthResult> signInWithEmailLink(String email, String link) {
        if (!isSignInWithEmailLink(link)) {
            return Tasks.forException(new FirebaseException("The action code is invalid."));
        }
        Uri uri = Uri.parse(link);
        String account = uri.getQueryParameter("email");
        if (account == null) {
            account = uri.getQueryParameter("user");
        }
        if (account == null || account.isEmpty()) {
            account = email;
        }
        if (account == null || account.isEmpty()) {
            return Tasks.forException(new FirebaseException("The email address is missing."));
        }
        if (email != null && !email.isEmpty() && !email.equalsIgnoreCase(account)) {
            return Tasks.forException(new FirebaseException("The email provided does not match the sign-in email address."));
        }
        return signedIn(new FirebaseUser(account, null));
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
    }
}
