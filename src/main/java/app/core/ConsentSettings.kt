package app.core

import ads_mobile_sdk.do_
import ads_mobile_sdk.mz
import com.google.gson.m_2
import com.google.gson.q_2

/**
 * Consent-related SDK settings.
 *
 * Provides the list of consent keys the SDK reads, and the checks used to decide on full consent.
 * Both are built as JSON defaults and returned through the matching flag.
 */
class ConsentSettings(params: FlagSource) : do_(params) {
    /**
     * Shared by the methods below and usable without a settings instance.
     */
    companion object {
        
        /**
         * Creates a consent field with the specified key and type.
         * - bk: The field key
         * - sk: The field key
         * - type: The data type of the field value (STRING, BOOLEAN or NUMBER)
         * 
         * @param key The unique identifier for the consent field
         * @param type The data type of the field's value
         * @return A JSON object containing the field configuration
         */
        fun createConsentField(key: String, type: mz): q_2 {
            // Both bk and sk get the same key. In r the property name comes second, the reverse of
            // t.
            return q_2().apply {
                t("bk", key)
                t("sk", key)
                r(type.a, "type")
            }
        }
    }

    /**
     * Builds the consent JSON configuration as an array of consent fields.
     * 
     * Each consent field contains:
     * - bk: The field key
     * - sk: The field key
     * - type: The data type of the field value (STRING, BOOLEAN or NUMBER)
     * 
     * The configuration includes fields for:
     * - TCF (Transparency and Consent Framework) data
     * - IABConsent data
     * - GPP (Global Privacy Platform) data
     * - Various consent status flags
     * 
     * @return The value of the "gads:sp:json_string" flag, with this configuration as its default
     */
    fun buildConsentJson(): String {
        // Fields go into the array in this order, so the serialized default lists them in this
        // order too.
        val arr = m_2()
        // Create all consent fields
        arr.q(createConsentField("IABTCF_AddtlConsent", mz.STRING))
        arr.q(createConsentField("IABConsent_CMPPresent", mz.BOOLEAN))
        arr.q(createConsentField("IABTCF_CmpSdkID", mz.NUMBER))
        arr.q(createConsentField("IABConsent_ConsentString", mz.STRING))
        arr.q(createConsentField("IABTCF_gdprApplies", mz.NUMBER))
        arr.q(createConsentField("IABGPP_HDR_GppString", mz.STRING))
        arr.q(createConsentField("IABGPP_GppSID", mz.STRING))
        arr.q(createConsentField("gad_has_consent_for_cookies", mz.NUMBER))
        arr.q(createConsentField("IABConsent_ParsedPurposeConsents", mz.STRING))
        arr.q(createConsentField("personalized_ad_status", mz.STRING))
        arr.q(createConsentField("IABTCF_PolicyVersion", mz.NUMBER))
        arr.q(createConsentField("IABUSPrivacy_String", mz.STRING))
        arr.q(createConsentField("IABTCF_PurposeConsents", mz.STRING))
        arr.q(createConsentField("gad_rdp", mz.NUMBER))
        arr.q(createConsentField("IABConsent_SubjectToGDPR", mz.STRING))
        arr.q(createConsentField("IABTCF_TCString", mz.STRING))
        arr.q(createConsentField("IABConsent_ParsedVendorConsents", mz.STRING))
        arr.q(createConsentField("UMP_eids", mz.STRING))
        // The serialized array is only the default. A value configured for the flag takes its
        // place, and the cast fails if the flag does not resolve to a String.
        return a("gads:sp:json_string", arr.toString(), do_.o) as String
    }

    /**
     * Builds the full consent check JSON configuration as an array of consent check objects.
     * 
     * Each consent check object contains:
     * - consent_key: The consent field to check (e.g., "gad_has_consent_for_cookies", "IABTCF_gdprApplies")
     * - consent_value_match: The expected value to match against
     * - consent_value_type: The type of value to compare
     * 
     * The configuration includes checks for:
     * - Cookie consent status
     * - GDPR applicability
     * 
     * @return The value of the "gads:full_consent_check_map" flag, with this configuration as its default
     */
    fun buildFullConsentCheckMap(): String {
        val configArray = m_2()
        // Each check uses the same property names. Only the key and the expected value differ.
        configArray.q(
            q_2().apply {
                t("consent_key", "gad_has_consent_for_cookies")
                // The expected value is stored as the string "0", while consent_value_type is
                // passed as the number 1.
                t("consent_value_match", 0.toString())
                r(1, "consent_value_type")
            }
        )
        configArray.q(
            q_2().apply {
                t("consent_key", "IABTCF_gdprApplies")
                // Expects "1" for gdprApplies, so the two checks look for opposite values under
                // the same value type.
                t("consent_value_match", 1.toString())
                r(1, "consent_value_type")
            }
        )
        // As in buildConsentJson, a configured flag value replaces this array, and the result must
        // be a String.
        return a("gads:full_consent_check_map", configArray.toString(), do_.o) as String
    }

}
