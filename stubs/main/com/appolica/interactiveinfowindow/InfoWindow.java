// Stand-in for InteractiveInfoWindow's InfoWindow (com.appolica.interactiveinfowindow), written from the app's callers.
package com.appolica.interactiveinfowindow;

/**
 * The app only declares a field of this type and sets it to null, so it needs no members.
 */
public class InfoWindow {
}
