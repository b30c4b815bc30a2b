// Stand-in for the Adjust SDK (not served here): called members only.
package com.adjust.sdk;

/** How much the SDK logs. */
public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPPRESS
}
