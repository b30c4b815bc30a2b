/*
 * Copies targeting values from TargetingParams.Data, unmasked, into a Context.User builder,
 * writing only the group that mode selects. Null values leave their builder fields untouched.
 */
package app.privacy.signals

import com.explorestack.protobuf.adcom.Context
import io.bidmachine.TargetingParams

internal class UserTargetingLambda(
    val targetingData: TargetingParams.Data,
    val userBuilder: Context.User.Builder,
    // 0 writes the user ids, any other value writes year of birth, gender and keywords
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // User ID
                val userId = targetingData.getUserId()
                if (userId != null) {
                    userBuilder.setId(userId)
                }
                // External User Ids
                val externalUserIds = targetingData.getExternalUserIdList()
                if(!externalUserIds.isNullOrEmpty()){
                    val externalUserIdsData = Context.Data.newBuilder().setId("external_user_ids")
                    // Each getter runs inside runCatching, so one that throws drops only that
                    // entry. Entries whose source or value is null or empty are skipped; e.g. (a,
                    // 1) and (b, null) yield one segment, a=1.
                    externalUserIds.forEach { externalUserId ->
                        val sourceId = runCatching { externalUserId.getSourceId() }.getOrNull()
                        val value = runCatching { externalUserId.getValue() }.getOrNull()
                        if (!sourceId.isNullOrEmpty() && !value.isNullOrEmpty()) {
                            externalUserIdsData.addSegment(Context.Data.Segment.newBuilder().setId(sourceId).setValue(value))
                        }
                    }
                    // The block is added even if every entry was skipped. Each run appends another
                    // block, because addData adds to a repeated field.
                    userBuilder.addData(externalUserIdsData.build())
                }
            }
            else -> {
                // Year of Birth
                val yob = targetingData.getBirthdayYear()
                if (yob != null) {
                    // Year of birth is narrowed with toInt, and gender is written as its
                    // ortbValue.
                    userBuilder.setYob(yob.toInt())
                }
                // Gender
                val gender = targetingData.getGender()
                if (gender != null) {
                    userBuilder.setGender(gender.ortbValue)
                }
                // Keywords, joined by commas
                val keywords = targetingData.getKeywords()
                // Keywords are set only for a non-empty list; e.g. [a, b] becomes "a,b".
                val keywordsString = if (keywords.isNullOrEmpty()) {
                    null
                } else{
                    keywords.joinToString(separator = ",")
                }
                if(keywordsString != null){
                    userBuilder.setKeywords(keywordsString)
                }
            }
        }
    }
}
