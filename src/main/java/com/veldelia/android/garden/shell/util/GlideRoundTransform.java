/*
 * Turns the dp arguments into px once in the constructor. transform then draws into a pooled
 * bitmap, and updateDiskCacheKey folds the same three values into Glide's cache key.
 */
package com.veldelia.android.garden.shell.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Crops the picture to the target size, rounds its corners by radius dp and draws a border of
 * borderColor, borderWidth dp wide.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private final float radius;
    private final int borderColor;
    private final float borderWidth;

    public GlideRoundTransform(Context context, int radius, String borderColor, int borderWidth) {
        this.radius = Util.dip2px(context, radius);
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so a bad
        // colour fails at construction.
        this.borderColor = Color.parseColor(borderColor);
        this.borderWidth = Util.dip2px(context, borderWidth);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the rounded rectangle below cover the whole output.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The rect matches the source size, so the shader maps source pixels one to one.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rect, radius, radius, paint);

        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(borderColor);
        border.setStrokeWidth(borderWidth);
        // A stroke is centred on its path, so insetting by half the width keeps all of it inside
        // the bitmap: a 4 px border insets 2 px on each side.
        rect.inset(borderWidth / 2, borderWidth / 2);
        canvas.drawRoundRect(rect, radius, radius, border);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // A different radius, colour or width gives a different key, so each variant is cached
        // apart.
        messageDigest.update((getClass().getName() + radius + borderColor + borderWidth).getBytes(CHARSET));
    }
}
