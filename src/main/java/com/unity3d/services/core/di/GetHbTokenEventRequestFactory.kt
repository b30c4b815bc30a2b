package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.scar.GetAndroidTokenEventRequest
import com.unity3d.ads.core.domain.scar.GetHbTokenEventRequest

import dv.a_2

/**
 * Needs no registry. Each call constructs a new GetAndroidTokenEventRequest.
 */
internal object GetHbTokenEventRequestFactory : a_2<GetHbTokenEventRequest> {
    override fun invoke(): GetHbTokenEventRequest {
        return GetAndroidTokenEventRequest()
    }
}
