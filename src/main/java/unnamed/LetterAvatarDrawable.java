/*
 * Drawable that paints a circle filling the shorter side of its bounds, centred in them, and draws
 * the first character of a text over it, centred. Alpha and colour filters go to both paints.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.Locale;

/**
 * A filled circle in the given colour with the text's first letter, upper-cased, in white.
 */
public final class LetterAvatarDrawable extends Drawable {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String letter;

    /**
     * context is not used.
     */
    public LetterAvatarDrawable(int color, Context context, String text) {
        circlePaint.setColor(color);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // A null or empty text leaves the letter empty, so only the circle is drawn. Upper-casing
        // uses the device locale.
        letter = text == null || text.isEmpty() ? "" : text.substring(0, 1).toUpperCase(Locale.getDefault());
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Example: bounds 100x60 give radius 30, centred, so the circle touches the top and
        // bottom.
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, circlePaint);
        // The text size equals the radius, so the letter scales with the bounds.
        textPaint.setTextSize(radius);
        // Centres the glyph vertically: the baseline sits half the ascent+descent below the centre.
        float baseline = bounds.exactCenterY() - (textPaint.ascent() + textPaint.descent()) / 2f;
        canvas.drawText(letter, bounds.exactCenterX(), baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Applied to both paints so the letter fades with the circle.
        circlePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        circlePaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported translucent because the corners outside the circle stay transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
