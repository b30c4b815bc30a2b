/*
 * Declares no methods of its own; it only extends Listener.
 */
package app.callback2;

import app.listener.Listener;

public interface TaskListenerH extends Listener {}
