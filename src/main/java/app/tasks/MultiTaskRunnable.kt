package app.tasks

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.StrictMode
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import app.ads4.MultiTypeHolder
import app.completion.Completer
import app.connection.ConnectionHolder
import app.controls.ControlsState
import app.core2.NetworkTypeCallback
import app.core7.CacheWriter
import app.core7.DramaDataController
import app.core7.Requester
import app.core8.PriorityTask
import app.core8.TaskFuture
import app.coroutine.TaskDispatcher
import app.coroutine.handler.TaskToken
import app.model.ProviderException
import app.events.IntValueEvent
import app.ids.IdGenerator
import app.license.LicenseRequest
import app.lifecycle.ThreadPools
import app.mapping.ItemMapper
import app.media.MediaPlayerHandle
import app.multi.TaggedHolder
import app.network.ConnectivityHolder
import app.network.PlatformInfo
import app.player.PlayerHolder
import app.playercontrols.PlayerControlsHelper
import app.products.ProductInfo
import app.render.PurchaseRequest
import app.reporting.ErrorReporter
import app.request.RequestError
import app.sessions.SessionController
import app.status.PurchaseStatus
import app.strictmode.PolicyViolation
import app.verify.PurchaseVerifyCallback
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import com.applovin.impl.sdk.z_2
import com.inmobi.ads.InMobiBanner
import com.welvelix.common.ui.dialog.ProgressDialogFragment
import com.welvelix.license.ui.activity.BaseLicenseUpgradeActivity
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter
import config.ConfigReader2
import di.component.ComponentProvider
import di.provider.DeferredProvider
import di.provider.ProvidedSet
import j.drama.play.jowosdk.sdk.Callback
import j.drama.play.jowosdk.sdk.Result
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.stream.Collectors
import one.drama.shorts.R
import org.json.JSONException
import org.json.JSONObject
import purchase.DeeplinkManager
import purchase.PurchaseCallbacks
import purchase.PurchaseController
import purchase.PurchaseObserver

