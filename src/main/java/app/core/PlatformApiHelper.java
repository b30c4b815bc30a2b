/*
 * Gathers static wrappers that each make a single Android framework call, mostly with fixed
 * arguments: shared memory, dex class loaders, text classification, safe browsing, showing over
 * the lock screen and memory protection. The methods are independent and share no state.
 */
package app.core;

import ads_mobile_sdk.lw0;

import android.os.SharedMemory;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.view.textclassifier.TextClassifier;
import android.webkit.SafeBrowsingResponse;

import androidx.activity.ComponentActivity;

import com.inmobi.ads.rendering.InMobiAdActivity;

import dalvik.system.DelegateLastClassLoader;
import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;

public abstract class PlatformApiHelper {
    /**
     * Creates a shared memory region named BundleableByteArray of sizeBytes. An ErrnoException
     * from the platform, such as for an invalid size, propagates to the caller.
     */
    public static SharedMemory createSharedMemory(int sizeBytes) throws ErrnoException {
        return SharedMemory.create("BundleableByteArray", sizeBytes);
    }
    /**
     * The argument order is reversed from the constructor: the parent comes first here, and the
     * dex path comes first in the call.
     */
    public static DelegateLastClassLoader createDelegateLastClassLoader(
            ClassLoader parent, String dexPath) {
        return new DelegateLastClassLoader(dexPath, parent);
    }
    public static InMemoryDexClassLoader createInMemoryDexClassLoader(
            ByteBuffer[] dexBuffers, ClassLoader parent) {
        return new InMemoryDexClassLoader(dexBuffers, parent);
    }
    public static void noOp() {}
    /**
     * Installs the framework's no-op classifier on the lw0 view, so text in it is not classified.
     */
    public static void disableTextClassifier(lw0 view) {
        view.setTextClassifier(TextClassifier.NO_OP);
    }
    public static void showSafeBrowsingInterstitial(SafeBrowsingResponse response) {
        response.showInterstitial(true);
    }
    
    /**
     * Lets the activity appear over the lock screen.
     */
    public static void showActivityWhenLocked(ComponentActivity activity) {
        activity.setShowWhenLocked(true);
    }
    
    public static void showInMobiActivityWhenLocked(InMobiAdActivity inMobiAdActivity) {
        inMobiAdActivity.setShowWhenLocked(true);
    }
    /**
     * Limits the region to read access only, so later writable mappings of it are refused.
     */
    public static void makeSharedMemoryReadOnly(SharedMemory sharedMemory) {
        sharedMemory.setProtect(OsConstants.PROT_READ);
    }
}
