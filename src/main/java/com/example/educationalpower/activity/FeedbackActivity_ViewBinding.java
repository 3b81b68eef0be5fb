/*
 * Binds the feedback screen's text input, labels, clickable rows and list to the matching fields
 * of FeedbackActivity, and routes clicks on the login view and the four rows to its onViewClicked
 * methods. The constructor does all lookups and attaches the listeners. unbind later clears the
 * fields and detaches the listeners, and can run only once per binding.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Each of these five fields keeps the view that received a click listener, so unbind can detach
   * exactly those listeners.
   */
  private View loginView;

  private View kechengLinView;

  private View caozuoLinView;

  private View tousuLinView;

  private View qitaLinView;

  /**
   * Looks up every view under the window's decor view, so this constructor can only run after the
   * activity has set its content view.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or has another type, so the
    // layout must contain all twelve views.
    target.edText = Utils.findRequiredViewAsType(source, R.id.ed_text, "field 'edText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginView = view;
    // The debouncing listener ignores further clicks that arrive before the current one has been
    // handled, so a double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The login view calls the no-argument overload, while the four rows pass the clicked
        // view, so the activity can tell the rows apart by id.
        target.onViewClicked();
      }
    });
    target.kechengText = Utils.findRequiredViewAsType(source, R.id.kecheng_text, "field 'kechengText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kecheng_lin, "field 'kechengLin' and method 'onViewClicked'");
    target.kechengLin = Utils.castView(view, R.id.kecheng_lin, "field 'kechengLin'", LinearLayout.class);
    kechengLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.caozuoText = Utils.findRequiredViewAsType(source, R.id.caozuo_text, "field 'caozuoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.caozuo_lin, "field 'caozuoLin' and method 'onViewClicked'");
    target.caozuoLin = Utils.castView(view, R.id.caozuo_lin, "field 'caozuoLin'", LinearLayout.class);
    caozuoLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tousuText = Utils.findRequiredViewAsType(source, R.id.tousu_text, "field 'tousuText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tousu_lin, "field 'tousuLin' and method 'onViewClicked'");
    target.tousuLin = Utils.castView(view, R.id.tousu_lin, "field 'tousuLin'", LinearLayout.class);
    tousuLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qitaText = Utils.findRequiredViewAsType(source, R.id.qita_text, "field 'qitaText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qita_lin, "field 'qitaLin' and method 'onViewClicked'");
    target.qitaLin = Utils.castView(view, R.id.qita_lin, "field 'qitaLin'", LinearLayout.class);
    qitaLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.feedRecyItem = Utils.findRequiredViewAsType(source, R.id.feed_recy_item, "field 'feedRecyItem'", RecyclerView.class);
    target.fankuijilu = Utils.findRequiredViewAsType(source, R.id.fankuijilu, "field 'fankuijilu'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the unbound views.
    target.edText = null;
    target.login = null;
    target.kechengText = null;
    target.kechengLin = null;
    target.caozuoText = null;
    target.caozuoLin = null;
    target.tousuText = null;
    target.tousuLin = null;
    target.qitaText = null;
    target.qitaLin = null;
    target.feedRecyItem = null;
    target.fankuijilu = null;

    // Listeners are removed too, because each one captured target and would otherwise keep the
    // activity reachable from its view.
    loginView.setOnClickListener(null);
    loginView = null;
    kechengLinView.setOnClickListener(null);
    kechengLinView = null;
    caozuoLinView.setOnClickListener(null);
    caozuoLinView = null;
    tousuLinView.setOnClickListener(null);
    tousuLinView = null;
    qitaLinView.setOnClickListener(null);
    qitaLinView = null;
  }
}
