// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook;

// Logging behaviours.
public enum a0_2 {
    REQUESTS,
    APP_EVENTS,
    DEVELOPER_ERRORS,
    GRAPH_API_DEBUG_INFO
}
