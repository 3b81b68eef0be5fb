/*
 * Binds the views of a student status form into fields of StudentstatusActivity and sends clicks
 * on sixteen of them to the activity's single onViewClicked handler. The two-argument constructor
 * searches one root view for every id, casts each match to the expected widget type and stores it
 * on the activity. For each clickable view it also keeps the raw View in a private field of its
 * own and attaches a debouncing listener. unbind reverses this: it nulls every activity field,
 * then detaches the listeners through the saved views. It may run only once per instance; a second
 * call throws.
 */
package com.example.educationalpower.activity.mine.myark;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

/**
 * Implements Unbinder so the activity can release every bound view with a single unbind call,
 * usually when its views are torn down.
 */
public class StudentstatusActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. unbind sets it to null, and that null is
   * how a repeated unbind is detected.
   */
  private StudentstatusActivity target;

  /**
   * Holds the same view as target.sexLin, typed as a plain View. unbind nulls the activity's
   * fields before it removes listeners, so it needs its own reference to reach the view. The other
   * View fields below follow the same pattern, one for each clickable view.
   */
  private View sexLinView;

  private View birthdayLinView;

  private View bloodLinView;

  private View sourceLinView;

  /**
   * Unlike most clickable entries, this one and onlyChildEditView hold TextViews bound directly,
   * not the LinearLayout rows that contain them.
   */
  private View dateEntryEditView;

  private View studyMethodLinView;

  private View onlyChildEditView;

  private View onlyChildLinOneView;

  private View healthLinView;

  private View disabledLinView;

  private View disabledTypeLinView;

  private View isorphanLinView;

  private View relationshipLinOneView;

  private View relationshipLinTwoView;

  private View descriptionLinTwoView;

  private View stayBehindLinView;

  /**
   * Uses the window's decor view as the search root. It must therefore run after the activity's
   * content view is set, or the required lookups below find nothing and fail.
   */
  public StudentstatusActivity_ViewBinding(StudentstatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of an incompatible type fails at once,
   * with the quoted description naming the field. Any change to the layout has to keep all these
   * ids and types.
   */
  public StudentstatusActivity_ViewBinding(final StudentstatusActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so the same instance can be cast, saved and
    // given a listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step. It is used for every view
    // that needs no click listener.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.nameLin = Utils.findRequiredViewAsType(source, R.id.name_lin, "field 'nameLin'", LinearLayout.class);
    target.classEdit = Utils.findRequiredViewAsType(source, R.id.class_edit, "field 'classEdit'", TextView.class);
    target.classLin = Utils.findRequiredViewAsType(source, R.id.class_lin, "field 'classLin'", LinearLayout.class);
    target.sexText = Utils.findRequiredViewAsType(source, R.id.sex_text, "field 'sexText'", TextView.class);
    // Clickable views take four steps: find the view as a plain View, cast it into the activity
    // field, save the raw view in the matching private field, then attach the listener. The
    // description mentions both the field and the method, so a failure names both bindings.
    view = Utils.findRequiredView(source, R.id.sex_lin, "field 'sexLin' and method 'onViewClicked'");
    target.sexLin = Utils.castView(view, R.id.sex_lin, "field 'sexLin'", LinearLayout.class);
    sexLinView = view;
    // All sixteen listeners call the same target.onViewClicked(v), so that method has to tell the
    // sources apart, for example by v.getId(). The debouncing base class drops rapid repeated
    // clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The display text and its clickable row are separate fields, so the activity's handler can
    // write a chosen value into birthdayText when birthdayLin is tapped.
    target.birthdayText = Utils.findRequiredViewAsType(source, R.id.birthday_text, "field 'birthdayText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.birthday_lin, "field 'birthdayLin' and method 'onViewClicked'");
    target.birthdayLin = Utils.castView(view, R.id.birthday_lin, "field 'birthdayLin'", LinearLayout.class);
    birthdayLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // idEdit and idLin are bound with no listener, so tapping this row does nothing through this
    // binding.
    target.idEdit = Utils.findRequiredViewAsType(source, R.id.id_edit, "field 'idEdit'", EditText.class);
    target.idLin = Utils.findRequiredViewAsType(source, R.id.id_lin, "field 'idLin'", LinearLayout.class);
    target.bloodText = Utils.findRequiredViewAsType(source, R.id.blood_text, "field 'bloodText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.blood_lin, "field 'bloodLin' and method 'onViewClicked'");
    target.bloodLin = Utils.castView(view, R.id.blood_lin, "field 'bloodLin'", LinearLayout.class);
    bloodLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nationalityEdit = Utils.findRequiredViewAsType(source, R.id.nationality_edit, "field 'nationalityEdit'", EditText.class);
    target.nationalityLin = Utils.findRequiredViewAsType(source, R.id.nationality_lin, "field 'nationalityLin'", LinearLayout.class);
    // nationEdit is cast to TextView although its name suggests an edit field. The class given to
    // each lookup must match the layout element or be a supertype of it, or the cast fails.
    target.nationEdit = Utils.findRequiredViewAsType(source, R.id.nation_edit, "field 'nationEdit'", TextView.class);
    target.nationLin = Utils.findRequiredViewAsType(source, R.id.nation_lin, "field 'nationLin'", LinearLayout.class);
    target.sourceText = Utils.findRequiredViewAsType(source, R.id.source_text, "field 'sourceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.source_lin, "field 'sourceLin' and method 'onViewClicked'");
    target.sourceLin = Utils.castView(view, R.id.source_lin, "field 'sourceLin'", LinearLayout.class);
    sourceLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // placeBirthEdit and residenceEdit are likewise bound as TextViews, while actualAdressEdit
    // below is bound as an EditText.
    target.placeBirthEdit = Utils.findRequiredViewAsType(source, R.id.place_birth_edit, "field 'placeBirthEdit'", TextView.class);
    target.placeBirthLin = Utils.findRequiredViewAsType(source, R.id.place_birth_lin, "field 'placeBirthLin'", LinearLayout.class);
    target.nativePlaceLin = Utils.findRequiredViewAsType(source, R.id.native_place_lin, "field 'nativePlaceLin'", LinearLayout.class);
    target.residenceEdit = Utils.findRequiredViewAsType(source, R.id.residence_edit, "field 'residenceEdit'", TextView.class);
    target.residenceLin = Utils.findRequiredViewAsType(source, R.id.residence_lin, "field 'residenceLin'", LinearLayout.class);
    target.actualAdressEdit = Utils.findRequiredViewAsType(source, R.id.actual_adress_edit, "field 'actualAdressEdit'", EditText.class);
    target.actualAdressLin = Utils.findRequiredViewAsType(source, R.id.actual_adress_lin, "field 'actualAdressLin'", LinearLayout.class);
    // For the entry date, the text view itself gets the click listener. Its container
    // dateEntryLin, bound just below, gets none.
    view = Utils.findRequiredView(source, R.id.date_entry_edit, "field 'dateEntryEdit' and method 'onViewClicked'");
    target.dateEntryEdit = Utils.castView(view, R.id.date_entry_edit, "field 'dateEntryEdit'", TextView.class);
    dateEntryEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dateEntryLin = Utils.findRequiredViewAsType(source, R.id.date_entry_lin, "field 'dateEntryLin'", LinearLayout.class);
    target.studyMethodText = Utils.findRequiredViewAsType(source, R.id.study_method_text, "field 'studyMethodText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.study_method_lin, "field 'studyMethodLin' and method 'onViewClicked'");
    target.studyMethodLin = Utils.castView(view, R.id.study_method_lin, "field 'studyMethodLin'", LinearLayout.class);
    studyMethodLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // onlyChildEdit follows the same pattern as dateEntryEdit: the text is clickable, and its row
    // onlyChildLin below is not.
    view = Utils.findRequiredView(source, R.id.only_child_edit, "field 'onlyChildEdit' and method 'onViewClicked'");
    target.onlyChildEdit = Utils.castView(view, R.id.only_child_edit, "field 'onlyChildEdit'", TextView.class);
    onlyChildEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.onlyChildLin = Utils.findRequiredViewAsType(source, R.id.only_child_lin, "field 'onlyChildLin'", LinearLayout.class);
    target.onlyChildTextOne = Utils.findRequiredViewAsType(source, R.id.only_child_text_one, "field 'onlyChildTextOne'", TextView.class);
    // A second only-child entry. Here the row onlyChildLinOne is the clickable view, and
    // onlyChildTextOne holds its displayed value.
    view = Utils.findRequiredView(source, R.id.only_child_lin_one, "field 'onlyChildLinOne' and method 'onViewClicked'");
    target.onlyChildLinOne = Utils.castView(view, R.id.only_child_lin_one, "field 'onlyChildLinOne'", LinearLayout.class);
    onlyChildLinOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Health, disabled, disabled type and orphan status each follow the text-plus-clickable-row
    // pattern. Four more distinct ids therefore reach onViewClicked.
    target.healthText = Utils.findRequiredViewAsType(source, R.id.health_text, "field 'healthText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.health_lin, "field 'healthLin' and method 'onViewClicked'");
    target.healthLin = Utils.castView(view, R.id.health_lin, "field 'healthLin'", LinearLayout.class);
    healthLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.disabledText = Utils.findRequiredViewAsType(source, R.id.disabled_text, "field 'disabledText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.disabled_lin, "field 'disabledLin' and method 'onViewClicked'");
    target.disabledLin = Utils.castView(view, R.id.disabled_lin, "field 'disabledLin'", LinearLayout.class);
    disabledLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.disabledTypeText = Utils.findRequiredViewAsType(source, R.id.disabled_type_text, "field 'disabledTypeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.disabled_type_lin, "field 'disabledTypeLin' and method 'onViewClicked'");
    target.disabledTypeLin = Utils.castView(view, R.id.disabled_type_lin, "field 'disabledTypeLin'", LinearLayout.class);
    disabledTypeLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.isorphanText = Utils.findRequiredViewAsType(source, R.id.isorphan_text, "field 'isorphanText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.isorphan_lin, "field 'isorphanLin' and method 'onViewClicked'");
    target.isorphanLin = Utils.castView(view, R.id.isorphan_lin, "field 'isorphanLin'", LinearLayout.class);
    isorphanLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // First family-member block, with the suffix One. In this block only relationshipLinOne has a
    // listener. Name, description, id code, guardian, registered and actual address, phone,
    // nation, company and position are plain bindings.
    target.nameOne = Utils.findRequiredViewAsType(source, R.id.name_one, "field 'nameOne'", EditText.class);
    target.relationshipTextOne = Utils.findRequiredViewAsType(source, R.id.relationship_text_one, "field 'relationshipTextOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relationship_lin_one, "field 'relationshipLinOne' and method 'onViewClicked'");
    target.relationshipLinOne = Utils.castView(view, R.id.relationship_lin_one, "field 'relationshipLinOne'", LinearLayout.class);
    relationshipLinOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.descriptionEditOne = Utils.findRequiredViewAsType(source, R.id.description_edit_one, "field 'descriptionEditOne'", EditText.class);
    target.descriptionLinOne = Utils.findRequiredViewAsType(source, R.id.description_lin_one, "field 'descriptionLinOne'", LinearLayout.class);
    target.idCodeEditOne = Utils.findRequiredViewAsType(source, R.id.id_code_edit_one, "field 'idCodeEditOne'", EditText.class);
    target.idCodeLinOne = Utils.findRequiredViewAsType(source, R.id.id_code_lin_one, "field 'idCodeLinOne'", LinearLayout.class);
    // guardianEditOne is bound as a TextView, while the other entries in this block are EditTexts.
    target.guardianEditOne = Utils.findRequiredViewAsType(source, R.id.guardian_edit_one, "field 'guardianEditOne'", TextView.class);
    target.guardianLinOne = Utils.findRequiredViewAsType(source, R.id.guardian_lin_one, "field 'guardianLinOne'", LinearLayout.class);
    target.registeredEditOne = Utils.findRequiredViewAsType(source, R.id.registered_edit_one, "field 'registeredEditOne'", EditText.class);
    target.registeredLinOne = Utils.findRequiredViewAsType(source, R.id.registered_lin_one, "field 'registeredLinOne'", LinearLayout.class);
    target.actualAddressEditOne = Utils.findRequiredViewAsType(source, R.id.actual_address_edit_one, "field 'actualAddressEditOne'", EditText.class);
    target.actualAddressLinOne = Utils.findRequiredViewAsType(source, R.id.actual_address_lin_one, "field 'actualAddressLinOne'", LinearLayout.class);
    target.phoneEditOne = Utils.findRequiredViewAsType(source, R.id.phone_edit_one, "field 'phoneEditOne'", EditText.class);
    target.phoneLinOne = Utils.findRequiredViewAsType(source, R.id.phone_lin_one, "field 'phoneLinOne'", LinearLayout.class);
    target.nationEditOne = Utils.findRequiredViewAsType(source, R.id.nation_edit_one, "field 'nationEditOne'", EditText.class);
    target.nationLinOne = Utils.findRequiredViewAsType(source, R.id.nation_lin_one, "field 'nationLinOne'", LinearLayout.class);
    target.companyEditOne = Utils.findRequiredViewAsType(source, R.id.company_edit_one, "field 'companyEditOne'", EditText.class);
    target.companyLinOne = Utils.findRequiredViewAsType(source, R.id.company_lin_one, "field 'companyLinOne'", LinearLayout.class);
    target.positionEditOne = Utils.findRequiredViewAsType(source, R.id.position_edit_one, "field 'positionEditOne'", EditText.class);
    target.positionLinOne = Utils.findRequiredViewAsType(source, R.id.position_lin_one, "field 'positionLinOne'", LinearLayout.class);
    // Second family-member block, with the suffix Two. It mirrors the first, except that
    // descriptionLinTwo also gets a listener, whereas descriptionLinOne in the first block does
    // not.
    target.nameTwo = Utils.findRequiredViewAsType(source, R.id.name_two, "field 'nameTwo'", EditText.class);
    target.relationshipTextTwo = Utils.findRequiredViewAsType(source, R.id.relationship_text_two, "field 'relationshipTextTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relationship_lin_two, "field 'relationshipLinTwo' and method 'onViewClicked'");
    target.relationshipLinTwo = Utils.castView(view, R.id.relationship_lin_two, "field 'relationshipLinTwo'", LinearLayout.class);
    relationshipLinTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.descriptionEditTwo = Utils.findRequiredViewAsType(source, R.id.description_edit_two, "field 'descriptionEditTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.description_lin_two, "field 'descriptionLinTwo' and method 'onViewClicked'");
    target.descriptionLinTwo = Utils.castView(view, R.id.description_lin_two, "field 'descriptionLinTwo'", LinearLayout.class);
    descriptionLinTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idCodeEditTwo = Utils.findRequiredViewAsType(source, R.id.id_code_edit_two, "field 'idCodeEditTwo'", EditText.class);
    target.idCodeLinTwo = Utils.findRequiredViewAsType(source, R.id.id_code_lin_two, "field 'idCodeLinTwo'", LinearLayout.class);
    target.guardianEditTwo = Utils.findRequiredViewAsType(source, R.id.guardian_edit_two, "field 'guardianEditTwo'", TextView.class);
    target.guardianLinTwo = Utils.findRequiredViewAsType(source, R.id.guardian_lin_two, "field 'guardianLinTwo'", LinearLayout.class);
    target.registeredEditTwo = Utils.findRequiredViewAsType(source, R.id.registered_edit_two, "field 'registeredEditTwo'", EditText.class);
    target.registeredLinTwo = Utils.findRequiredViewAsType(source, R.id.registered_lin_two, "field 'registeredLinTwo'", LinearLayout.class);
    target.actualAddressEditTwo = Utils.findRequiredViewAsType(source, R.id.actual_address_edit_two, "field 'actualAddressEditTwo'", EditText.class);
    target.actualAddressLinTwo = Utils.findRequiredViewAsType(source, R.id.actual_address_lin_two, "field 'actualAddressLinTwo'", LinearLayout.class);
    target.phoneEditTwo = Utils.findRequiredViewAsType(source, R.id.phone_edit_two, "field 'phoneEditTwo'", EditText.class);
    target.phoneLinTwo = Utils.findRequiredViewAsType(source, R.id.phone_lin_two, "field 'phoneLinTwo'", LinearLayout.class);
    target.nationEditTwo = Utils.findRequiredViewAsType(source, R.id.nation_edit_two, "field 'nationEditTwo'", EditText.class);
    target.nationLinTwo = Utils.findRequiredViewAsType(source, R.id.nation_lin_two, "field 'nationLinTwo'", LinearLayout.class);
    target.companyEditTwo = Utils.findRequiredViewAsType(source, R.id.company_edit_two, "field 'companyEditTwo'", EditText.class);
    target.companyLinTwo = Utils.findRequiredViewAsType(source, R.id.company_lin_two, "field 'companyLinTwo'", LinearLayout.class);
    target.positionEditTwo = Utils.findRequiredViewAsType(source, R.id.position_edit_two, "field 'positionEditTwo'", EditText.class);
    target.positionLinTwo = Utils.findRequiredViewAsType(source, R.id.position_lin_two, "field 'positionLinTwo'", LinearLayout.class);
    // The remaining bindings have no listeners. These include submit, so this binding attaches no
    // click handling to it.
    target.fullEditName = Utils.findRequiredViewAsType(source, R.id.full_edit_name, "field 'fullEditName'", EditText.class);
    target.fullLinName = Utils.findRequiredViewAsType(source, R.id.full_lin_name, "field 'fullLinName'", LinearLayout.class);
    target.bankCodeEdit = Utils.findRequiredViewAsType(source, R.id.bank_code_edit, "field 'bankCodeEdit'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    // The left-behind status row is the last of the sixteen clickable views. Its saved view is
    // cleared last in unbind.
    target.stayBehindText = Utils.findRequiredViewAsType(source, R.id.stay_behind_text, "field 'stayBehindText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stay_behind_lin, "field 'stayBehindLin' and method 'onViewClicked'");
    target.stayBehindLin = Utils.castView(view, R.id.stay_behind_lin, "field 'stayBehindLin'", LinearLayout.class);
    stayBehindLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // nativePlaceEdit is bound here, well after its row nativePlaceLin. The order does not matter,
    // because each lookup searches the same root on its own.
    target.nativePlaceEdit = Utils.findRequiredViewAsType(source, R.id.native_place_edit, "field 'nativePlaceEdit'", EditText.class);
    target.homeInteraction = Utils.findRequiredViewAsType(source, R.id.home_interaction, "field 'homeInteraction'", ImageView.class);
  }

  /**
   * Must be called exactly once after construction. Afterward the activity's bound fields are all
   * null, so any code that reads them later gets null.
   */
  @Override
  public void unbind() {
    // Keeps a local copy so the fields can still be cleared after this.target is reset.
    StudentstatusActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding view references past this point. The list
    // covers every field the constructor assigned.
    target.editName = null;
    target.nameLin = null;
    target.classEdit = null;
    target.classLin = null;
    target.sexText = null;
    target.sexLin = null;
    target.birthdayText = null;
    target.birthdayLin = null;
    target.idEdit = null;
    target.idLin = null;
    target.bloodText = null;
    target.bloodLin = null;
    target.nationalityEdit = null;
    target.nationalityLin = null;
    target.nationEdit = null;
    target.nationLin = null;
    target.sourceText = null;
    target.sourceLin = null;
    target.placeBirthEdit = null;
    target.placeBirthLin = null;
    target.nativePlaceLin = null;
    target.residenceEdit = null;
    target.residenceLin = null;
    target.actualAdressEdit = null;
    target.actualAdressLin = null;
    target.dateEntryEdit = null;
    target.dateEntryLin = null;
    target.studyMethodText = null;
    target.studyMethodLin = null;
    target.onlyChildEdit = null;
    target.onlyChildLin = null;
    target.onlyChildTextOne = null;
    target.onlyChildLinOne = null;
    target.healthText = null;
    target.healthLin = null;
    target.disabledText = null;
    target.disabledLin = null;
    target.disabledTypeText = null;
    target.disabledTypeLin = null;
    target.isorphanText = null;
    target.isorphanLin = null;
    target.nameOne = null;
    target.relationshipTextOne = null;
    target.relationshipLinOne = null;
    target.descriptionEditOne = null;
    target.descriptionLinOne = null;
    target.idCodeEditOne = null;
    target.idCodeLinOne = null;
    target.guardianEditOne = null;
    target.guardianLinOne = null;
    target.registeredEditOne = null;
    target.registeredLinOne = null;
    target.actualAddressEditOne = null;
    target.actualAddressLinOne = null;
    target.phoneEditOne = null;
    target.phoneLinOne = null;
    target.nationEditOne = null;
    target.nationLinOne = null;
    target.companyEditOne = null;
    target.companyLinOne = null;
    target.positionEditOne = null;
    target.positionLinOne = null;
    target.nameTwo = null;
    target.relationshipTextTwo = null;
    target.relationshipLinTwo = null;
    target.descriptionEditTwo = null;
    target.descriptionLinTwo = null;
    target.idCodeEditTwo = null;
    target.idCodeLinTwo = null;
    target.guardianEditTwo = null;
    target.guardianLinTwo = null;
    target.registeredEditTwo = null;
    target.registeredLinTwo = null;
    target.actualAddressEditTwo = null;
    target.actualAddressLinTwo = null;
    target.phoneEditTwo = null;
    target.phoneLinTwo = null;
    target.nationEditTwo = null;
    target.nationLinTwo = null;
    target.companyEditTwo = null;
    target.companyLinTwo = null;
    target.positionEditTwo = null;
    target.positionLinTwo = null;
    target.fullEditName = null;
    target.fullLinName = null;
    target.bankCodeEdit = null;
    target.submit = null;
    target.stayBehindText = null;
    target.stayBehindLin = null;
    target.nativePlaceEdit = null;
    target.homeInteraction = null;

    // Listeners are removed through the saved views because the matching activity fields were
    // nulled above. Detaching them also drops the anonymous listeners, which each keep a reference
    // to the activity through target.
    sexLinView.setOnClickListener(null);
    sexLinView = null;
    birthdayLinView.setOnClickListener(null);
    birthdayLinView = null;
    bloodLinView.setOnClickListener(null);
    bloodLinView = null;
    sourceLinView.setOnClickListener(null);
    sourceLinView = null;
    dateEntryEditView.setOnClickListener(null);
    dateEntryEditView = null;
    studyMethodLinView.setOnClickListener(null);
    studyMethodLinView = null;
    onlyChildEditView.setOnClickListener(null);
    onlyChildEditView = null;
    onlyChildLinOneView.setOnClickListener(null);
    onlyChildLinOneView = null;
    healthLinView.setOnClickListener(null);
    healthLinView = null;
    disabledLinView.setOnClickListener(null);
    disabledLinView = null;
    disabledTypeLinView.setOnClickListener(null);
    disabledTypeLinView = null;
    isorphanLinView.setOnClickListener(null);
    isorphanLinView = null;
    relationshipLinOneView.setOnClickListener(null);
    relationshipLinOneView = null;
    relationshipLinTwoView.setOnClickListener(null);
    relationshipLinTwoView = null;
    descriptionLinTwoView.setOnClickListener(null);
    descriptionLinTwoView = null;
    // After this the instance keeps no references to the views or to the activity.
    stayBehindLinView.setOnClickListener(null);
    stayBehindLinView = null;
  }
}
