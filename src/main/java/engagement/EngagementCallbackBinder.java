package engagement;

import android.os.Bundle;
import android.os.RemoteException;

/** The remote end of a browser session's engagement signals. */
public interface EngagementCallbackBinder {
    void onVerticalScrollEvent(boolean isDirectlyScrolled, Bundle extras) throws RemoteException;

    void onGreatestScrollPercentageIncreased(int scrollPercentage, Bundle extras) throws RemoteException;

    void onSessionEnded(boolean didUserInteract, Bundle extras) throws RemoteException;
}
