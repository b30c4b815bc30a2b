/*
 * Handles an InitResult for the PointerInputNode held in a NodeHolder's target. Kind 0 passes the
 * current SessionManager session ID, the response and the result's own session ID to
 * handleInitResult. Any other kind registers each ad network listed in the response against the
 * node's context.
 */
package io.bidmachine;

import android.content.Context;

import io.bidmachine.protobuf.AdNetwork;
import app.render.NodeHolder;

import java.util.List;

public final class NetworkRegistrationTask implements Executable {
    public final int kind;
    public final NodeHolder owner;

    public NetworkRegistrationTask(NodeHolder node, int kind) {
        this.kind = kind;
        this.owner = node;
    }

    @Override // io.bidmachine.Executable
    public final void execute(Object obj) {
        int i = this.kind;
        InitResult initResult = (InitResult) obj;
        switch (i) {
            case 0:
                ((PointerInputNode) this.owner.target).handleInitResult(SessionManager.get().getSessionId(), initResult.response, initResult.sessionId);
                return;
            default:
                Context context = ((PointerInputNode) this.owner.target).context;
                // With a null context or a null network list nothing is registered and no error is
                // raised.
                if (context != null) {
                    List<AdNetwork> adNetworksList = initResult.response.getAdNetworksList();
                    if (adNetworksList != null) {
                        for (AdNetwork adNetwork : adNetworksList) {
                            NetworkRegistry.registerInitNetwork(context, adNetwork);
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
