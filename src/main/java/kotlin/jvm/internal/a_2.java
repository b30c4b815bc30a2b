/*
 * Packs many small deferred actions behind one no-argument function: the constructor stores a
 * payload and an integer kind, and each invoke call switches on the kind, casts the payload and
 * runs one action. The larger branches resume a recomposer's frame awaiter, compile a SQL
 * statement, scan class-path directories and jar central directories into file-system roots,
 * enqueue a work chain after a cycle check, convert a packed position, and drain pending change
 * notifications. The other branches hand the payload to a helper or build a log string. Only the
 * two final fields are shared, and each invoke call runs its branch again from the start. Any
 * throwable, checked ones included, leaves invoke through rethrow$.
 */
package kotlin.jvm.internal;

import android.util.SparseArray;

import androidx.work.impl.WorkDatabase;

import archive.ConfigSettings;

import com.chartboost.sdk.impl.td_2;
import com.inmobi.media.A0;
import com.inmobi.media.L0;
import com.inmobi.media.Md;
import com.inmobi.media.Qc;
import com.inmobi.media.V2;
import com.inmobi.media.Z5;
import com.inmobi.media.a2_2;
import com.inmobi.media.jb_2;
import com.inmobi.media.m3_2;
import com.inmobi.media.nd_2;
import com.inmobi.media.nn_2;
import com.inmobi.media.qa_2;
import com.inmobi.media.z2_2;

import config.WorkConfig;

import coroutines.CoroutineBuilders;
import coroutines.NodeOwnerHolder;

import database.DatabaseHost;
import database.ListenerWrapper;

import app.drama3.LogPrinter;

import enqueue.EnqueueChecks;
import enqueue.EnqueueTask;

import files.ByteSource;
import files.FilePath;
import files.FileStore;
import files.MediaPlayerHandle;
import files.RandomAccessHandle;

import geometry.PackedPoint;

import io.bidmachine.iab.mraid.MraidActivity;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import kotlin.ExceptionsKt;
import kotlin.Pair;
import kotlin.Result;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.time.AbstractLongTimeSource;

import lifecycle.StateObserver;
import lifecycle.StateOwner;

import modifiers.PositionModifier;

import mraid.MraidView;

import app.multi.TaggedHolder;

import preload.PreloadEntry;
import preload.PreloadTask;

import runtime.MutableState;
import runtime.NodeKindUtils;
import runtime.RecomposerState;
import runtime.ResultCallable;

import sets.HashedSet;

import state2.ChangeNotifier;
import state2.GraphicsLayerState;

import streams.Buffering;

import support2.Scheduling;
import support2.WorkChain;
import support2.WorkRunner;

import text.RestoreFunction;

import vectors.MutableNodeVector;

import wrappers.LambdaWrapper;

import zip.ClassPathFiles;
import zip.RangeValue;
import zip.ZipFormat;

/**
 * Implements the no-argument function interface, so an instance can be stored and run later
 * through invoke wherever a Function0 is expected.
 */
public final class a_2 implements Function0 {

    /**
     * Selects the branch invoke runs; 0 to 28 pick explicit cases, and any other value, negative
     * ones included, falls to the change-notifier drain in the default branch.
     */
    public final int b;
    /**
     * Payload for the selected branch; each branch casts it to the type it needs, so a payload of
     * the wrong type fails with ClassCastException when invoke runs, not at construction.
     */
    public final Object c;

