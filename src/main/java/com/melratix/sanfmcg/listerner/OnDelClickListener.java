/*
 * onClickItem receives a Context along with the position; onDelClick receives only the position.
 */
package com.melratix.sanfmcg.listerner;

import android.content.Context;

/**
 * A tap on or a delete of a notification.
 */
public interface OnDelClickListener {
    void onClickItem(int position, Context context);

    void onDelClick(int position);
}
