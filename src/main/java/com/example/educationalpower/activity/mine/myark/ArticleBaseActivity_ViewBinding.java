/*
 * Binds ArticleBaseActivity's WebView field to the view with id web_view in a root view, by
 * default the window's decor view, and nulls it again in unbind.
 */
package com.example.educationalpower.activity.mine.myark;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class ArticleBaseActivity_ViewBinding implements Unbinder {
  private ArticleBaseActivity target;

  public ArticleBaseActivity_ViewBinding(ArticleBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArticleBaseActivity_ViewBinding(ArticleBaseActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    ArticleBaseActivity target = this.target;
    // Throws when the binding was already released, because the target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
