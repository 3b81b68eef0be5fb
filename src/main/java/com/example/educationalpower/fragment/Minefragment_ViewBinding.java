/*
 * Binds the views of an inflated layout to the fields of a Minefragment, and connects five of them
 * to its click handler. The constructor finds each view by resource id in source and stores it on
 * the target. For each clickable view it also keeps its own reference, so unbind can remove the
 * listener later. unbind is meant to run once after the constructor: it nulls the target's fields,
 * detaches the five listeners and drops its own references, and a second call throws.
 */
package com.example.educationalpower.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class Minefragment_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as already cleared.
   */
  private Minefragment target;

  /**
   * Each *ClickedView field holds the view that received a listener, because unbind still needs it
   * after the target's fields are nulled.
   */
  private View xuexiClickedView;

  private View wodekechengClickedView;

  private View xuexijiluClickedView;

  private View xuexiziliaoClickedView;

  private View yinanjiedaClickedView;

  /**
   * Runs on the UI thread with source as the inflated root. findRequiredViewAsType throws
   * IllegalStateException if an id is absent, and castView throws if the view has a different
   * type, so a layout mismatch fails here instead of as a later null.
   */
  @UiThread
  public Minefragment_ViewBinding(final Minefragment target, View source) {
    this.target = target;

    View view;
    // The string argument only names the field or method in the error message when a lookup fails.
    target.CollectionLin = Utils.findRequiredViewAsType(source, R.id.Collection_lin, "field 'CollectionLin'", ImageView.class);
    target.linYi = Utils.findRequiredViewAsType(source, R.id.lin_yi, "field 'linYi'", LinearLayout.class);
    target.orderLin = Utils.findRequiredViewAsType(source, R.id.order_lin, "field 'orderLin'", LinearLayout.class);
    target.jiben = Utils.findRequiredViewAsType(source, R.id.jiben, "field 'jiben'", LinearLayout.class);
    target.park = Utils.findRequiredViewAsType(source, R.id.park, "field 'park'", LinearLayout.class);
    target.yijianfankui = Utils.findRequiredViewAsType(source, R.id.yijianfankui, "field 'yijianfankui'", LinearLayout.class);
    target.mineshoucang = Utils.findRequiredViewAsType(source, R.id.mineshoucang, "field 'mineshoucang'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.gardenName = Utils.findRequiredViewAsType(source, R.id.garden_name, "field 'gardenName'", TextView.class);
    target.tuichudenglu = Utils.findRequiredViewAsType(source, R.id.tuichudenglu, "field 'tuichudenglu'", TextView.class);
    target.yongjin = Utils.findRequiredViewAsType(source, R.id.yongjin, "field 'yongjin'", LinearLayout.class);
    target.callphone = Utils.findRequiredViewAsType(source, R.id.callphone, "field 'callphone'", LinearLayout.class);
    // Clickable views use findRequiredView and then castView, so the same untyped view can be cast
    // into the field and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.xuexi, "field 'xuexi' and method 'onViewClicked'");
    target.xuexi = Utils.castView(view, R.id.xuexi, "field 'xuexi'", TextView.class);
    xuexiClickedView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs the posted re-enable, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the tapped view, so the handler must tell
        // them apart by that argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wodekecheng, "field 'wodekecheng' and method 'onViewClicked'");
    target.wodekecheng = Utils.castView(view, R.id.wodekecheng, "field 'wodekecheng'", LinearLayout.class);
    wodekechengClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuexijilu, "field 'xuexijilu' and method 'onViewClicked'");
    target.xuexijilu = Utils.castView(view, R.id.xuexijilu, "field 'xuexijilu'", LinearLayout.class);
    xuexijiluClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuexiziliao, "field 'xuexiziliao' and method 'onViewClicked'");
    target.xuexiziliao = Utils.castView(view, R.id.xuexiziliao, "field 'xuexiziliao'", LinearLayout.class);
    xuexiziliaoClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinanjieda, "field 'yinanjieda' and method 'onViewClicked'");
    target.yinanjieda = Utils.castView(view, R.id.yinanjieda, "field 'yinanjieda'", LinearLayout.class);
    yinanjiedaClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views and the ones below get no listener, so unbind only has to null them.
    target.jinri = Utils.findRequiredViewAsType(source, R.id.jinri, "field 'jinri'", TextView.class);
    target.lianxu = Utils.findRequiredViewAsType(source, R.id.lianxu, "field 'lianxu'", TextView.class);
    target.alllearn = Utils.findRequiredViewAsType(source, R.id.alllearn, "field 'alllearn'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
  }

  @Override
  public void unbind() {
    Minefragment target = this.target;
    // A second unbind throws here, because this.target is set to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the fragment from keeping references to a view tree that is no
    // longer in use.
    target.CollectionLin = null;
    target.linYi = null;
    target.orderLin = null;
    target.jiben = null;
    target.park = null;
    target.yijianfankui = null;
    target.mineshoucang = null;
    target.img = null;
    target.name = null;
    target.gardenName = null;
    target.tuichudenglu = null;
    target.yongjin = null;
    target.callphone = null;
    target.xuexi = null;
    target.wodekecheng = null;
    target.xuexijilu = null;
    target.xuexiziliao = null;
    target.yinanjieda = null;
    target.jinri = null;
    target.lianxu = null;
    target.alllearn = null;
    target.refreshLayout = null;
    target.name2 = null;

    // Listeners are removed through the saved references, since target.xuexi and the others are
    // already null at this point.
    xuexiClickedView.setOnClickListener(null);
    xuexiClickedView = null;
    wodekechengClickedView.setOnClickListener(null);
    wodekechengClickedView = null;
    xuexijiluClickedView.setOnClickListener(null);
    xuexijiluClickedView = null;
    xuexiziliaoClickedView.setOnClickListener(null);
    xuexiziliaoClickedView = null;
    yinanjiedaClickedView.setOnClickListener(null);
    yinanjiedaClickedView = null;
  }
}
