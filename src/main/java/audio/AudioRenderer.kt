package audio

class AudioRenderer {
    @JvmField var resetRequested: Boolean = false
}
