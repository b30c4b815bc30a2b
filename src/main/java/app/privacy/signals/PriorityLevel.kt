package app.privacy.signals

/**
 * One privacy priority level, by its number.
 */
data class PriorityLevel(val level: Int)
