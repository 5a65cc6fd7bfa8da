package com.melvivo.studycat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvivo.studycat.server.LocalServer;
import com.melvivo.studycat.ui.pop.AnswerPop;
import com.melvivo.studycat.ui.pop.QuestionLoadingPop;
import com.melvivo.studycat.ui.pop.ReportLoadingPop;
import com.melvivo.studycat.ui.pop.SmartLoadingPop;
import com.melvivo.studycat.ui.pop.TenAnswerLoading;
import com.melvivo.studycat.ui.pop.WrongbookPop;
import com.melvivo.studycat.util.SpUtil;

import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the local server that the app is pointed at (one per Robolectric sandbox), a
 * signed-in user, waiting for replies, and PNG shots of what the screen shows.
 */
public final class AppTestSupport {

    /**
     * Started by server() and kept for every later test in the same sandbox, so later tests see
     * what earlier ones stored.
     */
    private static LocalServer server;

    private AppTestSupport() {
    }

    /**
     * Starts the local server once and points the app's base URL at it; call before the app makes
     * its first request (in @Before).
     */
    public static synchronized LocalServer server() {
        // ButterKnife takes one click a frame and turns clicks on again in a posted task: a test
        // that ends before that task runs would leave the next tests' clicks off.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // The loading pops keep one static instance until their delayed dismiss runs: one left by an
        // earlier test belongs to a window that is gone.
        for (Class<?> pop : new Class<?>[]{SmartLoadingPop.class, AnswerPop.class, QuestionLoadingPop.class,
                ReportLoadingPop.class, TenAnswerLoading.class, WrongbookPop.class}) {
            ReflectionHelpers.setStaticField(pop, "single", null);
        }
        // Only the first call starts the server; later calls reuse it.
        if (server == null) {
            server = LocalServer.start();
        }
        // Each Robolectric sandbox (one per graphics mode) has its own copy of this class and so
        // its own server: the setting is set again for the sandbox whose test runs now.
        System.setProperty("studycat.baseUrl", server.baseUrl());
        return server;
    }

    /**
     * Stores a new user's session the way a login does and returns its token.
     */
    public static String signIn(String phone, String nickname) {
        // Going through server() also runs the resets above, so signIn needs no earlier call.
        String token = server().createUser(phone, nickname);
        // Consent counts as given, so the splash skips the privacy dialogs.
        SpUtil.setParam("is_show_privacy_policy", "1");
        // This is the stored token the splash checks on start.
        SpUtil.setParam("token", token);
        return token;
    }

    /**
     * Calls the local server as the app does, with the token in "authorization": a POST of the JSON
     * body, or a GET when the body is null. Returns the reply's envelope.
     */
    public static JsonObject call(String path, String token, String json) {
        try {
            // The path is appended as it is, with no separator added in between.
            HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
            c.setRequestProperty("authorization", token);
            if (json != null) {
                // A body makes the request a POST; with no body, HttpURLConnection sends a GET.
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            // For an HTTP error status, getInputStream throws an IOException, which fails the test
            // below. So only successful replies are parsed.
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            // An AssertionError needs no throws clause, so call() can be used inside lambdas such
            // as waitUntil conditions.
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper until the condition holds (requests answer on other threads).
     */
    public static void waitUntil(BooleanSupplier condition) {
        // The limit is 10 s of wall-clock time.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling first runs the callbacks posted by background replies before the condition is
            // looked at.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The timeout is checked after the condition, so a condition met on the last pass
            // still passes.
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                // The 20 ms sleep gives the request threads time to finish and keeps the loop from
                // spinning.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Draws the given windows' views, one over the other, into target/screenshots/NAME.png.
     */
    public static File shot(String name, View... windows) throws IOException {
        // The first view sets the bitmap size. Passing no views fails here with an index error.
        View base = windows[0];
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows) {
            int save = canvas.save();
            // Centres each view on the first. For example, a 1080x1920 base with an 800x600 dialog
            // gives an offset of (140, 660).
            canvas.translate((base.getWidth() - window.getWidth()) / 2f, (base.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            // Undoes the translation, so the next view is placed from the origin again.
            canvas.restoreToCount(save);
        }
        // The path is relative to the working directory, and reusing a name overwrites the earlier
        // shot.
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress returns false when the PNG could not be written.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        return file;
    }
}
