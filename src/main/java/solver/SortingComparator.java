/*
 * Provides one Comparator whose ordering is fixed by the kind passed at construction. compare
 * switches on the kind and casts both arguments to the type that branch expects, so arguments of
 * another type throw ClassCastException. Kinds 0 to 28 each have their own branch, and any other
 * value falls to the default. Most branches compare through Kotlin's compareValues, which puts
 * null before any non-null value. Kinds 19 and 21 and the default order descending.
 * PriorityGoalRow builds kind 0 directly, and shared instances are kept for kinds 1 and 22.
 */
package solver;

import ads_mobile_sdk.z5;

import android.os.Parcelable;
import android.view.View;

import dispatch.ItemRecord;

import com.google.android.gms.analytics.zzj;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.ActivityTransition;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.i_2;

import io.bidmachine.AdResponse;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.sdk.MetricRequirement;

import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

import range.RangeValue;

import view.ViewCompat2;

import ranking.RankEntry;
import ranking.ScoreEntry;

public final class SortingComparator implements Comparator {
    /**
     * Chooses the branch in compare; it is set once in the constructor and never changed.
     */
    public final int kind;

    public SortingComparator(int kind){
        this.kind = kind;
    }

    /**
     * Shared kind-1 instance that orders scopes by URI.
     */
    public static final SortingComparator BY_SCOPE_URI = new SortingComparator(1);

    /**
     * Shared kind-22 instance for Long values.
     */
    public static final SortingComparator LONG_ASCENDING = new SortingComparator(22);

