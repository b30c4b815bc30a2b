/*
 * A ConcurrentLinkedQueue subclass that adds nothing, so it behaves as an unbounded, thread-safe,
 * non-blocking FIFO queue.
 */
package io.bidmachine;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class EventQueue extends ConcurrentLinkedQueue {
}
