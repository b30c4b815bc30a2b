// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook;

import android.os.AsyncTask;

import java.util.List;

// Runs a batch of Graph API requests. No requests can be sent here, so the batch does nothing.
public class w_2 extends AsyncTask<Void, Void, Void> {
    public final List<?> batch;

    public w_2(List<?> batch) {
        this.batch = batch;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return null;
    }
}
