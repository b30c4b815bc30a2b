/*
 * Thread factory with two variants: mode 1 hands creation to MessagingServiceImpl.e, and any other
 * mode builds a plain thread with one fixed name.
 */
package app.core2;

import com.applovin.impl.communicator.MessagingServiceImpl;

import java.util.concurrent.ThreadFactory;

public final class ReleaseThreadFactory implements ThreadFactory {

    public final int mode;

    public ReleaseThreadFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public Thread newThread(Runnable r) {
        switch (mode) {
            case 1:

                return MessagingServiceImpl.e(r);

            default:
                // Every thread from this branch gets the same name, no matter how many are
                // created.
                return new Thread(r, "ExoPlayer:AudioTrackReleaseThread");
        }
    }
}
