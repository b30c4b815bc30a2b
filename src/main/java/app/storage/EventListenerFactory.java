package app.storage;

// Makes the event listener of each new call.
public interface EventListenerFactory {
    EventListener create(Call call);
}
