/*
 * Each getter calls read on every access: one yields an experiment id string, the other a
 * full-load timeout whose 60-second default comes back as 60000 milliseconds.
 */
package app.core

import ads_mobile_sdk.FlagStore
import kotlin.time.DurationUnit

class SdkCoreConstants(source: FlagSource) : FlagStore(source) {
    val experimentId: String
        get() = read(key = "gads:sdk_core_constants:experiment_id", default = "", type = STRING_DEFAULT)

    val timeoutMillis: Long
        get() = read(
            key = "gads:js_eng_full_load:timeout_millis",
            default = DurationDefaults.of(60, DurationUnit.SECONDS, "gads:js_eng_full_load:timeout_millis"),
            type = DURATION_DEFAULT,
        ).inWholeMilliseconds
}
