// Stand-in for RecordView's OnBasketAnimationEnd (com.devlomi.record_view), written from the app's callers.
package com.devlomi.record_view;

public interface OnBasketAnimationEnd {

    void onAnimationEnd();
}
