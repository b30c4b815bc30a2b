// Stand-in for Firebase (not served here): called members only.
package com.google.firebase.installations;

import app.container.DependencyContainer;

/** Firebase Installations cannot be made here: asking for it fails. */
public class FirebaseInstallationsRegistrar {
    public static Object a(DependencyContainer container) {
        throw new IllegalStateException("Firebase Installations is not available");
    }
}
