/*
 * Reacts to SharedPreferences changes in one of two ways chosen by kind. Kind 0 hands every change
 * to SdkSettings.applyConsentPref. Any other kind watches the IABTCF consent keys on a zzlj owner,
 * logs the change and schedules the owner's DelayedTask. A flag read through the owner's config
 * decides whether one key or three keys trigger that.
 */
package io.bidmachine;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzal;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzlj;

import java.util.Objects;

import tasks.DelayedTask;

public final class ConsentPrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int kind;
    public final Object target;

    public ConsentPrefsListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // Kind 0 passes on every key unfiltered and leaves filtering to SdkSettings.
        switch (this.kind) {
            case 0:
                ((SdkSettings) this.target).applyConsentPref(sharedPreferences, str);
                return;
            default:
                // The target must be a zzlj whose c field holds a zzic, or the casts throw.
                zzlj owner = (zzlj) this.target;
                zzic instance = (zzic) owner.c;
                zzal config = instance.e;
                zzgu logger = instance.g;
                // When r0 returns false, only an IABTCF_TCString change triggers the reschedule.
                // Objects.equals keeps a null key from throwing, and a null key matches nothing.
                if (!config.r0(null, zzfy.Z0)) {
                    if (Objects.equals(str, "IABTCF_TCString")) {
                        zzic.g(logger);
                        logger.p.a("IABTCF_TCString change picked up in listener.");
                        ((DelayedTask) Preconditions.checkNotNull(owner.x)).schedule(500L);
                        return;
                    }
                    return;
                }
                // When the flag holds, changes to gdprApplies or EnableAdvertiserConsentMode also
                // trigger it, though the log text still names only the TC string.
                if (Objects.equals(str, "IABTCF_TCString") || Objects.equals(str, "IABTCF_gdprApplies") || Objects.equals(str, "IABTCF_EnableAdvertiserConsentMode")) {
                    zzic.g(logger);
                    logger.p.a("IABTCF_TCString change picked up in listener.");
                    ((DelayedTask) Preconditions.checkNotNull(owner.x)).schedule(500L);
                    return;
                }
                return;
        }
    }
}