    /**
     * Arguments come payload first, kind second, the reverse of the field order.
     */
    public a_2(Object payload, int kind) {
        this.b = kind;
        this.c = payload;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.b) {
                case 0:
                    return KTypeParameterBase.a((KTypeParameterBase) this.c);
                case 1:
                    return AbstractLongTimeSource.a((AbstractLongTimeSource) this.c);
                case 2: {
                    NodeKindUtils recomposer = (NodeKindUtils) this.c;
                    NodeOwnerHolder continuation;
                    // Taking the awaiter and reading the state happen together under stateLock, so
                    // no other thread can change either between the two steps.
                    synchronized (recomposer.stateLock) {
                        continuation = recomposer.takeAwaiter();
                        // Enum order decides: ShuttingDown and every state declared before it
                        // compare <= 0 and raise a cancellation carrying closeCause; the awaiter
                        // already taken is then not resumed.
                        if (((RecomposerState) recomposer.state.getValue()).compareTo(RecomposerState.ShuttingDown) <= 0) {
                            throw CoroutineBuilders.cancellation("Recomposer shutdown; frame clock awaiter will never resume", recomposer.closeCause);
                        }
                    }
                    // resumed outside the lock
                    if (continuation != null) {
                        // Resumes with a successful Unit result; a null continuation means no
                        // awaiter was waiting, and the branch just returns Unit.
                        continuation.resumeWith(Result.b(Unit.INSTANCE));
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    ListenerWrapper statement = (ListenerWrapper) this.c;
                    // The SQL text is built first, then the owning database's thread and
                    // transaction checks run before compiling against the writable database; the
                    // compiled statement is the result.
                    String sql = statement.createQuery();
                    DatabaseHost db = statement.database;
                    Intrinsics.checkNotNullParameter(sql, "sql");
                    db.checkThread();
                    db.checkTransaction();
                    return db.getOpenHelper().getWritableDatabase().compileStatement(sql);
                }
                case 4: {
                    ClassPathFiles classPathFiles = (ClassPathFiles) this.c;
                    ClassLoader classLoader = classPathFiles.classLoader;
                    FileStore systemFiles = classPathFiles.systemFiles;
                    // The empty resource name lists the class loader's class-path roots; only
                    // roots with the file protocol become (systemFiles, path) pairs, and other
                    // roots are left to the manifest pass below.
                    Enumeration<URL> resources = classLoader.getResources("");
                    Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                    ArrayList<URL> directoryUrls = Collections.list(resources);
                    Intrinsics.checkNotNullExpressionValue(directoryUrls, "list(...)");
                    ArrayList allStaticSources = new ArrayList();
                    for (URL directoryUrl : directoryUrls) {
                        Intrinsics.checkNotNull(directoryUrl);
                        Pair directorySource = Intrinsics.areEqual(directoryUrl.getProtocol(), "file") ? TuplesKt.to(systemFiles, LogPrinter.toPath(new File(directoryUrl.toURI()))) : null;
                        if (directorySource != null) {
                            allStaticSources.add(directorySource);
                        }
                    }
                    // Jars are found through their manifest resource, so a jar without
                    // META-INF/MANIFEST.MF gets no entry in the result.
                    Enumeration<URL> resources2 = classLoader.getResources("META-INF/MANIFEST.MF");
                    Intrinsics.checkNotNullExpressionValue(resources2, "getResources(...)");
                    ArrayList<URL> manifestUrls = Collections.list(resources2);
                    Intrinsics.checkNotNullExpressionValue(manifestUrls, "list(...)");
                    ArrayList embeddedSources = new ArrayList();
                    for (URL url : manifestUrls) {
                        Intrinsics.checkNotNull(url);
                        String urlText = url.toString();
                        Intrinsics.checkNotNullExpressionValue(urlText, "toString(...)");
                        Pair pair = null;
                        if (StringsKt.a0(urlText, "jar:file:")) {
                            int separatorIndex = StringsKt.D(urlText, "!");
                            if (separatorIndex != -1) {
                                String str = FilePath.SEPARATOR;
                                // Drops the first four characters up to the separator, so
                                // jar:file:/lib/x.jar!/META-INF/MANIFEST.MF with separatorIndex at
                                // the '!' yields file:/lib/x.jar.
                                String substring = urlText.substring(4, separatorIndex);
                                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                                FilePath zipPath = LogPrinter.toPath(new File(URI.create(substring)));
                                RestoreFunction predicate = new RestoreFunction(20);
                                Intrinsics.checkNotNullParameter(zipPath, "zipPath");
                                Intrinsics.checkNotNullParameter(systemFiles, "fileSystem");
                                Intrinsics.checkNotNullParameter(predicate, "predicate");
                                RandomAccessHandle handle = systemFiles.openReadOnly(zipPath);
                                MediaPlayerHandle zipFiles;
                                try {
                                    // 22 bytes is the fixed size of the end record as read below:
                                    // a 4-byte signature, four 2-byte fields, 4 skipped bytes, a
                                    // 4-byte offset and a 2-byte comment length; a shorter file
                                    // cannot hold one.
                                    long scanOffset = handle.size() - 22;
                                    if (scanOffset < 0L) {
                                        throw new IOException("not a zip: size=" + handle.size());
                                    }
                                    // The record may be followed by a comment whose length is an
                                    // unsigned 16-bit value, so the scan stops 65536 bytes before
                                    // the last possible start; for a 100-byte file scanOffset
                                    // starts at 78 and stopOffset clamps to 0.
                                    long stopOffset = Math.max(scanOffset - 65536L, 0L);
                                    ConfigSettings record;
                                    int commentLength;
                                    // scan backwards for the end of central directory record
                                    while (true) {
                                        // A fresh buffered source is opened at each candidate
                                        // offset and closed in the finally block, so every attempt
                                        // reads from scanOffset onward.
                                        ByteSource source = Buffering.buffer(handle.source(scanOffset));
                                        try {
                                            if (source.readIntLe() == 101010256) {
                                                int diskNumber = source.readShortLe() & 0xffff;
                                                int directoryDisk = source.readShortLe() & 0xffff;
                                                long entryCount = source.readShortLe() & 0xffff;
                                                // Both entry counts must match and both disk numbers
                                                // must be 0; anything else is treated as a
                                                // multi-disk archive and rejected.
                                                if (entryCount != (source.readShortLe() & 0xffff) || diskNumber != 0 || directoryDisk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                source.skip(4L);
                                                long directoryOffset = source.readIntLe() & 0xffffffffL;
                                                commentLength = source.readShortLe() & 0xffff;
                                                record = new ConfigSettings(entryCount, directoryOffset, commentLength);
                                                // Reading the comment consumes it; its text is not
                                                // kept.
                                                source.readUtf8(commentLength);
                                                break;
                                            }
                                        } finally {
                                            source.close();
                                        }
                                        scanOffset += -1L;
                                        if (scanOffset < stopOffset) {
                                            throw new IOException("not a zip: end of central directory signature not found");
                                        }
                                    }
                                    // a zip64 locator, if present, sits right before the end record
                                    long locatorOffset = scanOffset - 20;
                                    // With a locator offset of 0 or less there is no room for a
                                    // locator, and the count and offset from the end record are
                                    // used as read.
                                    if (locatorOffset > 0L) {
                                        try (ByteSource locator = Buffering.buffer(handle.source(locatorOffset))) {
                                            if (locator.readIntLe() == 117853008) {
                                                int recordDisk = locator.readIntLe();
                                                long zip64Offset = locator.readLongLe();
                                                int totalDisks = locator.readIntLe();
                                                if (totalDisks != 1 || recordDisk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                // When the locator matches, the 64-bit count and
                                                // offset from this record replace the end record's
                                                // narrower values, while commentLength is carried
                                                // over.
                                                try (ByteSource zip64Source = Buffering.buffer(handle.source(zip64Offset))) {
                                                    int signature = zip64Source.readIntLe();
                                                    if (signature != 101075792) {
                                                        throw new IOException("bad zip: expected " + ZipFormat.hex(101075792) + " but was " + ZipFormat.hex(signature));
                                                    }
                                                    // The 12 bytes after the signature and the 8 bytes
                                                    // before the offset are passed over without being
                                                    // stored.
                                                    zip64Source.skip(12L);
                                                    int diskNumber = zip64Source.readIntLe();
                                                    int directoryDisk = zip64Source.readIntLe();
                                                    long entryCount = zip64Source.readLongLe();
                                                    if (entryCount != zip64Source.readLongLe() || diskNumber != 0 || directoryDisk != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    zip64Source.skip(8L);
                                                    long directoryOffset = zip64Source.readLongLe();
                                                    record = new ConfigSettings(entryCount, directoryOffset, commentLength);
                                                }
                                            }
                                        }
                                    }
                                    ArrayList entries = new ArrayList();
                                    // Exactly entryCount entries are read one after another from
                                    // directoryOffset, using the values from the end record or,
                                    // when present, the zip64 record.
                                    try (ByteSource directory = Buffering.buffer(handle.source(record.directoryOffset))) {
                                        long count = record.entryCount;
                                        for (long index = 0L; index < count; index++) {
                                            RangeValue entry = ZipFormat.readEntry(directory);
                                            // An entry whose local header would start at or after
                                            // the directory aborts the whole archive; offset 500
                                            // with the directory at 400 throws.
                                            if (entry.offset >= record.directoryOffset) {
                                                throw new IOException("bad zip: local file header offset >= central directory offset");
                                            }
                                            // Rejected entries are still read, which keeps the
                                            // stream aligned on the next entry; only accepted ones
                                            // reach the index.
                                            if ((Boolean) predicate.invoke(entry)) {
                                                entries.add(entry);
                                            }
                                        }
                                    }
                                    Map index = ZipFormat.buildIndex(entries);
                                    // The result holds the zip path, the file store and the built
                                    // index, not the open handle, which is closed next.
                                    zipFiles = new MediaPlayerHandle(zipPath, systemFiles, index);
                                } catch (Throwable error) {
                                    // On any failure the handle is closed before rethrowing, with
                                    // a close failure attached as suppressed so the original error
                                    // stays primary.
                                    try {
                                        handle.close();
                                    } catch (Throwable closeError) {
                                        ExceptionsKt.addSuppressed(error, closeError);
                                    }
                                    throw error;
                                }
                                try {
                                    // On success a close failure is ignored, since the index is
                                    // already built.
                                    handle.close();
                                } catch (Throwable ignored) {
                                }
                                pair = TuplesKt.to(zipFiles, ClassPathFiles.ROOT);
                            }
                        }
                        if (pair != null) {
                            embeddedSources.add(pair);
                        }
                    }
                    // Directory roots come first in the combined list, followed by jar roots, each
                    // group in the order the class loader returned its URLs.
                    return CollectionsKt.plus(allStaticSources, embeddedSources);
                }
                case 5:
                    // Passes the name :memory: to the holder's open and returns its result.
                    return ((TaggedHolder) this.c).open(":memory:");
                case 6: {
                    WorkChain workChain = (WorkChain) this.c;
                    String TAG = EnqueueTask.TAG;
                    WorkRunner workRunner = workChain.runner;
                    HashSet ids = new HashSet();
                    // The chain's ids are copied so the check below iterates the copy rather than
                    // the chain's own collection.
                    ids.addAll(workChain.ids);
                    HashSet prerequisiteIds = WorkChain.prerequisitesOf(workChain);
                    boolean hasCycles = false;
                    Iterator iterator = ids.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            // Reached only when no id matched.
                            ids.removeAll(workChain.ids);
                            break;
                        }
                        // A cycle exists when any id of this chain appears among the prerequisites
                        // computed for it; ids {a} with prerequisites {a, b} throws, while
                        // prerequisites {b} lets the loop finish.
                        if (prerequisiteIds.contains((String) iterator.next())) {
                            hasCycles = true;
                            break;
                        }
                    }
                    if (hasCycles) {
                        throw new IllegalStateException("WorkContinuation has cycles (" + workChain + ")");
                    }
                    WorkDatabase workDatabase = workRunner.database;
                    WorkConfig configuration = workRunner.configuration;
                    // Validation and processing run after c() and before q(), which sits in
                    // finally so it runs even if either throws; u() is reached only when both
                    // finish without throwing.
                    workDatabase.c();
                    boolean needsScheduling;
                    try {
                        EnqueueChecks.validate(workDatabase, configuration, workChain);
                        needsScheduling = EnqueueTask.process(workChain);
                        workDatabase.u();
                    } finally {
                        workDatabase.q();
                    }
                    // Scheduling happens only after q() has run, and only when process returned
                    // true.
                    if (needsScheduling) {
                        Scheduling.schedule(configuration, workRunner.database, workRunner.schedulers);
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    // Uses no payload; each call returns a new random UUID in its standard string
                    // form.
                    String uuid = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                    return uuid;
                }
                case 8:
                    // Kinds 8 through 19 each cast the payload to the parameter type of a helper
                    // on another class and return that helper's result unchanged.
                    return A0.b((A0) this.c);
                case 9:
                    return L0.a((L0) this.c);
                case 10:
                    return Md.a((Md) this.c);
                case 11:
                    return Qc.a((Qc) this.c);
                case 12:
                    return Z5.a((Z5) this.c);
                case 13:
                    return a2_2.e((a2_2) this.c);
                case 14:
                    return jb_2.a((jb_2) this.c);
                case 15:
                    return m3_2.b((V2) this.c);
                case 16:
                    return nd_2.a((nd_2) this.c);
                case 17:
                    return nn_2.a((nn_2) this.c);
                case 18:
                    return qa_2.d((qa_2) this.c);
                case 19:
                    return z2_2.a((z2_2) this.c);
                case 20: {
                    PositionModifier modifier = (PositionModifier) this.c;
                    // The packed point is read from the state three times; null comes back both
                    // for the sentinel and for any value isInvalid flags, otherwise coordinates
                    // converts the packed value.
                    MutableState packedValue = modifier.packedValue;
                    // a sentinel packed value means no point is set
                    return (((PackedPoint) ((ResultCallable) packedValue).getValue()).packed == 9205357640488583168L || PackedPoint.isInvalid(((PackedPoint) ((ResultCallable) packedValue).getValue()).packed)) ? null : modifier.coordinates.convert(((PackedPoint) ((ResultCallable) packedValue).getValue()).packed);
                }
                case 21:
                    return ((td_2) this.c).b();
                case 22: {
                    StateOwner owner = (StateOwner) this.c;
                    // A new StateObserver built from the owner goes to the owner's lifecycle
                    // through its a method, and the branch returns Unit.
                    owner.getLifecycle().a(new StateObserver(owner));
                    return Unit.INSTANCE;
                }
                case 23: {
                    PreloadEntry complete = (PreloadEntry) this.c;
                    LambdaWrapper secondLambdaWrapper = PreloadTask.wrapper;
                    Object value = complete.value;
                    // An entry whose value was never set fails here, before the shared wrapper is
                    // called.
                    if (value == null) {
                        throw new IllegalArgumentException("Value should be initialized");
                    }
                    // The shared block is cast to a two-argument function taking the entry and its
                    // non-null value, and its return value becomes the result of invoke.
                    return ((Function2) secondLambdaWrapper.block).invoke(complete, value);
                }
                case 24: {
                    Throwable error = (Throwable) this.c;
                    SparseArray sMraidActivityHolder = MraidActivity.f;
                    // Builds a message from the throwable's toString and returns only the text.
                    return "Exception during showing MraidActivity: " + error;
                }
                case 25: {
                    Exception exception = (Exception) this.c;
                    SparseArray sMraidActivityHolder2 = MraidActivity.f;
                    return "Exception during showing MraidInterstitial in MraidActivity: " + exception;
                }
                case 26:
                    return MraidView.describe((MraidView) this.c);
                case 27:
                    // Kinds 27 and 28 prefix the payload's string form, which is "null" when the
                    // payload is null.
                    return "Callback - onError: " + this.c;
                case 28:
                    return "Callback - onOrientation: " + this.c;
                default: {
                    ChangeNotifier notifier = (ChangeNotifier) this.c;
                    // Each pass runs under the lock, and passes repeat while hasPendingChanges is
                    // true, so changes recorded during a pass trigger another one.
                    do {
                        synchronized (notifier.lock) {
                            // The sending flag keeps a nested call on the same thread, which
                            // re-enters the lock, from starting a second pass; such a call skips
                            // the block and only rechecks the loop condition.
                            if (!notifier.sending) {
                                notifier.sending = true;
                                try {
                                    MutableNodeVector observers = notifier.observers;
                                    Object[] content = observers.content;
                                    int size = observers.size;
                                    for (int index = 0; index < size; index++) {
                                        GraphicsLayerState observer = (GraphicsLayerState) content[index];
                                        HashedSet changed = observer.changed;
                                        Function1 action = observer.onChanged;
                                        Object[] elements = changed.elements;
                                        long[] metadata = changed.metadata;
                                        // lastGroup is the index of the final metadata word
                                        // scanned; metadata of length 3 gives lastGroup 1, so
                                        // words 0 and 1 are visited.
                                        int lastGroup = metadata.length - 2;
                                        if (lastGroup >= 0) {
                                            int group = 0;
                                            while (true) {
                                                long word = metadata[group];
                                                // skip groups whose slots are all empty or deleted
                                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                                    // Gives 8 for every group before lastGroup and 7 for
                                                    // lastGroup itself: with lastGroup 1, group 0 has
                                                    // difference -1, which inverts to 0 and shifts to 0;
                                                    // group 1 has difference 0, which inverts to -1 and
                                                    // shifts to 1.
                                                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                                    for (int slot = 0; slot < slotCount; slot++) {
                                                        // a control byte below 0x80 marks a full slot
                                                        if ((word & 0xffL) < 128L) {
                                                            // The element index is group times 8 plus slot, so
                                                            // group 1 slot 2 reads elements[10].
                                                            action.invoke(elements[(group << 3) + slot]);
                                                        }
                                                        // Shifting by one byte brings the next slot's
                                                        // control byte into the low position.
                                                        word >>= 8;
                                                    }
                                                    // Only the last group has fewer than 8 slots, so the
                                                    // scan ends after it.
                                                    if (slotCount != 8) {
                                                        break;
                                                    }
                                                }
                                                if (group == lastGroup) {
                                                    break;
                                                }
                                                group++;
                                            }
                                        }
                                        // The set is cleared after its elements went to onChanged,
                                        // so the next pass sees only changes recorded later.
                                        changed.clear();
                                    }
                                    notifier.sending = false;
                                } catch (Throwable error) {
                                    // The flag is reset before rethrowing, so a failed pass does
                                    // not block later drains.
                                    notifier.sending = false;
                                    throw error;
                                }
                            }
                        }
                    } while (notifier.hasPendingChanges());
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable undeclared$) {
            // Every throwable from any branch, including checked ones such as IOException from the
            // zip scan, leaves invoke through rethrow$ unchanged.
            throw rethrow$(undeclared$);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; the
        // RuntimeException return type only lets the caller write throw in front of the call.
        throw (T) thrown;
    }
}
