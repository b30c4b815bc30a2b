/*
 * A singleton provider with no dependencies that constructs a new OperativeEventRepository each
 * time invoke is called.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OperativeEventRepository

import dv.a_2

internal object OperativeEventRepositoryProvider : a_2<OperativeEventRepository> {
    override fun invoke(): OperativeEventRepository {
        return OperativeEventRepository()
    }
}
