/*
 * Records a SemanticVersion with a session count, first and last session times, and two session
 * durations.
 */
package app.privacy.signals

import version.SemanticVersion

internal data class VersionMilestone(
    val version: SemanticVersion,
    val sessionCount: Int,
    val firstSessionTime: Long,
    val lastSessionTime: Long,
    val currentSessionDuration: Long,
    val lastSessionDuration: Long
)
