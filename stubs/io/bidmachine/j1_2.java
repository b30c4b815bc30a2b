// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import unified.LoadContext;

/** The context of one ad load handed to a network adapter; c is the ad's process callback. */
public final class j1_2 implements LoadContext {
    public final AdProcessCallback c;

    public j1_2(AdProcessCallback callback) {
        this.c = callback;
    }
}
