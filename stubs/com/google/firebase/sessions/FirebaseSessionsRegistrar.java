// Stand-in for Firebase (not served here): called members only.
package com.google.firebase.sessions;

import app.container.DependencyContainer;

/** Firebase Sessions cannot be made here: asking for its components fails. */
public class FirebaseSessionsRegistrar {
    public static Object a(DependencyContainer container) {
        throw new IllegalStateException("Firebase Sessions is not available");
    }

    public static Object b(DependencyContainer container) {
        throw new IllegalStateException("Firebase Sessions is not available");
    }
}
