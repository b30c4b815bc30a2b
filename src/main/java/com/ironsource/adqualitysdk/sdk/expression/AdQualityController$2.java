/*
 * Registers one ad network connector as a queued task. It builds the connector's JSON entry,
 * caches it under the AdInfo2 id, and then picks one outcome from the reported version. A special
 * version, or a name that is already registered, reports success as not required. When
 * checkEnabled() is false, an unsupported version reports failure, is logged and may call the init
 * listener. Otherwise the task posts a follow-up task and adds the info to the controller's
 * connector list, while onFailure reports an exception outcome for the same connector name.
 */
package com.ironsource.adqualitysdk.sdk.expression;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

import org.json.JSONObject;

final class AdQualityController$2 extends BaseTask {
    // Counters driving the obfuscated control flow
    private static int flowState = 1;
    // Key words of the block cipher used by teaDecode
    private static char key3 = '\ucaa2';
    private static char key2 = '\ua9b0';
    private static char key0 = '\u1c05';
    private static char key1 = '\ue182';
    /**
     * flowSeed and flowState feed each other: each branch test adds a constant to one, stores the
     * sum modulo 128 in the other and checks the sum's parity.
     */
    private static int flowSeed;
    /**
     * Only the low 16 bits matter, since xorDecode casts each result to char.
     */
    private static long xorKey = -4325221177743454277L;
    /**
     * Controller whose caches, handler and listener this task reads and updates.
     */
    final AdQualityController outer;
    final AdInfo2 info;
    /**
     * Used for handler callbacks and the already-registered check, while the JSON cache is keyed
     * by the info's id instead.
     */
    final String connectorName;
    /**
     * Written into the unsupported-version log message ahead of the version.
     */
    private String prefix;

    public AdQualityController$2(AdQualityController ad_quality_controller, AdInfo2 adInfo2, String sourceName, String adUnitId) {
        super();
        this.outer = ad_quality_controller;
        this.info = adInfo2;
        this.connectorName = sourceName;
        this.prefix = adUnitId;
    }

    // Decodes an obfuscated string, two chars per block over 16 rounds
    private static String teaDecode(String str, int i) {
        char[] charArray = str == null ? null : str.toCharArray();
        char[] cArr = charArray;
        synchronized (CipherKeys.lock) {
            // The output has the input's length, and every step reads the chars at index and index
            // + 1, so the input length must be even.
            char[] cArr2 = new char[cArr.length];
            // index is a shared static field, which is why the whole loop holds CipherKeys.lock.
            CipherKeys.index = 0;
            char[] cArr3 = new char[2];
            while (CipherKeys.index < cArr.length) {
                cArr3[0] = cArr[CipherKeys.index];
                cArr3[1] = cArr[CipherKeys.index + 1];
                // sum starts at 58224 and drops by 40503 each round, so it is 17721 in the second
                // round and -22782 in the third; it stays an int, and only its low bits survive
                // the char casts.
                int sum = 58224;
                for (int i2 = 0; i2 < 16; i2++) {
                    // Each round updates the second char first and then the first char, using the
                    // freshly updated second char, so these two lines must keep their order.
                    cArr3[1] = (char) (cArr3[1] - (((cArr3[0] + sum) ^ ((cArr3[0] << 4) + key2)) ^ ((cArr3[0] >>> 5) + key3)));
                    cArr3[0] = (char) (cArr3[0] - (((cArr3[1] >>> 5) + key1) ^ ((cArr3[1] + sum) ^ ((cArr3[1] << 4) + key0))));
                    sum -= 40503;
                }
                cArr2[CipherKeys.index] = cArr3[0];
                cArr2[CipherKeys.index + 1] = cArr3[1];
                CipherKeys.index += 2;
            }
            // Only the first i chars are returned, and an i larger than the input length would
            // throw.
            return new String(cArr2, 0, i);
        }
    }

    // Decodes an obfuscated string by xor with a position-dependent key
    private static String xorDecode(String str, int i) {
        char[] charArray = str == null ? null : str.toCharArray();
        char[] cArr = charArray;
        synchronized (StringDecoderState3.lock) {
            // The key lives in shared static state, so it is set inside the lock before any char
            // is decoded.
            StringDecoderState3.key = i;
            char[] cArr2 = new char[cArr.length];
            StringDecoderState3.index = 0;
            while (StringDecoderState3.index < cArr.length) {
                // Example: at index 0 the position term is 0, so the char is xored only with
                // xorKey; at index 3 it is also xored with key * 3.
                cArr2[StringDecoderState3.index] = (char) (int) (cArr[StringDecoderState3.index] ^ (StringDecoderState3.key * StringDecoderState3.index) ^ xorKey);
                StringDecoderState3.index++;
            }
            return new String(cArr2);
        }
    }

