package app.core;

import ads_mobile_sdk.nl0;
import ads_mobile_sdk.sh3;

import results.AsyncResultFunction;
import results.ListenableResult;

/**
 * Adapts one of two sh3 methods to AsyncResultFunction, with kind fixed at construction choosing
 * which. Kind 0 casts the input to Boolean and calls a. Any other kind casts it to nl0 and calls
 * b. An input of the wrong type throws a ClassCastException.
 */
public final class ResultMapper3 implements AsyncResultFunction {
    public final int kind;
    public final sh3 owner;

    public ResultMapper3(final sh3 owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final ListenableResult apply(final Object o) {
        if (this.kind != 0) {
            return this.owner.b((nl0) o);
        }
        return this.owner.a((Boolean) o);
    }
}
