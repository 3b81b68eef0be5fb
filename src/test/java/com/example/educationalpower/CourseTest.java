/*
 * Exercises courses end to end: browsing, buying and paying, sign-up, lesson and live playback,
 * favourites, bookings, top-ups, orders and redeem codes, checking both the screens and the JSON
 * rows in Backend.db(). Payments stay inside the host: PayTask.pays decides whether an Alipay
 * payment succeeds, and wechatAnswers plays WeChat by handing a PayResp to WXPayEntryActivity,
 * whose broadcast reaches the waiting pay screen. Media files get ShadowMediaPlayer entries by
 * URL, and the main looper's clock is moved second by second so saved positions and learn lengths
 * can be checked. Helpers find fragment pages by class name, lay out lists so rows can be tapped,
 * and filter orders and users out of the database.
 */
package com.example.educationalpower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.educationalpower.activity.BaseClassDesActivity;
import com.example.educationalpower.activity.ClassDesActivity;
import com.example.educationalpower.activity.ClassTypeDesActivity;
import com.example.educationalpower.activity.CountdownActivity;
import com.example.educationalpower.activity.LiveActivity;
import com.example.educationalpower.activity.MeCollectionActivity;
import com.example.educationalpower.activity.MeOrderActivity;
import com.example.educationalpower.activity.OrderDesActivity;
import com.example.educationalpower.activity.OrderShiActivity;
import com.example.educationalpower.activity.OrderSubceActivity;
import com.example.educationalpower.activity.ParentclassroomActivity;
import com.example.educationalpower.activity.PerfectDesActivity;
import com.example.educationalpower.activity.RechargeActicity;
import com.example.educationalpower.activity.SignupActivity;
import com.example.educationalpower.activity.SubmitOrderActivity;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.wxapi.WXPayEntryActivity;
import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonElement;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import xyz.doikki.videoplayer.player.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.backend.Backend;
import standin.backend.CourseApi;
import com.example.educationalpower.activity.CurriculumActivity;
import com.example.educationalpower.activity.ExchangeActivity;

/** Lessons, buying and paying, sign-up, live courses, favourites, top-up and orders. */
public class CourseTest extends AppTestBase {

    /**
     * PayTask.pays is static and outlives a test, so every test starts with Alipay payments
     * failing unless it sets the flag.
     */
    @Before
    public void unpaid() {
        PayTask.pays = false;
    }

    @Test
    public void buyACourse() {
        // seed-teacher is user 2 and owns no charge order for product 1 yet, so orderOf and
        // orders(2, charge) see only what this test places.
        signIn("seed-teacher");
        SubmitOrderActivity order = launch(SubmitOrderActivity.class,
                new Intent().putExtra("productId", "1").putExtra("type", "charge"));
        waitUntil(() -> text(order, R.id.prices).equals("￥99.00"));
        assertEquals("情绪管理专栏", text(order, R.id.name));
        // The invoice dialog refuses an empty company name; ckose closes it and the order screen
        // then shows 暂不开票.
        click(order.findViewById(R.id.lin_msg));
        Dialog invoice = ShadowDialog.getLatestDialog();
        click(invoice.findViewById(R.id.submit));
        assertEquals("请填写需要开具发票的企业名称", toast());
        click(invoice.findViewById(R.id.ckose));
        assertEquals("暂不开票", text(order, R.id.name_code));

        // zhifu_lin chooses Alipay; with payments failing, OrderShiActivity is started, the order
        // screen finishes and the order placed before paying stays with paid 0.
        click(order.findViewById(R.id.zhifu_lin));
        click(order.findViewById(R.id.zhifu));
        Activity failed = nextScreen(OrderShiActivity.class);
        assertNotNull(failed);
        assertEquals("支付失败", toast());
        assertTrue(order.isFinishing());
        JsonObject placed = orderOf(2, "charge");
        assertEquals("zhifubao", placed.get("pay_type").getAsString());
        assertEquals(0, placed.get("paid").getAsInt());

        // WeChat: the test stands in for WeChat, which pays and opens the app's result screen
        SubmitOrderActivity again = launch(SubmitOrderActivity.class,
                new Intent().putExtra("productId", "1").putExtra("type", "charge"));
        waitUntil(() -> text(again, R.id.prices).equals("￥99.00"));
        click(again.findViewById(R.id.weixin_lin));
        click(again.findViewById(R.id.zhifu));
        // The order is stored before the app hands over to WeChat, so it appears as user 2's
        // second charge order.
        waitUntil(() -> orders(2, "charge").size() == 2);
        JsonObject wx = orders(2, "charge").get(1);
        assertEquals("weixin", wx.get("pay_type").getAsString());
        // CourseApi.paid with wx plus the order id sets the order paid on the backend before
        // WeChat's answer reaches the app.
        CourseApi.paid("wx" + wx.get("order_id").getAsString());
        wechatAnswers(0);
        nextScreen(OrderSubceActivity.class);
        assertTrue(again.isFinishing());
        // wx is the row object held in Backend.db(), so reading it now sees the backend's change;
        // the earlier Alipay order stays unpaid.
        assertEquals(1, wx.get("paid").getAsInt());
        assertEquals(0, placed.get("paid").getAsInt());
    }

