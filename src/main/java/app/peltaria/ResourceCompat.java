/*
 * Static one-line wrappers around platform graphics and audio calls, for ImageDecoder allocation
 * and memory policy, weighted typefaces and the music stream's minimum volume.
 */
package app.peltaria;

import android.graphics.ImageDecoder;
import android.graphics.Typeface;
import android.media.AudioManager;

public abstract class ResourceCompat {

    public static void useDefaultMemoryPolicy(ImageDecoder decoder) {
        // The low-RAM policy lets the decoder trade quality for memory, for example by choosing
        // RGB_565.
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    public static void checkImageSource(Object resource) {
        // The cast throws ClassCastException when resource is of any other type. Null passes.
        ImageDecoder.Source source = (ImageDecoder.Source) resource;
    }

    public static int getMinMusicVolume(AudioManager am) {
        return am.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }

    public static Typeface createTypefaceWithWeight(int weight, boolean italic) {
        // The weight runs from 1 to 1000. Android applies it on top of the default typeface.
        return Typeface.create(Typeface.DEFAULT, weight, italic);
    }

    public static void useHardwareAllocator(ImageDecoder decoder) {
        // Hardware bitmaps live in graphics memory and cannot be drawn into through a software
        // Canvas.
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void useSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }


}
