// Stand-in for the BidMachine SDK protocol messages (not served here): called members only.
package io.bidmachine.protobuf.rendering;

/**
 * Whether a rendering task may run, and the response with the event tasks granted; nothing is
 * granted without a served answer, so the response is the empty message.
 */
public final class RenderingTaskPermission {
    public final boolean granted;
    public final Response response = new Response();

    private RenderingTaskPermission(boolean granted) {
        this.granted = granted;
    }

    public static RenderingTaskPermission parseFrom(byte[] bytes) {
        return new RenderingTaskPermission(false);
    }

    public boolean getGranted() {
        return this.granted;
    }

    /** The server's response: the event tasks it granted. */
    public static final class Response {
        private final java.util.List<Object> eventTasks = new java.util.ArrayList<>();

        public java.util.List<Object> getEventTasksList() {
            return java.util.Collections.unmodifiableList(eventTasks);
        }
    }
}
