/*
 * Sends every touch on a view through a GestureDetector whose listener maps fling, single tap and
 * double tap to empty hook methods that subclasses override. onTouch first hands the raw event to
 * onTouchListener and then lets the detector decide the gesture. The detector's answer becomes the
 * return value, which tells the view whether the event was consumed.
 */
package com.melratix.sanfmcg.detailing.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns touches on a view into swipes (left, right, up, down), a single tap (onClick) and a
 * double tap (onDoubleClick). Every raw touch event is also passed to onTouchListener first.
 * Subclasses override the gestures they handle.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {

    /**
     * A swipe needs more than 100 pixels of travel along its main axis and more than 100 pixels
     * per second of fling speed on that axis; both tests are strict, so exactly 100 does not
     * count.
     */
    private static final int SWIPE_DISTANCE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        onTouchListener(v, event);
        return gestureDetector.onTouchEvent(event);
    }

    public void onTouchListener(View v, MotionEvent event) {
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeUp() {
    }

    public void onSwipeDown() {
    }

    public void onClick() {
    }

    public void onDoubleClick() {
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            onClick();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            onDoubleClick();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The detector can report a fling without the event that started it, and then no swipe
            // is reported.
            if (e1 == null) {
                return false;
            }
            float distanceX = e2.getX() - e1.getX();
            float distanceY = e2.getY() - e1.getY();
            // The larger displacement picks the axis, and a tie goes to the vertical test.
            // Example: a move from (300,500) to (120,530) at velocityX -900 gives distanceX -180
            // and distanceY 30, so the horizontal branch runs and onSwipeLeft fires. A mostly
            // horizontal move that fails its thresholds returns false without trying the vertical
            // test.
            if (Math.abs(distanceX) > Math.abs(distanceY)) {
                if (Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (distanceX > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                    return true;
                }
            } else if (Math.abs(distanceY) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                if (distanceY > 0) {
                    onSwipeDown();
                } else {
                    onSwipeUp();
                }
                return true;
            }
            return false;
        }
    }
}
