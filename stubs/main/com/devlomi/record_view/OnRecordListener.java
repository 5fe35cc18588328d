// Stand-in for RecordView's OnRecordListener (com.devlomi.record_view), written from the app's callers.
package com.devlomi.record_view;

public interface OnRecordListener {

    void onStart();

    void onCancel();

    /**
     * recordTime is how long the button was held, in milliseconds.
     */
    void onFinish(long recordTime, boolean limitReached);

    void onLessThanSecond();
}
