/*
 * Connects the PerfectActivity layout to the activity. The constructor looks up eleven views by
 * resource id and stores them in the activity's fields. It also hooks four of those views to the
 * activity's single onViewClicked handler. unbind nulls those fields and detaches the listeners,
 * and it can succeed only once per binding.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class PerfectActivity_ViewBinding implements Unbinder {
  private PerfectActivity target;

  /**
   * Only the four clickable views are kept here, so that unbind can remove the listeners this
   * binding set.
   */
  private View selectLin1View;
  private View selectLin2View;
  private View completeView;
  private View selectLin3View;

  public PerfectActivity_ViewBinding(PerfectActivity target) {
    // The search starts from the window's decor view, so this must run after the activity's
    // content view is set; otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public PerfectActivity_ViewBinding(final PerfectActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view has another type.
    // The quoted text only names the field in that error, and fields assigned on earlier lines
    // stay set.
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.seIdentity = Utils.findRequiredViewAsType(source, R.id.se_identity, "field 'seIdentity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_lin1, "field 'selectLin1' and method 'onViewClicked'");
    target.selectLin1 = Utils.castView(view, R.id.select_lin1, "field 'selectLin1'", LinearLayout.class);
    selectLin1View = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind detaches it. The debouncing base ignores a second click that lands before the first
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four clickable views call this same method with the clicked view, so the activity
        // must tell them apart by that argument.
        target.onViewClicked(clicked);
      }
    });
    target.seMechanism = Utils.findRequiredViewAsType(source, R.id.se_mechanism, "field 'seMechanism'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_lin2, "field 'selectLin2' and method 'onViewClicked'");
    target.selectLin2 = Utils.castView(view, R.id.select_lin2, "field 'selectLin2'", LinearLayout.class);
    selectLin2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onViewClicked'");
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", TextView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.sePark = Utils.findRequiredViewAsType(source, R.id.se_park, "field 'sePark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_lin3, "field 'selectLin3' and method 'onViewClicked'");
    target.selectLin3 = Utils.castView(view, R.id.select_lin3, "field 'selectLin3'", LinearLayout.class);
    selectLin3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.phoneCall = Utils.findRequiredViewAsType(source, R.id.phone_call, "field 'phoneCall'", TextView.class);
    target.edText = Utils.findRequiredViewAsType(source, R.id.ed_text, "field 'edText'", EditText.class);
  }

  @Override
  public void unbind() {
    PerfectActivity target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edName = null;
    target.seIdentity = null;
    target.selectLin1 = null;
    target.seMechanism = null;
    target.selectLin2 = null;
    target.complete = null;
    target.img = null;
    target.sePark = null;
    target.selectLin3 = null;
    target.phoneCall = null;
    target.edText = null;

    // Removing each listener drops that view's reference to the captured activity.
    selectLin1View.setOnClickListener(null);
    selectLin1View = null;
    selectLin2View.setOnClickListener(null);
    selectLin2View = null;
    completeView.setOnClickListener(null);
    completeView = null;
    selectLin3View.setOnClickListener(null);
    selectLin3View = null;
  }
}
