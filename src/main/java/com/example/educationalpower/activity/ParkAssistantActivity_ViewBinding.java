/*
 * Connects ParkAssistantActivity's annotated fields and click handler to real views, and undoes
 * that on unbind. The constructor looks up the two TextViews and the two row containers in the
 * given root, failing if any of them is missing. It routes clicks on both rows to onViewClicked.
 * The row views are kept in fields so unbind can detach their listeners later. unbind nulls the
 * target first, so a second call finds it null and throws.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class ParkAssistantActivity_ViewBinding implements Unbinder {
  private ParkAssistantActivity target;

  private View view7f080054;

  private View view7f080057;

  @UiThread
  public ParkAssistantActivity_ViewBinding(ParkAssistantActivity target) {
    // With no root passed in, the search runs over the activity's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkAssistantActivity_ViewBinding(final ParkAssistantActivity target, View source) {
    this.target = target;

    View view;
    target.Maintenance = Utils.findRequiredViewAsType(source, R.id.Maintenance, "field 'Maintenance'", TextView.class);
    target.MaterialCollection = Utils.findRequiredViewAsType(source, R.id.Material_collection, "field 'MaterialCollection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Maintenance_lin, "method 'onViewClicked'");
    view7f080054 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not open the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Material_collection_lin, "method 'onViewClicked'");
    view7f080057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkAssistantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The bound fields are nulled so the activity no longer holds the views after unbinding.
    target.Maintenance = null;
    target.MaterialCollection = null;

    view7f080054.setOnClickListener(null);
    view7f080054 = null;
    view7f080057.setOnClickListener(null);
    view7f080057 = null;
  }
}
