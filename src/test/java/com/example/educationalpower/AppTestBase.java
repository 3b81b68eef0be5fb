package com.example.educationalpower;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.untlis.UtilBox;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.request.base.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import standin.backend.Backend;

/** Starts the backend stand-in on loopback and points the app at it before any app class loads. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @BeforeClass
    public static void startBackend() {
        System.setProperty("baseurl", Backend.start());
        System.setProperty("wxapi", Backend.start());
    }

    @Before
    public void resetBackend() {
        Backend.reset();
    }

    /** Lets the requests a test left running answer now, so their callbacks don't run in the next test. */
    @After
    public void finishRequests() throws ReflectiveOperationException {
        Field field = Request.class.getDeclaredField("CLIENT");
        field.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) field.get(null)).dispatcher();
        waitUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
    }

    /** Runs the main looper until the condition holds (the stand-in answers on OkHttp's threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending answers of the stand-in arrive and their callbacks run. */
    public static void settle() {
        for (int i = 0; i < 15; i++) {
            idle();
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in as one of the seed users (seed-principal, seed-teacher, seed-parent). */
    public static void signIn(String token) {
        SharedPreferenceUtil.SaveData("token", token);
        SharedPreferenceUtil.SaveData("getIs_bind", "1");
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static <T extends Activity> T launch(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Asserts that the activity started the given screen and starts it as the host would. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return launch(screen, next);
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Answers the picture picker the screen just opened (the host's gallery) with a small image file. */
    public static File pickImage(Activity screen) {
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        try {
            File image = File.createTempFile("picked", ".png");
            try (FileOutputStream out = new FileOutputStream(image)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LocalMedia media = new LocalMedia();
            media.setPath(image.getPath());
            media.setCompressPath(image.getPath());
            ArrayList<LocalMedia> picked = new ArrayList<>();
            picked.add(media);
            shadowOf(screen).receiveResult(request, Activity.RESULT_OK,
                    new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
            settle();
            return image;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Clears the app's double-tap guards: their last-tap times outlive a test, whose clock starts again. */
    @Before
    public void clearTapGuards() {
        try {
            for (Class<?> guard : UtilBox.class.getDeclaredClasses()) {
                for (Field f : guard.getDeclaredFields()) {
                    if (f.getType() == long[].class) {
                        f.setAccessible(true);
                        Arrays.fill((long[]) f.get(null), 0);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets a second pass on the main looper's clock, as a user does between taps. */
    public static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }
}
