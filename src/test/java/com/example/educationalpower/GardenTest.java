/*
 * Drives the app's garden-side screens end to end under Robolectric: each test signs in as a
 * seeded role, launches an activity with the intent extras it reads, waits for asynchronous list
 * loads, taps and types, then checks toasts, view states, started intents and the rows written to
 * the Backend's JSON tables. Later screens are reached either by following a started intent or by
 * relaunching with a captured intent. Several tests switch role midway with signIn. Saved data is
 * read back as the last or id-matched row of a table, so the checks depend on the order in which
 * screens append rows.
 */
package com.example.educationalpower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cjt2325.cameralibrary.JCameraView;
import com.example.educationalpower.activity.GrowupListActivity;
import com.example.educationalpower.activity.HistoeyDesActivity;
import com.example.educationalpower.activity.ParkAssistantActivity;
import com.example.educationalpower.activity.ReflectionActivity;
import com.example.educationalpower.activity.ReflectionDesActivity;
import com.example.educationalpower.activity.ReflectionSaysActivity;
import com.example.educationalpower.activity.ReflectionhistoryDesActivity;
import com.example.educationalpower.activity.TeagrowActivity;
import com.example.educationalpower.activity.mine.ZanListActivity;
import com.example.educationalpower.activity.mine.myark.AddReflectActivity;
import com.example.educationalpower.activity.mine.myark.ArticleBaseActivity;
import com.example.educationalpower.activity.mine.myark.ChildcareListActivity;
import com.example.educationalpower.activity.mine.myark.DeclarationRecordActivity;
import com.example.educationalpower.activity.mine.myark.HealthListDesActivity;
import com.example.educationalpower.activity.mine.myark.HealthManagementActivity;
import com.example.educationalpower.activity.mine.myark.HistoryListActivity;
import com.example.educationalpower.activity.mine.myark.HomeListInteractionActivity;
import com.example.educationalpower.activity.mine.myark.LearningActivity;
import com.example.educationalpower.activity.mine.myark.MaintenanceActivity;
import com.example.educationalpower.activity.mine.myark.NewnotesActivity;
import com.example.educationalpower.activity.mine.myark.NotesDesActivity;
import com.example.educationalpower.activity.mine.myark.OpennotesDayActivity;
import com.example.educationalpower.activity.mine.myark.SafetyKnowledgeActivity;
import com.example.educationalpower.activity.mine.myark.StoryListActivity;
import com.example.educationalpower.activity.mine.myark.TeacherFilesActivity;
import com.example.educationalpower.activity.mine.myark.VideoCaptureActivity;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;


import standin.backend.Backend;

/** Evaluation, articles, health, weekly activities, diary, requests, teacher notes, reflections; camera screen. */
public class GardenTest extends AppTestBase {

