/*
 * ButterKnife view binding for MaintenanceActivity. The constructor looks up the editor and the
 * submit view in the given root and assigns them to the activity's fields. It also attaches a
 * debouncing click listener that forwards to onViewClicked. unbind reverses each of these steps
 * and may run only once.
 */
package com.example.educationalpower.activity.mine.myark;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

/**
 * Binds MaintenanceActivity's editor and wires the submit view to onViewClicked.
 */
public class MaintenanceActivity_ViewBinding implements Unbinder {
  private MaintenanceActivity target;

  private View submitTextView;

  public MaintenanceActivity_ViewBinding(MaintenanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaintenanceActivity_ViewBinding(final MaintenanceActivity target, View source) {
    this.target = target;

    target.MaintenanceEdit = Utils.findRequiredViewAsType(source, R.id.Maintenance_edit, "field 'MaintenanceEdit'", EditText.class);
    View view;
    // findRequiredView throws when submit_text is absent, naming the field and method in its
    // message.
    view = Utils.findRequiredView(source, R.id.submit_text, "field 'submitText' and method 'onViewClicked'");
    target.submitText = Utils.castView(view, R.id.submit_text, "field 'submitText'", TextView.class);
    submitTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MaintenanceActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.MaintenanceEdit = null;
    target.submitText = null;

    // Clearing the listener releases the anonymous class, which holds the activity.
    submitTextView.setOnClickListener(null);
    submitTextView = null;
  }
}
