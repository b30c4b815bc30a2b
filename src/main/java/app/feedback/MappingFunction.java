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
import com.welvelix.feedback.ui.activity.AdvancedFeedbackActivity;

import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.entity.response.TagInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.function.Function;

/**
 * A single Function whose mapping is chosen by kind. The input must have the type that case casts
 * to, or a ClassCastException is thrown. Every kind not listed, including negative values, reads
 * dramaId from a DramaHistoryInfo.
 */
public final class MappingFunction implements Function {
    public final int kind;

    public MappingFunction(int polyValue) {
        this.kind = polyValue;
    }

    @Override
    public final Object apply(Object obj) {
        int value = this.kind;
        boolean longEnough = false;
        Object result = null;
        switch (value) {
            case 0: {
                FeedbackTopicAdapter holder = (FeedbackTopicAdapter) obj;
                int NO_SELECTION = AdvancedFeedbackActivity.NO_SELECTION;
                return !holder.selectedTopics.isEmpty();
            }
            case 1: {
                CharSequence lengthy = (Editable) obj;
                int NO_SELECTION2 = AdvancedFeedbackActivity.NO_SELECTION;
                // Counts the untrimmed length, so spaces count here, unlike the trimmed check in
                // FeedbackClickListener. For example, 9 characters gives false and 10 gives true.
                if (lengthy.length() >= 10) {
                    longEnough = true;
                }
                return longEnough;
            }
            case 2: {
                FeedbackTopicInfo info = (FeedbackTopicInfo) obj;
                int NO_SELECTION3 = AdvancedFeedbackActivity.NO_SELECTION;
                return info.typeKey;
            }
            case 3: {
                String str = (String) obj;
                // Uses the default locale, so results can differ between devices with different
                // language settings.
                return str.toLowerCase();
            }
            case 4: {
                String str = (String) obj;
                return str.toUpperCase();
            }
            case 5: {
                TagInfo tagInfo = (TagInfo) obj;
                return new JowoTagItem(tagInfo);
            }
            case 6: {
                DramaInfo dramaInfo = (DramaInfo) obj;
                Object wrapper = JowoDramaItem.Companion;
                JowoDramaItem wrapper2 = new JowoDramaItem();
                wrapper2.dramaInfo = dramaInfo;
                return wrapper2;
            }
            case 7: {
                DramaInfo dramaInfo = (DramaInfo) obj;
                return dramaInfo.getVid();
            }
            case 8: {
                String str = (String) obj;
                return com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2.b(str);
            }
            case 9: {
                ShortPlay.IxdaTraCategory ixdaTraCategory = (ShortPlay.IxdaTraCategory) obj;
                return new CategoryTag(ixdaTraCategory);
            }
            case 10: {
                Integer num = (Integer) obj;
                // Number of set bits, e.g. 6 (binary 110) gives 2.
                return Integer.bitCount(num);
            }
            case 11: {
                String str = (String) obj;
                return String.valueOf(str);
            }
            case 12: {
                String str = (String) obj;
                try {
                    result = str.trim();
                } catch (NumberFormatException e) {
                    ServiceLocator.LOG.error(null, e);
                    result = "";
                }
                return result;
            }
            case 13: {
                String str = (String) obj;
                ArrayList<Object> names = new ArrayList<>();
                return names;
            }
            case 14: {
                DramaEntity entity = (DramaEntity) obj;
                return DramaConverter.toDramaData(entity);
            }
            case 15: {
                DramaItem dramaItem = (DramaItem) obj;
                return dramaItem.toModel();
            }
            case 16: {
                DramaEntity entity = (DramaEntity) obj;
                return entity.id;
            }
            case 17: {
                String str = (String) obj;
                return IdCodec.encode(str, "pangle");
            }
            case 18: {
                Uri uri = (Uri) obj;
                Application application = AppContext.application;
                // A null Uri, or any Uri that cannot be resolved, yields null.
                if (uri != null) {
                    // Resolves the Uri to a local file system path where possible
                    String str;
                    resolved:
                    {
                        if (DocumentsContract.isDocumentUri(application, uri)) {
                            // Document ids are expected as "volume:path". For example,
                            // "primary:Download/a.pdf" becomes the external storage directory plus
                            // "/Download/a.pdf", and "1234-5678:a.pdf" becomes
                            // "/storage/1234-5678/a.pdf".
                            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                                String[] parts = DocumentsContract.getDocumentId(uri).split(":", -1);
                                String volume = parts[0];
                                if ("primary".equalsIgnoreCase(volume)) {
                                    str = Environment.getExternalStorageDirectory() + "/" + parts[1];
                                } else {
                                    str = StringHelper.builderOf("/storage/", volume, "/").append(parts[1]).toString();
                                }
                            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                                String documentId = DocumentsContract.getDocumentId(uri);
                                AppLogger2 pathLog = PathUtils.LOG;
                                try {
                                    Long.parseLong(documentId);
                                } catch (NumberFormatException e) {
                                    PathUtils.LOG.error(null, e);
                                    str = g_2.D(application, uri, null, null);
                                    break resolved;
                                }
                                try {
                                    str = g_2.D(application,
                                            ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                                    Long.parseLong(documentId)), null, null);
                                } catch (NumberFormatException e) {
                                    str = g_2.D(application, uri, null, null);
                                }
                            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                                // An id like "image:42" queries the image collection with _id=42.
                                // Types other than image, video and audio pass a null Uri.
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
                                    contentUri = null;
                                }
                                str = g_2.D(application, contentUri, "_id=?", new String[]{parts[1]});
                            } else {
                                str = null;
                            }
                        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                            if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                                // For this authority, the last path segment is taken as the path
                                // itself.
                                str = uri.getLastPathSegment();
                            } else {
                                str = g_2.D(application, uri, null, null);
                            }
                        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                            str = uri.getPath();
                        } else {
                            str = null;
                        }
                    }
                    // Web addresses are never wrapped in a File; only local path strings are.
                    if (str != null && !str.startsWith("http://") && !str.startsWith("https://")) {
                        result = new File(str);
                    }
                }
                return result;
            }
            default: {
                DramaHistoryInfo dramaHistoryInfo = (DramaHistoryInfo) obj;
                return dramaHistoryInfo.dramaId;
            }
        }
    }
}