/** Runs one of several small tasks, chosen by [kind], on [target] with [argument]. */
public class MultiTaskRunnable(
  val kind: Int,
  val target: Any?,
  val argument: Any?,
) : Runnable {
  /**
   * Each branch casts target and argument to the types its kind expects, so a mismatched pair
   * throws ClassCastException; any kind outside 0 to 28, negative values included, falls to the
   * final branch, which treats target as a TaskDispatcher.
   */
  override fun run() {
    when (kind) {
      // Kind 0 checks the purchase fields, shows a progress dialog, caches the purchase data,
      // schedules a background task and then calls verifyAsync; when fields are missing it reports
      // 8 or 4 to the listener instead.
      0 -> {
        val request = target as LicenseRequest
        val purchase = argument as Purchase
        val resultHandler = request.listener
        val orderId = purchase.orderId
        val callerId = request.manager
        val products = purchase.products
        // Only the first product is used as the SKU; an empty product list gives null, which fails
        // the check below and leads to onResult(8, null).
        val skuId = if (!products.isEmpty()) products[0] else null
        val token = purchase.purchaseToken
        // Order id, SKU and token must all be non-empty; otherwise the listener gets onResult(8,
        // null) and nothing else in this branch runs.
        if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(skuId) && !TextUtils.isEmpty(token)) {
          val productInfo = request.product
          val productId = request.licenseType
          val userId = request.extras
          val verifiedOrderId = purchase.orderId
          val verifiedProducts = purchase.products
          val verifiedSkuId = if (!verifiedProducts.isEmpty()) verifiedProducts[0] else null
          val verifiedToken = purchase.purchaseToken
          // The same three fields are read again from the purchase; a failure of this second check
          // reports 4 instead of 8.
          if (!TextUtils.isEmpty(verifiedOrderId) && !TextUtils.isEmpty(verifiedSkuId) && !TextUtils.isEmpty(verifiedToken)) {
            val view = (resultHandler.presenter as LicenseUpgradePresenter<*>).view
            // The dialog is shown only while the presenter still has a view, but caching and
            // verification go ahead even when the view is null.
            if (view != null) {
              val activity = view as BaseLicenseUpgradeActivity<*>
              // Looking up the tag first stops repeated runs from stacking a second dialog,
              // because showDialog is given the same tag.
              if (activity.supportFragmentManager.findFragmentByTag("ConfirmingPurchaseDialogFragment") == null) {
                val context = activity.applicationContext
                val param = ProgressDialogFragment.Parameter()
                param.message = context.getString(R.string.loading)
                param.title = null
                val fragment = ProgressDialogFragment()
                val args = Bundle()
                args.putParcelable("parameter", param)
                fragment.arguments = args
                fragment.showDialog(activity, "ConfirmingPurchaseDialogFragment")
              }
            }
            val purchaseType = productInfo.skuType
            val controller = PurchaseController.getInstance()
            val configProxy = controller.profileStorage
            val application = controller.application
            val purchaseData = JSONObject()
            // The JSON holds only the three checked strings; a JSONException is rethrown
            // unchecked, which ends the task before anything is cached or verified.
            val cachedData = try {
              purchaseData.put("PURCHASE_TOKEN", verifiedToken)
              purchaseData.put("ORDER_ID", verifiedOrderId)
              purchaseData.put("SKU_ID", verifiedSkuId)
              purchaseData.toString()
            } catch (e: JSONException) {
              throw RuntimeException(e)
            }
            // The token, order id and SKU are stored under cached_purchase_data before the verify
            // request is sent.
            configProxy.putString(application, "cached_purchase_data", cachedData)
            val cacheController = PurchaseController.getInstance()
            // A skuType of 2 selects verify type 3; every other skuType selects 2.
            val verifyType = if (purchaseType == 2) 3 else 2
            val cacheTask = z_2(cacheController, verifyType, verifiedOrderId, verifiedToken, 4)
            // The cache task runs on the background executor, so nothing here orders it against
            // the verifyAsync call that follows.
            ThreadPools.backgroundExecutor.execute(cacheTask)
            val request_ = PurchaseRequest(5)
            request_.packageName = purchase.packageName
            request_.purchaseToken = verifiedToken
            request_.skuType = purchaseType
            request_.skuId = verifiedSkuId
            request_.orderId = verifiedOrderId
            // PurchaseVerifyCallback gets the original listener, the purchase and this same
            // request object, so the verify outcome is handled there, not in this method.
            PurchaseController.getInstance().verifyAsync(
              request_,
              PurchaseVerifyCallback(callerId, purchase, productInfo, productId, userId, resultHandler, request_),
            )
          } else {
            resultHandler.onResult(4, null)
          }
        } else {
          resultHandler.onResult(8, null)
        }
      }
      1 -> (target as InventoryListener).onQueryFinished(argument as MultiTypeHolder)
      2 -> {
        // Kind 2 passes the billing manager's pending queries to the reader's onPricesQueried.
        val helper = target as BillingManager
        (argument as ConfigReader2).onPricesQueried(helper.pendingQueries)
      }
      3 -> {
        val helper = target as BillingManager
        // Each element must be a String; a non-String element throws part-way, after the earlier
        // tokens have already been sent for acknowledgement.
        val tokens = argument as ArrayList<*>
        for (token in tokens) {
          val purchaseToken = token as String
          val listener = com.facebook.j_2(purchaseToken, 11)
          val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken)
            .build()
          // One acknowledge call is made per token, and each call gets its own listener built from
          // that token.
          helper.billingClient.acknowledgePurchase(params, listener)
        }
      }
      // Only the first element is passed on; an empty array throws ArrayIndexOutOfBoundsException.
      4 -> (target as ResultCallback).onError((argument as IntArray)[0])
      5 -> {
        val holder = target as ConnectionHolder
        val newValue = argument
        // The new value is stored even when it equals the old one, but the player is told only
        // when it differs, so repeating a value changes nothing in the player.
        val oldValue = holder.value
        holder.value = newValue
        if (oldValue != newValue) {
          val player = (holder.owner as PlayerHolder).player
          // Once the value has changed it must be an Int; a null argument is still stored above
          // and then makes this cast throw.
          val sessionId = newValue as Int
          player.verifyApplicationThread()
          player.sendRendererMessage(1, 10, sessionId)
          player.sendRendererMessage(2, 10, sessionId)
          // The same id goes to renderer targets 1 and 2 as message 10, and then listeners get
          // event 21 carrying it.
          player.listeners.sendEvent(21, IntValueEvent(sessionId, 18))
        }
      }
      6 -> {
        val holder = target as ConnectivityHolder
        val context = argument as Context
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        // The receiver wraps the holder and listens for connectivity changes on the given context;
        // this branch never unregisters it.
        context.registerReceiver(com.facebook.internal.d_2(holder, 11), filter)
      }
      7 -> {
        val receiver = target as com.facebook.internal.d_2
        val context = argument as Context
        val holder = receiver.b as ConnectivityHolder
        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager?
        // Maps the active network to the holder's network type code.
        val networkType = run network@{
          // A missing service or a SecurityException yields 0, and a missing or disconnected
          // network yields 1.
          if (connectivityManager == null) {
            return@network 0
          }
          val activeNetworkInfo = try {
            connectivityManager.activeNetworkInfo
          } catch (e: SecurityException) {
            return@network 0
          }
          if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
            return@network 1
          }
          // Types 0, 4 and 5 go on to the subtype mapping; every other type returns at once, for
          // example type 1 gives 2 and type 9 gives 7.
          when (activeNetworkInfo.type) {
            0, 4, 5 -> {}
            1 -> return@network 2
            6 -> return@network 5
            9 -> return@network 7
            else -> return@network 8
          }
          // For example, type 0 with subtype 13 gives 5, subtype 2 gives 3, and subtype 20 gives 9
          // on SDK 29 or later but 0 below it; unlisted subtypes give 6.
          when (activeNetworkInfo.subtype) {
            1, 2 -> 3
            3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
            13 -> 5
            18 -> 2
            20 -> if (PlatformInfo.SDK_INT >= 29) 9 else 0
            else -> 6
          }
        }
        // On SDK 31 and later a result of 5 is not stored here: a callback is registered and then
        // unregistered, and only a RuntimeException from that path stores 5 directly.
        if (PlatformInfo.SDK_INT >= 31 && networkType == 5) {
          try {
            // A null service makes this cast throw NullPointerException, which the catch below
            // handles by storing 5.
            val telephonyManager = context.getSystemService("phone") as TelephonyManager
            val callback = NetworkTypeCallback(holder, 1)
            telephonyManager.registerTelephonyCallback(holder.executor as Executor, callback)
            telephonyManager.unregisterTelephonyCallback(callback)
          } catch (e: RuntimeException) {
            holder.updateNetworkType(5)
          }
        } else {
          holder.updateNetworkType(networkType)
        }
      }
      8 -> {
        val holder = target as DeeplinkManager
        val context = argument as Context
        // The static initialize runs before load, both with the same context.
        DeeplinkManager.initialize(context)
        holder.load(context)
      }
      9 -> (target as PurchaseObserver).extractPurchases(argument as TaggedHolder)
      10 -> (target as PurchaseCallbacks).notifyProductInfo(argument as ProductInfo)
      11 -> (target as PurchaseCallbacks).notifyPurchaseStatus(argument as PurchaseStatus)
      12 -> com.vungle.ads.internal.load.c_2.a(
        target as com.vungle.ads.internal.load.g_2,
        argument as com.vungle.ads.internal.model.b_2,
      )
      13 -> com.vungle.ads.internal.load.i_2.a(target as com.vungle.ads.internal.load.j_2, argument as Throwable)
      // The Result cast is unchecked, so a wrong type parameter is not caught here.
      14 -> (target as Callback<Any?>).result(argument as Result<Any?>)
      15 -> {
        val fragmentName = target as String
        val violation = argument as PolicyViolation
        // The violation is logged with the fragment name and then thrown, so run() always exits
        // with that exception for this kind.
        Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentName", violation)
        throw violation
      }
      16 -> {
        val holder = target as Runnable
        val params = argument as MediaPlayerHandle
        // The handle is released whether the runnable returns or throws, and any exception still
        // propagates.
        try {
          holder.run()
        } finally {
          params.release()
        }
      }
      17 -> {
        // The listener's error callback does nothing.
        val holder = target as ErrorReporter
        argument as RequestError
        holder as IdGenerator
      }
      18 -> {
        // The listener's success callback does nothing.
        val holder = target as ErrorReporter
        argument as Void?
        holder as IdGenerator
      }
      19 -> {
        val traceData = target as DramaDataController
        val instanceIds = argument as ArrayList<Any?>
        // A ProviderException is logged rather than thrown; other exceptions from the mapping or
        // refresh propagate.
        try {
          traceData.refreshDramaDataList(instanceIds.stream().map(ItemMapper(16)).collect(Collectors.toList()))
        } catch (e: ProviderException) {
          DramaDataController.logger.error(null, e)
        }
      }
      20 -> (target as CacheWriter).saveCache(argument as ArrayList<*>)
      21 -> {
        val holder = target as Requester
        val params = argument as CacheWriter
        try {
          val list = holder.request()
          // An empty result skips saveCache, so the cache keeps its old contents; a
          // ProviderException is logged through the DramaDataController logger.
          if (!list.isEmpty()) {
            params.saveCache(list)
          }
        } catch (e: ProviderException) {
          DramaDataController.logger.error(null, e)
        }
      }
      22 -> {
        val holder = target as DeferredProvider
        val params = argument as ComponentProvider
        // provide succeeds only while delegate is still the SENTINEL_PRESENT marker, so a second
        // call finds it replaced and throws.
        if (holder.delegate !== DeferredProvider.SENTINEL_PRESENT) {
          throw IllegalStateException("provide() can be called only once.")
        }
        // Listeners are detached and the delegate is set under one lock, and onProvided is called
        // after the lock is released; a null listeners field makes the !! throw after the delegate
        // is already set.
        val handler = synchronized(holder) {
          val current = holder.listeners
          holder.listeners = null
          holder.delegate = params
          current
        }
        handler!!.onProvided(params)
      }
      23 -> {
        val holder = target as ProvidedSet
        val params = argument as ComponentProvider
        synchronized(holder) {
          // While contributions is null the provider is queued in providers; once contributions
          // exists, the provider's get() result is added at once instead, both under the holder's
          // lock.
          if (holder.contributions == null) {
            holder.providers.add(params)
          } else {
            holder.contributions!!.add(params.get())
          }
        }
      }
      24 -> InMobiBanner.a(target as InMobiBanner, argument as () -> Unit)
      25 -> (target as PlayerControlsHelper).notifyStateChanged(argument as ControlsState)
      26 -> {
        val holder = target as PriorityTask
        val params = argument as Runnable
        // The priority and the optional StrictMode policy apply to the current thread and are not
        // restored after params.run() returns.
        android.os.Process.setThreadPriority(holder.priority)
        val threadPolicy = holder.threadPolicy
        if (threadPolicy != null) {
          StrictMode.setThreadPolicy(threadPolicy)
        }
        params.run()
      }
      27 -> {
        val holder = target as Callable<*>
        val future = (argument as Completer).future as TaskFuture<Any?>
        try {
          // The callable's result or any Exception completes the future; Errors and other
          // non-Exception throwables escape and leave the future unset.
          future.set(holder.call())
        } catch (e: Exception) {
          future.setException(e)
        }
      }
      28 -> {
        val controller = target as SessionController
        val onStopped = argument as Runnable?
        controller.inProgress.set(false)
        // inProgress is cleared before the optional callback runs, so the callback already sees
        // the controller as not in progress.
        if (onStopped != null) {
          onStopped.run()
        }
      }
      else -> (target as TaskDispatcher).dispatchWait(argument as TaskToken, Unit)
    }
  }
}
