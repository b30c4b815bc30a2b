// Stand-in for the Firebase SDK (not served here): called members only.
package com.google.firebase;

/** Registers Firebase's common components; a() makes a value safe for a user-agent entry. */
public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
