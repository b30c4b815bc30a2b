// Stand-in for the Firebase SDK (not served here): called members only.
package com.google.firebase.abt.component;

/** Registers the A/B testing component; a() builds it from its dependencies. */
public final class AbtRegistrar {
    private AbtRegistrar() {
    }

    public static Object a(Object dependencies) {
        return new AbtComponent(dependencies);
    }

    /** The A/B testing component: experiments are not run here. */
    public static final class AbtComponent {
        public final Object dependencies;

        AbtComponent(Object dependencies) {
            this.dependencies = dependencies;
        }
    }
}