    /**
     * Type 1 with id 1 opens the teacher rating form for kid 1. Submit is pressed three times to
     * show the validation order: empty content is rejected before any unrated item, and only once
     * both rows have a score does the form finish and write an evaluations row.
     */
    @Test
    public void teacherRatesChildAndParentRemarks() {
        signIn("seed-teacher");
        HomeListInteractionActivity rate = launch(HomeListInteractionActivity.class,
                new Intent().putExtra("type", "1").putExtra("id", "1"));
        RecyclerView items = rate.findViewById(R.id.recyclerView_item);
        waitUntil(() -> rows(items) == 2);
        assertEquals("按时进餐", text(items, 0, R.id.name));
        click(rate.findViewById(R.id.base_right_text));
        assertEquals("内容不能为空", toast());
        type(rate, R.id.edit_text, "本周进步很大");
        click(rate.findViewById(R.id.base_right_text));
        assertEquals("请对按时进餐进行评分", toast());
        // lin_thress and lin_two give scores 3 and 2, as the saved score JSON below shows, and the
        // bids follow the two list rows in order.
        click(item(items, 0).findViewById(R.id.lin_thress));
        click(item(items, 1).findViewById(R.id.lin_two));
        click(rate.findViewById(R.id.base_right_text));
        waitUntil(rate::isFinishing);
        assertEquals("提交成功", toast());
        JsonObject saved = last("evaluations");
        assertEquals(1, saved.get("kid").getAsInt());
        assertEquals("本周进步很大", saved.get("content").getAsString());
        // score is compared as serialized JSON text, so key order and the string bid versus
        // numeric score types must match exactly.
        assertEquals("[{\"bid\":\"1\",\"score\":3},{\"bid\":\"2\",\"score\":2}]", saved.get("score").toString());

        // The role changes to the parent while the teacher's form object is still held, so the
        // history list it opens loads under the parent's session.
        signIn("seed-parent");
        click(rate.findViewById(R.id.history_interaction));
        HistoryListActivity history = follow(rate, HistoryListActivity.class);
        RecyclerView list = history.findViewById(R.id.recyclerView_item);
        waitUntil(() -> rows(list) == 2);
        assertEquals("本周进步很大", text(list, 0, R.id.msg));
        // The time cell joins the teacher's display name and the saved create_time with one space,
        // so the expected text is built from the row just written.
        assertEquals("李老师 " + saved.get("create_time").getAsString(), text(list, 0, R.id.time));
        click(item(list, 0));
        HistoeyDesActivity des = follow(history, HistoeyDesActivity.class);
        assertEquals("本周进步很大", ((TextView) des.findViewById(R.id.says_text)).getText().toString());
        // Waiting on wu ensures the detail screen has finished loading before any remark is
        // entered.
        waitUntil(() -> des.findViewById(R.id.wu).getVisibility() == View.VISIBLE);
        EditText remark = des.findViewById(R.id.pinglun);
        // Enter on an empty box must raise a toast and post nothing.
        enter(remark);
        assertEquals("评论不能为空", toast());
        remark.setText("谢谢老师");
        enter(remark);
        RecyclerView remarks = des.findViewById(R.id.comment_recy);
        waitUntil(() -> rows(remarks) == 1);
        assertEquals("谢谢老师", text(remarks, 0, R.id.msg));
        assertEquals("王妈妈", text(remarks, 0, R.id.name));
        assertEquals("谢谢老师", last("eva_remarks").get("content").getAsString());
        // eva_id is compared as a JsonElement, so the remark must point at the evaluation with the
        // same id value and type.
        assertEquals(saved.get("id"), last("eva_remarks").get("eva_id"));

        // Type 2 opens the parent feedback form: its text box is GONE at first, and tapping
        // student_lin switches the list from two items to the single parent item before text is
        // typed.
        HomeListInteractionActivity feedback = launch(HomeListInteractionActivity.class,
                new Intent().putExtra("type", "2").putExtra("id", "1"));
        RecyclerView own = feedback.findViewById(R.id.recyclerView_item);
        waitUntil(() -> rows(own) == 2);
        assertEquals(View.GONE, feedback.findViewById(R.id.edit_text).getVisibility());
        click(feedback.findViewById(R.id.student_lin));
        waitUntil(() -> rows(own) == 1);
        assertEquals("在家自己吃饭", text(own, 0, R.id.name));
        type(feedback, R.id.edit_text, "在家会自己吃饭了");
        click(item(own, 0).findViewById(R.id.lin_one));
        click(feedback.findViewById(R.id.base_right_text));
        waitUntil(feedback::isFinishing);
        JsonObject parentSaid = last("evaluations");
        assertEquals("家长反馈", parentSaid.get("title").getAsString());
        assertEquals(3, parentSaid.get("user_id").getAsInt());
        // One lin_one tap gives score 1 for bid 3, and user_id 3 ties the row to the parent
        // account.
        assertEquals("[{\"bid\":\"3\",\"score\":1}]", parentSaid.get("score").toString());
    }

