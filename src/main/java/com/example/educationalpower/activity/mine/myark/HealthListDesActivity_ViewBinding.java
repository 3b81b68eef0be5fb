/*
 * Finds the fifteen views that HealthListDesActivity binds by id and assigns them to its fields,
 * checking each one's class, so the activity can use them once binding is done. unbind sets every
 * one of those fields back to null and forgets the activity, and a second unbind is refused with
 * an exception.
 */
package com.example.educationalpower.activity.mine.myark;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.example.educationalpower.R;
import com.example.educationalpower.view.NineGridTestLayout;

public class HealthListDesActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; set to null by unbind, which is how a repeated unbind
     * is detected.
     */
    private HealthListDesActivity target;

    public HealthListDesActivity_ViewBinding(HealthListDesActivity target) {
        // Searches from the window's decor view, so every view in the activity's content layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public HealthListDesActivity_ViewBinding(HealthListDesActivity target, View source) {
        // Each lookup below throws if its id is missing from the layout or the view is not of the
        // expected class.
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.guanli = Utils.findRequiredViewAsType(source, R.id.guanli, "field 'guanli'", TextView.class);
        target.guanli2 = Utils.findRequiredViewAsType(source, R.id.guanli2, "field 'guanli2'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridTestLayout.class);
        target.dianzan = Utils.findRequiredViewAsType(source, R.id.dianzan, "field 'dianzan'", TextView.class);
        target.dianzanLin = Utils.findRequiredViewAsType(source, R.id.dianzan_lin, "field 'dianzanLin'", LinearLayout.class);
        target.buxihuan = Utils.findRequiredViewAsType(source, R.id.buxihuan, "field 'buxihuan'", TextView.class);
        target.budianzanLin = Utils.findRequiredViewAsType(source, R.id.budianzan_lin, "field 'budianzanLin'", LinearLayout.class);
        target.pinglun = Utils.findRequiredViewAsType(source, R.id.pinglun, "field 'pinglun'", TextView.class);
        target.conteng = Utils.findRequiredViewAsType(source, R.id.conteng, "field 'conteng'", LinearLayout.class);
        // reItem is the comment RecyclerView, found under the one_way_view id.
        target.reItem = Utils.findRequiredViewAsType(source, R.id.one_way_view, "field 'reItem'", RecyclerView.class);
        target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
        target.pinglunEd = Utils.findRequiredViewAsType(source, R.id.pinglun_ed, "field 'pinglunEd'", EditText.class);
        // The video player is bound even though the activity only ever hides it.
        target.playerListVideo = Utils.findRequiredViewAsType(source, R.id.player_list_video, "field 'playerListVideo'", JzvdStd.class);
    }

    @Override
    public void unbind() {
        // Copied to a local variable so the fields can still be cleared after this.target is set
        // to null.
        HealthListDesActivity target = this.target;
        // Fails if unbind has already run, rather than clearing the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the activity's references to these views, in the same
        // order they were bound.
        target.img = null;
        target.guanli = null;
        target.guanli2 = null;
        target.content = null;
        target.layoutNineGrid = null;
        target.dianzan = null;
        target.dianzanLin = null;
        target.buxihuan = null;
        target.budianzanLin = null;
        target.pinglun = null;
        target.conteng = null;
        target.reItem = null;
        target.wu = null;
        target.pinglunEd = null;
        target.playerListVideo = null;
    }
}
