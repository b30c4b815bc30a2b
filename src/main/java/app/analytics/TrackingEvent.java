/*
 * Wraps one int value with an int selector so that a single object can act as a deferred
 * log-message supplier or as a listener callback. Which method is called depends on the interface
 * the instance is handed to. eventType then picks the concrete message builder or listener method
 * within that method. Each method maps only its own set of types and sends every other type to a
 * default branch, so eventType must match the role the instance is used in.
 */
package app.analytics;

import app.ads.AdTypes;
import app.core.LogFormatter;

import com.ss.mediakit.downloader.AVMDLDownLoadTask;
import com.ss.mediakit.fetcher.AVMDLURLFetcherBridge;
import com.ss.mediakit.medialoader.AVMDLLog;
import com.ss.mediakit.net.AVMDLDNSParser;
import com.ss.mediakit.net.AVMDLHostProcessor;
import com.ss.mediakit.net.HTTPDNS;

import androidx.media3.common.Player;

import xh.e1_2;

import app.savedstate2.s0_2;

public final class TrackingEvent implements h20.b_2, AVMDLLog.LogMessageSupplier, b5.n_2, nx.g_2, rj.g_2 {
    // selects which message or listener call this instance performs
    public final int eventType;
    /**
     * Payload passed unchanged to whichever message builder or listener method eventType selects.
     */
    public final int value;

    public TrackingEvent(int value, int eventType) {
        this.eventType = eventType;
        this.value = value;
    }

    @Override
    public String get() {
        String message;
        // Types 4 through 11 each map to one static message builder; every other type falls
        // through to HTTPDNS.b. For eventType 7 and value 3, the result is
        // AVMDLURLFetcherBridge.j(3).
        switch (this.eventType) {
            case 4:
                message = AVMDLDownLoadTask.b(this.value);
                break;
            case 5:
                message = AVMDLURLFetcherBridge.e(this.value);
                break;
            case 6:
                message = AVMDLURLFetcherBridge.h(this.value);
                break;
            case 7:
                message = AVMDLURLFetcherBridge.j(this.value);
                break;
            case 8:
                message = AVMDLDNSParser.y(this.value);
                break;
            case 9:
                message = AVMDLDNSParser.q(this.value);
                break;
            case 10:
                message = AVMDLHostProcessor.l(this.value);
                break;
            case 11:
                message = HTTPDNS.j(this.value);
                break;
            default:
                message = HTTPDNS.b(this.value);
        }

        return message;
    }

    @Override
    public void invoke(Object object) {

        // Each case casts object to the listener type it expects, so handing an instance the wrong
        // kind of listener fails with a ClassCastException.
        switch (this.eventType) {
            case 13:
                s0_2 repeatListener = (s0_2) object;
                repeatListener.onRepeatModeChanged(this.value);
                break;
            case 14:
                s0_2 sessionListener = (s0_2) object;
                sessionListener.onAudioSessionIdChanged(this.value);
                break;
            case 15:
                i5.b_2 discontinuityListener = (i5.b_2) object;
                discontinuityListener.onPositionDiscontinuity(this.value);
                break;
            case 17:
                ((Player.Listener) object).onRepeatModeChanged(this.value);
                break;
            case 18:
                ((Player.Listener) object).onAudioSessionIdChanged(this.value);
                break;
            case 20:
                ((e1_2) object).onRepeatModeChanged(this.value);
                break;
            case 19:
                sx.b_2 analyticsListener = (sx.b_2) object;
                sx.i_2 metricsListener = (sx.i_2) analyticsListener;
                // Value 1 also sets flag v before l records the value; any other value leaves v as
                // it was, so this path never clears the flag.
                if (this.value == 1) {
                    metricsListener.v = true;
                }
                metricsListener.l = this.value;
                break;
            default:
                yh.b_2 otherAnalyticsListener = (yh.b_2) object;
                yh.h_2 otherMetricsListener = (yh.h_2) otherAnalyticsListener;
                // Same rule as type 19 on a different listener type: value 1 sets u, and k always
                // takes the value.
                if (this.value == 1) {
                    otherMetricsListener.u = true;
                }
                otherMetricsListener.k = this.value;
        }

    }

    public TrackingEvent(int value, int eventType, Object extra1, Object extra2, Object extra3) {
        this.eventType = eventType;
        this.value = value;
    }

    @Override
    public Object get_2() {
        // Types 0 to 3 pass a fixed prefix, the value and a percent sign to AdTypes.d; any other
        // type builds the send-to-server line from the value.
        switch (eventType) {
            case 0:
                return AdTypes.d("Video started: ", value, '%');
            case 1:
                return AdTypes.d("Video at first quartile: ", value, '%');
            case 2:
                return AdTypes.d("Video at midpoint: ", value, '%');
            case 3:
                return AdTypes.d("Video at third quartile: ", value, '%');
        }

        return LogFormatter.j(this.value, "Sending event to server - ");
    }

}
