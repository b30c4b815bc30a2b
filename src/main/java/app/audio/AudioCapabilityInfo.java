package app.audio;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;

/** The audio output capabilities of a device: the routed device and the HDMI plug state. */
public class AudioCapabilityInfo {
    public final Intent hdmiPlugIntent;
    public final Object audioAttributes;
    public final AudioDeviceInfo routedDevice;
    public final Object devices;

    private AudioCapabilityInfo(Intent hdmiPlugIntent, Object audioAttributes, AudioDeviceInfo routedDevice, Object devices) {
        this.hdmiPlugIntent = hdmiPlugIntent;
        this.audioAttributes = audioAttributes;
        this.routedDevice = routedDevice;
        this.devices = devices;
    }

    public static AudioCapabilityInfo create(Context context, Intent hdmiPlugIntent, Object audioAttributes,
            AudioDeviceInfo routedDevice, Object devices) {
        return new AudioCapabilityInfo(hdmiPlugIntent, audioAttributes, routedDevice, devices);
    }
}
