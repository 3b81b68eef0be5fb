package com.example.educationalpower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.educationalpower.activity.ParkActivity;
import com.example.educationalpower.activity.mine.myark.PatkListDesActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import standin.backend.Backend;

/** J52-J60: the kindergarten home, its posts, attendance, notices and student records. */
public class ParkTest extends AppTestBase {

    /** Opens the park as Home and Mine do for a user of garden 1. */
    private static ParkActivity park(String token, String staffId) {
        signIn(token);
        ParkActivity park = launch(ParkActivity.class, new Intent().putExtra("qupark", "阳光第一幼儿园")
                .putExtra("clpi", "1").putExtra("type", staffId));
        waitUntil(() -> !title(park).isEmpty() && !rows(park.findViewById(R.id.park_recy)).isEmpty());
        settle();
        while (shadowOf(park).getNextStartedActivity() != null) {
            // the permission request AndPermission sent on opening
        }
        return park;
    }

    /** The garden name in the park's top bar (list rows hold video players with their own "title"). */
    private static String title(ParkActivity park) {
        return ((TextView) outsideLists(park.getWindow().getDecorView(), R.id.title)).getText().toString();
    }

    private static View outsideLists(View v, int id) {
        if (v.getId() == id) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && !(v instanceof RecyclerView) && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = outsideLists(((ViewGroup) v).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts shown in a list's rows after layout. */
    private static List<String> rows(View list) {
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            StringBuilder b = new StringBuilder();
            texts(rv.getChildAt(i), b);
            out.add(b.toString());
        }
        return out;
    }

    private static void texts(View v, StringBuilder b) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            b.append(((TextView) v).getText()).append('|');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), b);
            }
        }
    }

    private static void clickRow(View list, int i) {
        clickRow(list, i, View.NO_ID);
    }

    /** Clicks row i of a list, or the view of that row with the given id. */
    private static void clickRow(View list, int i, int id) {
        rows(list);
        View row = ((RecyclerView) list).findViewHolderForAdapterPosition(i).itemView;
        click(id == View.NO_ID ? row : row.findViewById(id));
    }

    private static boolean shown(android.app.Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void j52_parentBrowsesTheKindergarten() {
        ParkActivity park = park("seed-parent", "3");
        assertEquals("阳光第一幼儿园", title(park));
        assertTrue(shown(park, R.id.banner));
        ViewGroup marquee = park.findViewById(R.id.simpleMarqueeView);
        assertEquals(3, marquee.getChildCount());
        assertEquals("园所将于周五举行开放日", ((TextView) marquee.getChildAt(0)).getText().toString());
        assertTrue(shown(park, R.id.management_lin) && shown(park, R.id.meeting) && shown(park, R.id.diary_lin));
        assertTrue(!shown(park, R.id.education_lin) && !shown(park, R.id.releae) && !shown(park, R.id.teacher_files_lin));
        assertEquals("出勤打卡", ((TextView) park.findViewById(R.id.attendance_text)).getText().toString());

        List<String> feed = rows(park.findViewById(R.id.park_recy));
        assertEquals(2, feed.size());
        assertTrue(feed.get(0), feed.get(0).contains("小一班的手指操"));
        assertTrue(feed.get(1), feed.get(1).contains("阳光第一幼儿园春季运动会圆满结束"));

        click(park.findViewById(R.id.mine_class));
        waitUntil(() -> rows(park.findViewById(R.id.park_recy)).size() == 1);
        assertTrue(rows(park.findViewById(R.id.park_recy)).get(0).contains("小一班的手指操"));
    }

    @Test
    public void j52_principalPicksAClassAndSeesStaffTiles() {
        ParkActivity park = park("seed-principal", "1");
        assertEquals("小一班", ((TextView) park.findViewById(R.id.xuan)).getText().toString());
        assertTrue(shown(park, R.id.xuan) && shown(park, R.id.releae) && shown(park, R.id.teacher_files_lin));
        assertEquals("出勤记录", ((TextView) park.findViewById(R.id.attendance_text)).getText().toString());
    }

    @Test
    public void j53_commentOnAPost() {
        ParkActivity park = park("seed-parent", "3");
        clickRow(park.findViewById(R.id.park_recy), 1, R.id.conteng);
        PatkListDesActivity post = follow(park, PatkListDesActivity.class);
        settle();
        assertEquals("阳光第一幼儿园春季运动会圆满结束", ((TextView) post.findViewById(R.id.content)).getText().toString());
        assertTrue(shown(post, R.id.wu));

        TextView box = post.findViewById(R.id.pinglun_ed);
        box.setText("  ");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("评论不能为空", toast());

        box.setText("运动会真精彩");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitUntil(() -> rows(post.findViewById(R.id.one_way_view)).size() == 1);
        assertTrue(rows(post.findViewById(R.id.one_way_view)).get(0).contains("运动会真精彩"));
        JsonObject stored = Backend.db().getAsJsonArray("dynamic_comments").get(2).getAsJsonObject();
        assertEquals(101, stored.get("dynamic_id").getAsInt());
        assertEquals(3, stored.get("user_id").getAsInt());
    }
}
