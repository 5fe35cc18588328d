// Stand-in for Google Play services' map (play-services-maps 17.0.0), which needs Play services on a
// device: the library's own GoogleMap, Marker, Circle, UiSettings and factories run on this in-memory
// delegate, which keeps markers, circles, icons, camera moves and clears for a test to read and draws
// nothing. ShadowSupportMapFragment hands it to the app.
package com.melratix.sanfmcg.stub;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.internal.maps.zzh;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One map as the app's GoogleMap sees it. The library's delegates are interfaces, answered here by
 * proxies: a shape keeps what is set on it by property name (setTitle/getTitle -> "Title"); the
 * obfuscated members of 17.0.0 are the icon (zzg), the tag (zze/zzk) and equals/hashCode (zzj, zzb).
 */
public final class HostMap {
    /** The map handed to the app's onMapReady. */
    public final GoogleMap googleMap;
    private final List<Shape> markers = new ArrayList<>();
    private final List<Shape> circles = new ArrayList<>();
    private final List<CameraMove> cameraMoves = new ArrayList<>();
    /**
     * A UI setting that was never set reads false here, whereas on a real map the compass and the
     * scroll, zoom, tilt and rotate gestures start enabled.
     */
    private final Shape uiSettings = new Shape(null, IUiSettingsDelegate.class);
    private int clears;

