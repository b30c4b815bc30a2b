/*
 * Base activity that registers itself with DramaRankingsController while alive, wraps its base
 * context through DimensionUtils and sets up system bar styling when it is created. onCreate
 * reuses or picks a BarController by SDK level, adds one hidden SystemBarView to the decor view,
 * then runs b9_2 and applies the controller to the window. onPostCreate hands layoutId and the
 * content view to AppConstants. retainedValues survive configuration changes:
 * onRetainCustomNonConfigurationInstance drops null entries and wraps the map in a
 * RetainedValuesHolder, and onRestoreInstanceState takes it back.
 */
package com.welvelix.common.activity

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.result.contract.ActivityResultContracts
import ads.max.DispatchListener
import com.applovin.impl.b9_2
import app.dispatch4.DispatchRunnable
import helper.DramaRankingsController
import helper.RetainedValuesHolder
import helper.TagFilter
import app.lifecycle.AppLogger2
import app.misc.AppConstants
import app.misc.DimensionUtils
import systembar.BarController
import systembar.BarControllerApi28
import systembar.BarControllerApi29
import systembar.BarControllerApi30
import systembar.BarControllerApi35
import systembar.BarStyle
import systembar.SystemBarView
import systembar.SystemBars
import theme.DarkModeDetector
import java.util.ArrayList
import java.util.HashMap
import java.util.function.Consumer

abstract class ThinkActivity : AppCompatActivity() {
    /**
     * Context passed to attachBaseContext.
     */
    @JvmField
    var originalContext: Context? = null

    @JvmField
    val fragmentHelper = TagFilter(this.supportFragmentManager, this, this)

    /**
     * Items handled when the activity resumes.
     */
    @JvmField
    val pendingItems: ArrayList<Any?> = ArrayList()

    /**
     * automatic saved objects
     */
    @JvmField
    var retainedValues: HashMap<String, Any?>? = HashMap()

    @JvmField
    var resultConsumer: Consumer<*>? = null

