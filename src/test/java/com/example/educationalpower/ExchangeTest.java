package com.example.educationalpower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.example.educationalpower.activity.CurriculumActivity;
import com.example.educationalpower.activity.ExchangeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import standin.backend.Backend;

/** J23: a column bought with a redeem code. */
public class ExchangeTest extends AppTestBase {

    @Test
    public void j23_redeemACodeForAColumn() {
        signIn("seed-teacher");
        Intent column = new Intent().putExtra("cate_id", "5").putExtra("course_cate_id", "1").putExtra("column_id", "1")
                .putExtra("po", "1").putExtra("year", "2023");
        CurriculumActivity buy = launch(CurriculumActivity.class, column);
        waitUntil(() -> buy.findViewById(R.id.percet_lin).getVisibility() == View.GONE);
        click(buy.findViewById(R.id.duihuan_btn));
        ExchangeActivity redeem = follow(buy, ExchangeActivity.class);
        click(redeem.findViewById(R.id.form_submit));
        assertEquals("请输入兑换码", toast());

        type(redeem, R.id.form_edit, "QZ2024CHARGE4");
        click(redeem.findViewById(R.id.form_submit));
        waitUntil(() -> "兑换码不适用于该课程".equals(toast()));
        assertFalse(redeem.isFinishing());

        type(redeem, R.id.form_edit, "QZ2024CHARGE1");
        click(redeem.findViewById(R.id.form_submit));
        waitUntil(redeem::isFinishing);
        assertEquals("兑换成功", toast());
        assertEquals(2, Backend.db().getAsJsonArray("redeem_codes").get(0).getAsJsonObject().get("used_by").getAsInt());
        JsonArray orders = Backend.db().getAsJsonArray("orders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(2, order.get("user_id").getAsInt());
        assertEquals("charge", order.get("order_type").getAsString());
        assertEquals(1, order.get("paid").getAsInt());

        CurriculumActivity again = launch(CurriculumActivity.class, column);
        waitUntil(() -> again.findViewById(R.id.duihuan_btn).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, again.findViewById(R.id.percet_lin).getVisibility());
    }
}
