/*
 * End-to-end Robolectric tests for reading and family education: article search, an article page
 * with favourites and sharing, the family-education home and its links, feedback with a photo,
 * redeeming goods for points and parent certificates. Tests launch screens directly or follow the
 * intent a tap starts, then wait for data loaded from the backend. Writes are checked against the
 * backend's JSON tables, through last and collects. The rows, item and text helpers idle the main
 * looper and lay each list out on a fixed width, so RecyclerView rows exist before a test reads
 * them.
 */
package com.example.educationalpower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.educationalpower.activity.ClassGongDesActivity;
import com.example.educationalpower.activity.EverydayListActivity;
import com.example.educationalpower.activity.FamilyFeedListActivity;
import com.example.educationalpower.activity.FamilyGuActivity;
import com.example.educationalpower.activity.CountdownActivity;
import com.example.educationalpower.activity.FamilyMainActivity;
import com.example.educationalpower.activity.FamilyfeedbackActivity;
import com.example.educationalpower.activity.FatherActivity;
import com.example.educationalpower.activity.HonorListActivity;
import com.example.educationalpower.activity.LintegralListActivity;
import com.example.educationalpower.activity.LookDesActivity;
import com.example.educationalpower.activity.ParentalgrowthListActivity;
import com.example.educationalpower.activity.PerfectDesActivity;
import com.example.educationalpower.activity.SerchGuoListActivity;
import com.example.educationalpower.activity.SerchZiListActivity;
import com.example.educationalpower.activity.ShopexchangeListActivity;
import com.example.educationalpower.activity.ShoppingActivity;
import com.example.educationalpower.activity.ShoppingDesActivity;
import com.example.educationalpower.activity.WebBaseActivity;
import com.example.educationalpower.fragment.HonorListtwofragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import standin.backend.Backend;

/** Articles, the family-education section, feedback, the points mall and honours. */
public class ReadingTest extends AppTestBase {

    @Test
    public void searchArticles() {
        signIn("seed-parent");
        SerchZiListActivity search = launch(SerchZiListActivity.class);
        ViewGroup chips = search.findViewById(R.id.flow);
        // Waits for the two hot-word chips, which load by request.
        waitUntil(() -> chips.getChildCount() == 2);
        click(search.findViewById(R.id.suosou));
        // The empty-query check needs no request, so the toast is read at once.
        assertEquals("请输入搜索内容", toast());

        type(search, R.id.pinglun, "火星");
        click(search.findViewById(R.id.suosou));
        waitUntil(() -> "未能搜索到相关资讯".equals(toast()));

        // Tapping a chip copies its word into the search box and runs the search; the results then
        // replace the chip area, which is hidden.
        click(chips.getChildAt(0));
        RecyclerView results = search.findViewById(R.id.recyclerView_item);
        waitUntil(() -> rows(results) == 1);
        assertEquals("阅读", ((TextView) search.findViewById(R.id.pinglun)).getText().toString());
        assertEquals("每天十分钟亲子阅读", text(results, 0, R.id.name));
        assertEquals(View.GONE, search.findViewById(R.id.seacher_lin).getVisibility());
        click(item(results, 0));
        // Result row 0 carries article id 1 into the article screen.
        assertEquals("1", follow(search, LookDesActivity.class).getIntent().getStringExtra("id"));

        SerchGuoListActivity guo = launch(SerchGuoListActivity.class);
        type(guo, R.id.pinglun, "升旗");
        click(guo.findViewById(R.id.suosou));
        RecyclerView guoResults = guo.findViewById(R.id.recyclerView_item);
        waitUntil(() -> rows(guoResults) == 1);
        assertEquals("升旗仪式进校园", text(guoResults, 0, R.id.name));
    }

