/*
 * Wires a JoinclassActivity's view fields to its layout and releases them again. The one-argument
 * constructor searches from the window's decor view, so it must run after the activity's content
 * view is set. Each field is looked up by id and cast, and a missing or mistyped view makes the
 * lookup throw with the quoted field name. unbind drops the activity reference first and then
 * nulls every field.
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

public class JoinclassActivity_ViewBinding implements Unbinder {
  private JoinclassActivity target;

  public JoinclassActivity_ViewBinding(JoinclassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JoinclassActivity_ViewBinding(JoinclassActivity target, View source) {
    this.target = target;

    target.backReturn = Utils.findRequiredViewAsType(source, R.id.back_return, "field 'backReturn'", ImageView.class);
    target.seacher = Utils.findRequiredViewAsType(source, R.id.seacher, "field 'seacher'", EditText.class);
    target.newsView = Utils.findRequiredViewAsType(source, R.id.news_view, "field 'newsView'", TextView.class);
    target.reItem = Utils.findRequiredViewAsType(source, R.id.re_item, "field 'reItem'", RecyclerView.class);
    target.yesNotes = Utils.findRequiredViewAsType(source, R.id.yes_notes, "field 'yesNotes'", LinearLayout.class);
    target.noNotes = Utils.findRequiredViewAsType(source, R.id.no_notes, "field 'noNotes'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JoinclassActivity target = this.target;
    // A second unbind finds target null and fails, rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backReturn = null;
    target.seacher = null;
    target.newsView = null;
    target.reItem = null;
    target.yesNotes = null;
    target.noNotes = null;
  }
}
