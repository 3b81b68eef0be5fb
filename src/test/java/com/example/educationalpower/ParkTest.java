/*
 * Exercises ParkActivity and the screens it opens: the post feed with likes and comments, clock-in
 * and attendance views, class notices with signatures and replies, publishing photo and video
 * posts, student records, and the route into the park from the Mine tab. Each test signs in with a
 * seeded token, usually opens the park through park(), then drives views and waits for Backend
 * before checking both on-screen text and the rows kept in Backend.db(). rows turns each laid-out
 * RecyclerView row into a pipe-separated string, which most assertions compare, and clickRow
 * reuses that layout pass so the row holder exists before it is clicked.
 */
package com.example.educationalpower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.educationalpower.activity.LinePathActivity;
import com.example.educationalpower.MainActivity;
import com.example.educationalpower.activity.ParkActivity;
import com.example.educationalpower.activity.mine.myark.MineParkActivity;
import com.example.educationalpower.activity.mine.StudentstatusDesActivity;
import com.example.educationalpower.activity.mine.myark.SeacherCodeActivity;
import com.example.educationalpower.activity.mine.myark.StudentManagementActivity;
import com.example.educationalpower.activity.mine.myark.StudentstatusActivity;
import com.example.educationalpower.activity.mine.myark.StudentstatusDeActivity;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.activity.mine.AddHealthActivity;
import com.zhaoss.weixinrecorded.activity.RecordedActivity;
import com.example.educationalpower.activity.mine.myark.NewParentActivity;
import com.example.educationalpower.activity.mine.myark.NewSolitaireActivity;
import com.example.educationalpower.activity.mine.myark.ParentDesActivity;
import com.example.educationalpower.activity.mine.myark.ParentListActivity;
import com.example.educationalpower.activity.mine.myark.ParentMessageListActivity;
import com.example.educationalpower.activity.mine.myark.SolitaireListActivity;
import com.example.educationalpower.activity.mine.myark.SolitairedesListActivity;
import com.example.educationalpower.activity.mine.myark.AttendanceDayActivity;
import com.example.educationalpower.activity.mine.myark.AttendanceHistoryDayActivity;
import com.example.educationalpower.activity.mine.myark.AttendanceListActivity;
import com.example.educationalpower.activity.mine.myark.ClockDesActivity;
import com.example.educationalpower.activity.mine.myark.ClockInActivity;
import com.example.educationalpower.activity.mine.myark.ClockListActivity;
import com.example.educationalpower.activity.mine.myark.PatkListDesActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.backend.Backend;

/** The kindergarten home, its posts, attendance, notices and student records. */
public class ParkTest extends AppTestBase {

    /** Opens the park as Home and Mine do for a user of garden 1. */
    private static ParkActivity park(String token, String staffId) {
        // The staffId argument becomes the type extra, which selects the tiles the park shows;
        // these tests pass 3 for the parent, 2 for the teacher and 1 for the principal, with clpi
        // "1" for garden 1.
        signIn(token);
        ParkActivity park = launch(ParkActivity.class, new Intent().putExtra("qupark", "阳光第一幼儿园")
                .putExtra("clpi", "1").putExtra("type", staffId));
        // Both the garden name and at least one feed row come from Backend after launch, so the
        // helper waits for both before returning.
        waitUntil(() -> !title(park).isEmpty() && !rows(park.findViewById(R.id.park_recy)).isEmpty());
        settle();
        // Draining every started intent here keeps a later follow from picking up a launch-time
        // intent instead of the screen a test opens.
        while (shadowOf(park).getNextStartedActivity() != null) {
            // the permission request AndPermission sent on opening
        }
        return park;
    }

    /** The garden name in the park's top bar (list rows hold video players with their own "title"). */
    private static String title(ParkActivity park) {
        return ((TextView) outsideLists(park.getWindow().getDecorView(), R.id.title)).getText().toString();
    }

    /**
     * Depth-first search returning the first view with the id, the root itself on a match, or null
     * when none is found; RecyclerView subtrees are never entered.
     */
    private static View outsideLists(View v, int id) {
        if (v.getId() == id) {
            return v;
        }
        // The type checks sit in the loop condition, so a plain View or a RecyclerView runs zero
        // iterations and falls through to null.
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
        // An exact 1080-pixel width and an AT_MOST 20000 height force a measure and layout in the
        // test, so the adapter binds as many rows as fit; rows past that height would not be read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        // Only attached children are read, so the result reflects rows bound by this layout pass,
        // not the adapter's whole data set.
        for (int i = 0; i < rv.getChildCount(); i++) {
            StringBuilder b = new StringBuilder();
            texts(rv.getChildAt(i), b);
            out.add(b.toString());
        }
        return out;
    }

