// Stand-in for InteractiveInfoWindow's MapInfoWindowFragment (com.appolica.interactiveinfowindow), written from the app's callers.
package com.appolica.interactiveinfowindow.fragment;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * The map fragment of the check-in screen. The app only asks it for the map (getMapAsync) and
 * shows no interactive info windows, so the plain Google Maps fragment does all of it.
 */
public class MapInfoWindowFragment extends SupportMapFragment {
}
