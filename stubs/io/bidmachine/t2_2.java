// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

/** Registers the core networks for a builder once init has answered (kind 0 on start, 1 after a failed init). */
public final class t2_2 implements Runnable {
    public final Object a;
    public final int b;

    public t2_2(Object builder, int kind) {
        this.a = builder;
        this.b = kind;
    }

    @Override
    public void run() {
        NetworkRegistry.registerCoreNetworks();
    }
}
