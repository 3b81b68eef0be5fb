/*
 * Binds the Taskonenewfragment layout's input, submit, status, two image and name views to the
 * fragment's fields and sends debounced submit taps to onViewClicked. unbind nulls those fields,
 * removes the listener, and throws if it is called a second time.
 */
package com.example.educationalpower.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class Taskonenewfragment_ViewBinding implements Unbinder {
  private Taskonenewfragment target;

  private View viewSubmit;

  public Taskonenewfragment_ViewBinding(final Taskonenewfragment target, View source) {
    this.target = target;

    View view;
    target.learn = Utils.findRequiredViewAsType(source, R.id.learn, "field 'learn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    viewSubmit = view;
    // The fragment's init later sets its own listener on this same view; a view holds only one, so
    // whichever is set last is the one that runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", ImageView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    Taskonenewfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.learn = null;
    target.submit = null;
    target.type = null;
    target.one = null;
    target.two = null;
    target.name = null;

    // Removing the listener releases the fragment reference held by the anonymous class.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
