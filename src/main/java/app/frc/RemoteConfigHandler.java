package app.frc;

import app.frc.values.ValueResolver;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** The remote config client: its value lookup and its fetcher. There is no config service here. */
public class RemoteConfigHandler {
    public final ValueResolver valueResolver;
    public final Fetcher fetcher = new Fetcher();

    public RemoteConfigHandler(ValueResolver valueResolver) {
        this.valueResolver = valueResolver;
    }

    /** The value of the key as text, from wherever the lookup finds it. */
    public String getString(String key) {
        return valueResolver.lookup(key).value;
    }

    /** Realtime updates need the config service's stream, which is not reachable here. */
    public <T> T registerMonitor(Object listener) {
        throw new UnsupportedOperationException("Realtime config updates are not available");
    }

    /** Fetches remote values; with no service the fetch fails. */
    public static class Fetcher {
        public Task<Object> fetch(long minimumFetchIntervalSeconds) {
            return Tasks.forException(new IllegalStateException("No remote config service"));
        }
    }
}
