package com.qualeto.android.goddess;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The other apps and the hardware of the phone the app runs on: camera app, gallery, the screen's drawing, toasts. */
final class PhoneApps {

    private PhoneApps() {
    }

    /** An app of this package is on the phone, with an activity that takes these intents. */
    static void installApp(String pkg, IntentFilter... filters) {
        try {
            ComponentName c = new ComponentName(pkg, pkg + ".Main");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(c);
            for (IntentFilter filter : filters) {
                filter.addCategory(Intent.CATEGORY_DEFAULT);
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(c, filter);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The phone's media store: the gallery's pictures by their content:// Uri (the DATA column holds
     * the file), and MediaStore.scanFile, which Android's own Intent code calls for a camera intent's
     * file:// output, gives that file its Uri.
     */
    public static class MediaProvider extends android.content.ContentProvider {
        static final Map<String, File> FILES = new HashMap<>();

        static Uri add(File file) {
            Uri uri = Uri.parse("content://media/external/images/media/" + (FILES.size() + 1));
            FILES.put(uri.toString(), file);
            return uri;
        }

        @Override public boolean onCreate() { return true; }
        @Override public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            android.os.Bundle out = new android.os.Bundle();
            if ("scan_file".equals(method)) {
                out.putParcelable(Intent.EXTRA_STREAM, add(new File(arg)));
            }
            return out;
        }
        @Override public android.database.Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            File file = FILES.get(u.toString());
            if (file == null) {
                return null;
            }
            MatrixCursor c = new MatrixCursor(p);
            Object[] row = new Object[p.length];
            for (int i = 0; i < p.length; i++) {
                row[i] = MediaStore.Images.Media.DATA.equals(p[i]) ? file.getPath() : null;
            }
            c.addRow(row);
            return c;
        }
        @Override public String getType(Uri u) { return "image/png"; }
        @Override public Uri insert(Uri u, android.content.ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /** A phone with a gallery and a camera app. */
    static void installPhotoApps() {
        MediaProvider.FILES.clear();
        org.robolectric.Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        installApp("com.android.gallery", IntentFilter.create(Intent.ACTION_PICK, "vnd.android.cursor.dir/image"));
        installApp("com.android.camera", new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE));
    }

    static File picture() throws IOException {
        File png = File.createTempFile("photo", ".png");
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 240; i++) img.setRGB(i, i, 0xFF8800);
        ImageIO.write(img, "png", png);
        return png;
    }

    /** The app asked the gallery (or camera) for a picture: the user picks one there and comes back. */
    static void answerPhotoRequest(Activity from) throws IOException {
        AppDriver.idle();
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (asked == null) {
            throw new AssertionError("the app asked no photo app; toast " + toast());
        }
        File png = picture();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction())) {
            // the camera writes where it was told: a media-store Uri of the app's file
            Uri out = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            File file = MediaProvider.FILES.get(out.toString());
            java.nio.file.Files.copy(png.toPath(), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            shadowOf(from).receiveResult(asked, Activity.RESULT_OK, null);
        } else {
            shadowOf(from).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(MediaProvider.add(png)));
        }
        AppDriver.idle();
    }

    /**
     * The crop screen the app opened: the display draws it (Robolectric draws no frame, and the crop
     * view lays its picture out while drawing), the user taps "选取", and the result goes back.
     */
    static Activity crop(AppDriver app) {
        Activity crop = app.next();
        View cv = app.view(R.id.image_view);
        cv.draw(new Canvas(Bitmap.createBitmap(Math.max(1, cv.getWidth()), Math.max(1, cv.getHeight()), Bitmap.Config.ARGB_8888)));
        app.clickText("选取");
        return app.returnResult(crop);
    }

    /** The text of the app's last toast (the app shows its own TextView in it). */
    static String toast() {
        return AppDriver.toast();
    }
}
