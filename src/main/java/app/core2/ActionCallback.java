/*
 * Declares a one-method callback that takes a single untyped data argument.
 */
package app.core2;

public interface ActionCallback {
    void invoke(Object data);
}
