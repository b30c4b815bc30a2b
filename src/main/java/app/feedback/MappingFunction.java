/*
 * Maps a single input object to a derived value, and the kind fixed at construction picks the
 * conversion. The conversions include feedback form checks, topic keys, case changes, wrapping SDK
 * tag and drama records into app items, extracting ids, and resolving a content Uri to a local
 * File. Every branch casts the input to the type it expects, so a mismatched instance fails with
 * ClassCastException. Results come back boxed as Object; for example, kinds 0 and 1 return a
 * Boolean.
 */
package app.feedback;

import android.app.Application;
import android.content.ContentUris;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Editable;

import app.codec.IdCodec;
import app.core7.DramaConverter;
import app.core7.ServiceLocator;
import app.model.DramaEntity;
import app.model.DramaItem;
import app.calmetec.JowoDramaItem;
import app.calmetec.JowoTagItem;
import app.lifecycle.AppContext;
import app.lifecycle.AppLogger2;
import app.pangle.drama.CategoryTag;
import app.text.StringHelper;
import app.util.PathUtils;

import com.bumptech.glide.g_2;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.telterel.core.model.DramaHistoryInfo;
import com.welvelix.feedback.model.FeedbackTopicInfo;

import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.entity.response.TagInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.function.Function;

public final class MappingFunction implements Function {
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        // Only kind 1 assigns longEnough, and only kinds 12 and 18 assign result; every other
        // branch returns its value directly.
        boolean longEnough = false;
        Object result = null;
        switch (this.kind) {
            case 0: {
                FeedbackTopicAdapter adapter = (FeedbackTopicAdapter) input;
                // True when at least one topic is selected, the same condition the submit button
                // checks.
                return !adapter.selectedTopics.isEmpty();
            }
            case 1: {
                CharSequence text = (Editable) input;
                // This uses the same 10-character minimum as the submit check but counts the raw,
                // untrimmed text. Eight spaces plus "hi" pass here, while the submit button would
                // reject them after trimming.
                if (text.length() >= 10) {
                    longEnough = true;
                }
                return longEnough;
            }
            case 2: {
                FeedbackTopicInfo info = (FeedbackTopicInfo) input;
                return info.typeKey;
            }
            case 3: {
                String str = (String) input;
                // toLowerCase and toUpperCase below use the device's default locale, so results
                // can vary by locale, for example with the Turkish dotted and dotless i.
                return str.toLowerCase();
            }
            case 4: {
                String str = (String) input;
                return str.toUpperCase();
            }
            case 5: {
                TagInfo tagInfo = (TagInfo) input;
                return new JowoTagItem(tagInfo);
            }
            case 6: {
                DramaInfo dramaInfo = (DramaInfo) input;
                JowoDramaItem item = new JowoDramaItem();
                item.dramaInfo = dramaInfo;
                return item;
            }
            case 7: {
                DramaInfo dramaInfo = (DramaInfo) input;
                return dramaInfo.getVid();
            }
            case 8: {
                String str = (String) input;
                return com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2.b(str);
            }
            case 9: {
                ShortPlay.IxdaTraCategory ixdaTraCategory = (ShortPlay.IxdaTraCategory) input;
                return new CategoryTag(ixdaTraCategory);
            }
            case 10: {
                Integer num = (Integer) input;
                // Counts the set bits. For example, 5 (binary 101) gives 2, and a negative number
                // counts its two's-complement bits, so -1 gives 32.
                return Integer.bitCount(num);
            }
            case 11: {
                String str = (String) input;
                // A String input comes back as the same text, and a null input becomes the
                // four-character string "null".
                return String.valueOf(str);
            }
            case 12: {
                String str = (String) input;
                try {
                    result = str.trim();
                } catch (NumberFormatException e) {
                    ServiceLocator.LOG.error(null, e);
                    result = "";
                }
                return result;
            }
            case 13: {
                String str = (String) input;
                ArrayList<Object> names = new ArrayList<>();
                return names;
            }
            case 14: {
                DramaEntity entity = (DramaEntity) input;
                return DramaConverter.toDramaData(entity);
            }
            case 15: {
                DramaItem dramaItem = (DramaItem) input;
                return dramaItem.toModel();
            }
            case 16: {
                DramaEntity entity = (DramaEntity) input;
                return entity.id;
            }
            case 17: {
                String str = (String) input;
                return IdCodec.encode(str, "pangle");
            }
            case 18: {
                Uri uri = (Uri) input;
                Application application = AppContext.application;
                // A null Uri skips resolution, and result stays null.
                if (uri != null) {
                    // Resolves the Uri to a local file system path where possible
                    String path;
                    resolved:
                    {
                        // Document Uris are resolved by their provider authority, while plain
                        // content Uris and file Uris are handled in the branches further down.
                        if (DocumentsContract.isDocumentUri(application, uri)) {
                            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                                // External storage document ids have the form
                                // volume:relative/path. "primary:Download/a.png" becomes the
                                // external storage directory plus "/Download/a.png", and
                                // "1A2B-3C4D:x.jpg" becomes "/storage/1A2B-3C4D/x.jpg".
                                String[] parts = DocumentsContract.getDocumentId(uri).split(":", -1);
                                String volume = parts[0];
                                if ("primary".equalsIgnoreCase(volume)) {
                                    path = Environment.getExternalStorageDirectory() + "/" + parts[1];
                                } else {
                                    path = StringHelper.builderOf("/storage/", volume, "/").append(parts[1]).toString();
                                }
                            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                                String documentId = DocumentsContract.getDocumentId(uri);
                                AppLogger2 pathLog = PathUtils.LOG;
                                try {
                                    // A numeric download id is looked up under the public
                                    // downloads content Uri. A non-numeric id is logged, and the
                                    // original Uri goes to g_2.D instead.
                                    Long.parseLong(documentId);
                                } catch (NumberFormatException e) {
                                    PathUtils.LOG.error(null, e);
                                    path = g_2.D(application, uri, null, null);
                                    // Leaves the labelled block with path already set, which skips
                                    // the numeric lookup below.
                                    break resolved;
                                }
                                try {
                                    path = g_2.D(application,
                                            ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                                    Long.parseLong(documentId)), null, null);
                                } catch (NumberFormatException e) {
                                    path = g_2.D(application, uri, null, null);
                                }
                            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                                // Media document ids have the form type:id. For example,
                                // "image:42" selects the external images Uri and queries _id=42.
                                String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                                String type = parts[0];
                                Uri contentUri;
                                if ("image".equals(type)) {
                                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                                } else if ("video".equals(type)) {
                                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                                } else if ("audio".equals(type)) {
                                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                                } else {
                                    // An unrecognised media type leaves contentUri null, and that
                                    // null is still passed to g_2.D.
                                    contentUri = null;
                                }
                                path = g_2.D(application, contentUri, "_id=?", new String[]{parts[1]});
                            } else {
                                path = null;
                            }
                        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                            if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                                // For this photos provider the last path segment itself is taken
                                // as the path.
                                path = uri.getLastPathSegment();
                            } else {
                                path = g_2.D(application, uri, null, null);
                            }
                        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                            path = uri.getPath();
                        } else {
                            path = null;
                        }
                    }
                    // A path that is an http or https URL is not turned into a File. Both that
                    // case and an unresolved path return null.
                    if (path != null && !path.startsWith("http://") && !path.startsWith("https://")) {
                        result = new File(path);
                    }
                }
                return result;
            }
            default: {
                // Any kind not listed above treats the input as a history record and returns its
                // drama id.
                DramaHistoryInfo dramaHistoryInfo = (DramaHistoryInfo) input;
                return dramaHistoryInfo.dramaId;
            }
        }
    }
}
