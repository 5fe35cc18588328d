package com.google.android.gms.maps;

public final class R {
    private R() {}
    public static final class attr {
        public static final int ambientEnabled = 0x7f040038;
        public static final int cameraBearing = 0x7f0400a6;
        public static final int cameraMaxZoomPreference = 0x7f0400a7;
        public static final int cameraMinZoomPreference = 0x7f0400a8;
        public static final int cameraTargetLat = 0x7f0400a9;
        public static final int cameraTargetLng = 0x7f0400aa;
        public static final int cameraTilt = 0x7f0400ab;
        public static final int cameraZoom = 0x7f0400ac;
        public static final int latLngBoundsNorthEastLatitude = 0x7f0402ce;
        public static final int latLngBoundsNorthEastLongitude = 0x7f0402cf;
        public static final int latLngBoundsSouthWestLatitude = 0x7f0402d0;
        public static final int latLngBoundsSouthWestLongitude = 0x7f0402d1;
        public static final int liteMode = 0x7f040332;
        public static final int mapType = 0x7f04034f;
        public static final int uiCompass = 0x7f0405ad;
        public static final int uiMapToolbar = 0x7f0405ae;
        public static final int uiRotateGestures = 0x7f0405af;
        public static final int uiScrollGestures = 0x7f0405b0;
        public static final int uiScrollGesturesDuringRotateOrZoom = 0x7f0405b1;
        public static final int uiTiltGestures = 0x7f0405b2;
        public static final int uiZoomControls = 0x7f0405b3;
        public static final int uiZoomGestures = 0x7f0405b4;
        public static final int useViewLifecycle = 0x7f0405ba;
        public static final int zOrderOnTop = 0x7f0405d9;
        private attr() {}
    }
    public static final class id {
        public static final int hybrid = 0x7f0a03d0;
        public static final int none = 0x7f0a0678;
        public static final int normal = 0x7f0a0679;
        public static final int satellite = 0x7f0a07c6;
        public static final int terrain = 0x7f0a0861;
        private id() {}
    }
    public static final class styleable {
        public static final int MapAttrs_ambientEnabled = 0x00000000;
        public static final int MapAttrs_cameraBearing = 0x00000001;
        public static final int MapAttrs_cameraMaxZoomPreference = 0x00000002;
        public static final int MapAttrs_cameraMinZoomPreference = 0x00000003;
        public static final int MapAttrs_cameraTargetLat = 0x00000004;
        public static final int MapAttrs_cameraTargetLng = 0x00000005;
        public static final int MapAttrs_cameraTilt = 0x00000006;
        public static final int MapAttrs_cameraZoom = 0x00000007;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 0x00000008;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 0x00000009;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 0x0000000a;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 0x0000000b;
        public static final int MapAttrs_liteMode = 0x0000000c;
        public static final int MapAttrs_mapType = 0x0000000d;
        public static final int MapAttrs_uiCompass = 0x0000000e;
        public static final int MapAttrs_uiMapToolbar = 0x0000000f;
        public static final int MapAttrs_uiRotateGestures = 0x00000010;
        public static final int MapAttrs_uiScrollGestures = 0x00000011;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 0x00000012;
        public static final int MapAttrs_uiTiltGestures = 0x00000013;
        public static final int MapAttrs_uiZoomControls = 0x00000014;
        public static final int MapAttrs_uiZoomGestures = 0x00000015;
        public static final int MapAttrs_useViewLifecycle = 0x00000016;
        public static final int MapAttrs_zOrderOnTop = 0x00000017;
        public static final int[] MapAttrs = { 0x7f040038, 0x7f0400a6, 0x7f0400a7, 0x7f0400a8, 0x7f0400a9, 0x7f0400aa, 0x7f0400ab, 0x7f0400ac, 0x7f0402ce, 0x7f0402cf, 0x7f0402d0, 0x7f0402d1, 0x7f040332, 0x7f04034f, 0x7f0405ad, 0x7f0405ae, 0x7f0405af, 0x7f0405b0, 0x7f0405b1, 0x7f0405b2, 0x7f0405b3, 0x7f0405b4, 0x7f0405ba, 0x7f0405d9 };
        private styleable() {}
    }
}
