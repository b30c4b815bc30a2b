package adevents;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Holds the app-wide ad listeners that ad loaders notify. */
public class AdEventBus {
    public static final AdEventBus instance = new AdEventBus();

    public final List<Object> listeners = new CopyOnWriteArrayList<>();
}
