package graphics

fun interface RenderTask {
    fun execute()
}
