package audio

class AudioSinkImpl(@JvmField val listenerHolder: ListenerHolder) {
    class ListenerHolder(@JvmField val owner: Any?)

    @JvmField var accumulatedDurationUs: Long = 0L
}
