/*
 * A Runnable that saves a list of videos into the VideoDatabase instance for the SDK's app
 * context. Both switch branches run the same save, so kind does not change what run does.
 */
package app.drama3;

import java.util.ArrayList;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final ArrayList items;

    public DispatchTask(ArrayList arrayList, int i) {
        this.kind = i;
        this.items = arrayList;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                VideoDatabase.getInstance(SdkConfig.appContext).saveVideoList(this.items);
                return;
            default:
                VideoDatabase.getInstance(SdkConfig.appContext).saveVideoList(this.items);
                return;
        }
    }
}
