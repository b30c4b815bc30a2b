package app.ads3;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import app.media2.PagerState;

import kotlin.Lazy;

// One phase of ad loading: its log tag, the forms still pending, and what a session of it needs.
public class AdPhase {
    public final String tag;
    public final Set<Object> pendingForms = new LinkedHashSet<>();
    public final Object source;
    public final Context context;
    public final Lazy<?> repository;
    /** The listeners told of collapse, in three groups. */
    public final List<Object> listeners = new ArrayList<>();
    public final List<Object> extraListeners = new ArrayList<>();
    public final List<Object> observers = new ArrayList<>();
    private final Layer layer = new Layer();
    private boolean active;
    private int refreshCount;

    public AdPhase(String tag, Object source, Context context, Lazy<?> repository) {
        this.tag = tag;
        this.source = source;
        this.context = context;
        this.repository = repository;
    }

    public String getLogTag() {
        return tag;
    }

    /** The phase's view layer, whose events report collapse and expand. */
    public Layer graphicsLayerState() {
        return layer;
    }

    public void refresh() {
        refreshCount++;
    }

    public void applyState(boolean active) {
        this.active = active;
    }

    public static class Layer {
        public final Events events = new Events();
    }

    /** Player-view events: each dispatched event goes to every subscriber, in order. */
    public static final class Events {
        public final List<Consumer<PagerState>> subscribers = new ArrayList<>();
        public PagerState last;

        public void dispatch(PagerState event) {
            last = event;
            for (Consumer<PagerState> subscriber : new ArrayList<>(subscribers)) {
                subscriber.accept(event);
            }
        }
    }
}
