package app.audio;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

/** An audio output and the watcher of its device's capabilities. */
public class AudioOutputSink {
    /** Recomputes the capabilities when the routed device changes. */
    public static class CapabilitiesWatcher {
        public final Context context;
        public Object audioAttributes;
        public AudioDeviceInfo routedDevice;
        public AudioCapabilityInfo capabilities;

        public CapabilitiesWatcher(Context context) {
            this.context = context;
        }

        public AudioDeviceInfo[] currentDevices() {
            AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            return manager == null ? new AudioDeviceInfo[0] : manager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        }

        public void onCapabilitiesChanged(AudioCapabilityInfo capabilities) {
            this.capabilities = capabilities;
        }
    }

    public CapabilitiesWatcher capabilitiesWatcher;
}
