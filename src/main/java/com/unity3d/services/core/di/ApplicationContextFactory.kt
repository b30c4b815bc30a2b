package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.services.core.properties.ClientProperties

import dv.a_2

internal object ApplicationContextFactory : a_2<Context?> {
    /**
     * Passes through the value from ClientProperties, so a null context reaches callers unchanged.
     */
    override fun invoke(): Context? {
        return ClientProperties.getApplicationContext()
    }
}
