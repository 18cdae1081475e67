/*
 * Starts the app under Robolectric against a backend, then follows the activities the app starts
 * on its own and dumps the last screen as text and as a PNG. It reads two system properties:
 * shstar.api.url and stub.port. When shstar.api.url is absent, a BackendStandIn is started here
 * and its URL is stored in that property. Between steps, settle() drives the main looper while
 * real time passes, so HTTP answers from background threads get posted and run.
 */
package com.veltedex.dxl.shstar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltedex.dxl.shstar.net.Api;
import com.veltedex.dxl.shstar.net.HttpManager;
import com.veltedex.dxl.shstar.page.login.SplashActivity;
import com.veltedex.stub.backend.BackendStandIn;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: runs the app under Robolectric, its host here. Starts the backend stand-in (port
 * from -Dstub.port, else a free one) and points the app at it, unless -Dshstar.api.url names
 * another backend; launches the launcher activity, follows the screens it opens, prints the texts
 * on the screen and writes target/start-screen.png. Run by `mvn -B test -Dtest=StartApp` (not
 * part of the test suite; it asserts nothing).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendStandIn backend = null;
        // Only a backend started here is stopped at the end; one named from outside is left
        // running.
        if (System.getProperty("shstar.api.url") == null) {
            backend = BackendStandIn.start(Integer.getInteger("stub.port", 0));
            System.setProperty("shstar.api.url", backend.url());
        }
        System.out.println("backend at " + Api.getUrl());
        // Built after the URL property is set, so the service points at the chosen backend.
        HttpManager.INSTANCE.build();

        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        // follow the screens the app opens by itself (splash -> login or main)
        for (Intent next; (next = Shadows.shadowOf(activity).getNextStartedActivity()) != null; ) {
            // Each started intent is launched as a new activity with that same intent; the loop
            // ends when the newest activity starts nothing.
            activity = Robolectric.buildActivity(classOf(next), next).setup().get();
            settle();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing is printed and drawn.
        View dialogView = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;

        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView(), "");
        if (dialogView != null) {
            System.out.println("== dialog");
            printTexts(dialogView, "");
        }
        File png = new File("target/start-screen.png");
        writePng(activity.getWindow().getDecorView(), dialogView, png);
        System.out.println("screen written to " + png.getAbsolutePath());
        if (backend != null) backend.stop();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) throws ClassNotFoundException {
        // Needs an intent with an explicit component; its class is loaded by name.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Lets the main looper and the background HTTP calls finish. */
    private static void settle() throws InterruptedException {
        // 20 rounds of running due main-looper tasks and then sleeping 100 ms give background
        // calls about 2 s of real time to answer.
        for (int i = 0; i < 20; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    private static void printTexts(View view, String indent) {
        // Hidden and gone subtrees are skipped whole; every visible text is printed with the same
        // indent, so the output is flat.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println(indent + text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i), indent);
        }
    }

    private static void writePng(View screen, View dialog, File file) throws Exception {
        // An unmeasured view falls back to 720x1280, which is the 360x640 dp of the @Config
        // qualifiers times xhdpi's factor of 2.
        int width = screen.getWidth() > 0 ? screen.getWidth() : 720;
        int height = screen.getHeight() > 0 ? screen.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        if (dialog != null) {
            // A translucent black wash over the drawn screen, then the dialog's decor view drawn
            // centred; save/restore undoes the translation.
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((width - dialog.getWidth()) / 2f, (height - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        // Creates target/ if it is missing; PNG is lossless, so the quality value of 100 has no
        // effect.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
