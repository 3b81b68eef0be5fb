/*
 * Binds ParkActivity's views for ButterKnife. The constructor looks up every view by id in the
 * given source, or in the window's decor view, and assigns it to the activity's field. Eleven of
 * them, the feature tiles plus the releae text, also get a debounced click listener that forwards
 * the clicked view to target.onViewClicked, so the activity must tell them apart by the view
 * passed in. unbind reverses all this once: it nulls every field, then detaches each listener
 * through the references this class kept.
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
import com.gongwen.marqueen.SimpleMarqueeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ParkActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null state is what makes a second unbind throw.
   */
  private ParkActivity target;

  /**
   * Own copies of the clickable views. The activity's fields are nulled in unbind before the
   * listeners are removed, so these are the only handles left for detaching them.
   */
  private View assistantLinView;

  private View managementLinView;

  private View healthLinView;

  private View safetyLinView;

  /**
   * Each of these fields pairs with one clickable id; all are set in the constructor and read only
   * in unbind.
   */
  private View introductionLinView;

  private View attendanceLinView;

  private View learningLinView;

  private View teacherFilesLinView;

  private View solitaireLinView;

  private View parentingTipsLinView;

  private View releaeView;

  /**
   * Uses the whole window as the search root, so it works only once the activity's content view
   * has been set.
   */
  public ParkActivity_ViewBinding(ParkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it; they keep the activity reachable
   * until unbind detaches them.
   */
  public ParkActivity_ViewBinding(final ParkActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is found first as a plain View so it can both be cast
    // into its field and be given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view is of a different class, so every id below must be present in the layout.
    target.pack_view = Utils.findRequiredViewAsType(source, R.id.pack_view, "field 'pack_view'", LinearLayout.class);
    target.pack_view2 = Utils.findRequiredViewAsType(source, R.id.pack_view2, "field 'pack_view2'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The marquee is stored in marqueeView although its id is simpleMarqueeView; the field name
    // and the id differ, so match them by id when changing the layout.
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.simpleMarqueeView, "field 'marqueeView'", SimpleMarqueeView.class);
    target.assistant = Utils.findRequiredViewAsType(source, R.id.assistant, "field 'assistant'", ImageView.class);
    target.jiditext = Utils.findRequiredViewAsType(source, R.id.jiditext, "field 'jiditext'", TextView.class);
    // The description names both the field and the method, so a missing view is reported against
    // both in the exception.
    view = Utils.findRequiredView(source, R.id.assistant_lin, "field 'assistantLin' and method 'onViewClicked'");
    target.assistantLin = Utils.castView(view, R.id.assistant_lin, "field 'assistantLin'", LinearLayout.class);
    assistantLinView = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables it, so a
    // quick double tap is forwarded at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every tile shares this one handler; the argument v is the tile itself, for example the
        // assistant_lin container.
        target.onViewClicked(v);
      }
    });
    // Views between the tiles, such as this icon, are bound without listeners; only their
    // containers take clicks.
    target.management = Utils.findRequiredViewAsType(source, R.id.management, "field 'management'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.management_lin, "field 'managementLin' and method 'onViewClicked'");
    target.managementLin = Utils.castView(view, R.id.management_lin, "field 'managementLin'", LinearLayout.class);
    managementLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.jiaimg = Utils.findRequiredViewAsType(source, R.id.jiaimg, "field 'jiaimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.health_lin, "field 'healthLin' and method 'onViewClicked'");
    target.healthLin = Utils.castView(view, R.id.health_lin, "field 'healthLin'", LinearLayout.class);
    healthLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.safety = Utils.findRequiredViewAsType(source, R.id.safety, "field 'safety'", ImageView.class);
    target.gongyitext = Utils.findRequiredViewAsType(source, R.id.gongyitext, "field 'gongyitext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.safety_lin, "field 'safetyLin' and method 'onViewClicked'");
    target.safetyLin = Utils.castView(view, R.id.safety_lin, "field 'safetyLin'", LinearLayout.class);
    safetyLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field names Introduction and IntroductionLin start with a capital letter and must match
    // the activity's declarations exactly.
    target.Introduction = Utils.findRequiredViewAsType(source, R.id.Introduction, "field 'Introduction'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.Introduction_lin, "field 'IntroductionLin' and method 'onViewClicked'");
    target.IntroductionLin = Utils.castView(view, R.id.Introduction_lin, "field 'IntroductionLin'", LinearLayout.class);
    introductionLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.attendance = Utils.findRequiredViewAsType(source, R.id.attendance, "field 'attendance'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.attendance_lin, "field 'attendanceLin' and method 'onViewClicked'");
    target.attendanceLin = Utils.castView(view, R.id.attendance_lin, "field 'attendanceLin'", LinearLayout.class);
    attendanceLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.learning = Utils.findRequiredViewAsType(source, R.id.learning, "field 'learning'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.learning_lin, "field 'learningLin' and method 'onViewClicked'");
    target.learningLin = Utils.castView(view, R.id.learning_lin, "field 'learningLin'", LinearLayout.class);
    learningLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.teacherFiles = Utils.findRequiredViewAsType(source, R.id.teacher_files, "field 'teacherFiles'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.teacher_files_lin, "field 'teacherFilesLin' and method 'onViewClicked'");
    target.teacherFilesLin = Utils.castView(view, R.id.teacher_files_lin, "field 'teacherFilesLin'", LinearLayout.class);
    teacherFilesLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.solitaire = Utils.findRequiredViewAsType(source, R.id.solitaire, "field 'solitaire'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.solitaire_lin, "field 'solitaireLin' and method 'onViewClicked'");
    target.solitaireLin = Utils.castView(view, R.id.solitaire_lin, "field 'solitaireLin'", LinearLayout.class);
    solitaireLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.parentingTips = Utils.findRequiredViewAsType(source, R.id.parenting_tips, "field 'parentingTips'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.parenting_tips_lin, "field 'parentingTipsLin' and method 'onViewClicked'");
    target.parentingTipsLin = Utils.castView(view, R.id.parenting_tips_lin, "field 'parentingTipsLin'", LinearLayout.class);
    parentingTipsLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // releae is the only TextView that takes clicks, and it goes to the same handler as the tiles.
    view = Utils.findRequiredView(source, R.id.releae, "field 'releae' and method 'onViewClicked'");
    target.releae = Utils.castView(view, R.id.releae, "field 'releae'", TextView.class);
    releaeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, views are bound with no listener, including the education_lin,
    // study_files_lin, diary_lin and simple_lin containers, so clicks on them do not reach
    // onViewClicked through this class.
    target.parkRecy = Utils.findRequiredViewAsType(source, R.id.park_recy, "field 'parkRecy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.attendanceText = Utils.findRequiredViewAsType(source, R.id.attendance_text, "field 'attendanceText'", TextView.class);
    target.diaryLin = Utils.findRequiredViewAsType(source, R.id.diary_lin, "field 'diaryLin'", LinearLayout.class);
    target.simpleLin = Utils.findRequiredViewAsType(source, R.id.simple_lin, "field 'simpleLin'", LinearLayout.class);
    target.minePark = Utils.findRequiredViewAsType(source, R.id.mine_park, "field 'minePark'", TextView.class);
    target.mineClass = Utils.findRequiredViewAsType(source, R.id.mine_class, "field 'mineClass'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.education = Utils.findRequiredViewAsType(source, R.id.education, "field 'education'", ImageView.class);
    target.educationLin = Utils.findRequiredViewAsType(source, R.id.education_lin, "field 'educationLin'", LinearLayout.class);
    target.studyFiles = Utils.findRequiredViewAsType(source, R.id.study_files, "field 'studyFiles'", ImageView.class);
    target.studyFilesLin = Utils.findRequiredViewAsType(source, R.id.study_files_lin, "field 'studyFilesLin'", LinearLayout.class);
    target.meeting = Utils.findRequiredViewAsType(source, R.id.meeting, "field 'meeting'", ImageView.class);
    target.xuan = Utils.findRequiredViewAsType(source, R.id.xuan, "field 'xuan'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.addHuati = Utils.findRequiredViewAsType(source, R.id.add_huati, "field 'addHuati'", ImageView.class);
    target.topLin = Utils.findRequiredViewAsType(source, R.id.top_lin, "field 'topLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ParkActivity target = this.target;
    // A second unbind stops here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above catches repeated calls even if a later
    // step throws.
    this.target = null;

    // Every field set in the constructor is nulled, including those without listeners, so the
    // activity holds no view references after unbinding.
    target.pack_view = null;
    target.pack_view2 = null;
    target.banner = null;
    target.marqueeView = null;
    target.assistant = null;
    target.jiditext = null;
    target.assistantLin = null;
    target.management = null;
    target.managementLin = null;
    target.jiaimg = null;
    target.healthLin = null;
    target.safety = null;
    target.gongyitext = null;
    target.safetyLin = null;
    target.Introduction = null;
    target.IntroductionLin = null;
    target.attendance = null;
    target.attendanceLin = null;
    target.learning = null;
    target.learningLin = null;
    target.teacherFiles = null;
    target.teacherFilesLin = null;
    target.solitaire = null;
    target.solitaireLin = null;
    target.parentingTips = null;
    target.parentingTipsLin = null;
    target.releae = null;
    target.parkRecy = null;
    target.refreshLayout = null;
    target.attendanceText = null;
    target.diaryLin = null;
    target.simpleLin = null;
    target.minePark = null;
    target.mineClass = null;
    target.lin = null;
    target.wu = null;
    target.education = null;
    target.educationLin = null;
    target.studyFiles = null;
    target.studyFilesLin = null;
    target.meeting = null;
    target.xuan = null;
    target.title = null;
    target.addHuati = null;
    target.topLin = null;

    // Removing each listener drops the anonymous class and, with it, the captured activity; the
    // local handle is then nulled as well.
    assistantLinView.setOnClickListener(null);
    assistantLinView = null;
    managementLinView.setOnClickListener(null);
    managementLinView = null;
    healthLinView.setOnClickListener(null);
    healthLinView = null;
    safetyLinView.setOnClickListener(null);
    safetyLinView = null;
    introductionLinView.setOnClickListener(null);
    introductionLinView = null;
    attendanceLinView.setOnClickListener(null);
    attendanceLinView = null;
    learningLinView.setOnClickListener(null);
    learningLinView = null;
    teacherFilesLinView.setOnClickListener(null);
    teacherFilesLinView = null;
    solitaireLinView.setOnClickListener(null);
    solitaireLinView = null;
    parentingTipsLinView.setOnClickListener(null);
    parentingTipsLinView = null;
    // releae is detached last. The order of these pairs does not matter, because each pair touches
    // only its own view.
    releaeView.setOnClickListener(null);
    releaeView = null;
  }
}
