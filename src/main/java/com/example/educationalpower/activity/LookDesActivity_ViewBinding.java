/*
 * Binds LookDesActivity's six @BindView fields and clears them again. The constructor looks up
 * each id in the source view and casts it to the field's declared type, failing if a view is
 * missing. unbind sets the target and every field to null, and a second call throws.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class LookDesActivity_ViewBinding implements Unbinder {
  private LookDesActivity target;

  @UiThread
  public LookDesActivity_ViewBinding(LookDesActivity target) {
    // With no source given, the activity's window decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookDesActivity_ViewBinding(LookDesActivity target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.dianzan = Utils.findRequiredViewAsType(source, R.id.dianzan, "field 'dianzan'", TextView.class);
    target.loolist = Utils.findRequiredViewAsType(source, R.id.loolist, "field 'loolist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookDesActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.type = null;
    target.time = null;
    target.webView = null;
    target.dianzan = null;
    target.loolist = null;
  }
}
