/*
 * A subclass that adds nothing to its library parent. It only repeats the three constructors so
 * that layouts can inflate it under this package's name.
 */
package com.melratix.sanfmcg.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round profile picture of the map marker (layout view_custom_marker); the same view as the
 * circleimageview library's, which the other screens use directly.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    /**
     * LayoutInflater calls this constructor, the one with attributes, for an XML tag.
     */
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
