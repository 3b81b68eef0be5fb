/*
 * Binds the fragment's list and placeholder fields to R.id.recy_item and R.id.zhanwu in the given
 * layout, and nulls them on unbind.
 */
package com.example.educationalpower.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class MeQuestiononefragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so calling unbind twice throws IllegalStateException.
   */
  private MeQuestiononefragment target;

  @UiThread
  public MeQuestiononefragment_ViewBinding(MeQuestiononefragment target, View source) {
    this.target = target;

    // Throws if either id is missing from source or the view has a different type.
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recy_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeQuestiononefragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewItem = null;
    target.zhanwu = null;
  }
}
