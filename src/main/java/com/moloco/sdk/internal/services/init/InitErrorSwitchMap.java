/*
 * Fills a static int table once at class load: six enum positions receive case numbers 1 to 6, and
 * any slot left untouched stays 0.
 */
package com.moloco.sdk.internal.services.init;

// Maps error type ordinals to the case labels of a switch statement
public abstract class InitErrorSwitchMap {
    public static final int[] $SwitchMap$com$moloco$sdk$internal$services$init$InitErrorType;

    static {
        // The table is sized by the enum's constant count while indexes 0 to 5 are written, so the
        // enum needs at least six constants for this initializer to finish.
        int[] map = new int[InitErrorType.values().length];
        try {
            InitErrorType errorType = InitErrorType.RequestTimeout;
            // Slot 5 gets case 1, then slots 0 to 4 get cases 2 to 6; a NoSuchFieldError in one
            // block leaves that slot at 0, and the later blocks still run.
            map[5] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            InitErrorType errorType = InitErrorType.RequestTimeout;
            map[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            InitErrorType errorType = InitErrorType.RequestTimeout;
            map[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            InitErrorType errorType = InitErrorType.RequestTimeout;
            map[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            InitErrorType errorType = InitErrorType.RequestTimeout;
            map[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            InitErrorType errorType = InitErrorType.RequestTimeout;
            map[4] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$moloco$sdk$internal$services$init$InitErrorType = map;
    }
}
