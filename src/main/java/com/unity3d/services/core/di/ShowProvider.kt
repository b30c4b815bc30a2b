/*
 * Creates an AndroidShow from the AdRepository, GameServerIdReader and SendDiagnosticEvent
 * resolved from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.AndroidShow
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.Show

import dv.a_2

internal class ShowProvider(private val registry: ServicesRegistry) : a_2<Show> {
    override fun invoke(): Show {
        // The registry is consulted inside invoke, not when the provider is constructed. Each
        // AndroidShow is therefore built from whatever those three keys yield at the moment it is
        // requested.
        return AndroidShow(
            registry.resolveService(ServiceKey("", AdRepository::class)) as AdRepository,
            registry.resolveService(ServiceKey("", GameServerIdReader::class)) as GameServerIdReader,
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent,
        )
    }
}
