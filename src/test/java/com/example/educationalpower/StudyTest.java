/*
 * Drives the app's study screens under Robolectric as a signed-in seeded account. Each test
 * launches an activity with the intent extras and saved preferences it needs, then works its views
 * through inherited helpers and the four helpers at the bottom. It then checks two things: the
 * toasts and view text, and the rows the actions leave in the in-memory tables returned by
 * Backend.db(). Results that depend on a network reply are polled with waitUntil before any
 * assertion, while local validation toasts are read at once. Preferences such as "kechengid" are
 * saved before the launch so they are already set when the screen starts.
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
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.educationalpower.activity.BaseParkListActivity;
import com.example.educationalpower.activity.ClassTypeDesActivity;
import com.example.educationalpower.activity.CountdownActivity;
import com.example.educationalpower.activity.DataBaseActivity;
import com.example.educationalpower.activity.DiffiuImageActivity;
import com.example.educationalpower.activity.JoinclassActivity;
import com.example.educationalpower.activity.JIaListActivity;
import com.example.educationalpower.activity.JiaActivity;
import com.example.educationalpower.activity.MechanismiListActivity;
import com.example.educationalpower.activity.MeQuestionsActivity;
import com.example.educationalpower.activity.MineClassActivity;
import com.example.educationalpower.activity.MyhomeworkActivity;
import com.example.educationalpower.activity.MytaskActivity;
import com.example.educationalpower.activity.MytaskNewActivity;
import com.example.educationalpower.activity.PunchActivity;
import com.example.educationalpower.activity.PunchDongListActivity;
import com.example.educationalpower.activity.PunchListActivity;
import com.example.educationalpower.activity.QuestionsActivity;
import com.example.educationalpower.activity.QuestionsDesActivity;
import com.example.educationalpower.activity.SearchTaskListActivity;
import com.example.educationalpower.activity.SubimtDiffcultActivity;
import com.example.educationalpower.activity.WebpptActivity;
import com.example.educationalpower.activity.YuanJiaActivity;
import com.example.educationalpower.activity.mine.MeQuestionActivity;
import com.example.educationalpower.fragment.Commendofragment;
import com.example.educationalpower.fragment.Commentfragment;
import com.example.educationalpower.fragment.Learnonefragment;
import com.example.educationalpower.fragment.MeQuestiononefragment;
import com.example.educationalpower.fragment.MeQuestiontwofragment;
import com.example.educationalpower.fragment.Taskonefragment;
import com.example.educationalpower.fragment.Taskonenewfragment;
import com.example.educationalpower.fragment.Tasktwofragment;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.backend.Backend;

/** Sharing, gifts, comments, questions, homework, punch-in, materials and ranking. */
public class StudyTest extends AppTestBase {

    /**
     * Opens the course's share sheet twice. The first time it is closed with the cancel view; the
     * second time WeChat is chosen, which closes the sheet and, because the test device has no
     * WeChat app, ends in the not-installed toast.
     */
    @Test
    public void shareACourseToWeChat() {
        signIn("seed-parent");
        // Saved before launch so the value is already in preferences when the activity starts.
        SharedPreferenceUtil.SaveData("kechengid", "2");
        ClassTypeDesActivity course = launch(ClassTypeDesActivity.class, new Intent().putExtra("cate_id", "7")
                .putExtra("course_cate_id", "2").putExtra("po", "0").putExtra("column_id", "2"));
        settle();
        click(course.findViewById(R.id.iv_right_icon2));
        // getLatestDialog returns whichever dialog was shown most recently, so it has to be read
        // right after the click that opened the sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        click(sheet.findViewById(R.id.quxiao_view));
        assertFalse(sheet.isShowing());
        click(course.findViewById(R.id.iv_right_icon2));
        // The second tap builds a new dialog; the earlier reference points at the one already
        // dismissed.
        Dialog again = ShadowDialog.getLatestDialog();
        click(again.findViewById(R.id.weixin));
        assertFalse(again.isShowing());
        // Polled rather than read at once, because this toast appears only after the share attempt
        // has run.
        waitUntil(() -> "您还没有安装微信".equals(toast()));
    }

