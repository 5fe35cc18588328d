// Stand-in for RecordView (com.devlomi.record_view), written from the app's callers.
package com.devlomi.record_view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Chronometer;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The recording strip next to a RecordButton: while the button is held it shows a small mic and
 * a running timer at the start and the slide-to-cancel text in the middle, and it tells the
 * OnRecordListener when a recording starts, is cancelled and ends. The recording itself is made
 * by the listener (the app starts its MediaRecorder in onStart and stops it in the other calls).
 *
 * Holding the button starts a recording, releasing it ends one, and sliding the finger left moves
 * the slide-to-cancel text along; once the text comes within the cancel bounds of the timer the
 * recording is cancelled and the mic fades out (the basket animation).
 */
public class RecordView extends RelativeLayout {
    private static final long ONE_SECOND = 1000L;
    private static final long BASKET_ANIMATION_DURATION = 300L;

    private final Chronometer timer;
    private final TextView slideToCancel;
    private final GradientDrawable smallMic = new GradientDrawable();
    private float cancelBounds = 8f;
    private boolean lessThanSecondAllowed = false;
    private OnRecordListener onRecordListener;
    private OnBasketAnimationEnd onBasketAnimationEnd;
    private RecordPermissionHandler recordPermissionHandler;
    private boolean recording;
    private long startTime;
    private float touchStartX;

    public RecordView(Context context) {
        this(context, null);
    }

    public RecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int micSize = (int) dp(10f);
        smallMic.setShape(GradientDrawable.OVAL);
        smallMic.setColor(Color.RED);
        smallMic.setSize(micSize, micSize);

        timer = new Chronometer(context);
        timer.setCompoundDrawablesWithIntrinsicBounds(smallMic, null, null, null);
        timer.setCompoundDrawablePadding((int) dp(6f));
        timer.setGravity(Gravity.CENTER_VERTICAL);
        timer.setVisibility(GONE);
        LayoutParams timerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        timerParams.addRule(ALIGN_PARENT_START);
        timerParams.addRule(CENTER_VERTICAL);
        addView(timer, timerParams);

        slideToCancel = new TextView(context);
        slideToCancel.setVisibility(GONE);
        LayoutParams slideParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        slideParams.addRule(CENTER_IN_PARENT);
        addView(slideToCancel, slideParams);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /**
     * How close, in dp, the slide-to-cancel text may come to the timer before the recording is
     * cancelled.
     */
    public void setCancelBounds(float cancelBounds) {
        this.cancelBounds = cancelBounds;
    }

    public void setSmallMicColor(int color) {
        smallMic.setColor(color);
    }

    /**
     * When not allowed, a recording shorter than a second ends with onLessThanSecond instead of
     * onFinish.
     */
    public void setLessThanSecondAllowed(boolean lessThanSecondAllowed) {
        this.lessThanSecondAllowed = lessThanSecondAllowed;
    }

    public void setSlideToCancelText(String text) {
        slideToCancel.setText(text);
    }

    public void setOnRecordListener(OnRecordListener onRecordListener) {
        this.onRecordListener = onRecordListener;
    }

    public void setOnBasketAnimationEndListener(OnBasketAnimationEnd onBasketAnimationEnd) {
        this.onBasketAnimationEnd = onBasketAnimationEnd;
    }

    public void setRecordPermissionHandler(RecordPermissionHandler recordPermissionHandler) {
        this.recordPermissionHandler = recordPermissionHandler;
    }

    /**
     * The record button was pressed at rawX (screen x). Starts a recording unless the permission
     * handler refuses.
     */
    void onActionDown(float rawX) {
        if (recordPermissionHandler != null && !recordPermissionHandler.isPermissionGranted()) {
            return;
        }
        recording = true;
        touchStartX = rawX;
        startTime = SystemClock.elapsedRealtime();
        timer.animate().cancel();
        timer.setAlpha(1f);
        timer.setBase(startTime);
        timer.start();
        timer.setVisibility(VISIBLE);
        slideToCancel.setTranslationX(0f);
        slideToCancel.setVisibility(VISIBLE);
        // No sound is played at start, at finish or for a too-short recording, unlike the library,
        // which plays one for each by default.
        if (onRecordListener != null) {
            onRecordListener.onStart();
        }
    }

    /**
     * The finger moved to rawX. The slide-to-cancel text follows it leftwards; when the text
     * reaches the cancel bounds next to the timer, the recording is cancelled.
     */
    void onActionMove(float rawX) {
        if (!recording) {
            return;
        }
        float distance = Math.min(0f, rawX - touchStartX);
        slideToCancel.setTranslationX(distance);
        if (distance < 0f && slideToCancel.getX() <= timer.getRight() + dp(cancelBounds)) {
            cancel();
        }
    }

    /**
     * The record button was released: the recording ends and its length is reported. No time
     * limit is set by the callers, so a recording never ends by reaching one.
     */
    void onActionUp() {
        if (!recording) {
            return;
        }
        long recordTime = SystemClock.elapsedRealtime() - startTime;
        recording = false;
        timer.stop();
        timer.setVisibility(GONE);
        slideToCancel.setVisibility(GONE);
        if (onRecordListener == null) {
            return;
        }
        if (recordTime < ONE_SECOND && !lessThanSecondAllowed) {
            onRecordListener.onLessThanSecond();
        } else {
            onRecordListener.onFinish(recordTime, false);
        }
    }

    private void cancel() {
        recording = false;
        timer.stop();
        slideToCancel.setVisibility(GONE);
        if (onRecordListener != null) {
            onRecordListener.onCancel();
        }
        // A fade of the timer takes the place of the library's basket animation, where the mic
        // drops into a bin; onBasketAnimationEnd still comes when the fade ends.
        timer.animate().alpha(0f).setDuration(BASKET_ANIMATION_DURATION).withEndAction(() -> {
            timer.setVisibility(GONE);
            if (onBasketAnimationEnd != null) {
                onBasketAnimationEnd.onAnimationEnd();
            }
        });
    }
}
