package app.core

import ads_mobile_sdk.mk0
import ads_mobile_sdk.sd3

import kotlin.coroutines.EmptyCoroutineContext

class ActivityLifecycleNotifier(viewScope: kotlinx.coroutines.CoroutineScope, adViewUIDs: Map<*, *>) : mk0(viewScope,
    adViewUIDs
), ActivityLifecycle {

    override fun onStop() {
        b.forEach { (uid, adComponent) ->
            val viewEvent = ads_mobile_sdk.s0_2(
                "onStop",
                uid as String?,
                adComponent,
                null
            )
            q30.l0_2.t(
                a,
                EmptyCoroutineContext,
                null,
                sd3(
                    viewEvent,
                    null
                ),
                2
            )
        }
    }

    override fun onStart() {
        b.forEach { (uid, adComponent) ->
            val viewEvent = ads_mobile_sdk.r0_2(
                "onStart",
                uid as String?,
                adComponent,
                null
            )
            q30.l0_2.t(
                a,
                EmptyCoroutineContext,
                null,
                sd3(
                    viewEvent,
                    null
                ),
                2
            )
        }
    }

    override fun onSave() {
        b.forEach { (uid, adComponent) ->
            val viewEvent = ads_mobile_sdk.t0_2(
                "onUserLeaveHint",
                uid as String?,
                adComponent,
                null
            )
            q30.l0_2.t(
                a,
                EmptyCoroutineContext,
                null,
                sd3(
                    viewEvent,
                    null
                ),
                2
            )
        }
    }

    override fun onRestart() {
        b.forEach { (uid, adComponent) ->
            val viewEvent = ads_mobile_sdk.p0_2(
                "onRestart",
                uid as String?,
                adComponent,
                null
            )
            q30.l0_2.t(
                a,
                EmptyCoroutineContext,
                null,
                sd3(
                    viewEvent,
                    null
                ),
                2
            )
        }
    }

    override fun onCreate() {
        b.forEach { (uid, adComponent) ->
            val viewEvent = ads_mobile_sdk.m0_2(
                "onCreate",
                uid as String?,
                adComponent,
                null
            )
            q30.l0_2.t(
                a,
                EmptyCoroutineContext,
                null,
                sd3(
                    viewEvent,
                    null
                ),
                2
            )
        }
    }

    override fun onDestroy() {
        b.forEach { (uid, adComponent) ->
            val viewEvent = ads_mobile_sdk.n0(
                "onDestroy",
                uid as String?,
                adComponent,
                null
            )
            q30.l0_2.t(
                a,
                EmptyCoroutineContext,
                null,
                sd3(
                    viewEvent,
                    null
                ),
                2
            )
        }
    }

    override fun onPause() {
        b.forEach { (uid, adComponent) ->
            val viewEvent = ads_mobile_sdk.o0_2(
                "onPause",
                uid as String?,
                adComponent,
                null
            )
            q30.l0_2.t(
                a,
                EmptyCoroutineContext,
                null,
                sd3(viewEvent, null),
                2
            )
        }
    }

    override fun onResume() {
        b.forEach { (uid, adComponent) ->
            val viewEvent = ads_mobile_sdk.q0_2(
                "onResume",
                uid as String?,
                adComponent,
                null
            )
            q30.l0_2.t(
                a,
                EmptyCoroutineContext,
                null,
                sd3(viewEvent, null),
                2
            )
        }
    }
}
