/*
 * Writes one group of targeting values from TargetingParams.Data into a MaskedSignals builder,
 * passing each value through the shared PrivacyDataMasker before setting it. The mode chosen at
 * construction picks the group, so filling all groups takes three instances. A null value leaves
 * its builder field untouched rather than clearing it.
 */
package app.privacy.signals

import com.facebook.appevents.k_2
import com.moloco.sdk.internal.publisher.k0_2
import io.bidmachine.TargetingParams
import io.bidmachine.protobuf.sdk.MaskedSignals
import java.nio.charset.StandardCharsets

internal class MaskedSignalsLambda(
    val targetingData: TargetingParams.Data,
    val signalsBuilder: MaskedSignals.Builder,
    val masker: PrivacyDataMasker,
    // 0 writes the user ids, 1 year of birth, gender and keywords, any other value the location
    val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // User ID - masked string
                targetingData.getUserId()?.let { userId ->
                    signalsBuilder.setUserId(
                        k0_2.W(masker.mask(k_2.d0(userId)))
                    )
                }

                // External User IDs - masked JSON string
                targetingData.getExternalUserIdList()?.let { externalUserIds ->
                    val externalUserIdsList = externalUserIds.map { externalUserId ->
                        mapOf(
                            "id" to externalUserId.getSourceId(),
                            "value" to externalUserId.getValue(),
                        )
                    }
                    // All external ids become one list of id/value maps turned into a single
                    // string, so they are masked together as one field rather than one by one.
                    val jsonString = k_2.j0(externalUserIdsList).toString()
                    val jsonBytes = jsonString.toByteArray(StandardCharsets.UTF_8)
                    // Set whenever getExternalUserIdList is non-null, so an empty list still
                    // yields a masked value.
                    signalsBuilder.setExternalUserIds(
                        k0_2.W(masker.mask(jsonBytes))
                    )
                }
            }
            // Year of birth is converted to Int before masking, and gender goes in as its
            // ortbValue.
            1 -> {
                // Year of Birth - masked int32
                targetingData.getBirthdayYear()?.let { yob ->
                    signalsBuilder.setYob(
                        k0_2.W(masker.mask(k_2.b0(yob.toInt())))
                    )
                }

                // Gender - masked string
                targetingData.getGender()?.let { gender ->
                    signalsBuilder.setGender(
                        k0_2.W(masker.mask(k_2.d0(gender.ortbValue)))
                    )
                }

                // Keywords - masked string, joined by commas
                val keywords = targetingData.getKeywords()
                // A null or empty list sets nothing; otherwise, for example, [sports, news]
                // becomes "sports,news".
                val keywordsString = if (keywords.isNullOrEmpty()) {
                    null
                } else {
                    keywords.joinToString(separator = ",")
                }

                if (keywordsString != null) {
                    signalsBuilder.setKeywords(
                        k0_2.W(masker.mask(k_2.d0(keywordsString)))
                    )
                }
            }
            else -> {
                // User Location / Geo
                targetingData.getCity()?.let { city ->
                    signalsBuilder.setUserCity(
                        k0_2.W(masker.mask(k_2.d0(city)))
                    )
                }
                targetingData.getZip()?.let { zip ->
                    signalsBuilder.setUserZip(
                        k0_2.W(masker.mask(k_2.d0(zip)))
                    )
                }
                // Latitude and longitude are narrowed to Float before masking, which keeps about
                // seven significant digits; e.g. 37.774929 ends up near 37.77493.
                targetingData.getDeviceLocation()?.let { loc ->
                    signalsBuilder.setUserLat(
                        k0_2.W(masker.mask(k_2.a0(loc.latitude.toFloat())))
                    )
                    signalsBuilder.setUserLon(
                        k0_2.W(masker.mask(k_2.a0(loc.longitude.toFloat())))
                    )
                }
            }
        }
    }
}
