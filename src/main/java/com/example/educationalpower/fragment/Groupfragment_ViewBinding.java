/*
 * ButterKnife binding for Groupfragment: the constructor finds the six annotated views by id under
 * the given root and stores them in the fragment's fields. unbind clears those fields once.
 */
package com.example.educationalpower.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.youth.banner.Banner;

public class Groupfragment_ViewBinding implements Unbinder {
  private Groupfragment target;

  /**
   * Each lookup throws if the id is missing from the inflated layout or its view has a different
   * type.
   */
  public Groupfragment_ViewBinding(Groupfragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.jingpinLin = Utils.findRequiredViewAsType(source, R.id.jingpin_lin, "field 'jingpinLin'", LinearLayout.class);
    target.BoutiqueRecy = Utils.findRequiredViewAsType(source, R.id.Boutique_recy, "field 'BoutiqueRecy'", RecyclerView.class);
    target.kechengRecy = Utils.findRequiredViewAsType(source, R.id.kecheng_recy, "field 'kechengRecy'", RecyclerView.class);
    target.mekecheng = Utils.findRequiredViewAsType(source, R.id.mekecheng, "field 'mekecheng'", LinearLayout.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Groupfragment target = this.target;
    // A second call throws because target is set to null on the first call before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.jingpinLin = null;
    target.BoutiqueRecy = null;
    target.kechengRecy = null;
    target.mekecheng = null;
    target.zhanwu = null;
  }
}
