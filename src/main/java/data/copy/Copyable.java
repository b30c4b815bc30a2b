/*
 * Declares one copy operation that takes a list argument and returns an object.
 */
package data.copy;

import java.util.List;

public interface Copyable {
    Object copy(List list);
}
