/*
 * It has a single method, so it can be supplied as a lambda.
 */
package com.melratix.sanfmcg.listerner;

import android.location.Location;

/**
 * Receives the location that LocationFinder found.
 */
public interface LocationEvents {
    void OnLocationRecived(Location location);
}
