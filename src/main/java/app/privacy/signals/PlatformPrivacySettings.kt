/*
 * Holds platform consent strings and subject flags, plus a string key derived from all of them.
 */
package app.privacy.signals

internal data class PlatformPrivacySettings(
    val tcfV1: String?,
    val tcfV1Subject: Boolean?,
    val tcfV2: String?,
    val tcfV2Subject: Boolean?,
    val ccpa: String?,
    val gppString: String?,
    val gppIds: List<Any?>?
){
    /**
     * Computed once, on first read. Null fields count as 0 and Int overflow wraps, so all-null
     * fields give 31^7 wrapped, "1742810335".
     */
    val lazyHashKey: Lazy<String> = lazy {
        var result = 1
        result = 31 * result + (tcfV1?.hashCode() ?: 0)
        result = 31 * result + (tcfV1Subject?.hashCode() ?: 0)
        result = 31 * result + (tcfV2?.hashCode() ?: 0)
        result = 31 * result + (tcfV2Subject?.hashCode() ?: 0)
        result = 31 * result + (ccpa?.hashCode() ?: 0)
        result = 31 * result + (gppString?.hashCode() ?: 0)
        result = 31 * result + (gppIds?.hashCode() ?: 0)
        result.toString()
    }
}
