/*
 * Opens a read-only ("r") asset file descriptor for a content Uri through MediaStore with the
 * given resolver; a FileNotFoundException from the lookup reaches the caller.
 */
package datasource;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.FileNotFoundException;

public abstract class MediaStoreAssetUtil {

    public static AssetFileDescriptor openAssetFileDescriptor(ContentResolver contentResolverCurrentUser, Uri uri) throws FileNotFoundException {
        return MediaStore.openAssetFileDescriptor(contentResolverCurrentUser, uri, "r", null);
    }
}
