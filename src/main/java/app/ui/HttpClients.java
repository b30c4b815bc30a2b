package app.ui;

import app.storage.r0_2;

/** The one HTTP client the licence requests share. */
public final class HttpClients {
    private static r0_2 client;

    private HttpClients() {
    }

    public static synchronized r0_2 getClient() {
        if (client == null) {
            client = new r0_2();
        }
        return client;
    }
}
