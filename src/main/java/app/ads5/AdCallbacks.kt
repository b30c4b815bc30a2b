/*
 * Adapts one untyped target object to several callback roles, and each method casts target to the
 * type its role needs: an int listener, a reward video handler, a segment URI or the ads debug
 * activity. The segment index methods describe a fixed layout of exactly one segment, numbered 0,
 * that starts at time 0 and lasts the whole period. A method called on an instance whose target
 * has another type fails at its cast.
 */
package app.ads5

import android.widget.Toast
import com.velvotra.director.activity.AdsDebugActivity
import com.mbridge.msdk.out.MBRewardVideoHandler
import consent.ConsentUpdateListener
import events.IntListener
import rewards.RewardListener
import segments.SegmentIndex
import web.PageState

class AdCallbacks : SegmentIndex, ConsentUpdateListener {
    @JvmField
    var target: Any?

    constructor(target: Any?) {
        this.target = target
    }

    /**
     * The cast runs before the flag check, so a target that is not an IntListener fails even when
     * enabled is false.
     */
    fun dispatch(value: Int, enabled: Boolean) {
        val listener: IntListener = target as IntListener
        if (enabled) {
            listener.onValue(value)
        }
    }

    override fun getDurationUs(segmentNum: Long, periodDurationUs: Long): Long {
        return periodDurationUs
    }

    fun setRewardListener(listener: RewardListener) {
        // The nullable cast lets a null target skip the call silently, but a non-null target of
        // another type still throws.
        val handler: MBRewardVideoHandler? = target as MBRewardVideoHandler?
        handler?.setRewardVideoListener(listener)
    }

    override fun getSegmentNum(timeUs: Long, periodDurationUs: Long): Long {
        return 0
    }

    override fun getNextSegmentAvailableTimeUs(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return -9223372036854775807L
    }

    override fun getTimeUs(segmentNum: Long): Long {
        return 0
    }

    override fun getFirstAvailableSegmentNum(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return 0
    }

    override fun getSegmentCount(periodDurationUs: Long): Long {
        return 1
    }

    override fun getFirstSegmentNum(): Long {
        return 0
    }

    override fun getSegmentUrl(segmentNum: Long): SegmentUri {
        return target as SegmentUri
    }

    override fun onComplete() {
        val activity: AdsDebugActivity = target as AdsDebugActivity
        Toast.makeText(
            activity,
            "Update UMP complete",
            Toast.LENGTH_SHORT
        ).show()
        AdsDebugActivity.z
        activity.y()
    }

    override fun isExplicit(): Boolean {
        return true
    }

    override fun getAvailableSegmentCount(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return 1
    }

    /**
     * Value 4 selects a PageState target, and every other value, including 0, gets IntListener(2).
     */
    constructor(i: Int) {
        when (i) {
            4 -> {
                target = PageState()
            }
            else -> {
                target = IntListener(2)
            }
        }
    }
}