    @Override
    public final int compare(Object t0, Object t1) {
        // compare reads only kind and its two arguments, so one instance can serve repeated sorts.
        int k = this.kind;

        switch (k) {
            // Ascending by variable id, returned as a plain difference: ids 3 and 5 give -2,
            // putting 3 first.
            case 0: {
                SolverVariable a = (SolverVariable) t0;
                SolverVariable b = (SolverVariable) t1;

                return a.id - b.id;
            }

            // Arguments are swapped, and swapped back when the URIs are read, so scopes sort by URI
            // in ascending order, the order GoogleSignInAccount writes its granted scopes in. Kind
            // 2 gives the same order.
            case 1: {
                Scope a2 = (Scope) t1;
                Scope b2 = (Scope) t0;
                Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;

                java.lang.Comparable ua = b2.getScopeUri();
                java.lang.String ub = a2.getScopeUri();

                int indexOf1;
                indexOf1 = ua.compareTo(ub);

                return indexOf1;
            }

            // Gives the same URI order as kind 1, without the argument swap.
            case 2: {
                Scope a3 = (Scope) t0;
                Scope b3 = (Scope) t1;

                java.lang.Comparable ua2 = a3.getScopeUri();
                java.lang.String ub2 = b3.getScopeUri();

                return ua2.compareTo(ub2);
            }

            // Ascending by the int field b, returned as a plain difference.
            case 3: {
                androidx.viewpager.widget.c_2 a4 = (androidx.viewpager.widget.c_2) t0;
                androidx.viewpager.widget.c_2 b4 = (androidx.viewpager.widget.c_2) t1;

                int ai = a4.b;
                int bi = b4.b;

                return ai - bi;
            }

            // Ascending by the value p() returns; a null result sorts before any non-null one.
            case 4: {
                z5 a5 = (z5) t0;
                z5 b5 = (z5) t1;

                java.lang.Comparable da = a5.p();
                java.lang.Comparable db = b5.p();

                return kotlin.comparisons.ComparisonsKt.compareValues(da, db);
            }

            // Booleans are compared as their text, so "false" precedes "true" and false values
            // come first.
            case 5: {
                Boolean a6 = (Boolean) t0;
                Boolean b6 = (Boolean) t1;

                boolean av = a6.booleanValue();
                java.lang.String sa = String.valueOf(av);
                boolean bv = b6.booleanValue();
                java.lang.String sb = String.valueOf(bv);

                return kotlin.comparisons.ComparisonsKt.compareValues(sa, sb);
            }

            // Ascending by toString text; a null argument gives null text, which sorts first.
            // Kinds 7 and 8 repeat this exactly.
            case 6: {
                Object a7 = t0;
                Object b7 = t1;

                java.lang.String sa2;
                if (a7 != null) {
                    java.lang.String name = a7.toString();
                    sa2 = name;
                } else {
                    sa2 = null;
                }
                java.lang.String sb2;
                if (b7 != null) {
                    java.lang.String name2 = b7.toString();
                    sb2 = name2;
                } else {
                    sb2 = null;
                }

                int res = kotlin.comparisons.ComparisonsKt.compareValues(sa2, sb2);
                return res;
            }

            case 7: {
                Object a8 = t0;
                Object b8 = t1;

                java.lang.String sa3;
                if (a8 != null) {
                    java.lang.String name3 = a8.toString();
                    sa3 = name3;
                } else {
                    sa3 = null;
                }
                java.lang.String sb3;
                if (b8 != null) {
                    java.lang.String name4 = b8.toString();
                    sb3 = name4;
                } else {
                    sb3 = null;
                }

                int res = kotlin.comparisons.ComparisonsKt.compareValues(sa3, sb3);
                return res;
            }

            case 8: {
                Object a9 = t0;
                Object b9 = t1;

                java.lang.String sa4;
                if (a9 != null) {
                    java.lang.String name5 = a9.toString();
                    sa4 = name5;
                } else {
                    sa4 = null;
                }
                java.lang.String sb4;
                if (b9 != null) {
                    java.lang.String name6 = b9.toString();
                    sb4 = name6;
                } else {
                    sb4 = null;
                }

                int res = kotlin.comparisons.ComparisonsKt.compareValues(sa4, sb4);
                return res;
            }

            // Keys go through String.valueOf, so a null key becomes the text "null" and sorts
            // among the other keys: "apple" precedes it and "zebra" follows it.
            case 9: {
                Map.Entry ea = (Map.Entry) t0;
                Map.Entry eb = (Map.Entry) t1;

                java.lang.Object ka = ea.getKey();
                java.lang.Object kb = eb.getKey();

                java.lang.String sa5 = String.valueOf(ka);
                java.lang.String sb5 = String.valueOf(kb);

                return kotlin.comparisons.ComparisonsKt.compareValues(sa5, sb5);
            }

            // Keys are cast straight to String, so a non-String key throws ClassCastException
            // while a null key sorts first. Kind 11 is identical.
            case 10: {
                Map.Entry ea2 = (Map.Entry) t0;
                Map.Entry eb2 = (Map.Entry) t1;

                java.lang.Object ka2 = ea2.getKey();
                java.lang.Object kb2 = eb2.getKey();

                java.lang.String sa6 = (java.lang.String) ka2;
                java.lang.String sb6 = (java.lang.String) kb2;

                return kotlin.comparisons.ComparisonsKt.compareValues(sa6, sb6);
            }

            case 11: {
                Map.Entry ea3 = (Map.Entry) t0;
                Map.Entry eb3 = (Map.Entry) t1;

                java.lang.Object ka3 = ea3.getKey();
                java.lang.Object kb3 = eb3.getKey();

                java.lang.String sa7 = (java.lang.String) ka3;
                java.lang.String sb7 = (java.lang.String) kb3;

                return kotlin.comparisons.ComparisonsKt.compareValues(sa7, sb7);
            }

            // Orders by the canonical class name of each argument, so two instances of the same
            // class compare equal.
            case 12: {
                zzj a10 = (zzj) t0;
                zzj b10 = (zzj) t1;

                Class ca = a10.getClass();
                java.lang.String na = ca.getCanonicalName();
                Class cb = b10.getClass();
                java.lang.String nb = cb.getCanonicalName();

                return na.compareTo(nb);
            }

            // Ascending by field a; kinds 14 and 15 do the same with field b of their own types.
            case 13: {
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.c_2 a11 =
                        (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.c_2) t0;
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.c_2 b11 =
                        (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.c_2) t1;

                java.lang.Comparable va = a11.a;
                java.lang.Comparable vb = b11.a;

                return kotlin.comparisons.ComparisonsKt.compareValues(va, vb);
            }

            case 14: {
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.a_2 a12 =
                        (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.a_2) t0;
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.a_2 b12 =
                        (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.a_2) t1;

                java.lang.Comparable sa8 = a12.b;
                java.lang.Comparable sb8 = b12.b;

                return kotlin.comparisons.ComparisonsKt.compareValues(sa8, sb8);
            }

            case 15: {
                i_2 a13 = (i_2) t0;
                i_2 b13 = (i_2) t1;

                java.lang.Comparable sa9 = a13.b;
                java.lang.Comparable sb9 = b13.b;

                return kotlin.comparisons.ComparisonsKt.compareValues(sa9, sb9);
            }

            // Phases ascend by their int sequence, boxed so that compareValues can take them.
            case 16: {
                Rendering.Phase a14 = (Rendering.Phase) t0;
                Rendering.Phase b14 = (Rendering.Phase) t1;

                int sa10 = a14.getSequence();
                java.lang.Comparable ia = sa10;

                int sb10 = b14.getSequence();
                java.lang.Comparable ib = sb10;

                return kotlin.comparisons.ComparisonsKt.compareValues(ia, ib);
            }

            // Ascending by order, returned as a plain difference.
            case 17: {
                ItemRecord a15 = (ItemRecord) t0;
                ItemRecord b15 = (ItemRecord) t1;

                int ai2 = a15.order;
                int bi2 = b15.order;

                return ai2 - bi2;
            }

            // Ascending by measurement index.
            case 18: {
                MetricRequirement a16 = (MetricRequirement) t0;
                MetricRequirement b16 = (MetricRequirement) t1;

                int ka4 = a16.getMeasurementIndex();
                java.lang.Comparable ia2 = ka4;

                int kb4 = b16.getMeasurementIndex();
                java.lang.Comparable ib2 = kb4;

                return kotlin.comparisons.ComparisonsKt.compareValues(ia2, ib2);
            }

            // Descending by z, so the view with the greater z sorts first. An equal z, or a NaN on
            // either side, gives 0, which leaves the pair in its existing order under a stable
            // sort.
            case 19: {
                View a17 = (View) t0;
                View b17 = (View) t1;

                WeakHashMap wma = ViewCompat2.viewMap;
                float az = a17.getZ();
                float bz = b17.getZ();

                int res;
                if (az > bz) {
                    res = -1;
                } else if (az < bz) {
                    res = 1;
                } else {
                    res = 0;
                }
                return res;
            }

            // Null arguments are rejected before any field is read. Orders by f, then by g to
            // break ties: (1,5) against (1,2) returns 1.
            case 20: {
                ActivityTransition a18 = (ActivityTransition) t0;
                ActivityTransition b18 = (ActivityTransition) t1;

                Preconditions.checkNotNull(a18);
                Preconditions.checkNotNull(b18);

                int at = a18.f;
                int bt = b18.f;
                int ae;
                int be;

                if (at != bt) {
                    if (at >= bt) {
                        return 1;
                    }
                    return -1;
                }

                ae = a18.g;
                be = b18.g;

                return ae != be ? (ae < be ? -1 : 1) : 0;
            }

            // Highest price first, because Double.compare is negated: 2.5 against 1.0 gives -1.
            // Double.compare also gives NaN and -0.0 a fixed place.
            case 21: {
                AdResponse a19 = (AdResponse) t0;
                AdResponse b19 = (AdResponse) t1;

                double pa = a19.getPrice();
                double pb = b19.getPrice();

                int neg = -Double.compare(pa, pb);
                return neg;
            }

            // Long.compare avoids the overflow that subtracting two longs and narrowing to int
            // could cause.
            case 22: {
                Long a20 = (Long) t0;
                Long b20 = (Long) t1;

                int res = Long.compare(a20.longValue(), b20.longValue());
                return res;
            }

            // Ascending by first element only; both arrays need at least one element, and later
            // elements never break ties.
            case 23: {
                int[] arr1 = (int[]) t0;
                int[] arr2 = (int[]) t1;

                int res = arr1[0] - arr2[0];
                return res;
            }

            // Ascending by value, with null first.
            case 24: {
                RangeValue ra = (RangeValue) t0;
                RangeValue rb = (RangeValue) t1;

                java.lang.Comparable va2 = ra.value;
                java.lang.Comparable vb2 = rb.value;

                return kotlin.comparisons.ComparisonsKt.compareValues(va2, vb2);
            }

            // Views ascend by top edge, so the topmost view comes first.
            case 25: {
                View a21 = (View) t0;
                View b21 = (View) t1;

                int ta = a21.getTop();
                int tb = b21.getTop();

                return ta - tb;
            }

            // Ascending Integer keys with null first; a key of another type throws
            // ClassCastException. Kind 27 is identical.
            case 26: {
                Map.Entry ea4 = (Map.Entry) t0;
                Map.Entry eb4 = (Map.Entry) t1;

                java.lang.Integer ka5 = (java.lang.Integer) ea4.getKey();
                java.lang.Integer kb5 = (java.lang.Integer) eb4.getKey();

                return kotlin.comparisons.ComparisonsKt.compareValues(ka5, kb5);
            }

            case 27: {
                Map.Entry ea5 = (Map.Entry) t0;
                Map.Entry eb5 = (Map.Entry) t1;

                java.lang.Integer ka6 = (java.lang.Integer) ea5.getKey();
                java.lang.Integer kb6 = (java.lang.Integer) eb5.getKey();

                return kotlin.comparisons.ComparisonsKt.compareValues(ka6, kb6);
            }

            // Ascending by score, with null first.
            case 28: {
                ScoreEntry ea6 = (ScoreEntry) t0;
                ScoreEntry eb6 = (ScoreEntry) t1;

                java.lang.Comparable va3 = ea6.score;
                java.lang.Comparable vb3 = eb6.score;

                return kotlin.comparisons.ComparisonsKt.compareValues(va3, vb3);
            }

            // Any kind outside 0 to 28 lands here. The arguments are swapped so ranks descend:
            // ranks 3 and 7 compare as (7, 3), which places 7 first.
            default: {
                RankEntry ra2 = (RankEntry) t1;
                RankEntry ra3 = (RankEntry) t0;

                java.lang.Comparable va4 = ra2.rank;
                java.lang.Comparable vb4 = ra3.rank;

                return kotlin.comparisons.ComparisonsKt.compareValues(va4, vb4);
            }
        }
    }
}
