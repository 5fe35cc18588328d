// Stand-in for Google Play services behind SupportMapFragment (play-services-maps 17.0.0): without
// Play services getMapAsync never calls back, so this Robolectric shadow hands the app a HostMap's
// GoogleMap instead, on the main looper as Play services would. The fragment's own view stays.
package com.melratix.sanfmcg.stub;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(SupportMapFragment.class)
public class ShadowSupportMapFragment {
    private HostMap map;

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            map = new HostMap();
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map.googleMap));
    }

    /** The map the fragment handed the app, or null before the app asked for one. */
    public static HostMap mapOf(SupportMapFragment fragment) {
        return ((ShadowSupportMapFragment) Shadow.extract(fragment)).map;
    }
}
