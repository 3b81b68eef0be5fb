/*
 * Connects a NewnotesActivity's views to its fields and its click handler, and later releases
 * them. The constructor finds each view by id under a root view, casts it into the matching
 * activity field, and sends clicks on all_text, people_text and submit to onViewClicked. The edit
 * field is bound without a listener. unbind clears the fields and the listeners, and it can run
 * only once per binding.
 */
package com.example.educationalpower.activity.mine.myark;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class NewnotesActivity_ViewBinding implements Unbinder {
  private NewnotesActivity target;

  /**
   * Each bound view that gets a click listener is kept here, so unbind can remove that listener
   * after the activity fields are cleared.
   */
  private View allTextClickView;

  private View peopleTextClickView;

  private View submitClickView;

  @UiThread
  public NewnotesActivity_ViewBinding(NewnotesActivity target) {
    // When only the activity is passed, its window decor view becomes the root, so every id is
    // looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewnotesActivity_ViewBinding(final NewnotesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.all_text, "field 'allText' and method 'onViewClicked'");
    target.allText = Utils.castView(view, R.id.all_text, "field 'allText'", TextView.class);
    allTextClickView = view;
    // ButterKnife's debouncing listener filters out rapid repeat taps before they reach
    // onViewClicked; the same handler serves all three views and tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.people_text, "field 'peopleText' and method 'onViewClicked'");
    target.peopleText = Utils.castView(view, R.id.people_text, "field 'peopleText'", TextView.class);
    peopleTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text box gets no click listener, so it has no matching ClickView field to clear in
    // unbind.
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewnotesActivity target = this.target;
    // A null target means unbind has already run, so a second call fails at once instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allText = null;
    target.peopleText = null;
    target.edit = null;
    target.submit = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    allTextClickView.setOnClickListener(null);
    allTextClickView = null;
    peopleTextClickView.setOnClickListener(null);
    peopleTextClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
