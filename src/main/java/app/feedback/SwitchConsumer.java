/*
 * Acts on a target fixed at construction, with kind choosing the action. Kind 0 passes the stored
 * string to the consumer it receives. Kind 1 hands the received BiConsumer to the stored consumer.
 * Any other kind answers a pending web permission request with the received grant result.
 */
package app.feedback;

import androidx.webkit.WebViewStartUpConfig;

import app.web.WebPermissionHandler;

import com.welvelix.feedback.ui.activity.AdvancedFeedbackActivity;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class SwitchConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public SwitchConsumer(Object target, int polyValue) {
        this.kind = polyValue;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int value = this.kind;
        Object target = this.target;
        switch (value) {
            case 0:
                // Here the roles are inverted: the stored target is the value, and the argument is
                // the callback.
                String searchStopWord = (String) target;
                Consumer<String> callback = (Consumer<String>) obj;
                int NO_SELECTION = AdvancedFeedbackActivity.NO_SELECTION;
                callback.accept(searchStopWord);
                return;
            case 1:
                ((Consumer<BiConsumer>) target).accept((BiConsumer) obj);
                return;
            default:
                WebPermissionHandler dialog = (WebPermissionHandler) target;
                Boolean granted = (Boolean) obj;
                // A result with no pending request is ignored. Clearing the field afterwards means
                // each request is answered only once.
                if (dialog.pendingRequest != null) {
                    if (granted) {
                        // Only the video capture resource is granted, whatever resources the
                        // request listed.
                        dialog.pendingRequest.grant(new String[]{"android.webkit.resource.VIDEO_CAPTURE"});
                    } else {
                        dialog.pendingRequest.deny();
                    }
                    dialog.pendingRequest = null;
                }
        }
    }
}
