/*
 * A singleton provider that needs no registry and returns a fresh AndroidGenerateByteStringId on
 * every invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidGenerateByteStringId
import com.unity3d.ads.core.domain.GetByteStringId

import dv.a_2

internal object GetByteStringIdProvider : a_2<GetByteStringId> {
    override fun invoke(): GetByteStringId {
        return AndroidGenerateByteStringId()
    }
}
