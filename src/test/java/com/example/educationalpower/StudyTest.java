package com.example.educationalpower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.educationalpower.activity.DataBaseActivity;
import com.example.educationalpower.activity.MechanismiListActivity;
import com.example.educationalpower.activity.MeQuestionsActivity;
import com.example.educationalpower.activity.QuestionsActivity;
import com.example.educationalpower.activity.QuestionsDesActivity;
import com.example.educationalpower.activity.WebpptActivity;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import standin.backend.Backend;

/** J28-J36: sharing, gifts, comments, questions, homework, punch-in, materials and ranking. */
public class StudyTest extends AppTestBase {

    @Test
    public void j31_askTheTeacherAndReadTheAnswer() {
        signIn("seed-parent");
        SharedPreferenceUtil.SaveData("kechengid", "2");
        QuestionsActivity ask = launch(QuestionsActivity.class);
        click(ask.findViewById(R.id.login));
        assertEquals("请填写问题", toast());
        type(ask, R.id.question, "睡前总要玩手机怎么办？");
        type(ask, R.id.name, "王妈妈");
        type(ask, R.id.phone, "13800000003");
        click(ask.findViewById(R.id.login));
        waitUntil(ask::isFinishing);
        assertEquals("提交成功", toast());
        JsonObject q = last("questions");
        assertEquals("睡前总要玩手机怎么办？", q.get("issue").getAsString());
        assertEquals(2, q.get("course_id").getAsInt());
        assertEquals(3, q.get("user_id").getAsInt());

        QuestionsActivity again = launch(QuestionsActivity.class);
        click(again.findViewById(R.id.base_right_text));
        MeQuestionsActivity mine = follow(again, MeQuestionsActivity.class);
        RecyclerView rows = mine.findViewById(R.id.recy_item);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("睡前总要玩手机怎么办？", text(item(rows, 0), R.id.question));

        click(item(rows, 1));
        QuestionsDesActivity answered = follow(mine, QuestionsDesActivity.class);
        waitUntil(() -> text(answered, R.id.qusay).startsWith("固定睡前流程"));
        assertEquals("孩子不肯早睡怎么办？", text(answered, R.id.question));

        click(item(rows, 0));
        QuestionsDesActivity waiting = follow(mine, QuestionsDesActivity.class);
        waitUntil(() -> text(waiting, R.id.qusay).equals("您的问题老师还没有回答, 请耐心等待。"));
    }

    @Test
    public void j35_openCourseMaterials() {
        signIn("seed-parent");
        SharedPreferenceUtil.SaveData("classid", "1");
        DataBaseActivity materials = launch(DataBaseActivity.class);
        RecyclerView rows = materials.findViewById(R.id.re_item);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        click(item(rows, 0));
        Intent doc = shadowOf(materials).getNextStartedActivity();
        assertEquals(WebpptActivity.class.getName(), doc.getComponent().getClassName());
        assertEquals("情绪卡片", doc.getStringExtra("name"));
        assertEquals(Backend.start() + "files/article.html", doc.getStringExtra("path"));
        click(item(rows, 1));
        assertEquals("长按图片即可保存哟~", toast());
    }

    @Test
    public void j36_seeTheInstitutionRanking() {
        signIn("seed-parent");
        MechanismiListActivity rank = launch(MechanismiListActivity.class, new Intent()
                .putExtra("course_id", "1").putExtra("cate_id", "5").putExtra("course_cate_id", "1"));
        RecyclerView rows = rank.findViewById(R.id.recyclerView_item);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("阳光教育集团", text(item(rows, 0), R.id.name));
        assertEquals("1", text(item(rows, 0), R.id.ranking));
        assertEquals("1", text(item(rows, 0), R.id.classrate));
        assertEquals("2", text(item(rows, 1), R.id.ranking));
    }

    static JsonObject last(String table) {
        JsonArray rows = Backend.db().getAsJsonArray(table);
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The row view at a position, after laying the list out. */
    static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }
}
