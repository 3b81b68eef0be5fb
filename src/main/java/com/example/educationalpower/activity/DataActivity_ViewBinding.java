/*
 * Connects DataActivity's annotated fields and click handler to its layout, as ButterKnife.bind in
 * onCreate requires. The constructor looks up each id under the given root and casts it, throwing
 * if a view is missing or has the wrong type. The four row views also get a debouncing listener
 * that forwards to onViewClicked. unbind undoes all of this, clearing the fields and listeners,
 * and may run only once.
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

public class DataActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks the bindings as already cleared.
   */
  private DataActivity target;

  /**
   * The row views are kept so unbind can still remove their listeners after the activity's fields
   * are set to null.
   */
  private View banjiLinView;
  private View guanxiLinView;
  private View jigouLinView;
  private View yuanquLinView;

  /**
   * Uses the activity's decor view as the lookup root, so the content view must be set before this
   * runs.
   */
  public DataActivity_ViewBinding(DataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DataActivity_ViewBinding(final DataActivity target, View source) {
    this.target = target;

    View view;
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
    // The row is fetched once as a plain View so the same instance gets the click listener and is
    // then cast into the field.
    view = Utils.findRequiredView(source, R.id.banji_lin, "field 'banjiLin' and method 'onViewClicked'");
    target.banjiLin = Utils.castView(view, R.id.banji_lin, "field 'banjiLin'", LinearLayout.class);
    banjiLinView = view;
    // The debouncing listener ignores quick repeat clicks before passing the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanxi_lin, "field 'guanxiLin' and method 'onViewClicked'");
    target.guanxiLin = Utils.castView(view, R.id.guanxi_lin, "field 'guanxiLin'", LinearLayout.class);
    guanxiLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jigou_lin, "field 'jigouLin' and method 'onViewClicked'");
    target.jigouLin = Utils.castView(view, R.id.jigou_lin, "field 'jigouLin'", LinearLayout.class);
    jigouLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuanqu_lin, "field 'yuanquLin' and method 'onViewClicked'");
    target.yuanquLin = Utils.castView(view, R.id.yuanqu_lin, "field 'yuanquLin'", LinearLayout.class);
    yuanquLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edText = Utils.findRequiredViewAsType(source, R.id.ed_text, "field 'edText'", EditText.class);
    target.jidiyuan = Utils.findRequiredViewAsType(source, R.id.jidiyuan, "field 'jidiyuan'", EditText.class);
    target.morenLin = Utils.findRequiredViewAsType(source, R.id.moren_lin, "field 'morenLin'", LinearLayout.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call sets target to null.
   */
  @Override
  public void unbind() {
    DataActivity target = this.target;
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
    target.jidiyuan = null;
    target.morenLin = null;

    // Clearing the listeners drops the views' references to the activity held through target.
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
