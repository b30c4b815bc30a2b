package app.storage;

import java.io.IOException;

// Observes the course of one call; every hook does nothing unless overridden.
public abstract class EventListener {
    public void callStart(Call call) {
    }

    public void responseHeadersEnd(Call call, HttpResponse response) {
    }

    public void callEnd(Call call) {
    }

    public void callFailed(Call call, IOException e) {
    }
}
