/*
 * Looks up eight views of HistoeyDesActivity's layout by id and stores them in the activity's
 * fields, then sets those fields back to null in unbind. The binder keeps a reference to the
 * activity so that unbind can reach it. Clearing that reference on the first unbind makes any
 * later unbind fail.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class HistoeyDesActivity_ViewBinding implements Unbinder {
  private HistoeyDesActivity target;

  @UiThread
  public HistoeyDesActivity_ViewBinding(HistoeyDesActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoeyDesActivity_ViewBinding(HistoeyDesActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.saysText = Utils.findRequiredViewAsType(source, R.id.says_text, "field 'saysText'", TextView.class);
    target.zanLin = Utils.findRequiredViewAsType(source, R.id.zan_lin, "field 'zanLin'", LinearLayout.class);
    target.commentRecy = Utils.findRequiredViewAsType(source, R.id.comment_recy, "field 'commentRecy'", RecyclerView.class);
    target.pinglun = Utils.findRequiredViewAsType(source, R.id.pinglun, "field 'pinglun'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.pinglunTitle = Utils.findRequiredViewAsType(source, R.id.pinglun_title, "field 'pinglunTitle'", TextView.class);
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.touIcon = Utils.findRequiredViewAsType(source, R.id.tou_icon, "field 'touIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    HistoeyDesActivity target = this.target;
    // A second unbind call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saysText = null;
    target.zanLin = null;
    target.commentRecy = null;
    target.pinglun = null;
    target.title = null;
    target.pinglunTitle = null;
    target.wu = null;
    target.touIcon = null;
  }
}
