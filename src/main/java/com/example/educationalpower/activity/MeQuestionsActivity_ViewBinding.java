/*
 * Finds the question list and its empty-state placeholder by id inside the activity's window and
 * assigns them to MeQuestionsActivity's fields; unbind drops both references.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class MeQuestionsActivity_ViewBinding implements Unbinder {
  private MeQuestionsActivity target;

  @UiThread
  public MeQuestionsActivity_ViewBinding(MeQuestionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeQuestionsActivity_ViewBinding(MeQuestionsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type, so the layout and the field types must agree.
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recy_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeQuestionsActivity target = this.target;
    // Guards against a second unbind, which would find target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewItem = null;
    target.zhanwu = null;
  }
}
