/*
 * Runs the class-dynamics tab, including feed, likes, comments, search, posting and deleting, plus
 * the live-room lists, against the JSON tables in Backend.db(). launchMain() zeros the first
 * versions row's version_code before signing in and launching MainActivity, and feed() switches to
 * the dynamics tab and waits for rows. Row access goes through layout(), which forces each
 * RecyclerView to a fixed 1080×5000 size so that count() and row() see laid-out children. count()
 * counts child views, not adapter items. Table reads go through rows(), which gathers matches
 * while holding the Backend class lock.
 */
package com.example.educationalpower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.educationalpower.activity.FeedOneWayActivity;
import com.example.educationalpower.activity.OnewayDesActivity;
import com.example.educationalpower.activity.OnewayListActivity;
import com.example.educationalpower.activity.SerchonwayListActivity;
import com.example.educationalpower.activity.SetActivity;
import com.example.educationalpower.activity.StelesMainActivity;
import com.example.educationalpower.activity.WebsunActivity;
import com.example.educationalpower.activity.mine.myark.SunActivity;
import com.example.educationalpower.fragment.Homefragment;
import com.example.educationalpower.fragment.OnwayFragment;
import com.example.educationalpower.fragment.Sunfragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.List;

import standin.backend.Backend;

/** Class dynamics (feed, likes, comments, search, posting, my posts) and live rooms. */
public class DynamicsLiveTest extends AppTestBase {

    @Test
    public void browseFeedAndLike() {
        RecyclerView feed = feed(launchMain("seed-parent"));
        // The newest post, by the signed-in parent, sits at row 0; dynamic 1 is at row 2.
        assertEquals("孩子回家主动整理玩具了", text(row(feed, 0), R.id.content));
        View first = row(feed, 2);
        assertEquals("今天小一班在操场进行了户外活动", text(first, R.id.content));
        assertEquals(2, ((ViewGroup) first.findViewById(R.id.layout_nine_grid)).getChildCount());
        assertEquals("李老师", text(first, R.id.guanli));
        assertEquals("1", text(first, R.id.pinglun));
        assertEquals("1", text(first, R.id.buxihuan));
        // The parent has already liked dynamic 1, so its like button starts selected with a count
        // of 1.
        assertTrue(first.findViewById(R.id.buxihuan).isSelected());

        click(row(feed, 1).findViewById(R.id.buxihuan));
        waitUntil(() -> row(feed, 1).findViewById(R.id.buxihuan).isSelected());
        assertEquals("1", text(row(feed, 1), R.id.buxihuan));
        // Liking row 1, which is dynamic 2, adds user 3 to its likes array, giving [3].
        assertEquals("[3]", dynamic(2).get("likes").toString());

        click(row(feed, 2).findViewById(R.id.buxihuan));
        waitUntil(() -> !row(feed, 2).findViewById(R.id.buxihuan).isSelected());
        assertEquals("0", text(row(feed, 2), R.id.buxihuan));
        // Tapping a selected like removes the like: the count drops to 0 and dynamic 1's likes
        // become empty.
        assertEquals("[]", dynamic(1).get("likes").toString());
    }

