/*
 * Abstract list base that adds RandomAccess and IndexedList and passes false to its superclass
 * constructor.
 */
package app.core;

import java.util.RandomAccess;

public abstract class AbstractImmutableList extends ads_mobile_sdk.j_2 implements RandomAccess, IndexedList {
    protected AbstractImmutableList() {
        super(false);
    }
}