    public HostMap() {
        // What MapsInitializer does once Play services answer: the factories get their delegates.
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class,
                (name, args) -> ObjectWrapper.wrap(new Object[] {name, args})));
        BitmapDescriptorFactory.zza(proxy(zze.class,
                (name, args) -> ObjectWrapper.wrap(args == null ? "defaultMarker" : args[0])));
        googleMap = new GoogleMap(proxy(IGoogleMapDelegate.class, this::onMap));
    }

    /** The markers on the map, oldest first. */
    public List<Shape> markers() {
        return new ArrayList<>(markers);
    }

    public List<Shape> circles() {
        return new ArrayList<>(circles);
    }

    /** Every moveCamera and animateCamera, oldest first. */
    public List<CameraMove> cameraMoves() {
        return new ArrayList<>(cameraMoves);
    }

    /** How often the app cleared the map. */
    public int clears() {
        return clears;
    }

    /** What the app set on getUiSettings(), by name ("ZoomControlsEnabled", ...). */
    public Map<String, Object> uiSettings() {
        return new HashMap<>(uiSettings.values);
    }

    private Object onMap(String name, Object[] args) {
        switch (name) {
            case "addMarker": {
                MarkerOptions options = (MarkerOptions) args[0];
                Shape marker = new Shape(markers, zzt.class);
                marker.values.put("Position", options.getPosition());
                marker.values.put("Title", options.getTitle());
                marker.values.put("Snippet", options.getSnippet());
                marker.values.put("Icon", unwrap(options.getIcon()));
                marker.values.put("Visible", options.isVisible());
                marker.values.put("Draggable", options.isDraggable());
                marker.values.put("Flat", options.isFlat());
                marker.values.put("Alpha", options.getAlpha());
                marker.values.put("Rotation", options.getRotation());
                marker.values.put("ZIndex", options.getZIndex());
                markers.add(marker);
                return marker.delegate;
            }
            case "addCircle": {
                CircleOptions options = (CircleOptions) args[0];
                Shape circle = new Shape(circles, zzh.class);
                circle.values.put("Center", options.getCenter());
                circle.values.put("Radius", options.getRadius());
                circle.values.put("StrokeWidth", options.getStrokeWidth());
                circle.values.put("StrokeColor", options.getStrokeColor());
                circle.values.put("FillColor", options.getFillColor());
                circle.values.put("Visible", options.isVisible());
                circle.values.put("Clickable", options.isClickable());
                circle.values.put("ZIndex", options.getZIndex());
                circles.add(circle);
                return circle.delegate;
            }
            case "moveCamera":
            case "animateCamera":
            case "animateCameraWithCallback":
            case "animateCameraWithDurationAndCallback":
                // The callback given to an animateCamera call is never called back here, and the
                // move counts as done at once; a real map calls the callback's onFinish when the
                // animation ends.
                cameraMoves.add(new CameraMove((Object[]) ObjectWrapper.unwrap((IObjectWrapper) args[0]),
                        !name.equals("moveCamera")));
                return null;
            // Only moves whose first argument is a LatLng or CameraPosition change the target, and
            // only newLatLngZoom, zoomTo and newCameraPosition change the zoom, so zoomIn,
            // scrollBy or newLatLngBounds leave this unchanged, unlike a real map; bearing and
            // tilt are always 0, and with no moves it gives (0, 0) at zoom 2.
            case "getCameraPosition": {
                LatLng target = new LatLng(0, 0);
                float zoom = 2;
                for (CameraMove move : cameraMoves) {
                    target = move.target != null ? move.target : target;
                    zoom = move.zoom != null ? move.zoom : zoom;
                }
                return CameraPosition.fromLatLngZoom(target, zoom);
            }
            case "clear":
                markers.clear();
                circles.clear();
                clears++;
                return null;
            case "getUiSettings":
                return uiSettings.delegate;
            // Every other map call, such as setting a listener or the map type, is dropped and
            // answers zero or null, so marker-click, info-window and camera listeners never fire
            // here.
            default:
                return null;
        }
    }

    private static Object unwrap(BitmapDescriptor icon) {
        return icon == null ? null : ObjectWrapper.unwrap(icon.zzb());
    }

    private interface Answer {
        Object answer(String name, Object[] args) throws Exception;
    }

    /** A delegate whose calls go to the answer; the rest return the return type's zero. */
    private static <T> T proxy(Class<T> type, Answer answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
            switch (method.getName()) {
                case "equals":
                    if (method.getDeclaringClass() == Object.class) {
                        return self == args[0];
                    }
                    break;
                case "hashCode":
                    return System.identityHashCode(self);
                case "toString":
                    return type.getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(self));
                case "asBinder":
                    return null;
                default:
                    break;
            }
            Object value = answer.answer(method.getName(), args);
            return value != null ? value : zero(method);
        }));
    }

    private static Object zero(Method method) {
        Class<?> type = method.getReturnType();
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == long.class) return 0L;
        return null;
    }

    /** A marker, a circle or the UI settings: what was set on it, by property name. */
    public static final class Shape {
        public final Map<String, Object> values = new HashMap<>();
        private final List<Shape> owner;
        final Object delegate;

        Shape(List<Shape> owner, Class<?> type) {
            this.owner = owner;
            this.delegate = proxy(type, this::onCall);
        }

        private Object onCall(String name, Object[] args) {
            int count = args == null ? 0 : args.length;
            if (name.equals("remove")) {
                owner.remove(this);
            } else if (name.equals("getId")) {
                return "s" + System.identityHashCode(this);
            } else if (name.equals("showInfoWindow") || name.equals("hideInfoWindow")) {
                values.put("InfoWindowShown", name.equals("showInfoWindow"));
            } else if (name.startsWith("set") && count == 1) {
                values.put(name.substring(3), args[0]);
            } else if (name.startsWith("set")) {
                values.put(name.substring(3), args);
            } else if (name.startsWith("get") && count == 0) {
                return values.get(name.substring(3));
            } else if (name.startsWith("is") && count == 0) {
                return values.get(name.substring(2));
            } else if (name.equals("zzg")) {
                values.put("Icon", ObjectWrapper.unwrap((IObjectWrapper) args[0]));
            } else if (name.equals("zze")) {
                values.put("Tag", ObjectWrapper.unwrap((IObjectWrapper) args[0]));
            } else if (name.equals("zzk")) {
                return ObjectWrapper.wrap(values.get("Tag"));
            } else if ((name.equals("zzj") || name.equals("zzb")) && count == 1) {
                return args[0] == delegate;
            } else if (name.equals("zzj")) {
                return System.identityHashCode(this);
            }
            return null;
        }

        public String title() {
            return (String) values.get("Title");
        }

        public String snippet() {
            return (String) values.get("Snippet");
        }

        /** A marker's position, a circle's centre. */
        public LatLng position() {
            return (LatLng) values.getOrDefault("Position", values.get("Center"));
        }

        /** What the icon was made from: a Bitmap, a resource id, a file or asset name, a hue. */
        public Object icon() {
            return values.get("Icon");
        }

        public Object tag() {
            return values.get("Tag");
        }

        public String toString() {
            return values.toString();
        }
    }

    /** One camera move: the CameraUpdateFactory call it was made with, and whether it animated. */
    public static final class CameraMove {
        public final String how;
        public final LatLng target;
        public final Float zoom;
        public final boolean animated;

        CameraMove(Object[] update, boolean animated) {
            this.how = (String) update[0];
            Object[] args = (Object[]) update[1];
            this.target = args != null && args.length > 0 && args[0] instanceof LatLng ? (LatLng) args[0]
                    : args != null && args.length > 0 && args[0] instanceof CameraPosition ? ((CameraPosition) args[0]).target : null;
            this.zoom = how.equals("newLatLngZoom") || how.equals("zoomTo") ? (Float) args[args.length - 1]
                    : how.equals("newCameraPosition") ? (Float) ((CameraPosition) args[0]).zoom : null;
            this.animated = animated;
        }

        public String toString() {
            return how + " " + target + " " + zoom + (animated ? " animated" : "");
        }
    }
}
