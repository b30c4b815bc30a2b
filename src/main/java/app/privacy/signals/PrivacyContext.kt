/*
 * Bundles per-session privacy inputs into one immutable value: session id, restriction mode,
 * publisher and platform settings, restriction kinds, group and data restrictions, and the masker.
 */
package app.privacy.signals

import io.bidmachine.DataRestrictionsImpl

internal data class PrivacyContext(
    val sessionId: String,
    val privacyRestrictionMode: PrivacyRestrictionMode,
    val publisherPrivacySettings: PublisherPrivacySettings,
    val platformPrivacySettings: PlatformPrivacySettings,
    val restrictionKindList: List<Any?>,
    val privacyGroupRestrictions: PrivacyGroupRestrictions,
    val dataRestrictions: DataRestrictionsImpl,
    val privacyDataMasker: PrivacyDataMasker
)
