/*
 * Immutable value holder pairing an event URL and creative type with an opacity rate.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer

data class CreativeRenderingCheckParams(
    val eventUrl: String,
    val creativeType: String,
    val opacityRate: Float
)
