/*
 * Zero-argument supplier with three behaviours chosen by variant. Variant 0 reads the painter's x
 * state as a PainterRequest. Variant 1 returns the Context's cache directory and creates it if
 * needed. Any other variant runs a wrapped Function0 and returns Unit.
 */
package app.ui.screen;

import core.Unit;

import functions.Function0;

import bitmaps.BitmapDefaults;

import imagerequest.PainterRequest;

import android.content.Context;
import android.graphics.Bitmap;

import coil.compose.AsyncImagePainter;

import java.io.File;

public final class CacheDirSupplier implements Function0 {
    public final int variant;
    public final Object target;

    public CacheDirSupplier(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (this.variant) {
            case 0:
                return (PainterRequest) ((AsyncImagePainter) target).x.getValue();
            case 1: {
                Bitmap.Config defaultConfig = BitmapDefaults.DEFAULT_CONFIG;
                File cacheDir = ((Context) target).getCacheDir();
                // A Context without a cache directory fails here with IllegalStateException
                // instead of returning null.
                if (cacheDir == null) {
                    throw new IllegalStateException("cacheDir == null");
                }
                // Creates the directory and any missing parents; a directory that already exists
                // is returned unchanged.
                cacheDir.mkdirs();
                return cacheDir;
            }
            default:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
        }
    }
}
