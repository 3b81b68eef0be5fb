/*
 * Connects OnewayDesActivity's annotated fields to views in its layout and later disconnects them.
 * The two-argument constructor looks up each id in source and assigns the view to the matching
 * field; the one-argument form uses the activity window's decor view as source. unbind sets every
 * field back to null and drops target, so a binding can be released only once.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.example.educationalpower.view.NineGridTestLayout;

public class OnewayDesActivity_ViewBinding implements Unbinder {
  private OnewayDesActivity target;

  public OnewayDesActivity_ViewBinding(OnewayDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws an IllegalStateException when an id is absent or the view is of
   * another type; the quoted field name goes into that message.
   */
  public OnewayDesActivity_ViewBinding(OnewayDesActivity target, View source) {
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
    // The field reItem is filled from the view with id one_way_view; field and id names differ
    // here.
    target.reItem = Utils.findRequiredViewAsType(source, R.id.one_way_view, "field 'reItem'", RecyclerView.class);
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.pinglunEd = Utils.findRequiredViewAsType(source, R.id.pinglun_ed, "field 'pinglunEd'", EditText.class);
  }

  @Override
  public void unbind() {
    OnewayDesActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
  }
}
