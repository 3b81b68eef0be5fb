/*
 * Looks up the main screen's views by id and writes them into FamilyMainActivity's fields: the
 * banner, four image, text and container groups, and the recycler views and section containers.
 * Four containers (jidi, grow_up_lin, parent_camp_lin and words_lin) also get a click listener. It
 * forwards to the activity's onViewClicked(View), which tells them apart by the view passed in.
 * Each of these four views is also kept in a field here, so unbind can detach its listener after
 * the activity's fields are cleared.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.youth.banner.Banner;

public class FamilyMainActivity_ViewBinding implements Unbinder {
  private FamilyMainActivity target;

  private View jidiView;

  private View growUpLinView;

  private View parentCampLinView;

  private View wordsLinView;

  /**
   * Uses the decor view as the search root, so the layout must already be set on the activity or
   * the required lookups fail.
   */
  public FamilyMainActivity_ViewBinding(FamilyMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it. Each required lookup throws,
   * naming the field, when the id is absent or the view has a different type.
   */
  public FamilyMainActivity_ViewBinding(final FamilyMainActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.jidiimg = Utils.findRequiredViewAsType(source, R.id.jidiimg, "field 'jidiimg'", ImageView.class);
    target.jiditext = Utils.findRequiredViewAsType(source, R.id.jiditext, "field 'jiditext'", TextView.class);
    // The view is fetched untyped and then cast, rather than in one call. The same instance is
    // also needed to register the listener and to store it for unbind.
    view = Utils.findRequiredView(source, R.id.jidi, "field 'jidi' and method 'onViewClicked'");
    target.jidi = Utils.castView(view, R.id.jidi, "field 'jidi'", LinearLayout.class);
    jidiView = view;
    // The debouncing listener drops clicks that arrive too soon after an accepted one. This keeps
    // a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.growUpImage = Utils.findRequiredViewAsType(source, R.id.grow_up_image, "field 'growUpImage'", ImageView.class);
    target.growUpText = Utils.findRequiredViewAsType(source, R.id.grow_up_text, "field 'growUpText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.grow_up_lin, "field 'growUpLin' and method 'onViewClicked'");
    target.growUpLin = Utils.castView(view, R.id.grow_up_lin, "field 'growUpLin'", LinearLayout.class);
    growUpLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parentCampImage = Utils.findRequiredViewAsType(source, R.id.parent_camp_image, "field 'parentCampImage'", ImageView.class);
    target.parentCampText = Utils.findRequiredViewAsType(source, R.id.parent_camp_text, "field 'parentCampText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.parent_camp_lin, "field 'parentCampLin' and method 'onViewClicked'");
    target.parentCampLin = Utils.castView(view, R.id.parent_camp_lin, "field 'parentCampLin'", LinearLayout.class);
    parentCampLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wordsImage = Utils.findRequiredViewAsType(source, R.id.words_image, "field 'wordsImage'", ImageView.class);
    target.words = Utils.findRequiredViewAsType(source, R.id.words, "field 'words'", TextView.class);
    view = Utils.findRequiredView(source, R.id.words_lin, "field 'wordsLin' and method 'onViewClicked'");
    target.wordsLin = Utils.castView(view, R.id.words_lin, "field 'wordsLin'", LinearLayout.class);
    wordsLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goImage = Utils.findRequiredViewAsType(source, R.id.go_image, "field 'goImage'", ImageView.class);
    target.TopNewLin = Utils.findRequiredViewAsType(source, R.id.TopNew_lin, "field 'TopNewLin'", LinearLayout.class);
    target.TopNewRecy = Utils.findRequiredViewAsType(source, R.id.TopNew_recy, "field 'TopNewRecy'", RecyclerView.class);
    target.recyItem = Utils.findRequiredViewAsType(source, R.id.recy_item, "field 'recyItem'", RecyclerView.class);
    target.tuiLin = Utils.findRequiredViewAsType(source, R.id.tui_lin, "field 'tuiLin'", LinearLayout.class);
    target.tuiRecy = Utils.findRequiredViewAsType(source, R.id.tui_recy, "field 'tuiRecy'", RecyclerView.class);
    target.hotLin = Utils.findRequiredViewAsType(source, R.id.hot_lin, "field 'hotLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FamilyMainActivity target = this.target;
    // Throws if unbind runs twice. target is nulled right after the check, so any later call hits
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.jidiimg = null;
    target.jiditext = null;
    target.jidi = null;
    target.growUpImage = null;
    target.growUpText = null;
    target.growUpLin = null;
    target.parentCampImage = null;
    target.parentCampText = null;
    target.parentCampLin = null;
    target.wordsImage = null;
    target.words = null;
    target.wordsLin = null;
    target.goImage = null;
    target.TopNewLin = null;
    target.TopNewRecy = null;
    target.recyItem = null;
    target.tuiLin = null;
    target.tuiRecy = null;
    target.hotLin = null;

    // Listeners are removed through the views stored here, because the activity's own fields for
    // them were set to null just above.
    jidiView.setOnClickListener(null);
    jidiView = null;
    growUpLinView.setOnClickListener(null);
    growUpLinView = null;
    parentCampLinView.setOnClickListener(null);
    parentCampLinView = null;
    wordsLinView.setOnClickListener(null);
    wordsLinView = null;
  }
}
