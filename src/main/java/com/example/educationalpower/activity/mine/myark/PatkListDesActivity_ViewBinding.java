/*
 * Binds the views of PatkListDesActivity by id and releases them again. The one-argument
 * constructor looks the views up under the activity's window decor view. The two-argument one
 * fills each annotated field from the given root. unbind nulls them all, so the activity no longer
 * holds the view tree.
 */
package com.example.educationalpower.activity.mine.myark;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.example.educationalpower.R;
import com.example.educationalpower.view.NineGridTestLayout;

public class PatkListDesActivity_ViewBinding implements Unbinder {
  private PatkListDesActivity target;

  @UiThread
  public PatkListDesActivity_ViewBinding(PatkListDesActivity target) {
    // Searches the whole window, so the content view must already be set before binding, as
    // onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatkListDesActivity_ViewBinding(PatkListDesActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so
    // the layout and the fields must stay in step. The reItem field is bound to the one_way_view
    // id.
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
    target.reItem = Utils.findRequiredViewAsType(source, R.id.one_way_view, "field 'reItem'", RecyclerView.class);
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.pinglunEd = Utils.findRequiredViewAsType(source, R.id.pinglun_ed, "field 'pinglunEd'", EditText.class);
    target.playerListVideo = Utils.findRequiredViewAsType(source, R.id.player_list_video, "field 'playerListVideo'", JzvdStd.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatkListDesActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding holds no reference to the activity
    // afterwards.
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
    target.playerListVideo = null;
  }
}
