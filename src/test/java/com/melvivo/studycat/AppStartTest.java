package com.melvivo.studycat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.melvivo.studycat.ui.activity.SplashActivity;
import com.melvivo.studycat.ui.pop.PrivacyPolicyPop1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start: the launcher entry opens the splash, which asks for consent on a first run.
 * Run alone (see README) it is the start command, and leaves target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void launcherOpensSplashWithFirstPrivacyDialog() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyPolicyPop1);
        assertTrue(dialog.isShowing());
        // the notice numbers its four clauses 1 to 4, each once
        String msg = ((TextView) dialog.findViewById(R.id.msg_tv)).getText().toString();
        for (int i = 1; i <= 4; i++) {
            assertEquals(msg.indexOf("\n" + i + "."), msg.lastIndexOf("\n" + i + "."));
            assertTrue(msg.contains("\n" + i + "."));
        }

        AppTestSupport.shot("start", splash.getWindow().getDecorView(), dialog.getWindow().getDecorView());
        // on this small screen the message gives way: the card lies in the window, both buttons in it in full
        View agree = dialog.findViewById(R.id.agree_tv);
        View card = (View) agree.getParent().getParent();
        int[] a = new int[2];
        int[] c = new int[2];
        agree.getLocationInWindow(a);
        card.getLocationInWindow(c);
        assertTrue(c[1] >= 0 && c[1] + card.getHeight() <= dialog.getWindow().getDecorView().getHeight());
        assertTrue(a[1] + agree.getHeight() <= c[1] + card.getHeight() - card.getPaddingBottom());
    }
}
