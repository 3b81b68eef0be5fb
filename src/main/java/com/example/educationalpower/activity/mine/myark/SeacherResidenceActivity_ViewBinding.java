/*
 * Assigns SeacherResidenceActivity's bound view fields from its layout and later clears them.
 * ButterKnife.bind(activity) creates it, and the constructor resolves each id under a root view
 * into the field of the same name. unbind sets every field to null and refuses a second call.
 */
package com.example.educationalpower.activity.mine.myark;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.example.educationalpower.untlis.FlowLayout;

public class SeacherResidenceActivity_ViewBinding implements Unbinder {
  private SeacherResidenceActivity target;

  @UiThread
  public SeacherResidenceActivity_ViewBinding(SeacherResidenceActivity target) {
    // Takes the window's decor view as the search root, so ids anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeacherResidenceActivity_ViewBinding(SeacherResidenceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view's class does not match, naming the quoted
    // field in the error.
    target.fanhui = Utils.findRequiredViewAsType(source, R.id.fanhui, "field 'fanhui'", ImageView.class);
    target.pinglun = Utils.findRequiredViewAsType(source, R.id.pinglun, "field 'pinglun'", EditText.class);
    target.clean = Utils.findRequiredViewAsType(source, R.id.clean, "field 'clean'", ImageView.class);
    target.suosou = Utils.findRequiredViewAsType(source, R.id.suosou, "field 'suosou'", TextView.class);
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", FlowLayout.class);
    target.seacherLin = Utils.findRequiredViewAsType(source, R.id.seacher_lin, "field 'seacherLin'", LinearLayout.class);
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeacherResidenceActivity target = this.target;
    // Clearing target on the first unbind makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fanhui = null;
    target.pinglun = null;
    target.clean = null;
    target.suosou = null;
    target.flow = null;
    target.seacherLin = null;
    target.recyclerViewItem = null;
    target.zhanwu = null;
  }
}
