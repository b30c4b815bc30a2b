/*
 * A single Comparator<Any> whose ordering is picked by the kind given at construction: compare
 * casts both arguments to the type that kind expects and orders them, so a mismatched argument
 * throws ClassCastException. Many kinds sort descending by comparing the second argument against
 * the first or by negating the result. Kind 5 creates fresh comparators of kinds 8 and 9 to find
 * each list's maximum and then chains three comparisons. Any kind outside 0 to 28 falls through to
 * the final SortKey branch.
 */
package app.render

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import androidx.media3.exoplayer.trackselection.g_2
import androidx.media3.exoplayer.trackselection.h_2
import androidx.media3.exoplayer.trackselection.l_2
import androidx.media3.exoplayer.trackselection.o
import androidx.media3.exoplayer.trackselection.p_2
import app.dispatch2.DispatchItem
import app.dispatch2.DispatchScore
import com.applovin.impl.h8_2
import com.applovin.impl.i8_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.y_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.i0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.q_2
import comparison.ChainComparator
import comparison.ComparisonBuilder
import samples.ChunkEntry
import samples.SampleEntry
import files.FileNameConfig
import timed.TimedEntry
import tracking.Instrumented
import guard.InstrumentationGuard
import scores.Score
import segments.Segment
import records.Record
import entries.Entry
import player.ui.TrackEntry
import content.DramaItem
import sorting.SortKey
import java.io.File
import java.util.Collections
import java.util.Comparator

