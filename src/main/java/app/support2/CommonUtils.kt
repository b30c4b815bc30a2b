/*
 * Gathers unrelated static helpers around one abstract decode template. The companion writes and
 * reads per-process trace files under a day-numbered folder in the app files directory.
 * appendTrace resolves one file per process on first use and caches it in currentTraceFile.
 * readAnrTraces maps each process file of a given day back to its process name, paired with that
 * file's newest ANR line. The remaining helpers cover a scale pulse animation, nullable parcel
 * reads, power-of-two and ceiling integer math, building a WorkManager instance around one
 * database and executor, modifier materialization in a composer, tolerant file checks and
 * deletion, input-event flag tests and a composable countdown button.
 */
package app.support2

import adapters.FutureAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabaseMigrations
import apm.AppContextHolder
import async.AsyncValue
import boxlayout.BoxPolicies
import buttons.CountdownButtons
import checks.ArgChecks
import one.drama.shorts.R
import com.moloco.sdk.internal.ortb.model.h0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.a0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.v_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.w_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.x_2
import composition.GroupComposer
import composition.UpdaterOps
import constraints.ConstraintTrackers
import decoding.DecodeResult
import fileio.FileHelper
import futures.CompleterFuture
import groupend.GroupEnds
import input.BufferInput
import java.io.File
import java.io.IOException
import java.math.RoundingMode
import java.nio.ByteBuffer
import java.util.HashMap
import kotlin.math.abs
import lambdas.ComposableLambdas
import layoututil.LayoutMaterializer
import mathcheck.MathChecks
import modifiers.AlignmentValues
import modifiers.EmptyUiModifier
import modifiers.ModifierMaterializer
import modifiers.UiLambdas
import modifiers.UiModifier
import node.NodeSetters
import platform.UiLocals
import resolvers.SharedResolver
import roomdb.DatabaseBuilder
import roomdb.DatabaseFactory
import roomdb.PruneCallback
import shared.SharedHelpers
import sqlite.SqliteHelperFactory
import app.utils.AppUtils
import taskexec.BackgroundTaskExecutor
import text.StringHelpers
import trace.AnrTraceEntry
import updates.SetterHelpers
import workcore.WorkConfig
import work.WorkProcessor

abstract class CommonUtils {
    /**
     * Subclasses do the actual decoding; decode calls this only after its buffer check, passing
     * the input's own buffer as the second argument.
     */
    abstract fun decodeBuffer(input: BufferInput?, buffer: ByteBuffer?): DecodeResult?

    abstract fun writeBytes(bytes: ByteArray?, offset: Int, length: Int)

    /**
     * The input must be non-null, or `!!` throws. The condition passed to checkArgument requires
     * the buffer to sit at position 0 and expose a backing array whose offset is 0.
     */
    fun decode(input: BufferInput?): DecodeResult? {
        val f1 = input!!.buffer
        ArgChecks.checkArgument(f1.position() == 0 && f1.hasArray() && f1.arrayOffset() == 0)
        return decodeBuffer(input, f1)
    }

