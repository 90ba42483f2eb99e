/*
 * Covers identity verification by video, driven through touch events on the app's own
 * certification screen. openCertification installs two cameras with recording profiles, creates
 * and signs in a user, and walks from the avatar tab to the certification screen. pressRecord
 * waits for the preview, presses the record button, and pulls the MediaRecorder out of the surface
 * view by reflection so the test can write the bytes a real recorder would leave. Each test then
 * releases, slides or waits out the press and checks the screen's texts together with the server's
 * copy of the user, read under the lock on the server's state.
 */
package com.qualeto.android.goddess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.qualeto.android.goddess.ui.activity.CertificationActivity;
import com.qualeto.android.goddess.ui.activity.MainActivity;
import com.qualeto.android.goddess.ui.activity.MyProfileActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;

import stubserver.Store;

/** Job 42: identity verification by video, on Robolectric's camera and recorder. */
public class CertificationJobsTest extends AppTestBase {

    /**
     * The user created on the server for the current test; its verification fields change on the
     * server side, so they are read only inside the lock on the server's state.
     */
    private Store.User me;
    /**
     * The certification screen as reached by openCertification, kept so the photo request it makes
     * later can be answered.
     */
    private Activity certification;

    /** A phone with a back and a front camera that can record video. */
    private static void installCameras() {
        // Camera id 0 faces back with orientation 90 and id 1 faces front with orientation 270,
        // matching the indexes given to addCameraInfo below.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        // Both camera ids get a low and a high quality profile, each 320x240 MPEG-4 with H.264
        // video and AAC audio at 30 fps, so a profile exists whichever camera and quality the
        // screen asks for.
        for (int id = 0; id < 2; id++) {
            for (int q : new int[] {CamcorderProfile.QUALITY_LOW, CamcorderProfile.QUALITY_HIGH}) {
                ShadowCamcorderProfile.addProfile(id, q, ShadowCamcorderProfile.createProfile(30, q, MediaRecorder.OutputFormat.MPEG_4,
                        MediaRecorder.VideoEncoder.H264, 600000, 30, 320, 240, MediaRecorder.AudioEncoder.AAC, 64000, 44100, 1));
            }
        }
    }

    /**
     * Holds the server state's lock so the value is not read while other code holding that lock is
     * changing it.
     */
    private String verification() {
        synchronized (AppDriver.server().state()) {
            return me.verification;
        }
    }

    /** Signs in, opens My profile from the tab avatar and its certificate row. */
    private void openCertification() {
        // The cameras and photo apps are registered before the user signs in, so they are in place
        // when the certification screen is reached.
        installCameras();
        PhoneApps.installPhotoApps();
        me = AppDriver.server().createUser("13900000042", "secret12", "小美", "FEMALE", null, 3);
        assertEquals(MainActivity.class, app.signIn("13900000042", "secret12").getClass());
        app.click(R.id.tab_avatar);
        app.settle();
        app.click(R.id.profile_container);
        app.settle();
        app.click(R.id.certificate);
        // settle hands back the activity now on top; the class check proves the certificate row
        // opened the certification screen.
        certification = app.settle();
        assertEquals(CertificationActivity.class, certification.getClass());
    }

    private static void touch(View v, int action, float y) {
        // The down time and the event time are the same instant; x stays at 10 and only y varies,
        // so a later y of 100 after a press at 300 is a slide of 200 pixels upward.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, y, 0));
        AppDriver.idle();
    }

    /** The finger goes down on the record button; the recorder writes its file as a real one would. */
    private void pressRecord() throws Exception {
        // The press is made only once the progress view is hidden, that is after the camera
        // preview is up.
        AppDriver.waitFor("the camera preview", () -> !app.view(R.id.progress).isShown());
        touch(app.view(R.id.record), MotionEvent.ACTION_DOWN, 300);
        View surface = app.view(R.id.video_surface);
        // Reads the private field mediaRecorder of the surface view's class by reflection;
        // renaming that field breaks this helper.
        Field f = surface.getClass().getDeclaredField("mediaRecorder");
        f.setAccessible(true);
        MediaRecorder recorder = (MediaRecorder) f.get(surface);
        // The press itself must have put the recorder into the recording state.
        assertEquals(shadowOf(recorder).getState(), org.robolectric.shadows.ShadowMediaRecorder.STATE_RECORDING);
        // Fills the path the recorder was given with a few header bytes, so the file later sent by
        // the app exists and is not empty.
        Files.write(new File(shadowOf(recorder).getOutputPath()).toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
    }

    @Test
    public void verifyByVideo() throws Exception {
        openCertification();
        app.clickText("开始认证");
        pressRecord();
        // 3.1 seconds of real time passes the 3-second minimum, and the release at the same y as
        // the press does not count as a slide.
        Thread.sleep(3100);
        touch(app.view(R.id.record), MotionEvent.ACTION_UP, 300);
        assertTrue(app.screen(), app.texts().contains("录音完成，点击下一步"));
        app.clickText("下一步");
        // Picks the first item of the dialog that asks for the photo's source; the photo app's
        // answer and the crop then return the picture.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        PhoneApps.answerPhotoRequest(certification);
        PhoneApps.crop(app);
        app.clickText("提交认证");
        // Submitting is done off the main thread, so the test polls the server until the user's
        // verification state becomes VERIFYING.
        AppDriver.waitFor("the verification", () -> verification().equals("VERIFYING"));
        AppDriver.idle();
        assertTrue(app.screen(), app.texts().contains("认证资料审核中，请稍候"));
        synchronized (AppDriver.server().state()) {
            assertTrue(me.verificationVideo.endsWith(".mp4") && me.verifiedPhoto != null);
        }

        // the staff approve it; the certificate row and the verification screen show it
        AppDriver.server().reviewVerification(me.id, true);
        app.back();
        assertEquals(MyProfileActivity.class, app.top().getClass());
        app.click(R.id.certificate);
        app.settle();
        AppDriver.idle();
        assertTrue(app.screen(), app.texts().contains("重新认证"));
        app.back();
        assertTrue(app.screen(), app.texts().contains("已认证"));
    }

    /** A take under 3 s is dropped, sliding up cancels it, and a take is stopped by itself after 10 s. */
    @Test
    public void recordingRules() throws Exception {
        openCertification();
        app.clickText("开始认证");
        pressRecord();
        // The release comes straight after the press, far under 3 seconds, so the take is dropped
        // with a toast and the next step is not offered.
        touch(app.view(R.id.record), MotionEvent.ACTION_UP, 300);
        assertEquals("拍摄时间过短", AppDriver.toast());
        assertFalse(app.texts().contains("下一步"));

        pressRecord();
        Thread.sleep(3100);
        // The finger moves from y 300 to y 100 before lifting, which cancels the take even though
        // it lasted over 3 seconds.
        touch(app.view(R.id.record), MotionEvent.ACTION_MOVE, 100);
        touch(app.view(R.id.record), MotionEvent.ACTION_UP, 100);
        assertFalse(app.texts().contains("下一步"));

        pressRecord();
        Thread.sleep(3100);
        // Advances the main looper by 11 seconds of virtual time, past the 10-second limit, so the
        // screen stops the take by itself and offers the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        AppDriver.idle();
        assertTrue(app.screen(), app.texts().contains("录音完成，点击下一步"));
        // Recording alone sends nothing, so the server still holds the user as not verified.
        assertEquals("NOT_VERIFY", verification());
    }
}