    /**
     * Parenting tips open ArticleBaseActivity in two modes: type 1 carries inline HTML in baseurl,
     * type 2 carries a URL under the files path of Backend.start().
     */
    @Test
    public void readParentingTipsStoriesAndSafety() {
        signIn("seed-parent");
        ChildcareListActivity tips = launch(ChildcareListActivity.class);
        RecyclerView list = tips.findViewById(R.id.recyclerView_item);
        waitUntil(() -> rows(list) == 2);
        assertEquals("入园焦虑怎么办", text(list, 0, R.id.name));
        click(item(list, 1));
        // Robolectric only records started intents, so the intent is captured from the list screen
        // and then launched directly to check the article page.
        Intent article = waitStarted(tips);
        assertEquals("1", article.getStringExtra("type"));
        assertEquals("<p>从一次只做一件事开始。</p>", article.getStringExtra("baseurl"));
        ArticleBaseActivity page = launch(ArticleBaseActivity.class, article);
        assertEquals("如何培养孩子的专注力", ((TextView) page.findViewById(R.id.base_title)).getText().toString());
        click(item(list, 0));
        Intent web = waitStarted(tips);
        assertEquals("2", web.getStringExtra("type"));
        assertEquals(Backend.start() + "files/article.html", web.getStringExtra("baseurl"));

        StoryListActivity stories = launch(StoryListActivity.class);
        RecyclerView storyList = stories.findViewById(R.id.recyclerView_item);
        waitUntil(() -> rows(storyList) == 1);
        assertEquals("小熊学分享", text(storyList, 0, R.id.name));

        SafetyKnowledgeActivity safety = launch(SafetyKnowledgeActivity.class);
        RecyclerView safe = safety.findViewById(R.id.declaration_record_recy);
        waitUntil(() -> rows(safe) == 1);
        assertEquals("防溺水安全知识", text(safe, 0, R.id.name));
        click(item(safe, 0));
        // Safety items use the inline-HTML mode: the article body itself travels in baseurl.
        assertEquals("<p>不私自下水游泳。</p>", waitStarted(safety).getStringExtra("baseurl"));
    }

    /**
     * A principal passing classid 2 sees that class's posts, its health articles and the up_health
     * button; a parent passing an empty classid later sees only their own class and no upload
     * button.
     */
    @Test
    public void principalReadsHealthOfAClass() {
        signIn("seed-principal");
        HealthManagementActivity health = launch(HealthManagementActivity.class, new Intent().putExtra("classid", "2"));
        RecyclerView posts = health.findViewById(R.id.dynamics_recy);
        RecyclerView articles = health.findViewById(R.id.real_recy);
        waitUntil(() -> rows(posts) == 1 && rows(articles) == 1);
        assertEquals("中一班晨检全部正常", ((TextView) item(posts, 0).findViewById(R.id.content)).getText().toString());
        assertEquals(View.VISIBLE, health.findViewById(R.id.up_health).getVisibility());
        assertEquals("春季常见病预防", text(articles, 0, R.id.name));
        click(item(articles, 0));
        assertEquals("<p>勤洗手，多通风。</p>", waitStarted(health).getStringExtra("baseurl"));
        // top_image opens a titled page; only its title extra is checked.
        click(health.findViewById(R.id.top_image));
        assertEquals("本周食谱", waitStarted(health).getStringExtra("title"));
        // Tapping a post body starts HealthListDesActivity with the list position in po, and the
        // list's JSON has been stored under the preference key jsonString3 by that point.
        click(item(posts, 0).findViewById(R.id.conteng));
        Intent des = waitStarted(health);
        assertEquals(HealthListDesActivity.class.getName(), des.getComponent().getClassName());
        assertEquals(0, des.getIntExtra("po", -1));
        assertTrue(SharedPreferenceUtil.getStringData("jsonString3").contains("中一班晨检全部正常"));
        // A comment for post 202 is inserted straight into dynamic_comments before the detail
        // screen launches, so its first load shows one existing comment.
        Backend.db().getAsJsonArray("dynamic_comments").add(com.google.gson.JsonParser.parseString(
                "{\"id\":9,\"dynamic_id\":202,\"user_id\":3,\"content\":\"老师辛苦了\",\"create_time\":\"2024-05-09 09:00\"}"));
        HealthListDesActivity post = launch(HealthListDesActivity.class, des);
        RecyclerView says = post.findViewById(R.id.one_way_view);
        waitUntil(() -> rows(says) == 1);
        assertEquals("老师辛苦了", text(says, 0, R.id.msg));
        enter(post.findViewById(R.id.pinglun_ed));
        assertEquals("评论不能为空", toast());
        type(post, R.id.pinglun_ed, "收到，谢谢园长");
        enter(post.findViewById(R.id.pinglun_ed));
        waitUntil(() -> rows(says) == 2);
        // The new comment lands at position 1 after the existing one and is stored with user_id 1,
        // the principal's account.
        assertEquals("收到，谢谢园长", text(says, 1, R.id.msg));
        assertEquals(202, last("dynamic_comments").get("dynamic_id").getAsInt());
        assertEquals(1, last("dynamic_comments").get("user_id").getAsInt());

        signIn("seed-parent");
        HealthManagementActivity parent = launch(HealthManagementActivity.class, new Intent().putExtra("classid", ""));
        RecyclerView own = parent.findViewById(R.id.dynamics_recy);
        waitUntil(() -> rows(own) == 1);
        assertEquals("小一班今天的午餐光盘了", ((TextView) item(own, 0).findViewById(R.id.content)).getText().toString());
        assertEquals(View.GONE, parent.findViewById(R.id.up_health).getVisibility());
    }

