/*
 * Holds five untyped values that several unrelated callbacks read back by casting, so what each
 * field means depends on the entry point that runs. One role hands a job to an executor. Another
 * applies an SDK init response by configuring analytics, updating the stored BMIFV session budget
 * and persisting the privacy restriction mode. A third chains a remote-config fetch after
 * installation-ID and auth-token tasks. Others cache the consent status after a UMP update, or
 * collect Play Billing product details page by page and turn them into SkuDetailInfo entries. An
 * instance must be built with values matching the callback it will serve, or the casts throw
 * ClassCastException.
 */
package io.bidmachine

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData as g0_2
import app.tasks.BillingManager
import app.tasks.MultiTaskRunnable
import app.tasks.QueryTask
import billingperiod.BillingPeriodInfo
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.applovin.impl.b9_2
import com.google.android.gms.common.util.CollectionUtils
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentInformation
import config.ConfigReader2
import app.task3.ReleaseGuard
import consentstatus.ConsentStatusFormatter
import app.lifecycle.AppContext
import exceptions.FetchException
import exceptions.InstallationException
import fetch.FetchHandler
import fetch.ItemSelectCallback
import futures.RequestConfig
import futures.ResultListener
import installations.TokenHolder
import io.bidmachine.analytics.AnalyticsConfig
import io.bidmachine.analytics.BidMachineAnalytics
import io.bidmachine.protobuf.InitResponse
import mapping.AnalyticsMapper
import app.util.AdTaskHandler
import prefs.PrefsWriter
import app.privacy.signals.PrivacyRestrictionMode
import products.PriceInfo
import products.SkuDetailInfo
import app.billing.AppContextProvider
import ump.UmpManager
import androidx.work.Configuration as WorkConfiguration
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.concurrent.Executor

/**
 * Holder shared by several unrelated callbacks; the constructor used decides what
 * the five stored values mean.
 */
