/*
 * Supplies an AndroidOpenMeasurementRepository with the y_2 named "main_dispatcher" and the
 * OmidManager.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.repository.AndroidOpenMeasurementRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository

import dv.a_2

import ov.y_2

internal class OpenMeasurementRepositoryProvider(private val registry: ServicesRegistry) :
    a_2<OpenMeasurementRepository> {
    override fun invoke(): OpenMeasurementRepository {
        // This is the only provider in these files that asks for the "main_dispatcher" entry. The
        // others use "io_dispatcher" or "default_dispatcher" under the same y_2 type, so the name
        // string alone selects which one arrives.
        return AndroidOpenMeasurementRepository(
            registry.resolveService(ServiceKey("main_dispatcher", y_2::class)) as y_2,
            registry.resolveService(ServiceKey("", OmidManager::class)) as OmidManager,
        )
    }
}
