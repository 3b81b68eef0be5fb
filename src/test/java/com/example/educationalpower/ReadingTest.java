package com.example.educationalpower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.educationalpower.activity.LookDesActivity;
import com.example.educationalpower.activity.SerchGuoListActivity;
import com.example.educationalpower.activity.SerchZiListActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import standin.backend.Backend;

/** J16-J21: articles, the family-education section, feedback, the points mall and honours. */
public class ReadingTest extends AppTestBase {

    @Test
    public void j16_searchArticles() {
        signIn("seed-parent");
        SerchZiListActivity search = launch(SerchZiListActivity.class);
        ViewGroup chips = search.findViewById(R.id.flow);
        waitUntil(() -> chips.getChildCount() == 2);
        click(search.findViewById(R.id.suosou));
        assertEquals("请输入搜索内容", toast());

        type(search, R.id.pinglun, "火星");
        click(search.findViewById(R.id.suosou));
        waitUntil(() -> "未能搜索到相关资讯".equals(toast()));

        click(chips.getChildAt(0));
        RecyclerView results = search.findViewById(R.id.recyclerView_item);
        waitUntil(() -> rows(results) == 1);
        assertEquals("阅读", ((TextView) search.findViewById(R.id.pinglun)).getText().toString());
        assertEquals("每天十分钟亲子阅读", text(results, 0, R.id.name));
        assertEquals(View.GONE, search.findViewById(R.id.seacher_lin).getVisibility());
        click(item(results, 0));
        assertEquals("1", follow(search, LookDesActivity.class).getIntent().getStringExtra("id"));

        SerchGuoListActivity guo = launch(SerchGuoListActivity.class);
        type(guo, R.id.pinglun, "升旗");
        click(guo.findViewById(R.id.suosou));
        RecyclerView guoResults = guo.findViewById(R.id.recyclerView_item);
        waitUntil(() -> rows(guoResults) == 1);
        assertEquals("升旗仪式进校园", text(guoResults, 0, R.id.name));
    }

    @Test
    public void j17_readFavouriteAndShareAnArticle() {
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
        waitUntil(() -> favourite.isSelected() && "1".equals(favourite.getText().toString()));
        assertEquals(1, collects().size());
        assertEquals(3, collects().get(0).get("user_id").getAsInt());

        click(favourite);
        waitUntil(() -> !favourite.isSelected() && "0".equals(favourite.getText().toString()));
        assertTrue(collects().isEmpty());

        click(look.findViewById(R.id.base_right_icon));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        click(share.findViewById(R.id.weixin));
        waitUntil(() -> "您还没有安装微信".equals(toast()));
        assertFalse(share.isShowing());
    }

    private static List<JsonObject> collects() {
        return Backend.db().getAsJsonArray("collects").asList().stream().map(e -> e.getAsJsonObject())
                .filter(c -> c.get("type").getAsString().equals("article")).collect(Collectors.toList());
    }

    /** Number of rows the list shows once laid out. */
    static int rows(RecyclerView list) {
        layout(list);
        return list.getAdapter() == null || list.getVisibility() != View.VISIBLE ? 0 : list.getAdapter().getItemCount();
    }

    static View item(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) item(list, position).findViewById(id)).getText().toString();
    }

    private static void layout(RecyclerView list) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
    }
}
