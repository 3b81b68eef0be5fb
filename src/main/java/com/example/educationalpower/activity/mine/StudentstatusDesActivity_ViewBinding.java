/*
 * Binds the views of StudentstatusDesActivity's layout to that activity's fields and routes clicks
 * on sixteen of them to its onViewClicked method, using ButterKnife's Unbinder contract.
 * Construction does all lookups at once and fails fast if any id is missing or has the wrong type.
 * The activity must already have its content view set, because every lookup runs against the
 * supplied root. Views that take clicks are also kept in this object's own fields so that unbind
 * can detach their listeners later. After unbind the binding is spent: the activity's view fields
 * are null and a second unbind throws.
 */
package com.example.educationalpower.activity.mine;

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
 * Holds the link between one activity instance and its views for the span between construction and
 * unbind; one instance serves exactly one target.
 */
public class StudentstatusDesActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind clears it first and uses its null state to detect a repeated
   * call.
   */
  private StudentstatusDesActivity target;

  /**
   * These sixteen fields keep the clickable views, matching the sixteen listeners attached in the
   * constructor, so unbind can remove each listener without looking the view up again.
   */
  private View sexLinClickView;
  private View birthdayLinClickView;
  private View bloodLinClickView;
  private View sourceLinClickView;
  private View dateEntryEditClickView;
  private View studyMethodLinClickView;
  private View onlyChildEditClickView;
  private View onlyChildLinOneClickView;
  private View healthLinClickView;
  private View disabledLinClickView;
  private View disabledTypeLinClickView;
  private View isorphanLinClickView;
  private View relationshipLinOneClickView;
  private View relationshipLinTwoClickView;
  private View descriptionLinTwoClickView;
  private View stayBehindLinClickView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the window are found; if
   * called before the activity sets its content view, the first required lookup fails.
   */
  public StudentstatusDesActivity_ViewBinding(StudentstatusDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source in the order written; the first missing or mistyped view
   * aborts construction, so later fields stay unassigned and no half-bound object is returned.
   */
  public StudentstatusDesActivity_ViewBinding(final StudentstatusDesActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view, because those need the raw View for the
    // listener and the typed cast for the field.
    View view;
    // findRequiredViewAsType fails with an exception whose message includes the quoted
    // description, so that text is what a maintainer sees when the layout and the field drift
    // apart.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.nameLin = Utils.findRequiredViewAsType(source, R.id.name_lin, "field 'nameLin'", LinearLayout.class);
    target.classEdit = Utils.findRequiredViewAsType(source, R.id.class_edit, "field 'classEdit'", TextView.class);
    target.classLin = Utils.findRequiredViewAsType(source, R.id.class_lin, "field 'classLin'", LinearLayout.class);
    target.sexText = Utils.findRequiredViewAsType(source, R.id.sex_text, "field 'sexText'", TextView.class);
    // Clickable rows follow a four-step pattern: find the raw view, cast it into the field,
    // remember it for unbind, then attach a listener; the description names both the field and the
    // method so a failure points at the click binding too.
    view = Utils.findRequiredView(source, R.id.sex_lin, "field 'sexLin' and method 'onViewClicked'");
    // castView checks the same view against LinearLayout; a row changed to another layout type in
    // XML fails here, not later at runtime.
    target.sexLin = Utils.castView(view, R.id.sex_lin, "field 'sexLin'", LinearLayout.class);
    sexLinClickView = view;
    // ButterKnife's debouncing listener keeps one shared enabled state across all its instances,
    // so two rows tapped within the same frame produce only one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same method with the clicked view, so onViewClicked has
        // to tell the rows apart by v.getId(); adding a new clickable row means adding its id
        // there as well.
        target.onViewClicked(v);
      }
    });
    target.birthdayText = Utils.findRequiredViewAsType(source, R.id.birthday_text, "field 'birthdayText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.birthday_lin, "field 'birthdayLin' and method 'onViewClicked'");
    target.birthdayLin = Utils.castView(view, R.id.birthday_lin, "field 'birthdayLin'", LinearLayout.class);
    birthdayLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ID row and the other plain text rows get no listener and no click-view field, so unbind
    // only nulls their activity fields.
    target.idEdit = Utils.findRequiredViewAsType(source, R.id.id_edit, "field 'idEdit'", EditText.class);
    target.idLin = Utils.findRequiredViewAsType(source, R.id.id_lin, "field 'idLin'", LinearLayout.class);
    target.bloodText = Utils.findRequiredViewAsType(source, R.id.blood_text, "field 'bloodText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.blood_lin, "field 'bloodLin' and method 'onViewClicked'");
    target.bloodLin = Utils.castView(view, R.id.blood_lin, "field 'bloodLin'", LinearLayout.class);
    bloodLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nationalityEdit = Utils.findRequiredViewAsType(source, R.id.nationality_edit, "field 'nationalityEdit'", EditText.class);
    target.nationalityLin = Utils.findRequiredViewAsType(source, R.id.nationality_lin, "field 'nationalityLin'", LinearLayout.class);
    // nationEdit is only required to be a TextView, unlike nationalityEdit above it; a layout
    // EditText would still pass since EditText extends TextView.
    target.nationEdit = Utils.findRequiredViewAsType(source, R.id.nation_edit, "field 'nationEdit'", TextView.class);
    target.nationLin = Utils.findRequiredViewAsType(source, R.id.nation_lin, "field 'nationLin'", LinearLayout.class);
    target.sourceText = Utils.findRequiredViewAsType(source, R.id.source_text, "field 'sourceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.source_lin, "field 'sourceLin' and method 'onViewClicked'");
    target.sourceLin = Utils.castView(view, R.id.source_lin, "field 'sourceLin'", LinearLayout.class);
    sourceLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.placeBirthEdit = Utils.findRequiredViewAsType(source, R.id.place_birth_edit, "field 'placeBirthEdit'", TextView.class);
    target.placeBirthLin = Utils.findRequiredViewAsType(source, R.id.place_birth_lin, "field 'placeBirthLin'", LinearLayout.class);
    target.nativePlaceLin = Utils.findRequiredViewAsType(source, R.id.native_place_lin, "field 'nativePlaceLin'", LinearLayout.class);
    target.residenceEdit = Utils.findRequiredViewAsType(source, R.id.residence_edit, "field 'residenceEdit'", TextView.class);
    target.residenceLin = Utils.findRequiredViewAsType(source, R.id.residence_lin, "field 'residenceLin'", LinearLayout.class);
    target.actualAdressEdit = Utils.findRequiredViewAsType(source, R.id.actual_adress_edit, "field 'actualAdressEdit'", EditText.class);
    target.actualAdressLin = Utils.findRequiredViewAsType(source, R.id.actual_adress_lin, "field 'actualAdressLin'", LinearLayout.class);
    // Here the date-of-entry text view itself takes the click rather than its surrounding row,
    // which is bound below without a listener, so taps on the row outside the text view are not
    // delivered.
    view = Utils.findRequiredView(source, R.id.date_entry_edit, "field 'dateEntryEdit' and method 'onViewClicked'");
    target.dateEntryEdit = Utils.castView(view, R.id.date_entry_edit, "field 'dateEntryEdit'", TextView.class);
    dateEntryEditClickView = view;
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
    studyMethodLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // As with the entry date, the only-child value view is the click target while onlyChildLin is
    // not; onlyChildLinOne further down is a separate clickable row with its own text.
    view = Utils.findRequiredView(source, R.id.only_child_edit, "field 'onlyChildEdit' and method 'onViewClicked'");
    target.onlyChildEdit = Utils.castView(view, R.id.only_child_edit, "field 'onlyChildEdit'", TextView.class);
    onlyChildEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.onlyChildLin = Utils.findRequiredViewAsType(source, R.id.only_child_lin, "field 'onlyChildLin'", LinearLayout.class);
    target.onlyChildTextOne = Utils.findRequiredViewAsType(source, R.id.only_child_text_one, "field 'onlyChildTextOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.only_child_lin_one, "field 'onlyChildLinOne' and method 'onViewClicked'");
    target.onlyChildLinOne = Utils.castView(view, R.id.only_child_lin_one, "field 'onlyChildLinOne'", LinearLayout.class);
    onlyChildLinOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Health, disability, disability type and orphan status follow the same pattern: a TextView
    // for the shown value and a clickable row that reports the tap to onViewClicked.
    target.healthText = Utils.findRequiredViewAsType(source, R.id.health_text, "field 'healthText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.health_lin, "field 'healthLin' and method 'onViewClicked'");
    target.healthLin = Utils.castView(view, R.id.health_lin, "field 'healthLin'", LinearLayout.class);
    healthLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.disabledText = Utils.findRequiredViewAsType(source, R.id.disabled_text, "field 'disabledText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.disabled_lin, "field 'disabledLin' and method 'onViewClicked'");
    target.disabledLin = Utils.castView(view, R.id.disabled_lin, "field 'disabledLin'", LinearLayout.class);
    disabledLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.disabledTypeText = Utils.findRequiredViewAsType(source, R.id.disabled_type_text, "field 'disabledTypeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.disabled_type_lin, "field 'disabledTypeLin' and method 'onViewClicked'");
    target.disabledTypeLin = Utils.castView(view, R.id.disabled_type_lin, "field 'disabledTypeLin'", LinearLayout.class);
    disabledTypeLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.isorphanText = Utils.findRequiredViewAsType(source, R.id.isorphan_text, "field 'isorphanText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.isorphan_lin, "field 'isorphanLin' and method 'onViewClicked'");
    target.isorphanLin = Utils.castView(view, R.id.isorphan_lin, "field 'isorphanLin'", LinearLayout.class);
    isorphanLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fields ending in One form the first family-member group; only its relationship row is
    // clickable, while all the other rows in this group are plain bindings.
    target.nameOne = Utils.findRequiredViewAsType(source, R.id.name_one, "field 'nameOne'", EditText.class);
    target.relationshipTextOne = Utils.findRequiredViewAsType(source, R.id.relationship_text_one, "field 'relationshipTextOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relationship_lin_one, "field 'relationshipLinOne' and method 'onViewClicked'");
    target.relationshipLinOne = Utils.castView(view, R.id.relationship_lin_one, "field 'relationshipLinOne'", LinearLayout.class);
    relationshipLinOneClickView = view;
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
    // guardianEditOne is bound as a TextView, not an EditText, so the activity field must be
    // declared with a type that accepts TextView.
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
    // Fields ending in Two form the second family-member group and mirror the first, with one
    // difference: its description row is clickable as well as its relationship row.
    target.nameTwo = Utils.findRequiredViewAsType(source, R.id.name_two, "field 'nameTwo'", EditText.class);
    target.relationshipTextTwo = Utils.findRequiredViewAsType(source, R.id.relationship_text_two, "field 'relationshipTextTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relationship_lin_two, "field 'relationshipLinTwo' and method 'onViewClicked'");
    target.relationshipLinTwo = Utils.castView(view, R.id.relationship_lin_two, "field 'relationshipLinTwo'", LinearLayout.class);
    relationshipLinTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.descriptionEditTwo = Utils.findRequiredViewAsType(source, R.id.description_edit_two, "field 'descriptionEditTwo'", EditText.class);
    // descriptionLinTwo carries a listener whereas descriptionLinOne was bound without one, so
    // onViewClicked receives this id but never the first group's description row.
    view = Utils.findRequiredView(source, R.id.description_lin_two, "field 'descriptionLinTwo' and method 'onViewClicked'");
    target.descriptionLinTwo = Utils.castView(view, R.id.description_lin_two, "field 'descriptionLinTwo'", LinearLayout.class);
    descriptionLinTwoClickView = view;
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
    // The account holder name and bank code rows are plain bindings; bankCodeEdit has no row field
    // of its own here.
    target.fullEditName = Utils.findRequiredViewAsType(source, R.id.full_edit_name, "field 'fullEditName'", EditText.class);
    target.fullLinName = Utils.findRequiredViewAsType(source, R.id.full_lin_name, "field 'fullLinName'", LinearLayout.class);
    target.bankCodeEdit = Utils.findRequiredViewAsType(source, R.id.bank_code_edit, "field 'bankCodeEdit'", EditText.class);
    // submit is only bound, not wired to a listener, so any handling of its clicks has to be
    // attached by the activity itself.
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.stayBehindText = Utils.findRequiredViewAsType(source, R.id.stay_behind_text, "field 'stayBehindText'", TextView.class);
    // stayBehindLin is the last clickable row and the last entry in the unbind listener cleanup
    // below.
    view = Utils.findRequiredView(source, R.id.stay_behind_lin, "field 'stayBehindLin' and method 'onViewClicked'");
    target.stayBehindLin = Utils.castView(view, R.id.stay_behind_lin, "field 'stayBehindLin'", LinearLayout.class);
    stayBehindLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nativePlaceEdit = Utils.findRequiredViewAsType(source, R.id.native_place_edit, "field 'nativePlaceEdit'", EditText.class);
    // homeInteraction is the only ImageView binding; a mismatch in the layout type fails here, as
    // the last lookup.
    target.homeInteraction = Utils.findRequiredViewAsType(source, R.id.home_interaction, "field 'homeInteraction'", ImageView.class);
  }

  /**
   * unbind clears in a fixed order: detach the target, null the activity's fields, then remove the
   * listeners; the listener step is the one that frees the activity, since each anonymous listener
   * captures target.
   */
  @Override
  public void unbind() {
    // A local copy is taken because the field is cleared on the next line while the rest of the
    // method still needs the activity.
    StudentstatusDesActivity target = this.target;
    // A second call finds target already null and throws, so callers must call unbind exactly once
    // per binding, typically when the activity is destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before any other work means a call made while this method runs also sees
    // null and fails.
    this.target = null;

    // After this point any activity code that touches these view fields gets a
    // NullPointerException, so view access must stop before unbind.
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

    // Setting the listener to null drops the anonymous listener, which holds a reference to the
    // activity; the view stays clickable but a tap no longer reaches onViewClicked.
    sexLinClickView.setOnClickListener(null);
    // Nulling the stored view lets the view be collected even if this binding object is still
    // referenced.
    sexLinClickView = null;
    birthdayLinClickView.setOnClickListener(null);
    birthdayLinClickView = null;
    bloodLinClickView.setOnClickListener(null);
    bloodLinClickView = null;
    sourceLinClickView.setOnClickListener(null);
    sourceLinClickView = null;
    dateEntryEditClickView.setOnClickListener(null);
    dateEntryEditClickView = null;
    studyMethodLinClickView.setOnClickListener(null);
    studyMethodLinClickView = null;
    // The two text-view click targets, entry date and only-child value, are cleared the same way
    // as the row targets.
    onlyChildEditClickView.setOnClickListener(null);
    onlyChildEditClickView = null;
    onlyChildLinOneClickView.setOnClickListener(null);
    onlyChildLinOneClickView = null;
    healthLinClickView.setOnClickListener(null);
    healthLinClickView = null;
    disabledLinClickView.setOnClickListener(null);
    disabledLinClickView = null;
    disabledTypeLinClickView.setOnClickListener(null);
    disabledTypeLinClickView = null;
    isorphanLinClickView.setOnClickListener(null);
    isorphanLinClickView = null;
    relationshipLinOneClickView.setOnClickListener(null);
    relationshipLinOneClickView = null;
    relationshipLinTwoClickView.setOnClickListener(null);
    relationshipLinTwoClickView = null;
    // descriptionLinTwo is cleared here, matching the listener added in the constructor;
    // descriptionLinOne has none to clear.
    descriptionLinTwoClickView.setOnClickListener(null);
    descriptionLinTwoClickView = null;
    stayBehindLinClickView.setOnClickListener(null);
    // Every view stored in the constructor is cleared by this point, so the sixteen click-view
    // fields end null together.
    stayBehindLinClickView = null;
  }
}
