package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonSetInitializationState
import com.unity3d.ads.core.domain.SetInitializationState

import dv.a_2

internal class SetInitializationStateFactory (private val registry: ServicesRegistry) : a_2<SetInitializationState> {
    /**
     * Each call constructs a new CommonSetInitializationState. A resolved service of the wrong
     * type throws ClassCastException at the cast.
     */
    override fun invoke(): SetInitializationState =
        CommonSetInitializationState(registry.resolveService(ServiceKey("",
            SessionRepository::class)) as SessionRepository, registry.resolveService(ServiceKey("",
            SDKPropertiesManager::class)) as SDKPropertiesManager)
}
