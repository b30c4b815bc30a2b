/*
 * Orders objects according to type. Type 0 ranks Pair entries by how close their width times
 * height is to a MediaCandidate's targetArea. Types 1 and 2 defer to a wrapped comparator and
 * break ties by CandidateEntry node or order. Any other type defers to a KeyComparator and breaks
 * ties by PickItem rank. Because type 2 wraps another MediaPickerComparator, these can be nested
 * into multi-key sorts.
 */
package media.picker;

import app.render.DelegatingNode;
import app.render.SortKey;

import android.util.Pair;

import app.media2.PickItem;

import ads.listener.AdListener2;

import app.candidate.CandidateEntry;

import media.log.MediaLog;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import app.sorting.KeyComparator;

public final class MediaPickerComparator implements Comparator {
    public final int type;
    public final Object delegate;

    public MediaPickerComparator(Object delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    /**
     * Fixes type 1, so compared objects must be CandidateEntry instances whenever the delegate
     * returns a tie.
     */
    public MediaPickerComparator(Comparator delegate) {
        type = 1;
        // Read only for its side effect; the value is not used
        SortKey sortKey = DelegatingNode.SORT_KEY;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.type) {
            case 0: {
                Object[] args = new Object[2];
                Pair firstPair = (Pair) first;
                Pair secondPair = (Pair) second;
                int firstWidth = ((AdListener2) firstPair.second).getInt("width");
                // A 320 by 50 item has area 16000, so with targetArea 15000 its distance is 1000.
                // That sorts it before a 300 by 250 item, whose area 75000 has distance 60000.
                int firstArea = ((AdListener2) firstPair.second).getInt("height") * firstWidth;
                int secondWidth = ((AdListener2) secondPair.second).getInt("width");
                int secondArea = ((AdListener2) secondPair.second).getInt("height") * secondWidth;
                MediaCandidate candidate = (MediaCandidate) this.delegate;
                int firstDiff = Math.abs(firstArea - candidate.targetArea);
                int secondDiff = Math.abs(secondArea - candidate.targetArea);
                args[0] = firstDiff;
                args[1] = secondDiff;
                // Logs both distances on every comparison.
                MediaLog.log("DefaultMediaPicker", "AreaComparator: obj1 - %d, obj2 - %d", args);
                // Smaller distance sorts first, and equal distances compare as 0.
                if (firstDiff >= secondDiff) {
                    return firstDiff > secondDiff ? 1 : 0;
                }

                return -1;
            }
            case 1: {
                int result = ((Comparator) this.delegate).compare(first, second);
                if (result != 0) {
                    return result;
                } else {
                    // Reached only when the delegate returns 0; the entries' nodes are then
                    // compared with DelegatingNode's node comparator.
                    return DelegatingNode.NODE_COMPARATOR.compare(((CandidateEntry) first).node, ((CandidateEntry) second).node);
                }
            }
            case 2: {
                // The delegate is itself a MediaPickerComparator, so a wrapped type 1 comparator
                // decides first and order settles what it leaves tied.
                int result = ((MediaPickerComparator) this.delegate).compare(first, second);
                if (result != 0) {
                    return result;
                } else {
                    return ComparisonsKt.compareValues(Integer.valueOf(((CandidateEntry) first).order), Integer.valueOf(((CandidateEntry) second).order));
                }
            }
            default: {
                int result = ((KeyComparator) this.delegate).compare(first, second);
                // Expects a KeyComparator delegate and PickItem arguments, and rank breaks only
                // the delegate's ties.
                return result != 0 ? result : ComparisonsKt.compareValues(((PickItem) first).rank, ((PickItem) second).rank);
            }
        }
    }
}