    @Test
    public void classRules() {
        // A principal gets a class picker showing the first class and its three posts, with no
        // empty-state message.
        MainActivity main = launchMain("seed-principal");
        RecyclerView feed = feed(main);
        View tab = fragment(main, OnwayFragment.class);
        TextView pick = tab.findViewById(R.id.xuan);
        assertEquals(View.VISIBLE, pick.getVisibility());
        assertEquals("小一班", pick.getText().toString());
        assertEquals(3, count(feed));
        assertFalse(tab.findViewById(R.id.msg).isShown());
        click(pick);
        // Picking list item 1 switches to the second class, which has no posts, so the empty-state
        // message appears.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitUntil(() -> tab.findViewById(R.id.queding).getVisibility() == View.VISIBLE);
        assertEquals("中一班", pick.getText().toString());
        assertEquals("暂无数据", text(tab, R.id.msg));

        // reset() restores the seeded tables; user 4 then loses its class and gets a token mapped
        // to it.
        Backend.reset();
        rows("users", u -> u.get("id").getAsInt() == 4).get(0).addProperty("class_id", 0);
        Backend.db().getAsJsonObject("tokens").addProperty("parent-without-class", 4);
        MainActivity other = launchMain("parent-without-class");
        click(other.findViewById(R.id.look));
        View empty = fragment(other, OnwayFragment.class);
        waitUntil(() -> text(empty, R.id.msg).equals("还没有加入班级，快去加入吧~"));
        // A user without a class sees the join prompt, and both posting and search are hidden.
        assertEquals(View.GONE, empty.findViewById(R.id.add_huati).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.seacher).getVisibility());
    }

    @Test
    public void pickingAClassAfterLoadingMoreShowsItsFirstPage() {
        // The copy keeps dynamic 1 unchanged while the new post gets id 5 and class 2.
        JsonObject post = dynamic(1).deepCopy();
        post.addProperty("id", 5);
        post.addProperty("class_id", 2);
        post.addProperty("content", "中一班的第一条动态");
        Backend.db().getAsJsonArray("dynamics").add(post);
        MainActivity main = launchMain("seed-principal");
        RecyclerView feed = feed(main);
        View tab = fragment(main, OnwayFragment.class);
        ((SmartRefreshLayout) tab.findViewById(R.id.refreshLayout)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Paging is run until the no-more-data toast so that the loaded page number has moved past
        // 1.
        waitUntil(() -> "没有更多数据了".equals(toast()));
        click(tab.findViewById(R.id.xuan));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        settle();
        // Switching class after loading more must restart at the first page; the list then holds
        // only class 2's single post.
        assertEquals(1, count(feed));
        assertEquals("中一班的第一条动态", text(row(feed, 0), R.id.content));
    }

    @Test
    public void commentOnPost() {
        MainActivity main = launchMain("seed-parent");
        click(row(feed(main), 2).findViewById(R.id.conteng));
        OnewayDesActivity post = follow(main, OnewayDesActivity.class);
        assertEquals("今天小一班在操场进行了户外活动", ((TextView) post.findViewById(R.id.content)).getText().toString());
        RecyclerView comments = post.findViewById(R.id.one_way_view);
        waitUntil(() -> count(comments) == 1);
        assertEquals("孩子们玩得真开心", text(row(comments, 0), R.id.msg));

        EditText box = post.findViewById(R.id.pinglun_ed);
        // Pressing Enter in an empty box is refused with a toast; a non-empty box posts the
        // comment and appends it to the list.
        enter(box);
        assertEquals("评论不能为空", toast());
        box.setText("老师辛苦了");
        enter(box);
        waitUntil(() -> count(comments) == 2);
        assertEquals("老师辛苦了", text(row(comments, 1), R.id.msg));
        List<JsonObject> saved = rows("dynamic_comments", c -> c.get("dynamic_id").getAsInt() == 1);
        assertEquals(2, saved.size());
        // The new comment is the second for dynamic 1, saved with user 3 as its author.
        assertEquals(3, saved.get(1).get("user_id").getAsInt());
    }

    @Test
    public void searchDynamics() {
        MainActivity main = launchMain("seed-parent");
        feed(main);
        click(fragment(main, OnwayFragment.class).findViewById(R.id.seacher));
        SerchonwayListActivity search = follow(main, SerchonwayListActivity.class);
        click(search.findViewById(R.id.suosou));
        // An empty search box is refused with a toast before any search request.
        assertEquals("请输入搜索内容", toast());

        type(search, R.id.pinglun, "美术");
        click(search.findViewById(R.id.suosou));
        RecyclerView results = search.findViewById(R.id.recyclerView_item);
        waitUntil(() -> count(results) == 1);
        assertEquals("美术课作品展示", text(row(results, 0), R.id.content));
        // Likes made on a search result write to the same table as likes in the feed, so dynamic 2
        // ends with [3].
        click(row(results, 0).findViewById(R.id.buxihuan));
        waitUntil(() -> row(results, 0).findViewById(R.id.buxihuan).isSelected());
        assertEquals("[3]", dynamic(2).get("likes").toString());

        click(row(results, 0).findViewById(R.id.conteng));
        OnewayDesActivity post = follow(search, OnewayDesActivity.class);
        assertEquals("美术课作品展示", ((TextView) post.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void postDynamicWithPhotos() {
        signIn("seed-teacher");
        // The controller is kept so the host can be paused and resumed later to force a reload.
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = host.get();
        RecyclerView feed = feed(main);
        click(fragment(main, OnwayFragment.class).findViewById(R.id.add_huati));
        FeedOneWayActivity compose = follow(main, FeedOneWayActivity.class);
        click(compose.findViewById(R.id.form_submit));
        // Submitting with no text is refused with a toast.
        assertEquals("请输入内容", toast());

        RecyclerView photos = compose.findViewById(R.id.form_images);
        click(row(photos, 0));
        pickImage(compose);
        // Clicking the first photo slot starts the picker; after pickImage the form's image list
        // is expected to hold two entries.
        waitUntil(() -> compose.listBeans.size() == 2);
        type(compose, R.id.form_edit, "今天的手工课");
        click(compose.findViewById(R.id.form_submit));
        waitUntil(compose::isFinishing);
        assertEquals("发布成功", toast());
        // The four seeded dynamics hold ids 1 to 4, so the new post gets id 5, with user 2 and
        // class 1; its first image path must point at the uploads folder.
        JsonObject saved = dynamic(5);
        assertEquals(2, saved.get("user_id").getAsInt());
        assertEquals(1, saved.get("class_id").getAsInt());
        assertTrue(saved.getAsJsonArray("images").get(0).getAsString().contains("/files/uploads/"));

        // Pause then resume makes the feed load again, now with four rows and the new post first
        // with one picture.
        host.pause().resume();
        waitUntil(() -> count(feed) == 4);
        assertEquals("今天的手工课", text(row(feed, 0), R.id.content));
        assertEquals(1, ((ViewGroup) row(feed, 0).findViewById(R.id.layout_nine_grid)).getChildCount());

        OnewayListActivity mine = launch(OnewayListActivity.class);
        // A click on the list view itself is expected to open the composer.
        click(mine.findViewById(R.id.recyclerView_item));
        follow(mine, FeedOneWayActivity.class);
    }

    @Test
    public void listAndDeleteMyDynamics() {
        signIn("seed-parent");
        SetActivity settings = launch(SetActivity.class);
        waitUntil(() -> settings.findViewById(R.id.wodedongtai).getVisibility() == View.VISIBLE);
        click(settings.findViewById(R.id.wodedongtai));
        OnewayListActivity mine = follow(settings, OnewayListActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyclerView_item);
        waitUntil(() -> count(list) == 1);
        assertEquals("孩子回家主动整理玩具了", text(row(list, 0), R.id.content));

        click(row(list, 0).findViewById(R.id.guanli2));
        // Cancelling the delete dialog must leave the post in place.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(1, count(list));
        click(row(list, 0).findViewById(R.id.guanli2));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> mine.findViewById(R.id.zhanwu).getVisibility() == View.VISIBLE);
        assertEquals(0, count(list));
        assertNull(dynamic(3));
        assertTrue(rows("dynamic_comments", c -> c.get("dynamic_id").getAsInt() == 3).isEmpty());
        // Deleting removes dynamic 3 and its comments, leaving three of the four seeded dynamics.
        assertEquals(3, rows("dynamics", d -> true).size());
    }

    @Test
    public void joinInstitutionLiveRoom() {
        MainActivity main = launchMain("seed-parent");
        click(main.findViewById(R.id.sun));
        RecyclerView rooms = fragment(main, Sunfragment.class).findViewById(R.id.recyclerView_item);
        waitUntil(() -> count(rooms) == 2);
        assertEquals("直播中", text(row(rooms, 0), R.id.type));
        assertEquals(View.VISIBLE, row(rooms, 1).findViewById(R.id.locking_view).getVisibility());

        click(row(rooms, 1));
        // A locked room refuses to open with a toast, and no start is queued.
        assertEquals("房间未开启", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
        click(row(rooms, 0));
        // peek leaves the intent queued, so follow() can still find the started room afterwards.
        Intent room = shadowOf(main).peekNextStartedActivity();
        assertEquals("阳光园长直播间", room.getStringExtra("title"));
        assertTrue(room.getStringExtra("baseurl").endsWith("/files/media/room1.m3u8"));
        follow(main, WebsunActivity.class);
        // Joining is recorded by a separate request, so the test polls until exactly one visit row
        // exists for room 1 and user 3.
        waitUntil(() -> rows("live_visits", v -> v.get("live_id").getAsInt() == 1
                && v.get("user_id").getAsInt() == 3).size() == 1);
    }

    @Test
    public void secondHostOpensOnSunTab() {
        // Category 3 makes the launch pop-up open a second tab host with the sun tab selected.
        Backend.db().getAsJsonArray("popups").get(0).getAsJsonObject().addProperty("category", 3);
        MainActivity main = launchMain("seed-parent");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog ad = ShadowDialog.getLatestDialog();
        click(ad.findViewById(R.id.img));
        assertFalse(ad.isShowing());
        StelesMainActivity second = follow(main, StelesMainActivity.class);
        assertTrue(second.findViewById(R.id.sun).isSelected());
        RecyclerView rooms = fragment(second, Sunfragment.class).findViewById(R.id.recyclerView_item);
        waitUntil(() -> count(rooms) == 2);
        click(row(rooms, 0));
        follow(second, WebsunActivity.class);
        click(second.findViewById(R.id.order));
        assertTrue(second.findViewById(R.id.order).isSelected());
        assertFalse(fragment(second, Sunfragment.class).isShown());

        // a while later (the home tab skips a reload that comes right after a tap)
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        Backend.reset();
        JsonObject live = rows("courses", c -> c.get("is_live").getAsInt() == 1).get(0);
        // A live course that began 60 seconds ago hides the upcoming-live block; go_banner style
        // "1" shows the go image instead.
        live.addProperty("timing", System.currentTimeMillis() / 1000 - 60);
        Backend.db().getAsJsonArray("go_banner").get(0).getAsJsonObject().addProperty("style", "1");
        MainActivity again = launchMain("seed-parent");
        View home = fragment(again, Homefragment.class);
        View go = home.findViewById(R.id.go_image);
        waitUntil(() -> home.findViewById(R.id.Live_lin).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, go.getVisibility());
        click(go);
        Intent open = shadowOf(again).peekNextStartedActivity();
        // The go image opens a tab host at index 4.
        assertEquals(4, open.getIntExtra("index", 0));
        follow(again, StelesMainActivity.class);
    }

    @Test
    public void joinMemberLiveRoom() {
        signIn("seed-parent");
        SunActivity screen = launch(SunActivity.class);
        RecyclerView rooms = screen.findViewById(R.id.recyclerView_item);
        waitUntil(() -> count(rooms) == 2);
        assertEquals("成长营·入园适应", text(row(rooms, 1), R.id.name));
        click(row(rooms, 1));
        assertEquals("房间未开启", toast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        click(row(rooms, 0));
        Intent room = shadowOf(screen).peekNextStartedActivity();
        // A member room that is open passes a stream URL ending in member1.m3u8.
        assertTrue(room.getStringExtra("baseurl").endsWith("/files/media/member1.m3u8"));
        follow(screen, WebsunActivity.class);
    }

    /** Starts the app's tab host; the stand-in's version is made current so no update prompt comes up. */
    private static MainActivity launchMain(String token) {
        // Setting version_code to 0 makes the app's version current, so no update prompt appears.
        Backend.db().getAsJsonArray("versions").get(0).getAsJsonObject().addProperty("version_code", 0);
        signIn(token);
        return launch(MainActivity.class);
    }

    /** Opens the class-dynamics tab and waits for its first page. */
    private static RecyclerView feed(MainActivity main) {
        click(main.findViewById(R.id.look));
        RecyclerView feed = fragment(main, OnwayFragment.class).findViewById(R.id.oinglun_recy);
        waitUntil(() -> count(feed) > 0);
        return feed;
    }

    private static View fragment(FragmentActivity host, Class<? extends Fragment> type) {
        // Pending work is run first so that fragment transactions from a tab tap are committed
        // before the search.
        idle();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + host.getClass().getSimpleName());
    }

    private static void layout(RecyclerView rv) {
        // An exact 5000 px height lays out every row on a page, so positions beyond one screen
        // still get holders.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
    }

    private static int count(RecyclerView rv) {
        layout(rv);
        // A hidden list counts as empty, even though it may still hold children.
        return rv.getVisibility() == View.VISIBLE ? rv.getChildCount() : 0;
    }

    private static View row(RecyclerView rv, int position) {
        layout(rv);
        // Throws NullPointerException when the position has no laid-out holder.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void enter(EditText box) {
        // Only a key-down event is sent, which is the event the comment box acts on in these
        // tests.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    /**
     * Returns the matching row objects themselves, not copies, and an empty list when the table
     * does not exist.
     */
    private static List<JsonObject> rows(String table, java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> out = new java.util.ArrayList<>();
        synchronized (Backend.class) { // the stand-in adds rows under this lock while the test reads them
            if (Backend.db().has(table)) {
                for (JsonElement e : Backend.db().getAsJsonArray(table)) {
                    if (p.test(e.getAsJsonObject())) {
                        out.add(e.getAsJsonObject());
                    }
                }
            }
        }
        return out;
    }

    private static JsonObject dynamic(int id) {
        List<JsonObject> l = rows("dynamics", d -> d.get("id").getAsInt() == id);
        // Returns null when no dynamic has the id, as after a delete.
        return l.isEmpty() ? null : l.get(0);
    }
}