    @Test
    public void openingAWebSearchResultCountsItsRead() {
        signIn("seed-parent");
        SerchZiListActivity search = launch(SerchZiListActivity.class);
        type(search, R.id.pinglun, "睡前");
        click(search.findViewById(R.id.suosou));
        RecyclerView results = search.findViewById(R.id.recyclerView_item);
        waitUntil(() -> rows(results) == 1);
        assertEquals("睡前仪式的力量", text(results, 0, R.id.name));
        click(item(results, 0));
        // This result is a web article, so it opens WebBaseActivity instead of the in-app article
        // screen.
        assertEquals(WebBaseActivity.class.getName(), next(search).getComponent().getClassName());
        JsonObject article = Backend.db().getAsJsonArray("articles").get(2).getAsJsonObject();
        // The read count is bumped by a request that runs after the tap, so the test waits until
        // it reaches 46.
        waitUntil(() -> article.get("read_num").getAsInt() == 46);
    }

    @Test
    public void readFavouriteAndShareAnArticle() {
        signIn("seed-parent");
        LookDesActivity look = launch(LookDesActivity.class, new Intent().putExtra("id", "1")
                .putExtra("image", Backend.start() + "files/article.png"));
        TextView title = look.findViewById(R.id.name);
        waitUntil(() -> "每天十分钟亲子阅读".equals(title.getText().toString()));
        TextView favourite = look.findViewById(R.id.dianzan);
        assertEquals("0", favourite.getText().toString());
        assertFalse(favourite.isSelected());
        RecyclerView recommended = look.findViewById(R.id.loolist);
        waitUntil(() -> rows(recommended) == 1);
        assertEquals("如何回应孩子的哭闹", text(recommended, 0, R.id.name));

        click(favourite);
        // The first tap favourites the article: the view is selected, the count goes from 0 to 1,
        // and one article collect row for user 3 is stored.
        waitUntil(() -> favourite.isSelected() && "1".equals(favourite.getText().toString()));
        assertEquals(1, collects().size());
        assertEquals(3, collects().get(0).get("user_id").getAsInt());

        click(favourite);
        // A second tap reverses it and deletes the collect row.
        waitUntil(() -> !favourite.isSelected() && "0".equals(favourite.getText().toString()));
        assertTrue(collects().isEmpty());

        click(look.findViewById(R.id.base_right_icon));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        click(share.findViewById(R.id.weixin));
        waitUntil(() -> "您还没有安装微信".equals(toast()));
        // Choosing WeChat without the app installed shows the missing-app toast and closes the
        // share dialog.
        assertFalse(share.isShowing());
    }

    @Test
    public void aFamilyBannerForALiveCourseNotYetStartedCountsDown() {
        JsonObject course = Backend.db().getAsJsonArray("courses").get(2).getAsJsonObject();
        // Checks this course's category first, then makes it a live course starting one hour from
        // now and points the first banner at course 3.
        assertEquals(4, course.get("cate_id").getAsInt());
        course.addProperty("is_live", 1);
        course.addProperty("timing", System.currentTimeMillis() / 1000 + 3600);
        Backend.db().getAsJsonObject("parent").getAsJsonArray("banner").get(0).getAsJsonObject().addProperty("course_id", 3);
        signIn("seed-parent");
        FamilyMainActivity family = launch(FamilyMainActivity.class, new Intent().putExtra("cate_id", "7")
                .putExtra("column_id", "").putExtra("po", "0").putExtra("course_cate_id", "")
                .putExtra("year", "2022").putExtra("name", "家庭教育"));
        waitUntil(() -> "家长学校".equals(((TextView) family.findViewById(R.id.jiditext)).getText().toString()));
        // Calls the banner listener directly for page 0, with no banner view needed.
        family.OnBannerClick(null, 0); // the banner's tap on its first page
        Intent countdown = next(family);
        assertEquals(CountdownActivity.class.getName(), countdown.getComponent().getClassName());
        long left = countdown.getLongExtra("time", 0);
        // The course starts 3600 s after now, so the countdown extra in ms is at most 3,600,000;
        // the 3,500,000 lower bound leaves 100 s for the test to run.
        assertTrue("left " + left, left > 3500000 && left <= 3600000);
    }

