// Stand-in for the ParallaxImageView library, which is not served: a plain image view that shows
// the bitmap set on it, without the parallax shift.
package com.renrenex.parallaximageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ParallaxImageView extends AppCompatImageView {
    public ParallaxImageView(Context context) {
        super(context);
    }

    public ParallaxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
