/*
 * Wraps a full-size SurfaceView and an android.hardware.Camera so a page can open, preview and
 * close the camera. Preview starts only once both the camera is open and the surface exists,
 * whichever comes last, and surfaceReady tracks the surface side. Losing the surface stops the
 * preview but keeps the camera open. start and stop notify the registered callbacks, and setFacing
 * reopens the camera to switch lenses.
 */
package com.telvafen.user.doudoulai.ui.video.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 相机预览(android.hardware.Camera + SurfaceView)，录制由页面的 MediaRecorder 完成
 */
public class CameraView extends FrameLayout implements SurfaceHolder.Callback {

    private final SurfaceView surfaceView;
    private final List<Callback> callbacks = new ArrayList<>();
    private Camera camera;
    //0 后置 1 前置
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * True between surfaceCreated and surfaceDestroyed. start uses it to decide whether preview
     * can begin now or must wait for surfaceCreated.
     */
    private boolean surfaceReady;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start() {
        if (camera != null) {
            return;
        }
        try {
            // Camera.open throws a RuntimeException when the camera is busy or unavailable. In
            // that case the view stays closed and no callback runs.
            camera = Camera.open(getCameraId());
        } catch (RuntimeException e) {
            LogUtils.e("打开相机失败", e);
            camera = null;
            return;
        }
        camera.setDisplayOrientation(90);
        if (surfaceReady) {
            startPreview();
        }
        for (Callback callback : callbacks) {
            callback.onCameraOpened(this);
        }
    }

    public void stop() {
        if (camera == null) {
            return;
        }
        // The preview is stopped before release, and the field is nulled before the callbacks run,
        // so they already see isCameraOpened as false.
        camera.stopPreview();
        camera.release();
        camera = null;
        for (Callback callback : callbacks) {
            callback.onCameraClosed(this);
        }
    }

    public boolean isCameraOpened() {
        return camera != null;
    }

    public Camera getCamera() {
        return camera;
    }

    public Surface getSurface() {
        return surfaceView.getHolder().getSurface();
    }

    public int getFacing() {
        return facing;
    }

    /**
     * Changing facing while the camera is open closes and reopens it, firing onCameraClosed and
     * then onCameraOpened. While the camera is closed, the value is only recorded for the next
     * start.
     */
    public void setFacing(int facing) {
        if (this.facing == facing) {
            return;
        }
        this.facing = facing;
        if (camera != null) {
            stop();
            start();
        }
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    /**
     * Returns the index of the first camera whose facing matches, or 0 if none does. For example,
     * on a device with a single back camera at index 0, asking for the front camera still opens
     * camera 0.
     */
    private int getCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return 0;
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            LogUtils.e("相机预览失败", e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }

    /**
     * Both methods are empty, so a subclass overrides only the events it needs.
     */
    public abstract static class Callback {

        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }
    }
}
