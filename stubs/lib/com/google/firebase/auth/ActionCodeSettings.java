/*
 * STAND-IN, not the real library: com.google.firebase:firebase-auth is served by no registry
 * reachable here, and its sign-in servers cannot be reached. This small replacement has only the
 * members the app calls (SplashActivity, SingInActivity, ConfirmNumberActivity,
 * RecoverPasswordActivity) and answers as the service would, locally: see FirebaseAuth.
 */
package com.google.firebase.auth;

/**
 * Settings of an e-mail sign-in link; only the continue URL goes into the link.
 */
public class ActionCodeSettings {

    private final String url;

    private ActionCodeSettings(String url) {
        this.url = url;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public static class Builder {
        private String url;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setHandleCodeInApp(boolean handleCodeInApp) {
            return this;
        }

        public Builder setIOSBundleId(String bundleId) {
            return this;
        }

        public Builder setAndroidPackageName(String packageName, boolean installIfNotAvailable, String minimumVersion) {
            return this;
        }

        public Builder setDynamicLinkDomain(String dynamicLinkDomain) {
            return this;
        }

        public ActionCodeSettings build() {
            if (url == null) {
                throw new IllegalArgumentException("Cannot build ActionCodeSettings without a continue URL");
            }
            return new ActionCodeSettings(url);
        }
    }
}
