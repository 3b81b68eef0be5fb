/*
 * End-to-end Robolectric tests for the signed-in parent's own area: coins, earnings and
 * withdrawal, notifications, certificates, downloaded study files and course records. Most tests
 * start from mineTab, which opens the Mine tab of the main screen, then tap an entry and follow
 * the screen it starts. Each test checks the rows the screen shows and, for the withdrawal, the
 * rows written to the backend's JSON tables. tab and list find a fragment's view or a window's
 * list; layOut gives a list a fixed size so it creates row views that getChildAt can return. Taps
 * on guarded rows go through tap, which first moves the main looper's clock forward.
 */
package com.example.educationalpower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.educationalpower.activity.BalanceActivity;
import com.example.educationalpower.activity.BalanceWeiActivity;
import com.example.educationalpower.activity.BaseYActivity;
import com.example.educationalpower.activity.ClassTypeDesGuiActivity;
import com.example.educationalpower.activity.CollectionActivity;
import com.example.educationalpower.activity.DifficultActivity;
import com.example.educationalpower.activity.EasyDetailsActivity;
import com.example.educationalpower.activity.JInqiListActivity;
import com.example.educationalpower.activity.LearnmsgListActivity;
import com.example.educationalpower.activity.MeListActivity;
import com.example.educationalpower.activity.MeYiActivity;
import com.example.educationalpower.activity.PerfectDesActivity;
import com.example.educationalpower.activity.WebpptActivity;
import com.example.educationalpower.fragment.Balanceonefragment;
import com.example.educationalpower.fragment.Balancetwofragment;
import com.example.educationalpower.fragment.Groupfragment;
import com.example.educationalpower.fragment.Minefragment;
import com.example.educationalpower.fragment.Msgonefragment;
import com.example.educationalpower.fragment.Msgtwofragment;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import standin.backend.Backend;
import standin.backend.WeChatApi;

/** Coins, earnings, notifications, my courses, certificates and study files. */
public class PersonalTest extends AppTestBase {

    /** Opens the Mine tab of the main screen as the signed-in parent and waits for the profile. */
    private static MainActivity mineTab() {
        signIn("seed-parent");
        MainActivity main = launch(MainActivity.class);
        settle();
        // Clears the activities started while launching and settling, so the next
        // getNextStartedActivity or follow sees only the screen the following tap opens.
        shadowOf(main).clearNextStartedActivities();
        click(main.findViewById(R.id.mine));
        // The profile loads after the tab switch, so the test waits for the name rather than
        // reading it at once.
        waitUntil(() -> "王妈妈".equals(text(tab(main, Minefragment.class), R.id.name)));
        return main;
    }

