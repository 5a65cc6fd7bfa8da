/*
 * Drives the sign-in screens under Robolectric against the shared local server. Each test builds
 * an activity, taps views or sets the quick-login carrier answer, then reads the next started
 * intent, the latest toast or dialog and the stored preferences. Replies come back on other
 * threads, so steps that need the server poll with AppTestSupport.waitUntil and only peek at the
 * next intent; nextStarted then consumes it for the checks. The carrier answer is static state,
 * cleared after every test. Screens are chained by hand: the intent one screen starts is passed to
 * the build of the next.
 */
package com.melvivo.studycat.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.melvivo.studycat.AppTestSupport;
import com.melvivo.studycat.MainActivity;
import com.melvivo.studycat.R;
import com.melvivo.studycat.server.LocalServer;
import com.melvivo.studycat.ui.activity.CompassActivity;
import com.melvivo.studycat.ui.activity.LoginActivity;
import com.melvivo.studycat.ui.activity.OnekeyLoginActivity;
import com.melvivo.studycat.ui.activity.SplashActivity;
import com.melvivo.studycat.ui.pop.PrivacyPolicyPop1;
import com.melvivo.studycat.ui.pop.PrivacyPolicyPop2;
import com.melvivo.studycat.util.SpUtil;
import com.netease.nis.quicklogin.QuickLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign-in from the start: consent, one-tap login, SMS-code login and the stored session, through
 * SplashActivity, OnekeyLoginActivity and LoginActivity as the app joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * The one server of this sandbox, kept to read the SMS codes it logged and to create users
     * directly.
     */
    private LocalServer server;
    private Application app;

    @Before
    public void setUp() {
        // Points the app at the local server before any activity makes its first request.
        server = AppTestSupport.server();
        app = ApplicationProvider.getApplicationContext();
    }

    /**
     * Clearing the carrier answer puts QuickLogin back in the no-carrier case, which tests that
     * set no answer rely on to fall through to the SMS screen.
     */
    @After
    public void tearDown() {
        QuickLogin.setCarrierAnswer(null, null, null);
    }

    /**
     * With the active network reported as disconnected, the splash stops at a toast: no consent
     * dialog, no next screen, and the splash does not finish.
     */
    @Test
    public void noNetworkShowsToastAndNothingElse() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals("请检查网络！", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    /**
     * Disagreeing stores no consent. The second notice's agree only leads back to the first
     * notice, and only agreeing there stores "1" and moves on.
     */
    @Test
    public void firstRunConsentDisagreeLeadsBackAndAgreeGoesOnToOneTapLogin() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog pop1 = ShadowDialog.getLatestDialog();
        assertTrue(pop1 instanceof PrivacyPolicyPop1);

        pop1.findViewById(R.id.disagree_tv).performClick();
        Dialog pop2 = ShadowDialog.getLatestDialog();
        assertTrue(pop2 instanceof PrivacyPolicyPop2);
        assertFalse(pop1.isShowing());
        // Consent is still unset after refusing, so the next start would ask again.
        assertEquals("", SpUtil.getParam("is_show_privacy_policy", ""));

        pop2.findViewById(R.id.agree_tv).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof PrivacyPolicyPop1);
        assertTrue(again.isShowing());
        assertFalse(pop2.isShowing());
        // Nothing has started yet: agreeing on the second notice only reopens the first.
        assertNull(shadowOf(app).getNextStartedActivity());

        again.findViewById(R.id.agree_tv).performClick();
        assertEquals("1", SpUtil.getParam("is_show_privacy_policy", ""));
        assertEquals(OnekeyLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunSkipsTheDialogs() {
        // Stores the flag the way an earlier consent would, so the splash skips both notices.
        SpUtil.setParam("is_show_privacy_policy", "1");

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(OnekeyLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * The consent message holds two clickable links. The second, index 1, is the privacy policy
     * one, and its url must also be what the opened page's WebView loads.
     */
    @Test
    public void agreementLinkOpensCompassWithUrlAndTitle() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.msg_tv);
        Spanned text = (Spanned) msg.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        links[1].onClick(msg);
        Intent intent = nextStarted();
        assertEquals(CompassActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("隐私政策", intent.getStringExtra("title"));
        String url = intent.getStringExtra("url");
        assertTrue(url.endsWith("privacy_policy.html"));

        // Building the page from the same intent shows it loads exactly the url the link passed.
        CompassActivity page = Robolectric.buildActivity(CompassActivity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void oneTapLoginWithoutCarrierOrRefusedFallsBackToSmsLogin() {
        // no carrier: the prefetch fails, the one-tap page closes and the SMS screen opens as root
        Activity oneTap = Robolectric.buildActivity(OnekeyLoginActivity.class).setup().get();
        // Runs the posted prefetch failure so the SMS screen has been started before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // With no carrier the SMS screen opens without the flag, so it becomes the root; in the
        // refused case below the flag is true.
        assertFalse(login.getBooleanExtra("isFromOnekeyLogin", false));
        assertTrue(oneTap.isFinishing());

        // the carrier answers but the server refuses the access code: its message, and the SMS
        // screen above the one-tap page
        QuickLogin.setCarrierAnswer("yd-refused", "138****0000", "");
        Robolectric.buildActivity(OnekeyLoginActivity.class).setup();
        // The refusal comes from the server on another thread, so the main looper runs until a
        // screen has started; peek leaves the intent for nextStarted.
        AppTestSupport.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("一键登录失败，请使用验证码登录", ShadowToast.getTextOfLatestToast());
        login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isFromOnekeyLogin", false));
        // A refused access code stores no session.
        assertEquals("", SpUtil.getParam("token", ""));
    }

    @Test
    public void oneTapLoginWithCarrierAnswerSignsInAndOpensMain() throws Exception {
        // The access code is what the local server accepts; the carrier token and masked number
        // are passed through with it.
        QuickLogin.setCarrierAnswer("yd-token-1", "138****1234", "access-code-1");

        Activity oneTap = Robolectric.buildActivity(OnekeyLoginActivity.class).setup().get();
        AppTestSupport.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(oneTap.isFinishing());
        String token = (String) SpUtil.getParam("token", "");
        assertFalse(token.isEmpty());
        // The stored token is checked against the server itself; code 1000 is the success code in
        // the reply envelope.
        assertTrue(userByToken(token).contains("\"code\":1000"));
        assertFalse(((String) SpUtil.getParam("username", "")).isEmpty());
    }

    /**
     * Follows the whole path from the launcher intent: consent, the one-tap page with no carrier,
     * then the SMS screen with a code the server logged.
     */
    @Test
    public void newUserAgreesAndSignsInWithSmsCodeFromTheLauncher() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_tv).performClick();
        Robolectric.buildActivity(OnekeyLoginActivity.class, nextStarted()).setup();
        // Lets the one-tap prefetch fail so the SMS screen's intent is there to build.
        shadowOf(Looper.getMainLooper()).idle();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted()).setup().get();
        String phone = "13700040001";

        ((EditText) login.findViewById(R.id.login_phone_et)).setText(phone);
        TextView send = login.findViewById(R.id.login_send_code_tv);
        send.performClick();
        AppTestSupport.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the code the server recorded for this phone in place of a real message.
        String code = server.lastSmsCode(phone);
        assertNotNull(code);
        // The send button now shows a countdown whose text ends in "s".
        assertTrue(send.getText().toString().endsWith("s"));

        ((EditText) login.findViewById(R.id.login_code_et)).setText(code);
        login.findViewById(R.id.login_btn).performClick();
        AppTestSupport.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // CLEAR_TASK drops the login screens that sit below the main screen.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(login.isFinishing());
        String token = (String) SpUtil.getParam("token", "");
        assertTrue(userByToken(token).contains("\"phone\":\"" + phone + "\""));
        // The expected default name ends in the phone's last four digits, 0001.
        assertEquals("学员0001", SpUtil.getParam("username", ""));
        assertFalse(((String) SpUtil.getParam("createtime", "")).isEmpty());
        assertEquals(1, (int) SpUtil.getParam("usertype", 0));
        assertFalse(((String) SpUtil.getParam("coursesId", "")).isEmpty());
    }

    @Test
    public void smsLoginWrongCodeShowsServerMessageAndRightCodeSignsTheExistingUserIn() {
        String phone = "13700040002";
        server.createUser(phone, "小红");
        LoginActivity login = openSmsLogin();
        ((EditText) login.findViewById(R.id.login_phone_et)).setText(phone);
        click(login, R.id.login_send_code_tv);
        AppTestSupport.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String code = server.lastSmsCode(phone);

        ((EditText) login.findViewById(R.id.login_code_et)).setText(code.equals("1234") ? "4321" : "1234");
        click(login, R.id.login_btn);
        AppTestSupport.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals("", SpUtil.getParam("token", ""));

        // the code still holds after a wrong try, and signs in the account the phone already has
        ((EditText) login.findViewById(R.id.login_code_et)).setText(code);
        click(login, R.id.login_btn);
        AppTestSupport.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("小红", SpUtil.getParam("username", ""));
    }

    @Test
    public void smsLoginRefusesEmptyPhoneOrCodeWithoutAsking() {
        LoginActivity login = openSmsLogin();
        // Counts the SMS log first; an unchanged size at the end shows that no request reached the
        // server.
        int sent = server.smsLog().size();

        click(login, R.id.login_send_code_tv);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Resetting the toasts keeps the next check from passing on the toast the send button
        // left.
        ShadowToast.reset();
        click(login, R.id.login_btn);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        // a short number is the server's business, not the screen's
        ((EditText) login.findViewById(R.id.login_phone_et)).setText("1390000");
        // The seven-digit number passes the screen's own check, so the empty code is what gets
        // refused.
        click(login, R.id.login_btn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        assertEquals(sent, server.smsLog().size());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * A user signed in through AppTestSupport makes the splash check the token with the server, go
     * straight to the main screen and store the user name from the reply.
     */
    @Test
    public void storedSessionGoesStraightToMain() {
        AppTestSupport.signIn("13700040003", "小明");

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The token check is a server call, so the looper runs until the main screen is started.
        AppTestSupport.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("小明", SpUtil.getParam("username", ""));
    }

    /**
     * A token the server never issued is rejected: the splash clears it and opens one-tap login
     * with NEW_TASK and CLEAR_TASK.
     */
    @Test
    public void tokenTheServerNoLongerKnowsIsClearedAndOneTapLoginOpensInNewTask() {
        SpUtil.setParam("is_show_privacy_policy", "1");
        SpUtil.setParam("token", "0123456789abcdef0123456789abcdef");

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent intent = nextStarted();
        assertEquals(OnekeyLoginActivity.class.getName(), intent.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with both flags checks that each one is set, whatever other flags the intent
        // carries.
        assertEquals(flags, intent.getFlags() & flags);
        assertEquals("", SpUtil.getParam("token", ""));
        assertTrue(splash.isFinishing());
    }

    /** The SMS screen as the one-tap page opens it when the carrier cannot answer. */
    private LoginActivity openSmsLogin() {
        // The no-carrier one-tap page starts the SMS screen once the looper has run its failure.
        Robolectric.buildActivity(OnekeyLoginActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(LoginActivity.class, nextStarted()).setup().get();
    }

    /** A tap, then the main looper runs (ButterKnife ignores a second tap until it has). */
    private static void click(Activity activity, int id) {
        // performClick returns true only when a click listener handled the tap.
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Consumes the next started intent, so a second call sees the one after it; fails when none
     * was started.
     */
    private Intent nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return intent;
    }

    /** The server's getUserByToken reply for this token. */
    private String userByToken(String token) {
        // A null body makes call send a GET.
        return AppTestSupport.call("api/user/v1/user/getUserByToken", token, null).toString();
    }
}
