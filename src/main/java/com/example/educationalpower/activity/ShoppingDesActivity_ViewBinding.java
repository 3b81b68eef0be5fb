/*
 * Binds the views of a ShoppingDesActivity layout and wires the exchange button to the activity's
 * onViewClicked. The clicked view is also kept in a field of this class, so unbind can detach the
 * listener as well as null the activity's fields.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class ShoppingDesActivity_ViewBinding implements Unbinder {
  private ShoppingDesActivity target;

  private View exchangeView;

  @UiThread
  public ShoppingDesActivity_ViewBinding(ShoppingDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingDesActivity_ViewBinding(final ShoppingDesActivity target, View source) {
    this.target = target;

    target.shopImage = Utils.findRequiredViewAsType(source, R.id.shop_image, "field 'shopImage'", ImageView.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // The view is fetched once, so the same instance serves as both the typed field and the click
    // source; castView then checks that it is a TextView.
    View view = Utils.findRequiredView(source, R.id.exchange, "field 'exchange' and method 'onViewClicked'");
    target.exchange = Utils.castView(view, R.id.exchange, "field 'exchange'", TextView.class);
    exchangeView = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap is kept from
    // calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingDesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopImage = null;
    target.integral = null;
    target.size = null;
    target.name = null;
    target.webView = null;
    target.exchange = null;

    // Removing the listener breaks the link from the view to the activity that runs through the
    // anonymous listener.
    exchangeView.setOnClickListener(null);
    exchangeView = null;
  }
}
