/*
 * Base for random-access typed lists. Every subclass passes false to the superclass constructor.
 */
package app.core;

import java.util.RandomAccess;

public abstract class FixedList extends ads_mobile_sdk.j_2 implements RandomAccess, TypedList {
    protected FixedList() {
        super(false);
    }
}
