// Stand-in for AppLovin's banner view, which no registry here serves: loadAd() shows a plain
// placeholder with the word "Ad"; destroy() clears it.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class MaxAdView extends TextView
{
    public MaxAdView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void loadAd()
    {
        setText("Ad");
        setBackgroundColor(Color.LTGRAY);
    }

    public void destroy()
    {
        setText(null);
        setBackground(null);
    }
}
