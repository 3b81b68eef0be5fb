/*
 * Binds the views of ParentalgrowthListActivity for ButterKnife. The constructor looks up the list
 * and the home icon by id and stores them in the activity's fields, and it routes a click on the
 * icon to onViewClicked. unbind clears those fields and detaches the listener, and it can run only
 * once.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class ParentalgrowthListActivity_ViewBinding implements Unbinder {
  private ParentalgrowthListActivity target;

  /**
   * Kept here because unbind nulls target.showHome first and still needs this view to remove its
   * listener.
   */
  private View showHomeView;

  public ParentalgrowthListActivity_ViewBinding(ParentalgrowthListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParentalgrowthListActivity_ViewBinding(final ParentalgrowthListActivity target,
      View source) {
    this.target = target;

    View view;
    target.itemRecy = Utils.findRequiredViewAsType(source, R.id.item_recy, "field 'itemRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.showHome, "field 'showHome' and method 'onViewClicked'");
    target.showHome = Utils.castView(view, R.id.showHome, "field 'showHome'", ImageView.class);
    showHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ParentalgrowthListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRecy = null;
    target.showHome = null;

    showHomeView.setOnClickListener(null);
    showHomeView = null;
  }
}