    /** The view of the host's fragment (a tab or page) of the given class. */
    private static View tab(FragmentActivity host, Class<?> type) {
        // Returns the first fragment of the type, so with two of one class only the first is seen;
        // getView is null until that fragment has made its view.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // Fails the test and names the missing fragment class, instead of returning null for a
        // later NullPointerException.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps a row guarded against double taps: the clock moves past the guard's 500 ms first. */
    private static void tap(View v) {
        // idleFor advances the fake clock and runs what falls due; plain idle would not move the
        // clock, and the guard would drop the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(v);
    }

    private static RecyclerView list(Activity a) {
        // Searching from the decor view finds the list anywhere in the window, whichever layout
        // holds it.
        return list(a.getWindow().getDecorView());
    }

    private static RecyclerView list(View root) {
        return layOut(root.findViewById(R.id.recyclerView_item));
    }

    /** Lays the view out on a phone-sized screen, so a list makes its rows. */
    private static <T extends View> T layOut(T v) {
        // EXACTLY pins the size at 1080 by 1920, so a list with a height lays out as many rows as
        // fit; without this, getChildCount stays 0 in a headless test.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        return v;
    }

    @Test
    public void seeCoinBalanceAndHistory() {
        MainActivity main = mineTab();
        tap(tab(main, Minefragment.class).findViewById(R.id.lin_yi));
        MeYiActivity coins = follow(main, MeYiActivity.class);
        // The screen's coin count arrives by request, so the test waits for 50 before it opens the
        // history.
        waitUntil(() -> "50".equals(text(coins.getWindow().getDecorView(), R.id.month)));

        click(coins.findViewById(R.id.mingxi_lin));
        EasyDetailsActivity history = follow(coins, EasyDetailsActivity.class);
        // Two history rows: the first is a −10 spend on a course, the second a +60 credit.
        waitUntil(() -> list(history).getChildCount() == 2);
        View first = list(history).getChildAt(0);
        assertEquals("赠送礼物", text(first, R.id.name));
        assertEquals("-10", text(first, R.id.yibi));
        assertEquals("读懂孩子的情绪", text(first, R.id.kecheng));
        assertEquals("+60", text(list(history).getChildAt(1), R.id.yibi));
    }

    @Test
    public void seeEarningsAndWithdrawToWeChat() {
        MainActivity main = mineTab();
        tap(tab(main, Minefragment.class).findViewById(R.id.yongjin));
        // The captured intent is built into an ActivityController instead of using follow, so the
        // test can pause and resume this screen later to make it reload.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(BalanceActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<BalanceActivity> balanceScreen = Robolectric.buildActivity(BalanceActivity.class, open).setup();
        BalanceActivity balance = balanceScreen.get();
        // 12.50 is the withdrawable balance; later steps test amounts against it.
        waitUntil(() -> "12.50".equals(text(balance.getWindow().getDecorView(), R.id.prices)));
        waitUntil(() -> list(tab(balance, Balanceonefragment.class)).getChildCount() == 2);
        View earning = list(tab(balance, Balanceonefragment.class)).getChildAt(0);
        assertEquals("赵妈妈", text(earning, R.id.name));
        assertEquals("+2.60", text(earning, R.id.prices));
        assertEquals("正面管教入门", text(earning, R.id.type_text));
        // The second page (withdrawals) starts empty, so its placeholder view is visible.
        waitUntil(() -> tab(balance, Balancetwofragment.class).findViewById(R.id.zhanwu).getVisibility() == View.VISIBLE);

        click(balance.findViewById(R.id.balace_btn));
        ActivityController<BalanceWeiActivity> withdrawScreen = Robolectric.buildActivity(BalanceWeiActivity.class,
                shadowOf(balance).getNextStartedActivity()).setup();
        BalanceWeiActivity withdraw = withdrawScreen.get();
        waitUntil(() -> "去绑定".equals(text(withdraw.getWindow().getDecorView(), R.id.bangding)));
        click(withdraw.findViewById(R.id.lijitixian));
        // The empty-amount check happens at once, with no request, so the toast is read straight
        // away; the unbound-WeChat check below comes after a request and needs waitUntil.
        assertEquals("提现金额不能为空", toast());
        type(withdraw, R.id.jin, "5");
        click(withdraw.findViewById(R.id.lijitixian));
        waitUntil(() -> "请先绑定微信".equals(toast()));

        // WeChat sign-in: with no WeChat app the SDK request goes nowhere; the test plays WeChat, whose user grants it.
        click(withdraw.findViewById(R.id.bangding));
        // With no WeChat app installed, the tap only shows a toast. The test then plays WeChat
        // itself: it pauses the screen, hands a granted auth code to WXEntryActivity and resumes
        // the screen, as a return from WeChat would.
        assertEquals("您还没有安装微信", toast());
        withdrawScreen.pause();
        SendAuth.Resp granted = new SendAuth.Resp();
        granted.code = WeChatApi.authorize("wx-open-3");
        WXEntryActivity answer = launch(WXEntryActivity.class);
        answer.onResp(granted);
        waitUntil(answer::isFinishing);
        withdrawScreen.resume();
        // Once the binding is saved, the bind button changes to its change-binding label and the
        // bound WeChat name is shown.
        waitUntil(() -> "更换".equals(text(withdraw.getWindow().getDecorView(), R.id.bangding)));
        assertEquals("王妈妈微信", text(withdraw.getWindow().getDecorView(), R.id.name));
        assertEquals("", SharedPreferenceUtil.getStringData("headimgurl"));

        type(withdraw, R.id.jin, "20");
        click(withdraw.findViewById(R.id.lijitixian));
        // 20 exceeds the 12.50 balance, so the server rejects it.
        waitUntil(() -> "可提现余额不足".equals(toast()));
        click(withdraw.findViewById(R.id.quanbutixian));
        // The withdraw-all button fills in the whole balance.
        assertEquals("12.50", text(withdraw.getWindow().getDecorView(), R.id.jin));
        type(withdraw, R.id.jin, "5");
        click(withdraw.findViewById(R.id.lijitixian));
        waitUntil(() -> "提现申请已提交".equals(toast()));
        // 12.50 − 5.00 = 7.50; the screen and the user's brokerage_price both show the new
        // balance.
        waitUntil(() -> "7.50".equals(text(withdraw.getWindow().getDecorView(), R.id.yue)));
        click(withdraw.findViewById(R.id.quanbutixian));
        assertEquals("7.50", text(withdraw.getWindow().getDecorView(), R.id.jin));
        // Index 2 of users is the signed-in parent, whose id is 3, matching the withdrawal's
        // user_id.
        JsonObject me = Backend.db().getAsJsonArray("users").get(2).getAsJsonObject();
        assertEquals("7.50", me.get("brokerage_price").getAsString());
        JsonObject record = Backend.db().getAsJsonArray("withdrawals").get(0).getAsJsonObject();
        assertEquals(3, record.get("user_id").getAsInt());
        assertEquals("5.00", record.get("money").getAsString());
        assertEquals("wx-open-3", Backend.db().getAsJsonArray("wechat_users").get(0).getAsJsonObject().get("openid").getAsString());

        withdrawScreen.pause().stop().destroy();
        // Pausing and resuming the earnings screen makes it fetch the lowered balance and the new
        // withdrawal.
        balanceScreen.pause().resume();
        // The tab layout's first child is its strip of tabs; child 1 of that strip is the second
        // tab, withdrawals.
        click(((ViewGroup) ((ViewGroup) balance.findViewById(R.id.xTablayout)).getChildAt(0)).getChildAt(1));
        waitUntil(() -> "7.50".equals(text(balance.getWindow().getDecorView(), R.id.prices)));
        waitUntil(() -> list(tab(balance, Balancetwofragment.class)).getChildCount() == 1);
        View row = list(tab(balance, Balancetwofragment.class)).getChildAt(0);
        // The 5.00 withdrawal appears as a −5.00 row on the withdrawals tab.
        assertEquals("-5.00", text(row, R.id.prices));
        assertEquals("提现到微信", text(row, R.id.type_text));
    }

    @Test
    public void readSystemAndPersonalNotifications() {
        MainActivity main = mineTab();
        tap(tab(main, Minefragment.class).findViewById(R.id.Collection_lin));
        CollectionActivity inbox = follow(main, CollectionActivity.class);
        View system = tab(inbox, Msgonefragment.class);
        waitUntil(() -> list(system).getChildCount() == 2);
        assertEquals("新课程《正面管教入门》上线", text(list(system).getChildAt(0), R.id.name));
        assertEquals("平台将于周六凌晨维护两小时", text(list(system).getChildAt(1), R.id.name));
        ((SmartRefreshLayout) system.findViewById(R.id.refreshLayout)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> "没有更多数据了".equals(toast()));

        // Switches to the second tab, which holds the personal notifications.
        click(((ViewGroup) ((ViewGroup) inbox.findViewById(R.id.xTablayout)).getChildAt(0)).getChildAt(1));
        View personal = tab(inbox, Msgtwofragment.class);
        waitUntil(() -> list(personal).getChildCount() == 1);
        assertEquals("您购买的《读懂孩子的情绪》已开课", text(list(personal).getChildAt(0), R.id.name));
        assertEquals("2024-05-02 10:00", text(list(personal).getChildAt(0), R.id.time));
    }

    @Test
    public void viewSaveAndShareMyCertificate() {
        // Storage permission is granted before saving, so the save writes at once instead of
        // asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = mineTab();
        tap(tab(main, Minefragment.class).findViewById(R.id.yinanjieda));
        DifficultActivity certs = follow(main, DifficultActivity.class);
        waitUntil(() -> list(certs).getChildCount() == 1);
        click(list(certs).getChildAt(0));
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        ImageView photo = viewer.findViewById(R.id.yin_image);
        // The certificate image loads asynchronously; saving before the drawable exists is covered
        // by certificateSaveAndShareWaitForItsImage.
        waitUntil(() -> photo.getDrawable() != null);

        // Saving writes one non-empty JPEG under DCIM/DjgxPic and closes the viewer, so the row is
        // tapped again before the share step.
        click(viewer.findViewById(R.id.cun));
        assertEquals("图片保存成功 ", toast());
        assertTrue(!viewer.isShowing());
        File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM/DjgxPic").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);

        click(list(certs).getChildAt(0));
        Dialog again = ShadowDialog.getLatestDialog();
        waitUntil(() -> ((ImageView) again.findViewById(R.id.yin_image)).getDrawable() != null);
        click(again.findViewById(R.id.share));
        assertEquals("您还没有安装微信", toast());
        // Sharing writes the image to jyqg/Do1 before it finds that WeChat is missing, so one file
        // is there.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "jyqg/Do1").listFiles().length);
    }

    @Test
    public void openDownloadedStudyFiles() throws IOException {
        // Puts an 8×8 PNG and an empty PDF in the folder the study-files screen lists.
        File docs = new File(Environment.getExternalStorageDirectory(), "jyqg/Doc");
        docs.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(docs, "card.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(new File(docs, "guide.pdf").createNewFile());
        MainActivity main = mineTab();

        // without storage access the screen asks for it and shows nothing
        tap(tab(main, Minefragment.class).findViewById(R.id.xuexiziliao));
        LearnmsgListActivity denied = follow(main, LearnmsgListActivity.class);
        assertEquals(View.VISIBLE, denied.findViewById(R.id.zhanwu).getVisibility());
        // Without the permission, the screen shows its placeholder and starts the system
        // permission request.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(denied).getNextStartedActivity().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(tab(main, Minefragment.class).findViewById(R.id.xuexiziliao));
        LearnmsgListActivity files = follow(main, LearnmsgListActivity.class);
        RecyclerView rv = list(files);
        // With read access, both files are listed, in an order the test doesn't fix.
        assertEquals(2, rv.getChildCount());
        // Finds which row is the image, so the other index, 1 − image, is the PDF.
        int image = text(rv.getChildAt(0), R.id.name).equals("card.png") ? 0 : 1;
        click(rv.getChildAt(image));
        Dialog viewer = ShadowDialog.getLatestDialog();
        waitUntil(() -> ((ImageView) viewer.findViewById(R.id.yin_image)).getDrawable() != null);
        click(viewer.findViewById(R.id.guanbi));
        assertTrue(!viewer.isShowing());

        click(list(files).getChildAt(1 - image));
        // A non-image file opens WebpptActivity, with its name cut before the extension and type
        // 1.
        Intent doc = shadowOf(files).getNextStartedActivity();
        assertEquals(WebpptActivity.class.getName(), doc.getComponent().getClassName());
        assertEquals("guide", doc.getStringExtra("name"));
        assertEquals("1", doc.getStringExtra("type"));
        assertEquals("", doc.getStringExtra("path"));
    }

    @Test
    public void openStudyFilesNamedWithoutADotOrWithSeveral() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File docs = new File(Environment.getExternalStorageDirectory(), "jyqg/Doc");
        docs.mkdirs();
        assertTrue(new File(docs, "plan.v2.pdf").createNewFile());
        assertTrue(new File(docs, "notes").createNewFile());
        LearnmsgListActivity files = launch(LearnmsgListActivity.class);
        RecyclerView rv = list(files);
        assertEquals(2, rv.getChildCount());
        // Visits both rows in either order. plan.v2.pdf gives name plan.v2, so only the last dot
        // is cut, with type 1; notes has no dot and gives name notes with type 0.
        for (int i = 0; i < 2; i++) {
            boolean notes = text(rv.getChildAt(i), R.id.name).equals("notes");
            click(rv.getChildAt(i));
            Intent doc = shadowOf(files).getNextStartedActivity();
            assertEquals(notes ? "notes" : "plan.v2", doc.getStringExtra("name"));
            assertEquals(notes ? "0" : "1", doc.getStringExtra("type"));
        }
    }

    @Test
    public void certificateSaveAndShareWaitForItsImage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // no image held from an earlier test, so it loads after the taps
        com.bumptech.glide.Glide.tearDown();
        signIn("seed-parent");
        DifficultActivity certs = launch(DifficultActivity.class);
        waitUntil(() -> list(certs).getChildCount() == 1);
        // performClick taps the views directly, without the base class's click helper.
        list(certs).getChildAt(0).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        viewer.findViewById(R.id.cun).performClick();
        viewer.findViewById(R.id.share).performClick();
        idle();
        // With no image yet, neither tap did anything: the viewer stays open and no toast appears.
        assertTrue(viewer.isShowing());
        assertEquals(null, toast());
    }

