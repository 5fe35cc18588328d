// Stand-in for GestureImageView (com.cuneytayyildiz.gestureimageview), written from the app's callers.
package com.cuneytayyildiz.gestureimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The product image on the product image screen. The app calls nothing on it beyond what an
 * ImageView has, so it shows its image as an ImageView does.
 */
public class GestureImageView extends ImageView {

    /**
     * Pinch zoom and panning are not handled, unlike the library's view.
     */
    public GestureImageView(Context context) {
        super(context);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