    @Test
    public void browseTheFamilySection() {
        signIn("seed-parent");
        FamilyMainActivity family = launch(FamilyMainActivity.class, new Intent().putExtra("cate_id", "7")
                .putExtra("column_id", "").putExtra("po", "0").putExtra("course_cate_id", "")
                .putExtra("year", "2022").putExtra("name", "家庭教育"));
        TextView firstTile = family.findViewById(R.id.jiditext);
        waitUntil(() -> "家长学校".equals(firstTile.getText().toString()));
        assertEquals("互动交流", ((TextView) family.findViewById(R.id.words)).getText().toString());
        RecyclerView articles = family.findViewById(R.id.recy_item);
        // Both article lists and the recommended and top-news lists are already filled once the
        // first tile's text has loaded.
        assertEquals(2, rows(articles));
        assertEquals("家庭教育从陪伴开始", text(articles, 0, R.id.name));
        assertEquals(2, rows(family.findViewById(R.id.tui_recy)));
        assertEquals(2, rows(family.findViewById(R.id.TopNew_recy)));

        click(item(articles, 0));
        // Article row 0 is in-app (id 21); row 1 is a web article whose opening raises article
        // 22's read count to 32.
        assertEquals("21", follow(family, LookDesActivity.class).getIntent().getStringExtra("id"));
        click(item(articles, 1));
        assertEquals(WebBaseActivity.class.getName(), next(family).getComponent().getClassName());
        waitUntil(() -> Backend.db().getAsJsonArray("articles").asList().stream().map(e -> e.getAsJsonObject())
                .anyMatch(a -> a.get("id").getAsInt() == 22 && a.get("read_num").getAsInt() == 32));

        click(family.findViewById(R.id.jidi));
        Intent everyday = next(family);
        assertEquals(EverydayListActivity.class.getName(), everyday.getComponent().getClassName());
        // The first tile opens the daily list with id 11.
        assertEquals("11", everyday.getStringExtra("id"));
        click(family.findViewById(R.id.parent_camp_lin));
        FatherActivity camp = follow(family, FatherActivity.class);
        assertEquals("家长训练营", ((TextView) camp.findViewById(R.id.base_title)).getText().toString());
        click(family.findViewById(R.id.words_lin));
        follow(family, FamilyfeedbackActivity.class);
        click(family.findViewById(R.id.hot_lin));
        FamilyGuActivity more = follow(family, FamilyGuActivity.class);
        waitUntil(() -> rows(more.findViewById(R.id.recyclerView_item)) == 2);

        click(family.findViewById(R.id.grow_up_lin));
        ParentalgrowthListActivity growth = follow(family, ParentalgrowthListActivity.class);
        assertEquals("家长成长", ((TextView) growth.findViewById(R.id.base_title)).getText().toString());
        RecyclerView cates = growth.findViewById(R.id.item_recy);
        waitUntil(() -> rows(cates) == 2);
        assertEquals("初级家长课程", text(cates, 0, R.id.name));
        // Category row 0 opens the course screen with cate_id 12 and course_cate_id 2, while row 1
        // opens ClassGongDesActivity.
        click(item(cates, 0));
        Intent course = next(growth);
        assertEquals(PerfectDesActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("12", course.getStringExtra("cate_id"));
        assertEquals("2", course.getStringExtra("course_cate_id"));
        click(item(cates, 1));
        assertEquals(ClassGongDesActivity.class.getName(), next(growth).getComponent().getClassName());
    }

    @Test
    public void sendFeedbackWithAPhoto() {
        signIn("seed-parent");
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.mine));
        settle();
        // Moves the clock one second, past the tap guard, before opening the feedback entry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(main.findViewById(R.id.yijianfankui));
        FamilyfeedbackActivity feedback = follow(main, FamilyfeedbackActivity.class);
        click(feedback.findViewById(R.id.login));
        assertEquals("请输入您的问题", toast());
        type(feedback, R.id.ed_text, "太少了");
        click(feedback.findViewById(R.id.login));
        // Checks run in order: empty text, then text under ten characters; each shows its toast
        // and sends nothing.
        assertEquals("问题不能少于十个字", toast());

