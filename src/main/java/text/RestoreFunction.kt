/*
 * Turns one untyped argument into a result according to the kind fixed at construction. The
 * argument is cast to the type that kind expects, so a mismatched argument throws
 * ClassCastException. Kinds 0 to 2 rebuild PlayerView2, LineBreak and TextMotion from the list or
 * Int that SaverFunction kinds 2 to 4 produce. Other kinds step SQLite statements, pick coroutine
 * context elements by type, format entries and values, or delegate, and any kind outside 0 to 28
 * takes the last branch.
 */
package text

import android.util.Log
import androidx.datastore.core.CorruptionException
import client.Client
import client.ClientInterceptor
import com.google.android.gms.appset.AppSetIdInfo
import com.inmobi.media.A3
import com.inmobi.media.B1
import com.inmobi.media.J2
import com.inmobi.media.Sh
import com.inmobi.media.Ug
import com.inmobi.media.Xf
import com.inmobi.media.af_2
import com.inmobi.media.eh_2
import com.inmobi.media.fh_2
import config.Settings
import format.ValueFormatter
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.util.Arrays
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.CoroutineContext
import kotlin.time.InstantKt
import q30.j1_2
import range.RangeValue
import request.RequestPhases
import retry.ResponseInterceptor
import retry.SendInterceptor
import runtime.StateOwner
import runtime.StateValue
import send.SendPhases
import sessions.SessionConfigs
import sqlite.Statement
import style.LineBreak
import style.TextMotion
import style.TextMotionMode

// One-argument lambdas, selected by kind.
class RestoreFunction(private val kind: Int) : Function1<Any?, Any?> {
    /**
     * Always selects kind 12, whatever owner is passed.
     */
    constructor(owner: StateOwner) : this(12)

    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as List<*>;
                // The list needs two elements. A null first element fails the !! check, and only
                // the first element feeds the result.
                val enabled = (p1[0] as Boolean?)!!;
                (p1[1] as PlatformStyleTag?)!!;
                return PlayerView2(enabled);
            }
            1 -> {
                p1 as Int;
                return LineBreak(p1);
            }
            2 -> {
                p1 as List<*>;
                // Element 0 supplies the mode's value and element 1 the enabled flag; a null in
                // either position throws.
                return TextMotion((p1[0] as TextMotionMode?)!!.value,
                    p1[1] as Boolean);
            }
            3 -> {
                p1 as Char?;
                // Kinds 3 to 8 each pass the possibly null Char to a different member of InstantKt
                // and return its result.
                return InstantKt.b(p1);
            }
            4 -> {
                p1 as Char?;
                return InstantKt.e(p1);
            }
            5 -> {
                p1 as Char?;
                return InstantKt.c(p1);
            }
            6 -> {
                p1 as Char?;
                return InstantKt.a(p1);
            }
            7 -> {
                p1 as Char?;
                return InstantKt.f(p1);
            }
            8 -> {
                p1 as Char?;
                return InstantKt.d(p1);
            }
            9 -> {
                p1 as Client;
                // Kind 9 adds one interceptor to the request pipeline at SEND and two to the send
                // pipeline at STATE, in this order, then returns Unit.
                p1.requestPipeline.intercept(RequestPhases.SEND, ClientInterceptor(3, null, 1));
                p1.sendPipeline.intercept(SendPhases.STATE, SendInterceptor(p1, null));
                p1.sendPipeline.intercept(SendPhases.STATE, ResponseInterceptor(3, null));
                return kotlin.Unit;
            }
            10 -> {
                return kotlin.Unit;
            }
            11 -> {
                p1 as Settings;
                return kotlin.Unit;
            }
            12 -> {
                p1 as StateValue;
                throw java.lang.NullPointerException();
            }
            13 -> {
                p1 as Statement;
                return p1.step();
            }
            14 -> {
                p1 as Statement;
                return buildSet {
                    // Steps until step() returns false and keeps column 0 of each row, narrowed by
                    // toInt to its low 32 bits. The set drops repeats, so rows 5, 5, 7 yield {5,
                    // 7}.
                    while (p1.step()) {
                        add(p1.getLong(0).toInt());
                    }
                };
            }
            15 -> {
                p1 as HttpsURLConnection;
                return kotlin.Unit;
            }
            16 -> {
                p1 as HttpURLConnection;
                return kotlin.Unit;
            }
            17 -> {
                p1 as CoroutineContext.Element;
                // Kinds 17 and 18 return the element only when it has the tested type, and null
                // otherwise.
                return if (p1 is q30.b0_2) (p1) else ((null));
            }
            18 -> {
                p1 as CoroutineContext.Element;
                return if (p1 is j1_2) (p1) else ((null));
            }
            19 -> {
                p1 as Map.Entry<*, *>;
                val key = p1.key as String;
                val value = p1.value;
                 // A key that isn't a String throws. Object arrays are expanded, so key "ids" with
                 // arrayOf(1, 2) gives "ids : [1, 2]". Primitive arrays are not Array<*> and fall
                 // back to their default string.
                 return key + " : " + (if (value is Array<*>) (Arrays.toString(value)) else (value));
            }
            20 -> {
                p1 as RangeValue;
                 return ValueFormatter.format(p1.value);
            }
            21 -> {
                p1 as CorruptionException;
                 Log.w(("FirebaseSessions"), ("CorruptionException in session configs DataStore"), p1);
                // Logs the exception as a warning and returns the default configs in place of the
                // unreadable data.
                return SessionConfigs.DEFAULT;
            }
            22 -> {
                return A3.a(p1 as J2);
            }
            23 -> {
                return B1.a(p1 as AppSetIdInfo);
            }
            24 -> {
                return Sh.a(p1 as J2);
            }
            25 -> {
                return Ug.a(p1 as String);
            }
            26 -> {
                return Ug.b(p1 as String);
            }
            27 -> {
                return Xf.a(p1 as WeakReference<*>);
            }
            28 -> {
                return af_2.a(p1 as Map.Entry<*, *>);
            }
            else -> {
                return eh_2.a(p1 as fh_2);
            }
        }
    }
}
