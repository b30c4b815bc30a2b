/*
 * Declares no methods of its own; it only extends BaseCallback.
 */
package app.callback2;

import app.base2.BaseCallback;

public interface EventListenerG extends BaseCallback {}
