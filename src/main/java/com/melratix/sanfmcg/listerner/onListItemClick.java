/*
 * Passes the tapped item as its JSONObject, not as a position.
 */
package com.melratix.sanfmcg.listerner;

import org.json.JSONObject;

/**
 * A tap on an item of a list built from JSON objects.
 */
public interface onListItemClick {
    void onItemClick(JSONObject item);
}
