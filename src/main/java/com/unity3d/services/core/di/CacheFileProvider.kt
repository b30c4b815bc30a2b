/*
 * Builds a CommonCacheFile from the CacheRepository and SendDiagnosticEvent that the
 * ServicesRegistry resolves. Each invoke call constructs a new instance, and either cast throws
 * ClassCastException if the registry returns another type.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CacheFile
import com.unity3d.ads.core.domain.CommonCacheFile
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import dv.a_2

internal class CacheFileProvider(private val registry: ServicesRegistry) : a_2<CacheFile> {
    override fun invoke(): CacheFile {
        return CommonCacheFile(
            registry.resolveService(ServiceKey("", CacheRepository::class)) as CacheRepository,
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent,
        )
    }
}
