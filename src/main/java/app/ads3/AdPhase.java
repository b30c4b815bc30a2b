package app.ads3;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Lazy;

// One phase of ad loading: its log tag, the forms still pending, and what a session of it needs.
public class AdPhase {
    public final String tag;
    public final Set<Object> pendingForms = new LinkedHashSet<>();
    public final Object source;
    public final Context context;
    public final Lazy<?> repository;

    public AdPhase(String tag, Object source, Context context, Lazy<?> repository) {
        this.tag = tag;
        this.source = source;
        this.context = context;
        this.repository = repository;
    }
}
