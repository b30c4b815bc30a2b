package audiomanager

import android.content.Context
import android.media.AudioManager

object AudioManagers {
    @JvmStatic
    fun getAudioManager(context: Context): AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
}
