// Stand-in for the BidMachine SDK protocol messages (not served here): called members only.
package io.bidmachine.protobuf.rendering;

/** Whether a rendering task may run; nothing is granted without a served answer. */
public final class RenderingTaskPermission {
    public final boolean granted;

    private RenderingTaskPermission(boolean granted) {
        this.granted = granted;
    }

    public static RenderingTaskPermission parseFrom(byte[] bytes) {
        return new RenderingTaskPermission(false);
    }

    public boolean getGranted() {
        return this.granted;
    }
}
