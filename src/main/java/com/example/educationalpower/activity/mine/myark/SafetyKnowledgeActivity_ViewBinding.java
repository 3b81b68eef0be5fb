/*
 * Binds the list, the empty-state layout and the refresh layout of SafetyKnowledgeActivity by id,
 * and clears them on unbind. Looking them up through the decor view needs the content view set
 * first. A missing id or mismatched type throws during binding.
 */
package com.example.educationalpower.activity.mine.myark;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SafetyKnowledgeActivity_ViewBinding implements Unbinder {
  private SafetyKnowledgeActivity target;

  @UiThread
  public SafetyKnowledgeActivity_ViewBinding(SafetyKnowledgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafetyKnowledgeActivity_ViewBinding(SafetyKnowledgeActivity target, View source) {
    this.target = target;

    target.declarationRecordRecy = Utils.findRequiredViewAsType(source, R.id.declaration_record_recy, "field 'declarationRecordRecy'", RecyclerView.class);
    target.NotAvailable = Utils.findRequiredViewAsType(source, R.id.Not_available, "field 'NotAvailable'", LinearLayout.class);
    // The field named recyclerViewItem holds the SmartRefreshLayout bound to the refreshLayout id,
    // not a RecyclerView.
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'recyclerViewItem'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafetyKnowledgeActivity target = this.target;
    // Unbinding a second time throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.declarationRecordRecy = null;
    target.NotAvailable = null;
    target.recyclerViewItem = null;
  }
}
