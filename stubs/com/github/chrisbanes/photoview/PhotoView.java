/*
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which no reachable registry serves: a
 * plain ImageView that a layout can inflate, without the zoom gestures.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    /**
     * The library's PhotoView also has a Context-only constructor.
     */
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
