/*
 * Glide bitmap transformation that blurs by downsampling: each side is shrunk to an eighth and the
 * result is filtered back up to the requested size. It has no parameters, so all instances are
 * equal and share one cache key.
 */
package com.ac.englishtourdutraslator.customads;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Blurs an image by shrinking it to an eighth and scaling it back up with filtering. */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.ac.englishtourdutraslator.customads.BlurTransformation";
    private static final int SCALE = 8;

    public BlurTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Uses integer division, floored at 1 so a tiny image never gets a zero size. A 400x300
        // image becomes 50x37, and a 5x5 one becomes 1x1.
        Bitmap small = Bitmap.createScaledBitmap(toTransform,
                Math.max(1, toTransform.getWidth() / SCALE), Math.max(1, toTransform.getHeight() / SCALE), true);
        return Bitmap.createScaledBitmap(small, outWidth, outHeight, true);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Must change whenever transform's output changes, or Glide's disk cache keeps serving the
        // old bitmaps.
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
