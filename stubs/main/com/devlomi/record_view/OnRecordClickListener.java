// Stand-in for RecordView's OnRecordClickListener (com.devlomi.record_view), written from the app's callers.
package com.devlomi.record_view;

import android.view.View;

public interface OnRecordClickListener {

    void onClick(View v);
}