    @Test
    public void topUpCoins() {
        signIn("seed-parent");
        RechargeActicity top = launch(RechargeActicity.class);
        RecyclerView amounts = top.findViewById(R.id.recy_item);
        // The three top-up amounts come from the backend; the list is laid out so amount 1 can be
        // tapped.
        waitUntil(() -> amounts.getAdapter().getItemCount() == 3);
        layout(amounts);
        click(amounts.findViewHolderForAdapterPosition(1).itemView);
        click(top.findViewById(R.id.type2));
        click(top.findViewById(R.id.pay));
        waitUntil(() -> orders(3, "recharge").size() == 1);
        // Any non-zero errCode makes WXPayEntryActivity send the shibai broadcast, so the payment
        // fails and the coins stay at 50.
        wechatAnswers(-2);
        nextScreen(OrderShiActivity.class);
        assertEquals(50, user(3).get("gold").getAsInt());
        assertEquals(0, orders(3, "recharge").get(0).get("paid").getAsInt());

        // With Alipay payments succeeding and no amount tapped on the new screen, the top-up adds
        // 60 coins: 50 + 60 = 110.
        PayTask.pays = true;
        RechargeActicity again = launch(RechargeActicity.class);
        waitUntil(() -> ((RecyclerView) again.findViewById(R.id.recy_item)).getAdapter().getItemCount() == 3);
        click(again.findViewById(R.id.type1));
        click(again.findViewById(R.id.pay));
        nextScreen(OrderSubceActivity.class);
        assertEquals("支付成功", toast());
        assertEquals(110, user(3).get("gold").getAsInt());
        assertEquals("zhifubao", orders(3, "recharge").get(1).get("pay_type").getAsString());
        com.example.educationalpower.activity.EasyDetailsActivity history = launch(com.example.educationalpower.activity.EasyDetailsActivity.class);
        RecyclerView rows = history.findViewById(R.id.recyclerView_item);
        // The coin history's first row is the new top-up, shown as 易币充值 with +60.
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        layout(rows);
        assertEquals("易币充值", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.name));
        assertEquals("+60", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.yibi));
    }

    @Test
    public void payCancelAndInvoiceOrders() {
        signIn("seed-parent");
        MeOrderActivity mine = launch(MeOrderActivity.class);
        // Tab 0 lists pending orders; its first row is order 202404060005.
        RecyclerView pending = waitForList(mine, 0);
        assertEquals("订单号：202404060005", text(pending.getChildAt(0), R.id.order_phone));
        click(pending.getChildAt(0));
        OrderDesActivity des = nextScreen(OrderDesActivity.class);
        waitUntil(() -> text(des, R.id.number_name).equals("订单号：202404060005"));
        assertEquals(View.VISIBLE, des.findViewById(R.id.pay_lin).getVisibility());
        // The pay dialog refuses to pay without a method; with Alipay chosen and payments failing,
        // the fifth orders row stays unpaid.
        click(des.findViewById(R.id.pay_lin));
        Dialog pay = ShadowDialog.getLatestDialog();
        click(pay.findViewById(R.id.pay));
        assertEquals("请选择支付方式", toast());
        click(pay.findViewById(R.id.zhifubao));
        click(pay.findViewById(R.id.pay));
        waitUntil(() -> "支付失败".equals(toast()));
        assertEquals(0, Backend.db().getAsJsonArray("orders").get(4).getAsJsonObject().get("paid").getAsInt());

        // Launched directly with the order number as id and the row id 5 as idqu, as the list
        // would send them.
        OrderDesActivity cancel = launch(OrderDesActivity.class,
                new Intent().putExtra("id", "202404060005").putExtra("idqu", "5"));
        waitUntil(() -> text(cancel, R.id.number_name).endsWith("0005"));
        click(cancel.findViewById(R.id.cancel));
        ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the cancel finishes the screen once the backend removes the order with id 5.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        waitUntil(cancel::isFinishing);
        assertEquals("取消成功", toast());
        assertTrue(orders(3, "course").stream().noneMatch(o -> o.get("id").getAsInt() == 5));

        MeOrderActivity done = launch(MeOrderActivity.class);
        // Tab 1 lists the paid orders, four of them for this user.
        RecyclerView paid = waitForList(done, 1);
        assertEquals(4, paid.getAdapter().getItemCount());
        click(paid.getChildAt(0).findViewById(R.id.fapiao));
        Dialog invoice = ShadowDialog.getLatestDialog();
        // itemtwo is the invoice kind that also needs an email, so a name alone is refused with
        // 请填写邮箱地址.
        click(invoice.findViewById(R.id.itemtwo));
        ((TextView) invoice.findViewById(R.id.msg)).setText("王妈妈");
        click(invoice.findViewById(R.id.submit));
        assertEquals("请填写邮箱地址", toast());
        ((TextView) invoice.findViewById(R.id.edmail)).setText("wang@example.com");
        click(invoice.findViewById(R.id.submit));
        waitUntil(() -> "申请成功".equals(toast()));
        // The request marks order 6 for an invoice and stores the name and email typed in the
        // dialog.
        JsonObject asked = orders(3, "course").stream().filter(o -> o.get("id").getAsInt() == 6).findFirst().get();
        assertEquals(1, asked.get("invoice").getAsInt());
        assertEquals("王妈妈", asked.get("nickname").getAsString());
        assertEquals("wang@example.com", asked.get("email").getAsString());
    }

    @Test
    public void signUpForACourse() {
        signIn("seed-parent");
        SignupActivity form = launch(SignupActivity.class, new Intent().putExtra("course_id", "6"));
        // The title comes from course 6, so waiting for it also waits for the form's course
        // request.
        waitUntil(() -> "精品课程".equals(text(form, R.id.base_title)));
        // The form checks the name, then the remark, each refused with its own toast before
        // anything is sent.
        click(form.findViewById(R.id.login));
        assertEquals("请填写姓名", toast());
        type(form, R.id.name, "王小明");
        click(form.findViewById(R.id.login));
        assertEquals("请填写备注信息", toast());
        type(form, R.id.edit, "大班，周末有空");
        click(form.findViewById(R.id.login));
        waitUntil(form::isFinishing);
        assertEquals("报名成功", toast());
        JsonArray signups = Backend.db().getAsJsonArray("signups");
        // The newest signups row holds the user, course 6 and both typed fields.
        JsonObject row = signups.get(signups.size() - 1).getAsJsonObject();
        assertEquals(3, row.get("user_id").getAsInt());
        assertEquals(6, row.get("course_id").getAsInt());
        assertEquals("王小明", row.get("nickname").getAsString());
        assertEquals("大班，周末有空", row.get("remark").getAsString());
    }

    @Test
    public void listenToALessonWithProgress() {
        signIn("seed-teacher");
        // The teacher has not bought course 1, so tapping a lesson shows the purchase prompt
        // instead of playing.
        PerfectDesActivity locked = launch(PerfectDesActivity.class, courseExtras());
        RecyclerView lessons = lessonList(locked);
        click(lessons.findViewHolderForAdapterPosition(1).itemView);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("您还没有购买该课程，请先购买课程在进行学习", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

        signIn("seed-parent");
        // Backend.start() returns the server address the app uses, so this is the exact URL the
        // player will open.
        String url = Backend.start() + "files/media/lesson1.mp3";
        // MediaInfo(600000, 0) gives the lesson a ten-minute duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url), new java.util.HashMap<>()),
                new ShadowMediaPlayer.MediaInfo(600000, 0));
        // Preference key 1 holds lesson 1's saved position in milliseconds: 120000 is two minutes
        // in.
        SharedPreferenceUtil.SaveData("1", "120000");
        org.robolectric.android.controller.ActivityController<PerfectDesActivity> screen = Robolectric.buildActivity(PerfectDesActivity.class, courseExtras()).setup();
        PerfectDesActivity des = screen.get();
        lessonList(des);
        waitUntil(() -> "读懂孩子的情绪".equals(text(des, R.id.name)));
        assertEquals("1", SharedPreferenceUtil.getStringData("kechengid"));
        // The lesson starts only once the purchase check answers; switching to it reports the session (learnReload).
        waitUntil(() -> Backend.db().has("learn_reload") && Backend.db().getAsJsonArray("learn_reload").size() == 1);
        JsonObject reload = Backend.db().getAsJsonArray("learn_reload").get(0).getAsJsonObject();
        assertEquals(3, reload.get("user_id").getAsInt());
        assertEquals(1, reload.get("course_id").getAsInt());
        // Thirty one-second steps play from 120000 to about 150000; the window of ±10000 allows
        // for when saving and playback start.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
        long saved = Long.parseLong(SharedPreferenceUtil.getStringData("1"));
        assertTrue("position " + saved, saved >= 140000 && saved <= 160000);
        // Destroying the screen reports a second learn_reload and a learn row of at least 30 for
        // user 3 and course 1.
        screen.pause().stop().destroy();
        waitUntil(() -> Backend.db().getAsJsonArray("learn_reload").size() == 2);
        waitUntil(() -> learned(3, 1) >= 30);
    }

    @Test
    public void recommendedCoursesShowBelowTheLessons() {
        signIn("seed-parent");
        PerfectDesActivity des = launch(PerfectDesActivity.class, courseExtras());
        lessonList(des);
        // The recommended list sits below the lessons on the same page and holds three courses.
        RecyclerView hot = pageView(des, "Curriculumfragment").findViewById(R.id.recy_item);
        assertEquals(3, hot.getAdapter().getItemCount());
        layout(hot);
        // Clearing the queue drops screens started while loading, so the next intent is the one
        // the tap started.
        shadowOf(des).clearNextStartedActivities();
        click(hot.findViewHolderForAdapterPosition(1).itemView);
        Intent course = shadowOf(des).getNextStartedActivity();
        assertEquals(ClassTypeDesActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("2", course.getStringExtra("po"));
    }

    /** The longest learn length the stand-in stored for the user's course beyond the seed rows. */
    private static int learned(int user, int course) {
        JsonArray learn = Backend.db().getAsJsonArray("learn");
        int most = -1;
        // Starts at index 3 to skip the first three rows; returns -1 when no later row matches, so
        // a >= check fails until the app has written one.
        for (int i = 3; i < learn.size(); i++) {
            JsonObject l = learn.get(i).getAsJsonObject();
            if (l.get("user_id").getAsInt() == user && l.get("course_id").getAsInt() == course) {
                most = Math.max(most, l.get("learn_length").getAsInt());
            }
        }
        return most;
    }

    @Test
    public void favouriteAndManageFavourites() {
        signIn("seed-parent");
        PerfectDesActivity des = launch(PerfectDesActivity.class, courseExtras());
        waitUntil(() -> "读懂孩子的情绪".equals(text(des, R.id.name)));
        // The favourite label starts as 收藏 and turns into 已收藏 only after the backend stores one
        // collect row.
        assertEquals("收藏", text(des, R.id.yishoucang));
        click(des.findViewById(R.id.shoucang_lin));
        waitUntil(() -> "已收藏".equals(text(des, R.id.yishoucang)));
        assertEquals(1, Backend.db().getAsJsonArray("collects").size());

        MeCollectionActivity mine = launch(MeCollectionActivity.class);
        RecyclerView list = mine.findViewById(R.id.rect_item);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        // The right-title button enters edit mode; deleting with nothing selected is refused with
        // 请选择您要删除的课程.
        click(mine.findViewById(R.id.base_right_text));
        click(mine.findViewById(R.id.quxiao));
        assertEquals("请选择您要删除的课程", toast());
        click(list.findViewHolderForAdapterPosition(0).itemView);
        click(mine.findViewById(R.id.quxiao));
        // Confirming the delete empties the collects and shows the zhanwu placeholder once the
        // list reloads.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        waitUntil(() -> Backend.db().getAsJsonArray("collects").size() == 0);
        waitUntil(() -> mine.findViewById(R.id.zhanwu).getVisibility() == View.VISIBLE);
    }

    @Test
    public void bookALiveCourse() {
        signIn("seed-parent");
        com.example.educationalpower.activity.CurriculumListActivity live = launch(
                com.example.educationalpower.activity.CurriculumListActivity.class, new Intent().putExtra("cate_id", "7")
                        .putExtra("course_cate_id", "2").putExtra("column_id", "2").putExtra("po", "5").putExtra("year", "2024"));
        waitUntil(() -> "未预约".equals(text(live, R.id.appointment)));
        click(live.findViewById(R.id.appointment));
        waitUntil(() -> "预约中".equals(text(live, R.id.appointment)));
        assertEquals("预约成功", toast());
        assertEquals(1, Backend.db().getAsJsonArray("bookings").size());
        assertEquals(3, Backend.db().getAsJsonArray("bookings").get(0).getAsJsonObject().get("user_id").getAsInt());
        assertEquals(2, Backend.db().getAsJsonArray("bookings").get(0).getAsJsonObject().get("course_cate_id").getAsInt());
        // A fresh screen with the same intent reads the booking from the backend, so 预约中 there
        // shows it was stored and not only shown.
        com.example.educationalpower.activity.CurriculumListActivity again = launch(
                com.example.educationalpower.activity.CurriculumListActivity.class, live.getIntent());
        waitUntil(() -> "预约中".equals(text(again, R.id.appointment)));
        // Tapping again on the first screen cancels; the bookings array ends empty.
        click(live.findViewById(R.id.appointment));
        waitUntil(() -> "未预约".equals(text(live, R.id.appointment)));
        assertEquals("取消预约成功", toast());
        assertEquals(0, Backend.db().getAsJsonArray("bookings").size());
    }

    @Test
    public void watchALiveClass() {
        signIn("seed-parent");
        String url = Backend.start() + "files/media/live5.m3u8";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url), new java.util.HashMap<>()),
                new ShadowMediaPlayer.MediaInfo(3600000, 0));
        // time is 600000 ms, ten minutes since the live class began, which is where the player has
        // to join.
        org.robolectric.android.controller.ActivityController<LiveActivity> screen =
                Robolectric.buildActivity(LiveActivity.class, liveExtras().putExtra("time", 600000L).putExtra("xiantime", "00:00")).setup();
        LiveActivity live = screen.get();
        waitUntil(() -> "直播：如何陪伴阅读".equals(text(live, R.id.name)));
        ViewGroup details = pageView(live, "Countdownlivefragment").findViewById(R.id.xiangqing);
        waitUntil(() -> details.getChildCount() == 1);
        assertEquals("5", SharedPreferenceUtil.getStringData("classid"));
        VideoView player = live.findViewById(R.id.player);
        // mUrl is private to BaseVideoView, so the URL handed to the player is read through
        // reflection.
        assertEquals(url, field(player, xyz.doikki.videoplayer.player.BaseVideoView.class, "mUrl"));
        // The live class started 10 minutes ago ("time"): the player joins it there.
        assertEquals(VideoView.STATE_PLAYING, player.getCurrentPlayState());
        long joined = player.getCurrentPosition();
        // Joining seeks to 600000; the window up to 601000 allows under a second of play before
        // the check.
        assertTrue("joined at " + joined, joined >= 600000 && joined < 601000);
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        // Five seconds of looper clock move the player's position by exactly 5000 ms.
        assertEquals(joined + 5000, player.getCurrentPosition());
        screen.pause().stop().destroy();
        waitUntil(() -> Backend.db().has("learn_reload") && Backend.db().getAsJsonArray("learn_reload").size() == 1);
        JsonObject reload = Backend.db().getAsJsonArray("learn_reload").get(0).getAsJsonObject();
        assertEquals(3, reload.get("user_id").getAsInt());
        assertEquals(5, reload.get("course_id").getAsInt());
        // 605000 is the 600000 join point plus the 5000 ms played.
        waitUntil(() -> learned(3, 5) >= 605000);
    }

    @Test
    public void waitForTheLiveCountdown() {
        signIn("seed-parent");
        // 90061000 ms is 90061 s, which is 1 day, 1 hour, 1 minute and 1 second until the live
        // class.
        CountdownActivity wait = launch(CountdownActivity.class, liveExtras().putExtra("time", 90061000L));
        waitUntil(() -> "直播：如何陪伴阅读".equals(text(wait, R.id.name)));
        assertEquals("5", SharedPreferenceUtil.getStringData("classid"));
        View page = pageView(wait, "Countdownfragment");
        waitUntil(() -> ((ViewGroup) page.findViewById(R.id.xiangqing)).getChildCount() == 1);
        long left = countdown(page);
        // The lower bound of 90055 allows up to six seconds to pass before the page is read.
        assertTrue("left " + left, left <= 90061 && left >= 90055);
        assertTrue(text(page, R.id.time1).contains("月"));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // One second of looper clock lowers the shown countdown by exactly one second.
        assertEquals(left - 1, countdown(page));
    }

    /** Seconds the countdown page shows as left. */
    private static long countdown(View page) {
        // Strips the 天, 时, 分 and 秒 suffixes and folds the parts into seconds: 1天 1时 1分 1秒 gives
        // ((1 × 24 + 1) × 60 + 1) × 60 + 1 = 90061.
        return ((Long.parseLong(text(page, R.id.tvDays).replace("天", "")) * 24
                + Long.parseLong(text(page, R.id.tvHour).replace("时", ""))) * 60
                + Long.parseLong(text(page, R.id.tvMinutes).replace("分", ""))) * 60
                + Long.parseLong(text(page, R.id.tvSeconds).replace("秒", ""));
    }

    @Test
    public void courseIntroScreensOpenTheirCategories() {
        signIn("seed-parent");
        // Category 5 is titled 精品课程; its grid holds two course categories, and the first one opens
        // with cate_id 5 and course_cate_id 1.
        ClassDesActivity intro = launch(ClassDesActivity.class, new Intent().putExtra("id", "5"));
        waitUntil(() -> "精品课程".equals(text(intro, R.id.name)));
        assertEquals("认识情绪，学会回应", text(intro, R.id.msg));
        RecyclerView grid = intro.findViewById(R.id.recy_class_type);
        layout(grid);
        assertEquals(2, grid.getAdapter().getItemCount());
        click(grid.findViewHolderForAdapterPosition(0).itemView);
        Intent open = shadowOf(intro).getNextStartedActivity();
        assertEquals(ClassTypeDesActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("5", open.getStringExtra("cate_id"));
        assertEquals("1", open.getStringExtra("course_cate_id"));

        // The parent owns column 1, so tapping its first category opens the course screen with
        // column_id 1.
        BaseClassDesActivity column = launch(BaseClassDesActivity.class, new Intent().putExtra("id", "1").putExtra("cate_id", "5"));
        RecyclerView cates = column.findViewById(R.id.recy_class_type);
        waitUntil(() -> cates.getAdapter().getItemCount() == 2);
        assertEquals("情绪管理专栏", column.getTitle().toString());
        layout(cates);
        click(cates.findViewHolderForAdapterPosition(0).itemView);
        Intent bought = shadowOf(column).getNextStartedActivity();
        assertEquals(ClassTypeDesActivity.class.getName(), bought.getComponent().getClassName());
        assertEquals("1", bought.getStringExtra("column_id"));

        // The teacher does not own the column, so the same tap only shows a toast and starts
        // nothing; yuding then opens an order for product 1 of type column.
        signIn("seed-teacher");
        BaseClassDesActivity locked = launch(BaseClassDesActivity.class, new Intent().putExtra("id", "1").putExtra("cate_id", "5"));
        RecyclerView lockedCates = locked.findViewById(R.id.recy_class_type);
        waitUntil(() -> lockedCates.getAdapter().getItemCount() == 2);
        layout(lockedCates);
        click(lockedCates.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("您还没有购买该课程，请先购买课程在进行学习", toast());
        assertEquals(null, shadowOf(locked).getNextStartedActivity());
        click(locked.findViewById(R.id.yuding));
        Intent order = shadowOf(locked).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1", order.getStringExtra("productId"));
        assertEquals("column", order.getStringExtra("type"));
    }

    @Test
    public void parentClassroomAsksToBuyFirst() {
        signIn("seed-teacher");
        ParentclassroomActivity room = launch(ParentclassroomActivity.class, new Intent().putExtra("id", "3").putExtra("year", "2024"));
        RecyclerView rows = room.findViewById(R.id.recy_class_type);
        // a row tap reads the purchase check's answer, which comes apart from the list
        waitUntil(() -> rows.getAdapter().getItemCount() == 1 && field(room, ParentclassroomActivity.class, "isBuyBean") != null);
        assertEquals("课程介绍：家长必修的习惯课", text(room, R.id.msg));
        layout(rows);
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您还没有购买该课程，请先购买课程在进行学习", shadowOf(ask).getMessage().toString());
        // Accepting the prompt opens an order for product 3 of type menu, matching the room's id.
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent order = shadowOf(room).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("3", order.getStringExtra("productId"));
        assertEquals("menu", order.getStringExtra("type"));
    }

    @Test
    public void buyingACategoryThreeCourseOpensOnlyItsMenuOrder() {
        signIn("seed-teacher");
        com.example.educationalpower.activity.CurriculumListActivity list = launch(
                com.example.educationalpower.activity.CurriculumListActivity.class, new Intent().putExtra("cate_id", "3")
                        .putExtra("course_cate_id", "3").putExtra("column_id", "").putExtra("year", "2024"));
        // The buy button shows only for a user who has not bought the course.
        waitUntil(() -> list.findViewById(R.id.percent_btn).getVisibility() == View.VISIBLE);
        click(list.findViewById(R.id.percent_btn));
        waitUntil(list::isFinishing);
        // The order screen is read from the application's queue; the null check afterwards proves
        // only one screen was started.
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("3", order.getStringExtra("productId"));
        assertEquals("menu", order.getStringExtra("type"));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A value the screen keeps but shows nowhere (what it handed a renderer, an answer it holds). */
    private static Object field(Object owner, Class<?> declaring, String name) {
        try {
            // getDeclaredField looks only at the named class, not its superclasses; a missing
            // field fails the test as an AssertionError.
            java.lang.reflect.Field f = declaring.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The extras the home screen sends for the seeded live course (id 5). */
    private static Intent liveExtras() {
        return new Intent().putExtra("course_id", "5").putExtra("cate_id", "7").putExtra("column_id", "2")
                .putExtra("course_cate_id", "2").putExtra("po", "5").putExtra("year", "2024");
    }

    private static Intent courseExtras() {
        // Course 1 of category 5, course category 1 and column 1 in 2023, whose lesson list holds
        // two lessons.
        return new Intent().putExtra("cate_id", "5").putExtra("course_cate_id", "1").putExtra("column_id", "1")
                .putExtra("po", "1").putExtra("year", "2023");
    }

    private static RecyclerView lessonList(androidx.fragment.app.FragmentActivity des) {
        return lessonList(des, 2);
    }

    private static RecyclerView lessonList(androidx.fragment.app.FragmentActivity des, int count) {
        // The page may not exist yet and its list may still be empty, so the check allows a null
        // page; the list is laid out afterwards so its rows can be tapped.
        waitUntil(() -> {
            View page = pageView(des, "Curriculumfragment");
            RecyclerView rv = page == null ? null : page.findViewById(R.id.recy_list);
            return rv != null && rv.getAdapter().getItemCount() == count;
        });
        RecyclerView rv = pageView(des, "Curriculumfragment").findViewById(R.id.recy_list);
        layout(rv);
        return rv;
    }

    /** WeChat's answer to the app's pay request, delivered to the app's WeChat result screen. */
    private static void wechatAnswers(int errCode) {
        // Launched without a WeChat intent, then onResp is called directly; a PayResp is a pay
        // response, so errCode 0 sends zhifu, any other code sends shibai, and the screen finishes
        // either way.
        WXPayEntryActivity entry = launch(WXPayEntryActivity.class);
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        idle();
        assertTrue(entry.isFinishing());
    }

    private static <T extends Activity> T nextScreen(Class<T> screen) {
        // Waits until the head of the started-screen queue names the expected class, then pops
        // that intent and launches it; an intent for another class at the head keeps waiting until
        // the ten-second timeout.
        waitUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(screen.getName());
        });
        return launch(screen, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static RecyclerView waitForList(MeOrderActivity screen, int tab) {
        androidx.viewpager.widget.ViewPager pager = screen.findViewById(R.id.view_page);
        // Selecting the tab first makes the pager create its page, which the wait then finds by
        // class name.
        pager.setCurrentItem(tab);
        idle();
        waitUntil(() -> {
            View page = pageView(screen, tab);
            RecyclerView rv = page == null ? null : page.findViewById(R.id.recyclerView_item);
            return rv != null && rv.getAdapter().getItemCount() > 0;
        });
        RecyclerView rv = pageView(screen, tab).findViewById(R.id.recyclerView_item);
        layout(rv);
        return rv;
    }

    private static View pageView(androidx.fragment.app.FragmentActivity screen, int tab) {
        // Tab 0 is the Orderonefragment page and any other tab the Ordertwofragment page.
        return pageView(screen, tab == 0 ? "Orderonefragment" : "Ordertwofragment");
    }

    private static View pageView(androidx.fragment.app.FragmentActivity screen, String name) {
        List<androidx.fragment.app.Fragment> all = screen.getSupportFragmentManager().getFragments();
        for (androidx.fragment.app.Fragment f : all) {
            // Matches the simple class name and returns the first such fragment's view, or null
            // when none is attached.
            if (f.getClass().getSimpleName().equals(name)) {
                return f.getView();
            }
        }
        return null;
    }

    private static void layout(View v) {
        // An exact 1080 × 1920 size lets a RecyclerView lay out and bind its rows, which it does
        // not do at zero size.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        idle();
    }

    private static List<JsonObject> orders(int user, String type) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (Backend.class) { // the stand-in adds orders under this lock while the test reads them
            for (JsonElement e : Backend.db().getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                // A row without order_type counts as a course order.
                String t = o.has("order_type") ? o.get("order_type").getAsString() : "course";
                if (o.get("user_id").getAsInt() == user && t.equals(type)) {
                    out.add(o);
                }
            }
        }
        return out;
    }

    private static JsonObject orderOf(int user, String type) {
        List<JsonObject> l = orders(user, type);
        // Fails the test when the user has no order of this type, instead of throwing an index
        // error.
        assertFalse(l.isEmpty());
        return l.get(0);
    }

    private static JsonObject user(int id) {
        for (JsonElement e : Backend.db().getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        // Unlike the profile tests' lookup, a missing user fails the test here rather than
        // returning null.
        throw new AssertionError("no user " + id);
    }

    @Test
    public void listenInTheFamilyCourse() {
        signIn("seed-parent");
        playable("lesson3.mp3");
        // Preference key 2 holds 60000 for course 2; twenty seconds of play should save about
        // 80000, hence the window from 70000 to 90000.
        SharedPreferenceUtil.SaveData("2", "60000");
        // as the family page opens a free course of category 7: no purchase check
        org.robolectric.android.controller.ActivityController<com.example.educationalpower.activity.PerfectJiaDesActivity> screen =
                Robolectric.buildActivity(com.example.educationalpower.activity.PerfectJiaDesActivity.class, new Intent()
                        .putExtra("cate_id", "7").putExtra("course_cate_id", "2").putExtra("column_id", "2").putExtra("po", "2")
                        .putExtra("year", "2023")).setup();
        lessonList(screen.get(), 1);
        waitUntil(() -> "2".equals(SharedPreferenceUtil.getStringData("kechengid")));
        advance(20);
        long saved = SharedPreferenceUtil.getLongData("2");
        assertTrue("position " + saved, saved >= 70000 && saved <= 90000);
        screen.pause().stop().destroy();
        waitUntil(() -> learned(3, 2) >= 20 && Backend.db().has("learn_reload"));
        assertEquals(2, Backend.db().getAsJsonArray("learn_reload").get(0).getAsJsonObject().get("course_id").getAsInt());
    }

    @Test
    public void groupCourseEntranceLeadsToAPlayingLesson() {
        signIn("seed-parent");
        playable("lesson6.mp3");
        // course 7 (category 1, column 5) is not bought: its lesson is refused, the buy button, its price and the entrance show
        com.example.educationalpower.activity.ClassTypeDesGuiActivity first = launch(com.example.educationalpower.activity.ClassTypeDesGuiActivity.class,
                new Intent().putExtra("cate_id", "1").putExtra("course_cate_id", "1").putExtra("column_id", "5").putExtra("po", "7")
                        .putExtra("year", "2024"));
        lessonList(first, 1);
        // The prompt, the buy button and the price come from separate answers, so all three are
        // awaited together.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && first.findViewById(R.id.percent_btn).getVisibility() == View.VISIBLE && "¥30.00".equals(text(first, R.id.persices)));
        assertEquals(View.VISIBLE, first.findViewById(R.id.entrance).getVisibility());
        ShadowDialog.getLatestDialog().dismiss();
        // The entrance starts another course screen with cate_id 8, which is then opened with that
        // intent.
        click(first.findViewById(R.id.entrance));
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("8", next.getStringExtra("cate_id"));
        org.robolectric.android.controller.ActivityController<com.example.educationalpower.activity.ClassTypeDesGuiActivity> screen =
                Robolectric.buildActivity(com.example.educationalpower.activity.ClassTypeDesGuiActivity.class, next).setup();
        com.example.educationalpower.activity.ClassTypeDesGuiActivity des = screen.get();
        lessonList(des, 1);
        waitUntil(() -> "¥199.00".equals(text(des, R.id.persices)));
        waitUntil(() -> "4".equals(SharedPreferenceUtil.getStringData("kechengid")));
        advance(20);
        // this screen keeps the position as a number
        assertTrue(SharedPreferenceUtil.getLongData("4") >= 15000);
        screen.pause().stop().destroy();
        waitUntil(() -> learned(3, 4) >= 20 && Backend.db().has("learn_reload"));
        assertEquals(4, Backend.db().getAsJsonArray("learn_reload").get(0).getAsJsonObject().get("course_id").getAsInt());
    }

    @Test
    public void anUnreleasedCourseAheadKeepsTheRequestedCourse() {
        signIn("seed-parent");
        // course 1 comes before course 6 in category 5, column 1; it is now due in 2100
        Backend.db().getAsJsonArray("courses").get(0).getAsJsonObject().addProperty("timing", 4102444800L);
        com.example.educationalpower.activity.ClassTypeDesGuiActivity des = launch(
                com.example.educationalpower.activity.ClassTypeDesGuiActivity.class, new Intent().putExtra("cate_id", "5")
                        .putExtra("course_cate_id", "2").putExtra("column_id", "1").putExtra("po", "6").putExtra("year", "2024"));
        // Waits for any price, which then has to be course 6's ¥59.00.
        waitUntil(() -> !text(des, R.id.persices).isEmpty());
        assertEquals("¥59.00", text(des, R.id.persices));
    }

    @Test
    public void aRefusedFavouriteLeavesTheNextTapAdding() throws ReflectiveOperationException {
        signIn("seed-parent");
        com.example.educationalpower.activity.ClassTypeDesGuiActivity des = launch(
                com.example.educationalpower.activity.ClassTypeDesGuiActivity.class, new Intent().putExtra("cate_id", "5")
                        .putExtra("course_cate_id", "2").putExtra("column_id", "1").putExtra("po", "6").putExtra("year", "2024"));
        // Draining the pending calls lets the screen's loading answers land before the token
        // changes.
        finishRequests();
        idle();
        // With the expired token the favourite request is refused and the label stays 收藏; the next
        // tap with a valid token still adds the favourite.
        signIn("expired");
        click(des.findViewById(R.id.shoucang_lin));
        finishRequests();
        idle();
        assertEquals("收藏", text(des, R.id.yishoucang));
        signIn("seed-parent");
        click(des.findViewById(R.id.shoucang_lin));
        waitUntil(() -> "已收藏".equals(text(des, R.id.yishoucang)));
    }

    @Test
    public void courseOfAColumnChecksThePurchaseOnOpening() {
        Intent extras = new Intent().putExtra("cate_id", "5").putExtra("course_cate_id", "1").putExtra("po", "0").putExtra("column_id", "1");
        signIn("seed-teacher");
        launch(ClassTypeDesActivity.class, extras);
        // Here the purchase prompt shows on opening, without a lesson tap.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("您还没有购买该课程，请先购买课程在进行学习", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

        signIn("seed-parent");
        playable("lesson1.mp3");
        // The saved position is stored as a number this time; after twenty seconds it should be
        // about 140000, within 130000 to 150000.
        SharedPreferenceUtil.SaveData("1", 120000);
        org.robolectric.android.controller.ActivityController<ClassTypeDesActivity> screen = Robolectric.buildActivity(ClassTypeDesActivity.class, extras).setup();
        // a paid lesson does not start by itself here: the user taps it
        click(lessonList(screen.get()).findViewHolderForAdapterPosition(0).itemView);
        waitUntil(() -> "1".equals(SharedPreferenceUtil.getStringData("kechengid")));
        advance(20);
        long saved = SharedPreferenceUtil.getLongData("1");
        assertTrue("position " + saved, saved >= 130000 && saved <= 150000);
        screen.pause().stop().destroy();
        waitUntil(() -> learned(3, 1) >= 20 && Backend.db().has("learn_reload"));
        assertEquals(1, Backend.db().getAsJsonArray("learn_reload").get(0).getAsJsonObject().get("course_id").getAsInt());
    }

    @Test
    public void courseMaterialsOpenInTheDocumentViewer() {
        signIn("seed-parent");
        com.example.educationalpower.activity.ClassTypeDesActivitytwo des = launch(com.example.educationalpower.activity.ClassTypeDesActivitytwo.class,
                courseExtras());
        lessonList(des);
        waitUntil(() -> "1".equals(SharedPreferenceUtil.getStringData("classid")));
        ((androidx.viewpager.widget.ViewPager) des.findViewById(R.id.view_page)).setCurrentItem(1);
        RecyclerView materials = pageView(des, "Coursewarefragment").findViewById(R.id.re_item);
        waitUntil(() -> materials.getAdapter().getItemCount() == 2);
        layout(materials);
        click(materials.findViewHolderForAdapterPosition(0).itemView);
        // The first material opens WebpptActivity with its file path, its name and type 1.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.example.educationalpower.activity.WebpptActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(Backend.start() + "files/article.html", open.getStringExtra("path"));
        assertEquals("情绪卡片", open.getStringExtra("name"));
        assertEquals("1", open.getStringExtra("type"));
    }

    /** The player stand-in can open this lesson file of the backend stand-in (ten minutes long). */
    private static void playable(String file) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse(Backend.start() + "files/media/" + file), new java.util.HashMap<>()), new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    private static void advance(int seconds) {
        // Moves the main looper's clock forward one second at a time, seconds times.
        for (int i = 0; i < seconds; i++) {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
    }

    @Test
    public void redeemACodeForAColumn() {
        signIn("seed-teacher");
        Intent column = new Intent().putExtra("cate_id", "5").putExtra("course_cate_id", "1").putExtra("column_id", "1")
                .putExtra("po", "1").putExtra("year", "2023");
        CurriculumActivity buy = launch(CurriculumActivity.class, column);
        // percet_lin is hidden while the teacher does not own the column.
        waitUntil(() -> buy.findViewById(R.id.percet_lin).getVisibility() == View.GONE);
        click(buy.findViewById(R.id.duihuan_btn));
        ExchangeActivity redeem = follow(buy, ExchangeActivity.class);
        // An empty code is refused locally with 请输入兑换码.
        click(redeem.findViewById(R.id.form_submit));
        assertEquals("请输入兑换码", toast());

        type(redeem, R.id.form_edit, "QZ2024CHARGE4");
        click(redeem.findViewById(R.id.form_submit));
        // QZ2024CHARGE4 belongs to another product, so it is refused and the screen stays open.
        waitUntil(() -> "兑换码不适用于该课程".equals(toast()));
        assertFalse(redeem.isFinishing());

        // A matching code records user 2 as its user and adds a paid charge order for them.
        type(redeem, R.id.form_edit, "QZ2024CHARGE1");
        click(redeem.findViewById(R.id.form_submit));
        waitUntil(redeem::isFinishing);
        assertEquals("兑换成功", toast());
        assertEquals(2, Backend.db().getAsJsonArray("redeem_codes").get(0).getAsJsonObject().get("used_by").getAsInt());
        JsonArray orders = Backend.db().getAsJsonArray("orders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(2, order.get("user_id").getAsInt());
        assertEquals("charge", order.get("order_type").getAsString());
        assertEquals(1, order.get("paid").getAsInt());

        CurriculumActivity again = launch(CurriculumActivity.class, column);
        // A fresh screen hides the redeem button and shows percet_lin for the column now owned.
        waitUntil(() -> again.findViewById(R.id.duihuan_btn).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, again.findViewById(R.id.percet_lin).getVisibility());
    }
}
