/*
 * STAND-IN, not the real library: com.google.firebase:firebase-auth is served by no registry
 * reachable here, and its sign-in servers cannot be reached. This small replacement has only the
 * members the app calls (SplashActivity, SingInActivity, ConfirmNumberActivity,
 * RecoverPasswordActivity) and answers as the service would, locally: see FirebaseAuth.
 */
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Phone verification: verifyPhoneNumber "sends" a six-digit code (logged under FirebaseAuth.TAG
 * and kept in {@link #lastCode}) and answers onCodeSent with a verification id; a credential made
 * from that id and that code signs in, any other code is refused.
 */
public class PhoneAuthProvider {

    public static final String PROVIDER_ID = "phone";

    /** The last code "sent", with its verification id and phone number, for the host side. */
    public static volatile String lastCode;
    public static volatile String lastVerificationId;
    public static volatile String lastPhoneNumber;

    private static final Map<String, String[]> pending = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();
    private static int count;

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        OnVerificationStateChangedCallbacks callbacks = options.getCallbacks();
        String phoneNumber = options.getPhoneNumber() == null ? "" : options.getPhoneNumber().replaceAll("\\s+", "");
        Handler handler = new Handler(Looper.getMainLooper());
        if (!phoneNumber.matches("\\+?[0-9]{6,15}")) {
            handler.post(() -> callbacks.onVerificationFailed(new FirebaseException("The format of the phone number provided is incorrect.")));
            return;
        }
        String code = String.format("%06d", random.nextInt(1000000));
        String verificationId;
        synchronized (pending) {
            verificationId = "verification-" + (++count);
            pending.put(verificationId, new String[]{code, phoneNumber});
        }
        lastPhoneNumber = phoneNumber;
        lastVerificationId = verificationId;
        lastCode = code;
        Log.i(FirebaseAuth.TAG, "verification code for " + phoneNumber + ": " + code);
        handler.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /**
     * The phone number of the credential's verification when its code is the one sent, else null.
     */
    static String check(PhoneAuthCredential credential) {
        synchronized (pending) {
            String[] sent = credential == null ? null : pending.get(credential.getVerificationId());
            if (sent == null || !sent[0].equals(credential.getSmsCode())) {
                return null;
            }
            return sent[1];
        }
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }
}
