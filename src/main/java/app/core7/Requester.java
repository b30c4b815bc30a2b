/*
 * Single-method source that produces a fresh list of items on demand.
 */
package app.core7;

import java.util.List;

public interface Requester {
    List request();
}
