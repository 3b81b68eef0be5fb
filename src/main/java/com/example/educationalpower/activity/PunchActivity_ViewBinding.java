/*
 * Wires a PunchActivity to its layout. The constructor looks up eleven views by id and stores them
 * in the activity's fields. It also attaches click handlers to six of those views, and all six
 * forward to the activity's single onViewClicked(View). unbind reverses this by nulling those
 * fields and detaching the six listeners, so the activity must not use the fields afterwards.
 * unbind may run only once.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class PunchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds it null and throws.
   */
  private PunchActivity target;

  /**
   * Each ...ClickView field keeps the view whose listener was set. unbind can then remove that
   * listener even though the activity's own field has already been nulled.
   */
  private View planClickView;

  private View redxinimgClickView;

  private View yellowxinClickView;

  private View bluexinClickView;

  private View greenxinClickView;

  private View loginClickView;

  @UiThread
  public PunchActivity_ViewBinding(PunchActivity target) {
    // The search root is the window's decor view, so the activity's content view must already be
    // set when this runs. Otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunchActivity_ViewBinding(final PunchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from the description text if the id is absent
    // from the hierarchy. castView then fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.plan, "field 'plan' and method 'onViewClicked'");
    target.plan = Utils.castView(view, R.id.plan, "field 'plan'", TextView.class);
    planClickView = view;
    // The debouncing listener ignores a tap that arrives before the main thread's next pass, so a
    // quick double tap calls onViewClicked once. All six handlers pass the tapped view, so the
    // activity must tell them apart from that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.redxinimg, "field 'redxinimg' and method 'onViewClicked'");
    target.redxinimg = Utils.castView(view, R.id.redxinimg, "field 'redxinimg'", LinearLayout.class);
    redxinimgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yellowxin, "field 'yellowxin' and method 'onViewClicked'");
    target.yellowxin = Utils.castView(view, R.id.yellowxin, "field 'yellowxin'", LinearLayout.class);
    yellowxinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bluexin, "field 'bluexin' and method 'onViewClicked'");
    target.bluexin = Utils.castView(view, R.id.bluexin, "field 'bluexin'", LinearLayout.class);
    bluexinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.greenxin, "field 'greenxin' and method 'onViewClicked'");
    target.greenxin = Utils.castView(view, R.id.greenxin, "field 'greenxin'", LinearLayout.class);
    greenxinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view gets no click handler, and neither do the four image views below.
    target.feedRecyItem = Utils.findRequiredViewAsType(source, R.id.feed_recy_item, "field 'feedRecyItem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", ImageView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", ImageView.class);
    target.thress = Utils.findRequiredViewAsType(source, R.id.thress, "field 'thress'", ImageView.class);
    target.four = Utils.findRequiredViewAsType(source, R.id.four, "field 'four'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields means any later unbind throws above and never touches
    // the activity again.
    this.target = null;

    target.plan = null;
    target.redxinimg = null;
    target.yellowxin = null;
    target.bluexin = null;
    target.greenxin = null;
    target.feedRecyItem = null;
    target.login = null;
    target.one = null;
    target.two = null;
    target.thress = null;
    target.four = null;

    // Listeners are removed through the saved views rather than the activity's fields, which were
    // nulled above.
    planClickView.setOnClickListener(null);
    planClickView = null;
    redxinimgClickView.setOnClickListener(null);
    redxinimgClickView = null;
    yellowxinClickView.setOnClickListener(null);
    yellowxinClickView = null;
    bluexinClickView.setOnClickListener(null);
    bluexinClickView = null;
    greenxinClickView.setOnClickListener(null);
    greenxinClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
  }
}
