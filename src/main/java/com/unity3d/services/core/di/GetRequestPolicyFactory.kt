package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetAdRequestPolicy
import com.unity3d.ads.core.domain.GetRequestPolicy

import dv.a_2

internal class GetRequestPolicyFactory(private val registry: ServicesRegistry) : a_2<GetRequestPolicy> {
    /**
     * Each call wraps the resolved SessionRepository in a new AndroidGetAdRequestPolicy.
     */
    override fun invoke(): GetRequestPolicy = AndroidGetAdRequestPolicy(registry.resolveService(ServiceKey(
        "",
        SessionRepository::class)) as SessionRepository)
}