    companion object {
        @JvmField
        var currentTraceFile: File? = null

        @JvmField
        var initialized: Boolean = false

        /**
         * Appends one line of the form "s s1 millis" to this process's trace file and swallows
         * every throwable. The file path is files dir/apmps/ProcessTrack/<day>/<process name with
         * ':' replaced by '_'>.txt. For example, process "app:remote" writes to "app_remote.txt".
         * If the process name is null, nothing is written and the cache stays null, so the next
         * call tries again. The day number is whole days since the epoch: now = 90,000,000 gives
         * (90,000,000 − 3,600,000) / 86,400,000 = 1.
         */
        @JvmStatic
        fun appendTrace(s: String?, s1: String?) {
            try {
                val file: File?
                if (currentTraceFile == null) {
                    val processName = SharedHelpers.currentProcessName()
                    if (processName == null) {
                        file = null
                    } else {
                        val now = System.currentTimeMillis()
                        currentTraceFile = File(
                            AppUtils.getFilesDirPath(
                                AppContextHolder.context
                            ),
                            "apmps/ProcessTrack/" + (now - now % 86400000L) / 86400000L + "/" + processName.replace(
                                ':',
                                '_'
                            ) + ".txt"
                        )
                        file = currentTraceFile
                    }
                } else {
                    file = currentTraceFile
                }
                if (file != null) {
                    FileHelper.appendText(
                        file, "$s $s1 ${System.currentTimeMillis()}\n", true
                    )
                }
            } catch (t: Throwable) {
            }
        }

        /**
         * Reads the folder of the day containing `time`; a missing folder makes list() return
         * null, and the result is then an empty map. Keys undo the naming used by appendTrace,
         * turning '_' back into ':' and dropping ".txt", so "app_remote.txt" becomes "app:remote".
         * An underscore that was already in a process name also becomes ':'. An IOException on one
         * file skips only that file.
         */
        @JvmStatic
        fun readAnrTraces(time: Long): HashMap<String, AnrTraceEntry> {
            val tracksDir: File = getTrackDir(time)
            val files: Array<String>? = tracksDir.list()
            val map = HashMap<String, AnrTraceEntry>()
            if (files != null) {
                for (fileName in files) {
                    val f: File = File(tracksDir, fileName)
                    val len = f.length()
                    try {
                        // Files over 1 MiB are read only from their last 512 KiB
                        val lines = FileHelper.readJsonLines(
                            f,
                            if (len > 1048576L) len - 524288L else 0L
                        )
                        // Keeps the newest ANR trace line of each process file
                        var i = lines.length() - 1
                        while (i >= 0) {
                            val line = lines.optString(i)
                            if (!TextUtils.isEmpty(line) && line.startsWith("anr_trace")) {
                                map[fileName.replace('_', ':').replace(".txt", "")] =
                                    AnrTraceEntry(line)
                                break
                            }
                            --i
                        }
                    } catch (ioe: IOException) {
                    }
                }
            }
            return map
        }

        // One folder per day since the epoch
        @JvmStatic
        fun getTrackDir(time: Long): File {
            // Subtracting the remainder leaves an exact multiple of a day, so the division has no
            // rounding: time 172,800,001 gives folder "2".
            val dayFormat: Long = 86400000
            return File(
                AppUtils.getFilesDirPath(AppContextHolder.context),
                "apmps/ProcessTrack/" + (time - time % dayFormat) / dayFormat
            )
        }

        /**
         * Scales the view up to 1.2 and back to 1.0 on both axes over 500 ms, with the two
         * animators started together. Each call starts a new set without cancelling any earlier
         * one.
         */
        @JvmStatic
        fun pulseView(view: View) {
            val scaleX: ObjectAnimator = ObjectAnimator.ofFloat(
                view, "scaleX",
                *floatArrayOf(
                    1.0f,
                    1.2f,
                    1.0f
                )
            )
            val scaleY: ObjectAnimator = ObjectAnimator.ofFloat(
                view, "scaleY",
                *floatArrayOf(
                    1.0f,
                    1.2f,
                    1.0f
                )
            )
            scaleX.duration = 500
            scaleY.duration = 500
            val animatorSet: AnimatorSet = AnimatorSet()
            animatorSet.playTogether(scaleX, scaleY)
            animatorSet.start()
        }

        /**
         * Reads an int marker first. A nonzero marker means the object follows and the creator
         * reads it from the current position. Zero yields null and nothing more is read, so the
         * writer must emit the same marker ahead of the object.
         */
        @JvmStatic
        fun <T> readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<T>): T? {
            return if (parcel.readInt() != 0
            ) creator.createFromParcel(parcel) else null
        }

