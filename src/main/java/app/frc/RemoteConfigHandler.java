package app.frc;

import android.content.Context;

import app.frc.values.ConfigPayload;
import app.frc.values.FileStorageHandler;
import app.frc.values.ValueResolver;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * The remote config client: its value lookup (activated values, then defaults) and its fetcher. The
 * config service is the "remoteconfig.url" setting's server; fetched values count once activated.
 */
public class RemoteConfigHandler {
    public final ValueResolver valueResolver;
    public final Fetcher fetcher;

    public RemoteConfigHandler(ValueResolver valueResolver) {
        this(valueResolver, new Fetcher(null, null));
    }

    public RemoteConfigHandler(ValueResolver valueResolver, Fetcher fetcher) {
        this.valueResolver = valueResolver;
        this.fetcher = fetcher;
    }

    /** The client over the app's files: fetched, activated and default values, fetched from baseUrl (may be null). */
    public static RemoteConfigHandler create(Context context, String baseUrl) {
        File dir = context.getFilesDir();
        ValueResolver resolver = new ValueResolver(new FileStorageHandler(new File(dir, "frc_activate.json")),
                new FileStorageHandler(new File(dir, "frc_defaults.json")));
        return new RemoteConfigHandler(resolver, new Fetcher(baseUrl, new FileStorageHandler(new File(dir, "frc_fetch.json"))));
    }

    /** The value of the key as text, from wherever the lookup finds it. */
    public String getString(String key) {
        return valueResolver.lookup(key).value;
    }

    /** Makes the last fetched values the active ones; true when they changed. */
    public Task<Boolean> activate() {
        ConfigPayload fetched = fetcher.fetched == null ? null : fetcher.fetched.getPayload();
        ConfigPayload active = valueResolver.storage.getPayload();
        if (fetched == null || (active != null && active.json.toString().equals(fetched.json.toString()))) {
            return Tasks.forResult(false);
        }
        try {
            valueResolver.storage.put(fetched);
            return Tasks.forResult(true);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    /** Realtime updates need the config service's stream, which is not reachable here. */
    public <T> T registerMonitor(Object listener) {
        throw new UnsupportedOperationException("Realtime config updates are not available");
    }

    /** Fetches the remote values from the config server into the fetched store; the task's result is the fetch response. */
    public static class Fetcher {
        public final String baseUrl;
        public final FileStorageHandler fetched;

        public Fetcher(String baseUrl, FileStorageHandler fetched) {
            this.baseUrl = baseUrl;
            this.fetched = fetched;
        }

        public Task<Object> fetch(long minimumFetchIntervalSeconds) {
            if (baseUrl == null || fetched == null) {
                return Tasks.forException(new IllegalStateException("No remote config service"));
            }
            return Tasks.call(Executors.newSingleThreadExecutor(), () -> {
                HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + "config").openConnection();
                try (InputStream in = connection.getInputStream()) {
                    JSONObject answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    ConfigPayload payload = new ConfigPayload(answer.getJSONObject("entries"), System.currentTimeMillis());
                    fetched.put(payload);
                    return new np.g_2();
                } finally {
                    connection.disconnect();
                }
            });
        }
    }
}