    @Override
    public final void execute() throws Exception {
        // The entry goes into the JSON cache at once, before the version decides the outcome.
        JSONObject jSONObjectBuildConnectorJson = AdQualityController.buildConnectorJson(this.outer, this.info);
        // With getDeadChar(0, 0) returning 0, the key argument is 25343. The tail removes the key
        // for 25344 minus the sign of getMaxVolume(), which is also 25343 when the maximum volume
        // is 1.0, so this flag is set at the start and removed before a normal return.
        jSONObjectBuildConnectorJson.put(xorDecode("", KeyEvent.getDeadChar(0, 0) + 25343).intern(), true);
        AdQualityController.getJsonCache(this.outer).put(this.info.getId(), jSONObjectBuildConnectorJson);
        String strJ = this.info.getVersion();
        ConnectorHandler connectorHandler = AdQualityController.getConnectorHandler(this.outer);
        // First outcome: a version equal to one fixed decoded string needs no registration, and
        // the handler, if present, gets a NOT_REQUIRED success.
        if (xorDecode("", 53848 - MotionEvent.axisFromString("")).intern().equals(strJ)) {
            float maxVolume = AudioTrack.getMaxVolume();
            DebugLog.print(teaDecode("", (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 15).intern(), this.info.getDisplayName() + teaDecode("", 22 - KeyEvent.keyCodeFromString("")).intern());
            if (connectorHandler != null) {
                TaskExecutor.postCallback(new ConnectorHandler$5(connectorHandler, this.connectorName, ConnectorState.InitSuccessType.NOT_REQUIRED));
            }
        } else if (AdQualityController.isAlreadyRegistered(this.outer, this.connectorName)) {
            // Color.argb(0, 0, 0, 0) is 0, so the tag length argument is 16.
            DebugLog.print(teaDecode("", Color.argb(0, 0, 0, 0) + 16).intern(), this.info.getDisplayName() + xorDecode("", 45427 - Drawable.resolveOpacity(0, 0)).intern());
            if (connectorHandler != null) {
                TaskExecutor.postCallback(new ConnectorHandler$5(connectorHandler, this.connectorName, ConnectorState.InitSuccessType.NOT_REQUIRED));
            }
            jSONObjectBuildConnectorJson.put(teaDecode("", 3 - Drawable.resolveOpacity(0, 0)).intern(), true);
        } else {
            // Breaking out of this block means the version is accepted; when checkEnabled() is
            // true the block is skipped and registration proceeds without a version check.
            versionCheck:
            {
                if (!AdQualityController.checkEnabled()) {
                    // With flowSeed at 0 the sum is 55, which is odd, so the else branch runs;
                    // both branches test isVersionSupported on the same version.
                    int i = flowSeed + 55;
                    flowState = i % 128;
                    if (i % 2 == 0) {
                        boolean versionSupported = AdQualityController.isVersionSupported(this.info, strJ);
                        int i1 = 2 / 0;
                        if (versionSupported) {
                            break versionCheck;
                        }
                    } else if (AdQualityController.isVersionSupported(this.info, strJ)) {
                        break versionCheck;
                    }
                    // Unsupported version: the entry gets a false flag, the handler gets
                    // UNSUPPORTED_VERSION, and the failure is logged.
                    jSONObjectBuildConnectorJson.put(xorDecode("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2833).intern(), false);
                    if (connectorHandler != null) {
                        TaskExecutor.postCallback(new ConnectorHandler$3(connectorHandler, this.connectorName, ConnectorState.InitFailureType.UNSUPPORTED_VERSION));
                    }
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // elapsedRealtime is positive after boot, so the tag length argument is 17 - 1
                    // = 16.
                    String tag = teaDecode("", 17 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern();
                    // TextUtils.indexOf finds nothing in empty text and returns -1, so the length
                    // argument is 13.
                    StringBuilder builder = new StringBuilder().append(this.prefix).append(teaDecode("", 12 - TextUtils.indexOf("", '0', 0, 0)).intern()).append(strJ);
                    Logger.log(tag, com.facebook.login.a_2.i(teaDecode("", Color.green(0) + 38), builder), (Throwable) null, true, true, false);
                    // The init listener is told only when the info asks for it, and its message
                    // joins the display name and version between two decoded pieces.
                    if (this.info.shouldReportInitFailure()) {
                        this.outer.getInitListener().adQualitySdkInitFailed(ISAdQualityInitError.AD_NETWORK_VERSION_NOT_SUPPORTED_YET, this.info.getDisplayName() + teaDecode("", ImageFormat.getBitsPerPixel(0) + 14).intern() + this.info.getVersion() + teaDecode("", ExpandableListView.getPackedPositionType(0L) + 38).intern());
                        // Example: flowState was just set to 55, so flowSeed becomes (55 + 39) %
                        // 128 = 94.
                        flowSeed = (flowState + 39) % 128;
                    }
                    float maxVolume = AudioTrack.getMaxVolume();
                    // The early return skips the shared tail, so the temporary flag is removed
                    // here as well.
                    jSONObjectBuildConnectorJson.remove(xorDecode("", 25344 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern());
                    return;
                }
            }
            // Third outcome: the follow-up task receives this task, and the info joins the
            // controller's connector list.
            TaskExecutor.postTask(new AdQualityController$2$1(this));
            AdQualityController.getConnectorsCopy(this.outer).add(this.info);
        }
        float maxVolume = AudioTrack.getMaxVolume();
        // Shared tail after each of the three outcomes that do not fail.
        jSONObjectBuildConnectorJson.remove(xorDecode("", 25344 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern());
    }

    /**
     * Reports an EXCEPTION failure for the connector name and logs the throwable along with it.
     */
    @Override
    public final void onFailure(Throwable e2) {
        flowState = (flowSeed + 41) % 128;
        ConnectorHandler connectorHandler = AdQualityController.getConnectorHandler(this.outer);
        if (connectorHandler != null) {
            TaskExecutor.postCallback(new ConnectorHandler$3(connectorHandler, this.connectorName, ConnectorState.InitFailureType.EXCEPTION));
        }
        // getCapsMode on empty text with no requested modes is 0, so the tag length argument is
        // 16, and myTid() >> 22 is 0 for thread ids below 4194304.
        Logger.log(teaDecode("", 16 - TextUtils.getCapsMode("", 0, 0)).intern(), xorDecode("", 11689 - (android.os.Process.myTid() >> 22)).intern() + this.connectorName, e2, true, true, true);
        // With flowSeed at 0 the sum is 69, which is odd, and the method returns normally.
        int i = flowSeed + 69;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }
}