        @JvmStatic
        fun floorLog2(i: Int): Int {
            val mode = RoundingMode.UNNECESSARY
            // Zero and negative input throw before any rounding branch runs.
            if (i <= 0) {
                throw IllegalArgumentException(StringHelpers.concatAround(i, "x (", ") must be > 0"))
            }
            when (mode) {
                // The mode is fixed to UNNECESSARY, so this branch always runs: it passes whether
                // i is a power of two (i & (i−1) == 0) to checkRoundingUnnecessary, then falls
                // through to the floor result below.
                RoundingMode.UNNECESSARY ->
                    MathChecks.checkRoundingUnnecessary((i > 0) and (((i - 1) and i) == 0))
                RoundingMode.DOWN, RoundingMode.FLOOR -> {
                }
                RoundingMode.UP, RoundingMode.CEILING -> return 32 - (i - 1).countLeadingZeroBits()
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val leadingZeros = i.countLeadingZeroBits()
                    // The constant holds the bits of sqrt(2), marking the half-way point between powers
                    return 31 - leadingZeros + (((-1257966797 ushr leadingZeros) - i) ushr 31)
                }
                else -> throw AssertionError()
            }
            // Index of the highest set bit: i = 8 has 28 leading zeros, giving 31 − 28 = 3.
            return 31 - i.countLeadingZeroBits()
        }

        @JvmStatic
        fun divideRoundingCeiling(i: Int, i2: Int): Int {
            val mode = RoundingMode.CEILING
            // A zero divisor throws before the division would.
            if (i2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            // Kotlin division truncates toward zero, and the remainder takes the dividend's sign,
            // so a nonzero remainder means the exact quotient lies between div and div + signum.
            val div = i / i2
            val rem = i - i2 * div
            // Exact quotients need no rounding: 8 / 2 returns 4 here.
            if (rem == 0) {
                return div
            }
            // -1 when the exact quotient is negative, 1 otherwise
            val signum = (i xor i2) shr 31 or 1
            val increment: Boolean = when (mode) {
                RoundingMode.UNNECESSARY -> {
                    MathChecks.checkRoundingUnnecessary(rem == 0)
                    false
                }
                RoundingMode.DOWN -> false
                RoundingMode.FLOOR -> signum < 0
                RoundingMode.UP -> true
                // With the mode fixed to CEILING, only a positive exact quotient is bumped up; a
                // negative one is already rounded toward zero, which is its ceiling.
                RoundingMode.CEILING -> signum > 0
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val absRem = abs(rem)
                    val cmpRemToHalfDivisor = absRem - (abs(i2) - absRem)
                    if (cmpRemToHalfDivisor == 0) {
                        false
                    } else {
                        cmpRemToHalfDivisor > 0
                    }
                }
                else -> throw AssertionError()
            }
            // Worked cases: 7 / 2 gives div 3, rem 1, signum 1, result 4. −7 / 2 gives div −3, rem
            // −1, signum −1, no increment, result −3 = ceil(−3.5).
            return if (increment) div + signum else div
        }

        /**
         * Builds the parts in dependency order. The task executor wraps the configured executor.
         * The database uses the executor's serial executor for queries and a PruneCallback driven
         * by the configured clock. Trackers, processor and schedulers all receive that same
         * executor and database. The returned instance holds these same objects.
         */
        @JvmStatic
        fun createWorkManagerImpl(context: Context, configuration: WorkConfig): WorkManagerInstance {
            val localTaskExecutor = BackgroundTaskExecutor(configuration.executor)
            val applicationContext = context.applicationContext
            val queryExecutor =
                localTaskExecutor.serialExecutor
            val clock = configuration.clock
            val builder: DatabaseBuilder<WorkDatabase>
            // When the test-configuration resource flag is set, the builder gets no database name
            // and allows main-thread queries. Otherwise it opens "androidx.work.workdb" through
            // SqliteHelperFactory.
            if (context.resources.getBoolean(R.bool.workmanager_test_configuration)) {
                builder =
                    DatabaseBuilder(applicationContext, WorkDatabase::class.java, null)
                builder.allowMainThreadQueries = true
            } else {
                builder = DatabaseFactory.databaseBuilder(
                    applicationContext, WorkDatabase::class.java, "androidx.work.workdb"
                )
                builder.openHelperFactory = SqliteHelperFactory(applicationContext)
            }
            builder.queryExecutor = queryExecutor
            builder.callbacks.add(PruneCallback(clock))
            // Migrations are registered in ascending version order, up to the work database's
            // version 12; the next three flags set what
            // the builder does when no migration path fits.
            builder.addMigrations(WorkDatabaseMigrations.MIGRATION_1_2)
            builder.addMigrations(WorkDatabaseMigrations.RescheduleMigration(applicationContext, 2, 3))
            builder.addMigrations(WorkDatabaseMigrations.MIGRATION_3_4)
            builder.addMigrations(WorkDatabaseMigrations.MIGRATION_4_5)
            builder.addMigrations(WorkDatabaseMigrations.RescheduleMigration(applicationContext, 5, 6))
            builder.addMigrations(WorkDatabaseMigrations.MIGRATION_6_7)
            builder.addMigrations(WorkDatabaseMigrations.MIGRATION_7_8)
            builder.addMigrations(WorkDatabaseMigrations.MIGRATION_8_9)
            builder.addMigrations(WorkDatabaseMigrations.WorkMigration9To10(applicationContext))
            builder.addMigrations(WorkDatabaseMigrations.RescheduleMigration(applicationContext, 10, 11))
            builder.addMigrations(WorkDatabaseMigrations.MIGRATION_11_12)
            builder.migrationRequired = false
            builder.destructiveFallback = true
            builder.destructiveOnDowngrade = true
            val workDatabase: WorkDatabase = builder.build()
            val context2 = context.applicationContext
            val constraintsTrackers =
                ConstraintTrackers(context2, localTaskExecutor)
            // The processor has to exist before the schedulers are created, because the scheduler
            // factory receives it along with the trackers.
            val processor: WorkProcessor =
                WorkProcessor(context.applicationContext, configuration, localTaskExecutor, workDatabase)
            val list = DefaultSchedulersCreator.instance.invoke(
                context,
                configuration,
                localTaskExecutor,
                workDatabase,
                constraintsTrackers,
                processor
            )
            return WorkManagerInstance(
                context.applicationContext,
                configuration,
                localTaskExecutor,
                workDatabase,
                list,
                processor,
                constraintsTrackers
            )
        }

        /**
         * When every element passes UiLambdas.isPlain, the modifier is returned as-is and no
         * composer group is opened. Otherwise the modifier is folded from the empty modifier
         * through a materializer inside one replaceable group. That group is closed before
         * returning, so the composer's group nesting is left as it was found.
         */
        @JvmStatic
        fun resolveModifier(modifier: UiModifier, composer: GroupComposer): UiModifier {
            if (modifier.all(UiLambdas.isPlain)) {
                return modifier
            }
            composer.startReplaceableGroup(1219399079)
            val materializer = ModifierMaterializer(composer, 0)
            val result = modifier.foldIn(EmptyUiModifier.instance, materializer)
            composer.endGroup(false)
            return result
        }

        @JvmStatic
        fun asFuture(deferred: AsyncValue): CompleterFuture {
            // Wraps the async value in a SharedResolver and lets FutureAdapter turn it into a
            // CompleterFuture.
            return FutureAdapter.getFuture(SharedResolver(deferred, 12))
        }

        /**
         * Any throwable from exists() is swallowed, so the result is false rather than an
         * exception.
         */
        @JvmStatic
        fun existsSafely(file: File): Boolean {
            var exists: Boolean? = null
            try {
                exists = file.exists()
            } catch (t: Throwable) {
            }
            return exists == true
        }

        /**
         * Wraps resolveModifier in its own replace group, so its optional inner group always sits
         * under the same fixed key.
         */
        @JvmStatic
        fun resolveModifierScoped(modifier: UiModifier, composer: GroupComposer): UiModifier {
            composer.startReplaceGroup(439770924)
            val result = resolveModifier(modifier, composer)
            composer.endGroup(false)
            return result
        }

        /**
         * Children are deleted first and their results ignored. A child that fails to delete
         * leaves the directory non-empty, so the final delete of the directory returns false. Any
         * throwable during listing or deletion also yields false.
         */
        @JvmStatic
        fun deleteRecursively(file: File?): Boolean {
            if (file == null || !existsSafely(file)) {
                return true // Null or missing files count as deleted
            }
            var result: Boolean? = null
            try {
                if (file.isDirectory) {
                    file.listFiles()?.forEach { child -> deleteRecursively(child) }
                }
                result = file.delete()
            } catch (t: Throwable) {
            }
            return result == true
        }

        /**
         * True only when every bit of `source` is set in the event's source, so a source of 0
         * always matches. For example, an event source of 0x1002 matches 0x2 but not 0x3.
         */
        @JvmStatic
        fun hasSource(event: MotionEvent, source: Int): Boolean {
            return (event.getSource() and source) == source
        }

        /**
         * Maps KeyEvent.ACTION_DOWN (0) to 2 and ACTION_UP (1) to 1. Every other action, such as
         * ACTION_MULTIPLE, maps to 0.
         */
        @JvmStatic
        fun getKeyAction(event: KeyEvent): Int {
            val keyAction: Int = event.getAction()
            return if (keyAction != 0) {
                if (keyAction != 1) {
                    0
                } else {
                    1
                }
            } else {
                2
            }
        }

        /**
         * A restartable composable that lays out a box sized from widthRatio. It optionally draws
         * a timer indicator and then renders the button itself. The composer must be in
         * composition, and `changed` carries the caller's per-parameter change flags.
         */
        @JvmStatic
        fun countdownButton(
            countdownButtonPart: a0_2,
            modifier: UiModifier?,
            onClick: () -> Unit,
            disabled: Boolean,
            height: Long,
            widthRatio: Long,
            applyGradient: Long,
            timerListener: h0_2?,
            onTimerFinish: () -> Unit,
            composer: GroupComposer,
            changed: Int
        ) {
            composer.startRestartGroup(1730954989)
            // Change bitmask with one 3-bit slot per parameter
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composer.changedInstance(countdownButtonPart)) 4 else 2) or changed
            } else {
                changed
            }
            // Each slot the caller left undecided (both bits clear) is settled by asking the
            // composer: the higher bit marks changed, the lower bit marks unchanged. For modifier,
            // that means 32 or 16.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedBoolean(disabled)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedLong(height)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedLong(widthRatio)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedLong(applyGradient)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(timerListener)) 8388608 else 4194304)
            }
            val dirty2 = if ((0x6000000 and changed) == 0) {
                dirty or (if (composer.changedInstance(onTimerFinish)) 67108864 else 33554432)
            } else {
                dirty
            }
            // The masked test keeps bit 0 and one "unchanged" bit per slot. The body is skipped
            // only when all parameters read as unchanged and the composer is skipping.
            if ((dirty2 and 0x2492493) == 38347922 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                // With bit 0 of changed set and defaults still valid, the defaults block is
                // skipped to its end.
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                val boxModifier = androidx.compose.foundation.layout.c_2.f(
                    androidx.compose.foundation.layout.c_2.b,
                    com.bumptech.glide.f_2.i(widthRatio),
                    com.bumptech.glide.f_2.g(widthRatio)
                )
                composer.startReplaceableGroup(733328855)
                val policy = BoxPolicies.rememberPolicy(AlignmentValues.contentAlignment, false, composer, 6)
                composer.startReplaceableGroup(-1323940314)
                val density = composer.consume(UiLocals.density)
                val layoutDirection = composer.consume(UiLocals.layoutDirection)
                val viewConfig = composer.consume(UiLocals.viewConfiguration)
                val factory = NodeSetters.nodeFactory
                val content = LayoutMaterializer.materializerOf(boxModifier)
                composer.startReusableNode()
                // A new node is created only while inserting; on recomposition the existing node
                // is reused, and the setters below update it.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                composer.reusing = false
                UpdaterOps.set(policy, NodeSetters.setMeasurePolicy, composer)
                UpdaterOps.set(density, NodeSetters.setDensity, composer)
                UpdaterOps.set(layoutDirection, NodeSetters.setLayoutDirection, composer)
                content.invoke(
                    SetterHelpers.setAndWrap(composer, viewConfig, NodeSetters.setViewConfiguration, composer),
                    composer,
                    0
                )
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-2137368960)
                composer.startReplaceableGroup(523924163)
                // The timer indicator is drawn only when the part is an x_2 whose `a` flag is set
                // and a listener is present.
                if (countdownButtonPart is x_2 && timerListener != null) {
                    if (countdownButtonPart.a) {
                        SharedHelpers.timerIndicator(
                            timerListener,
                            countdownButtonPart.b,
                            countdownButtonPart.c,
                            onTimerFinish,
                            composer,
                            (dirty2 shr 21 and 0xe) or (dirty2 shr 15 and 0x1c00)
                        )
                    }
                }
                composer.endGroup(false)
                CountdownButtons.render(
                    countdownButtonPart,
                    modifier,
                    null,
                    ComposableLambdas.remember(
                        composer,
                        2052010049,
                        w_2(onClick, disabled, height, widthRatio, applyGradient)
                    ),
                    composer,
                    (dirty2 and 0xe) or 0xc00 or (dirty2 and 0x70),
                    4
                )
                GroupEnds.endAll(composer, false, false, true, false)
                composer.endGroup(false)
            }
            // A null scope means there is nothing to restart. Otherwise the update block captures
            // every argument and the original `changed`, so a restart reruns the function with the
            // same inputs.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = v_2(
                    countdownButtonPart,
                    modifier,
                    onClick,
                    disabled,
                    height,
                    widthRatio,
                    applyGradient,
                    timerListener,
                    onTimerFinish,
                    changed
                )
            }
        }
    }
}
