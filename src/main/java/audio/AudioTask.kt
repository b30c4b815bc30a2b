package audio

fun interface AudioTask {
    fun execute()
}