class SelectableComparator(val kind: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int = when (kind) {
            // Sorts ascending by owner weight, and rank() decides only on a tie: for weights 2 and
            // 2 with ranks 5 and 3 the result is positive, so the second item comes first.
            0 -> { val l = a as DelegatingNode; val r = b as DelegatingNode; val wa = l.owner.state.weight; val wb = r.owner.state.weight; if (wa == wb) l.rank().compareTo(r.rank()) else wa.compareTo(wb) }
            1 -> HlsMediaPlaylist.Interstitial.a(a as HlsMediaPlaylist.ClientDefinedAttribute, b as HlsMediaPlaylist.ClientDefinedAttribute)
            // Subtracting a's j from b's gives a descending order: j values 3 and 7 yield 4, which
            // puts the larger one first.
            2 -> (b as androidx.media3.common.b_2).j - (a as androidx.media3.common.b_2).j
            // -1 sorts before every other value
            3 -> { val ra = a as Int; val rb = b as Int; if (ra == -1) { if (rb == -1) 0 else -1 } else if (rb == -1) 1 else ra - rb }
            // Only the first element of each list counts, so an empty list throws
            // IndexOutOfBoundsException.
            4 -> { val sa = a as List<h_2>; val sb = b as List<h_2>; sa[0].g.compareTo(sb[0].g) }
            // Collections.max throws NoSuchElementException on an empty list. Maxima picked by
            // kind 8 are compared first, then list sizes, then maxima picked and compared by kind
            // 9.
            5 -> { val sa = a as List<o>; val sb = b as List<o>; ChainComparator.of(o.c(Collections.max(sa, SelectableComparator(8)), Collections.max(sb, SelectableComparator(8))))
                .thenCompareCounts(sa.size, sb.size)
                .thenCompareWith(Collections.max(sa, SelectableComparator(9)), Collections.max(sb, SelectableComparator(9)), SelectableComparator(9))
                .result() }
            // Each list's maximum comes from its elements' natural ordering, and c then compares
            // the two maxima.
            6 -> { val sa = a as List<g_2>; val sb = b as List<g_2>; Collections.max(sa).c(Collections.max(sb)) }
            7 -> { val sa = a as List<l_2>; val sb = b as List<l_2>; sa[0].c(sb[0]) }
            8 -> { val ta = a as o; val tb = b as o; o.c(ta, tb) }
            // maxQuality depends only on the first argument's f and i. It decides whether p_2.k
            // runs forward or reversed for both the l and the k comparisons.
            9 -> { val ta = a as o; val tb = b as o; val maxQuality = ta.f && ta.i; val index = ta.k
                val formatCmp = (if (maxQuality) p_2.k else p_2.k.reverse())
                // fails with a NullPointerException when g is unset
                ta.g!!
                val w = ComparisonBuilder.START.thenCompareFlags(ta.z, tb.z)
                    .thenCompareWith(ta.l, tb.l, formatCmp)
                (if (ta.v && ta.x) w.thenCompareFloat(ta.y, tb.y) else w)
                    .thenCompareFlags(ta.w, tb.w)
                    .thenCompareWith(index, tb.k, formatCmp)
                    .result()
            }
            10 -> { val sa = a as SampleEntry; val sb = b as SampleEntry; sa.info.offset.compareTo(sb.info.offset) }
            11 -> { val ca = a as ChunkEntry; val cb = b as ChunkEntry; ca.timestamp.compareTo(cb.timestamp) }
            // Sorts descending by file name because the second name is compared against the first.
            12 -> { val fa = a as File; val fb = b as File; fb.name.compareTo(fa.name) }
            // Only the first prefixLength characters are compared, so names that share that prefix
            // tie. A shorter name throws StringIndexOutOfBoundsException.
            13 -> { val fa = a as File; val fb = b as File; fa.name.substring(0, FileNameConfig.prefixLength).compareTo(fb.name.substring(0, FileNameConfig.prefixLength)) }
            // guarded: compares as equal when disabled or when the comparison throws
            14 -> { val ta = a as TimedEntry; val tb = b as TimedEntry; var result = 0
                if (!InstrumentationGuard.isDisabled(Instrumented::class.java)) {
                    // A null time sorts first; non-null times sort descending, and a null second
                    // time gives 1. A thrown error is reported and the result stays 0.
                    try { val u1 = ta.time; result = when { u1 == null -> if (tb.time == null) 0 else -1; else -> tb.time?.compareTo(u1) ?: 1 } } catch (e: Throwable) { InstrumentationGuard.report(Instrumented::class.java, e) }
                }
                result }
            15 -> { val aa = a as i8_2; val bb = b as i8_2; h8_2.b(aa, bb) }
            // Sorts descending by y_2.d of each node.
            16 -> { val na = a as i0_2; val nb = b as i0_2; y_2.d(nb).compareTo(y_2.d(na)) }
            17 -> { val wa = a as q_2; val wb = b as q_2; y_2.d(wb.h).compareTo(y_2.d(wa.h)) }
            // The same ordering as kind 14, but with no guard check and no catch.
            18 -> { val ta = a as TimedEntry; val tb = b as TimedEntry; val t2 = ta.time; if (t2 == null) (if (tb.time == null) 0 else -1) else tb.time?.compareTo(t2) ?: 1 }
            19 -> { val sa = a as Score; val sb = b as Score; sb.value.compareTo(sa.value) }
            // Negating the ascending weight comparison gives descending weight order.
            20 -> { val ia = a as DispatchItem; val ib = b as DispatchItem; -ia.position.weight.compareTo(ib.position.weight) }
            21 -> { val ca = a as DispatchScore; val cb = b as DispatchScore; -ca.weight.compareTo(cb.weight) }
            22 -> { val la = a as Entry; val lb = b as Entry; la.key.compareKeys(lb.key) }
            // Ascending by startUs, and compareDetails decides only when the starts are equal.
            23 -> { val sa = a as Segment; val sb = b as Segment; val ua = sa.startUs; val ub = sb.startUs; if (ua - ub == 0L) sa.compareDetails(sb) else if (ua < ub) -1 else 1 }
            // Priority sorts descending, and ties fall back to ascending label and then ascending
            // id.
            24 -> { val ta = a as TrackEntry; val tb = b as TrackEntry; var r = tb.priority.compareTo(ta.priority); if (r == 0) { r = ta.label.compareTo(tb.label); if (r == 0) r = ta.id.compareTo(tb.id) }; r }
            // Rank, label and id all sort descending.
            25 -> { val ta = a as TrackEntry; val tb = b as TrackEntry; var r = tb.rank.compareTo(ta.rank); if (r == 0) { r = tb.label.compareTo(ta.label); if (r == 0) r = tb.id.compareTo(ta.id) }; r }
            // Null time sorts first and other times sort descending, as in kind 18.
            26 -> { val ea = a as Record; val eb = b as Record; val u1 = ea.time; when { u1 == null -> if (eb.time == null) 0 else -1; else -> eb.time?.compareTo(u1) ?: 1 } }
            27 -> { val da = a as DramaItem; val db = b as DramaItem; db.position().compareTo(da.position()) }
            28 -> { val fa = a as io.bidmachine.media3.common.b_2; val fb = b as io.bidmachine.media3.common.b_2; fb.j - fa.j }
            else -> { val sa = a as List<SortKey>; val sb = b as List<SortKey>; sa[0].compareWith(sb[0]) }
        }
}
