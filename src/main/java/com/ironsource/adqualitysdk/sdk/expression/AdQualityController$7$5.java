/*
 * Reports that a connector needs a newer SDK, once per connector id. When the controller's string
 * cache has no entry for the id and a handler exists, it posts an SDK_UPDATE_REQUIRED failure and
 * stores a JSON entry with a false flag. It then caches the handler's status message under the id,
 * optionally tells the init listener, and logs the message. Because the message is cached, a later
 * run for the same id does nothing.
 */
package com.ironsource.adqualitysdk.sdk.expression;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

import org.json.JSONException;
import org.json.JSONObject;

final class AdQualityController$7$5 extends BaseTask {
    // Counters driving the obfuscated control flow
    private static int flowState = 1;
    /**
     * flowState and flowSeed alternate: each test adds a constant to one, stores the sum modulo
     * 128 in the other and checks the sum's parity.
     */
    private static int flowSeed;
    // Round keys of the block cipher used by blockDecode
    private static int[] keySchedule = {};
    /**
     * The enclosing task, whose outer controller and info supply every cache, id and message used
     * here.
     */
    private AdQualityController$7 owner;

    public AdQualityController$7$5(AdQualityController$7 ad_quality_controller$7) {
        super();
        this.owner = ad_quality_controller$7;
    }

    // Decodes an obfuscated string with a 16-round Feistel cipher
    private static String blockDecode(int[] iArr, int i) {
        synchronized (BlockState.lock) {
            char[] cArr = new char[4];
            // Each int holds two chars, so the output is twice the input length; blocks take two
            // ints at a time, so the input length must be even.
            char[] cArr2 = new char[iArr.length << 1];
            // A clone, so reversing the round keys never touches the shared keySchedule.
            int[] iArr2 = (int[]) keySchedule.clone();
            BlockState.index = 0;
            while (BlockState.index < iArr.length) {
                int i3 = iArr[BlockState.index];
                cArr[0] = (char) (i3 >> 16);
                cArr[1] = (char) i3;
                int i5 = iArr[BlockState.index + 1];
                cArr[2] = (char) (i5 >> 16);
                cArr[3] = (char) i5;
                // The two ints were split into high and low chars, and joining them again gives
                // the same 32-bit halves.
                BlockState.left = (cArr[0] << 16) + cArr[1];
                BlockState.right = (cArr[2] << 16) + cArr[3];
                // Round keys are used in reverse order and reversed back after each block, so
                // every block starts from the same order.
                BlockState.reverseKeys(iArr2);
                for (int i6 = 0; i6 < 16; i6++) {
                    BlockState.left ^= iArr2[i6];
                    int i7 = BlockState.feistel(BlockState.left) ^ BlockState.right;
                    int i9 = BlockState.left;
                    BlockState.left = i7;
                    BlockState.right = i9;
                }
                // The last round's swap is undone before the two final key words are mixed in.
                int i10 = BlockState.left;
                BlockState.left = BlockState.right;
                BlockState.right = i10;
                BlockState.right ^= iArr2[16];
                BlockState.left ^= iArr2[17];
                cArr[0] = (char) (BlockState.left >>> 16);
                cArr[1] = (char) BlockState.left;
                cArr[2] = (char) (BlockState.right >>> 16);
                cArr[3] = (char) BlockState.right;
                BlockState.reverseKeys(iArr2);
                cArr2[BlockState.index << 1] = cArr[0];
                cArr2[(BlockState.index << 1) + 1] = cArr[1];
                cArr2[(BlockState.index << 1) + 2] = cArr[2];
                cArr2[(BlockState.index << 1) + 3] = cArr[3];
                BlockState.index += 2;
            }
            // Only the first i chars are returned.
            return new String(cArr2, 0, i);
        }
    }

    @Override
    public final void execute() {
        // The string cache acts as a done marker, so an id that already has a status message is
        // skipped entirely.
        if (!AdQualityController.getStringCacheOf(this.owner.outer).containsKey(this.owner.info.getId())) {
            // On the first run flowState is 1, so the sum is 108, which is even, and the code goes
            // on to fetch the handler.
            int i = flowState + 107;
            flowSeed = i % 128;
            if (i % 2 != 0) {
                AdQualityController.getConnectorHandler(this.owner.outer);
                throw null;
            }
            ConnectorHandler connectorHandler = AdQualityController.getConnectorHandler(this.owner.outer);
            // Without a handler nothing is reported or cached, so a later run for the same id
            // tries again; with flowSeed at 108 the sum 231 is odd and the method returns.
            if (connectorHandler == null) {
                int i1 = flowSeed + 123;
                flowState = i1 % 128;
                if (i1 % 2 == 0) {
                    throw null;
                }
                return;
            }
            String id = this.owner.info.getId();
            // The failure is keyed by the info's id, not by a connector name.
            TaskExecutor.postCallback(new ConnectorHandler$3(connectorHandler, id, ConnectorState.InitFailureType.SDK_UPDATE_REQUIRED));
            AdQualityController$7 outerTask = this.owner;
            JSONObject jSONObjectBuildConnectorJson = AdQualityController.buildConnectorJson(outerTask.outer, outerTask.info);
            try {
                // resolveSizeAndState(0, 0, 0) is 0, so the key length argument is 3.
                jSONObjectBuildConnectorJson.put(blockDecode(new int[0], 3 - View.resolveSizeAndState(0, 0, 0)).intern(), false);
            } catch (JSONException e2) {
                // the flag is optional, the entry is stored without it
            }
            // The JSON entry is stored before the status message, and caching that message is what
            // stops repeat runs.
            AdQualityController.getJsonCache(this.owner.outer).put(this.owner.info.getId(), jSONObjectBuildConnectorJson);
            String strD = connectorHandler.getStatusMessage(this.owner.info.getId());
            AdQualityController.getStringCacheOf(this.owner.outer).put(this.owner.info.getId(), strD);
            // The listener message joins the display name, the current version and the required
            // SDK version between decoded separators.
            if (this.owner.info.shouldReportInitFailure()) {
                this.owner.outer.getInitListener().adQualitySdkInitFailed(ISAdQualityInitError.AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK, this.owner.info.getDisplayName() + blockDecode(new int[0], View.resolveSizeAndState(0, 0, 0) + 13).intern() + this.owner.info.getVersion() + blockDecode(new int[0], 29 - (ViewConfiguration.getEdgeSlop() >> 16)).intern() + this.owner.info.getRequiredSdkVersion() + blockDecode(new int[0], TextUtils.indexOf("", '0', 0) + 10).intern());
            }
            // Gravity.getAbsoluteGravity(0, 0) is 0, so the tag length argument is 16, and the
            // logged text is the status message just cached.
            Logger.log(blockDecode(new int[0], 16 - Gravity.getAbsoluteGravity(0, 0)).intern(), strD, (Throwable) null, true, true, false);
        }
    }
}
