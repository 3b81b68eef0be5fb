/*
 * Looks up FamilyfeedbackActivity's views by id into its fields and wires five clickable views to
 * it. login calls the no-argument onViewClicked, which validates and submits. The four category
 * containers call onViewClicked(View), which picks a category from the view's id. Every view with
 * a listener is also kept here, so unbind can remove the listener after the activity's fields are
 * cleared.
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

public class FamilyfeedbackActivity_ViewBinding implements Unbinder {
  private FamilyfeedbackActivity target;

  private View loginView;

  private View kechengLinView;

  private View caozuoLinView;

  private View tousuLinView;

  private View qitaLinView;

  /**
   * Uses the decor view as the search root, so the layout must be set first. The activity's
   * onCreate does this by calling setContentView before ButterKnife.bind.
   */
  public FamilyfeedbackActivity_ViewBinding(FamilyfeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FamilyfeedbackActivity_ViewBinding(final FamilyfeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.edText = Utils.findRequiredViewAsType(source, R.id.ed_text, "field 'edText'", EditText.class);
    // The untyped view is fetched separately so the same instance can be cast into the field,
    // receive the listener and be stored for unbind.
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument overload, so the tapped view is not passed on.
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
        // Uses the overload that takes the view, so onViewClicked(View) can switch on its id.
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
    // These two get no listener here. The activity sets the grid's adapter and fankuijilu's click
    // listener itself in onCreate.
    target.feedRecyItem = Utils.findRequiredViewAsType(source, R.id.feed_recy_item, "field 'feedRecyItem'", RecyclerView.class);
    target.fankuijilu = Utils.findRequiredViewAsType(source, R.id.fankuijilu, "field 'fankuijilu'", TextView.class);
  }

  @Override
  public void unbind() {
    FamilyfeedbackActivity target = this.target;
    // A second unbind throws IllegalStateException, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed through the views kept here, because the activity's matching fields
    // were nulled just above.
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
