// Stand-in for Google Mobile Ads' banner AdView: a plain grey box with the word "Ad". No ads are loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
    }

    /** The stand-in loads nothing; the grey box stays. */
    public void loadAd(AdRequest request) {
    }
}
