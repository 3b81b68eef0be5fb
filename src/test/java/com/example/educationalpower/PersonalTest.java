package com.example.educationalpower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.educationalpower.activity.EasyDetailsActivity;
import com.example.educationalpower.activity.MeYiActivity;
import com.example.educationalpower.fragment.Minefragment;

import org.junit.Test;

/** J39-J44: coins, earnings, notifications, my courses, certificates and study files. */
public class PersonalTest extends AppTestBase {

    /** Opens the Mine tab of the main screen as the signed-in parent and waits for the profile. */
    private static MainActivity mineTab() {
        signIn("seed-parent");
        MainActivity main = launch(MainActivity.class);
        settle();
        for (android.content.Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            System.out.println("[test] main started " + i);
        }
        click(main.findViewById(R.id.mine));
        waitUntil(() -> "王妈妈".equals(text(tab(main, Minefragment.class), R.id.name)));
        return main;
    }

    /** The view of the main screen's tab fragment of the given class. */
    private static View tab(MainActivity main, Class<?> type) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps a row guarded against double taps: the clock moves past the guard's 500 ms first. */
    private static void tap(View v) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        click(v);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(android.app.Activity a) {
        RecyclerView rv = a.findViewById(R.id.recyclerView_item);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @Test
    public void j39_seeCoinBalanceAndHistory() {
        MainActivity main = mineTab();
        tap(tab(main, Minefragment.class).findViewById(R.id.lin_yi));
        MeYiActivity coins = follow(main, MeYiActivity.class);
        waitUntil(() -> "50".equals(text(coins.getWindow().getDecorView(), R.id.month)));

        click(coins.findViewById(R.id.mingxi_lin));
        EasyDetailsActivity history = follow(coins, EasyDetailsActivity.class);
        waitUntil(() -> list(history).getChildCount() == 2);
        View first = list(history).getChildAt(0);
        assertEquals("赠送礼物", text(first, R.id.name));
        assertEquals("-10", text(first, R.id.yibi));
        assertEquals("读懂孩子的情绪", text(first, R.id.kecheng));
        assertEquals("+60", text(list(history).getChildAt(1), R.id.yibi));
    }
}