    @JvmField
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), DispatchListener(this, 16)::onActivityResult)

    /**
     * if activity paused.
     */
    @JvmField
    var paused = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity stays in activeActivities until onDestroy removes it.
        DramaRankingsController.instance().activeActivities.add(this)

        DimensionUtils.adjust(this)

        val lightColor = SystemBars.lightColor
        val darkModeDetector = DarkModeDetector(3)
        val statusBarStyle = BarStyle(0, 0, darkModeDetector)
        val navigationBarStyle = BarStyle(lightColor, SystemBars.darkColor, DarkModeDetector(3))
        val originDecorView = window.decorView

        // The controller is chosen once and cached in SystemBars.controller, so later activities
        // reuse it: API 35 and up gets BarControllerApi35, 30 to 34 BarControllerApi30, 29
        // BarControllerApi29, 28 BarControllerApi28, and older levels the base BarController.
        var barController = SystemBars.controller
        if (barController == null) {
            barController = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> BarControllerApi35()
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> BarControllerApi30()
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> BarControllerApi29()
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> BarControllerApi28()
                else -> BarController()
            }
            SystemBars.controller = barController
        }


        val barHelper = b9_2(
            barController,
            statusBarStyle,
            navigationBarStyle,
            this,
            originDecorView
        )

        // add the bar view only once per decor view
        val originDecorViewGroup = originDecorView as ViewGroup
        // The hidden view is tagged with the controller, so this scan finds an earlier one and a
        // decor view never holds two.
        var alreadyAdded = false
        for (i in 0 until originDecorViewGroup.childCount) {
            val child = originDecorViewGroup.getChildAt(i) ?: throw IndexOutOfBoundsException()
            if (child.tag is BarController) {
                alreadyAdded = true
                break
            }
        }

        if (!alreadyAdded) {
            val innerView = SystemBarView(barHelper, originDecorViewGroup.context).apply {
                this.tag=barController
                // GONE and setWillNotDraw keep the view out of layout and drawing, so it adds
                // nothing visible to the window.
                this.visibility = View.GONE
                this.setWillNotDraw(true)
            }
            originDecorViewGroup.addView(
                innerView,
            )
        }

        // Runs only after the view has been attached, and before the controller is applied to the
        // window.
        barHelper.run()

        barController.applyTo(window)
    }

    open val contentView2: View?
        get() {
            return this.findViewById(android.R.id.content)
        }

    public final override fun attachBaseContext(newBase: Context?) {
        // Keeps the unwrapped context, because the base context the activity sees from here on is
        // the DimensionUtils wrapper.
        originalContext = newBase
        super.attachBaseContext(DimensionUtils.wrapContext(newBase))
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            val orientation = overrideConfiguration.orientation
            // Every field is reset to the base resources except uiMode and orientation: an
            // override asking for night mode in landscape keeps those two values, while fields
            // such as font scale and density come from the base context.
            overrideConfiguration.setTo(this.baseContext!!.resources.configuration)
            overrideConfiguration.uiMode = uiMode
            overrideConfiguration.orientation = orientation
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    open val layoutId: Int
        get() = 13

    public override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        val layoutId = this.layoutId
        if (layoutId == 0) {
            return
        }

        val contentView = this.contentView2
        if (contentView == null) {
            // A missing content view is logged with the concrete class name, and the layout is not
            // applied.
            val errorMsg = "getContentView() return null, class: " + javaClass.getSimpleName()!!
            LOG.error(errorMsg, null)
            return
        }

        AppConstants.applyLayout(layoutId, contentView)
    }

    fun removeNullRetainedValues() {
        if (this.retainedValues != null) {
            // Keys are collected first, because removing from the HashMap while iterating its keys
            // would throw ConcurrentModificationException.
            val itemsToRemove: MutableList<String> = ArrayList()
            for (key in this.retainedValues!!.keys) {
                if (this.retainedValues!![key] == null) {
                    itemsToRemove.add(key)
                }
            }

            var i = 0
            while (i < itemsToRemove.size) {
                val key = itemsToRemove[i]
                this.retainedValues!!.remove(key)
                ++i
            }
        }
    }

    public override fun onResume() {
        super.onResume()
        // Cleared before pending items are dispatched.
        paused = false

        var handler: Handler
        var pendingIterator = this.pendingItems.iterator()

        while (pendingIterator.hasNext()) {
            if (pendingIterator.next() != null) {
                throw ClassCastException()
            }
            // Each null pending item posts its own DispatchRunnable to the looper of the thread
            // that runs onResume.
            handler = Handler()
            handler.post(DispatchRunnable(this, 8))
        }

    }

    public override fun onPause() {
        // Set before super.onPause, so the flag is already true while the base class pauses.
        this.paused = true
        super.onPause()
    }

    public override fun onDestroy() {
        // Deregistered before super.onDestroy, so the controller never lists an activity that is
        // being torn down.
        DramaRankingsController.instance().activeActivities.remove(this)
        super.onDestroy()
    }

    public final override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // This returns what onRetainCustomNonConfigurationInstance produced before the
        // configuration change; on a fresh start it is null and retainedValues keeps its initial
        // empty map.
        val retainedValuesHolder = super.getLastCustomNonConfigurationInstance() as RetainedValuesHolder?
        if (retainedValuesHolder != null) {
            this.retainedValues = retainedValuesHolder.values

            this.removeNullRetainedValues()

            for (key in this.retainedValues!!.keys) {
                if (this.retainedValues!![key] != null) {
                    throw ClassCastException()
                }
            }
        }

        super.onRestoreInstanceState(savedInstanceState)
    }

    public final override fun onRetainCustomNonConfigurationInstance(): Any? {
        // With no map there is nothing to carry across the change, and the restored activity
        // starts with the default empty map.
        if (this.retainedValues == null) {
            return null
        } else {
            this.removeNullRetainedValues()
            val holder = RetainedValuesHolder()

            holder.values = this.retainedValues
            return holder
        }
    }

    public final override fun setRequestedOrientation(requestedOrientation: Int) {
        // Android Oreo can not request orientation for non opaque activity.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            // On API 26 and 27 the IllegalStateException is logged and the request is dropped; on
            // every other level any exception propagates.
            try {
                super.setRequestedOrientation(requestedOrientation)
            } catch (e: IllegalStateException) {
                LOG.warn("Can not set orientation for non opaque activity in Android 8", e)
            }
        } else {
            super.setRequestedOrientation(requestedOrientation)
        }
    }

    companion object {
        @JvmField
        val LOG = AppLogger2("ThinkActivity")
    }
}