    @Test
    public void anExpiredSignInLeavesCertificatesAndHistoryEmpty() throws ReflectiveOperationException {
        // The expired session's requests fail; finishRequests completes those in flight, and both
        // lists end with empty adapters.
        signIn("expired");
        DifficultActivity certs = launch(DifficultActivity.class);
        JInqiListActivity history = launch(JInqiListActivity.class);
        finishRequests();
        idle();
        assertEquals(0, list(certs).getAdapter().getItemCount());
        assertEquals(0, list(history).getAdapter().getItemCount());
    }

    @Test
    public void seeMyCoursesAndLearningRecords() {
        signIn("seed-parent");
        MainActivity main = launch(MainActivity.class);
        settle();
        shadowOf(main).clearNextStartedActivities();
        // The equipment tab shows the learning page, with the course list and the learning-record
        // list.
        click(main.findViewById(R.id.equipment));
        View learning = tab(main, Groupfragment.class);
        RecyclerView courses = learning.findViewById(R.id.kecheng_recy);
        RecyclerView records = learning.findViewById(R.id.Boutique_recy);
        waitUntil(() -> records.getAdapter().getItemCount() == 3);
        assertEquals(3, courses.getAdapter().getItemCount());
        // Lays out the whole page so the course list's first row exists for getChildAt.
        layOut(learning);
        assertEquals("读懂孩子的情绪", text(courses.getChildAt(0), R.id.name));
        // the latest record first: course 4 (园所课程) opens its own detail screen with its own year
        records.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent record = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassTypeDesGuiActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("4", record.getStringExtra("po"));
        assertEquals("2024", record.getStringExtra("year"));

        click(learning.findViewById(R.id.mekecheng));
        MeListActivity mine = follow(main, MeListActivity.class);
        waitUntil(() -> list(mine).getChildCount() == 4);
        assertEquals("幼小衔接全攻略", text(list(mine).getChildAt(2), R.id.name));
        // Row 1 of my courses opens PerfectDesActivity for course 2.
        click(list(mine).getChildAt(1));
        Intent course = shadowOf(mine).getNextStartedActivity();
        assertEquals(PerfectDesActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("2", course.getStringExtra("po"));
        click(mine.findViewById(R.id.shijian_image));
        BaseYActivity base = follow(mine, BaseYActivity.class);
        // The base screen's name and its two themes load by request, hence the wait.
        waitUntil(() -> "2022基地课程".equals(text(base.getWindow().getDecorView(), R.id.name)));
        RecyclerView themes = base.findViewById(R.id.recy_class_type);
        assertEquals(2, themes.getAdapter().getItemCount());

        click(learning.findViewById(R.id.jingpin_lin));
        JInqiListActivity history = follow(main, JInqiListActivity.class);
        // The history shows three courses, with the two titles checked at positions 0 and 2.
        waitUntil(() -> list(history).getChildCount() == 3);
        assertEquals("幼小衔接全攻略", text(list(history).getChildAt(0), R.id.name));
        assertEquals("读懂孩子的情绪", text(list(history).getChildAt(2), R.id.name));
    }
}
