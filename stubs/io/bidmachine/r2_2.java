// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import android.content.Context;
import android.util.Log;

import bmerrors.InitError;
import io.bidmachine.protobuf.InitResponse;

import java.util.ArrayList;

/** The SDK's init request; b holds its retry state. */
public final class r2_2 {
    public final State b;

    public r2_2(Context context) {
        this.b = new State(context);
    }

    /** Retry state of the init request. */
    public static final class State {
        /** Init requests still queued; retries back off only when none are. */
        public final ArrayList<Object> f = new ArrayList<>();
        /** The current retry delay in ms, 0 before the first failure. */
        public long h;
        /** The retry, posted after a failure. */
        public Runnable d;
        /** Told of the outcome, when set. */
        public InitCallback g;
        public final Tracker c = new Tracker();
        public final Store i;

        State(Context context) {
            this.i = new Store(context);
        }
    }

    /** Told how init ended. */
    public interface InitCallback {
        void a(InitError error);

        void onSuccess(InitResponse response);
    }

    /** Records the end of a tracked SDK event. */
    public static final class Tracker {
        public void eventFinish(TrackEventType type, Object params, Object extras, InitError error) {
            Log.d("BidMachine", "event finished: " + type + (error == null ? "" : ", error: " + error.message));
        }
    }

    /** Where the SDK keeps its files. */
    public static final class Store {
        public final Context context;

        public Store(Context context) {
            this.context = context;
        }
    }
}
