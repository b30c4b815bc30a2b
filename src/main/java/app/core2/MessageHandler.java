/*
 * Handles Handler messages, with mode choosing both the type of target and how the message is
 * used. Modes 0, 2 and 3 flush a ListenerSet: each holder that is pending and not released has its
 * accumulated flags built, its builder replaced and its listener called with its key. The loop
 * stops early once another flush message is queued on the set's handler. Mode 1 sends message.what
 * values 1 to 4 to the matching sub-handler of a MessageTarget. Any other mode updates a
 * DownloadManager's state from loading, action-count and download-update messages, then notifies
 * its DownloadListeners.
 */
package app.core2;

import android.os.Handler;
import android.os.Message;

import builders.EventFlags;
import builders.FlagSetBuilder;
import downloads.Download;
import downloads.DownloadListener;
import downloads.DownloadManager;
import downloads.DownloadUpdate;
import flags.FlagSet;
import playerkit.Events;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Handler callback that dispatches messages to a target chosen by mode.
 */
public final class MessageHandler implements Handler.Callback {
    public final Object target;
    /**
     * Mode 0, 2 or 3 means target is a ListenerSet, 1 means a MessageTarget, and any other value
     * means a DownloadManager.
     */
    public final int mode;

    public MessageHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }


    @Override
    @SuppressWarnings("unchecked")
    public boolean handleMessage(Message message) {

        switch (mode) {
            case 0: {
                ListenerSet listenerSet = (ListenerSet) target;
                // In this mode the listener is read once before the loop; modes 2 and 3 read it
                // again for each holder.
                EventListener eventListener = (EventListener) listenerSet.iterationListener;
                //noinspection ForLoopReplaceableByForEach
                for (Iterator<Holder> i = ((CopyOnWriteArraySet<Holder>) listenerSet.listeners).iterator(); i.hasNext(); ) {
                    Holder holder = i.next();
                    // Released holders are skipped even when they are pending, so their queued
                    // flags are never delivered.
                    if (!holder.released && holder.pending) {
                        FlagSet event = holder.state.buildFlagSet();
                        // The builder and the pending marker are reset before onEvent runs, so the
                        // delivered FlagSet holds only the flags gathered up to this point.
                        holder.state = new FlagSetBuilder(2);
                        holder.pending = false;
                        eventListener.onEvent(holder.key, event);
                    }
                    // The check comes after each holder, so the first holder is always examined;
                    // once it succeeds, the remaining holders keep their pending flags untouched
                    // in this pass.
                    if (((HandlerWrapper) listenerSet.handler).handler.hasMessages(1)) {
                        // Another message is already queued; stop here.
                        break;
                    }
                }
                return true;

            }


            case 1: {
                MessageTarget messageTarget = (MessageTarget) this.target;

                boolean shouldContinue = true;

                // Only what values 1 to 4 are handled here; each calls handle() on its own handler
                // field.
                switch (message.what) {
                    case 1:
                        ((MessageOneHandler) messageTarget.messageOneHandler).handle();
                        break;

                    case 2:
                        ((MessageTwoHandler) messageTarget.messageTwoHandler).handle();
                        break;

                    case 3:
                        ((MessageThreeHandler) messageTarget.messageThreeHandler).handle();
                        break;

                    case 4:
                        ((MessageFourHandler) messageTarget.messageFourHandler).handle();
                        break;

                    default:
                        shouldContinue = false;
                        break;
                }
                // Returning false for an unknown what lets android.os.Handler fall back to its own
                // handleMessage.
                return shouldContinue;
            }

            // This is the same flush as mode 0, using playerbase types, EventFlags and a builder
            // created with 0.
            case 2: {
                ListenerSet listenerSet = (ListenerSet) target;
                //noinspection ForLoopReplaceableByForEach
                for (Iterator<playerbase.ListenerHolder> i = ((CopyOnWriteArraySet<playerbase.ListenerHolder>) listenerSet.listeners).iterator(); i.hasNext(); ) {
                    playerbase.ListenerHolder holder = i.next();
                    playerbase.IterationListener iterationListener = (playerbase.IterationListener) listenerSet.iterationListener;
                    if (!holder.released && holder.pending) {
                        EventFlags events = holder.state.buildEventFlags();
                        holder.state = new FlagSetBuilder(0);
                        holder.pending = false;
                        iterationListener.onEvent(holder.key, events);
                    }
                    if (((playerbase.HandlerWrapper) listenerSet.handler).handler.hasMessages(1)) {
                        // Another message is already queued; stop here.
                        break;
                    }
                }
                return true;
            }
            // This is the same flush again with playerkit types and a builder created with 1; the
            // early stop here checks for queued what=0 messages instead of what=1.
            case 3: {
                ListenerSet listenerSet = (ListenerSet) target;
                //noinspection ForLoopReplaceableByForEach
                for (Iterator<playerkit.ListenerHolder> i = ((CopyOnWriteArraySet<playerkit.ListenerHolder>) listenerSet.listeners).iterator(); i.hasNext(); ) {
                    playerkit.ListenerHolder holder = i.next();
                    playerkit.IterationListener iterationListener = (playerkit.IterationListener) listenerSet.iterationListener;
                    if (!holder.released && holder.pending) {
                        Events events = holder.state.buildEvents();
                        holder.state = new FlagSetBuilder(1);
                        holder.pending = false;
                        iterationListener.onEvent(holder.key, events);
                    }
                    if (((playerkit.HandlerWrapper) listenerSet.handler).handler.hasMessages(0)) {
                        // Another message is already queued; stop here.
                        break;
                    }
                }
                return true;


            }
            // The target is a DownloadManager, and message.what 0, 1 or 2 selects the update.
            default: {
                DownloadManager downloadManager = (DownloadManager) this.target;

                CopyOnWriteArraySet<DownloadListener> listeners = downloadManager.listeners;

                switch (message.what) {
                    case 0: { // initial downloads loaded
                        // The cast is unchecked; message.obj must be a List of Download for this
                        // case to work.
                        List<Download> initialDownloads = (List<Download>) message.obj;
                        downloadManager.initialized = true;
                        // The list is wrapped as read-only, so listeners that read downloads
                        // cannot change it through this reference.
                        downloadManager.downloads = Collections.unmodifiableList(initialDownloads);
                        // The change check runs after the new list is set and before any callback,
                        // and notifyDownloadsChanged comes only after every onInitialized call.
                        boolean downloadsChanged = downloadManager.checkDownloadsChanged();
                        for (DownloadListener listener : listeners) {
                            listener.onInitialized(downloadManager);
                        }
                        if (downloadsChanged) {
                            downloadManager.notifyDownloadsChanged();
                        }
                        break;
                    }
                    case 1: { // actions processed
                        int taskChange = message.arg1;
                        int processSum = message.arg2;
                        // arg1 is taken off the pending count and arg2 replaces the active task
                        // count. For example, pendingMessages 3 with arg1=3 and arg2=0 leaves both
                        // at zero and fires onIdle, while arg1=2 leaves 1 pending and fires
                        // nothing.
                        downloadManager.pendingMessages -= taskChange;
                        downloadManager.activeTaskCount = processSum;
                        if (processSum == 0 && downloadManager.pendingMessages == 0) {
                            for (DownloadListener listener : listeners) {
                                listener.onIdle(downloadManager);
                            }
                        }
                        break;
                    }
                    case 2: { // download changed or removed
                        DownloadUpdate update = (DownloadUpdate) message.obj;
                        downloadManager.downloads = Collections.unmodifiableList(update.downloads);
                        Download download = update.download;
                        boolean downloadsChanged = downloadManager.checkDownloadsChanged();
                        // isRemove decides between onDownloadRemoved and onDownloadChanged; the
                        // error is passed only for a change.
                        if (update.isRemove) {
                            for (DownloadListener listener : listeners) {
                                listener.onDownloadRemoved(downloadManager, download);
                            }
                        } else {
                            for (DownloadListener listener : listeners) {
                                listener.onDownloadChanged(downloadManager, download, update.error);
                            }
                        }
                        if (downloadsChanged) {
                            downloadManager.notifyDownloadsChanged();
                        }
                        break;
                    }

                    default:
                        // Unlike mode 1, an unknown what in this mode throws instead of returning
                        // false.
                        throw new IllegalStateException();
                }
                return true;
            }
        }
    }

}
