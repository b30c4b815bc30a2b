package com.telrazo.business;

import app.render.NodeHolder;

import android.content.Context;

import image.ImageDecoder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

import java.io.InputStream;

import options.TransformationOptions;
import options.RequestOptions;

import app.adsdk.AdSdkUtils;

import app.core7.DramaThumbnailLoaderFactory;

import drama.ThumbnailRequest;

import decode.DecodeOption;
import decode.DecodeFormat;

import animation.FrameAnimationDecoder;

/**
 * Still images and animated frames are both decoded with PREFER_ARGB_8888, so they render with the
 * same colour depth.
 */
public class DramaGlideModule extends AdSdkUtils {
    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        TransformationOptions options = new RequestOptions();
        DecodeOption decodeFormatOption = ImageDecoder.DECODE_FORMAT;
        DecodeFormat format = DecodeFormat.PREFER_ARGB_8888;
        RequestOptions requestOptions = (RequestOptions) options.set(decodeFormatOption, format)
                .set(FrameAnimationDecoder.DECODE_FORMAT, format);
        builder.m = new NodeHolder(requestOptions, 4);
    }

    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        // ThumbnailRequest models are tied to DramaThumbnailLoaderFactory, which produces
        // InputStream data for them.
        registry.a(ThumbnailRequest.class, InputStream.class, new DramaThumbnailLoaderFactory(0));
    }
}
