/*
 * A callback and resolver that holds one value and an int variant. resolve, from ParamsResolver,
 * returns the stored value whatever parameters it is given. invoke picks a listener type by
 * variant and only casts its argument to that type.
 */
package app.player;

import app.core2.ActionCallback;

import app.observer.ChangeObserver;

import app.params.SignedParams;

import app.resolve.ParamsResolver;

import app.runner.RunnerListener;

import app.value.ValueSource;

import di.provider.InstanceProvider;

public final class ValueCallback implements ActionCallback, InstanceProvider, ParamsResolver, ValueSource {
    public final int variant;
    public final Object value;

    public ValueCallback(Object value) {
        // This constructor always yields variant 1, which invoke handles in its default branch.
        this.variant = 1;
        this.value = value;
    }

    @Override
    public Object resolve(SignedParams signedParams) {
        return this.value;
    }

    @Override
    public void invoke(Object obj) {
        // Variant 0 expects a PlayerListener and variant 2 a RunnerListener. Any other variant
        // expects a ChangeObserver. A wrong type throws ClassCastException, and null throws
        // NullPointerException.
        switch (this.variant) {
            case 0:
                ((PlayerListener) obj).getClass();
                return;
            case 2:
                ((RunnerListener) obj).getClass();
                return;
            default:
                ((ChangeObserver) obj).getClass();
                return;
        }
    }

    public ValueCallback(Object source, Object value, long timestamp, int variant) {
        this.variant = variant;
        this.value = value;
    }
}
