package config;

import java.util.HashMap;
import java.util.Map;

import app.core6.ComponentHolder;
import interop.ConfigInterop;

/** The remote config components, one per namespace ("firebase" for the app's own). */
public class RemoteConfigRegistry implements ConfigInterop {
    private final Map<String, Namespace> namespaces = new HashMap<>();

    public synchronized Namespace forNamespace(String name) {
        Namespace namespace = namespaces.get(name);
        if (namespace == null) {
            namespace = new Namespace(null);
            namespaces.put(name, namespace);
        }
        return namespace;
    }

    public synchronized void register(String name, Namespace namespace) {
        namespaces.put(name, namespace);
    }

    /** One namespace's components; the rollouts handler holds its storage and subscribers. */
    public static final class Namespace {
        public final ComponentHolder rolloutsHandler;

        public Namespace(ComponentHolder rolloutsHandler) {
            this.rolloutsHandler = rolloutsHandler;
        }
    }
}
