// Stand-in for Firebase Remote Config's
// com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings (no registry serves
// firebase-config).
package com.google.firebase.remoteconfig;

/** Settings of the Remote Config client; the app uses the defaults. */
public class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        /**
         * Builds settings with no values; Firebase's builder also sets fetch interval and timeout.
         */
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
