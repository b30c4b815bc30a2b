package app.dispatch4;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.welvelix.common.ui.activity.MarketUrlRedirectActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.tabs.TabController;
import app.tabs.TabPageFragment;
import app.webview.MarketRedirectClient;

/**
 * Small deferred steps, chosen by kind:
 * 14 downloads an image URL into a cache file, 15 ends a market redirect that stopped at a
 * non-store page, 23 refreshes the tabs once the selected tab's fragment is ready.
 */
public final class PauseTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PauseTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14:
                download((String) first, (File) second);
                return;
            case 15: {
                MarketRedirectClient client = (MarketRedirectClient) first;
                MarketUrlRedirectActivity activity = (MarketUrlRedirectActivity) client.activity;
                activity.timeoutRunnable = null;
                String url = (String) second;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(TextUtils.isEmpty(url) ? activity.originalUrl : url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    MarketUrlRedirectActivity.LOG5.error("Exception when open url", e);
                }
                activity.finish();
                return;
            }
            case 23: {
                TabController controller = (TabController) first;
                TabPageFragment fragment = (TabPageFragment) second;
                if (fragment.position == controller.selectedPosition) {
                    controller.updateRunnable.run();
                }
                return;
            }
            default:
                return;
        }
    }

    /** Writes to a temporary file first, so a failed download leaves no partial cache file. */
    public static void download(String url, File file) {
        File temp = new File(file.getPath() + ".tmp");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            if (!temp.renameTo(file)) {
                temp.delete();
            }
        } catch (IOException e) {
            temp.delete();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