class g2_2 : Executable,
    Continuation<Any?, Any?>,
    ProductDetailsResponseListener,
    ResultListener,
    ConsentInformation.OnConsentInfoUpdateSuccessListener {

    /**
     * Each of these slots is cast to a different type by each callback, so a value set by one
     * constructor is only readable by the callback whose casts match it.
     */
    @JvmField
    val owner: Any?
    @JvmField
    val sessionId: Any?
    @JvmField
    val initResponseSessionId: Any?
    @JvmField
    val initResponse: Any?
    @JvmField
    val callback: Any?

    constructor(
        owner: i2_2,
        sessionId: String,
        initResponse: InitResponse,
        initResponseSessionId: String,
        callback: PrivacyRestrictionMode?
    ) {
        // Typed constructor for execute; the init response goes into initResponse and its session
        // id into initResponseSessionId, whatever their order in the parameter list.
        this.owner = owner
        this.sessionId = sessionId
        this.initResponse = initResponse
        this.initResponseSessionId = initResponseSessionId
        this.callback = callback
    }

    constructor(
        owner: Any?,
        sessionId: Any?,
        initResponseSessionId: Any?,
        initResponse: Any?,
        callback: Any?
    ) {
        // Stores the arguments in slot order owner, sessionId, initResponseSessionId,
        // initResponse, callback; for then, for example, the third argument must be the token Task
        // and the fourth the last fetch Date.
        this.owner = owner
        this.sessionId = sessionId
        this.initResponseSessionId = initResponseSessionId
        this.initResponse = initResponse
        this.callback = callback
    }

    constructor(
        owner: Executor,
        initResponseSessionId: WorkConfiguration,
        sessionId: String,
        initResponse: Function0<*>,
        callback: g0_2<*>
    ) {
        // Typed constructor for launch; the WorkConfiguration lands in initResponseSessionId and
        // the MutableLiveData in callback, which is where launch casts them from.
        this.owner = owner
        this.initResponseSessionId = initResponseSessionId
        this.sessionId = sessionId
        this.initResponse = initResponse
        this.callback = callback
    }

    /**
     * Wraps the stored configuration, name, function, live data and the given cfg into a b9_2 and
     * queues it on the stored Executor.
     */
    override fun launch(cfg: RequestConfig): Any {
        (owner as Executor).execute(
            b9_2(
                initResponseSessionId as WorkConfiguration?,
                sessionId as String?,
                initResponse as Function0<*>?,
                callback as g0_2<*>?,
                cfg, 14
            )
        )
        // Returns as soon as the job is queued, so the caller never sees the outcome of the queued
        // work.
        return Unit
    }

    /**
     * Applies an init response in a fixed order: analytics first, then the owner's q.configure,
     * then the BMIFV TTL budget, then the restriction mode in prefs.
     */
    override fun execute(context: Any?) {
        val self = owner as i2_2
        val sessionId = this.sessionId as String
        val initResponse = this.initResponse as InitResponse
        val initResponseSessionId = this.initResponseSessionId as String
        val restrictionMode = callback as PrivacyRestrictionMode?
        context as Context

        // Starts as the init response's session id and is swapped for the current sessionId only
        // when the two differ.
        var responseSessionId = initResponseSessionId

        try {
            // Analytics is configured only when the response carries a v2 analytic config;
            // otherwise the block is skipped entirely.
            if (initResponse.hasSdkAnalyticConfigV2()) {
                initResponse.sdkAnalyticConfigV2.run {
                    val monitors = monitorsList.map {
                        AnalyticsMapper.toMonitorConfig(it)
                    }
                    val readers = readersList.map {
                        AnalyticsMapper.toReaderConfig(it)
                    }

                    val extras = initResponse.extras.`private`
                    val bpkValue = bpk.value

                    // First configure call always uses the init response's session id, with the
                    // monitor and reader lists mapped once and reused.
                    BidMachineAnalytics.configure(
                        context,
                        AnalyticsConfig(
                            responseSessionId, monitors, readers, bpkValue, extras
                        )
                    )

                    // When the ids differ, for example "A" from the response and "B" current,
                    // configure runs a second time with "B" and the same monitors, readers, bpk
                    // and extras.
                    if (sessionId != initResponseSessionId) {
                        responseSessionId = sessionId

                        BidMachineAnalytics.configure(
                            context,
                            AnalyticsConfig(
                                responseSessionId, monitors, readers, bpkValue, extras
                            )
                        )
                    }
                }
            }
        } catch (t: Throwable) {
            // analytics setup failures are ignored
        }
        // Runs even when analytics setup threw, because the catch above swallows every Throwable.
        self.q.configure(context, initResponse)

        // Keep the stored BMIFV session budget in line with the TTL from the init response
        val bmifvState = self.o_2
        val previousTtl = bmifvState.ttlSessionCount
        // Negative TTLs from the response are clamped to 0, so -3 behaves like 0.
        val ttl = Math.max(initResponse.bmifvTtlSessions, 0)
        if (ttl != previousTtl) {
            bmifvState.ttlSessionCount = ttl
            if (ttl > 0) {
                // Moving from 0 to a positive TTL, say 4, resets the remaining count to 4 outright
                // instead of adjusting it.
                if (previousTtl == 0) {
                    BidMachineSharedPreferenceKt.setBMIFVTtlSessionCountRemaining(context, ttl)
                } else if (ttl < previousTtl) {
                    // Shrinking the TTL, say from 5 to 3, takes 2 off the remaining count; if that
                    // leaves it at or below zero, a new BMIFV is generated with the new TTL.
                    BidMachineSharedPreferenceKt.decreaseBMIFVTtlSessionCountRemaining(context, previousTtl - ttl)
                    if (ttl > 0 && BidMachineSharedPreferenceKt.getBMIFVTtlSessionCountRemaining(context) <= 0) {
                        bmifvState.bmifv = BidMachineSharedPreferenceKt.generateBMIFV(context, ttl)
                    }
                } else {
                    // Growing the TTL, say from 3 to 5, adds the difference of 2 to the remaining
                    // count.
                    BidMachineSharedPreferenceKt.increaseBMIFVTtlSessionCountRemaining(context, ttl - previousTtl)
                }
            } else {
                // A TTL of 0 zeroes the remaining count.
                BidMachineSharedPreferenceKt.setBMIFVTtlSessionCountRemaining(context, 0)
            }
            // The new TTL is stored as the last seen value only when it changed, which is what the
            // next comparison reads.
            BidMachineSharedPreferenceKt.setLastBMIFVTtlSessionCount(context, ttl)
        }

        // A null mode removes the key rather than writing a placeholder code.
        if (restrictionMode == null) {
            PrefsWriter.remove(
                AppContextProvider.get(context),
                "restriction_mode"
            )
        } else {
            PrefsWriter.putInt(
                AppContextProvider.get(context),
                "restriction_mode", restrictionMode.code
            )
        }

        // STRICT mode also writes a null "ua" string.
        if (restrictionMode == PrivacyRestrictionMode.STRICT) {
            PrefsWriter.putString(
                AppContextProvider.get(context),
                "ua", null as String?
            )
        }
    }

    /**
     * Continuation run after the installation-ID and auth-token tasks finish; both must be
     * complete, since their success flags and results are read directly.
     */
    override fun then(result: Task<Any?>): Any? {
        val fetcher = owner as FetchHandler
        val fid = sessionId as Task<*>
        val tokenTask = initResponseSessionId as Task<*>
        val lastFetchTime = initResponse as Date?
        val lastFetchETagsMap = callback as HashMap<String, String>?

        if (!fid.isSuccessful) {
            // A failed ID task short-circuits to a failed Task wrapping its exception, so the
            // token task is not even inspected.
            return Tasks.forException<Any?>(
                InstallationException(
                    "Firebase Installations failed to get installation ID for fetch.",
                    fid.exception
                )
            )
        }
        if (!tokenTask.isSuccessful) {
            return Tasks.forException<Any?>(
                InstallationException(
                    "Firebase Installations failed to get installation auth token for fetch.",
                    tokenTask.exception
                )
            )
        }

        // Fetch runs synchronously with the ID, the token string, the last fetch time and the ETag
        // map; both of the last two may be null.
        try {
            val fetched = fetcher.fetch(
                fid.result as String?,
                (tokenTask.result as TokenHolder).token,
                lastFetchTime,
                lastFetchETagsMap
            )
            // A nonzero status is returned as a finished Task as is; status 0 triggers fetchTask
            // on the fetched data, continued on the fetcher's executor with an ItemSelectCallback.
            return if (fetched.status != 0) Tasks.forResult(fetched) else {
                val result = fetcher.client.fetchTask(fetched.data)
                result.onSuccessTask(
                    fetcher.executor,
                    ItemSelectCallback(fetched, 0)
                )
            }
        } catch (e: FetchException) {
            // A FetchException from fetch becomes a failed Task instead of propagating out of the
            // continuation.
            return Tasks.forException<Any?>(e)!!
        }
    }

    override fun onConsentInfoUpdateSuccess() {
        // The handler is cleared with removeCallbacksAndMessages(null), which drops every queued
        // callback and message on it before anything else runs.
        val handler = owner as Handler
        val consentInformation = sessionId as ConsentInformation?
        val context = initResponseSessionId as Activity
        val callbackWrapper = initResponse as ReleaseGuard
        val requestCallback = callback as Runnable?

        handler.removeCallbacksAndMessages(null)
        val logger = UmpManager.logger
            logger.debug(
                "RequestConsentInfoUpdate successfully, ${
                UmpManager.describe(
                    consentInformation
                )
                }"
            )
            val status = UmpManager.getConsentStatus(context)
            logger.debug("Cache last consent status in requestUmp: ${ConsentStatusFormatter.statusName(status)}")
            // The status name, not its numeric value, is what gets stored under
            // "last_consent_status".
            val last_consent_status = ConsentStatusFormatter.statusName(status)
            context.getSharedPreferences("th_ump_config", Context.MODE_PRIVATE)?.edit()?.run {
                putString("last_consent_status", last_consent_status)
                apply()
            }
            // The log text treats a released guard as a timeout, so the callback only runs while
            // the guard is still held; a null callback is skipped.
            if (!callbackWrapper.released) {
                requestCallback?.run()
            } else {
                logger.debug(
                    "Already timeout, don't call onSuccess callback"
                )
            }
    }

    /**
     * Receives one page of product details; results and remainingParams carry state across pages,
     * and SkuDetailInfo entries are built only after the last page.
     */
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsQueryResult: QueryProductDetailsResult
    ) {
        val billingManager = owner as BillingManager
        val config = sessionId as ConfigReader2?
        val results = initResponseSessionId as ArrayList<ProductDetails>
        val remainingParams = initResponse as ArrayList<QueryProductDetailsParams>
        val preferredOfferIds = callback as HashMap<String, String>

        val logger = BillingManager.logger
        val responseCode = billingResult.responseCode
        // Any non-OK response abandons the whole query, including pages already collected, and
        // posts a QueryTask with the config.
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            val errorMsg =
                "responseCode is not OK, is $responseCode, message:${(billingResult as? BillingResult)?.debugMessage}"
            logger.error(errorMsg, null as Exception?)
            AppContext.post(QueryTask(config, 1))
            return
        }

        val queriedResults = productDetailsQueryResult.productDetailsList
        // Unfetched products are only logged; they simply produce no entry.
        if (!productDetailsQueryResult.unfetchedProductList.isEmpty()) {
            logger.error(
                "queryProductDetailsAsyncInternal unfetchedProductList: "
                        + productDetailsQueryResult.unfetchedProductList,
                null as Exception?
            )
        }
        logger.debug("==> call queryProductDetailsAsyncInternal method, productDetailsList :$queriedResults")
        // This page's details are appended before deciding whether more pages remain.
        results.addAll(queriedResults)
        // Pops the first pending params and hands them, with the shrunk list and the accumulated
        // results, back to queryProductDetailsInternal; this call then returns without building
        // anything.
        if (remainingParams.isNotEmpty()) {
            val nextParams = remainingParams[0] as? QueryProductDetailsParams
            remainingParams.removeAt(0)
            billingManager.queryProductDetailsInternal(
                nextParams,
                remainingParams,
                results,
                preferredOfferIds,
                config
            )
            return
        }

        // Each product maps to at most one SkuDetailInfo, or to null when no usable price is
        // found.
        for (productDetails in results) {
            val productId = productDetails.productId
            val preferredOfferId = preferredOfferIds.get(productId)

            val skuDetailInfo = when {
                !productDetails.productType.equals(
                    BillingClient.ProductType.SUBS, ignoreCase = true
                ) -> {
                    // Any product type other than subscriptions, compared case-insensitively, uses
                    // the one-time offer; if that offer is absent the result is null.
                    productDetails.oneTimePurchaseOfferDetails?.let {
                        val priceAmountMicros = it.priceAmountMicros
                        // Micros are divided by one million in Float, so 4_990_000 becomes 4.99
                        // and then widens to Double.
                        val price = priceAmountMicros * 1.0f / 1_000_000;
                        val priceInfo = PriceInfo(it.priceCurrencyCode, price.toDouble())
                        val billingPeriodInfo = BillingPeriodInfo(5, 0)
                        SkuDetailInfo(priceInfo, billingPeriodInfo, productDetails, null)
                    }
                }

                else -> {
                    // A null offer list is treated as empty, and an empty list yields null.
                    val offerDetailsList = productDetails.subscriptionOfferDetails.orEmpty()
                    if (CollectionUtils.isEmpty(offerDetailsList)) {
                        null
                    } else if (offerDetailsList.size == 1) {
                        val offerDetails = offerDetailsList[0]
                        val offerToken = offerDetails.offerToken
                        val offerId = offerDetails.offerId
                        val pricingPhases = offerDetails.pricingPhases
                        val pricingPhaseList = pricingPhases.pricingPhaseList
                        var regularPhase: ProductDetails.PricingPhase? = null
                        val iterator = pricingPhaseList.iterator()
                        // With one offer, the first phase with a positive price wins whatever its
                        // recurrence; phases [free trial, 0.99, 4.99] pick 0.99.
                        while (iterator.hasNext()) {
                            val pricingPhase = iterator.next()
                            val priceAmountMicros = pricingPhase.priceAmountMicros
                            if (priceAmountMicros <= 0) {
                                continue
                            }
                            regularPhase = pricingPhase
                            break
                        }

                        // If every phase is free, regularPhase stays null and so does the result.
                        regularPhase?.let {
                            val price = it.priceAmountMicros * 1.0f / 1_000_000
                            val priceInfo = PriceInfo(it.priceCurrencyCode, price.toDouble())
                            val billingPeriodInfo = BillingPeriodInfo.parse(it.billingPeriod)
                            val adTaskHandler = AdTaskHandler(offerToken, offerId, false, 22)
                            SkuDetailInfo(priceInfo, billingPeriodInfo, productDetails, adTaskHandler)
                        }
                    } else {
                        var skuDetailInfo: SkuDetailInfo? = null
                        // With several offers, a non-empty preferred id restricts the search to
                        // that offer, and offers with an empty id are skipped too.
                        for (offerDetails in offerDetailsList) {
                            val offerToken = offerDetails.offerToken
                            val offerId = offerDetails.offerId

                            /* IF preferredOfferId exists AND != offerId → skip */
                            if (!TextUtils.isEmpty(preferredOfferId) &&
                                preferredOfferId != offerId
                            ) {
                                logger.debug(
                                    "Not prefer id offer id:$preferredOfferId, check next."
                                )
                                continue
                            }

                            // Allow only offers with a defined id
                            if (TextUtils.isEmpty(offerId)) {
                                logger.debug("OfferId is null, default offer, find next offer")
                                continue
                            }

                            val offerHandler = AdTaskHandler(offerToken, offerId, false, 22)
                            logger.debug(
                                "==> SubscriptionOfferDetails, " +
                                        "BasePlanId:${offerDetails.basePlanId}  " +
                                        "offerId:$offerId offerToken:$offerToken"
                            )

                            // Per-offer accumulators; later phases of the same kind overwrite
                            // earlier ones.
                            var introPhase = false
                            var hasFinite = false
                            var introPeriod: BillingPeriodInfo? = null
                            var finitePeriod: BillingPeriodInfo? = null
                            var finitePriceInfo: PriceInfo? = null
                            var finiteCycleCount = 0
                            var basicPriceInfo: PriceInfo? = null
                            var basicPeriod: BillingPeriodInfo? = null

                            // Walk through all pricing phases
                            for (pricingPhase in offerDetails.pricingPhases.pricingPhaseList) {
                                // Free phases are never priced; only a free phase with exactly one
                                // billing cycle marks an intro period.
                                if (pricingPhase.priceAmountMicros <= 0) {
                                    if (pricingPhase.billingCycleCount == 1) {
                                        introPhase = true
                                        introPeriod =
                                            BillingPeriodInfo.parse(pricingPhase.billingPeriod)
                                    }
                                    continue
                                }

                                val price =
                                    pricingPhase.priceAmountMicros * 1.0f / 1_000_000

                                // Phases with any other recurrence mode are priced but then
                                // ignored.
                                when (pricingPhase.recurrenceMode) {
                                    /** BASIC plan */
                                    ProductDetails.RecurrenceMode.INFINITE_RECURRING -> {
                                        basicPriceInfo = PriceInfo(
                                            pricingPhase.priceCurrencyCode,
                                            price.toDouble()
                                        )
                                        basicPeriod =
                                            BillingPeriodInfo.parse(pricingPhase.billingPeriod)
                                    }

                                    /** FINITE plan */
                                    ProductDetails.RecurrenceMode.FINITE_RECURRING -> {
                                        finitePriceInfo = PriceInfo(
                                            pricingPhase.priceCurrencyCode,
                                            price.toDouble()
                                        )
                                        logger.debug(
                                            "skuId: ${productDetails.productId}, " +
                                                    "pricingPhase cycle count: ${pricingPhase.billingCycleCount}, " +
                                                    "FormattedPrice: ${pricingPhase.formattedPrice}, " +
                                                    "BillingPeriod: ${pricingPhase.billingPeriod}, " +
                                                    "price: ${price.toDouble()}, " +
                                                    "currency: ${pricingPhase.priceCurrencyCode}"
                                        )
                                        finitePeriod =
                                            BillingPeriodInfo.parse(pricingPhase.billingPeriod)
                                        finiteCycleCount = pricingPhase.billingCycleCount
                                        hasFinite = true
                                    }
                                }
                            }

                            // Without an infinite-recurring phase no entry is built for this
                            // offer.
                            if (basicPriceInfo == null) {
                                logger.error("No basic price info", null as Exception?)
                            } else {
                                skuDetailInfo = SkuDetailInfo(
                                    basicPriceInfo,
                                    basicPeriod,
                                    productDetails,
                                    offerHandler,
                                    introPhase,
                                    introPeriod,
                                    hasFinite,
                                    finitePeriod,
                                    finitePriceInfo,
                                    finiteCycleCount
                                )
                            }
                            // Only the first offer that passes both filters is examined; if it
                            // lacked a basic price, later offers are not tried and the result
                            // stays null.
                            break
                        }
                        skuDetailInfo
                    }
                }
            }

            logger.debug("productId: $productId, skuDetailInfo: ${skuDetailInfo}")
            // Entries with an empty product id or no price info are left out of pendingQueries; a
            // repeated id overwrites the earlier entry.
            if (!TextUtils.isEmpty(productId) && skuDetailInfo != null) {
                billingManager.pendingQueries[productId] = skuDetailInfo
            }
        }
        // Posted once after all products are mapped, carrying the billing manager and config.
        AppContext.post(MultiTaskRunnable(2, billingManager, config))
    }
}