    /**
     * Covers the three outcomes of the gift sheet: no gift chosen, a gift the coin balance cannot
     * cover, and an affordable gift, which is charged and logged.
     */
    @Test
    public void sendAGiftWithCoins() {
        signIn("seed-parent");
        SharedPreferenceUtil.SaveData("kechengid", "2");
        ClassTypeDesActivity course = launch(ClassTypeDesActivity.class, new Intent().putExtra("cate_id", "7")
                .putExtra("course_cate_id", "2").putExtra("po", "0").putExtra("column_id", ""));
        // Tab 1 brings up the Commentfragment page, whose view page() then looks up among the
        // activity's fragments.
        tab(course, R.id.xTablayout, 1);
        settle();
        click(page(course, Commentfragment.class).findViewById(R.id.liwu_lin));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet shows a balance of 50, the starting figure behind the charge checked below.
        assertEquals("50", ((TextView) sheet.findViewById(R.id.jine)).getText().toString());
        click(sheet.findViewById(R.id.zengsong));
        // Read without waiting: with no gift picked, the sheet rejects the request locally before
        // any request is sent.
        assertEquals("请选择您要赠送的礼物", toast());

        RecyclerView gifts = sheet.findViewById(R.id.recy_item);
        click(item(gifts, 2));
        click(sheet.findViewById(R.id.zengsong));
        waitUntil(() -> "易币不足，请先充值".equals(toast()));
        // On a failed send the sheet stays open, so another gift can be chosen from the same
        // dialog.
        assertTrue(sheet.isShowing());

        click(item(gifts, 1));
        click(sheet.findViewById(R.id.zengsong));
        waitUntil(() -> !sheet.isShowing());
        assertEquals("赠送成功", toast());
        // The third seeded user row is the signed-in parent, and it drops from 50 to 30, so the
        // gift at list position 1 cost 20.
        assertEquals(30, Backend.db().getAsJsonArray("users").get(2).getAsJsonObject().get("gold").getAsInt());
        JsonObject given = last("gift_log");
        // In this seed data, list position 1 corresponds to gift_id 2.
        assertEquals(2, given.get("gift_id").getAsInt());
        // The logged course matches the "kechengid" saved before launch.
        assertEquals(2, given.get("course_id").getAsInt());
    }

