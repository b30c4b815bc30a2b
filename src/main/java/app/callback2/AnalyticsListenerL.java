/*
 * Declares no methods of its own; it only extends EventListener2.
 */
package app.callback2;

import app.event.EventListener2;

public interface AnalyticsListenerL extends EventListener2 {}
