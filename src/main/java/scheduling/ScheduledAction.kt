package scheduling

fun interface ScheduledAction {
    fun execute()
}