    /**
     * A teacher with an empty classid sees the week's theme in name, a hidden thress_lin and a
     * visible up_learn button; the wait polls for the post row and the title together so neither
     * check races its load.
     */
    @Test
    public void weeklyActivities() {
        signIn("seed-teacher");
        LearningActivity week = launch(LearningActivity.class, new Intent().putExtra("classid", ""));
        RecyclerView posts = week.findViewById(R.id.dynamics_recy);
        waitUntil(() -> rows(posts) == 1 && "本周主题：认识春天".equals(((TextView) week.findViewById(R.id.name)).getText().toString()));
        assertEquals(View.GONE, week.findViewById(R.id.thress_lin).getVisibility());
        assertEquals(View.VISIBLE, week.findViewById(R.id.up_learn).getVisibility());
        // real_lin starts a screen with type 2 and tea_image_two one titled by the tapped item;
        // only those extras are checked.
        click(week.findViewById(R.id.real_lin));
        assertEquals("2", waitStarted(week).getStringExtra("type"));
        click(week.findViewById(R.id.tea_image_two));
        assertEquals("植树节", waitStarted(week).getStringExtra("title"));
        click(item(posts, 0).findViewById(R.id.conteng));
        Intent des = waitStarted(week);
        assertEquals(HealthListDesActivity.class.getName(), des.getComponent().getClassName());
        assertTrue(SharedPreferenceUtil.getStringData("jsonString3").contains("小一班的春游照片"));
        HealthListDesActivity post = launch(HealthListDesActivity.class, des);
        // This post has no comments, so the detail screen hides one_way_view and shows wu instead.
        waitUntil(() -> post.findViewById(R.id.one_way_view).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, post.findViewById(R.id.wu).getVisibility());
        assertEquals("小一班的春游照片", ((TextView) post.findViewById(R.id.content)).getText().toString());
    }

    /**
     * The same diary screen shows one entry for the parent's own child but two rows for the
     * teacher.
     */
    @Test
    public void growthDiaryOfMyChild() {
        signIn("seed-parent");
        GrowupListActivity diary = launch(GrowupListActivity.class);
        RecyclerView list = diary.findViewById(R.id.punch_list);
        waitUntil(() -> rows(list) == 1);
        assertEquals("王小明今天学会了自己穿鞋", text(list, 0, R.id.name));
        assertEquals("李老师", text(list, 0, R.id.guanli));

        signIn("seed-teacher");
        GrowupListActivity classDiary = launch(GrowupListActivity.class);
        RecyclerView all = classDiary.findViewById(R.id.punch_list);
        waitUntil(() -> rows(all) == 2);
    }

