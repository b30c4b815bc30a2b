/*
 * Configures Glide for the app. Every request defaults to ARGB_8888 decoding for both still images
 * and GIF frames. ThumbnailRequest models get a loader, made by DramaThumbnailLoaderFactory, that
 * yields an InputStream.
 */
package com.telrazo.business;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.Downsampler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

import java.io.InputStream;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.module.AppGlideModule;

import app.core7.DramaThumbnailLoaderFactory;

import drama.ThumbnailRequest;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.DecodeFormat;

import com.bumptech.glide.load.resource.gif.GifOptions;

public class DramaGlideModule extends AppGlideModule {
    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        BaseRequestOptions options = new RequestOptions();
        Option decodeFormatOption = Downsampler.DECODE_FORMAT;
        DecodeFormat format = DecodeFormat.PREFER_ARGB_8888;
        // The same DecodeFormat goes under both the Downsampler key and the GIF option key. set
        // returns the options object, which is cast back to RequestOptions for the builder.
        RequestOptions requestOptions = (RequestOptions) options.set(decodeFormatOption, format)
                .set(GifOptions.DECODE_FORMAT, format);
        builder.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        // append adds this loader after any already registered for ThumbnailRequest to
        // InputStream, so those earlier loaders are tried first.
        registry.append(ThumbnailRequest.class, InputStream.class, new DramaThumbnailLoaderFactory(0));
    }
}
