/*
 * Serves several roles chosen by b. Kind 0 is the process-wide instance from b(), with a lock
 * object in c and a HashMap in d that d(key) edits under that lock. Kind 2 reports a failed URL
 * track, and kind 3 handles the init response for a w2_2 and a session id. Kind 4 holds targeting
 * info and data restrictions. c(prefs, key) reacts to a changed consent preference and, for the
 * GPP section ids, parses them into an integer list kept in d.
 */
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import bridge.NetworkAdBuilder;

import errors.TrackingError;

import io.bidmachine.protobuf.AdNetwork;
import io.bidmachine.protobuf.InitResponse;

import models.RestrictionsView;
import models.TargetingView;

import prefs.PrefUtils;

import app.billing.AppContextProvider;

import shared.ResultCallback;
import shared.SdkLogs;
import shared.Threads;

import tracking.EventContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class a3_2 implements ResultCallback, InitializationParams {
    /**
     * The same seven preference keys that c handles, one case each.
     */
    public static final String[] f = {
            "IABConsent_SubjectToGDPR",
            "IABTCF_gdprApplies",
            "IABConsent_ConsentString",
            "IABTCF_TCString",
            "IABUSPrivacy_String",
            "IABGPP_HDR_GppString",
            "IABGPP_GppSID",
    };
    /**
     * Volatile so that the double-checked locking in b() never hands out a partly built instance.
     */
    public static volatile a3_2 e;
    public final int b;
    public final Object c;
    public Object d;

    public a3_2(int kind) {
        this.b = kind;
        // Kind 1 sets only c. Every other kind passed here gets a fresh lock object and an empty
        // HashMap.
        switch (kind) {
            case 1:
                c = new o2_2(this, 0);
                break;
            default:
                c = new Object();
                d = new HashMap<>();
                break;
        }
    }

    public static a3_2 b() {
        a3_2 holder = e;
        if (holder == null) {
            synchronized (a3_2.class) {
                holder = e;
                // The second read inside the lock stops two threads that both saw null from
                // creating two instances.
                if (holder == null) {
                    holder = new a3_2(0);
                    e = holder;
                }
            }
        }
        return holder;
    }

    @Override
    public boolean isTestMode() {
        return i2_2.c().w;
    }

    @Override
    public void onResult(Object obj) {
        switch (this.b) {
            case 2:
                TrackingError error = (TrackingError) obj;
                if (error == null) {
                    // A null error is replaced with a generic one, so the error event always
                    // carries an error.
                    error = TrackingError.withMessage("Failed to track URL");
                }
                f2_2.e((List) this.c, (EventContext) this.d, TrackEventType.Error.getActionValue(), error);
                return;
            default:
                // For the init callback the error itself is dropped. The initializer's builder,
                // wrapped in t2_2, is handed to initializer.a, and requireNonNull throws first if
                // the builder is missing.
                TrackingError ignoredError = (TrackingError) obj;
                w2_2 initializer = (w2_2) this.d;
                NetworkAdBuilder builder = initializer.c;
                Objects.requireNonNull(builder);
                initializer.a(new t2_2(builder, 1));
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.b) {
            case 2:
                String result = (String) obj;
                return;
            default:
                InitResponse initResponse = (InitResponse) obj;
                String sessionId = (String) this.c;
                w2_2 initializer = (w2_2) this.d;
                // This runs before the null check, so it happens even when no response arrived.
                initializer.b();
                if (initResponse != null) {
                    Context context = initializer.a;
                    // The response is saved in preferences as Base64 text beside the session id it
                    // belongs to. Any exception while saving is swallowed, so the response is
                    // still applied below.
                    try {
                        String encodeToString = Base64.encodeToString(initResponse.toByteArray(), 0);
                        PrefUtils.putString(AppContextProvider.from(context), "initData", encodeToString);
                        PrefUtils.putString(AppContextProvider.from(context), "init_data_session_id", sessionId);
                    } catch (Exception ignored) {
                    }
                    NetworkAdBuilder builder = initializer.c;
                    i2_2 properties = (i2_2) builder.target;
                    properties.b(SessionManager.get().getSessionId(), initResponse, sessionId);
                    // Extras and ad network registration need the context in properties.s. Without
                    // it, only properties.b runs.
                    if (properties.s != null) {
                        ExtraParamsManager.get().setExtras(properties.s, initResponse.getExtras());
                        Context appContext = properties.s;
                        List<AdNetwork> adNetworksList = initResponse.getAdNetworksList();
                        if (adNetworksList != null) {
                            for (AdNetwork network : adNetworksList) {
                                NetworkRegistry.registerInitNetwork(appContext, network);
                            }
                        }
                    }
                }
                return;
        }
    }

    public a3_2(TargetingParams targetingParams, DataRestrictionsImpl dataRestrictionsImpl) {
        this.b = 4;
        this.c = new TargetingInfoImpl(targetingParams);
        this.d = dataRestrictionsImpl;
    }

    @Override
    public TargetingView getTargetingInfo() {
        return (TargetingInfoImpl) this.c;
    }

    @Override
    public RestrictionsView getDataRestrictions() {
        return (DataRestrictionsImpl) this.d;
    }

    public void c(SharedPreferences sharedPreferences, String key) {
        // Empty keys and keys not listed in f are ignored.
        if (!TextUtils.isEmpty(key)) {
            switch (key) {
                case "IABGPP_GppSID":
                    String sectionIds = PrefUtils.getString(sharedPreferences, "IABGPP_GppSID");
                    if (TextUtils.isEmpty(sectionIds)) {
                        this.d = null;
                    } else {
                        // Section ids are separated by underscores; entries that are not numbers are skipped
                        try {
                            // Example: "2_7_x__8" splits into "2", "7", "x", "" and "8", and d
                            // becomes [2, 7, 8].
                            String[] parts = sectionIds.split("_");
                            // split drops trailing empty strings, so a value made only of
                            // underscores, such as "__", yields no parts and clears d.
                            if (parts.length == 0) {
                                this.d = null;
                            } else {
                                this.d = new ArrayList<>();
                                for (String part : parts) {
                                    Handler mainHandler = Threads.mainHandler;
                                    Integer next;
                                    if (!TextUtils.isEmpty(part)) {
                                        try {
                                            next = Integer.parseInt(part);
                                        } catch (Throwable e) {
                                            next = null;
                                        }
                                    } else {
                                        next = null;
                                    }
                                    if (next != null) {
                                        ((ArrayList) this.d).add(next);
                                    }
                                }
                            }
                        } catch (Throwable th) {
                            // Any other failure is logged and clears d instead of leaving a
                            // half-filled list.
                            SdkLogs.i(th);
                            this.d = null;
                        }
                    }
                    break;
                case "IABTCF_gdprApplies":
                    PrefUtils.getInt(sharedPreferences, "IABTCF_gdprApplies", -1);
                    break;
                case "IABUSPrivacy_String":
                    PrefUtils.getString(sharedPreferences, "IABUSPrivacy_String");
                    break;
                case "IABConsent_ConsentString":
                    PrefUtils.getString(sharedPreferences, "IABConsent_ConsentString");
                    break;
                case "IABTCF_TCString":
                    PrefUtils.getString(sharedPreferences, "IABTCF_TCString");
                    break;
                case "IABGPP_HDR_GppString":
                    PrefUtils.getString(sharedPreferences, "IABGPP_HDR_GppString");
                    break;
                case "IABConsent_SubjectToGDPR":
                    String subjectToGdpr = PrefUtils.getString(sharedPreferences, "IABConsent_SubjectToGDPR");
                    if (subjectToGdpr != null) {
                        subjectToGdpr.equals("1");
                    }
                    break;
            }
        }
    }

    /**
     * Kind 3: d is the initializer and c is the session id that onSuccess saves with the response.
     */
    public a3_2(w2_2 initializer, String sessionId) {
        this.b = 3;
        this.d = initializer;
        this.c = sessionId;
    }

    public void d(String key) {
        // Locks on c, the lock object that a kind 0 instance creates, so concurrent removals do
        // not interleave on the HashMap.
        synchronized (this.c) {
            ((HashMap) this.d).remove(key);
        }
    }

    /**
     * Kind 2: the list and event context are handed to f2_2.e when tracking fails.
     */
    public a3_2(ArrayList arrayList, EventContext eventContext) {
        this.b = 2;
        this.c = arrayList;
        this.d = eventContext;
    }
}