    /**
     * Maintenance and material collection both open MaintenanceActivity from the assistant hub; a
     * maintenance report is saved to aides with type 1, while the collection record list is empty.
     */
    @Test
    public void staffReportsMaintenance() {
        signIn("seed-teacher");
        ParkAssistantActivity assistant = launch(ParkAssistantActivity.class);
        click(assistant.findViewById(R.id.Maintenance_lin));
        MaintenanceActivity report = follow(assistant, MaintenanceActivity.class);
        assertEquals("维修申报", ((TextView) report.findViewById(R.id.base_title)).getText().toString());
        click(report.findViewById(R.id.submit_text));
        // The empty-content toast is polled for, and the form must stay open after it.
        waitUntil(() -> "请填写内容".equals(toast()));
        assertFalse(report.isFinishing());
        type(report, R.id.Maintenance_edit, "滑梯螺丝松动");
        click(report.findViewById(R.id.submit_text));
        waitUntil(report::isFinishing);
        assertEquals("提交成功", toast());
        JsonObject saved = last("aides");
        assertEquals(1, saved.get("type").getAsInt());
        assertEquals("滑梯螺丝松动", saved.get("content").getAsString());

        // The right button opens the record list for this form; the report just filed is expected
        // at the top of the two rows, ahead of the seeded one.
        click(report.findViewById(R.id.base_right_text));
        DeclarationRecordActivity records = follow(report, DeclarationRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.declaration_record_recy);
        waitUntil(() -> rows(list) == 2);
        assertEquals("滑梯螺丝松动", text(list, 0, R.id.text));

        // The hub activity is reused after the report form finished, since it stays alive under
        // Robolectric.
        click(assistant.findViewById(R.id.Material_collection_lin));
        MaintenanceActivity collect = follow(assistant, MaintenanceActivity.class);
        click(collect.findViewById(R.id.base_right_text));
        DeclarationRecordActivity none = follow(collect, DeclarationRecordActivity.class);
        // Not_available becoming visible marks an empty record list for the collection form.
        waitUntil(() -> none.findViewById(R.id.Not_available).getVisibility() == View.VISIBLE);
    }

    /**
     * uid notime opens the signed-in user's own notes; the principal's right button leads to the
     * list of teachers, and picking one relaunches TeacherFilesActivity with that teacher's uid 2.
     */
    @Test
    public void teacherNotesOpenReadEditDelete() {
        signIn("seed-principal");
        TeacherFilesActivity mine = launch(TeacherFilesActivity.class, new Intent().putExtra("uid", "notime"));
        click(mine.findViewById(R.id.base_right_text));
        OpennotesDayActivity open = follow(mine, OpennotesDayActivity.class);
        RecyclerView teachers = open.findViewById(R.id.recyclerView_item);
        waitUntil(() -> rows(teachers) == 1);
        assertEquals("李老师", text(teachers, 0, R.id.name));
        click(item(teachers, 0));
        TeacherFilesActivity hers = follow(open, TeacherFilesActivity.class);
        assertEquals("2", hers.getIntent().getStringExtra("uid"));
        RecyclerView essays = hers.findViewById(R.id.recyclerView_item);
        waitUntil(() -> rows(essays) == 1);
        assertEquals("孩子们对种植角很感兴趣", text(essays, 0, R.id.name));

        signIn("seed-teacher");
        TeacherFilesActivity files = launch(TeacherFilesActivity.class, new Intent().putExtra("uid", "notime"));
        RecyclerView own = files.findViewById(R.id.recyclerView_item);
        waitUntil(() -> rows(own) == 1);
        click(item(own, 0));
        NotesDesActivity note = follow(files, NotesDesActivity.class);
        EditText edit = note.findViewById(R.id.edit);
        waitUntil(() -> "孩子们对种植角很感兴趣".equals(edit.getText().toString()));
        // all_text is selected when the note loads; people_text is tapped before the second
        // submit, and the saved row's status becomes 1.
        assertTrue(note.findViewById(R.id.all_text).isSelected());
        edit.setText("");
        click(note.findViewById(R.id.submit));
        assertEquals("请填写笔记内容", toast());
        edit.setText("种植角：每天浇水");
        click(note.findViewById(R.id.people_text));
        click(note.findViewById(R.id.submit));
        waitUntil(note::isFinishing);
        // find looks the row up by id, so the edit is checked as an in-place update of note 1
        // rather than an added row.
        JsonObject saved = find("notes", 1);
        assertEquals("种植角：每天浇水", saved.get("content").getAsString());
        assertEquals(1, saved.get("status").getAsInt());

        // Deleting note 2 goes through a confirmation dialog; the positive button performs the
        // delete, after which find returns null.
        NotesDesActivity plan = launch(NotesDesActivity.class, new Intent().putExtra("id", "2"));
        click(plan.findViewById(R.id.base_right_text));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(plan::isFinishing);
        assertEquals(null, find("notes", 2));

        // page 1 opens a blank note form that demands a type before saving; all_text yields type 2
        // and uid 2 is the teacher account.
        NewnotesActivity write = launch(NewnotesActivity.class, new Intent().putExtra("page", "1"));
        type(write, R.id.edit, "教案：认识形状");
        click(write.findViewById(R.id.submit));
        assertEquals("请选择笔记类型", toast());
        click(write.findViewById(R.id.all_text));
        click(write.findViewById(R.id.submit));
        waitUntil(write::isFinishing);
        JsonObject added = last("notes");
        assertEquals("教案：认识形状", added.get("content").getAsString());
        assertEquals(2, added.get("type").getAsInt());
        assertEquals(2, added.get("uid").getAsInt());
    }

