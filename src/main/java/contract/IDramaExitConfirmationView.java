package contract;

import android.content.Context;

public interface IDramaExitConfirmationView {
    Context getContext();
}
