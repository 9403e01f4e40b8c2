/*
 * Runs the Host start once through JUnitCore, prints each failure's trace, and exits with 0 only
 * when the run passed.
 */
package com.dradalor.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.spongycastle.jce.provider.BouncyCastleProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the device that starts the app (the README's start command; not a test): the
 * stand-ins come up (cloud on 127.0.0.1, hub on 127.0.0.2 with its mDNS services announced), then
 * Robolectric, the app's host here, starts the Application and the launcher activity that the
 * manifest's MAIN/LAUNCHER entry names, and follows the activities that the start itself starts.
 * Each screen reached is printed (its class and the visible texts of its views); the last one is
 * drawn to target/start-screen.png.
 */
public final class AppStart {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Host.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Robolectric runs only inside a JUnit runner, so the start is one run of it. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Host {

        @Test
        public void start() throws Exception {
            // The host's platform serves BKS, the hub trust stores' type, as a device's does.
            Security.addProvider(new BouncyCastleProvider());
            CloudStandIn.start();
            HubStandIn.start().advertise(HubStandIn.VIVE_SERVICE, HubStandIn.GENERIC_SERVICE);
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("Application: " + app.getClass().getName());

            Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(next, 0);
            next.setClassName(app, launchers.get(0).activityInfo.name);
            Activity screen = null;
            // The start stops at the first screen that waits for the user.
            for (int step = 0; next != null && step < 10; step++) {
                screen = open(next);
                print(screen);
                next = shadowOf(app).getNextStartedActivity();
            }
            File png = new File("target/start-screen.png");
            png.getParentFile().mkdirs();
            View root = screen.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Last screen drawn to " + png.getAbsolutePath());
        }

        @SuppressWarnings("unchecked")
        private static Activity open(Intent intent) throws ClassNotFoundException {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Idling the paused main looper runs only tasks already due; tasks posted with a delay
            // stay queued, where a device's looper would run them as time passes.
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        }

        private static void print(Activity screen) {
            List<String> texts = new ArrayList<>();
            collect(screen.getWindow().getDecorView(), texts);
            System.out.println("Screen: " + screen.getClass().getName());
            texts.forEach(text -> System.out.println("    " + text));
        }

        private static void collect(View view, List<String> texts) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString().replace('\n', ' '));
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), texts);
                }
            }
        }
    }
}
