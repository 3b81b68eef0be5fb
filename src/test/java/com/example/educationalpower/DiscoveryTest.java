/*
 * Runs the app's discovery screens under Robolectric against the JSON tables in Backend.db();
 * tests edit those tables before or during a run to choose what the screens load. Each test signs
 * in with a token, launches a screen and waits for its data. It then checks either the visible
 * text, which seen() gathers by walking the view tree, or the Intent the screen started, which
 * startedOrNull() finds by draining the activity's queue of started intents. Recycler rows are
 * tapped through itemClick(), which lays the list out first so view holders exist. later()
 * advances the main looper between taps that must not count as a double tap.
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
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.educationalpower.activity.ClassFuDesActivity;
import com.example.educationalpower.activity.ClassGongDesActivity;
import com.example.educationalpower.activity.ClassListActivity;
import com.example.educationalpower.activity.ClassTypeDesActivity;
import com.example.educationalpower.activity.CurriculumActivity;
import com.example.educationalpower.activity.CurriculumListActivity;
import com.example.educationalpower.activity.EasyToActivity;
import com.example.educationalpower.activity.EverydayDesActivity;
import com.example.educationalpower.activity.EverydayListActivity;
import com.example.educationalpower.activity.GuoActivity;
import com.example.educationalpower.activity.HonorListActivity;
import com.example.educationalpower.activity.HotListActivity;
import com.example.educationalpower.activity.LiveListActivity;
import com.example.educationalpower.activity.LookDesActivity;
import com.example.educationalpower.activity.SerchListActivity;
import com.example.educationalpower.activity.SignupActivity;
import com.example.educationalpower.activity.SubmitOrderActivity;
import com.example.educationalpower.activity.ClassjiaDesActivity;
import com.example.educationalpower.activity.StelesMainActivity;
import com.example.educationalpower.activity.WebBannerActivity;
import com.example.educationalpower.activity.WebBaseActivity;
import com.example.educationalpower.activity.WebBannertopActivity;
import com.example.educationalpower.activity.LoginActivity;
import com.example.educationalpower.activity.PerfectDesActivity;
import com.example.educationalpower.fragment.Homefragment;
import com.example.educationalpower.fragment.Lookfragment;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.backend.Backend;

/** Home feed, launch pop-up, course search and lists, course routing, articles. */
public class DiscoveryTest extends AppTestBase {

