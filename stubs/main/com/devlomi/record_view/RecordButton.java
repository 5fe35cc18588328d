// Stand-in for RecordView's RecordButton (com.devlomi.record_view), written from the app's callers.
package com.devlomi.record_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The hold-to-record button. With a RecordView set, pressing, sliding and releasing the button
 * drive that view's recording; it grows while held. Without one, a tap goes to the
 * OnRecordClickListener.
 */
public class RecordButton extends AppCompatImageView {
    private static final float PRESSED_SCALE = 1.3f;

    private RecordView recordView;
    private OnRecordClickListener onRecordClickListener;

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRecordView(RecordView recordView) {
        this.recordView = recordView;
    }

    public void setOnRecordClickListener(OnRecordClickListener onRecordClickListener) {
        this.onRecordClickListener = onRecordClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Here a missing RecordView switches the button to tap mode; the library decides that with
        // setListenForRecord instead, recording only while it is true and passing taps to the
        // click listener otherwise.
        if (recordView == null) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                performClick();
                if (onRecordClickListener != null) {
                    onRecordClickListener.onClick(this);
                }
            }
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setScaleX(PRESSED_SCALE);
                setScaleY(PRESSED_SCALE);
                recordView.onActionDown(event.getRawX());
                break;
            case MotionEvent.ACTION_MOVE:
                recordView.onActionMove(event.getRawX());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setScaleX(1f);
                setScaleY(1f);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                recordView.onActionUp();
                break;
            default:
                break;
        }
        return true;
    }
}
