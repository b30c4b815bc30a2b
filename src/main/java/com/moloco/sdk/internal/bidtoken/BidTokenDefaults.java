package com.moloco.sdk.internal.bidtoken;

import q30.x0_2;

import kotlinx.coroutines.CoroutineDispatcher;
import x30.e_2;

public abstract class BidTokenDefaults {
    /**
     * Assigned once, during class initialization, and final afterward.
     */
    public static final CoroutineDispatcher defaultConfig;

    static {
        // Reading this field forces the owning class to initialize first
        e_2 dispatcher = x0_2.a;
        defaultConfig = kotlinx.coroutines.Dispatchers.getIO();
    }
}
