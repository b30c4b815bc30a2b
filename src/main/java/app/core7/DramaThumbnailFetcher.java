/*
 * Glide DataFetcher for drama thumbnails, created per request by DramaThumbnailModelLoader.
 * loadData downloads the image from the request's url with HttpURLConnection. If that fails, it
 * asks DramaDataController to refresh the drama by id and retries once with the refreshed cover
 * URL. The decoded bitmap is re-encoded as JPEG at quality 100 and handed to Glide as an in-memory
 * stream, which cleanup later closes.
 */
package app.core7;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.lifecycle.AppContext;
import app.lifecycle.AppLogger2;
import app.misc.AppConstants;
import app.misc.DimensionUtils;
import app.model.DramaItem;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import drama.ThumbnailRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.List;

public final class DramaThumbnailFetcher implements DataFetcher {
    public final ThumbnailRequest request;
    /**
     * Set by loadData on success and null until then.
     */
    public ByteArrayInputStream stream;

    public DramaThumbnailFetcher(ThumbnailRequest request) {
        this.request = request;
    }

    /**
     * Downloads and decodes one image with a GET, a 10 s connect timeout, a 15 s read timeout and
     * redirects followed. A null or empty url, any status other than 200, or a stream
     * BitmapFactory cannot decode raises an exception. On every failure the stream and connection
     * are closed before rethrowing.
     */
    public static Bitmap fetchBitmap(String urlString) throws Exception {
        if (urlString == null || urlString.isEmpty()) {
            throw new IllegalArgumentException("Empty url");
        }

        HttpURLConnection connection = null;
        InputStream is = null;
        Bitmap bitmap;
        try {
            URL url = new URL(urlString);

            connection = (HttpURLConnection) url.openConnection();

            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            connection.setInstanceFollowRedirects(true);
            connection.setRequestMethod("GET");
            connection.connect();

            int responseCode = connection.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP error code: " + responseCode);
            }

            is = connection.getInputStream();

            bitmap = BitmapFactory.decodeStream(is);
            if (bitmap == null) {
                throw new Exception("Failed to decode bitmap from stream");
            }
        } catch (Throwable e) {
            if (is != null) {
                try {
                    is.close();
                } catch (Throwable ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
            throw e;
        }

        if (is != null) {
            try {
                is.close();
            } catch (Throwable ignored) {
            }
        }
        connection.disconnect();
        return bitmap;
    }

    /**
     * Requires network first. A failed first download triggers refreshDramaDataList for
     * request.id; an empty refresh rethrows the original error, otherwise the refreshed item's
     * cover URL is downloaded and any failure of that propagates.
     */
    public static Bitmap loadBitmap(ThumbnailRequest request) throws Exception {
        if (!AppConstants.isNetworkAvailable(AppContext.context)) {
            throw new Exception("No Network");
        }

        try {
            return fetchBitmap(request.url);
        } catch (Exception e) {
            AppLogger2 logger = DramaThumbnailModelLoader.logger;
            logger.error((String) null, e);
            logger.debug("getBitmap failed, try to refresh drama data");
            DramaDataController controller = DramaDataController.getInstance(AppContext.context);

            String id = request.id;

            DramaDataController.logger.debug("refreshDramaData, dramaId: " + id);

            DramaItem dramaData = null;
            List<DramaItem> dramaDataResult = controller.refreshDramaDataList(Collections.singletonList(id));
            if (!dramaDataResult.isEmpty()) {
                dramaData = dramaDataResult.get(0);
            }

            if (dramaData == null) {
                throw e;
            }

            logger.debug("getBitmap success, id: " + dramaData.getId());
            return fetchBitmap(dramaData.getCoverUrl());
        }
    }

    /**
     * Closes the stream built in loadData; nothing is closed when the load failed.
     */
    @Override
    public final void cleanup() {
        ByteArrayInputStream is = this.stream;
        if (is != null) {
            DimensionUtils.closeQuietly(is);
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
        StringBuilder sb = new StringBuilder();
        sb.append("loadData, id: ").append(this.request.id);
        DramaThumbnailModelLoader.logger.debug(sb.toString());

        Bitmap bitmap = null;
        try {
            bitmap = loadBitmap(this.request);
        } catch (Exception e) {
            DramaThumbnailModelLoader.logger.error((String) null, e);
            callback.onLoadFailed(e);
            return;
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Re-encoding at quality 100 turns the decoded bitmap back into bytes for the InputStream
        // type that getDataClass reports.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        // Kept in a field so cleanup() can close it after the load.
        this.stream = new ByteArrayInputStream(stream.toByteArray());
        callback.onDataReady(this.stream);
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.REMOTE;
    }
}
