package com.example.educationalpower.activity.mine.myark;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

/**
 * Binds the three clickable views and the editor of NotesDesActivity; each click is routed to
 * onViewClicked(View), which tells them apart by id.
 */
public class NotesDesActivity_ViewBinding implements Unbinder {
  private NotesDesActivity target;

  private View allTextClickView;

  private View peopleTextClickView;

  private View submitClickView;

  @UiThread
  public NotesDesActivity_ViewBinding(NotesDesActivity target) {
    // Lookup starts at the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotesDesActivity_ViewBinding(final NotesDesActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id, with the field and method named in the message.
    view = Utils.findRequiredView(source, R.id.all_text, "field 'allText' and method 'onViewClicked'");
    target.allText = Utils.castView(view, R.id.all_text, "field 'allText'", TextView.class);
    allTextClickView = view;
    // Debounced so a quick double tap triggers only one save or selection change.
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
    NotesDesActivity target = this.target;
    // Calling unbind twice throws instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allText = null;
    target.peopleText = null;
    target.edit = null;
    target.submit = null;

    // Detaching listeners stops the views from keeping the activity reachable.
    allTextClickView.setOnClickListener(null);
    allTextClickView = null;
    peopleTextClickView.setOnClickListener(null);
    peopleTextClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
