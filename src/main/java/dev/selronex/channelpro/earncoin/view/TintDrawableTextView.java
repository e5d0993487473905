/*
 * A text view that tints every compound drawable with one color, read from the drawableTintColor
 * styled attribute, with black as the default. The constructor reads the color first. It then
 * sends the drawables the view already holds back through the overridden setter, so drawables
 * declared in layout XML get the tint too. Every later call to
 * setCompoundDrawablesWithIntrinsicBounds tints the four drawables it is given before handing them
 * on.
 */
package dev.selronex.channelpro.earncoin.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import dev.selronex.channelpro.R;

public class TintDrawableTextView extends AppCompatTextView {

    /**
     * Assigned once in the constructor, after the superclass constructor has returned; until then
     * any read of it yields 0.
     */
    public final int tintColor;

    public TintDrawableTextView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public TintDrawableTextView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        // defStyle is passed as the default style attribute with no default style resource; the
        // TypedArray must be recycled once the color is read.
        TypedArray ta = getContext().obtainStyledAttributes(attr, R.styleable.TintDrawableTextView, defStyle, 0);
        tintColor = ta.getColor(R.styleable.TintDrawableTextView_drawableTintColor, Color.BLACK);
        ta.recycle();
        // Any setter call made while the superclass constructor ran saw tintColor as 0, so the
        // current drawables are re-applied here with the real color; the array order is left, top,
        // right, bottom.
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    @Override
    public final void setCompoundDrawablesWithIntrinsicBounds(final Drawable drawableLeft,
                                                              final Drawable drawableTop,
                                                              final Drawable drawableRight,
                                                              final Drawable drawableBottom) {
        // Each null side is skipped, so a view with only a left icon tints just that one.
        final int tintColor = this.tintColor;
        if (drawableLeft != null) {
            drawableLeft.setTint(tintColor);
        }
        if (drawableTop != null) {
            drawableTop.setTint(tintColor);
        }
        if (drawableRight != null) {
            drawableRight.setTint(tintColor);
        }
        if (drawableBottom != null) {
            drawableBottom.setTint(tintColor);
        }
        // Tinting happens before the superclass stores the drawables, so they are never shown
        // untinted.
        super.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);
    }
}
