package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.scar.CommonScarEventReceiver
import com.unity3d.services.ads.gmascar.GMA
import com.unity3d.services.ads.gmascar.GMAScarAdapterBridge
import com.unity3d.services.ads.gmascar.utils.GMAEventSender
import com.unity3d.services.core.webview.bridge.IEventSender

import dv.a_2

/**
 * The resolved CommonScarEventReceiver is cast to IEventSender, so it must implement that
 * interface or this throws ClassCastException.
 */
internal class GMAScarAdapterBridgeFactory(private val registry: ServicesRegistry) : a_2<GMAScarAdapterBridge> {
    // The registered scar event receiver serves as the event sender for GMA.
    override fun invoke(): GMAScarAdapterBridge =
        GMA.getInstance(GMAEventSender(registry.resolveService(ServiceKey("",
            CommonScarEventReceiver::class)) as IEventSender)).bridge
}
