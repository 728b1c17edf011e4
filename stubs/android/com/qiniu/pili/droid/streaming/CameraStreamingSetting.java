// Stand-in for Qiniu PLDroid streaming's com.qiniu.pili.droid.streaming.CameraStreamingSetting (camera
// settings): the stand-in opens no camera, so the settings are taken and not kept; it reports a device
// with a back and a front camera.
package com.qiniu.pili.droid.streaming;

public class CameraStreamingSetting {

    // In this order: callers compare ordinal() with a camera index.
    public enum CAMERA_FACING_ID {
        CAMERA_FACING_BACK, CAMERA_FACING_FRONT, CAMERA_FACING_3RD
    }

    public enum PREVIEW_SIZE_LEVEL {
        MEDIUM
    }

    public enum PREVIEW_SIZE_RATIO {
        RATIO_16_9
    }

    public enum VIDEO_FILTER_TYPE {
        VIDEO_FILTER_BEAUTY
    }

    public static class FaceBeautySetting {
        public FaceBeautySetting(float beautyLevel, float whiten, float redden) {
        }
    }

    /**
     * Fixed at 2 here, and hasCameraFacing below is fixed the same way, whatever the device has,
     * while the SDK reports the device's own cameras.
     */
    public static int getNumberOfCameras() {
        return 2;
    }

    public static boolean hasCameraFacing(CAMERA_FACING_ID facingId) {
        return facingId != CAMERA_FACING_ID.CAMERA_FACING_3RD;
    }

    public CameraStreamingSetting setCameraFacingId(CAMERA_FACING_ID facingId) {
        return this;
    }

    public CameraStreamingSetting setContinuousFocusModeEnabled(boolean enabled) {
        return this;
    }

    public CameraStreamingSetting setRecordingHint(boolean hint) {
        return this;
    }

    public CameraStreamingSetting setResetTouchFocusDelayInMs(int delay) {
        return this;
    }

    public CameraStreamingSetting setFocusMode(String focusMode) {
        return this;
    }

    public CameraStreamingSetting setCameraPrvSizeLevel(PREVIEW_SIZE_LEVEL level) {
        return this;
    }

    public CameraStreamingSetting setCameraPrvSizeRatio(PREVIEW_SIZE_RATIO ratio) {
        return this;
    }

    public CameraStreamingSetting setBuiltInFaceBeautyEnabled(boolean enabled) {
        return this;
    }

    public CameraStreamingSetting setFaceBeautySetting(FaceBeautySetting setting) {
        return this;
    }

    public CameraStreamingSetting setVideoFilter(VIDEO_FILTER_TYPE filter) {
        return this;
    }
}
