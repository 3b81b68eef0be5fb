package com.example.educationalpower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.educationalpower.activity.CurriculumActivity;
import com.example.educationalpower.activity.LoginActivity;
import com.example.educationalpower.activity.PerfectDesActivity;
import com.example.educationalpower.fragment.Homefragment;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.untlis.UtilBox;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import standin.backend.Backend;

/** J10-J15: home feed, launch pop-up, course search and lists, course routing, articles. */
public class DiscoveryTest extends AppTestBase {

    @Before
    public void forgetLastTap() throws Exception {
        Field last = UtilBox.CheckDoubleClick.class.getDeclaredField("LAST");
        last.setAccessible(true);
        ((long[]) last.get(null))[0] = 0;
    }

    @Test
    public void j10_browseAndRefreshTheHomeFeed() {
        signIn("seed-parent");
        MainActivity main = launch(MainActivity.class);
        View home = homeOf(main);
        waitUntil(() -> seen(home).contains("好习惯养成21天"));
        String shown = seen(home);
        assertTrue(shown, shown.contains("读懂孩子的情绪"));
        assertTrue(shown.contains("每天十分钟亲子阅读"));
        assertTrue(shown.contains("升旗仪式进校园"));
        assertEquals("家长课堂", ((TextView) home.findViewById(R.id.jiatext)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.banner).getVisibility());

        Backend.db().getAsJsonArray("articles").add(JsonParser.parseString("{\"id\":99,\"category\":2,"
                + "\"title\":\"新到的家国故事\",\"image\":\"\",\"create_time\":\"2024-06-01\",\"read_num\":0,\"type\":1,\"url\":\"\"}"));
        ((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh();
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return seen(home).contains("新到的家国故事");
        });
    }

    @Test
    public void j10_expiredTokenSendsToLogin() {
        signIn("token-from-last-year");
        MainActivity main = launch(MainActivity.class);
        waitUntil(() -> "登录已过期，请重新登录".equals(toast()));
        assertEquals("", SharedPreferenceUtil.getStringData("token"));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), startedFrom(main, LoginActivity.class).getComponent().getClassName());
    }

    @Test
    public void j11_tapTheLaunchPopup() {
        signIn("seed-parent");
        MainActivity main = launch(MainActivity.class);
        Dialog ad = waitForPopup();
        click(ad.findViewById(R.id.img));
        assertFalse(ad.isShowing());
        Intent course = waitForStart(main, PerfectDesActivity.class);
        assertEquals("1", course.getStringExtra("po"));
        assertEquals("5", course.getStringExtra("cate_id"));
        assertEquals("2023", course.getStringExtra("year"));

        signIn("seed-teacher");
        MainActivity again = launch(MainActivity.class);
        Dialog ad2 = waitForPopup();
        click(ad2.findViewById(R.id.close_img));
        assertFalse(ad2.isShowing());
        settle();
        assertEquals(null, startedOrNull(again, PerfectDesActivity.class));
    }

    @Test
    public void j11_unboughtCoursePopupOpensThePurchasePage() {
        signIn("seed-teacher");
        MainActivity main = launch(MainActivity.class);
        click(waitForPopup().findViewById(R.id.img));
        Intent buy = waitForStart(main, CurriculumActivity.class);
        assertEquals("1", buy.getStringExtra("po"));
        assertEquals("1", buy.getStringExtra("column_id"));
    }

    // ---- helpers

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

    static Dialog waitForPopup() {
        Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            found[0] = d != null && d.isShowing() && d.findViewById(R.id.close_img) != null ? d : null;
            return found[0] != null;
        });
        return found[0];
    }

    static Intent startedOrNull(Activity from, Class<?> screen) {
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        return null;
    }

    static Intent startedFrom(Activity from, Class<?> screen) {
        Intent next = startedOrNull(from, screen);
        assertNotNull(screen.getSimpleName() + " not started", next);
        return next;
    }

    static Intent waitForStart(Activity from, Class<?> screen) {
        Intent[] found = new Intent[1];
        waitUntil(() -> (found[0] = startedOrNull(from, screen)) != null);
        return found[0];
    }

    static void itemClick(RecyclerView rv, int position) {
        idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, h);
        click(h.itemView);
    }

    static JsonObject row(String table, int id) {
        return Backend.db().getAsJsonArray(table).asList().stream().map(e -> e.getAsJsonObject())
                .filter(o -> o.get("id").getAsInt() == id).findFirst().orElse(null);
    }
}
