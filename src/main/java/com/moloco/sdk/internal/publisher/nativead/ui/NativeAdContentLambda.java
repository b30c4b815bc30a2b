/*
 * Runs a stored content function inside a composition in one of two modes picked by index. Mode 0
 * calls the content directly with a FillElement; any other mode calls m2_2.a and passes it a
 * nested mode-0 instance of this class over the same content, so both modes share one content
 * function.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.foundation.layout.FillElement;

import io.bidmachine.m2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import p0.q_2;

import x0.o;
import x0.p_2;

public final class NativeAdContentLambda implements Function2 {
    public final int index;
    public final o content;

    public NativeAdContentLambda(o content, int i) {
        this.index = i;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        switch (this.index) {
            // Mode 0 passes the FillElement as the content's first argument, along with the
            // composer and the fixed value 6.
            case 0:
                q_2 composer = (q_2) composerObject;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) changed).intValue() & 3) != 2 || !composer.A()) {
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.b;
                    this.content.invoke(fillElement, composer, 6);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            default:
                q_2 composer2 = (q_2) composerObject;
                // Same gate as mode 0: with changed = 6, 6 & 3 = 2, so the body is skipped only
                // when composer.A() is also true; changed = 1 gives 1, and the body always runs.
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.A()) {
                    // A new mode-0 instance is built on each run of this branch and handed to
                    // m2_2.a through p_2.b.
                    m2_2.a(null, null, null, p_2.b(composer2, -964093233, new NativeAdContentLambda(this.content, 0)), composer2, 3072, 7);
                } else {
                    composer2.R();
                }
                return Unit.INSTANCE;
        }
    }
}
