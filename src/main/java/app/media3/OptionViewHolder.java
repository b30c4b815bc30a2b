package app.media3;

import com.bumptech.glide.request.Request;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Listens to connectivity for a mode 0 MediaConsentHandler: when the network comes back, the
 * tracked requests that are not complete are started again.
 */
public final class OptionViewHolder {
    public final MediaConsentHandler handler;

    public OptionViewHolder(MediaConsentHandler handler) {
        this.handler = handler;
    }

    public void onConnectivityChanged(boolean isConnected) {
        if (!isConnected) {
            return;
        }
        ArrayList<Request> requests;
        synchronized (handler) {
            requests = new ArrayList<>((HashSet<Request>) handler.helper);
        }
        for (Request request : requests) {
            if (!request.isComplete() && !request.isCleared()) {
                request.clear();
                request.begin();
            }
        }
    }
}
