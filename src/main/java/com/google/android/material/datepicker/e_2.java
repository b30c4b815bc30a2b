package com.google.android.material.datepicker;

import androidx.core.provider.FontsContractCompat;

/** Posted work with an int value; kind 3 tells a font request callback that the request failed with that code. */
public final class e_2 implements Runnable {
    public final Object target;
    public final int value;
    public final int kind;

    public e_2(Object target, int value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((FontsContractCompat.FontRequestCallback) target).onTypefaceRequestFailed(value);
    }
}
