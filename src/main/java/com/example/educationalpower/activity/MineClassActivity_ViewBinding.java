/*
 * Wires views from MineClassActivity's layout into the activity's fields and sends taps on four
 * panels to its onViewClicked method; unbind undoes this. The constructor looks up each id under a
 * root view, casts it to the declared widget type and stores it on the target. The four clickable
 * panels are also kept here so unbind can remove their listeners. unbind may be called only once,
 * and afterwards this binding holds no views.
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

public class MineClassActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings were already
   * released, and unbind uses that to reject a second call.
   */
  private MineClassActivity target;

  /**
   * Each of these four fields keeps one clickable panel so unbind can detach its listener. The
   * listener captures the activity, so a listener left in place keeps the activity reachable from
   * the view.
   */
  private View mineClassClickView;

  private View learnMethodClickView;

  private View classOtherClickView;

  private View goClassClickView;

  /**
   * Searches from the window's decor view, so it finds the ids only after the activity has called
   * setContentView.
   */
  public MineClassActivity_ViewBinding(MineClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineClassActivity_ViewBinding(final MineClassActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing from the layout, and the description string appears
    // in that exception's message. The cast on the next line throws likewise if the view is not a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.mine_class, "field 'mineClass' and method 'onViewClicked'");
    target.mineClass = Utils.castView(view, R.id.mine_class, "field 'mineClass'", LinearLayout.class);
    mineClassClickView = view;
    // All four panels share one handler, so onViewClicked must tell them apart by the clicked
    // view's id. The debouncing listener filters out rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.learn_method, "field 'learnMethod' and method 'onViewClicked'");
    target.learnMethod = Utils.castView(view, R.id.learn_method, "field 'learnMethod'", LinearLayout.class);
    learnMethodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_other, "field 'classOther' and method 'onViewClicked'");
    target.classOther = Utils.castView(view, R.id.class_other, "field 'classOther'", LinearLayout.class);
    classOtherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_class, "field 'goClass' and method 'onViewClicked'");
    target.goClass = Utils.castView(view, R.id.go_class, "field 'goClass'", LinearLayout.class);
    goClassClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These views get no listener, so they are only assigned here and only nulled on unbind.
    target.topImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", ImageView.class);
    target.fanhui = Utils.findRequiredViewAsType(source, R.id.fanhui, "field 'fanhui'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.credit = Utils.findRequiredViewAsType(source, R.id.credit, "field 'credit'", TextView.class);
    target.inClass = Utils.findRequiredViewAsType(source, R.id.in_class, "field 'inClass'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.administration = Utils.findRequiredViewAsType(source, R.id.administration, "field 'administration'", LinearLayout.class);
    target.learnData = Utils.findRequiredViewAsType(source, R.id.learn_data, "field 'learnData'", LinearLayout.class);
    target.classLin = Utils.findRequiredViewAsType(source, R.id.class_lin, "field 'classLin'", LinearLayout.class);
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.rectItem = Utils.findRequiredViewAsType(source, R.id.rect_item, "field 'rectItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineClassActivity target = this.target;
    // Without this check, a second call would fail with a NullPointerException on the null target
    // instead of this clearer error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineClass = null;
    target.learnMethod = null;
    target.classOther = null;
    target.goClass = null;
    target.topImage = null;
    target.fanhui = null;
    target.image = null;
    target.name = null;
    target.credit = null;
    target.inClass = null;
    target.msg = null;
    target.administration = null;
    target.learnData = null;
    target.classLin = null;
    target.wu = null;
    target.rectItem = null;

    // Detaching the listeners releases the anonymous handlers that reference the activity. Nulling
    // the kept views means this binding holds no views either.
    mineClassClickView.setOnClickListener(null);
    mineClassClickView = null;
    learnMethodClickView.setOnClickListener(null);
    learnMethodClickView = null;
    classOtherClickView.setOnClickListener(null);
    classOtherClickView = null;
    goClassClickView.setOnClickListener(null);
    goClassClickView = null;
  }
}
