/*
 * Camera preview and video capture on a SurfaceView, driven by the int state: -1 idle or
 * previewing, 0 prepared, 3 recording. startPreview proceeds only at -1, a successful
 * startRecording sets 3, stopRecording sets 0 and releaseCamera sets -1. getCameraByFace picks the
 * camera by cameraFacing, prepareCamera configures it and prepareRecorder hands it to a
 * MediaRecorder. UI follow-up work after starting, stopping or cancelling is posted to the view's
 * message queue as small tasks.
 */
package com.qualeto.android.goddess.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VideoSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    static final Logger log = LoggerFactory.getLogger(VideoSurfaceView.class);

    Camera camera;
    private Camera.CameraInfo cameraInfo;
    private SurfaceHolder surfaceHolder;
    private MediaRecorder mediaRecorder;

    CameraCallback callback;

    /**
     * Starts at -1, so a new view counts as previewing and startPreview is allowed.
     */
    int state = -1;
    /**
     * Holds a CameraInfo facing constant (0 back, 1 front), which getCameraByFace matches against
     * each camera.
     */
    private int cameraFacing;
    private String outputPath;
    /**
     * The preview size reported by the camera parameters; the recorder uses it as the video size
     * when no matching small size was found.
     */
    Camera.Size previewSize;
    private Camera.Size videoSize;

    public VideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHolder();
    }

    public VideoSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHolder();
    }

    private void initHolder() {
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        // The front camera is chosen whenever more than one camera exists; otherwise the back one.
        if (Camera.getNumberOfCameras() > 1) {
            cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        } else {
            cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
        }
    }

    public void setVideoCallbacks(CameraCallback callbacks) {
        this.callback = callbacks;
    }

    public void switchCamera() {
        if (camera != null) {
            releaseCamera();
            // Toggles the facing. Example: front (1) with two cameras gives (1+1)%2 = 0, the back
            // camera. With one camera the modulus is 1, so the result is always 0. Nothing happens
            // unless a camera is open.
            cameraFacing = (cameraFacing + 1) % Math.min(2, Camera.getNumberOfCameras());
            startPreview();
        }
    }

    public void releaseCamera() {
        // An active recording is cancelled first, which deletes its file. state is reset to -1
        // even when no camera is open.
        if (isRecording()) {
            cancelRecording();
        }
        state = -1;
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        if (!isPreviewing()) {
            log.error("can not previewing yet.");
        } else {
            if (callback != null) {
                // The callback task is posted so it runs later on the UI thread. A
                // CameraPrepareTask then runs on a new thread, so this method returns before that
                // work finishes.
                post(new VideoPreviewStartTask(this));
            }
            new Thread(new CameraPrepareTask(this)).start();
        }
    }

    public void startRecording() {
        if (!this.isPrepared()) {
            log.error("camera is not ready");
        }
        try {
            // On any failure the recorder is released, the camera is relocked and the preview
            // restarted; state stays at its old value because 3 is set only after start succeeds.
            prepareRecorder();
            mediaRecorder.start();
            state = 3;
            post(new SurfaceResumeTask(this));
        } catch (IOException e) {
            log.error("prepare recoding error!" + e);
            releaseRecorder(true);
        } catch (IllegalStateException e) {
            log.error("start recoding error!:" + e);
            releaseRecorder(true);
        } catch (Exception e) {
            log.error("recording error !", e);
            releaseRecorder(true);
        }
    }

    public String stopRecording() {
        if (!this.isRecording()) {
            log.error("not recording yet!");
            return null;
        } else {
            // state drops to 0 before the recorder is touched, so even a failed stop takes the
            // view out of recording mode.
            state = 0;
            if (mediaRecorder == null || camera == null) {
                return null;
            }
            try {
                mediaRecorder.stop();
                mediaRecorder.reset();
                mediaRecorder.release();
                // Takes the camera back from the recorder; prepareRecorder unlocked it so the
                // recorder could use it.
                camera.lock();
                post(new SurfacePauseTask(this));
            } catch (Exception e) {
                log.error("stop media recorder failed", e);
                releaseRecorder(false);
                deleteOutputFile();
                return null;
            }
            // The path is returned only when stopping succeeded.
            return outputPath;
        }
    }

    public void cancelRecording() {
        // outputPath still names the file just written, so the recording is removed after it
        // stops.
        stopRecording();
        deleteOutputFile();
        post(new SurfaceReleaseTask(this));
    }

    public void deleteOutputFile() {
        // Uses the path set by the most recent createOutputPath call.
        File file = new File(outputPath);
        if (file.exists()) {
            file.delete();
        }
    }

    public boolean isPreviewing() {
        return state == -1;
    }

    public boolean isPrepared() {
        return state == 0;
    }

    public boolean isRecording() {
        return state == 3;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is stopped and released when the surface goes away; state is not changed
        // here.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void setCamera(Camera camera) throws IOException {
        // A camera that is already held is stopped and released before being replaced, and the new
        // one is then attached to this view's surface.
        if (this.camera != null) {
            this.camera.stopPreview();
            this.camera.release();
        }
        this.camera = camera;
        this.camera.setPreviewDisplay(surfaceHolder);
    }

    final void prepareCamera() throws IOException {
        // Releasing first cancels any recording and frees the current camera, because
        // getCameraByFace opens a new instance.
        releaseCamera();
        Camera cameraByFace = getCameraByFace();
        if (cameraByFace == null) {
            throw new NullPointerException("Get camera by face error!");
        }

        try {
            this.videoSize = null;
            Camera.Parameters parameters = cameraByFace.getParameters();
            this.previewSize = parameters.getPreviewSize();
            List<Camera.Size> supportSizes = parameters.getSupportedVideoSizes();
            if (supportSizes != null) {
                // Example: a 640x480 preview gives 1.333. 320x240 matches exactly, but 352x288
                // (1.222) does not. When nothing matches, videoSize stays null and the recorder
                // later uses QUALITY_LOW with the preview size.
                float ratio = (float) this.previewSize.width / this.previewSize.height;
                // pick a small video size (352x288 or 320x240) with the preview's aspect ratio
                for (Camera.Size size : supportSizes) {
                    if ((size.width == 352 && size.height == 288 || size.width == 320 && size.height == 240)
                            && (float) size.width / size.height == ratio) {
                        this.videoSize = size;
                        break;
                    }
                }
            }

            // The preview is rotated 90 degrees on screen; the recorded file gets its own rotation
            // hint in prepareRecorder.
            cameraByFace.setDisplayOrientation(90);
            cameraByFace.setParameters(parameters);
            this.setCamera(cameraByFace);
        } catch (Exception e) {
            // The newly opened camera is released on any failure so it is not left open, and the
            // exception is rethrown to the caller.
            cameraByFace.release();
            throw e;
        }
    }

    private void prepareRecorder() throws IOException {
        // Unlocking lets the MediaRecorder use the camera; stopRecording and releaseRecorder lock
        // it again.
        camera.unlock();
        mediaRecorder = new MediaRecorder();
        mediaRecorder.reset();
        mediaRecorder.setCamera(camera);
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

        // High quality is used only when a matching small size was found. The profile's codec and
        // container are then replaced with H.264 and MPEG-4 before it is applied.
        CamcorderProfile profile = CamcorderProfile.get(cameraFacing,
                videoSize != null ? CamcorderProfile.QUALITY_HIGH :
                        CamcorderProfile.QUALITY_LOW);
        profile.videoCodec = MediaRecorder.VideoEncoder.H264;
        profile.fileFormat = MediaRecorder.OutputFormat.MPEG_4;
        mediaRecorder.setProfile(profile);
        // A fixed 600000 bits per second, set after setProfile so it replaces the profile's own
        // rate.
        mediaRecorder.setVideoEncodingBitRate(600000);

        if (videoSize != null) {
            mediaRecorder.setVideoSize(videoSize.width, videoSize.height);
        } else {
            mediaRecorder.setVideoSize(previewSize.width, previewSize.height);
        }

        mediaRecorder.setOutputFile(createOutputPath());
        camera.stopPreview();
        mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());

        // getRotation returns 0 to 3, so multiplying by 90 gives degrees; the cast requires the
        // view's context to be an Activity.
        int rotation = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getRotation() * 90;
        int result;
        // Example: a front camera with orientation 270 at rotation 0 gives (270-0+360)%360 = 270.
        // A back camera with orientation 90 at rotation 90 gives 180. Adding 360 keeps the
        // front-camera result non-negative.
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (cameraInfo.orientation - rotation + 360) % 360;
        } else {  // back-facing
            result = (rotation + cameraInfo.orientation) % 360;
        }
        mediaRecorder.setOrientationHint(result);
        // Must come after every setter, because MediaRecorder rejects configuration calls once it
        // is prepared.
        mediaRecorder.prepare();
    }

    /**
     * resumePreview is true after a failed start, to bring the preview back; a failed stop passes
     * false. A failure to relock is logged and not rethrown.
     */
    private void releaseRecorder(boolean resumePreview) {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (camera != null) {
            try {
                camera.lock();
                if (resumePreview) {
                    camera.startPreview();
                }
            } catch (RuntimeException e) {
                log.error("relock camera failed", e);
            }
        }
    }

    private String createOutputPath() {
        // Falls back to the internal cache when the external one is unavailable. The file name is
        // the current time in milliseconds plus .mp4, and the path is also kept in outputPath so
        // it can be deleted later.
        File path = getContext().getExternalCacheDir();
        if (path == null) {
            path = getContext().getCacheDir();
        }
        outputPath = path + "/" + System.currentTimeMillis() + ".mp4";
        return outputPath;
    }

    private Camera getCameraByFace() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera camera = null;
        // Opens the first camera whose facing matches and stores its info in cameraInfo, which
        // prepareRecorder reads. Returns null when no camera matches.
        for (int cameraId = 0; cameraId < numberOfCameras; cameraId++) {
            Camera.getCameraInfo(cameraId, info);
            if (info.facing == cameraFacing) {
                this.cameraInfo = info;
                camera = Camera.open(cameraId);
                break;
            }
        }
        return camera;
    }

}
