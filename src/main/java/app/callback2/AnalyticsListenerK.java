/*
 * Declares no methods of its own; it only extends EventListener.
 */
package app.callback2;

import app.event.EventListener;

public interface AnalyticsListenerK extends EventListener {}
