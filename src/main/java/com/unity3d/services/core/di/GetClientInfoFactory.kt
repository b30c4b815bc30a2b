package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.FIdExistenceDataSource
import com.unity3d.ads.core.data.manager.OfferwallManager
import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.manager.ScarManager
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetClientInfo
import com.unity3d.ads.core.domain.GetClientInfo

import dv.a_2

internal class GetClientInfoFactory(private val registry: ServicesRegistry) : a_2<GetClientInfo> {
    override fun invoke(): GetClientInfo {
        // Gathers six services: the session and mediation repositories, the OMID, SCAR and
        // offerwall managers, and FIdExistenceDataSource. The order is positional and must track
        // the AndroidGetClientInfo constructor. A mistyped registration surfaces only as
        // ClassCastException when invoke runs, not at compile time.
        return AndroidGetClientInfo(registry.resolveService(ServiceKey("",
            SessionRepository::class)) as SessionRepository,
            registry.resolveService(ServiceKey("",
                MediationRepository::class)) as MediationRepository,
            registry.resolveService(ServiceKey("",
                OmidManager::class)) as OmidManager,
            registry.resolveService(ServiceKey("",
               ScarManager::class)) as ScarManager,
            registry.resolveService(ServiceKey("",
                OfferwallManager::class)) as OfferwallManager,
            registry.resolveService(ServiceKey("",
                FIdExistenceDataSource::class)) as FIdExistenceDataSource)
    }
}
