package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.ScarManager
import com.unity3d.ads.core.domain.scar.LoadScarAd

import dv.a_2

internal class LoadScarAdFactory(private val registry: ServicesRegistry) : a_2<LoadScarAd> {
    /**
     * Each call wraps the registry's ScarManager in a new LoadScarAd.
     */
    override fun invoke(): LoadScarAd =
        LoadScarAd(registry.resolveService(ServiceKey("",
           ScarManager::class)) as ScarManager)
}