        RecyclerView photos = feedback.findViewById(R.id.feed_recy_item);
        // Row 0 of the photo list is the add-photo tile; after pickImage a second row holds the
        // chosen photo.
        click(item(photos, 0));
        pickImage(feedback);
        waitUntil(() -> rows(photos) == 2);
        click(feedback.findViewById(R.id.qita_lin));
        type(feedback, R.id.ed_text, "希望课程能增加字幕，方便在安静的地方学习");
        click(feedback.findViewById(R.id.login));
        waitUntil(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", toast());
        JsonObject sent = last("parent_messages");
        assertEquals(3, sent.get("user_id").getAsInt());
        assertEquals("希望课程能增加字幕，方便在安静的地方学习", sent.get("content").getAsString());
        assertEquals(1, sent.getAsJsonArray("images").size());
        // The photo is uploaded before the message is saved, so the stored image path points under
        // /files/uploads/.
        assertTrue(sent.getAsJsonArray("images").get(0).getAsString().contains("/files/uploads/"));

        FamilyfeedbackActivity again = launch(FamilyfeedbackActivity.class);
        click(again.findViewById(R.id.fankuijilu));
        FamilyFeedListActivity history = follow(again, FamilyFeedListActivity.class);
        RecyclerView list = history.findViewById(R.id.recyclerView_item);
        waitUntil(() -> rows(list) == 2);
        // The new message is at the top of the history, which now has two entries.
        assertEquals("希望课程能增加字幕，方便在安静的地方学习", text(list, 0, R.id.name));
    }

    @Test
    public void redeemGoodsWithPoints() {
        signIn("seed-parent");
        ParentalgrowthListActivity growth = launch(ParentalgrowthListActivity.class,
                new Intent().putExtra("id", "2").putExtra("title", "家长成长"));
        click(growth.findViewById(R.id.showHome));
        ShoppingActivity shop = follow(growth, ShoppingActivity.class);
        TextView points = shop.findViewById(R.id.size);
        RecyclerView goods = shop.findViewById(R.id.shop_list);
        // The parent starts with 50 points and the mall lists two goods.
        waitUntil(() -> "50".equals(points.getText().toString()) && rows(goods) == 2);

        click(item(goods, 1));
        ShoppingDesActivity tooDear = follow(shop, ShoppingDesActivity.class);
        assertEquals("80积分", ((TextView) tooDear.findViewById(R.id.integral)).getText().toString());
        click(tooDear.findViewById(R.id.exchange));
        // Goods row 1 costs 80, more than 50, so the server refuses it and the detail screen stays
        // open.
        waitUntil(() -> "积分不足".equals(toast()));
        assertFalse(tooDear.isFinishing());

        click(item(goods, 0));
        ShoppingDesActivity book = follow(shop, ShoppingDesActivity.class);
        assertEquals("绘本套装", ((TextView) book.findViewById(R.id.name)).getText().toString());
        assertEquals("库存：5", ((TextView) book.findViewById(R.id.size)).getText().toString());
        click(book.findViewById(R.id.exchange));
        waitUntil(book::isFinishing);
        assertEquals("兑换成功", toast());
        // Redeeming the book takes stock from 5 to 4, adds an order for goods 1 and a 30-point
        // record.
        assertEquals(4, Backend.db().getAsJsonArray("goods").get(0).getAsJsonObject().get("inventory").getAsInt());
        assertEquals(1, last("goods_orders").get("goods_id").getAsInt());
        assertEquals(30, last("points").get("number").getAsInt());

        ShoppingActivity after = launch(ShoppingActivity.class);
        // 50 − 30 = 20 points remain, shown when the mall is reopened.
        waitUntil(() -> "20".equals(((TextView) after.findViewById(R.id.size)).getText().toString()));
        click(after.findViewById(R.id.detailed));
        LintegralListActivity record = follow(after, LintegralListActivity.class);
        RecyclerView lines = record.findViewById(R.id.recyclerView_item);
        waitUntil(() -> rows(lines) == 3);
        // The points record lists the −30 redemption first, above the earlier +20 entry.
        assertEquals("-30", text(lines, 0, R.id.type));
        assertEquals("兑换绘本套装", text(lines, 0, R.id.name));
        assertEquals("+20", text(lines, 1, R.id.type));
        click(after.findViewById(R.id.take_notes));
        ShopexchangeListActivity orders = follow(after, ShopexchangeListActivity.class);
        RecyclerView exchanged = orders.findViewById(R.id.recyclerView_item);
        waitUntil(() -> rows(exchanged) == 1);
        assertEquals("绘本套装", text(exchanged, 0, R.id.name));
    }

