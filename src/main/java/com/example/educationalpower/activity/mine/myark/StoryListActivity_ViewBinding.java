/*
 * Fills StoryListActivity's list, empty-state and refresh-layout fields by id, and nulls them out
 * again on unbind. Utils.findRequiredViewAsType throws if an id is absent or the view is not of
 * the expected type. The single-argument constructor searches from the window's decor view. unbind
 * clears its target reference first, so calling it twice throws IllegalStateException.
 */
package com.example.educationalpower.activity.mine.myark;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StoryListActivity_ViewBinding implements Unbinder {
  private StoryListActivity target;

  public StoryListActivity_ViewBinding(StoryListActivity target) {
    // The decor view holds the content only after setContentView, so binding must come after it.
    this(target, target.getWindow().getDecorView());
  }

  public StoryListActivity_ViewBinding(StoryListActivity target, View source) {
    this.target = target;

    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    // The id and the field both use the name Not_available, and the field's type must match
    // LinearLayout.
    target.Not_available = Utils.findRequiredViewAsType(source, R.id.Not_available, "field 'Not_available'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StoryListActivity target = this.target;
    // This guard turns a second unbind into an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the views while the activity instance may live on.
    target.recyclerViewItem = null;
    target.Not_available = null;
    target.refreshLayout = null;
  }
}
