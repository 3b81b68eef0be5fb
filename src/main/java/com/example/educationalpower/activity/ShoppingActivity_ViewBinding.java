/*
 * Binds five views of a ShoppingActivity layout into the activity's fields and clears them again
 * on unbind. The lookup root is either a given view or the activity window's decor view, and every
 * lookup must succeed or construction fails.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class ShoppingActivity_ViewBinding implements Unbinder {
  private ShoppingActivity target;

  @UiThread
  public ShoppingActivity_ViewBinding(ShoppingActivity target) {
    // The decor view is the window's root, so every view added by setContentView can be found;
    // this must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingActivity_ViewBinding(ShoppingActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view
    // has another type.
    target.shopList = Utils.findRequiredViewAsType(source, R.id.shop_list, "field 'shopList'", RecyclerView.class);
    target.topLin = Utils.findRequiredViewAsType(source, R.id.top_lin, "field 'topLin'", LinearLayout.class);
    target.detailed = Utils.findRequiredViewAsType(source, R.id.detailed, "field 'detailed'", TextView.class);
    target.takeNotes = Utils.findRequiredViewAsType(source, R.id.take_notes, "field 'takeNotes'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingActivity target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopList = null;
    target.topLin = null;
    target.detailed = null;
    target.takeNotes = null;
    target.size = null;
  }
}
