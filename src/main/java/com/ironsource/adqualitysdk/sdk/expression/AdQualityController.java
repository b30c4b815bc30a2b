/*
 * Coordinates loading, status reporting and teardown of per-network connector objects (AdInfo2)
 * for the ad-quality SDK. init picks either a sequential chain of sources from SourceRegistry or
 * the single default source. Each source is resolved through ConnectorResolver, turned into an
 * AdInfo2 by createConnector and loaded on TaskExecutor, with ConnectorHandler told of LOADING,
 * STARTED and REMOVED events. Per-network JSON entries gather in jsonCache and are served by
 * getStatusJson, which the EventDispatcher request handler calls. initDone works as a stop flag
 * that shutdown's getAndSet decides on, and the public static methods give helper task classes
 * access to private state.
 */
package com.ironsource.adqualitysdk.sdk.expression;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdQualityController {
    /**
     * Volatile because shutdown's background task reassigns it to null while other threads read
     * it; copyConnectors turns a null field into an empty list so iteration never sees null.
     */
    private volatile List<AdInfo2> connectors = new ArrayList<>();
    /**
     * While set, init returns at once and notifyEvent and notifyConnectorStarted do nothing;
     * shutdown's getAndSet on it decides whether teardown runs.
     */
    private final AtomicBoolean initDone = new AtomicBoolean(false);
    /**
     * Only read and written inside the synchronized init, so the first-call check and the flag
     * update cannot interleave between threads.
     */
    private boolean initStarted = false;
    /**
     * Passed to each holder's isDisabledFor in hasConnector, so disabling is judged per
     * application key.
     */
    private String appKey;
    /**
     * Volatile and cleared by shutdown; every user copies it into a local once and null-checks
     * that local, so a concurrent shutdown cannot null it between the check and the call.
     */
    private volatile ConnectorHandler connectorHandler;
    private ISAdQualityInitListener initListener;
    private ConnectorResolver connectorResolver;
    private EventDispatcher eventDispatcher;
    /**
     * Handed out as the live list through getSourceList and getPendingRequests.
     */
    private List<DataSource> sources = new ArrayList<>();
    /**
     * Keyed by network name; cacheConfig fills it with one object per network, updateJson marks
     * entries in place, and getStatusJson serializes it.
     */
    private Map<String, JSONObject> jsonCache = new HashMap<>();
    /**
     * Filled through the live map returned by getStringCacheOf and serialized by
     * getStringCacheJson.
     */
    private Map<String, String> stringCache = new HashMap<>();
    /**
     * The same pool instance is given to every AdInfo2 that createConnector builds.
     */
    private ConnectorPool connectorPool = new ConnectorPool();
    /**
     * Passed into every ConnectorRequest; shutdown sets it to null through setConfigManager, so
     * connectors created afterwards get a null manager.
     */
    private ConfigManager configManager = ConfigManager.getInstance();
    /**
     * Replaced as a whole by setSourceMap and only read by hasConnector.
     */
    private Map<String, ConnectorHolder> connectorMap = new HashMap<>();
    /**
     * counterA and counterB are shared by all instances and rewritten modulo 128 by most methods;
     * many branches are chosen by their parity.
     */
    private static int counterB = 1;
    private static int counterA;
    /**
     * Mixed into every character by decrypt; charTable below is the source array that
     * decryptString slices.
     */
    private static long xorKey = 8023077989044355884L;
    private static char[] charTable = {};

    /**
     * Builds the event dispatcher on the shared executor, registers it globally and installs the
     * status request handler before the remaining fields are stored; the handler only calls back
     * into the controller later, so that order is harmless.
     */
    public AdQualityController(ConnectorResolver connectorResolver, InitConfig initConfig, String appKey,
            ConnectorHandler connectorHandler, ISAdQualityInitListener initListener) {
        this.connectorResolver = connectorResolver;
        eventDispatcher = new EventDispatcher(TaskExecutor.getExecutor(), initConfig);
        DispatcherRegistry.register(eventDispatcher);
        AdQualityController controller = this;
        // Answers status requests coming from the event dispatcher.
        eventDispatcher.setRequestHandler(new JsonRequestHandler() {
            private static int counterC;
            // Subtracted from every character in decode after the shift is added.
            private static int offset = 93;
            private static int counterD = 1;

            // Builds a string in three steps: each input character is shifted by shift minus
            // offset, the array is rotated left by rotation places when rotation is positive, and
            // it is reversed when reverse is true. The index and current character live in static
            // fields of StringDecoderState1, which is why the whole body holds that class's lock.
            private static String decode(int length, boolean reverse, int shift, String s, int rotation) {
                char[] cs = (char[]) (s != null ? s.toCharArray() : s);
                synchronized (StringDecoderState1.lock) {
                    char[] cs1 = new char[length];
                    StringDecoderState1.index = 0;
                    while (true) {
                        int index = StringDecoderState1.index;
                        if (index >= length) {
                            break;
                        }
                        StringDecoderState1.current = cs[index];
                        // Net effect per character is c + shift - offset; with c = 100, shift = 10
                        // and offset 93 the result is 17.
                        cs1[StringDecoderState1.index] = (char) (StringDecoderState1.current + shift);
                        int index2 = StringDecoderState1.index;
                        cs1[index2] -= offset;
                        StringDecoderState1.index = index2 + 1;
                    }
                    // Left rotation: the first rotation characters move to the end. For "abcd"
                    // with rotation 1, cs1[3] becomes 'a' and cs1[0..2] become "bcd", giving
                    // "bcda".
                    if (rotation > 0) {
                        StringDecoderState1.rotation = rotation;
                        char[] cs2 = new char[length];
                        System.arraycopy(cs1, 0, cs2, 0, length);
                        int rotation1 = StringDecoderState1.rotation;
                        System.arraycopy(cs2, 0, cs1, length - rotation1, rotation1);
                        int rotation2 = StringDecoderState1.rotation;
                        System.arraycopy(cs2, rotation2, cs1, 0, length - rotation2);
                    }
                    // Reversal runs after rotation, so "bcda" reversed gives "adcb".
                    if (reverse) {
                        char[] cs2 = new char[length];
                        StringDecoderState1.index = 0;
                        while (true) {
                            int index = StringDecoderState1.index;
                            if (index >= length) {
                                break;
                            }
                            cs2[index] = cs1[length - index - 1];
                            index++;
                            StringDecoderState1.index = index;
                        }
                        cs1 = cs2;
                    }
                    return new String(cs1);
                }
            }

            @Override
            public final JSONObject handle(String s, JSONObject object) {
                int i = counterD + 77;
                counterC = i % 128;
                if (i % 2 != 0
                        ? s.equals(decode(101 - (ViewConfiguration.getDoubleTapTimeout() - 73), true,
                        4960 << TextUtils.lastIndexOf("", 'x'), "",
                        5 % TextUtils.lastIndexOf("", 'r', 1, 1)).intern())
                        : s.equals(decode((ViewConfiguration.getDoubleTapTimeout() >> 16) + 8, false,
                        201 - TextUtils.lastIndexOf("", '0'), "",
                        2 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    return controller.getStatusJson();
                }
                int i1 = counterC + 13;
                counterD = i1 % 128;
                if (i1 % 2 == 0) {
                    throw null;
                }
                return null;
            }
        });
        this.appKey = appKey;
        this.connectorHandler = connectorHandler;
        this.initListener = initListener;
    }

    /**
     * Synchronized so concurrent first calls cannot both start loading. The first call logs the
     * SDK version, wraps listener and context into AdQualityController$10 and starts either the
     * ordered connector chain or the default source, depending on isInitAllowed. Any later call,
     * even before loading ends, only posts AdQualityController$8 with the new listener.
     */
    public final synchronized void init(final Context context, final Runnable listener) {
        counterB = (counterA + 113) % 128;
        if (this.initDone.get()) {
            counterA = (counterB + 39) % 128;
            return;
        }
        if (!this.initStarted) {
            Logger2.info(AdQualityController.decrypt("", Drawable.resolveOpacity(0, 0) + 60337).intern(),
                    new StringBuilder()
                    .append(AdQualityController.decrypt("", TextUtils.getCapsMode("", 0, 0) + 53299).intern())
                    .append(IronSourceAdQuality.getSDKVersion())
                    .append(AdQualityController.decryptString("", new int[]{}, true).intern())
                    .toString());
            // This task is passed down the loading chain and ends up as the completion step of the
            // last source.
            AdQualityController$10 task = new AdQualityController$10(this, listener, context);
            if (this.isInitAllowed()) {
                this.initWithConnectors(context, task);
            } else {
                this.initWithFallback(context, task);
            }
            // Set after the start call returns; the start itself only posts work, so no loading
            // runs before the flag is set.
            this.initStarted = true;
            return;
        }
        // Repeat calls land here and do not start a second loading chain.
        TaskExecutor.post(new AdQualityController$8(listener));
        counterA = (counterB + 113) % 128;
    }

    /**
     * Allows the ordered multi-source start only when AppConfig reports priority loading enabled
     * and isDataReady also returns true; either flag being false yields false.
     */
    private synchronized boolean isInitAllowed() {
        try {
            int i = counterA + 97;
            counterB = i % 128;
            Throwable e;
            if (i % 2 == 0) {
                boolean enabled = AppConfig.getInstance().isPriorityLoadEnabled();
                try {
                    int i1 = 48 / 0;
                } catch (Throwable e2) {
                    e = e2;
                    throw e;
                }
                if (!enabled) {
                    return false;
                }
            } else if (!AppConfig.getInstance().isPriorityLoadEnabled()) {
                return false;
            }
            if (!this.isDataReady()) {
                return false;
            }
            int i1 = counterB + 117;
            counterA = i1 % 128;
            if (i1 % 2 == 0) {
                return true;
            }
            try {
                throw null;
            } catch (Throwable e1) {
                e = e1;
            }
            throw e;
        } catch (Throwable thrown) {
            // Any throwable is passed on unchanged through rethrow, so checked exceptions need no
            // throws clause here.
            throw rethrow(thrown);
        }
    }

    /**
     * Starts just the registry's default source under its default name, with the caller's task as
     * completion.
     */
    private void initWithFallback(final Context context, final BaseTask task) {
        int i = counterB + 91;
        counterA = i % 128;
        if (i % 2 != 0) {
            this.startConnector(context, SourceRegistry.getDefaultSource(), SourceRegistry.getDefaultName(), task);
            throw null;
        }

        this.startConnector(context, SourceRegistry.getDefaultSource(), SourceRegistry.getDefaultName(), task);
    }

    private void initWithConnectors(final Context context, final BaseTask task) {
        // The registry lists are copied because loadConnectorsInOrder removes from the lists it is
        // given; the copies keep SourceRegistry's own lists intact.
        this.loadConnectorsInOrder(context, new ArrayList<>(SourceRegistry.getSources()), new ArrayList<>(SourceRegistry.getNames()), task);
        counterA = (counterB + 99) % 128;
    }

    /**
     * Only posts AdQualityController$14 with the name, context, source and task; no connector work
     * happens on the calling thread.
     */
    private void startConnector(final Context context, final DataSource dataSource, final String adNetworkName, final BaseTask task) {
        TaskExecutor.post(new AdQualityController$14(this, adNetworkName, context, dataSource, task));
        int i = counterB + 3;
        counterA = i % 128;
        if (i % 2 != 0) {
            int i1 = 77 / 0;
        }
    }

    /**
     * Takes the first source and its name from two index-aligned lists, so both lists must have
     * the same length. When more sources remain, the task is wrapped in AdQualityController$15
     * together with the shortened lists; the last source runs with the original task. For sources
     * [A, B, C], A starts with a task holding [B, C]. An empty list returns without starting
     * anything and without running the task.
     */
    private void loadConnectorsInOrder(final Context context, final List<DataSource> sourceList, final List<String> adNetworkList, BaseTask task) {
        int i = counterB + 61;
        counterA = i % 128;
        if (i % 2 != 0) {
            boolean empty = sourceList.isEmpty();
            int i1 = 16 / 0;
            if (empty) {
                return;
            }
        } else if (sourceList.isEmpty()) {
            return;
        }
        // Both removals change the caller's lists, which is why initWithConnectors passes copies.
        final DataSource source = sourceList.remove(0);
        final String name = adNetworkList.remove(0);
        if (sourceList.isEmpty()) {
            int i1 = counterB + 123;
            counterA = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
        } else {
            task = new AdQualityController$15(this, context, sourceList, adNetworkList, task);
        }

        this.startConnector(context, source, name, task);
    }

    public final void dispatchEvent(final String eventName) {
        // Sends the event with an empty argument list.
        this.notifyEvent(eventName, new ArrayList<>());
        counterA = (counterB + 13) % 128;
    }

    /**
     * Forwards the listener to the event dispatcher, which owns ad callbacks.
     */
    public final void setAdListener(final ISAdQualityAdListener adQualityAdListener) {
        int i = counterA + 23;
        counterB = i % 128;
        if (i % 2 == 0) {
            this.eventDispatcher.setAdListener(adQualityAdListener);
            throw null;
        }
        this.eventDispatcher.setAdListener(adQualityAdListener);
        int i1 = counterA + 51;
        counterB = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 18 / 0;
        }
    }

    /**
     * Synchronized teardown: the background task releases each connector from a snapshot, empties
     * the live list, then nulls the connector list and configManager. The handler is read into a
     * local before the field is nulled, so the posted ConnectorHandler$1 still reaches it while
     * later readers of the field see null.
     */
    public final synchronized void shutdown() {
        int i = counterA + 105;
        counterB = i % 128;
        if (i % 2 == 0 ? this.initDone.getAndSet(false) : this.initDone.getAndSet(true)) {
            return;
        }
        final ConnectorHandler connectorHandler = this.connectorHandler;
        final AdQualityController controller = this;
        TaskExecutor.execute(new BaseTask() {
            @Override
            public final void execute() {
                // Iterates a copy so releasing a connector cannot disturb the loop if the live
                // list changes.
                for (AdInfo2 connector : (List<AdInfo2>) AdQualityController.getConnectorsSafe(controller)) {
                    connector.release();
                }
                // getConnectorsCopy returns the live field, so clear empties the controller's own
                // list before the field is nulled.
                List list = AdQualityController.getConnectorsCopy(controller);
                if (list != null) {
                    list.clear();
                }
                AdQualityController.setConnectors(controller, null);
                AdQualityController.setConfigManager(controller, null);
            }
        });
        if (connectorHandler != null) {
            TaskExecutor.post(new ConnectorHandler$1(connectorHandler));
            counterA = (counterB + 115) % 128;
        }
        this.connectorHandler = null;
        counterB = (counterA + 105) % 128;
    }

    /**
     * Returns true only when connectorMap has an entry for key and that entry's
     * isDisabledFor(appKey) is true; a missing key or an enabled entry gives false.
     * reportAndRemove uses it to choose which connectors to drop.
     */
    private boolean hasConnector(final String key) {
        int i = counterB + 109;
        counterA = i % 128;
        if (i % 2 != 0) {
            this.connectorMap.containsKey(key);
            throw null;
        }
        if (this.connectorMap.containsKey(key)) {
            int i1 = counterA + 101;
            counterB = i1 % 128;
            if (i1 % 2 == 0) {
                this.connectorMap.get(key).isDisabledFor(this.appKey);
                throw null;
            }
            if (this.connectorMap.get(key).isDisabledFor(this.appKey)) {
                return true;
            }
        }
        int i1 = counterA + 53;
        counterB = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return false;
    }

    /**
     * Synchronized read of the init listener; notifyInitResult calls it directly without a null
     * check.
     */
    public final synchronized ISAdQualityInitListener getInitListener() {
        int counterB = AdQualityController.counterB;
        ISAdQualityInitListener initListener = this.initListener;
        int i = counterB + 79;
        counterA = i % 128;
        if (i % 2 != 0) {
            try {
                int i1 = 19 / 0;
                return initListener;
            } catch (Throwable e) {
                throw e;
            }
        }
        return initListener;
    }

    /**
     * Returns AppConfig's sequential-load flag; callers use it to choose one-at-a-time loading
     * over starting every network at once.
     */
    private synchronized boolean isDataReady() {
        try {
            int i = counterA + 73;
            counterB = i % 128;
            boolean ready;
            Throwable e;
            if (i % 2 == 0) {
                ready = AppConfig.getInstance().isSequentialLoadEnabled();
                try {
                    int i1 = 68 / 0;
                } catch (Throwable e1) {
                    e = e1;
                    throw e;
                }
            } else {
                ready = AppConfig.getInstance().isSequentialLoadEnabled();
            }
            int i1 = counterA + 3;
            counterB = i1 % 128;
            if (i1 % 2 != 0) {
                return ready;
            }
            try {
                int i2 = 97 / 0;
                return ready;
            } catch (Throwable e1) {
                e = e1;
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * First collects, from a snapshot, every connector whose network hasConnector reports as
     * disabled; only then does it process them, so the live list is never changed while being
     * iterated. Each collected connector is logged, its JSON entry is marked, a removal task is
     * executed and it leaves the live list. With connectors [X, Y] and only Y disabled, only Y is
     * logged and removed.
     */
    private void reportAndRemove() {
        ArrayList list = new ArrayList<>();
        Iterator<AdInfo2> iterator = this.copyConnectors().iterator();
        counterA = (counterB + 103) % 128;
        while (iterator.hasNext()) {
            AdInfo2 connector = iterator.next();
            if (this.hasConnector(connector.getAdNetwork())) {
                int i = counterA + 3;
                counterB = i % 128;
                if (i % 2 == 0) {
                    list.add(connector);
                    int i1 = 36 / 0;
                    continue;
                }
                list.add(connector);
            }
        }
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object o = list.get(i);
            i++;
            AdInfo2 connector2 = (AdInfo2) o;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Logger2.info(AdQualityController.decrypt("",
                    3672 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(),
                    new StringBuilder()
                    .append(AdQualityController.decrypt("",
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 20663).intern()).append(connector2.getName())
                    .append(AdQualityController.decryptString("", new int[]{}, true).intern())
                    .toString());
            String l = connector2.getAdNetwork();
            // The cache entry may be absent, in which case updateJson still posts REMOVED but has
            // nothing to mark.
            this.updateJson(l, (JSONObject) this.getJsonMap().get(l));
            TaskExecutor.execute(new AdQualityController$6(connector2));
            this.getConnectorList().remove(connector2);
        }
        counterA = (counterB + 35) % 128;
    }

    private static boolean isEnabled() {
        int i = counterA + 87;
        counterB = i % 128;
        if (i % 2 == 0) {
            AppConfig.getInstance().isEnabled();
            throw null;
        }
        return AppConfig.getInstance().isEnabled();
    }

    /**
     * Returns the live map rather than a copy; cacheConfig and updateJson change entries through
     * it.
     */
    private synchronized Map<String, JSONObject> getJsonMap() {
        int i = counterA = (counterB + 37) % 128;
        Map<String, JSONObject> jsonCache = this.jsonCache;
        int i1 = i + 5;
        counterB = i1 % 128;
        if (i1 % 2 != 0) {
            return jsonCache;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private synchronized Map<String, String> getStringCache() {
        int counterA = AdQualityController.counterA;
        Map<String, String> stringCache = this.stringCache;
        int i = counterA + 75;
        counterB = i % 128;
        if (i % 2 != 0) {
            return stringCache;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private synchronized List<DataSource> getSourceList() {
        int i = counterB = (counterA + 7) % 128;
        List<DataSource> sources = this.sources;
        int i1 = i + 75;
        counterA = i1 % 128;
        if (i1 % 2 == 0) {
            return sources;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the live list reference, which is null after shutdown's teardown task has run.
     */
    private synchronized List<AdInfo2> getConnectorList() {
        counterB = (counterA + 103) % 128;
        final List<AdInfo2> list = this.connectors;
        counterB = (counterA + 107) % 128;
        return list;
    }

    /**
     * Starts from buildNamedJson with the connector name and adds the connector version; if the
     * put fails the error is logged and the object is returned without the version.
     */
    private static JSONObject connectorToJson(final AdInfo2 adInfo2) {
        counterA = (counterB + 27) % 128;
        final JSONObject nameJson = buildNamedJson(adInfo2.getConnectorName());
        try {
            nameJson.put(JsonKeys.VERSION, adInfo2.getConnectorVersion());
        } catch (JSONException ex) {
            Logger2.error(AdQualityController.decrypt("", 3671 - Color.argb(0, 0, 0, 0)).intern(),
                    AdQualityController.decrypt("", View.getDefaultSize(0, 0) + 45943).intern(), ex);
        }
        int i = counterB + 61;
        counterA = i % 128;
        if (i % 2 != 0) {
            int i1 = 55 / 0;
        }
        return nameJson;
    }

    /**
     * Copies the key set into a HashSet so iteration is independent of later map changes. Each key
     * is lowercased before insertion, so keys that differ only in case overwrite each other in
     * HashSet order. The result nests all entries under one key: {"NetA": {...}} becomes {key:
     * {"neta": {...}}}.
     */
    private static JSONObject buildStatusJson(final Map<String, JSONObject> map) throws JSONException {
        final JSONObject json = new JSONObject();
        final JSONObject json2 = new JSONObject();
        Iterator iterator = new HashSet<>(map.keySet()).iterator();
        while (iterator.hasNext()) {
            int i = counterB + 43;
            counterA = i % 128;
            if (i % 2 != 0) {
                String s = (String) iterator.next();
                JSONObject jsonObject = map.get(s);
                json2.put(s.toLowerCase(), jsonObject);
                int i1 = 26 / 0;
                continue;
            }
            String s = (String) iterator.next();
            JSONObject jsonObject = map.get(s);
            json2.put(s.toLowerCase(), jsonObject);
        }
        json.put(AdQualityController.decrypt("", (ViewConfiguration.getTouchSlop() >> 8) + 31793).intern(), json2);

        int i = counterB + 27;
        counterA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return json;
    }

    /**
     * Builds a one-field object holding the network name under JsonKeys.AD_NETWORK; a failed put
     * is logged and the empty object is returned.
     */
    private static JSONObject buildNamedJson(final String adNetwork) {
        final JSONObject json = new JSONObject();
        try {
            json.put(JsonKeys.AD_NETWORK, adNetwork);
        } catch (JSONException ex) {
            Logger2.error(AdQualityController.decrypt("", 3671 - ExpandableListView.getPackedPositionGroup(0L)).intern(),
                    AdQualityController.decrypt("", 45942 - TextUtils.indexOf("", '0', 0)).intern(), ex);
        }
        int i = counterB + 39;
        counterA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return json;
    }

    /**
     * Gives the name of the first source, or null for a null list, an empty list or a null first
     * element; loadSourcesRecursive skips networks for which this is null.
     */
    private static String getFirstSourceName(final List<DataSource> list) {
        if (list != null && !list.isEmpty()) {
            counterA = (counterB + 115) % 128;
            if (list.get(0) != null) {
                final String name = list.get(0).getName();
                int i = counterA + 117;
                counterB = i % 128;
                if (i % 2 == 0) {
                    int i1 = 9 / 0;
                }
                return name;
            }
        }
        return null;
    }

    // Decodes an obfuscated string from the shared char table.
    private static String decryptString(String toDecode, int[] params, boolean flag) {
        try {
            // The byte array, when present, supplies one bit per output character for the step
            // below.
            byte[] bytes = (byte[]) (toDecode != null ? toDecode.getBytes("") : toDecode);
            String result;
            synchronized (StringDecoderState2.lock) {
                // params holds the start offset into charTable, the length, a value subtracted
                // from every character and a rotation count, in that order.
                int i = params[0];
                int j = params[1];
                int m = params[2];
                int n = params[3];
                char[] ac = charTable;
                char[] ac1 = new char[j];
                System.arraycopy(ac, i, ac1, 0, j);
                if (bytes != null) {
                    char[] ac2 = new char[j];
                    StringDecoderState2.index = 0;
                    char c1 = '\0';
                    while (true) {
                        int i1 = StringDecoderState2.index;
                        if (i1 >= j) {
                            break;
                        }
                        // Each output character is twice the table character plus the bit, minus
                        // the previous output character. With table values [5, 7] and bits [1, 0],
                        // the first is 10 + 1 - 0 = 11 and the second is 14 - 11 = 3.
                        if (bytes[i1] == 1) {
                            ac2[i1] = (char) ((ac1[i1] << 1) + 1 - c1);
                        } else {
                            ac2[i1] = (char) ((ac1[i1] << 1) - c1);
                        }
                        c1 = ac2[i1];
                        i1++;
                        StringDecoderState2.index = i1;
                    }
                    ac1 = ac2;
                }
                // Left rotation by n, as in decode: the first n characters move to the end.
                if (n > 0) {
                    char[] ac3 = new char[j];
                    System.arraycopy(ac1, 0, ac3, 0, j);
                    System.arraycopy(ac3, 0, ac1, j - n, n);
                    System.arraycopy(ac3, n, ac1, 0, j - n);
                }
                // Reversal runs after rotation and before the final subtraction.
                if (flag) {
                    char[] ac4 = new char[j];
                    StringDecoderState2.index = 0;
                    while (true) {
                        int j1 = StringDecoderState2.index;
                        if (j1 >= j) {
                            break;
                        }
                        ac4[j1] = ac1[j - j1 - 1];
                        j1++;
                        StringDecoderState2.index = j1;
                    }
                    ac1 = ac4;
                }
                // Every character is lowered by params[2] only when that value is positive.
                if (m > 0) {
                    StringDecoderState2.index = 0;
                    while (true) {
                        int k1 = StringDecoderState2.index;
                        if (k1 >= j) {
                            break;
                        }
                        ac1[k1] -= params[2];
                        k1++;
                        StringDecoderState2.index = k1;
                    }
                }
                result = new String(ac1);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated string by XOR with the key and the position.
    private static String decrypt(String text, int index) {
        char[] ciphertext;
        if (text == null) {
            ciphertext = null;
        } else {
            ciphertext = text.toCharArray();
        }
        synchronized (StringDecoderState3.lock) {
            StringDecoderState3.key = index;
            char[] buf = new char[ciphertext.length];
            StringDecoderState3.index = 0;
            while (StringDecoderState3.index < ciphertext.length) {
                buf[StringDecoderState3.index] = (char) ((int) ((((long) (ciphertext[StringDecoderState3.index] ^ (StringDecoderState3.key * StringDecoderState3.index))) ^ xorKey)));
                StringDecoderState3.index += 1;
            }
            return new String(buf);
        }
    }

    /**
     * When sequential loading is off, AdQualityController$11 is scheduled after AppConfig's init
     * timeout; in both cases the registry's map of sources per network is then posted to
     * AdQualityController$12.
     */
    private void loadCachedData(final Context context) {
        counterB = (counterA + 9) % 128;
        if (!this.isDataReady()) {
            TaskExecutor.schedule(new AdQualityController$11(this), AppConfig.getInstance().getInitTimeout());
            counterA = (counterB + 107) % 128;
        }
        final Map<String, List<DataSource>> e = SourceRegistry.getSourceMap();
        TaskExecutor.post(new AdQualityController$12(this, context, e));
    }

    /**
     * Runs the actual load in AdQualityController$7 on the executor with every argument, including
     * whether the caller came from the timed path.
     */
    private void loadConnectorAsync(final Context context, final String s, final String s2, final DataSource dataSource, final AdInfo2 adInfo2, final boolean b, final ConnectorConfig connectorConfig, final BaseTask task) {
        TaskExecutor.execute(new AdQualityController$7(this, adInfo2, dataSource, s2, b, task, s, connectorConfig, context));
        int i = counterB + 11;
        counterA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    private void loadSourcesAsync(final Context context, final String s, final String s2, final List<DataSource> list, final BaseTask task) {
        TaskExecutor.execute(new AdQualityController$5(this, s2, context, s, list, task));
        int i = counterB + 113;
        counterA = i % 128;
        if (i % 2 != 0) {
            int i1 = 30 / 0;
        }
    }

    /**
     * Handles one source. A source without a type runs the task at once so the chain can go on.
     * Otherwise its config is cached under s2, LOADING is posted, and the resolver is asked for a
     * connector name. The resolver's callback loads a connector with the flag false, while a task
     * scheduled after getDelay loads from the synchronous resolve result with the flag true or, if
     * no connector could be created, runs the task. Both paths can reach loadConnector.
     */
    private void loadSource(final Context context, final String s, final String s2, final DataSource dataSource, final BaseTask task) {
        final ConnectorInfo.SourceType e = dataSource.getSourceType();
        if (e != null) {
            counterA = (counterB + 53) % 128;
            final ConnectorConfig b = dataSource.getConfig();
            this.cacheConfig(s2, b);
            final ConnectorHandler connectorHandler = this.connectorHandler;
            if (connectorHandler != null) {
                final ConnectorEvents.EventType eventType = ConnectorEvents.EventType.LOADING;
                TaskExecutor.post(new ConnectorHandler$5(connectorHandler, s2, eventType));
                counterB = (counterA + 31) % 128;
            }
            final AdQualityController controller = this;
            final String resolved = this.connectorResolver.resolve(e, new ResolveListener() {
                @Override
                public final void onResolved(final String name) {
                    final AdInfo2 connector = AdQualityController.newConnector(controller, context, name, b);
                    AdQualityController.loadConnector(controller, context, s, s2, dataSource, connector, false, b, task);
                }
            });
            TaskExecutor.schedule(new BaseTask() {
                @Override
                public final void execute() {
                    final AdInfo2 connector = AdQualityController.newConnector(controller, context, resolved, b);
                    if (connector != null) {
                        AdQualityController.loadConnector(controller, context, s, s2, dataSource, connector, true, b, task);
                        return;
                    }
                    TaskExecutor.execute(task);
                }
            }, this.getDelay(e));
            return;
        }
        TaskExecutor.execute(task);
    }

    /**
     * Calls loadSource for every source in order, all with the same task object, so a list with
     * two untyped sources runs that task twice.
     */
    private void loadAllSourcesFrom(final Context context, final String s, final String s2, final List<DataSource> list, final BaseTask task) {
        int i = counterA + 63;
        counterB = i % 128;
        Iterator<DataSource> iterator;
        if (i % 2 == 0) {
            iterator = list.iterator();
            int i1 = 1 / 0;
        } else {
            iterator = list.iterator();
        }
        while (iterator.hasNext()) {
            int i1 = counterA + 21;
            counterB = i1 % 128;
            if (i1 % 2 == 0) {
                this.loadSource(context, s, s2, iterator.next(), task);
                throw null;
            }
            this.loadSource(context, s, s2, iterator.next(), task);
        }
    }

    /**
     * Consumes the caller's map: each round removes the first key in the map's iteration order and
     * skips it when getFirstSourceName yields null. For a usable network it calls onLoadStarted
     * and submits AdQualityController$17 with the remaining map. In sequential mode it stops
     * there; otherwise it recurses right away, so every network is submitted at once.
     * AdQualityController$1 with the callback runs when the map is found empty or null, which in
     * parallel mode is right after submission, not after loading ends.
     */
    private void loadSourcesRecursive(Context context, Map<String, List<DataSource>> sets, Runnable callback) {
        int i;
        while (true) {
            if (sets == null || sets.size() <= 0) {
                TaskExecutor.execute(new AdQualityController$1(callback));
                i = counterA + 101;
                break;
            }
            String nexAdNetworkId = (String) sets.keySet().iterator().next();
            List<DataSource> source = sets.remove(nexAdNetworkId);
            String firstSourceName = getFirstSourceName(source);
            if (firstSourceName == null) {
                continue;
            }
            ConnectorHandler connectorHandler = this.connectorHandler;
            if (connectorHandler != null) {
                connectorHandler.onLoadStarted(firstSourceName);
            }
            TaskExecutor.submit(new AdQualityController$17(this, firstSourceName, context, nexAdNetworkId, source, sets, callback));
            if (isDataReady()) {
                return;
            }
            loadSourcesRecursive(context, sets, callback);
            i = counterA + 69;
            break;
        }
        counterB = i % 128;
    }

    /**
     * Does nothing once initDone is set or when no handler is present; otherwise posts the STARTED
     * event and AdQualityController$2 with the connector, its network and s.
     */
    private void notifyConnectorStarted(final AdInfo2 adInfo2, final String s) {
        int i = counterB + 85;
        counterA = i % 128;
        if (i % 2 != 0) {
            initDone.get();
            throw null;
        }
        if (this.initDone.get()) {
            return;
        }
        final String l = adInfo2.getAdNetwork();
        final ConnectorHandler connectorHandler = this.connectorHandler;
        if (connectorHandler == null) {
            int i1 = counterB + 95;
            counterA = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            return;
        }
        final ConnectorEvents.EventType eventType = ConnectorEvents.EventType.STARTED;
        TaskExecutor.post(new ConnectorHandler$5(connectorHandler, l, eventType));
        TaskExecutor.post(new AdQualityController$2(this, adInfo2, l, s));
    }

    /**
     * Forwards the event to every connector in a snapshot, so connectors removed meanwhile do not
     * break iteration; nothing is forwarded once initDone is set.
     */
    public final void notifyEvent(final String s, final List<Object> list) {
        int i;
        if (this.initDone.get()) {
            i = counterB + 43;
        } else {
            Iterator<AdInfo2> iterator = copyConnectors().iterator();
            while (iterator.hasNext()) {
                int i1 = counterB + 69;
                counterA = i1 % 128;
                if (i1 % 2 != 0) {
                    iterator.next().handleEvent(s, list);
                    throw null;
                }
                iterator.next().handleEvent(s, list);
            }
            i = counterB + 125;
        }
        counterA = i % 128;
    }

    /**
     * Without a handler the init listener is never called. Otherwise the handler's onInitFinished,
     * given whether the multi-source start is allowed, decides between success and a
     * CONNECTOR_LOAD_TIMEOUT failure.
     */
    private synchronized void notifyInitResult() {
        counterA = (counterB + 121) % 128;
        final ConnectorHandler connectorHandler = this.connectorHandler;
        if (connectorHandler == null) {
            counterB = (counterA + 89) % 128;
            return;
        }
        if (connectorHandler.onInitFinished(this.isInitAllowed())) {
            this.getInitListener().adQualitySdkInitSuccess();
            return;
        }
        this.getInitListener().adQualitySdkInitFailed(ISAdQualityInitError.CONNECTOR_LOAD_TIMEOUT,
                AdQualityController.decrypt("", TextUtils.getOffsetBefore("", 0) + 60703).intern());
    }

    /**
     * A null config leaves the cache unchanged; otherwise the network's entry is replaced by a
     * fresh object holding the connector name, dropping any earlier flags.
     */
    private void cacheConfig(final String key, final ConnectorConfig config) {
        if (config != null) {
            counterA = (counterB + 71) % 128;
            final String name = config.getConnectorName();
            getJsonMap().put(key, buildNamedJson(name));
            counterB = (counterA + 119) % 128;
        }
    }

    /**
     * Posts REMOVED for the network and sets a boolean field to true on the cached object itself,
     * so the next getStatusJson shows the removal. A failed put returns quietly.
     */
    private void updateJson(final String s, final JSONObject jsonObject) {
        final ConnectorHandler connectorHandler = this.connectorHandler;
        if (connectorHandler != null) {
            final ConnectorEvents.EventType eventType = ConnectorEvents.EventType.REMOVED;
            TaskExecutor.post(new ConnectorHandler$5(connectorHandler, s, eventType));
            counterA = (counterB + 29) % 128;
        }
        if (jsonObject != null) {
            try {
                float maxVolume = AudioTrack.getMaxVolume();
                jsonObject.put(AdQualityController.decrypt("", (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 39798)
                        .intern(), true);
            } catch (JSONException ex) {
                return;
            }
            int i = counterB + 73;
            counterA = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
        }
    }

    /**
     * Copies the keys first, then puts every cached string into a nested object under one key. On
     * a JSONException the error is logged and the object built so far is returned, which may lack
     * the nested part.
     */
    public final JSONObject getStringCacheJson() {
        JSONObject object = new JSONObject();
        JSONObject object1 = new JSONObject();
        Iterator iterator;
        JSONException e;
        try {
            if (false) {
                throw (JSONException) null;
            }
            iterator = new HashSet<>(getStringCache().keySet()).iterator();
        } catch (JSONException e1) {
            e = e1;
            Logger2.error(AdQualityController.decrypt("", View.MeasureSpec.getSize(0) + 3671).intern(),
                    AdQualityController.decryptString("", new int[]{}, true).intern(), e);
            return object;
        }
        while (true) {
            try {
                if (!iterator.hasNext()) {
                    float length = PointF.length(0.0F, 0.0F);
                    object.put(AdQualityController.decrypt("", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 23369)
                            .intern(), object1);
                    return object;
                }
            } catch (JSONException e1) {
                e = e1;
                break;
            }
            counterA = (counterB + 115) % 128;
            try {
                String s = (String) iterator.next();
                object1.put(s, (String) getStringCache().get(s));
            } catch (JSONException e1) {
                e = e1;
                break;
            }
            counterB = (counterA + 91) % 128;
        }
        Logger2.error(AdQualityController.decrypt("", View.MeasureSpec.getSize(0) + 3671).intern(),
                AdQualityController.decryptString("", new int[]{}, true).intern(), e);
        return object;
    }

    /**
     * Serializes jsonCache through buildStatusJson; a JSONException is logged and an empty object
     * returned, so callers never get null from this path.
     */
    public final JSONObject getStatusJson() {
        int i = counterB + 117;
        counterA = i % 128;
        int i1 = i % 2;
        JSONObject object;
        built: {
            try {
                if (i1 == 0) {
                    object = buildStatusJson(getJsonMap());
                    break built;
                }
                buildStatusJson(getJsonMap());
            } catch (JSONException e) {
                Logger2.error(AdQualityController.decrypt("", Color.red(0) + 3671).intern(),
                        AdQualityController.decrypt("", View.MeasureSpec.makeMeasureSpec(0, 0) + 14593).intern(), e);
                return new JSONObject();
            }
            throw null;
        }
        int i2 = counterB + 85;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return object;
    }

    /**
     * 2000 ms when AppConfig enables load delay; also 2000 ms when the type is known but the
     * resolver has not resolved it; 0 otherwise, including for a null type.
     */
    private long getDelay(final ConnectorInfo.SourceType sourceType) {
        counterB = (counterA + 83) % 128;
        if (AppConfig.getInstance().isLoadDelayEnabled()) {
            counterB = ((counterA = (counterB + 69) % 128) + 13) % 128;
            return 2000L;
        }
        if (sourceType != null && !this.connectorResolver.isResolved(sourceType)) {
            int i = counterA + 39;
            counterB = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return 2000L;
        }
        return 0L;
    }

    /**
     * Static entry point that lets helper task classes run the private loadCachedData.
     */
    public static void loadCachedDataOf(AdQualityController controller, Context context) {
        int i = counterB + 21;
        counterA = i % 128;
        int i1 = i % 2;
        controller.loadCachedData(context);
        if (i1 != 0) {
            throw null;
        }
    }

    /**
     * Replaces configManager; shutdown passes null here, and the value is returned to the caller.
     */
    public static ConfigManager setConfigManager(AdQualityController controller, ConfigManager configManager) {
        int i = counterA + 73;
        counterB = i % 128;
        int i1 = i % 2;
        controller.configManager = configManager;
        if (i1 == 0) {
            throw null;
        }
        return configManager;
    }

    /**
     * Passes the given string to matchesVersion, which treats it as a version.
     */
    public static boolean matchesName(AdInfo2 connector, String name) {
        counterA = (counterB + 67) % 128;
        boolean isMatching = matchesVersion(connector, name);
        counterA = (counterB + 97) % 128;
        return isMatching;
    }

    public static void notifyInit(AdQualityController controller) {
        int i = counterA + 21;
        counterB = i % 128;
        int i1 = i % 2;
        controller.notifyInitResult();
        if (i1 == 0) {
            int i2 = 83 / 0;
        }
    }

    /**
     * True when version equals one fixed string from decryptString, or when it lies between the
     * connector's minimum and maximum versions, both inclusive. Null or empty versions give false.
     * With min 1.0 and max 2.0, version 1.5 passes, 0.9 fails the minimum check and 2.1 fails the
     * maximum check.
     */
    private static boolean matchesVersion(AdInfo2 adInfo2, String version) {
        if (!AdQualityController.decryptString("", new int[]{}, true).intern().equals(version)) {
            if (!TextUtils.isEmpty(version)) {
                int i = counterA + 27;
                counterB = i % 128;
                if (i % 2 == 0) {
                    int compare = VersionUtil.compare(version, adInfo2.getMinVersion());
                    int i1 = 73 / 0;
                    if (compare < 0) {
                        counterB = (counterA + 51) % 128;
                        return false;
                    }
                } else if (VersionUtil.compare(version, adInfo2.getMinVersion()) < 0) {
                    counterB = (counterA + 51) % 128;
                    return false;
                }
                if (VersionUtil.compare(version, adInfo2.getMaxVersion()) <= 0) {
                    return true;
                }
            }
            counterB = (counterA + 51) % 128;
            return false;
        }
        return true;
    }

    /**
     * Returns the flag object itself, so helper classes can read it and change it.
     */
    public static AtomicBoolean isInitDoneOf(AdQualityController controller) {
        int counterA = AdQualityController.counterA;
        int i = counterA + 83;
        counterB = i % 128;
        int i1 = i % 2;
        final AtomicBoolean initDone = controller.initDone;
        if (i1 == 0) {
            int i2 = 22 / 0;
        }
        counterA += 63;
        counterB = counterA % 128;
        if (counterA % 2 == 0) {
            throw null;
        }
        return initDone;
    }

    /**
     * Returns a shallow copy of the connector list, or a new empty list after shutdown has nulled
     * the field; callers may iterate it while the live list changes.
     */
    private List<AdInfo2> copyConnectors() {
        counterB = (counterA + 63) % 128;
        if (connectors != null) {
            ArrayList list = new ArrayList<>(connectors);
            int i = counterA + 11;
            counterB = i % 128;
            if (i % 2 == 0) {
                int i1 = 2 / 0;
            }
            return list;
        }
        ArrayList<AdInfo2> list = new ArrayList<>();
        int i = counterA + 109;
        counterB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return list;
    }

    /**
     * Static entry into loadConnectorsInOrder; the given lists are consumed from the front as in
     * that method.
     */
    public static void startLoading(final AdQualityController adqualitycontroller, final Context context, final List list, final List list1, final BaseTask task) {
        counterB = (counterA + 45) % 128;
        adqualitycontroller.loadConnectorsInOrder(context, list, list1, task);
        counterB = (counterA + 47) % 128;
    }

    /**
     * Static entry into loadConnectorAsync used by the resolve callbacks in loadSource; flag tells
     * whether the timed path produced the connector.
     */
    public static void loadConnector(final AdQualityController adqualitycontroller, final Context context, final String s, final String s1, final DataSource datasource, final AdInfo2 adinfo2, final boolean flag, final ConnectorConfig connectorconfig, final BaseTask basetask) {
        counterB = (counterA + 121) % 128;
        adqualitycontroller.loadConnectorAsync(context, s, s1, datasource, adinfo2, flag, connectorconfig, basetask);
        int i = counterB + 29;
        counterA = i % 128;
        if (i % 2 != 0) {
            int i1 = 98 / 0;
        }
    }

    public static void loadSourceOf(final AdQualityController adqualitycontroller, final Context context, final String s, final String s1, final DataSource datasource, final BaseTask basetask) {
        counterA = (counterB + 25) % 128;
        adqualitycontroller.loadSource(context, s, s1, datasource, basetask);
        counterB = (counterA + 65) % 128;
    }

    public static void loadSources(final AdQualityController adQualityController, final Context context, final String s, final String s2, final List list, final BaseTask task) {
        int i = counterB + 57;
        counterA = i % 128;
        int i1 = i % 2;
        adQualityController.loadSourcesAsync(context, s, s2, list, task);
        if (i1 != 0) {
            throw null;
        }
    }

    public static void loadAllSources(final AdQualityController adQualityController, final Context context, final String s, final String s2, final List list, final BaseTask task) {
        int i = counterB + 29;
        counterA = i % 128;
        int i1 = i % 2;
        adQualityController.loadAllSourcesFrom(context, s, s2, list, task);
        if (i1 != 0) {
            int i2 = 23 / 0;
        }
        int i2 = counterA + 61;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    public static void loadMapSourcesOf(final AdQualityController adqualitycontroller, final Context context, final Map map, final Runnable runnable) {
        int i = counterB + 81;
        counterA = i % 128;
        int i1 = i % 2;
        adqualitycontroller.loadSourcesRecursive(context, map, runnable);
        if (i1 != 0) {
            throw null;
        }
        int i2 = counterA + 87;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    public static JSONObject buildConnectorJson(final AdQualityController adqualitycontroller, final AdInfo2 adinfo2) {
        int i = counterA + 9;
        counterB = i % 128;
        JSONObject connectorJson;
        if (i % 2 == 0) {
            connectorJson = connectorToJson(adinfo2);
            int i1 = 1 / 0;
        } else {
            connectorJson = connectorToJson(adinfo2);
        }
        counterA = (counterB + 1) % 128;
        return connectorJson;
    }

    /**
     * False only when the connector declares a minimum SDK version newer than the running SDK; a
     * null minimum counts as valid. With SDK 7.1 and minimum 7.2, compare is negative and the
     * result is false.
     */
    private static boolean isVersionValid(AdInfo2 adInfo2) {
        int i = counterA + 101;
        counterB = i % 128;
        if (i % 2 == 0) {
            adInfo2.getMinSdkVersion();
            throw null;
        }
        String minSdkVersion = adInfo2.getMinSdkVersion();
        if (minSdkVersion != null && VersionUtil.compare(IronSourceAdQuality.getSDKVersion(), minSdkVersion) < 0) {
            return false;
        }
        int i1 = counterA + 67;
        counterB = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 21 / 0;
        }
        return true;
    }

    /**
     * Stores the given list as the live connector list and returns it; shutdown uses it to set
     * null.
     */
    public static List setConnectors(AdQualityController controller, List connectors) {
        counterA = (counterB + 99) % 128;
        controller.connectors = connectors;
        counterA = (counterB + 83) % 128;
        return connectors;
    }

    /**
     * Despite the accessor pattern, this returns the copy from copyConnectors, unlike
     * getConnectorsCopy.
     */
    public static List getConnectorsSafe(AdQualityController controller) {
        int i = counterA + 53;
        counterB = i % 128;
        int i1 = i % 2;
        List<AdInfo2> connectors = controller.copyConnectors();
        if (i1 == 0) {
            int i2 = 27 / 0;
        }
        int i2 = counterA + 7;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 87 / 0;
        }
        return connectors;
    }

    /**
     * Keeps the caller's map as connectorMap without copying, so later changes to it affect
     * hasConnector.
     */
    public static Map setSourceMap(AdQualityController controller, Map map) {
        int i = counterA = (counterB + 1) % 128;
        controller.connectorMap = map;
        int i1 = i + 113;
        counterB = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return map;
    }

    public static AdInfo2 newConnector(AdQualityController controller, Context context, String connectorName, ConnectorConfig config) {
        counterA = (counterB + 67) % 128;
        AdInfo2 newConnector = controller.createConnector(context, connectorName, config);
        int i = counterB + 35;
        counterA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return newConnector;
    }

    /**
     * A null name yields null, which the timed path in loadSource turns into running the task.
     * Otherwise the connector gets a request built on the current configManager, plus the shared
     * dispatcher and pool.
     */
    private AdInfo2 createConnector(final Context context, final String s, final ConnectorConfig connectorConfig) {
        int counterB = AdQualityController.counterB;
        counterA = (counterB + 125) % 128;

        if (s != null) {
            final ConnectorRequest connectorRequest = new ConnectorRequest(s, this.configManager);
            return new AdInfo2(context, connectorRequest, this.eventDispatcher, this.connectorPool, connectorConfig);
        }
        counterB += 41;
        counterA = counterB % 128;
        return null;
    }

    /**
     * Static entry to notifyConnectorStarted for helper task classes.
     */
    public static void notifyConnectorReady(AdQualityController controller, AdInfo2 adInfo2, String s) {
        int i = counterA + 13;
        counterB = i % 128;
        int i1 = i % 2;
        controller.notifyConnectorStarted(adInfo2, s);
        if (i1 == 0) {
            int i2 = 25 / 0;
        }
        counterA = (counterB + 125) % 128;
    }

    /**
     * Reports AppConfig's global enabled flag.
     */
    public static boolean checkEnabled() {
        counterB = (counterA + 101) % 128;
        boolean isEnabled = isEnabled();
        counterA = (counterB + 121) % 128;
        return isEnabled;
    }

    /**
     * Static entry to updateJson, so helper classes can mark a network's JSON entry and post
     * REMOVED.
     */
    public static void updateJsonOf(AdQualityController controller, String adNetwork, JSONObject connector) {
        int i = counterA + 7;
        counterB = i % 128;
        int i1 = i % 2;
        controller.updateJson(adNetwork, connector);
        if (i1 == 0) {
            int i2 = 87 / 0;
        }
        counterA = (counterB + 27) % 128;
    }

    /**
     * Static entry to hasConnector; true means the network is disabled for this app key.
     */
    public static boolean hasConnectorOf(final AdQualityController adqualitycontroller, final String s) {
        counterB = (counterA + 93) % 128;
        boolean connector = adqualitycontroller.hasConnector(s);
        int i = counterB + 123;
        counterA = i % 128;
        if (i % 2 != 0) {
            int i1 = 47 / 0;
        }
        return connector;
    }

    /**
     * Returns the live sources list, not a copy.
     */
    public static List getPendingRequests(AdQualityController adqualitycontroller) {
        int i = counterA + 67;
        counterB = i % 128;
        if (i % 2 == 0) {
            adqualitycontroller.getSourceList();
            throw null;
        }
        return adqualitycontroller.getSourceList();
    }

    /**
     * Returns the live connector list, not a copy, so callers such as shutdown change the
     * controller's own list.
     */
    public static List getConnectorsCopy(final AdQualityController adqualitycontroller) {
        int i = counterA + 87;
        counterB = i % 128;
        if (i % 2 == 0) {
            adqualitycontroller.getConnectorList();
            throw null;
        }

        final List<AdInfo2> list = adqualitycontroller.getConnectorList();

        int i1 = counterA + 71;
        counterB = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 5 / 0;
        }

        return list;
    }

    /**
     * Live string cache; entries put here show up in getStringCacheJson.
     */
    public static Map getStringCacheOf(AdQualityController adqualitycontroller) {
        counterA = (counterB + 119) % 128;
        Map<String, String> stringCache = adqualitycontroller.getStringCache();
        int i = counterA + 65;
        counterB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return stringCache;
    }

    /**
     * Live JSON cache shared with cacheConfig and getStatusJson.
     */
    public static Map getJsonCache(AdQualityController adqualitycontroller) {
        counterA = (counterB + 81) % 128;
        Map<String, JSONObject> jsonMap = adqualitycontroller.getJsonMap();
        int i = counterA + 105;
        counterB = i % 128;
        if (i % 2 == 0) {
            int i1 = 60 / 0;
        }
        return jsonMap;
    }

    /**
     * Static entry to reportAndRemove for helper classes.
     */
    public static void reportAndRemoveOf(AdQualityController controller) {
        counterA = (counterB + 81) % 128;
        controller.reportAndRemove();
        int i = counterA + 97;
        counterB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * May return null after shutdown, so callers must check before use.
     */
    public static ConnectorHandler getConnectorHandlerOf(AdQualityController controller) {
        int i = counterB + 83;
        counterA = i % 128;
        int i1 = i % 2;
        ConnectorHandler connectorHandler = controller.connectorHandler;
        if (i1 != 0) {
            throw null;
        }
        counterA = (counterB + 49) % 128;
        return connectorHandler;
    }

    public static String getAppKey(AdQualityController con) {
        int i = counterA + 99;
        counterB = i % 128;
        int i1 = i % 2;
        final String appKey = con.appKey;
        if (i1 == 0) {
            throw null;
        }
        return appKey;
    }

    /**
     * Static entry to isDataReady, which is the sequential-load flag.
     */
    public static boolean isReady(AdQualityController controller) {
        int i = counterA + 75;
        counterB = i % 128;
        int i1 = i % 2;
        boolean isDataReady = controller.isDataReady();
        if (i1 == 0) {
            int i2 = 52 / 0;
        }
        int i2 = counterA + 81;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return isDataReady;
    }

    /**
     * Static entry to isVersionValid.
     */
    public static boolean isConnectorValid(AdInfo2 adInfo2) {
        counterB = (counterA + 121) % 128;
        boolean isVersionValid = isVersionValid(adInfo2);
        counterB = (counterA + 49) % 128;
        return isVersionValid;
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, escape without a throws clause;
     * declaring a RuntimeException return lets callers write throw rethrow(x), which the compiler
     * treats as ending the statement.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
