/*
 * Connects ReflectionSaysActivity to its layout: the constructor finds each required view by id in
 * the source view, casts it and stores it in the matching activity field, and unbind clears those
 * fields again. The one-argument constructor uses the activity window's decor view as the source,
 * so the content view must already be set, as onCreate does before ButterKnife.bind. A second
 * unbind throws because target is set to null on the first.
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

public class ReflectionSaysActivity_ViewBinding implements Unbinder {
  private ReflectionSaysActivity target;

  public ReflectionSaysActivity_ViewBinding(ReflectionSaysActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReflectionSaysActivity_ViewBinding(ReflectionSaysActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the exception message if the id is missing or the view has
    // the wrong type.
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
    ReflectionSaysActivity target = this.target;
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