    @Test
    public void browseAndRefreshTheHomeFeed() throws Exception {
        signIn("seed-parent");
        MainActivity main = launch(MainActivity.class);
        View home = homeOf(main);
        // The home feed loads asynchronously, so the test waits on one course title first; the
        // assertions after it read one snapshot taken once that title is on screen.
        waitUntil(() -> seen(home).contains("好习惯养成21天"));
        String shown = seen(home);
        assertTrue(shown, shown.contains("读懂孩子的情绪"));
        assertTrue(shown.contains("每天十分钟亲子阅读"));
        assertTrue(shown.contains("升旗仪式进校园"));
        assertEquals("家长课堂", ((TextView) home.findViewById(R.id.jiatext)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.banner).getVisibility());

        // Article 99 is added only after the first load, so it can appear only if pull-to-refresh
        // fetches the articles table again.
        Backend.db().getAsJsonArray("articles").add(JsonParser.parseString("{\"id\":99,\"category\":2,"
                + "\"title\":\"新到的家国故事\",\"image\":\"\",\"create_time\":\"2024-06-01\",\"read_num\":0,\"type\":1,\"url\":\"\"}"));
        ((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh();
        waitUntil(() -> {
            // Each poll advances the main looper by 300 ms so the refresh layout's delayed
            // callbacks run; waitUntil alone would keep checking a frozen clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return seen(home).contains("新到的家国故事");
        });

        clearTapGuards();
        // A second tab host opened at index 0 reads the same tables, so its first fragment must
        // show both the newly added article and a seeded course.
        StelesMainActivity other = launch(StelesMainActivity.class, new Intent().putExtra("index", 0));
        // Index 0 of the fragment list is taken to be the fragment shown for tab index 0.
        View news = other.getSupportFragmentManager().getFragments().get(0).getView();
        waitUntil(() -> seen(news).contains("新到的家国故事") && seen(news).contains("好习惯养成21天"));
    }

    @Test
    public void expiredTokenSendsToLogin() {
        signIn("token-from-last-year");
        MainActivity main = launch(MainActivity.class);
        // The server is expected to reject this token; the app must then show the expiry toast,
        // store an empty token, finish MainActivity and start LoginActivity.
        waitUntil(() -> "登录已过期，请重新登录".equals(toast()));
        assertEquals("", SharedPreferenceUtil.getStringData("token"));
        assertTrue(main.isFinishing());
        startedFrom(main, LoginActivity.class);
    }

    @Test
    public void tapTheLaunchPopup() {
        signIn("seed-parent");
        MainActivity main = launch(MainActivity.class);
        // The launch pop-up is recognised by its close_img view, not by its class, so other
        // dialogs on screen are ignored.
        Dialog ad = waitForPopup();
        click(ad.findViewById(R.id.img));
        assertFalse(ad.isShowing());
        // The tapped pop-up hands its course to the course page as string extras: po 1, cate_id 5,
        // year 2023.
        Intent course = waitForStart(main, PerfectDesActivity.class);
        assertEquals("1", course.getStringExtra("po"));
        assertEquals("5", course.getStringExtra("cate_id"));
        assertEquals("2023", course.getStringExtra("year"));

        signIn("seed-teacher");
        MainActivity again = launch(MainActivity.class);
        Dialog ad2 = waitForPopup();
        // Closing through close_img must dismiss the pop-up without starting anything; after
        // settle(), draining the queue finds no PerfectDesActivity start.
        click(ad2.findViewById(R.id.close_img));
        assertFalse(ad2.isShowing());
        settle();
        assertEquals(null, startedOrNull(again, PerfectDesActivity.class));
    }

    @Test
    public void freeCoursePopupOpensItsCourse() {
        // The course is set while the row still has id 1; the next line renames it to 7, so
        // swapping the two lines would make the second lookup return null and throw.
        row("popups", 1).addProperty("course_id", 3);
        row("popups", 1).addProperty("id", 7);
        signIn("seed-parent");
        MainActivity main = launch(MainActivity.class);
        click(waitForPopup().findViewById(R.id.img));
        // Robolectric only queues started intents, so the course page is launched by hand from the
        // captured Intent to check that it loads course 3.
        PerfectDesActivity des = launch(PerfectDesActivity.class, waitForStart(main, PerfectDesActivity.class));
        waitUntil(() -> "安全小卫士".equals(text(des, R.id.name)));
    }

    @Test
    public void unboughtCoursePopupOpensThePurchasePage() {
        // The teacher account is expected not to own the pop-up's course, so the same tap leads to
        // the purchase page with po 1 and column_id 1.
        signIn("seed-teacher");
        MainActivity main = launch(MainActivity.class);
        click(waitForPopup().findViewById(R.id.img));
        Intent buy = waitForStart(main, CurriculumActivity.class);
        assertEquals("1", buy.getStringExtra("po"));
        assertEquals("1", buy.getStringExtra("column_id"));
    }

    @Test
    public void livePopupOpensTheComingLiveCourse() {
        // Category 4 makes the pop-up point at a live course; the tap should open the live course
        // list for po 5 and year 2024.
        row("popups", 1).addProperty("category", 4);
        signIn("seed-parent");
        MainActivity main = launch(MainActivity.class);
        Dialog ad = waitForPopup();
        settle();
        click(ad.findViewById(R.id.img));
        // startedFrom, not waitForStart, so the start must already be queued right after the
        // click.
        Intent live = startedFrom(main, CurriculumListActivity.class);
        assertEquals("5", live.getStringExtra("po"));
        assertEquals("2024", live.getStringExtra("year"));
    }

    @Test
    public void searchCourses() {
        signIn("seed-parent");
        SerchListActivity search = launch(SerchListActivity.class);
        ViewGroup chips = search.findViewById(R.id.flow);
        waitUntil(() -> chips.getChildCount() == 2);
        // seen() ends each TextView's text with '|', so this string means exactly two visible
        // chips, in this order.
        assertEquals("情绪|习惯|", seen(chips));
        // Searching with an empty box must be refused with a toast before any request is made.
        click(search.findViewById(R.id.suosou));
        assertEquals("请输入搜索内容", toast());

        // Tapping the second chip copies its word into the box and searches at once; the history
        // area is hidden and exactly one result is shown.
        click(chips.getChildAt(1));
        RecyclerView results = search.findViewById(R.id.recyclerView_item);
        waitUntil(() -> results.getVisibility() == View.VISIBLE && results.getAdapter().getItemCount() == 1);
        assertEquals("习惯", ((TextView) search.findViewById(R.id.pinglun)).getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.seacher_lin).getVisibility());
        assertTrue(seen(results).contains("好习惯养成21天"));
        // The result passes its own po and cate_id (2 and 7) to the course page.
        itemClick(results, 0);
        Intent course = startedFrom(search, PerfectDesActivity.class);
        assertEquals("2", course.getStringExtra("po"));
        assertEquals("7", course.getStringExtra("cate_id"));

        // A word with no match shows the not-found toast, brings the history area back and hides
        // the result list.
        type(search, R.id.pinglun, "钢琴");
        click(search.findViewById(R.id.suosou));
        waitUntil(() -> "未能搜索到相关课程".equals(toast()));
        assertEquals(View.VISIBLE, search.findViewById(R.id.seacher_lin).getVisibility());
        assertEquals(View.GONE, results.getVisibility());
    }

    @Test
    public void pageThroughACourseList() {
        // Ten extra hot courses (ids 100 to 109) fill the first page to 10 rows; the next load
        // adds the three seeded hot courses for 13, and a third load finds nothing.
        for (int i = 0; i < 10; i++) {
            Backend.db().getAsJsonArray("courses").add(JsonParser.parseString("{\"id\":" + (100 + i) + ",\"cate_id\":5,"
                    + "\"course_cate_id\":1,\"column_id\":1,\"year\":\"2024\",\"title\":\"经典课" + i + "\",\"price\":9,"
                    + "\"is_form\":0,\"is_live\":0,\"timing\":1700000000,\"course_length\":600,\"tags\":[\"hot\"]}"));
        }
        signIn("seed-parent");
        MainActivity main = launch(MainActivity.class);
        View home = homeOf(main);
        waitUntil(() -> home.findViewById(R.id.hot_lin).getVisibility() == View.VISIBLE);
        click(home.findViewById(R.id.hot_lin));
        HotListActivity list = launch(HotListActivity.class, startedFrom(main, HotListActivity.class));
        RecyclerView rows = list.findViewById(R.id.recyclerView_item);
        waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return rows.getAdapter().getItemCount() == 13;
        });
        // The seeded course appears only on the second page, so its title proves that page was
        // appended.
        assertTrue(seen(rows).contains("读懂孩子的情绪"));
        itemClick(rows, 0);
        Intent course = startedFrom(list, PerfectDesActivity.class);
        // Row 0 is expected to be a seeded course, which carries po 1 and year 2023.
        assertEquals("1", course.getStringExtra("po"));
        assertEquals("2023", course.getStringExtra("year"));
        // Two seconds of looper time let the earlier load-more and tap handling finish before the
        // next load is requested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        refresh.autoLoadMore();
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return "没有更多数据了".equals(toast());
        });
        // The empty page must leave the list at 13 rows, not clear or duplicate it.
        assertEquals(13, rows.getAdapter().getItemCount());
    }

    @Test
    public void publicWelfareCategories() {
        signIn("seed-parent");
        ClassListActivity list = launch(ClassListActivity.class);
        RecyclerView rows = list.findViewById(R.id.item_recy);
        // The public-welfare list has two categories, and each routes to a different screen: the
        // first to ClassTypeDesActivity with its cate_id, course_cate_id and year, the second to
        // ClassGongDesActivity.
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        itemClick(rows, 0);
        Intent cate = startedFrom(list, ClassTypeDesActivity.class);
        assertEquals("4", cate.getStringExtra("cate_id"));
        assertEquals("3", cate.getStringExtra("course_cate_id"));
        assertEquals("2024", cate.getStringExtra("year"));
        itemClick(rows, 1);
        startedFrom(list, ClassGongDesActivity.class);
    }

    @Test
    public void openCoursesByPurchaseAndSignUpStatus() {
        signIn("seed-teacher");
        MainActivity main = launch(MainActivity.class);
        View home = homeOf(main);
        RecyclerView charge = home.findViewById(R.id.Boutique_recy);
        RecyclerView hot = home.findViewById(R.id.hot_recy);
        // Both home lists must hold their three rows before any tap, or itemClick would find no
        // holder.
        waitUntil(() -> charge.getAdapter().getItemCount() == 3 && hot.getAdapter().getItemCount() == 3);
        // The wait above may have just followed a tap, so later() lets the clock pass the app's
        // double-tap guard first.
        later();
        itemClick(charge, 0);
        // For the teacher, who is user 2, the first paid course is unbought and opens the purchase
        // page.
        Intent buy = waitForStart(main, CurriculumActivity.class);
        assertEquals("1", buy.getStringExtra("po"));
        assertEquals("2023", buy.getStringExtra("year"));

        itemClick(hot, 2);
        // The sign-up dialog for hot row 2 is told apart from the pending-review dialog by its
        // butongyi button.
        Dialog signUp = waitForDialog(R.id.butongyi);
        click(signUp.findViewById(R.id.tongyi));
        assertEquals("6", startedFrom(main, SignupActivity.class).getStringExtra("course_id"));
        assertFalse(signUp.isShowing());
        // Agreeing only opens SignupActivity for course 6; no signup row may be written for user 2
        // until that form is submitted.
        assertTrue(Backend.db().getAsJsonArray("signups").asList().stream()
                .noneMatch(x -> x.getAsJsonObject().get("user_id").getAsInt() == 2));
    }

    @Test
    public void boughtCourseOpensTheCourseAndPendingSignUpWaits() {
        signIn("seed-parent");
        MainActivity main = launch(MainActivity.class);
        View home = homeOf(main);
        RecyclerView charge = home.findViewById(R.id.Boutique_recy);
        RecyclerView hot = home.findViewById(R.id.hot_recy);
        waitUntil(() -> charge.getAdapter().getItemCount() == 3 && hot.getAdapter().getItemCount() == 3);
        later();
        itemClick(charge, 0);
        // The parent, user 3, owns the first paid course, so the same tap opens the course itself.
        assertEquals("1", waitForStart(main, PerfectDesActivity.class).getStringExtra("po"));

        itemClick(hot, 2);
        // With a pending sign-up, the dialog has only the tongyi button, and tapping it just
        // closes it without starting SignupActivity.
        Dialog review = waitForDialog(R.id.tongyi);
        assertTrue(review.findViewById(R.id.butongyi) == null);
        click(review.findViewById(R.id.tongyi));
        assertFalse(review.isShowing());
        assertEquals(null, startedOrNull(main, SignupActivity.class));

        // Once signup 1 is marked approved (status 1), the same row opens course 6 directly.
        row("signups", 1).addProperty("status", 1);
        itemClick(hot, 2);
        assertEquals("6", waitForStart(main, PerfectDesActivity.class).getStringExtra("po"));

        // Setting reserve 2 on user 3 is expected to turn the first paid course back into a
        // purchase.
        row("users", 3).addProperty("reserve", 2);
        later();
        itemClick(charge, 0);
        assertEquals("1", waitForStart(main, CurriculumActivity.class).getStringExtra("po"));
    }

    @Test
    public void readArticles() {
        signIn("seed-parent");
        MainActivity main = launch(MainActivity.class);
        View home = homeOf(main);
        waitUntil(() -> home.findViewById(R.id.jiaoyulin).getVisibility() == View.VISIBLE);
        later();
        click(home.findViewById(R.id.jiaoyulin));
        GuoActivity guo = launch(GuoActivity.class, startedFrom(main, GuoActivity.class));
        RecyclerView rows = guo.findViewById(R.id.recyclerView_item);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertTrue(seen(rows).contains("升旗仪式进校园"));
        itemClick(rows, 0);
        LookDesActivity article = launch(LookDesActivity.class, startedFrom(guo, LookDesActivity.class));
        waitUntil(() -> seen(article.getWindow().getDecorView()).contains("升旗仪式进校园"));
        // Opening article 4 is expected to raise its read_num in the table to 231.
        assertEquals(231, row("articles", 4).get("read_num").getAsInt());

        EasyToActivity easy = launch(EasyToActivity.class);
        RecyclerView easyRows = easy.findViewById(R.id.recyclerView_item);
        waitUntil(() -> easyRows.getAdapter().getItemCount() == 3);
        itemClick(easyRows, 2);
        Intent web = startedFrom(easy, WebBaseActivity.class);
        // This list row opens a web page whose baseurl ends in the article file, rather than
        // LookDesActivity.
        assertTrue(web.getStringExtra("baseurl").endsWith("/files/article.html"));
        // The read count is raised by a separate request, so the test polls until article 3
        // reaches 46.
        waitUntil(() -> row("articles", 3).get("read_num").getAsInt() == 46);
        ((SmartRefreshLayout) easy.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return "没有更多数据了".equals(toast());
        });
    }

    @Test
    public void categoryPagesAndLiveList() {
        signIn("seed-parent");
        // EverydayListActivity is started with a menu id and title; the title has to travel on to
        // EverydayDesActivity unchanged.
        EverydayListActivity menu = launch(EverydayListActivity.class,
                new Intent().putExtra("id", "11").putExtra("title", "家长学校"));
        RecyclerView cates = menu.findViewById(R.id.item_recy);
        waitUntil(() -> cates.getAdapter().getItemCount() == 1);
        itemClick(cates, 0);
        EverydayDesActivity day = launch(EverydayDesActivity.class, startedFrom(menu, EverydayDesActivity.class));
        RecyclerView days = day.findViewById(R.id.image_recy);
        waitUntil(() -> days.getAdapter().getItemCount() == 1);
        assertEquals("家长学校", day.getIntent().getStringExtra("title"));
        itemClick(days, 0);
        // The day entry opens the article page with id 7.
        assertEquals("7", startedFrom(day, LookDesActivity.class).getStringExtra("id"));

        HonorListActivity honor = launch(HonorListActivity.class);
        waitUntil(() -> seen(honor.getWindow().getDecorView()).contains("优秀家长分享：陪伴的力量"));

        StelesMainActivity host = launch(StelesMainActivity.class, new Intent().putExtra("index", 4));
        click(host.findViewById(R.id.look));
        // The fragment is found by type because the host's fragment list order is not fixed by tab
        // index.
        RecyclerView looks = host.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Lookfragment).findFirst().get().getView().findViewById(R.id.recyclerView_item);
        waitUntil(() -> looks.getAdapter().getItemCount() == 3);
        itemClick(looks, 1);
        // The second row of the look list opens article 2.
        assertEquals("2", startedFrom(host, LookDesActivity.class).getStringExtra("id"));

        LiveListActivity live = launch(LiveListActivity.class);
        RecyclerView lives = live.findViewById(R.id.recyclerView_item);
        waitUntil(() -> lives.getAdapter().getItemCount() == 1);
        itemClick(lives, 0);
        // A live course opens WebBannerActivity with a stream URL ending in live5.m3u8.
        assertTrue(startedFrom(live, WebBannerActivity.class).getStringExtra("baseurl").endsWith("/files/media/live5.m3u8"));
    }

    // ---- helpers

    /** Lets the clock pass the app's double-tap guard. */
    static void later() {
        // One second of looper time, long enough for the guard in the tests that call this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Waits for the latest dialog that is showing and contains the given view id. A one-slot array
     * carries the match out of the lambda, because a lambda cannot assign a local variable.
     */
    static Dialog waitForDialog(int id) {
        Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            found[0] = d != null && d.isShowing() && d.findViewById(id) != null ? d : null;
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Returns the view of the first Homefragment attached to the activity, and fails the test if
     * the home tab has no fragment yet.
     */
    static View homeOf(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Homefragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no home tab");
    }

    /** All text the user can see under a view (recycler rows included once laid out). */
    static String seen(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    /**
     * Depth-first, parent before children. An invisible or gone view hides its whole subtree, and
     * EditText counts because it is a TextView. For example, a visible layout holding visible
     * labels "A" and "B" yields "A|B|".
     */
    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /**
     * Same wait as waitForDialog, fixed to close_img, the view that marks the launch pop-up.
     */
    static Dialog waitForPopup() {
        Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            found[0] = d != null && d.isShowing() && d.findViewById(R.id.close_img) != null ? d : null;
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Consumes the activity's started-intent queue until one targets the screen. Intents for other
     * screens, and intents with no component, are thrown away, so a second call cannot find a
     * start that an earlier call already passed over.
     */
    static Intent startedOrNull(Activity from, Class<?> screen) {
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        return null;
    }

    /**
     * Like startedOrNull, but fails the test with the screen's simple name when no start for it is
     * queued.
     */
    static Intent startedFrom(Activity from, Class<?> screen) {
        Intent next = startedOrNull(from, screen);
        assertNotNull(screen.getSimpleName() + " not started", next);
        return next;
    }

    /**
     * Polls until the screen's start is queued, for taps whose navigation waits on a network
     * reply.
     */
    static Intent waitForStart(Activity from, Class<?> screen) {
        Intent[] found = new Intent[1];
        waitUntil(() -> (found[0] = startedOrNull(from, screen)) != null);
        return found[0];
    }

    /**
     * Runs pending work, then measures the list 1080 px wide and at most 4000 px tall and lays it
     * out, so holders exist for rows within that height; a row further down stays null and fails
     * the assertion.
     */
    static void itemClick(RecyclerView rv, int position) {
        idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, h);
        click(h.itemView);
    }

    /**
     * Returns the live row object from the table, so edits to it change what the app loads next.
     * It returns null when no row has the id, and throws if any row lacks an id field.
     */
    static JsonObject row(String table, int id) {
        return Backend.db().getAsJsonArray(table).asList().stream().map(e -> e.getAsJsonObject())
                .filter(o -> o.get("id").getAsInt() == id).findFirst().orElse(null);
    }

    @Test
    public void familyCourseDatesAskToBuyFirst() {
        signIn("seed-teacher");
        MainActivity main = launch(MainActivity.class);
        View home = homeOf(main);
        waitUntil(() -> seen(home).contains("好习惯养成21天"));
        later();
        // The family-course entry on home opens ClassjiaDesActivity; its Intent is kept to open
        // the same section again for the parent later.
        click(home.findViewById(R.id.jiaclass));
        Intent section = startedFrom(main, ClassjiaDesActivity.class);
        ClassjiaDesActivity des = launch(ClassjiaDesActivity.class, section);
        RecyclerView dates = des.findViewById(R.id.recy_class_type);
        waitUntil(() -> dates.getAdapter().getItemCount() == 1);
        settle();
        assertTrue(seen(dates), seen(dates).contains("习惯养成"));
        itemClick(dates, 0);
        // For the teacher, tapping a date shows an alert asking to buy first; its positive button
        // leads to the order page with a price of ￥39.00.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还没有购买该课程，请先购买课程在进行学习", shadowOf(ask).getMessage().toString());
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        SubmitOrderActivity order = launch(SubmitOrderActivity.class, startedFrom(des, SubmitOrderActivity.class));
        waitUntil(() -> text(order, R.id.prices).equals("￥39.00"));
        assertEquals("家长课堂", text(order, R.id.name));

        signIn("seed-parent"); // bought a course of the section
        // The parent has bought a course in this section, so the yuding bar is hidden and the date
        // opens its lessons with cate_id 3 and course_cate_id 2.
        ClassjiaDesActivity bought = launch(ClassjiaDesActivity.class, section);
        RecyclerView open = bought.findViewById(R.id.recy_class_type);
        waitUntil(() -> open.getAdapter().getItemCount() == 1 && bought.findViewById(R.id.yuding).getVisibility() == View.GONE);
        itemClick(open, 0);
        Intent lessons = startedFrom(bought, ClassTypeDesActivity.class);
        assertEquals("3", lessons.getStringExtra("cate_id"));
        assertEquals("2", lessons.getStringExtra("course_cate_id"));
    }

    @Test
    public void paidColumnOpensItsCourseDates() {
        signIn("seed-parent");
        // The column page needs both an id and a cate_id extra; the parent owns column 1, so the
        // yuding bar is hidden.
        ClassFuDesActivity des = launch(ClassFuDesActivity.class, new Intent().putExtra("id", "1").putExtra("cate_id", "5"));
        RecyclerView dates = des.findViewById(R.id.recy_class_type);
        waitUntil(() -> dates.getAdapter().getItemCount() == 2 && des.findViewById(R.id.yuding).getVisibility() == View.GONE);
        assertEquals("情绪管理专栏", ((TextView) des.findViewById(R.id.name)).getText().toString());
        assertEquals("亲子沟通", ((TextView) des.findViewById(R.id.type1)).getText().toString());
        // The second date passes course_cate_id 2 while keeping the column's own column_id 1 and
        // cate_id 5.
        itemClick(dates, 1);
        Intent lesson = startedFrom(des, ClassTypeDesActivity.class);
        assertEquals("2", lesson.getStringExtra("course_cate_id"));
        assertEquals("1", lesson.getStringExtra("column_id"));
        assertEquals("5", lesson.getStringExtra("cate_id"));
    }

    @Test
    public void noticeBannerOpensItsPage() {
        signIn("seed-parent");
        MainActivity main = launch(MainActivity.class);
        View home = homeOf(main);
        waitUntil(() -> seen(home).contains("好习惯养成21天"));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Homefragment) {
                ((Homefragment) f).OnBannerClick(null, 1); // the banner's tap on its second page
            }
        }
        WebBannertopActivity page = launch(WebBannertopActivity.class, startedFrom(main, WebBannertopActivity.class));
        WebView web = page.findViewById(R.id.web_view);
        // The notice page writes its HTML through loadDataWithBaseURL, so the test waits for
        // Robolectric to record that call and then checks the body text and title.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("新学期课程已上线。"));
        assertEquals("平台公告", page.getIntent().getStringExtra("title"));
    }
}
