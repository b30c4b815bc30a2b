// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.acm.eventprocessing;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * Periodic upload of the SDK's stored analytics events to the endpoint in the input data ("url").
 * The analytics backend isn't reachable from this build, so every run reports failure.
 */
public class DBRequestWorker extends Worker {
    public DBRequestWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        return Result.failure();
    }
}
