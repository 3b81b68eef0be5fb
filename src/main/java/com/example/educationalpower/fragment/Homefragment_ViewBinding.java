/*
 * Binds a Homefragment's view fields to views found by id inside a source view, and for four row
 * layouts also attaches click listeners that forward to the fragment's onViewClicked. The
 * constructor fills every field on the target. unbind reverses this by nulling the same fields and
 * detaching the four listeners. The four ...ClickView fields keep the clickable views between the
 * two calls so their listeners can still be cleared. The target reference also works as the bound
 * flag, so unbind may run only once per instance.
 */
package com.example.educationalpower.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class Homefragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private Homefragment target;

  /**
   * Kept so unbind can remove the listener set on the Latest_lin view. The next three fields do
   * the same for their own rows.
   */
  private View latestLinClickView;
  private View hotLinClickView;
  private View gongyiLinClickView;
  private View yiyanLinClickView;

  /**
   * The required-view helpers throw, naming the quoted field, when an id is absent from source or
   * the view has another type. A layout missing any of these ids therefore fails here at bind time
   * rather than later with a null field.
   */
  public Homefragment_ViewBinding(final Homefragment target, View source) {
    this.target = target;

    // Reused local that holds each clickable view while it is cast into its field, stored for
    // unbind and given a listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.BoutiqueRecy = Utils.findRequiredViewAsType(source, R.id.Boutique_recy, "field 'BoutiqueRecy'", RecyclerView.class);
    target.hotRecy = Utils.findRequiredViewAsType(source, R.id.hot_recy, "field 'hotRecy'", RecyclerView.class);
    target.giveRecy = Utils.findRequiredViewAsType(source, R.id.give_recy, "field 'giveRecy'", RecyclerView.class);
    target.esayRecy = Utils.findRequiredViewAsType(source, R.id.esay_recy, "field 'esayRecy'", RecyclerView.class);
    // Looked up untyped first because this one view both fills latestLin and receives a click
    // listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.Latest_lin, "field 'latestLin' and method 'onViewClicked'");
    target.latestLin = Utils.castView(view, R.id.Latest_lin, "field 'latestLin'", LinearLayout.class);
    latestLinClickView = view;
    // The debouncing listener drops rapid repeat clicks. The clicked view p0 is passed on, so
    // onViewClicked can tell the four rows apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for hot_lin. All four rows share the single onViewClicked handler, so adding a
    // row means handling its id there.
    view = Utils.findRequiredView(source, R.id.hot_lin, "field 'hotLin' and method 'onViewClicked'");
    target.hotLin = Utils.castView(view, R.id.hot_lin, "field 'hotLin'", LinearLayout.class);
    hotLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gongyi_lin, "field 'gongyiLin' and method 'onViewClicked'");
    target.gongyiLin = Utils.castView(view, R.id.gongyi_lin, "field 'gongyiLin'", LinearLayout.class);
    gongyiLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yiyan_lin, "field 'yiyanLin' and method 'onViewClicked'");
    target.yiyanLin = Utils.castView(view, R.id.yiyan_lin, "field 'yiyanLin'", LinearLayout.class);
    yiyanLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are bound without listeners, so unbind only has to null their fields.
    target.jidi = Utils.findRequiredViewAsType(source, R.id.jidi, "field 'jidi'", LinearLayout.class);
    target.yuguo = Utils.findRequiredViewAsType(source, R.id.yuguo, "field 'yuguo'", ImageView.class);
    target.jiaclass = Utils.findRequiredViewAsType(source, R.id.jiaclass, "field 'jiaclass'", LinearLayout.class);
    target.yiyanyixing = Utils.findRequiredViewAsType(source, R.id.yiyanyixing, "field 'yiyanyixing'", LinearLayout.class);
    target.gognyi = Utils.findRequiredViewAsType(source, R.id.gognyi, "field 'gognyi'", LinearLayout.class);
    target.seacher = Utils.findRequiredViewAsType(source, R.id.seacher, "field 'seacher'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.xinxueyuanlin = Utils.findRequiredViewAsType(source, R.id.xinxueyuanlin, "field 'xinxueyuanlin'", LinearLayout.class);
    target.xinkechengRecy = Utils.findRequiredViewAsType(source, R.id.xinkecheng_recy, "field 'xinkechengRecy'", RecyclerView.class);
    // line is stored as a plain View, so no type check is made for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.jiaoyulin = Utils.findRequiredViewAsType(source, R.id.jiaoyulin, "field 'jiaoyulin'", LinearLayout.class);
    target.jidiimg = Utils.findRequiredViewAsType(source, R.id.jidiimg, "field 'jidiimg'", ImageView.class);
    target.jiditext = Utils.findRequiredViewAsType(source, R.id.jiditext, "field 'jiditext'", TextView.class);
    target.yiyanimg = Utils.findRequiredViewAsType(source, R.id.yiyanimg, "field 'yiyanimg'", ImageView.class);
    target.yiyantext = Utils.findRequiredViewAsType(source, R.id.yiyantext, "field 'yiyantext'", TextView.class);
    target.jiaimg = Utils.findRequiredViewAsType(source, R.id.jiaimg, "field 'jiaimg'", ImageView.class);
    target.jiatext = Utils.findRequiredViewAsType(source, R.id.jiatext, "field 'jiatext'", TextView.class);
    target.gongyiimg = Utils.findRequiredViewAsType(source, R.id.gongyiimg, "field 'gongyiimg'", ImageView.class);
    target.gongyitext = Utils.findRequiredViewAsType(source, R.id.gongyitext, "field 'gongyitext'", TextView.class);
    target.yueguoRecy = Utils.findRequiredViewAsType(source, R.id.yueguo_recy, "field 'yueguoRecy'", RecyclerView.class);
    target.parkImage = Utils.findRequiredViewAsType(source, R.id.park_image, "field 'parkImage'", ImageView.class);
    target.TopNewLin = Utils.findRequiredViewAsType(source, R.id.TopNew_lin, "field 'TopNewLin'", LinearLayout.class);
    target.TopNewRecy = Utils.findRequiredViewAsType(source, R.id.TopNew_recy, "field 'TopNewRecy'", RecyclerView.class);
    target.goImage = Utils.findRequiredViewAsType(source, R.id.go_image, "field 'goImage'", ImageView.class);
    target.LiveLin = Utils.findRequiredViewAsType(source, R.id.Live_lin, "field 'LiveLin'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.typeName = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'typeName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.zhangjie = Utils.findRequiredViewAsType(source, R.id.zhangjie, "field 'zhangjie'", TextView.class);
    target.hotText = Utils.findRequiredViewAsType(source, R.id.hot_text, "field 'hotText'", TextView.class);
    target.LiveLinName = Utils.findRequiredViewAsType(source, R.id.Live_lin_name, "field 'LiveLinName'", TextView.class);
    target.itemLive = Utils.findRequiredViewAsType(source, R.id.item_live, "field 'itemLive'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the binding is marked
    // released first and the fields can still be nulled through the local.
    Homefragment target = this.target;
    // A second call finds target null and throws, so each binding instance is unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to these views, so the old view
    // tree is no longer reachable through the fragment.
    target.banner = null;
    target.cardview = null;
    target.BoutiqueRecy = null;
    target.hotRecy = null;
    target.giveRecy = null;
    target.esayRecy = null;
    target.latestLin = null;
    target.hotLin = null;
    target.gongyiLin = null;
    target.yiyanLin = null;
    target.jidi = null;
    target.yuguo = null;
    target.jiaclass = null;
    target.yiyanyixing = null;
    target.gognyi = null;
    target.seacher = null;
    target.refreshLayout = null;
    target.logo = null;
    target.xinxueyuanlin = null;
    target.xinkechengRecy = null;
    target.line = null;
    target.jiaoyulin = null;
    target.jidiimg = null;
    target.jiditext = null;
    target.yiyanimg = null;
    target.yiyantext = null;
    target.jiaimg = null;
    target.jiatext = null;
    target.gongyiimg = null;
    target.gongyitext = null;
    target.yueguoRecy = null;
    target.parkImage = null;
    target.TopNewLin = null;
    target.TopNewRecy = null;
    target.goImage = null;
    target.LiveLin = null;
    target.image = null;
    target.typeName = null;
    target.name = null;
    target.msg = null;
    target.zhangjie = null;
    target.hotText = null;
    target.LiveLinName = null;
    target.itemLive = null;

    // Listeners are removed through the stored views because the target fields were just nulled.
    // Clearing them also drops each anonymous listener's captured reference to target.
    latestLinClickView.setOnClickListener(null);
    latestLinClickView = null;
    hotLinClickView.setOnClickListener(null);
    hotLinClickView = null;
    gongyiLinClickView.setOnClickListener(null);
    gongyiLinClickView = null;
    yiyanLinClickView.setOnClickListener(null);
    yiyanLinClickView = null;
  }
}