    /**
     * Note 2 is removed from the table before the screen opens, and the detail screen must then
     * show an empty editor and stay open rather than finish.
     */
    @Test
    public void aNoteDeletedElsewhereOpensEmpty() {
        signIn("seed-teacher");
        Backend.db().getAsJsonArray("notes").remove(find("notes", 2)); // deleted on another phone
        NotesDesActivity gone = launch(NotesDesActivity.class, new Intent().putExtra("id", "2"));
        // settle is used because no view change is expected here to poll for.
        settle();
        assertEquals("", ((EditText) gone.findViewById(R.id.edit)).getText().toString());
        assertFalse(gone.isFinishing());
    }

    @Test
    public void reflectionsReadLikeCommentAdd() {
        signIn("seed-teacher");
        // classid 1 with type 2 opens the teacher growth hub; teagrow_reflect leads through topics
        // to ReflectionDesActivity, and teagrow_daily opens ReflectionDesActivity directly for the
        // daily check-in list.
        TeagrowActivity hub = launch(TeagrowActivity.class, new Intent().putExtra("classid", "1").putExtra("type", "2"));
        click(hub.findViewById(R.id.teagrow_reflect));
        ReflectionActivity topics = follow(hub, ReflectionActivity.class);
        RecyclerView topicList = topics.findViewById(R.id.recyclerView_item);
        waitUntil(() -> rows(topicList) == 1);
        assertEquals("如何组织户外游戏", text(topicList, 0, R.id.name));
        click(item(topicList, 0));
        ReflectionDesActivity entries = follow(topics, ReflectionDesActivity.class);
        RecyclerView list = entries.findViewById(R.id.recyclerView_item);
        waitUntil(() -> rows(list) == 1);
        assertEquals("户外游戏的安全", text(list, 0, R.id.name));

        click(entries.findViewById(R.id.add_huati));
        AddReflectActivity add = follow(entries, AddReflectActivity.class);
        // An untitled submit is rejected here, while the daily check-in below saves with only msg
        // and an empty title.
        click(add.findViewById(R.id.submit));
        assertEquals("请填写标题", toast());
        type(add, R.id.name, "雨天的室内游戏");
        type(add, R.id.msg, "准备了拼图和积木");
        click(add.findViewById(R.id.submit));
        waitUntil(add::isFinishing);
        JsonObject saved = last("reflections");
        assertEquals(1, saved.get("topic_id").getAsInt());
        assertEquals(2, saved.get("user_id").getAsInt());
        assertEquals("准备了拼图和积木", saved.get("content").getAsString());

        // The entries screen is relaunched with its own intent to reload the list, which now holds
        // the new reflection and the seeded one; row 1 is the seeded reflection with id 1.
        ReflectionDesActivity back = launch(ReflectionDesActivity.class, entries.getIntent());
        RecyclerView both = back.findViewById(R.id.recyclerView_item);
        waitUntil(() -> rows(both) == 2);
        click(item(both, 1));
        ReflectionSaysActivity says = follow(back, ReflectionSaysActivity.class);
        waitUntil(() -> "先检查场地再开始游戏".equals(((TextView) says.findViewById(R.id.says_text)).getText().toString()));
        // clearTapGuards runs before the like tap, which follows closely after the earlier clicks.
        clearTapGuards();
        click(says.findViewById(R.id.zan_lin));
        waitUntil(() -> "点赞成功".equals(toast()));
        JsonArray likes = find("reflections", 1).getAsJsonArray("likes");
        // likes holds user ids: the teacher's id 2 is appended after the existing 1.
        assertEquals("[1,2]", likes.toString());
        EditText comment = says.findViewById(R.id.pinglun);
        comment.setText("学到了");
        enter(comment);
        RecyclerView comments = says.findViewById(R.id.comment_recy);
        // The list grows to two with the new comment at row 0, so the newest comment is shown
        // first.
        waitUntil(() -> rows(comments) == 2);
        assertEquals("学到了", text(comments, 0, R.id.msg));
        assertEquals("学到了", last("reflect_comments").get("content").getAsString());
        // tou_icon opens the likers list; the teacher appears second, matching the order in likes.
        click(says.findViewById(R.id.tou_icon));
        ZanListActivity zans = follow(says, ZanListActivity.class);
        RecyclerView people = zans.findViewById(R.id.punch_list);
        waitUntil(() -> rows(people) == 2);
        assertEquals("李老师", text(people, 1, R.id.zan_text));

        // The entries screen's right button opens the user's reflection history, where the new
        // reflection is first of two.
        click(entries.findViewById(R.id.base_right_text));
        ReflectionhistoryDesActivity old = follow(entries, ReflectionhistoryDesActivity.class);
        RecyclerView mineList = old.findViewById(R.id.recyclerView_item);
        waitUntil(() -> rows(mineList) == 2);
        assertEquals("雨天的室内游戏", text(mineList, 0, R.id.name));

        click(hub.findViewById(R.id.teagrow_daily));
        ReflectionDesActivity daily = follow(hub, ReflectionDesActivity.class);
        assertEquals("教师每日学习打卡", ((TextView) daily.findViewById(R.id.base_title)).getText().toString());
        waitUntil(() -> daily.findViewById(R.id.zhanwu).getVisibility() == View.VISIBLE);
        click(daily.findViewById(R.id.add_huati));
        AddReflectActivity check = follow(daily, AddReflectActivity.class);
        type(check, R.id.msg, "读完《指南》第一章");
        click(check.findViewById(R.id.submit));
        waitUntil(check::isFinishing);
        // Daily check-ins are saved as type 3 with an empty title string.
        assertEquals(3, last("reflections").get("type").getAsInt());
        assertEquals("", last("reflections").get("title").getAsString());
    }

