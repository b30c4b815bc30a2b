/*
 * Fills a MaskedSignals builder with device readings. Each reading is encoded to bytes, passed
 * through the PrivacyDataMasker and converted with toSignalValue before it is set. Readings come
 * from DeviceSignalUtils, the uptime provider, HeadsetDetector and the DeviceInfo's disk, memory,
 * CPU, GPU, carrier and audio parts. A reading that is null, or empty where that is checked,
 * leaves its builder field unset, so the builder holds only what was available when invoke ran.
 * The builder is changed in place, and invoke returns Unit.
 */
package io.bidmachine

import android.content.Context
import android.os.SystemClock
import app.privacy.signals.PrivacyDataMasker
import com.bumptech.glide.DeviceSignalUtils
import com.facebook.appevents.encodeFloat
import com.facebook.appevents.encodeLong
import com.facebook.appevents.encodeString
import com.facebook.appevents.toPrintable
import com.moloco.sdk.internal.publisher.toSignalValue
import headset.HeadsetDetector
import io.bidmachine.protobuf.sdk.MaskedSignals
import profiles.DeviceProfile
import java.nio.charset.StandardCharsets

class DeviceSignalsCollector(
    val appContext: Context,
    val builder: MaskedSignals.Builder,
    val encoder: PrivacyDataMasker,
    val uptimeProvider: PointerInputNode,
    val deviceInfo: DeviceInfo
) : () -> Any {
    override fun invoke(): Any {
        with(appContext) {
            // Unlike the other fields, the language set does not use an encode helper: it is
            // rendered with toPrintable and masked as UTF-8 bytes.
            DeviceSignalUtils.getInputLanguageSet(this).takeIf { it.isNotEmpty() }?.let { langs ->
                builder.setInputlanguage(
                    langs.toPrintable().toString().toByteArray(StandardCharsets.UTF_8)
                        .let(encoder::mask).toSignalValue()
                )
            }
            DeviceSignalUtils.getBatteryLevel(this)?.let { level ->
                builder.setBatterylevel(encoder.mask(level.toFloat().encodeFloat()).toSignalValue())
            }
            // A name that is null or only whitespace leaves devicename unset.
            DeviceSignalUtils.getDeviceName(this)?.let { deviceName ->
                if (deviceName.isNotBlank()) {
                    builder.setDevicename(encoder.mask(deviceName.encodeString()).toSignalValue())
                }
                emptyList<Any>().filterIsInstance<DeviceProfile>()
            }
            DeviceSignalUtils.getScreenBrightness(this)?.let {
                builder.setScreenbright(encoder.mask(it.toFloat().encodeFloat()).toSignalValue())
            }
            // Both clocks are read at call time, so every invoke sets fresh values;
            // elapsedRealtime counts from boot and includes deep sleep.
            builder.setTime(encoder.mask(System.currentTimeMillis().encodeLong()).toSignalValue())
            builder.setLastbootup(
                encoder.mask(SystemClock.elapsedRealtime().encodeLong()).toSignalValue()
            )
            // The second boot value comes from the uptime provider and is set alongside lastbootup
            // rather than replacing it.
            builder.setLastbootupV2(
                encoder.mask(uptimeProvider.elapsedSinceBoot(this).encodeLong()).toSignalValue()
            )
            // Only the first headset name is sent, and it is cast to String, so an entry of
            // another type makes the cast fail.
            HeadsetDetector.getHeadsetNames(this)?.takeIf { it.isNotEmpty() }?.firstOrNull()?.let {
                builder.setHeadsetname(encoder.mask((it as String).encodeString()).toSignalValue())
            }
            // Values are only widened to Long before encoding; their units are whatever DeviceInfo
            // reports, and nothing here converts them.
            deviceInfo.availableDiskSpaceInMB?.let {
                builder.setDiskspace(encoder.mask(it.toLong().encodeLong()).toSignalValue())
            }
            deviceInfo.totalDiskSpaceInMB?.let {
                builder.setTotaldisk(encoder.mask(it.toLong().encodeLong()).toSignalValue())
            }
            deviceInfo.ram.totalMemBytes?.let {
                builder.setTotalmem(encoder.mask(it.toLong().encodeLong()).toSignalValue())
            }
            deviceInfo.ram.freeMemBytes?.let {
                builder.setFreemem(encoder.mask(it.toLong().encodeLong()).toSignalValue())
            }
            deviceInfo.cpu.name?.takeIf { it.isNotEmpty() }?.let {
                builder.setCpuname(encoder.mask(it.encodeString()).toSignalValue())
            }
            deviceInfo.cpu.vendor?.takeIf { it.isNotEmpty() }?.let {
                builder.setCpuvendor(encoder.mask(it.encodeString()).toSignalValue())
            }
            deviceInfo.gpu.name?.takeIf { it.isNotEmpty() }?.let {
                builder.setGpuname(encoder.mask(it.encodeString()).toSignalValue())
            }
            deviceInfo.gpu.vendor?.takeIf { it.isNotEmpty() }?.let {
                builder.setGpuvendor(encoder.mask(it.encodeString()).toSignalValue())
            }
            deviceInfo.simCarrier?.takeIf { it.isNotEmpty() }?.let {
                builder.setSimCarrier(encoder.mask(it.encodeString()).toSignalValue())
            }

            deviceInfo.audio.getVolumeLevel(this)?.let {
                builder.setVolumeLevel(encoder.mask(it.toFloat().encodeFloat()).toSignalValue())
            }
        }
        return Unit
    }
}
