// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

public final class MraidCommand {
    public final String command;

    public MraidCommand(String command) {
        this.command = command;
    }
}
