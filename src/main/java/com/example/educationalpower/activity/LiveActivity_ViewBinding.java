/*
 * Connects LiveActivity's annotated fields to views found by id and routes clicks on the imdas
 * button to onViewClicked. The one-argument constructor searches the window's decor view. Each
 * required lookup throws if the view is missing or has another type. The button is also held in
 * imdasClickView, so unbind can remove its listener after clearing the target's fields. unbind
 * works only once; a second call throws.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.example.educationalpower.R;

import xyz.doikki.videoplayer.player.VideoView;

public class LiveActivity_ViewBinding implements Unbinder {
  private LiveActivity target;

  private View imdasClickView;

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.player, "field 'mVideoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.imdas, "field 'imdas' and method 'onViewClicked'");
    target.imdas = Utils.castView(view, R.id.imdas, "field 'imdas'", Button.class);
    imdasClickView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so rapid taps run onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'tlTabs'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.imdas = null;
    target.name = null;
    target.tlTabs = null;
    target.vpContent = null;

    imdasClickView.setOnClickListener(null);
    imdasClickView = null;
  }
}
