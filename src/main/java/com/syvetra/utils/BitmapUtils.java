package com.syvetra.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Bitmaps for markers and icons: drawables drawn at a size, with text or a badge on them. */
public class BitmapUtils {

    /** @return the drawable at its own size */
    public static Bitmap loadBitmap(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // A drawable with no intrinsic size reports -1 here; draw turns that into a 1 x 1 bitmap.
        return draw(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), 255);
    }

    /** @return the drawable at width x height dp, with the given alpha (0 to 255) */
    public static Bitmap loadScaledBitmap(Context context, int resId, int width, int height, int alpha) {
        float density = context.getResources().getDisplayMetrics().density;
        // dp to px, rounded: 24 dp at density 2.75 gives 66 px.
        return draw(ContextCompat.getDrawable(context, resId),
                Math.round(width * density), Math.round(height * density), alpha);
    }

    private static Bitmap draw(Drawable drawable, int width, int height, int alpha) {
        // createBitmap rejects a zero or negative side, so each side is at least 1 px.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        // A drawable paints only inside its bounds; without them nothing reaches the bitmap.
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.setAlpha(alpha);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Draws the text centred on the bitmap, at textSize px or smaller so that it fits. */
    public static Bitmap drawText(Context context, Bitmap bitmap, String text, int textSize, int color) {
        // Canvas needs a mutable bitmap. A mutable input is drawn on in place and returned; an
        // immutable one is copied first.
        Bitmap result = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Text is at most 60% of the bitmap height: a 40 px tall bitmap caps it at 24 px.
        Paint paint = textPaint(Math.min(textSize, result.getHeight() * 0.6f), color);
        new Canvas(result).drawText(text, result.getWidth() / 2f, baseline(result.getHeight() / 2f, paint), paint);
        return result;
    }

    /**
     * Draws a round badge in the top right corner with the text, or with capText when the text is
     * a number above it.
     */
    public static Bitmap addBadge(Context context, Bitmap bitmap, String text, String capText,
                                  int textSize, int textColor, int badgeColor) {
        // Always copies, so the caller's bitmap is never changed.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // A 90 px wide bitmap gives radius 30 and centre (60, 30), so the circle touches the top
        // and right edges.
        float radius = result.getWidth() / 3f;
        float cx = result.getWidth() - radius;
        Paint badge = new Paint(Paint.ANTI_ALIAS_FLAG);
        badge.setColor(badgeColor);
        canvas.drawCircle(cx, radius, radius, badge);
        // Both texts must be decimal integers or parseInt throws NumberFormatException. With text
        // "12" and capText "9", "9" is shown.
        String shown = (Integer.parseInt(text) > Integer.parseInt(capText)) ? capText : text;
        Paint paint = textPaint(Math.min(textSize, radius * 1.2f), textColor);
        canvas.drawText(shown, cx, baseline(radius, paint), paint);
        return result;
    }

    private static Paint textPaint(float size, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(size);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setFakeBoldText(true);
        return paint;
    }

    private static float baseline(float centreY, Paint paint) {
        // Ascent is negative and descent positive: with -28 and 7 the baseline is 10.5 px below
        // centreY, which centres the glyphs vertically.
        return centreY - (paint.descent() + paint.ascent()) / 2;
    }
}
