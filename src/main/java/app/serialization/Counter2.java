/*
 * Abstract counter with an item. The static increment helper reads the count and writes it back
 * plus one.
 */
package app.serialization;

public abstract class Counter2 {
    public abstract int getCount();

    public abstract Object getItem();

    public abstract void setCount(int count);

    public static void increment(Counter2 counter) {
        // Uses plain int arithmetic, so a count of Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
        counter.setCount(counter.getCount() + 1);
    }
}
