/*
 * Connects SubmitOrderActivity's annotated fields and click method to its layout. The constructor
 * finds each view id in a source view, casts it into the matching field, and on the three
 * clickable ids installs a DebouncingOnClickListener that forwards to onViewClicked. unbind clears
 * every field and detaches those three listeners. It can run only once, because a second call
 * throws IllegalStateException.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
    private SubmitOrderActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners after the target's
     * fields are cleared.
     */
    private View zhifuLinView;
    private View weixinLinView;
    private View zhifuView;

    public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
        // Uses the window's decor view as the lookup root, so it works only after setContentView
        // has been called.
        this(target, target.getWindow().getDecorView());
    }

    public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
        target.prices = Utils.findRequiredViewAsType(source, R.id.prices, "field 'prices'", TextView.class);
        target.jie = Utils.findRequiredViewAsType(source, R.id.jie, "field 'jie'", TextView.class);
        target.zhifubaoicon = Utils.findRequiredViewAsType(source, R.id.zhifubaoicon, "field 'zhifubaoicon'", ImageView.class);
        View view;
        // The find-required helpers throw if the id is missing or has the wrong type; the quoted
        // text names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.zhifu_lin, "field 'zhifuLin' and method 'onViewClicked'");
        target.zhifuLin = Utils.castView(view, R.id.zhifu_lin, "field 'zhifuLin'", LinearLayout.class);
        zhifuLinView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled, so a fast double tap on a row or the pay button runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.weixinicon = Utils.findRequiredViewAsType(source, R.id.weixinicon, "field 'weixinicon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.weixin_lin, "field 'weixinLin' and method 'onViewClicked'");
        target.weixinLin = Utils.castView(view, R.id.weixin_lin, "field 'weixinLin'", LinearLayout.class);
        weixinLinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhifu, "field 'zhifu' and method 'onViewClicked'");
        target.zhifu = Utils.castView(view, R.id.zhifu, "field 'zhifu'", TextView.class);
        zhifuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.linMsg = Utils.findRequiredViewAsType(source, R.id.lin_msg, "field 'linMsg'", LinearLayout.class);
        target.nameCode = Utils.findRequiredViewAsType(source, R.id.name_code, "field 'nameCode'", TextView.class);
        target.phoneName = Utils.findRequiredViewAsType(source, R.id.phone_name, "field 'phoneName'", TextView.class);
        target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phoneCode'", EditText.class);
        target.li_msg = Utils.findRequiredViewAsType(source, R.id.li_msg, "field 'li_msg'", LinearLayout.class);
        target.linDuihuanma = Utils.findRequiredViewAsType(source, R.id.lin_duihuanma, "field 'linDuihuanma'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SubmitOrderActivity target = this.target;
        // Clearing target first makes a second unbind fail instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.text = null;
        target.name = null;
        target.msg = null;
        target.prices = null;
        target.jie = null;
        target.zhifubaoicon = null;
        target.zhifuLin = null;
        target.weixinicon = null;
        target.weixinLin = null;
        target.zhifu = null;
        target.linMsg = null;
        target.nameCode = null;
        target.phoneName = null;
        target.phoneCode = null;
        target.li_msg = null;
        target.linDuihuanma = null;

        // Removing the listeners drops the anonymous objects that still refer to the activity
        // through target.
        zhifuLinView.setOnClickListener(null);
        zhifuLinView = null;
        weixinLinView.setOnClickListener(null);
        weixinLinView = null;
        zhifuView.setOnClickListener(null);
        zhifuView = null;
    }
}
