/*
 * Connects HomeListInteractionActivity's annotated fields and its click handler to views in the
 * layout, and later detaches them. The constructor looks up each view by id, failing if a required
 * view is absent or of the wrong type, and wires class_lin and student_lin to onViewClicked.
 * unbind then clears those fields and listeners.
 */
package com.example.educationalpower.activity.mine.myark;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeListInteractionActivity_ViewBinding implements Unbinder {
  private HomeListInteractionActivity target;

  /**
   * Kept so unbind can remove the click listeners from the same two views.
   */
  private View classLinView;
  private View studentLinView;

  /**
   * Uses the window's decor view as the lookup root, so it must run after setContentView, as the
   * bind call in onCreate does.
   */
  public HomeListInteractionActivity_ViewBinding(HomeListInteractionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeListInteractionActivity_ViewBinding(final HomeListInteractionActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.Not_available = Utils.findRequiredViewAsType(source, R.id.Not_available, "field 'Not_available'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.classText = Utils.findRequiredViewAsType(source, R.id.class_text, "field 'classText'", TextView.class);
    target.classView = Utils.findRequiredView(source, R.id.class_view, "field 'classView'");
    // The same view backs both the classLin field and the onViewClicked handler, so it is looked
    // up once and then cast.
    view = Utils.findRequiredView(source, R.id.class_lin, "field 'classLin' and method 'onViewClicked'");
    target.classLin = Utils.castView(view, R.id.class_lin, "field 'classLin'", LinearLayout.class);
    classLinView = view;
    // The debouncing listener ignores further clicks that arrive in quick succession, so a double
    // tap on a tab runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.studentText = Utils.findRequiredViewAsType(source, R.id.student_text, "field 'studentText'", TextView.class);
    target.studentView = Utils.findRequiredView(source, R.id.student_view, "field 'studentView'");
    view = Utils.findRequiredView(source, R.id.student_lin, "field 'studentLin' and method 'onViewClicked'");
    target.studentLin = Utils.castView(view, R.id.student_lin, "field 'studentLin'", LinearLayout.class);
    studentLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.historyInteraction = Utils.findRequiredViewAsType(source, R.id.history_interaction, "field 'historyInteraction'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeListInteractionActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewItem = null;
    target.Not_available = null;
    target.refreshLayout = null;
    target.classText = null;
    target.classView = null;
    target.classLin = null;
    target.studentText = null;
    target.studentView = null;
    target.studentLin = null;
    target.editText = null;
    target.historyInteraction = null;

    // Removing the listeners drops the references to the activity that the views held through
    // them.
    classLinView.setOnClickListener(null);
    classLinView = null;
    studentLinView.setOnClickListener(null);
    studentLinView = null;
  }
}