    /**
     * One seeded comment is loaded, an empty comment is refused, and a new one is posted with the
     * Enter key. Then the like toggle on each comment is checked against the count shown and
     * against the likes array stored in the backend.
     */
    @Test
    public void commentOnACourseAndLikeComments() {
        signIn("seed-parent");
        SharedPreferenceUtil.SaveData("kechengid", "5");
        CountdownActivity live = launch(CountdownActivity.class, new Intent().putExtra("course_id", "5")
                .putExtra("cate_id", "7").putExtra("column_id", "2").putExtra("course_cate_id", "2")
                .putExtra("po", "5").putExtra("time", 60000L).putExtra("year", "2024"));
        tab(live, R.id.xTablayout, 1);
        View talk = page(live, Commendofragment.class);
        RecyclerView comments = talk.findViewById(R.id.item_recy);
        waitUntil(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("很实用", text(item(comments, 0), R.id.msg));

        EditText input = talk.findViewById(R.id.pinglun);
        // The comment field submits on an Enter key-down sent straight to the EditText; the test
        // uses no send button.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("评论不能为空", toast());
        input.setText("讲得真好");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitUntil(() -> comments.getAdapter().getItemCount() == 2);
        assertEquals("评论成功", toast());
        // New comments are placed first, so the seeded comment moves to position 1.
        assertEquals("讲得真好", text(item(comments, 0), R.id.msg));
        JsonObject mine = last("comments");
        // The backend row stores the text as literal backslash-u escape sequences, not raw
        // characters, which is why the expected value is written escaped.
        assertEquals("\\u8bb2\\u5f97\\u771f\\u597d", mine.get("content").getAsString());
        assertEquals(3, mine.get("user_id").getAsInt());
        assertEquals(5, mine.get("course_id").getAsInt());

        // After the insert this is the seeded comment, which starts with one like.
        TextView like = item(comments, 1).findViewById(R.id.buxihuan);
        assertEquals("1", like.getText().toString());
        click(like);
        waitUntil(() -> "0".equals(text(item(comments, 1), R.id.buxihuan)));
        // Tapping removes the like and empties the stored likes array, so that single like
        // belonged to the signed-in user (user_id 3).
        assertEquals(0, Backend.db().getAsJsonArray("comments").get(0).getAsJsonObject().getAsJsonArray("likes").size());
        click(item(comments, 0).findViewById(R.id.buxihuan));
        waitUntil(() -> "1".equals(text(item(comments, 0), R.id.buxihuan)));
        // The row object was fetched before the tap, so this check holds only if the backend
        // updates that same object in place.
        assertEquals("[3]", mine.getAsJsonArray("likes").toString());
    }

    /**
     * Submits a question, checks the stored row, and then follows "my questions". Its first tab
     * lists the seeded answered question, which opens its answer. Its second tab lists the new
     * question, which opens the waiting placeholder. The combined list holds both.
     */
    @Test
    public void askTheTeacherAndReadTheAnswer() {
        signIn("seed-parent");
        SharedPreferenceUtil.SaveData("kechengid", "2");
        QuestionsActivity ask = launch(QuestionsActivity.class);
        click(ask.findViewById(R.id.login));
        // With every field empty, the missing-question message is the one reported.
        assertEquals("请填写问题", toast());
        type(ask, R.id.question, "睡前总要玩手机怎么办？");
        type(ask, R.id.name, "王妈妈");
        type(ask, R.id.phone, "13800000003");
        click(ask.findViewById(R.id.login));
        // A successful submit finishes the activity, so the next part launches a fresh one.
        waitUntil(ask::isFinishing);
        assertEquals("提交成功", toast());
        JsonObject q = last("questions");
        assertEquals("睡前总要玩手机怎么办？", q.get("issue").getAsString());
        // course_id 2 matches the "kechengid" saved before launch; user_id 3 is the signed-in
        // parent.
        assertEquals(2, q.get("course_id").getAsInt());
        assertEquals(3, q.get("user_id").getAsInt());

        QuestionsActivity again = launch(QuestionsActivity.class);
        click(again.findViewById(R.id.base_right_text));
        MeQuestionActivity mine = follow(again, MeQuestionActivity.class);
        RecyclerView answered = page(mine, MeQuestiononefragment.class).findViewById(R.id.recy_item);
        waitUntil(() -> answered.getAdapter().getItemCount() == 1);
        click(item(answered, 0));
        QuestionsDesActivity answer = follow(mine, QuestionsDesActivity.class);
        // startsWith is used because the full answer runs longer than the checked opening.
        waitUntil(() -> text(answer, R.id.qusay).startsWith("固定睡前流程"));
        assertEquals("孩子不肯早睡怎么办？", text(answer, R.id.question));

        tab(mine, R.id.xTablayout, 1);
        RecyclerView waiting = page(mine, MeQuestiontwofragment.class).findViewById(R.id.recy_item);
        waitUntil(() -> waiting.getAdapter().getItemCount() == 1);
        assertEquals("睡前总要玩手机怎么办？", text(item(waiting, 0), R.id.question));
        click(item(waiting, 0));
        QuestionsDesActivity notYet = follow(mine, QuestionsDesActivity.class);
        waitUntil(() -> text(notYet, R.id.qusay).equals("您的问题老师还没有回答, 请耐心等待。"));

        RecyclerView all = launch(MeQuestionsActivity.class).findViewById(R.id.recy_item);
        // This list holds one answered and one waiting question: 1 + 1 = 2 rows.
        waitUntil(() -> all.getAdapter().getItemCount() == 2);
    }

    /**
     * Lists the materials for the class saved as "classid". The first row starts a web document
     * screen with its name and file path; the second row only shows the save hint toast.
     */
    @Test
    public void openCourseMaterials() {
        signIn("seed-parent");
        SharedPreferenceUtil.SaveData("classid", "1");
        DataBaseActivity materials = launch(DataBaseActivity.class);
        RecyclerView rows = materials.findViewById(R.id.re_item);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        click(item(rows, 0));
        // getNextStartedActivity returns the intent the click recorded, without running the target
        // activity.
        Intent doc = shadowOf(materials).getNextStartedActivity();
        assertEquals(WebpptActivity.class.getName(), doc.getComponent().getClassName());
        assertEquals("情绪卡片", doc.getStringExtra("name"));
        // The expected path is built from Backend.start(), so it follows whatever base address the
        // backend is serving on.
        assertEquals(Backend.start() + "files/article.html", doc.getStringExtra("path"));
        click(item(rows, 1));
        assertEquals("长按图片即可保存哟~", toast());
    }

    /**
     * Checks the two-row institution ranking, then triggers load-more and expects the count to
     * stay at two.
     */
    @Test
    public void seeTheInstitutionRanking() {
        signIn("seed-parent");
        MechanismiListActivity rank = launch(MechanismiListActivity.class, new Intent()
                .putExtra("course_id", "1").putExtra("cate_id", "5").putExtra("course_cate_id", "1"));
        RecyclerView rows = rank.findViewById(R.id.recyclerView_item);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("阳光教育集团", text(item(rows, 0), R.id.name));
        assertEquals("1", text(item(rows, 0), R.id.ranking));
        assertEquals("1", text(item(rows, 0), R.id.classrate));
        assertEquals("2", text(item(rows, 1), R.id.ranking));
        ((SmartRefreshLayout) rank.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Advances the main looper's clock by two seconds so the refresh layout's delayed
        // callbacks run; settle then lets the follow-up work finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    /**
     * Opens today's homework, submits one single-choice answer, two multiple-choice answers and a
     * reflection, then checks the stored encoding, the status change and the past-task tab.
     */
    @Test
    public void doTodaysHomeworkAndSeePastHomework() {
        signIn("seed-parent");
        MytaskActivity task = launch(MytaskActivity.class, new Intent()
                .putExtra("course_id", "1").putExtra("cate_id", "5").putExtra("course_cate_id", "1"));
        View today = page(task, Taskonefragment.class);
        waitUntil(() -> text(today, R.id.question).equals("孩子哭闹时先做什么？（单选题）"));
        assertEquals("未提交", text(today, R.id.type));
        click(today.findViewById(R.id.submit));
        // With nothing filled in, the reflection check is the one reported.
        assertEquals("请写下你的学习感悟", toast());
        click(today.findViewById(R.id.B));
        click(today.findViewById(R.id.A2));
        click(today.findViewById(R.id.C2));
        ((TextView) today.findViewById(R.id.learn)).setText("先抱抱孩子");
        click(today.findViewById(R.id.submit));
        waitUntil(() -> "提交成功".equals(toast()));
        assertEquals("已提交", text(today, R.id.type));
        JsonObject sent = last("job_submits");
        assertEquals(3, sent.get("user_id").getAsInt());
        assertEquals(1, sent.get("course_id").getAsInt());
        // Option B of the first question is stored as its 1-based index plus a comma: "2,".
        assertEquals("2,", sent.get("tab").getAsString());
        // Options A2 and C2 of the second question are stored as "1,3,", one index and comma per
        // selected option in option order.
        assertEquals("1,3,", sent.get("tab1").getAsString());
        assertEquals("\\u5148\\u62b1\\u62b1\\u5b69\\u5b50", sent.get("content").getAsString());
        // After the submit the screen reloads and shows the saved reflection.
        waitUntil(() -> text(today, R.id.learn).equals("先抱抱孩子"));

        tab(task, R.id.xTablayout, 1);
        RecyclerView past = page(task, Tasktwofragment.class).findViewById(R.id.recyclerView_item);
        waitUntil(() -> past.getAdapter().getItemCount() == 1);
        assertEquals("读懂孩子的情绪", text(item(past, 0), R.id.class_name));
    }

    /**
     * After one submit with choice B, choosing C and submitting again must store only "3,", not
     * "2,3,".
     */
    @Test
    public void resubmittingHomeworkSendsOnlyTheNewChoice() {
        signIn("seed-parent");
        MytaskActivity task = launch(MytaskActivity.class, new Intent()
                .putExtra("course_id", "1").putExtra("cate_id", "5").putExtra("course_cate_id", "1"));
        View today = page(task, Taskonefragment.class);
        waitUntil(() -> text(today, R.id.question).equals("孩子哭闹时先做什么？（单选题）"));
        click(today.findViewById(R.id.B));
        ((TextView) today.findViewById(R.id.learn)).setText("先抱抱孩子");
        click(today.findViewById(R.id.submit));
        // Both conditions are waited for, so the reload that follows the first submit has finished
        // before the answer is changed.
        waitUntil(() -> "提交成功".equals(toast()) && text(today, R.id.learn).equals("先抱抱孩子"));
        assertEquals("2,", last("job_submits").get("tab").getAsString());

        click(today.findViewById(R.id.C));
        JsonObject first = last("job_submits");
        click(today.findViewById(R.id.submit));
        // last returns the live row object, so a different reference means a new row was appended.
        waitUntil(() -> last("job_submits") != first);
        assertEquals("3,", last("job_submits").get("tab").getAsString());

        // only the first question is answered: the past task still shows as answered
        tab(task, R.id.xTablayout, 1);
        RecyclerView past = page(task, Tasktwofragment.class).findViewById(R.id.recyclerView_item);
        waitUntil(() -> past.getAdapter().getItemCount() == 1);
        assertTrue(item(past, 0).findViewById(R.id.two).isSelected());
    }

    /**
     * Validation runs in a fixed order: emotion first, then the record tags. The test picks two
     * tags and one photo, checks the stored punch-in, and sees it at the top of a reloaded diary.
     */
    @Test
    public void writeAPunchInDiary() {
        signIn("seed-parent");
        PunchListActivity diary = launch(PunchListActivity.class);
        RecyclerView mine = diary.findViewById(R.id.punch_list);
        waitUntil(() -> mine.getAdapter().getItemCount() == 1);
        click(diary.findViewById(R.id.base_right_icon));
        PunchActivity punch = follow(diary, PunchActivity.class);
        click(punch.findViewById(R.id.login));
        assertEquals("请选择您今天的情绪哟 ！", toast());
        click(punch.findViewById(R.id.yellowxin));
        click(punch.findViewById(R.id.login));
        assertEquals("请选择您今天的美好记录 ！", toast());

        // Tapping the record field opens a multi-select tag dialog; confirming joins the chosen
        // tags, each followed by a comma.
        click(punch.findViewById(R.id.plan));
        Dialog tags = ShadowDialog.getLatestDialog();
        RecyclerView tagList = tags.findViewById(R.id.recy_item);
        click(item(tagList, 0));
        click(item(tagList, 3));
        click(tags.findViewById(R.id.tongyi));
        assertEquals("健康饮食,学以致用,", text(punch, R.id.plan));

        RecyclerView photos = punch.findViewById(R.id.feed_recy_item);
        // With no photos, cell 0 is the add cell; after one pick the grid holds the photo plus the
        // add cell, 2 cells.
        click(item(photos, 0));
        pickImage(punch);
        waitUntil(() -> photos.getAdapter().getItemCount() == 2);
        click(punch.findViewById(R.id.login));
        waitUntil(punch::isFinishing);
        assertEquals("打卡成功", toast());
        JsonObject saved = last("punches");
        assertEquals(3, saved.get("user_id").getAsInt());
        assertEquals("yellow", saved.get("emotion").getAsString());
        assertEquals("健康饮食,学以致用,", saved.get("other").getAsString());
        // Uploaded images are stored as URLs under the backend's uploads folder.
        assertTrue(saved.getAsJsonArray("images").get(0).getAsString().startsWith(Backend.start() + "files/uploads/"));

        RecyclerView again = launch(PunchListActivity.class).findViewById(R.id.punch_list);
        waitUntil(() -> again.getAdapter().getItemCount() == 2);
        // The reloaded list shows the newest punch-in first.
        assertEquals("健康饮食,学以致用,", text(item(again, 0), R.id.name));
    }

    /**
     * Adds nine photos one at a time through the add cell, which always sits after the photos, and
     * checks that all nine reach the stored punch-in.
     */
    @Test
    public void aPunchInWithNineImagesSendsAllNine() throws InterruptedException {
        signIn("seed-parent");
        PunchActivity punch = launch(PunchActivity.class);
        click(punch.findViewById(R.id.yellowxin));
        click(punch.findViewById(R.id.plan));
        Dialog tags = ShadowDialog.getLatestDialog();
        click(item(tags.findViewById(R.id.recy_item), 0));
        click(tags.findViewById(R.id.tongyi));
        RecyclerView photos = punch.findViewById(R.id.feed_recy_item);
        long tapped = 0;
        for (int n = 1; n <= 9; n++) {
            // Sleeps until 800 ms have passed since the previous tap; on the first pass tapped is
            // 0, so the wait is zero.
            Thread.sleep(Math.max(0, tapped + 800 - System.currentTimeMillis())); // the picker ignores quicker taps
            click(item(photos, n - 1));
            tapped = System.currentTimeMillis();
            pickImage(punch);
            // n photos plus the add cell give n + 1 cells, but the grid stops at 9: after 8 photos
            // there are 9 cells, and after 9 photos the add cell is gone, leaving 9.
            int cells = Math.min(n + 1, 9);
            waitUntil(() -> photos.getAdapter().getItemCount() == cells);
        }
        click(punch.findViewById(R.id.login));
        waitUntil(punch::isFinishing);
        assertEquals(9, last("punches").getAsJsonArray("images").size());
    }

    /**
     * As a teacher, sees the class's two punch-in rows, opens the parent list from the class name,
     * and then opens one parent's diary.
     */
    @Test
    public void seeClassPunchRecordsAndOneParentsDiary() {
        signIn("seed-teacher");
        PunchDongListActivity records = launch(PunchDongListActivity.class);
        RecyclerView rows = records.findViewById(R.id.punch_list);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("小一班", text(records, R.id.base_right_text));
        assertEquals("王妈妈", text(item(rows, 0), R.id.guanli));
        assertEquals("孩子：王小明", text(item(rows, 0), R.id.guanli2));

        click(records.findViewById(R.id.base_right_text));
        JiaActivity parents = follow(records, JiaActivity.class);
        RecyclerView list = parents.findViewById(R.id.recyclerView_item);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("家长：王妈妈", text(item(list, 0), R.id.guanli2));
        // The first parent has one day of punch-ins, none of them today.
        assertEquals("打卡天数1", text(item(list, 0), R.id.dakacishu));
        assertEquals("今日未打卡", text(item(list, 0), R.id.daka));

        click(item(list, 1));
        JIaListActivity one = follow(parents, JIaListActivity.class);
        RecyclerView diary = one.findViewById(R.id.punch_list);
        waitUntil(() -> diary.getAdapter().getItemCount() == 1);
        assertEquals("健康饮食,", text(item(diary, 0), R.id.name));
    }

    /**
     * A principal's header offers a class switch. The test picks the second class from the alert
     * list, follows to the parent list carrying that class, and switches back to the first class
     * there.
     */
    @Test
    public void principalPicksAClass() {
        signIn("seed-principal");
        PunchDongListActivity records = launch(PunchDongListActivity.class);
        RecyclerView rows = records.findViewById(R.id.punch_list);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("换：小一班", text(records, R.id.base_right_text));
        click(records.findViewById(R.id.base_right_text));
        // Chooses the second entry of the class dialog the header tap opened.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The zhanwu view becoming visible is what the test waits on after the switch.
        waitUntil(() -> records.findViewById(R.id.zhanwu).getVisibility() == View.VISIBLE);
        assertEquals("换：中一班", text(records, R.id.base_right_text));

        click(records.findViewById(R.id.dongtai));
        YuanJiaActivity parents = follow(records, YuanJiaActivity.class);
        // The parent screen opens already showing the class chosen on the previous screen.
        waitUntil(() -> text(parents, R.id.base_right_text).equals("换：中一班"));
        click(parents.findViewById(R.id.base_right_text));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        RecyclerView list = parents.findViewById(R.id.recyclerView_item);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("孩子：王小明", text(item(list, 0), R.id.guanli));
    }

    /**
     * Shows the first course's method image in the launch dialog, shares it (no WeChat installed),
     * saves it, and then checks the placeholder shown for an empty image.
     */
    @Test
    public void learningMethodImageSharedToWeChat() {
        // Storage permissions are granted before launch so the save step can run without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        String image = Backend.db().getAsJsonArray("course_info").get(0).getAsJsonObject().get("method").getAsString();
        DiffiuImageActivity method = launch(DiffiuImageActivity.class, new Intent().putExtra("image", image));
        Dialog shown = ShadowDialog.getLatestDialog();
        ImageView picture = shown.findViewById(R.id.yin_image);
        // The image loads asynchronously, so the test waits for a drawable before using the dialog
        // buttons.
        waitUntil(() -> picture.getDrawable() != null);
        click(shown.findViewById(R.id.share));
        waitUntil(() -> "您还没有安装微信".equals(toast()));
        click(shown.findViewById(R.id.cun));
        // The expected toast ends with a space and must match exactly; saving also finishes the
        // activity.
        assertEquals("图片保存成功 ", toast());
        assertTrue(method.isFinishing());

        DiffiuImageActivity none = launch(DiffiuImageActivity.class, new Intent().putExtra("image", ""));
        assertEquals(View.VISIBLE, none.findViewById(R.id.zhanwu).getVisibility());
        assertEquals("学习方法", text(none, R.id.base_title));
    }

    /**
     * Submits the newer homework screen with only a reflection, then searches class records, where
     * an empty query is refused.
     */
    @Test
    public void newerHomeworkScreenAndClassRecordSearch() {
        signIn("seed-parent");
        MytaskNewActivity task = launch(MytaskNewActivity.class, new Intent()
                .putExtra("course_id", "1").putExtra("cate_id", "5").putExtra("course_cate_id", "1"));
        View today = page(task, Taskonenewfragment.class);
        waitUntil(() -> text(today, R.id.name).equals("孩子哭闹时先做什么？") && text(today, R.id.type).equals("未提交"));
        ((TextView) today.findViewById(R.id.learn)).setText("先共情");
        click(today.findViewById(R.id.submit));
        waitUntil(() -> "提交成功".equals(toast()));
        waitUntil(() -> "先共情".equals(text(today, R.id.learn)));
        assertEquals("已提交", text(today, R.id.type));
        assertEquals("\\u5148\\u5171\\u60c5", last("job_submits").get("content").getAsString());

        click(task.findViewById(R.id.base_right_text));
        SearchTaskListActivity search = follow(task, SearchTaskListActivity.class);
        click(search.findViewById(R.id.suosou));
        assertEquals("请输入搜索内容", toast());
        type(search, R.id.pinglun, "妈妈");
        click(search.findViewById(R.id.suosou));
        RecyclerView rows = search.findViewById(R.id.recyclerView_item);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("王妈妈", text(item(rows, 0), R.id.name));
        // The matching record shows a count of 1.
        assertEquals("1", text(item(rows, 0), R.id.cishu));
    }

    /**
     * Follows the institution data screen to the first class's menu and from there to the study
     * and join screens. It also checks the consult screen's contact text.
     */
    @Test
    public void institutionDataLeadsToTheClassMenu() {
        signIn("seed-parent");
        SharedPreferenceUtil.SaveData("kechengid", "2");
        BaseParkListActivity data = launch(BaseParkListActivity.class, new Intent()
                .putExtra("course_cate_id", "1").putExtra("team_id", "2").putExtra("iomage", ""));
        // Waits on the ranking text, which appears once the screen's data has loaded.
        waitUntil(() -> text(data, R.id.ranking).equals("当前排名:1"));
        assertEquals("阳光教育集团", text(data, R.id.name));
        assertEquals("1", text(data, R.id.two));
        RecyclerView classes = data.findViewById(R.id.recyclerView_item);
        waitUntil(() -> classes.getAdapter().getItemCount() == 3);
        click(item(classes, 0));
        MineClassActivity menu = follow(data, MineClassActivity.class);
        click(menu.findViewById(R.id.learn_method));
        MyhomeworkActivity study = follow(menu, MyhomeworkActivity.class);
        RecyclerView answered = page(study, Learnonefragment.class).findViewById(R.id.recy);
        waitUntil(() -> answered.getAdapter().getItemCount() == 1);
        assertEquals("孩子不肯早睡怎么办？", text(item(answered, 0), R.id.question));
        // The menu activity is still alive behind the study screen, so its buttons can be clicked
        // again.
        click(menu.findViewById(R.id.class_other));
        follow(menu, JoinclassActivity.class);

        SubimtDiffcultActivity consult = launch(SubimtDiffcultActivity.class);
        click(consult.findViewById(R.id.submit));
        // The text block becomes visible only after the submit tap.
        waitUntil(() -> consult.findViewById(R.id.te_lin).getVisibility() == View.VISIBLE);
        assertEquals("学习中遇到问题，请联系客服 400-800-1234。", text(consult, R.id.text));
    }

    /**
     * Triggers load-more on the institution data screen and expects the three class rows to stay
     * three.
     */
    @Test
    public void loadingMoreInstitutionDataDoesNotRepeatTheClasses() {
        signIn("seed-parent");
        SharedPreferenceUtil.SaveData("kechengid", "2");
        BaseParkListActivity data = launch(BaseParkListActivity.class, new Intent()
                .putExtra("course_cate_id", "1").putExtra("team_id", "2").putExtra("iomage", ""));
        RecyclerView classes = data.findViewById(R.id.recyclerView_item);
        waitUntil(() -> classes.getAdapter().getItemCount() == 3);
        ((SmartRefreshLayout) data.findViewById(R.id.refreshLayout)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        assertEquals(3, classes.getAdapter().getItemCount());
    }

    /**
     * Returns the live row object from the backend table, so later backend updates to that row
     * show through it, and reference comparisons detect a newly appended row. On an empty table,
     * get(-1) throws.
     */
    static JsonObject last(String table) {
        JsonArray rows = Backend.db().getAsJsonArray(table);
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    /** The view of the host's page that shows a fragment of this type. */
    static View page(FragmentActivity host, Class<?> type) {
        // Only the activity's top-level fragments are searched; the first instance of the type
        // wins, and its view is returned as is.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // Failing here names the missing fragment class instead of producing a
        // NullPointerException later.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Clicks a tab of the tab row the host shows. */
    static void tab(Activity host, int tabsId, int index) {
        // The tab row's first child holds one view per tab, so index picks a tab by its position
        // on screen.
        click(((ViewGroup) ((ViewGroup) host.findViewById(tabsId)).getChildAt(0)).getChildAt(index));
    }

    /** The row view at a position, after laying the list out. */
    static View item(RecyclerView list, int position) {
        // The list must be measured and laid out, here on a 1080 by 4000 pixel area, before rows
        // are bound. Without this, findViewHolderForAdapterPosition returns null; rows beyond that
        // height stay unbound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A row that is not bound fails with its position in the message.
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }
}
