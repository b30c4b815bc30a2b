package com.velvotra.director.bench.fullscreennative.ui.view;

import android.os.CountDownTimer;

/** The count-down a CountDownProgressButton runs; the button keeps it while counting down. */
public abstract class CountDownTask extends CountDownTimer {
    public CountDownTask(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
