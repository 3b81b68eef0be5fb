/*
 * Connects the views of `ParentListActivity` to its fields by looking each one up by id under a
 * root view and assigning it. `unbind` later drops those references. Binding must happen after the
 * activity's layout is set, because the lookups search the views already present.
 */
package com.example.educationalpower.activity.mine.myark;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ParentListActivity_ViewBinding implements Unbinder {
  private ParentListActivity target;

  @UiThread
  public ParentListActivity_ViewBinding(ParentListActivity target) {
    // Uses the window's decor view as the search root, so it covers the whole content view set by
    // `setContentView`.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParentListActivity_ViewBinding(ParentListActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type. The quoted field name
    // is used in that failure's message.
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.Not_available = Utils.findRequiredViewAsType(source, R.id.Not_available, "field 'Not_available'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.allText = Utils.findRequiredViewAsType(source, R.id.all_text, "field 'allText'", TextView.class);
    target.seacher = Utils.findRequiredViewAsType(source, R.id.seacher, "field 'seacher'", EditText.class);
    target.serchLin = Utils.findRequiredViewAsType(source, R.id.serch_lin, "field 'serchLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentListActivity target = this.target;
    // A second call to `unbind` throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.recyclerViewItem = null;
    target.Not_available = null;
    target.refreshLayout = null;
    target.allText = null;
    target.seacher = null;
    target.serchLin = null;
  }
}