    /**
     * Runs without signIn and checks that the camera view is a JCameraView, the window has the
     * fullscreen flag, and the last permission request includes CAMERA.
     */
    @Test
    public void videoCaptureShowsCameraAndAsksPermissions() {
        VideoCaptureActivity capture = launch(VideoCaptureActivity.class);
        assertTrue(capture.findViewById(R.id.jcameraview) instanceof JCameraView);
        assertTrue((capture.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(java.util.Arrays.asList(shadowOf(capture).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CAMERA));
    }

    /**
     * Sends only a key-down Enter event, which is what the comment boxes react to in these tests,
     * then calls idle so the resulting work runs before the next assertion.
     */
    private static void enter(View view) {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    /**
     * Polls until the activity has a recorded start and returns it; getNextStartedActivity
     * consumes that intent, so two calls in a row return successive starts. The one-element array
     * lets the lambda store the intent, since captured locals must be effectively final.
     */
    private static Intent waitStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Returns the final row of a table; on an empty table rows.get(-1) throws, so it is only
     * called after a screen has written to that table.
     */
    private static JsonObject last(String table) {
        JsonArray rows = Backend.db().getAsJsonArray(table);
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    /**
     * Linear scan by integer id that returns null when no row matches, which the deletion checks
     * rely on; a row without an id field would make get("id") return null and the call fail.
     */
    private static JsonObject find(String table, int id) {
        for (com.google.gson.JsonElement e : Backend.db().getAsJsonArray(table)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Counts adapter items after a forced layout; a missing adapter or a list that is not VISIBLE
     * counts as zero, so waits such as rows(x) == 1 also wait for the list to be shown.
     */
    private static int rows(RecyclerView list) {
        layout(list);
        return list.getAdapter() == null || list.getVisibility() != View.VISIBLE ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Forces layout first because view holders exist only for laid-out positions; with the
     * 8000-pixel height bound in layout, rows beyond that height are not reachable.
     */
    private static View item(RecyclerView list, int position) {
        layout(list);
        View v = list.findViewHolderForAdapterPosition(position).itemView;
        assertNotNull(v);
        return v;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) item(list, position).findViewById(id)).getText().toString();
    }

    /**
     * Measures 1080 pixels wide exactly and up to 8000 tall, then lays out to the measured height
     * so holders are bound without waiting on the activity's own layout pass; Math.max keeps the
     * height at least 1 so an empty list still gets a non-zero layout.
     */
    private static void layout(RecyclerView list) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
    }
}
