/*
 * Callback that takes one untyped value and returns nothing.
 */
package app.task3;

public interface ValueConsumer {
    void accept(Object obj);
}
