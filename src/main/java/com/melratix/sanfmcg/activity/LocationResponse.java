/*
 * Callback pair for a location lookup: coordinates on success, none on failure.
 */
package com.melratix.sanfmcg.activity;

public interface LocationResponse {

    void onSuccess(double latitude, double longitude);

    void onFailure();
}
