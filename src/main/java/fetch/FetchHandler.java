package fetch;

import com.google.android.gms.tasks.Task;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Fetches the remote config template. Status 0 means a template was fetched and its data is in
 * the response; 1 means the backend gave nothing new.
 */
public class FetchHandler {
    public interface Client {
        Task<Object> fetchTask(Object data);
    }

    public static final class FetchResponse {
        public final int status;
        public final Object data;
        public final Date fetchTime;

        public FetchResponse(int status, Object data, Date fetchTime) {
            this.status = status;
            this.data = data;
            this.fetchTime = fetchTime;
        }
    }

    public final Client client;
    public final Executor executor;

    public FetchHandler(Client client, Executor executor) {
        this.client = client;
        this.executor = executor;
    }

    /** No remote config backend is reachable from here, so nothing new is ever fetched. */
    public FetchResponse fetch(String installationId, String installationToken, Date lastFetchTime, Map<String, String> eTags) {
        return new FetchResponse(1, null, new Date());
    }
}
