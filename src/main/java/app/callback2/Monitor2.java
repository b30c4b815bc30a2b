/*
 * Declares no methods of its own; it only extends ViewCallback.
 */
package app.callback2;

import app.view.ViewCallback;

public interface Monitor2 extends ViewCallback {}
