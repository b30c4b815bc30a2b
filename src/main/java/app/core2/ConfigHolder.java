package app.core2;

import java.util.LinkedHashMap;

/** Shared state of a download/bridge component; its parts are set by the code that builds it. */
public final class ConfigHolder {
    public final Object lock = new Object();
    public final LinkedHashMap<Object, Object> pending = new LinkedHashMap<>();
    public final kotlinx.coroutines.flow.MutableSharedFlow<Object> events =
            kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    public Object bridge;
    public Object initialization;
    public Object downloadManager;
    public Object managerFactory;
    public Object context;
    public Object downloadDir;
    public Object logger;
    public Object dispatchers;
}
