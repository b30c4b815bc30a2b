package net;

import java.util.concurrent.atomic.AtomicInteger;

/** A network request: its state (1 started, 4 response started...) and the response info once known. */
public class NetRequest {
    public final AtomicInteger state = new AtomicInteger(1);
    public volatile Object responseInfo;
}