    /**
     * Appends the text of each visible TextView followed by '|', depth first, so a row with a
     * title, a time and a status reads "title|time|status|". Only TextViews are checked for
     * visibility; the children of a hidden ViewGroup are still visited.
     */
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
        // rows is called only for its layout pass; findViewHolderForAdapterPosition returns null
        // for a row not yet bound, and the next line would then throw.
        rows(list);
        View row = ((RecyclerView) list).findViewHolderForAdapterPosition(i).itemView;
        // View.NO_ID clicks the whole row; any other id clicks that child, which has to exist in
        // the row.
        click(id == View.NO_ID ? row : row.findViewById(id));
    }

    private static boolean shown(android.app.Activity a, int id) {
        // Checks only the view's own visibility, not that of its parents.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void parentBrowsesTheKindergarten() {
        ParkActivity park = park("seed-parent", "3");
        assertEquals("阳光第一幼儿园", title(park));
        assertTrue(shown(park, R.id.banner));
        ViewGroup marquee = park.findViewById(R.id.simpleMarqueeView);
        // The marquee must hold three children, and the first must show the seeded notice text.
        assertEquals(3, marquee.getChildCount());
        assertEquals("园所将于周五举行开放日", ((TextView) marquee.getChildAt(0)).getText().toString());
        // A parent sees the management, meeting and diary tiles but not education, releae or
        // teacher_files_lin, and the attendance tile is labelled for clocking in.
        assertTrue(shown(park, R.id.management_lin) && shown(park, R.id.meeting) && shown(park, R.id.diary_lin));
        assertTrue(!shown(park, R.id.education_lin) && !shown(park, R.id.releae) && !shown(park, R.id.teacher_files_lin));
        assertEquals("出勤打卡", ((TextView) park.findViewById(R.id.attendance_text)).getText().toString());

        List<String> feed = rows(park.findViewById(R.id.park_recy));
        assertEquals(2, feed.size());
        assertTrue(feed.get(0), feed.get(0).contains("小一班的手指操"));
        assertTrue(feed.get(1), feed.get(1).contains("阳光第一幼儿园春季运动会圆满结束"));

        // buxihuan on row 0 likes the first post shown, yet the change lands on garden_posts index
        // 1, so the feed order differs from storage order; its likes become [3], the parent's user
        // id.
        clickRow(park.findViewById(R.id.park_recy), 0, R.id.buxihuan);
        waitUntil(() -> park.dataBeans.get(0).getLike_num() == 1);
        assertEquals("[3]", Backend.db().getAsJsonArray("garden_posts").get(1).getAsJsonObject().get("likes").toString());

        // mine_class narrows the feed to the user's class, leaving one post.
        click(park.findViewById(R.id.mine_class));
        waitUntil(() -> rows(park.findViewById(R.id.park_recy)).size() == 1);
        assertTrue(rows(park.findViewById(R.id.park_recy)).get(0).contains("小一班的手指操"));
    }

    @Test
    public void switchingTheFeedBeforeTheProfileArrivesLoadsItOnceItDoes() {
        signIn("seed-parent");
        ParkActivity park;
        synchronized (Backend.class) { // the stand-in answers nothing until the block ends
            park = launch(ParkActivity.class, new Intent().putExtra("qupark", "阳光第一幼儿园")
                    .putExtra("clpi", "1").putExtra("type", "3"));
            click(park.findViewById(R.id.mine_class));
        }
        // mine_class was tapped while Backend was held, before the profile could load; once
        // released, the feed must still end up narrowed to the single class post.
        waitUntil(() -> rows(park.findViewById(R.id.park_recy)).size() == 1);
        assertTrue(rows(park.findViewById(R.id.park_recy)).get(0).contains("小一班的手指操"));
    }

    @Test
    public void principalPicksAClassAndSeesStaffTiles() {
        ParkActivity park = park("seed-principal", "1");
        // Staff id 1 shows the xuan class picker set to the first class plus releae and
        // teacher_files_lin, and the attendance tile reads as records rather than clocking in.
        assertEquals("小一班", ((TextView) park.findViewById(R.id.xuan)).getText().toString());
        assertTrue(shown(park, R.id.xuan) && shown(park, R.id.releae) && shown(park, R.id.teacher_files_lin));
        assertEquals("出勤记录", ((TextView) park.findViewById(R.id.attendance_text)).getText().toString());
    }

    @Test
    public void commentOnAPost() {
        ParkActivity park = park("seed-parent", "3");
        // Row 1 opens through its conteng view; wu shows because the post has no comments yet.
        clickRow(park.findViewById(R.id.park_recy), 1, R.id.conteng);
        PatkListDesActivity post = follow(park, PatkListDesActivity.class);
        settle();
        assertEquals("阳光第一幼儿园春季运动会圆满结束", ((TextView) post.findViewById(R.id.content)).getText().toString());
        assertTrue(shown(post, R.id.wu));

        TextView box = post.findViewById(R.id.pinglun_ed);
        box.setText("  ");
        // Comments are sent with Enter in the edit box; whitespace-only text is refused with the
        // empty-comment toast.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("评论不能为空", toast());

        box.setText("运动会真精彩");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitUntil(() -> rows(post.findViewById(R.id.one_way_view)).size() == 1);
        assertTrue(rows(post.findViewById(R.id.one_way_view)).get(0).contains("运动会真精彩"));
        // The new comment is stored at dynamic_comments index 2 with dynamic_id 101 for this post
        // and user_id 3 for the parent.
        JsonObject stored = Backend.db().getAsJsonArray("dynamic_comments").get(2).getAsJsonObject();
        assertEquals(101, stored.get("dynamic_id").getAsInt());
        assertEquals(3, stored.get("user_id").getAsInt());
    }

    /** A parent clocks in on the clock-in screen as the park opens it, returning the screen. */
    private static ClockInActivity clockIn(String note) {
        signIn("seed-parent");
        // The time extra carries the window label; the helper returns once the success toast
        // shows, by which point the clock row has been stored.
        ClockInActivity clock = launch(ClockInActivity.class, new Intent().putExtra("time", "入园 08:00-09:00"));
        type(clock, R.id.clock, note);
        click(clock.findViewById(R.id.submit));
        waitUntil(() -> "打卡成功".equals(toast()));
        return clock;
    }

    @Test
    public void parentClocksInAndReadsTheHistory() {
        ParkActivity park = park("seed-parent", "3");
        click(park.findViewById(R.id.attendance_lin));
        // The attendance tile first shows a dialog once Backend answers; its tongyi button leads
        // on to ClockInActivity.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tongyi));
        ClockInActivity clock = follow(park, ClockInActivity.class);
        waitUntil(() -> "入园打卡".equals(text(clock, R.id.base_title)));
        // time_text joins the entry and exit windows with two spaces.
        assertEquals("入园 08:00-09:00  出园 16:30-17:30", text(clock, R.id.time_text));

        type(clock, R.id.clock, "今天精神很好");
        click(clock.findViewById(R.id.submit));
        waitUntil(() -> "打卡成功".equals(toast()));
        // After a successful clock-in the note box is cleared.
        assertEquals("", text(clock, R.id.clock));
        // The new clock is clocks index 1, with kid_id 1 for the parent's child.
        JsonObject stored = Backend.db().getAsJsonArray("clocks").get(1).getAsJsonObject();
        assertEquals("今天精神很好", stored.get("content").getAsString());
        assertEquals(1, stored.get("kid_id").getAsInt());

        click(clock.findViewById(R.id.base_right_text));
        ClockListActivity history = follow(clock, ClockListActivity.class);
        waitUntil(() -> rows(history.findViewById(R.id.recyclerView_item)).size() == 2);
        // History lists the new clock first and the older one second; the second row's detail is
        // then opened and checked.
        assertTrue(rows(history.findViewById(R.id.recyclerView_item)).get(0).contains("备注：今天精神很好"));
        clickRow(history.findViewById(R.id.recyclerView_item), 1);
        ClockDesActivity detail = follow(history, ClockDesActivity.class);
        waitUntil(() -> text(detail, R.id.msg).equals("孩子有点咳嗽"));
        assertEquals("时间：2024-05-06 08:10:00", text(detail, R.id.time));
    }

    @Test
    public void teacherChecksAttendanceByDayMonthAndChild() {
        // A parent clock-in is made first so the teacher's day view holds one child who clocked in
        // and one who did not.
        clockIn("按时入园");
        // Captured so the child's list can be matched against the clock-in made just before, which
        // carries the current date.
        String today = java.time.LocalDate.now().toString();
        ParkActivity park = park("seed-teacher", "2");
        click(park.findViewById(R.id.attendance_lin));
        AttendanceDayActivity day = follow(park, AttendanceDayActivity.class);
        waitUntil(() -> rows(day.findViewById(R.id.recyclerView_item)).size() == 2);
        List<String> list = rows(day.findViewById(R.id.recyclerView_item));
        // The clocked row shows the yes mark, a time of day and the child's name; the regex
        // accepts any HH:mm:ss because the time comes from the real clock.
        assertTrue(list.get(0), list.get(0).matches("是\\|\\d\\d:\\d\\d:\\d\\d\\|王小明\\|"));
        assertEquals("否|未打卡|李朵朵|", list.get(1));

        click(day.findViewById(R.id.base_right_text));
        AttendanceHistoryDayActivity month = follow(day, AttendanceHistoryDayActivity.class);
        waitUntil(() -> rows(month.findViewById(R.id.recyclerView_item)).size() == 2);
        // The month view counts one attended day for the child who clocked in today.
        assertEquals("出勤1天|王小明|", rows(month.findViewById(R.id.recyclerView_item)).get(0));
        clickRow(month.findViewById(R.id.recyclerView_item), 0);
        AttendanceListActivity child = follow(month, AttendanceListActivity.class);
        waitUntil(() -> !rows(child.findViewById(R.id.recyclerView_item)).isEmpty());
        List<String> days = rows(child.findViewById(R.id.recyclerView_item));
        // Any row that starts with the yes mark and ends with today's date shows the new clock-in
        // is listed under its day.
        assertTrue(days.toString(), days.stream().anyMatch(d -> d.startsWith("是|") && d.endsWith("|" + today + "|")));
    }

    /**
     * Sends one down, move and up sequence 10 ms apart, passing through the midpoint, so the pad
     * gets a single stroke; all three events share the down time t.
     */
    private static void stroke(View pad, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void parentReadsNoticesAndSignsThem() {
        ParkActivity park = park("seed-parent", "3");
        click(park.findViewById(R.id.solitaire_lin));
        ParentMessageListActivity notices = follow(park, ParentMessageListActivity.class);
        View list = notices.findViewById(R.id.recyclerView_item);
        waitUntil(() -> rows(list).size() == 3);
        // Notice rows read title|time|status|, and both of the first two start unsigned.
        assertEquals("亲子运动会报名接龙|2024-05-08 08:00:00|未打卡|", rows(list).get(0));
        assertEquals("请签署春游安全告知书|2024-05-07 08:00:00|未打卡|", rows(list).get(1));

        // Row 1's submit opens the signature pad LinePathActivity, and storage permission is
        // granted before the drawing is saved.
        clickRow(list, 1, R.id.submit);
        LinePathActivity pad = follow(notices, LinePathActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View canvas = pad.findViewById(R.id.lin_path);
        // The stroke runs from (20, 40) to 20 pixels short of the right edge and 40 above the
        // bottom, so it spans the canvas whatever size it was laid out at.
        stroke(canvas, 20, 40, canvas.getWidth() - 20f, canvas.getHeight() - 40f);
        click(pad.findViewById(R.id.down));
        waitUntil(pad::isFinishing);
        assertEquals("打卡成功", toast());
        // The signature is stored at inform_comments index 1 with inform_id 2, type 2 and a .png
        // path.
        JsonObject signed = Backend.db().getAsJsonArray("inform_comments").get(1).getAsJsonObject();
        assertEquals(2, signed.get("inform_id").getAsInt());
        assertEquals(2, signed.get("type").getAsInt());
        assertTrue(signed.get("sign").getAsString().endsWith(".png"));

        // Row 0 opens a text reply form instead, and an empty submit is refused first.
        clickRow(list, 0, R.id.submit);
        NewParentActivity reply = follow(notices, NewParentActivity.class);
        click(reply.findViewById(R.id.form_submit));
        assertEquals("请输入内容", toast());
        type(reply, R.id.form_edit, "王小明报名");
        click(reply.findViewById(R.id.form_submit));
        waitUntil(reply::isFinishing);

        // onResume is called by hand so the list reloads as it would on return; both replied rows
        // must then show the signed status.
        new android.app.Instrumentation().callActivityOnResume(notices);
        waitUntil(() -> rows(list).size() == 3 && rows(list).get(1).endsWith("|已打卡|"));
        assertTrue(rows(list).get(0).endsWith("|已打卡|"));

        // The third marquee child also opens the notice list, and its row 0 leads to
        // ParentDesActivity showing the reply just sent.
        click(((ViewGroup) park.findViewById(R.id.simpleMarqueeView)).getChildAt(2));
        ParentMessageListActivity fromMarquee = follow(park, ParentMessageListActivity.class);
        waitUntil(() -> rows(fromMarquee.findViewById(R.id.recyclerView_item)).size() == 3);
        clickRow(fromMarquee.findViewById(R.id.recyclerView_item), 0);
        ParentDesActivity mine = follow(fromMarquee, ParentDesActivity.class);
        waitUntil(() -> text(mine, R.id.clock).equals("王小明报名"));
    }

    @Test
    public void teacherSeesResponsesAndPublishesANotice() {
        ParkActivity park = park("seed-teacher", "2");
        click(park.findViewById(R.id.solitaire_lin));
        SolitaireListActivity notices = follow(park, SolitaireListActivity.class);
        View list = notices.findViewById(R.id.recyclerView_item);
        waitUntil(() -> rows(list).size() == 3);
        // For a teacher the first row has to hold the notice title together with the count (1).
        assertTrue(rows(list).get(0), rows(list).get(0).contains("亲子运动会报名接龙") && rows(list).get(0).contains("(1)"));

        clickRow(list, 0);
        SolitairedesListActivity responses = follow(notices, SolitairedesListActivity.class);
        View people = responses.findViewById(R.id.recyclerView_item);
        // The responses list shows two rows; row 1 names the second parent, and opening it shows
        // that parent's reply text.
        waitUntil(() -> rows(people).size() == 2);
        assertTrue(rows(people).toString(), rows(people).get(1).contains("李爸爸"));
        clickRow(people, 1);
        ParentDesActivity reply = follow(responses, ParentDesActivity.class);
        waitUntil(() -> text(reply, R.id.clock).equals("李朵朵报名"));

        // base_right_text on the notice list opens NewSolitaireActivity, which refuses an empty
        // notice first.
        click(notices.findViewById(R.id.base_right_text));
        NewSolitaireActivity form = follow(notices, NewSolitaireActivity.class);
        click(form.findViewById(R.id.form_submit));
        assertEquals("请输入通知内容", toast());
        type(form, R.id.form_edit, "明天请带水杯");
        // form_type3 makes the stored type 3, and class_id 1 comes from the teacher's class.
        click(form.findViewById(R.id.form_type3));
        click(form.findViewById(R.id.form_submit));
        waitUntil(form::isFinishing);
        assertEquals("发布成功", toast());
        // The new notice is informs index 3; after the list reloads it shows four rows with the
        // new one first.
        JsonObject stored = Backend.db().getAsJsonArray("informs").get(3).getAsJsonObject();
        assertEquals("明天请带水杯", stored.get("content").getAsString());
        assertEquals(3, stored.get("type").getAsInt());
        assertEquals(1, stored.get("class_id").getAsInt());
        new android.app.Instrumentation().callActivityOnResume(notices);
        waitUntil(() -> rows(list).size() == 4 && rows(list).get(0).contains("明天请带水杯"));
    }

    @Test
    public void teacherPublishesPhotoAndVideoPosts() throws Exception {
        ParkActivity park = park("seed-teacher", "2");
        click(park.findViewById(R.id.releae));
        // The releae dialog offers image and video; image opens AddHealthActivity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.image));
        AddHealthActivity photos = follow(park, AddHealthActivity.class);
        // Row 0 of form_images starts the picker; listBeans reaching two entries marks the pick as
        // done, and entry 0 is the path later stored as the post's first image.
        clickRow(photos.findViewById(R.id.form_images), 0);
        pickImage(photos);
        waitUntil(() -> photos.listBeans.size() == 2);
        click(photos.findViewById(R.id.form_submit));
        assertEquals("请输入内容", toast());
        type(photos, R.id.form_edit, "小一班今天学做饺子");
        click(photos.findViewById(R.id.form_submit));
        waitUntil(photos::isFinishing);
        assertEquals("发布成功", toast());
        JsonArray posts = Backend.db().getAsJsonArray("garden_posts");
        // The newest post is the last element of garden_posts; category 1, class_id 1 and is_img
        // "1" mark it as a class photo post.
        JsonObject post = posts.get(posts.size() - 1).getAsJsonObject();
        assertEquals(1, post.get("category").getAsInt());
        assertEquals(1, post.get("class_id").getAsInt());
        assertEquals("1", post.get("is_img").getAsString());
        assertEquals(photos.listBeans.get(0), post.getAsJsonArray("images").get(0).getAsString());

        click(park.findViewById(R.id.releae));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.video));
        // The video choice starts RecordedActivity for a result; the test runs that activity and
        // hands its result code and intent back to the park, which then opens AddHealthActivity
        // with form_images hidden.
        Intent recorder = shadowOf(park).getNextStartedActivityForResult().intent;
        assertEquals(RecordedActivity.class.getName(), recorder.getComponent().getClassName());
        RecordedActivity recorded = launch(RecordedActivity.class, recorder);
        shadowOf(park).receiveResult(recorder, shadowOf(recorded).getResultCode(), shadowOf(recorded).getResultIntent());
        AddHealthActivity video = follow(park, AddHealthActivity.class);
        assertEquals(View.GONE, video.findViewById(R.id.form_images).getVisibility());
        type(video, R.id.form_edit, "手工课视频");
        click(video.findViewById(R.id.form_submit));
        waitUntil(video::isFinishing);
        // The last element of posts now holds the video post, with is_img "2" and an .mp4 path.
        JsonObject clipPost = posts.get(posts.size() - 1).getAsJsonObject();
        assertEquals("2", clipPost.get("is_img").getAsString());
        assertTrue(clipPost.getAsJsonArray("images").get(0).getAsString().endsWith(".mp4"));

        // The class feed then lists three posts with the video post first.
        click(park.findViewById(R.id.mine_class));
        waitUntil(() -> rows(park.findViewById(R.id.park_recy)).size() == 3);
        assertTrue(rows(park.findViewById(R.id.park_recy)).get(0).contains("手工课视频"));
    }

    @Test
    public void parentFillsInTheStudentRecord() {
        // Token parent-4 maps to user 4, whose record is not yet submitted, so the park shows a
        // prompt whose tongyi finishes the park and opens StudentstatusActivity.
        Backend.db().getAsJsonObject("tokens").addProperty("parent-4", 4);
        ParkActivity park = park("parent-4", "3");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tongyi) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tongyi));
        assertTrue(park.isFinishing());
        StudentstatusActivity form = follow(park, StudentstatusActivity.class);
        // submit shows once the form has loaded; an empty submit stops at the name check.
        waitUntil(() -> shown(form, R.id.submit));
        click(form.findViewById(R.id.submit));
        assertEquals("请填写姓名", toast());

        type(form, R.id.edit_name, "李朵朵");
        click(form.findViewById(R.id.class_lin));
        // Item 0 of the class picker fills class_edit once idle has run the dialog's click.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        assertEquals("小一班", text(form, R.id.class_edit));
        click(form.findViewById(R.id.place_birth_lin));
        SeacherCodeActivity search = follow(form, SeacherCodeActivity.class);
        // An empty search is refused; a matching area yields one row, and clicking it finishes
        // SeacherCodeActivity.
        click(search.findViewById(R.id.suosou));
        assertEquals("地区不能为空", toast());
        type(search, R.id.pinglun, "朝阳");
        click(search.findViewById(R.id.suosou));
        waitUntil(() -> rows(search.findViewById(R.id.recyclerView_item)).size() == 1);
        clickRow(search.findViewById(R.id.recyclerView_item), 0);
        assertTrue(search.isFinishing());
        // onResume is called by hand so the form shows the chosen place as name, two spaces and
        // code.
        new android.app.Instrumentation().callActivityOnResume(form);
        assertEquals("北京市朝阳区  110105", text(form, R.id.place_birth_edit));

        String[][] answers = {{"sex_text", "女"}, {"birthday_text", "2020-07-08"}, {"id_edit", "110105202007080021"},
            {"nation_edit", "汉族"}, {"residence_edit", "北京市朝阳区  110105"}, {"nationality_edit", "中国"}, {"source_text", "否"},
            {"actual_adress_edit", "朝阳区花园路2号"}, {"date_entry_edit", "2023-09-01"}, {"study_method_text", "走读"},
            {"only_child_edit", "是"}, {"stay_behind_text", "否"}, {"only_child_text_one", "否"}, {"health_text", "健康"},
            {"disabled_text", "否"}, {"isorphan_text", "否"}, {"name_one", "李爸爸"}, {"relationship_text_one", "父亲"},
            {"id_code_edit_one", "110105198801010044"}, {"guardian_edit_one", "是"}, {"phone_edit_one", "13800000004"},
            {"name_two", "李妈妈"}, {"relationship_text_two", "母亲"}, {"id_code_edit_two", "110105199001010055"},
            {"guardian_edit_two", "是"}, {"phone_edit_two", "13900000004"}, {"full_edit_name", "李爸爸"}, {"bank_code_edit", "6222000033334444"}};
        // Each of the 28 answers is typed after resolving its id name at run time, which keeps
        // every field in the one table above.
        for (String[] a : answers) {
            type(form, form.getResources().getIdentifier(a[0], "id", form.getPackageName()), a[1]);
        }
        click(form.findViewById(R.id.submit));
        waitUntil(form::isFinishing);
        assertEquals("提交成功", toast());
        // The submitted record is kid_records index 1 with id 2; class is stored as the class id
        // "1" rather than the name shown, and code_list keeps only the area name without its code.
        JsonObject record = Backend.db().getAsJsonArray("kid_records").get(1).getAsJsonObject();
        assertEquals(2, record.get("id").getAsInt());
        assertEquals("1", record.get("class").getAsString());
        assertEquals("北京市朝阳区  110105", record.get("birth_place").getAsString());
        assertEquals("6222000033334444", record.get("bank_number").getAsString());
        assertEquals("北京市朝阳区", SharedPreferenceUtil.getStringData("code_list"));
    }

    @Test
    public void principalReadsTheStudentRecords() {
        ParkActivity park = park("seed-principal", "1");
        click(park.findViewById(R.id.management_lin));
        StudentManagementActivity roll = follow(park, StudentManagementActivity.class);
        View list = roll.findViewById(R.id.recyclerView_item);
        waitUntil(() -> rows(list).size() == 2);
        // Roll rows show the parent, the child in brackets and whether the record is complete or
        // not submitted.
        assertTrue(rows(list).toString(), rows(list).get(0).contains("王妈妈|(孩子：王小明)|已完善|"));
        assertTrue(rows(list).get(1).contains("李爸爸|(孩子：李朵朵)|信息未提交|"));
        clickRow(list, 1);
        // Tapping a row whose record is not submitted opens nothing.
        assertEquals(null, shadowOf(roll).getNextStartedActivity());
        clickRow(list, 0);
        StudentstatusDesActivity record = follow(roll, StudentstatusDesActivity.class);
        waitUntil(() -> text(record, R.id.edit_name).equals("王小明"));
        assertEquals("小一班", text(record, R.id.class_edit));
        assertEquals("110105202003120011", text(record, R.id.id_edit));

        // A copy of the first record with id 2 and another name is added straight to the db;
        // reopening the roll with the same intent must then mark row 1 complete and open that
        // child's record.
        JsonObject second = Backend.db().getAsJsonArray("kid_records").get(0).getAsJsonObject().deepCopy();
        second.addProperty("id", 2);
        second.addProperty("name", "李朵朵");
        Backend.db().getAsJsonArray("kid_records").add(second);
        StudentManagementActivity again = launch(StudentManagementActivity.class, roll.getIntent());
        View both = again.findViewById(R.id.recyclerView_item);
        waitUntil(() -> rows(both).size() == 2 && rows(both).get(1).contains("已完善"));
        clickRow(both, 1);
        StudentstatusDesActivity hers = follow(again, StudentstatusDesActivity.class);
        waitUntil(() -> text(hers, R.id.edit_name).equals("李朵朵"));
    }

    /** Opens the Mine tab and taps its kindergarten row once the profile has loaded. */
    private static MainActivity tapMinePark() {
        MainActivity main = launch(MainActivity.class);
        settle();
        click(main.findViewById(R.id.mine));
        settle();
        // Clearing launch-time intents lets callers wait for the one started by the park tap.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens and requests the launch itself started
        }
        // idleFor runs main-looper tasks due within the next second before park is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        click(main.findViewById(R.id.park));
        return main;
    }

    @Test
    public void enterFromMineAsTheGardenRoutes() {
        signIn("seed-parent");
        MainActivity main = tapMinePark();
        // A garden-1 parent is routed to ParkActivity with clpi "1" and type "3", and Staff_id is
        // saved as "3".
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ParkActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("clpi"));
        assertEquals("3", open.getStringExtra("type"));
        assertEquals("3", SharedPreferenceUtil.getStringData("Staff_id"));

        // parent-5 maps to user 5; for that user the same tap opens MineParkActivity, showing that
        // user's own kindergarten name.
        Backend.db().getAsJsonObject("tokens").addProperty("parent-5", 5);
        signIn("parent-5");
        MainActivity other = tapMinePark();
        waitUntil(() -> shadowOf(other).peekNextStartedActivity() != null);
        MineParkActivity own = follow(other, MineParkActivity.class);
        waitUntil(() -> "彩虹幼儿园".equals(text(own, R.id.mine_park_name)));
    }

    @Test
    public void teacherPicksParentsToRemind() {
        signIn("seed-teacher");
        // A controller is kept so the form can be paused and resumed after the picker returns.
        org.robolectric.android.controller.ActivityController<NewSolitaireActivity> screen =
                org.robolectric.Robolectric.buildActivity(NewSolitaireActivity.class).setup();
        NewSolitaireActivity form = screen.get();
        click(form.findViewById(R.id.form_remind));
        ParentListActivity pick = follow(form, ParentListActivity.class);
        View list = pick.findViewById(R.id.recyclerView_item);
        waitUntil(() -> rows(list).size() == 2);
        TextView search = pick.findViewById(R.id.seacher);
        // Searching with Enter narrows the list to the one matching parent; selecting that row
        // leaves all_text selected.
        search.setText("李");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitUntil(() -> rows(list).size() == 1 && rows(list).get(0).contains("李爸爸"));
        clickRow(list, 0);
        assertTrue(pick.findViewById(R.id.all_text).isSelected());
        click(pick.findViewById(R.id.base_right_text));
        assertTrue(pick.isFinishing());
        // The picker hands the choice over through SharedPreferenceUtil as comma-terminated lists
        // of ids and names; after resume the form shows the names and sends the ids as
        // parent_uuid.
        assertEquals("4,", SharedPreferenceUtil.getStringData("parent_uuid"));
        assertEquals("李爸爸,", SharedPreferenceUtil.getStringData("parent_name"));
        screen.pause().resume();
        assertEquals("提醒谁看：李爸爸,", text(form, R.id.form_remind));
        type(form, R.id.form_edit, "请李爸爸来园签字");
        click(form.findViewById(R.id.form_submit));
        waitUntil(form::isFinishing);
        JsonArray informs = Backend.db().getAsJsonArray("informs");
        assertEquals("4,", informs.get(informs.size() - 1).getAsJsonObject().get("parent_uuid").getAsString());
    }

    @Test
    public void shortRecordFormBindsTheChild() {
        Backend.db().getAsJsonObject("tokens").addProperty("parent-5", 5);
        signIn("parent-5");
        // The short form for user 5 refuses to submit with only a name and no class code.
        StudentstatusDeActivity form = launch(StudentstatusDeActivity.class);
        settle();
        type(form, R.id.edit_name, "赵乐乐");
        click(form.findViewById(R.id.submit));
        assertEquals("请填写班级编码", toast());
        click(form.findViewById(R.id.class_lin));
        // Item 0 of the class picker fills class_edit; the stored record then has id 3, class "5"
        // and the typed cardID, at kid_records index 1.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        assertEquals("彩虹班", text(form, R.id.class_edit));
        type(form, R.id.id_edit, "330106201911200031");
        click(form.findViewById(R.id.submit));
        waitUntil(form::isFinishing);
        assertEquals("提交成功", toast());
        JsonObject record = Backend.db().getAsJsonArray("kid_records").get(1).getAsJsonObject();
        assertEquals(3, record.get("id").getAsInt());
        assertEquals("5", record.get("class").getAsString());
        assertEquals("330106201911200031", record.get("cardID").getAsString());
    }
}
