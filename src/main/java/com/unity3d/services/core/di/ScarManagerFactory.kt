package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.AndroidScarManager
import com.unity3d.ads.core.data.manager.ScarManager
import com.unity3d.ads.core.domain.scar.CommonScarEventReceiver
import com.unity3d.ads.core.domain.scar.ScarTimeHackFixer
import com.unity3d.services.ads.gmascar.GMAScarAdapterBridge

import dv.a_2

internal class ScarManagerFactory(private val registry: ServicesRegistry) : a_2<ScarManager> {

    /**
     * GMAScarAdapterBridgeFactory also resolves CommonScarEventReceiver, so both receive whatever
     * instance the registry hands out for that key.
     */
    override fun invoke(): ScarManager = AndroidScarManager(
        registry.resolveService(ServiceKey("", CommonScarEventReceiver::class)) as CommonScarEventReceiver,
        registry.resolveService(ServiceKey("", GMAScarAdapterBridge::class)) as GMAScarAdapterBridge,
        registry.resolveService(ServiceKey("", ScarTimeHackFixer::class)) as ScarTimeHackFixer)
}