    @Test
    public void saveAndShareAParentCertificate() {
        signIn("seed-parent");
        ParentalgrowthListActivity growth = launch(ParentalgrowthListActivity.class,
                new Intent().putExtra("id", "2").putExtra("title", "家长成长"));
        click(growth.findViewById(R.id.base_right_text));
        HonorListActivity honours = follow(growth, HonorListActivity.class);
        // The tab layout's first child is its strip; strip child 1 is the completion-certificate
        // tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) honours.findViewById(R.id.xTablayout)).getChildAt(0);
        assertEquals("结业证书", ((TextView) tabs.getChildAt(1)).getText().toString());
        click(tabs.getChildAt(1));
        // The certificate grid is found in that tab's fragment, which exists once its tab is
        // selected.
        HonorListtwofragment tab = (HonorListtwofragment) honours.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HonorListtwofragment).findFirst().get();
        RecyclerView grid = tab.getView().findViewById(R.id.recyclerView_item);
        waitUntil(() -> rows(grid) == 1);

        // Write permission is granted only now, after the list has loaded, and before the save.
        shadowOf(honours.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(item(grid, 0));
        Dialog viewer = ShadowDialog.getLatestDialog();
        ImageView photo = viewer.findViewById(R.id.yin_image);
        waitUntil(() -> photo.getDrawable() != null);
        click(viewer.findViewById(R.id.cun));
        assertEquals("图片保存成功 ", toast());
        assertFalse(viewer.isShowing());
        File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM/DjgxPic").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
        // The save also broadcasts a media-scanner intent whose path is the saved file.
        assertTrue(shadowOf(honours.getApplication()).getBroadcastIntents().stream().anyMatch(i ->
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()) && i.getData().getPath().equals(saved[0].getPath())));

        click(item(grid, 0));
        Dialog again = ShadowDialog.getLatestDialog();
        waitUntil(() -> ((ImageView) again.findViewById(R.id.yin_image)).getDrawable() != null);
        click(again.findViewById(R.id.share));
        waitUntil(() -> "您还没有安装微信".equals(toast()));
        // Sharing writes the image into jyqg/Do1 before it reports that WeChat is missing.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "jyqg/Do1").listFiles().length);
    }

    private static Intent next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails with a clear message rather than a NullPointerException later when a tap started
        // no screen.
        assertTrue("no screen started", next != null);
        return next;
    }

    private static JsonObject last(String table) {
        JsonArray rows = Backend.db().getAsJsonArray(table);
        // The newest row of a table; an empty table makes get(-1) throw.
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    private static List<JsonObject> collects() {
        // Only article favourites count; other collect types in the same table are ignored.
        return Backend.db().getAsJsonArray("collects").asList().stream().map(e -> e.getAsJsonObject())
                .filter(c -> c.get("type").getAsString().equals("article")).collect(Collectors.toList());
    }

    /** Number of rows the list shows once laid out. */
    static int rows(RecyclerView list) {
        layout(list);
        // A list without an adapter, or one not VISIBLE, counts as empty, so waits on rows see a
        // hidden list as having no rows.
        return list.getAdapter() == null || list.getVisibility() != View.VISIBLE ? 0 : list.getAdapter().getItemCount();
    }

    static View item(RecyclerView list, int position) {
        layout(list);
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, so a
        // position beyond about 4000 px of rows fails with a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) item(list, position).findViewById(id)).getText().toString();
    }

    private static void layout(RecyclerView list) {
        // Idles first so posted adapter updates are applied before measuring.
        idle();
        // AT_MOST 4000 lets a wrap-content list take the height its rows need, up to 4000 px.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        // The height is kept at one pixel or more, so a list measured at zero height still gets a
        // non-empty layout.
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
    }
}
