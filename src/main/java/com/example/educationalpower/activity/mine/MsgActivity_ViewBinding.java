/*
 * Wires MsgActivity's view fields to the views found by id in a given root and routes clicks on
 * four row layouts to the activity. The constructor resolves each required view and casts it to
 * the field's type, keeping the four clickable views in private fields. Later, unbind nulls every
 * activity field and detaches those four listeners. It may run only once per binding.
 */
package com.example.educationalpower.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class MsgActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks a binding that has already been
   * released.
   */
  private MsgActivity target;

  /**
   * Kept only so unbind can remove the click listeners attached in the constructor; the activity's
   * own fields are nulled separately.
   */
  private View banjiLinView;
  private View guanxiLinView;
  private View jigouLinView;
  private View yuanquLinView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups below fail.
   */
  public MsgActivity_ViewBinding(MsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgActivity_ViewBinding(final MsgActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the root or the view is not of the
    // given class; the quoted text names the field in that error.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.jigouName = Utils.findRequiredViewAsType(source, R.id.jigou_name, "field 'jigouName'", TextView.class);
    target.yuanquName = Utils.findRequiredViewAsType(source, R.id.yuanqu_name, "field 'yuanquName'", TextView.class);
    target.haizi = Utils.findRequiredViewAsType(source, R.id.haizi, "field 'haizi'", EditText.class);
    target.banji = Utils.findRequiredViewAsType(source, R.id.banji, "field 'banji'", TextView.class);
    target.guanxi = Utils.findRequiredViewAsType(source, R.id.guanxi, "field 'guanxi'", TextView.class);
    target.haiziLin = Utils.findRequiredViewAsType(source, R.id.haizi_lin, "field 'haiziLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.banji_lin, "field 'banjiLin' and method 'onViewClicked'");
    target.banjiLin = Utils.castView(view, R.id.banji_lin, "field 'banjiLin'", LinearLayout.class);
    banjiLinView = view;
    // All four rows call the same onViewClicked(View) with the clicked view, so the activity tells
    // them apart by its id; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanxi_lin, "field 'guanxiLin' and method 'onViewClicked'");
    target.guanxiLin = Utils.castView(view, R.id.guanxi_lin, "field 'guanxiLin'", LinearLayout.class);
    guanxiLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jigou_lin, "field 'jigouLin' and method 'onViewClicked'");
    target.jigouLin = Utils.castView(view, R.id.jigou_lin, "field 'jigouLin'", LinearLayout.class);
    jigouLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuanqu_lin, "field 'yuanquLin' and method 'onViewClicked'");
    target.yuanquLin = Utils.castView(view, R.id.yuanqu_lin, "field 'yuanquLin'", LinearLayout.class);
    yuanquLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edText = Utils.findRequiredViewAsType(source, R.id.ed_text, "field 'edText'", EditText.class);
  }

  @Override
  public void unbind() {
    MsgActivity target = this.target;
    // Throws on a second call: the target is cleared right below, so unbind cannot run twice on
    // the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name = null;
    target.phone = null;
    target.type = null;
    target.jigouName = null;
    target.yuanquName = null;
    target.haizi = null;
    target.banji = null;
    target.guanxi = null;
    target.haiziLin = null;
    target.banjiLin = null;
    target.guanxiLin = null;
    target.jigouLin = null;
    target.yuanquLin = null;
    target.edText = null;

    // Listeners are removed as well as the references dropped, so the views no longer hold
    // anonymous listeners that reference the activity.
    banjiLinView.setOnClickListener(null);
    banjiLinView = null;
    guanxiLinView.setOnClickListener(null);
    guanxiLinView = null;
    jigouLinView.setOnClickListener(null);
    jigouLinView = null;
    yuanquLinView.setOnClickListener(null);
    yuanquLinView = null;
  }
}
