/*
 * Builds an AndroidSessionRepository from seven registry entries. They are four
 * ByteStringDataSource instances told apart only by their names, a NativeConfiguration, the
 * "io_dispatcher" y_2 and SendDiagnosticEvent.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.AndroidSessionRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import dv.a_2

import gatewayprotocol.v1.NativeConfigurationOuterClass

import ov.y_2

internal class SessionRepositoryProvider(private val registry: ServicesRegistry) : a_2<SessionRepository> {
    override fun invoke(): SessionRepository {
        // The four ByteStringDataSource arguments share one type, so only their position tells the
        // constructor which is which. The order is gateway_cache.pb, privacy.pb, privacy_fsm.pb,
        // then native_configuration.pb. Reordering these lines would still compile but would hand
        // each store to the wrong parameter.
        return AndroidSessionRepository(
            registry.resolveService(ServiceKey("gateway_cache.pb", ByteStringDataSource::class)) as ByteStringDataSource,
            registry.resolveService(ServiceKey("privacy.pb", ByteStringDataSource::class)) as ByteStringDataSource,
            registry.resolveService(ServiceKey("privacy_fsm.pb", ByteStringDataSource::class)) as ByteStringDataSource,
            registry.resolveService(ServiceKey("native_configuration.pb", ByteStringDataSource::class)) as ByteStringDataSource,
            registry.resolveService(ServiceKey("", NativeConfigurationOuterClass.NativeConfiguration::class)) as NativeConfigurationOuterClass.NativeConfiguration,
            registry.resolveService(ServiceKey("io_dispatcher", y_2::class)) as y_2,
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent,
        )
    }
}
