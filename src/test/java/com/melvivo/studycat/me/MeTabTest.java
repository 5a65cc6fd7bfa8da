/*
 * Robolectric tests drive the Me tab and every screen it opens against the local server from
 * AppTestSupport, checking on-screen text, values kept through SpUtil, and what the server stores
 * or answers. openMeTab must run first in each test: it fills token with the signed-in user's
 * token and main with the MainActivity controller, which clickRow, openFromHeader and text then
 * read. nextStarted drains the application's queue of started activities, so each test takes
 * intents in the order the app starts them and then builds the next screen from that intent by
 * hand. Server state is read back through call and get over HTTP, independent of what the app
 * shows.
 */
package com.melvivo.studycat.me;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melvivo.studycat.AppTestSupport;
import com.melvivo.studycat.MainActivity;
import com.melvivo.studycat.R;
import com.melvivo.studycat.server.LocalServer;
import com.melvivo.studycat.ui.activity.CancellationActivity;
import com.melvivo.studycat.ui.activity.CompassActivity;
import com.melvivo.studycat.ui.activity.ExchangeCodeActivity;
import com.melvivo.studycat.ui.activity.FeedbackActivity;
import com.melvivo.studycat.ui.activity.MyInfoActivity;
import com.melvivo.studycat.ui.activity.OnekeyLoginActivity;
import com.melvivo.studycat.ui.activity.SettingActivity;
import com.melvivo.studycat.ui.activity.SplashActivity;
import com.melvivo.studycat.ui.pop.CancellationPop;
import com.melvivo.studycat.ui.pop.ModifyHeaderPop;
import com.melvivo.studycat.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The Me tab (MyFragment) and the screens its rows and header open: profile, exchange code,
 * feedback, settings, log out and cancel account. Every test signs in, passes the splash (which
 * stores the user) and opens the third tab of MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /**
     * Set in setUp; tests read feedbacks() and baseUrl() from it to check what the app actually
     * sent.
     */
    private LocalServer server;
    /**
     * Kept as a controller rather than an activity, so tests can pause and resume it to make the
     * tab redraw from stored values.
     */
    private ActivityController<MainActivity> main;
    /**
     * The server token of the signed-in user, used to query the server directly even after the app
     * has cleared its own copy.
     */
    private String token;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void tabShowsStoredUserAndRowsOpenTheirScreens() {
        openMeTab("13900000901", "小猫同学");
        assertEquals("小猫同学", text(R.id.my_nickname_tv));
        assertEquals("猫龄：1天", text(R.id.age_tv));
        // No avatar is stored for a new user, yet the header still ends up with a drawable; the
        // wait covers the image being set asynchronously.
        assertEquals("", SpUtil.getParam("userheader", ""));
        AppTestSupport.waitUntil(() -> ((ImageView) main.get().findViewById(R.id.my_header_iv)).getDrawable() != null);

        RecyclerView rows = main.get().findViewById(R.id.my_recycle);
        // Rows 0, 1 and 2 lead to exchange, feedback and settings, which the later tests rely on
        // when calling clickRow.
        assertEquals(3, rows.getChildCount());
        assertEquals("兑换", ((TextView) rows.getChildAt(0).findViewById(R.id.adapter_my_title)).getText().toString());
        assertEquals(ExchangeCodeActivity.class.getName(), clickRow(0).getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), clickRow(1).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), clickRow(2).getComponent().getClassName());
        main.get().findViewById(R.id.my_header).performClick();
        // The header tap is the only way into MyInfoActivity used by these tests; openFromHeader
        // repeats it.
        assertEquals(MyInfoActivity.class.getName(), nextStarted(i -> i.getComponent() != null).getComponent().getClassName());
    }

    @Test
    public void catAgeFollowsCreationTime() {
        openMeTab("13900000902", "猫龄");
        // Each case pairs a number of days before now with the text the tab should then show,
        // covering a span under a month, a span of months and a span over a year.
        String[][] cases = {{"75", "猫龄：2个月"}, {"400", "猫龄：1年1月"}, {"29", "猫龄：29天"}};
        for (String[] c : cases) {
            // The 24L forces long arithmetic: 400 days is 400 * 86,400,000 = 34,560,000,000 ms,
            // past the int range.
            Date created = new Date(System.currentTimeMillis() - Long.parseLong(c[0]) * 24L * 3600 * 1000);
            // Written in the yyyy-MM-dd HH:mm:ss pattern, the same form the stored creation time
            // takes here.
            SpUtil.setParam("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(created));
            // The test relies on resuming MainActivity to make the tab read createtime again.
            main.pause().resume();
            assertEquals(c[1], text(R.id.age_tv));
        }
        SpUtil.setParam("createtime", "");
        main.pause().resume();
        // An empty creation time still yields an age text, in a slightly different form from the
        // normal one.
        assertEquals("猫龄 1天", text(R.id.age_tv));
    }

    @Test
    public void editProfileSendsNicknameAndAlbumAvatarAndTabShowsThem() throws Exception {
        openMeTab("13900000903", "旧名字");
        MyInfoActivity info = openFromHeader();
        assertEquals("旧名字", ((EditText) info.findViewById(R.id.my_info_nickname_et)).getText().toString());

        info.findViewById(R.id.my_info_header_iv).performClick();
        Dialog pop = ShadowDialog.getLatestDialog();
        assertTrue(pop instanceof ModifyHeaderPop);
        pop.findViewById(R.id.pop_modify_header_album).performClick();
        // Choosing the album starts an ACTION_PICK intent; the test answers it itself, so no real
        // picker runs.
        Intent pick = nextStarted(i -> Intent.ACTION_PICK.equals(i.getAction()));
        // These bytes are what the file holds; the test later downloads the avatar and compares it
        // byte for byte with them.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
        File picked = writeFile("avatar.png", png);
        // Delivers the picker's result to MyInfoActivity as if the file had been chosen, passing
        // its file uri as the data.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        ((EditText) info.findViewById(R.id.my_info_nickname_et)).setText("新名字");
        info.findViewById(R.id.my_info_save_tv).performClick();
        // Saving uploads and updates over the network off the main thread, so the test waits for
        // the screen to close rather than idling the looper.
        AppTestSupport.waitUntil(info::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Reads the user back from the server with the test's own token, proving the change
        // reached the server and not only the screen.
        JsonObject user = call("api/user/v1/user/getUserByToken", token).getAsJsonObject("data");
        assertEquals("新名字", user.get("nikeName").getAsString());
        String avatar = user.get("headImage").getAsString();
        // The url is the failure message, so a wrong prefix shows the url that was stored.
        assertTrue(avatar, avatar.startsWith(server.baseUrl() + "files/"));
        assertArrayEquals(png, get(avatar));
        assertEquals(avatar, SpUtil.getParam("userheader", ""));

        // Resuming makes the tab read the stored nickname again.
        main.pause().resume();
        assertEquals("新名字", text(R.id.my_nickname_tv));
    }

    @Test
    public void emptyNicknameIsRefused() throws Exception {
        openMeTab("13900000904", "原名");
        MyInfoActivity info = openFromHeader();
        ((EditText) info.findViewById(R.id.my_info_nickname_et)).setText("   ");
        info.findViewById(R.id.my_info_save_tv).performClick();
        // Runs the click's queued main-thread work so the toast has appeared before it is read.
        idle();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());
        assertEquals("原名", call("api/user/v1/user/getUserByToken", token).getAsJsonObject("data").get("nikeName").getAsString());
        // Neither the server nor the locally stored name changed.
        assertEquals("原名", SpUtil.getParam("username", ""));
    }

    @Test
    public void exchangeCodeIsRefusedWithServersMessage() {
        openMeTab("13900000905", "兑换");
        ExchangeCodeActivity exchange = Robolectric.buildActivity(ExchangeCodeActivity.class, clickRow(0)).setup().get();
        ((EditText) exchange.findViewById(R.id.codetv)).setText("VIP-2024-ABCD");
        exchange.findViewById(R.id.exchange_tv).performClick();
        // The server's refusal text is shown as the toast; polled because the request runs off the
        // main thread.
        AppTestSupport.waitUntil(() -> "兑换码无效或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // The user type is unchanged, still the default of 1 given here.
        assertEquals(1, (int) SpUtil.getParam("usertype", 1));
        assertFalse(exchange.isFinishing());
    }

    @Test
    public void exchangeCodeChecksInputAndSendsAnExpiredSessionToLogin() throws Exception {
        openMeTab("13900000906", "兑换二");
        ExchangeCodeActivity exchange = Robolectric.buildActivity(ExchangeCodeActivity.class, clickRow(0)).setup().get();
        // An empty code is refused on the device, before any request is made.
        exchange.findViewById(R.id.exchange_tv).performClick();
        idle();
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());

        // Ends the token on the server while the app still holds it, so the next request meets an
        // expired session.
        call("api/user/v1/user/logout", token);
        ((EditText) exchange.findViewById(R.id.codetv)).setText("ANY");
        exchange.findViewById(R.id.exchange_tv).performClick();
        // wait for the exchange screen itself: the Me tab behind it may meet the expired session first
        AppTestSupport.waitUntil(exchange::isFinishing);
        Intent login = nextStarted(i -> i.getComponent() != null
                && OnekeyLoginActivity.class.getName().equals(i.getComponent().getClassName()));
        // Only these two flag bits are compared, so other flags on the intent don't affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertEquals("", SpUtil.getParam("token", ""));
    }

    @Test
    public void feedbackUploadsTwoPickedImagesThenSavesWithTheirUrls() throws Exception {
        openMeTab("13900000907", "反馈");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, clickRow(1)).setup().get();
        // Two of the feedback types are selected before submitting; the saved type text joins
        // their names with a comma.
        clickAndIdle(feedback.findViewById(R.id.feedback_type_2));
        clickAndIdle(feedback.findViewById(R.id.feedback_type_5));
        ((EditText) feedback.findViewById(R.id.et_send_content)).setText("  题目答案好像不对  ");

        byte[] first = {(byte) 0xFF, (byte) 0xD8, 1, 1, 1};
        byte[] second = {(byte) 0x89, 'P', 'N', 'G', 2, 2};
        pickImages(feedback, writeFile("one.jpg", first), writeFile("two.png", second));
        // The counter shows picked images over the limit, here 2 of 5.
        assertEquals("2/5", ((TextView) feedback.findViewById(R.id.feedback_pic_num)).getText().toString());

        // Counting beforehand lets the test find its own entry at the end, whatever entries the
        // server already holds.
        int before = server.feedbacks().size();
        clickAndIdle(feedback.findViewById(R.id.feedback_submit));
        AppTestSupport.waitUntil(feedback::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> saved = server.feedbacks();
        assertEquals(before + 1, saved.size());
        Map<String, Object> entry = saved.get(saved.size() - 1);
        assertEquals("题目答案好像不对", entry.get("feedbackContent"));
        assertEquals("题目错误,账号问题", entry.get("feebBackType"));
        // The image field joins the uploaded urls with commas, in the order the images were
        // picked.
        String[] urls = ((String) entry.get("feebackImages")).split(",");
        assertEquals(2, urls.length);
        assertArrayEquals(first, get(urls[0]));
        assertArrayEquals(second, get(urls[1]));
    }

    @Test
    public void feedbackRefusesEmptyTextAndKeepsTextWithin200() {
        openMeTab("13900000908", "反馈二");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, clickRow(1)).setup().get();
        int before = server.feedbacks().size();
        clickAndIdle(feedback.findViewById(R.id.feedback_type_1));
        // With a type chosen but no text, submitting is refused and the screen stays open.
        clickAndIdle(feedback.findViewById(R.id.feedback_submit));
        assertEquals("请填写完整再提交", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        EditText content = feedback.findViewById(R.id.et_send_content);
        StringBuilder longText = new StringBuilder();
        // 250 digits go in, but the field keeps only the first 200, and the counter reads 200 of
        // 200.
        for (int i = 0; i < 250; i++) {
            longText.append(i % 10);
        }
        content.setText(longText);
        assertEquals(200, content.getText().length());
        assertEquals("200/200", ((TextView) feedback.findViewById(R.id.feedback_content_num)).getText().toString());
        // a second tap takes type 1 back out
        clickAndIdle(feedback.findViewById(R.id.feedback_type_1));
        clickAndIdle(feedback.findViewById(R.id.feedback_submit));
        AppTestSupport.waitUntil(feedback::isFinishing);
        // The first entry added after the test began, which is this submission.
        Map<String, Object> entry = server.feedbacks().get(before);
        assertEquals(longText.substring(0, 200), entry.get("feedbackContent"));
        // With no type and no image selected, both fields are saved as empty strings.
        assertEquals("", entry.get("feebBackType"));
        assertEquals("", entry.get("feebackImages"));
    }

    @Test
    public void settingsRowsOpenAgreementsAndCancellation() {
        openMeTab("13900000909", "设置");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, clickRow(2)).setup().get();
        RecyclerView rows = setting.findViewById(R.id.setting_recycleview);
        // Four rows: two agreements, cancellation, and a fourth that starts no screen.
        assertEquals(4, rows.getChildCount());
        String[] titles = {"服务协议", "隐私政策"};
        for (int i = 0; i < titles.length; i++) {
            rows.getChildAt(i).performClick();
            Intent compass = nextStarted(x -> x.getComponent() != null);
            assertEquals(CompassActivity.class.getName(), compass.getComponent().getClassName());
            assertEquals(titles[i], compass.getStringExtra("title"));
            // Each agreement row opens CompassActivity with its title and a url beginning with
            // https.
            assertTrue(compass.getStringExtra("url").startsWith("https://"));
        }
        rows.getChildAt(2).performClick();
        assertEquals(CancellationActivity.class.getName(), nextStarted(x -> x.getComponent() != null).getComponent().getClassName());
        rows.getChildAt(3).performClick();
        idle();
        // After the looper has run, the fourth row's tap has still started nothing.
        assertNull(shadowOf(setting).getNextStartedActivity());
    }

    @Test
    public void logOutEndsTokenAndOpensLoginInNewTask() throws Exception {
        openMeTab("13900000910", "退出");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, clickRow(2)).setup().get();
        assertEquals("退出", SpUtil.getParam("username", ""));
        setting.findViewById(R.id.setting_logout).performClick();
        Intent login = nextStarted(i -> i.getComponent() != null
                && OnekeyLoginActivity.class.getName().equals(i.getComponent().getClassName()));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(setting.isFinishing());
        // Logging out clears the token, the user's profile values and the stored course selection.
        for (String key : new String[]{"token", "username", "userheader", "createtime", "coursesId", "coursesVersionId", "stageId"}) {
            assertEquals(key, "", SpUtil.getParam(key, ""));
        }
        // The server now answers the ended token with code 10009, the same code checked after
        // cancelling the account.
        assertEquals(10009, call("api/user/v1/user/getUserByToken", token).get("code").getAsInt());
    }

    @Test
    public void cancelAccountAfterConfirmLeavesTokenUnableToSignIn() throws Exception {
        openMeTab("13900000911", "注销");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, clickRow(2)).setup().get();
        ((RecyclerView) setting.findViewById(R.id.setting_recycleview)).getChildAt(2).performClick();
        CancellationActivity cancel = Robolectric.buildActivity(CancellationActivity.class,
                nextStarted(i -> i.getComponent() != null)).setup().get();
        cancel.findViewById(R.id.cancellation_tv).performClick();
        Dialog pop = ShadowDialog.getLatestDialog();
        assertTrue(pop instanceof CancellationPop);
        // Cancelling only goes ahead after the confirm button in CancellationPop.
        pop.findViewById(R.id.pop_cancellation_confirm).performClick();
        Intent login = nextStarted(i -> i.getComponent() != null
                && OnekeyLoginActivity.class.getName().equals(i.getComponent().getClassName()));
        assertNotNull(login);
        // The confirm closes the dialog before the screen finishes, as both checks below show.
        assertFalse(pop.isShowing());
        assertTrue(cancel.isFinishing());
        assertEquals("", SpUtil.getParam("token", ""));
        assertEquals("", SpUtil.getParam("username", ""));
        assertEquals(10009, call("api/user/v1/user/getUserByToken", token).get("code").getAsInt());
        // Updating the profile with the old token is refused with the same code as reading it.
        assertEquals(10009, call("api/user/v1/user/updateUser", token).get("code").getAsInt());
    }

    @Test
    public void loadingOfProfileSaveShowsOnItsOwnScreenAfterFeedbackWasSent() {
        openMeTab("13900000912", "先反馈");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, clickRow(1)).setup().get();
        ((EditText) feedback.findViewById(R.id.et_send_content)).setText("很好用");
        clickAndIdle(feedback.findViewById(R.id.feedback_submit));
        AppTestSupport.waitUntil(feedback::isFinishing);

        MyInfoActivity info = openFromHeader();
        ((EditText) info.findViewById(R.id.my_info_nickname_et)).setText("后改名");
        info.findViewById(R.id.my_info_save_tv).performClick();
        // The loading dialog appears as soon as save is tapped, before the request returns.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The dialog's context wraps MyInfoActivity itself, so the loading dialog shows on the
        // profile screen and not on the feedback screen closed earlier.
        assertSame(info, ((ContextWrapper) loading.getContext()).getBaseContext());
        AppTestSupport.waitUntil(info::isFinishing);
        assertFalse(loading.isShowing());
        assertEquals("后改名", SpUtil.getParam("username", ""));
    }

    @Test
    public void feedbackStopsAtARefusedUploadAndSavesNothing() throws Exception {
        openMeTab("13900000913", "反馈三");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, clickRow(1)).setup().get();
        ((EditText) feedback.findViewById(R.id.et_send_content)).setText("第二张图是空的");
        // The second file is empty, so the server refuses its upload.
        pickImages(feedback, writeFile("good.jpg", new byte[]{1, 2, 3}), writeFile("empty.jpg", new byte[0]));
        int before = server.feedbacks().size();
        clickAndIdle(feedback.findViewById(R.id.feedback_submit));
        // Taken right after submit: the loading dialog shown while images upload.
        Dialog loading = ShadowDialog.getLatestDialog();
        // The server's refusal text appears as the toast, and the loading dialog must then be
        // gone.
        AppTestSupport.waitUntil(() -> "文件为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading.isShowing());
        assertFalse(feedback.isFinishing());
        // The first image was uploaded, but no feedback entry was saved.
        assertEquals(before, server.feedbacks().size());
    }

    @Test
    public void deletingAnImageFromAFullGridBringsBackTheAddCell() throws Exception {
        openMeTab("13900000914", "反馈四");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, clickRow(1)).setup().get();
        File[] files = new File[5];
        for (int i = 0; i < files.length; i++) {
            files[i] = writeFile("full" + i + ".jpg", new byte[]{(byte) i});
        }
        pickImages(feedback, files);
        RecyclerView grid = feedback.findViewById(R.id.feedback_recyclerview);
        idle();
        // Five images fill the grid, so there are five cells and no add cell.
        assertEquals(5, grid.getChildCount());
        // what the adapter announces adds up to its count: one image out, the add cell in
        RecyclerView.Adapter<?> adapter = grid.getAdapter();
        // Starts from the current count and follows only removals and insertions, so it shows what
        // the notifications claim the count to be.
        int[] announced = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int start, int count) {
                announced[0] -= count;
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                announced[0] += count;
            }
        });
        // Deleting one image from the full grid should announce one removal and one insertion,
        // giving 5 - 1 + 1 = 5, equal to the adapter's new count.
        clickAndIdle(grid.getChildAt(0).findViewById(R.id.item_grid_image_del));
        assertEquals(adapter.getItemCount(), announced[0]);
        // Layout of the new cell happens later, so the test waits for five children again.
        AppTestSupport.waitUntil(() -> grid.getChildCount() == 5);
        View last = grid.getChildAt(4);
        // The last child sits at position 4 and shows the add mark.
        assertEquals(4, grid.getChildAdapterPosition(last));
        assertEquals(View.VISIBLE, last.findViewById(R.id.item_grid_image_add).getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    /** Signs in, lets the splash store the user and open MainActivity, then taps the Me tab. */
    private void openMeTab(String phone, String nickname) {
        // Kept for direct server calls in the tests.
        token = AppTestSupport.signIn(phone, nickname);
        // Only run so the splash stores the user and starts MainActivity; the splash itself is not
        // kept.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The predicate skips any other started activity, such as one without a component.
        Intent toMain = nextStarted(i -> i.getComponent() != null
                && MainActivity.class.getName().equals(i.getComponent().getClassName()));
        main = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        // tabbar_5 is the tab button these tests tap to reach the Me tab; idling lets its fragment
        // show.
        clickAndIdle(main.get().findViewById(R.id.tabbar_5));
    }

    private MyInfoActivity openFromHeader() {
        main.get().findViewById(R.id.my_header).performClick();
        return Robolectric.buildActivity(MyInfoActivity.class, nextStarted(i -> i.getComponent() != null)).setup().get();
    }

    /** Taps a row of the Me tab's list and returns the screen it starts. */
    private Intent clickRow(int position) {
        RecyclerView rows = main.get().findViewById(R.id.my_recycle);
        // Child order matches row position because the short list is shown unscrolled.
        rows.getChildAt(position).performClick();
        return nextStarted(i -> i.getComponent() != null);
    }

    private String text(int id) {
        return ((TextView) main.get().findViewById(id)).getText().toString();
    }

    /** Waits for the next started activity that matches, dropping the ones before it. */
    private static Intent nextStarted(Predicate<Intent> match) {
        // One-element array, as the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        AppTestSupport.waitUntil(() -> {
            Intent next;
            // Non-matching intents are taken off the queue and dropped, so a later call never sees
            // them.
            while ((next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (match.test(next)) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Taps the grid's add cell and answers the picker with these files. */
    private static void pickImages(FeedbackActivity feedback, File... files) {
        // Both permissions are granted first so the tap goes straight on to the picker.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView grid = feedback.findViewById(R.id.feedback_recyclerview);
        // The last child is the add cell only while the grid is below its limit.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        Intent pick = nextStarted(i -> Intent.ACTION_GET_CONTENT.equals(i.getAction()));
        // ClipData carries several uris: the first file creates it and the rest are added as
        // items.
        ClipData clip = ClipData.newRawUri("images", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        // Delivers the multi-file result to FeedbackActivity as if the user picked them.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, result);
    }

    private static void clickAndIdle(View view) {
        view.performClick();
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper now; work on other threads still needs
        // waitUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File writeFile(String name, byte[] bytes) throws IOException {
        // Written in the app's own files directory, so the app can read it back from a file uri.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /** Calls the server as the app would, with the token in "authorization". */
    private JsonObject call(String path, String withToken) {
        // Sends an empty JSON object as the body.
        return AppTestSupport.call(path, withToken, "{}");
    }

    private static byte[] get(String url) throws IOException {
        return read((HttpURLConnection) new URL(url).openConnection());
    }

    private static byte[] read(HttpURLConnection c) throws IOException {
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Copies 4096-byte chunks until read stops returning bytes.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            // Disconnects even when reading throws.
            c.disconnect();
        }
    }
}
