/*
 * Assembles a CommonGetHeaderBiddingToken from the BuildHeaderBiddingToken,
 * FetchSignalsAndSendUseCase and SessionRepository entries resolved from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.BuildHeaderBiddingToken
import com.unity3d.ads.core.domain.CommonGetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetHeaderBiddingToken
import com.unity3d.ads.core.domain.scar.FetchSignalsAndSendUseCase

import dv.a_2

internal class GetHeaderBiddingTokenProvider(private val registry: ServicesRegistry) : a_2<GetHeaderBiddingToken> {
    override fun invoke(): GetHeaderBiddingToken {
        // SessionRepository is the type that SessionRepositoryProvider builds, and that provider's
        // inputs include four ByteStringDataSource entries, a NativeConfiguration and the
        // "io_dispatcher" y_2. The token use case therefore sits on the widest dependency set in
        // these files.
        return CommonGetHeaderBiddingToken(
            registry.resolveService(ServiceKey("", BuildHeaderBiddingToken::class)) as BuildHeaderBiddingToken,
            registry.resolveService(ServiceKey("", FetchSignalsAndSendUseCase::class)) as FetchSignalsAndSendUseCase,
            registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
        )
    }
}
