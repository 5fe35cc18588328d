// Stand-in for RecordView's RecordPermissionHandler (com.devlomi.record_view), written from the app's callers.
package com.devlomi.record_view;

public interface RecordPermissionHandler {

    /**
     * Asked on every press of the record button; false stops that recording from starting.
     */
    boolean isPermissionGranted();
}
