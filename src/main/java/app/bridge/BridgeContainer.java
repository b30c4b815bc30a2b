package app.bridge;

import app.runtime.CoreService;

/** What the web view bridge carries: the core service errors are reported through. */
public class BridgeContainer {
    public final CoreService service;

    public BridgeContainer(CoreService service) {
        this.service = service;
    }
}
