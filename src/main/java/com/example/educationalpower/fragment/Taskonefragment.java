/*
 * Shows a course task screen with up to two choice questions and a free-text reflection box, and
 * posts the user's answers and reflection to the server. On init the submit button gets its
 * handler, and inviDate loads the task from the past endpoint. That response fills in the question
 * texts, the option labels, which option rows are visible, the status icons and any earlier
 * answers. The option markers' selected flags are the answer state: click listeners wired during
 * loading set them, and submit reads them back into comma lists. After a successful submit the
 * screen reloads through inviDate, so loading and submitting share table1, table2, clpi and the
 * bound views.
 */
package com.example.educationalpower.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.educationalpower.R;
import com.example.educationalpower.bean.MeBean;
import com.example.educationalpower.bean.PastBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The views come from ButterKnife bindings on the layout named by setLayoutId; init and both
 * network callbacks use those bound fields directly.
 */
public class Taskonefragment extends BaseFragment {


    @BindView(R.id.task_name)
    TextView taskName;
    /**
     * A to F are the selectable markers for the first question. Submit reads their selected flags
     * as option numbers 1 to 6, and loading restores them from the stored record's tab string.
     */
    @BindView(R.id.A)
    TextView A;
    /**
     * Each name ending in 2 is the matching marker for the second question, whose answers are sent
     * and restored as tab1.
     */
    @BindView(R.id.A2)
    TextView A2;
    @BindView(R.id.B)
    TextView B;
    @BindView(R.id.B2)
    TextView B2;
    @BindView(R.id.C)
    TextView C;
    @BindView(R.id.C2)
    TextView C2;
    @BindView(R.id.D)
    TextView D;
    @BindView(R.id.D2)
    TextView D2;
    @BindView(R.id.E)
    TextView E;
    @BindView(R.id.E2)
    TextView E2;
    @BindView(R.id.F)
    TextView F;
    @BindView(R.id.F2)
    TextView F2;
    /**
     * question and question2 hold the two question texts, with a single or multiple choice suffix
     * appended when the choice value is recognised.
     */
    @BindView(R.id.question)
    TextView question;
    @BindView(R.id.question2)
    TextView question2;
    /**
     * The lowercase ids are the option labels. Each gets a letter prefix such as "A. " before the
     * server text, and each is hidden together with its marker when that option is null.
     */
    @BindView(R.id.a)
    TextView optionTextA;
    @BindView(R.id.a2)
    TextView optionTextA2;
    @BindView(R.id.b)
    TextView optionTextB;
    @BindView(R.id.b2)
    TextView optionTextB2;
    @BindView(R.id.c)
    TextView optionTextC;
    @BindView(R.id.c2)
    TextView optionTextC2;
    @BindView(R.id.d)
    TextView optionTextD;
    @BindView(R.id.d2)
    TextView optionTextD2;
    @BindView(R.id.e)
    TextView optionTextE;
    @BindView(R.id.e2)
    TextView optionTextE2;
    @BindView(R.id.f)
    TextView optionTextF;
    @BindView(R.id.f2)
    TextView optionTextF2;
    /**
     * Shows the title of the loaded task data.
     */
    @BindView(R.id.class_name)
    TextView className;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * Submission status text: set to the submitted label after a successful post or when a stored
     * record exists, and to the not-submitted label when the record list is absent or empty.
     */
    @BindView(R.id.type)
    TextView type;
    /**
     * Status icons whose selected state mirrors the first stored record: one for is_study equal to
     * 1, two for a non-null tab, and thress for a non-null content.
     */
    @BindView(R.id.one)
    ImageView one;
    @BindView(R.id.two)
    ImageView two;
    @BindView(R.id.thress)
    ImageView thress;
    /**
     * Reflection input. It must be non-empty to submit, is filled from stored content on load, and
     * is cleared after a successful submit.
     */
    @BindView(R.id.learn)
    EditText learn;
    /**
     * Row containers for options E and F; unlike A to D, these rows are explicitly hidden or shown
     * on every load.
     */
    @BindView(R.id.E_lin)
    LinearLayout ELin;
    @BindView(R.id.E_lin2)
    LinearLayout ELin2;
    @BindView(R.id.F_lin)
    LinearLayout FLin;
    @BindView(R.id.F_lin2)
    LinearLayout FLin2;
    /**
     * Each of these wraps one whole question block, and both are hidden or shown from the question
     * text and again from the answer object.
     */
    @BindView(R.id.question_one)
    LinearLayout questionOne;
    @BindView(R.id.question_one2)
    LinearLayout questionOne2;
    /**
     * Outer container for both question blocks.
     */
    @BindView(R.id.question_lin)
    LinearLayout questionLin;

    /**
     * Set to the 1-based index of the option last tapped in single-choice mode, by the listeners
     * of both questions alike; multi-choice taps leave it unchanged.
     */
    public int tab = 0;
    /**
     * Comma-terminated list of selected first-question options, rebuilt from scratch on each
     * submit: with A and C selected it is "1,3,", and with nothing selected it is empty.
     */
    public String table1 = "";
    /**
     * Same scheme as table1, built from the second question's markers.
     */
    public String table2 = "";
    /**
     * The most recent parsed load response; each call to inviDate replaces it.
     */
    private PastBean clpi;

    /**
     * Bound to the back view; the handler here has an empty body.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
    }


    /**
     * The layout named here must contain every id bound above.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.task_one_view;
    }

    /**
     * Wires the submit handler first and then starts the first load. The option click listeners
     * are not set here; they are set inside the load callback, once the question type is known.
     */
    @Override
    protected void init(View view, Bundle savedInstanceState) {
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty reflection stops the whole submit with a long toast, so no request is
                // sent and no selection is read.
                if (TextUtils.isEmpty(learn.getText().toString())) {
                    Toast.makeText(getActivity(), "请写下你的学习感悟", Toast.LENGTH_LONG).show();
                    return;
                }
                // Option numbers are appended in fixed A-to-F order, whatever the tap order. A
                // assigns rather than appends, which matches the reset just above. With B and E
                // selected the result is "2,5,".
                table1 = "";
                if (A.isSelected()) {
                    table1 = "1,";
                }
                if (B.isSelected()) {
                    table1 += "2,";
                }
                if (C.isSelected()) {
                    table1 += "3,";
                }
                if (D.isSelected()) {
                    table1 += "4,";
                }
                if (E.isSelected()) {
                    table1 += "5,";
                }
                if (F.isSelected()) {
                    table1 += "6,";
                }

                // The second question's markers are collected the same way into table2.
                table2 = "";
                if (A2.isSelected()) {
                    table2 = "1,";
                }
                if (B2.isSelected()) {
                    table2 += "2,";
                }
                if (C2.isSelected()) {
                    table2 += "3,";
                }
                if (D2.isSelected()) {
                    table2 += "4,";
                }
                if (E2.isSelected()) {
                    table2 += "5,";
                }
                if (F2.isSelected()) {
                    table2 += "6,";
                }

                Map<String, String> headersParams = new HashMap<>();
                // course_id comes from the hosting activity's intent; because it is concatenated
                // with an empty string, a missing extra is sent as the text null.
                headersParams.put("course_id", "" + getActivity().getIntent().getStringExtra("course_id"));
                // tab and tab1 carry the two comma lists; a question with nothing selected is sent
                // as an empty string.
                headersParams.put("tab", "" + table1);
                headersParams.put("tab1", "" + table2);
                headersParams.put("content", "" + stringToUnicode(learn.getText().toString()));
                ((PostRequest) OkGo.post("" + Baseurl.studyTips).params(headersParams)
                        .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")))
                        .execute(new StringCallback() {
                            // Only this success callback is overridden, so this fragment shows no
                            // message for a failed request.
                            @Override
                            public void onSuccess(Response<String> response) {
                                String json = response.body();
                                // The body is read as a MeBean. Only status 200 counts as success;
                                // any other status just shows the server's message.
                                MeBean mbi = new Gson().fromJson(json, MeBean.class);//发表感言
                                if (mbi.getStatus() == 200) {
                                    MyTools.showToast(getActivity(), mbi.getMsg());
                                    // The input is cleared before reloading; the reloaded record's
                                    // content then refills it through decode.
                                    learn.setText("");
                                    type.setText("已提交");
                                    // Reloading re-registers every option listener and re-applies
                                    // the stored selections. Because loading only sets flags to
                                    // true, selections made before the submit stay selected.
                                    inviDate();
                                } else {
                                    MyTools.showToast(getActivity(), mbi.getMsg());
                                }
                            }
                        });

            }
        });
        // Initial load. Until this request's callback runs, no listener in this class toggles the
        // option markers.
        inviDate();
    }

    /**
     * Posts a first-page request (page 1, limit 10, type 0) with the category, sub-category and
     * course ids from the activity intent, then rebuilds the screen from the response. It is
     * called on start and after each successful submit, and each call replaces clpi and the option
     * listeners.
     */
    public void inviDate() {
        Map<String, String> headersParams = new HashMap<>();
        headersParams.put("page", "1");
        headersParams.put("limit", "10");
        headersParams.put("cate_id", "" + getActivity().getIntent().getStringExtra("cate_id"));//条件id
        headersParams.put("course_cate_id", "" + getActivity().getIntent().getStringExtra("course_cate_id"));//分类id
        headersParams.put("course_id", "" + getActivity().getIntent().getStringExtra("course_id"));//课程id
        headersParams.put("type", "0");
        ((PostRequest) OkGo.post("" + Baseurl.past).params(headersParams)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        // clpi keeps this response, and every step below reads from its data
                        // object. A question whose text is null or empty has its block hidden.
                        clpi = new Gson().fromJson(json, PastBean.class);
                        //判断题有无
                        if (clpi.getData().getQuestion() == null) {
                            questionOne.setVisibility(View.GONE);
                        } else if (clpi.getData().getQuestion().equals("")) {
                            questionOne.setVisibility(View.GONE);
                        } else {
                            questionOne.setVisibility(View.VISIBLE);
                            // choice is an int here: 1 appends the single-choice suffix and 2 the
                            // multiple-choice suffix. Any other value leaves question without the
                            // new text.
                            if (clpi.getData().getChoice() == 1) {
                                question.setText(clpi.getData().getQuestion() + "（单选题）");
                            }
                            if (clpi.getData().getChoice() == 2) {
                                question.setText(clpi.getData().getQuestion() + "（多选题）");
                            }

                        }
                        // The second question follows the same null-or-empty rule for its own
                        // block.
                        if (clpi.getData().getQuestion1() == null) {
                            questionOne2.setVisibility(View.GONE);
                        } else if (clpi.getData().getQuestion1().equals("")) {
                            questionOne2.setVisibility(View.GONE);
                        } else {
                            questionOne2.setVisibility(View.VISIBLE);
                            // Unlike the first question's int choice, choice1 is compared as a
                            // string, "1" or "2".
                            if (clpi.getData().getChoice1().equals("1")) {
                                question2.setText(clpi.getData().getQuestion1() + "（单选题）");
                            }
                            if (clpi.getData().getChoice1().equals("2")) {
                                question2.setText(clpi.getData().getQuestion1() + "（多选题）");
                            }

                        }

                        // The outer container is hidden only when both questions are null. Empty
                        // strings hide only their own block.
                        if (clpi.getData().getQuestion() == null && clpi.getData().getQuestion1() == null) {
                            questionLin.setVisibility(View.GONE);
                        }

                        // Only the first record in the returned list is used. An absent or empty
                        // list means nothing has been submitted yet, and the markers and icons
                        // keep their current state.
                        if (clpi.getData().getData() == null || clpi.getData().getData().size() == 0) {
                            type.setText("未提交");
                        } else {
                            // A tab string that exists, even an empty one, marks the icon as
                            // selected.
                            if (clpi.getData().getData().get(0).getTab() == null) {
                                two.setSelected(false);
                            } else {
                                two.setSelected(true);
                            }
                            // Only an is_study value of exactly 1 selects this icon.
                            if (clpi.getData().getData().get(0).getIs_study() == 1) {
                                one.setSelected(true);
                            } else {
                                one.setSelected(false);
                            }
                            if (clpi.getData().getData().get(0).getContent() == null) {
                                thress.setSelected(false);
                            } else {
                                thress.setSelected(true);
                                learn.setText(decode(clpi.getData().getData().get(0).getContent()));
                            }
                            // Selections are restored by digit containment on tab1: "2,5," selects
                            // B2 and E2. Flags are only set to true here, never cleared.
                            if (clpi.getData().getData().get(0).getTab1() != null) {
                                if (clpi.getData().getData().get(0).getTab1().contains("1")) {
                                    A2.setSelected(true);
                                }
                                if (clpi.getData().getData().get(0).getTab1().contains("2")) {
                                    B2.setSelected(true);
                                }
                                if (clpi.getData().getData().get(0).getTab1().contains("3")) {
                                    C2.setSelected(true);
                                }
                                if (clpi.getData().getData().get(0).getTab1().contains("4")) {
                                    D2.setSelected(true);
                                }
                                if (clpi.getData().getData().get(0).getTab1().contains("5")) {
                                    E2.setSelected(true);
                                }
                                if (clpi.getData().getData().get(0).getTab1().contains("6")) {
                                    F2.setSelected(true);
                                }
                            }
                            // The status is set inside the non-empty branch, so any stored record
                            // counts as submitted, whatever its fields hold.
                            type.setText("已提交");
                            // The first question's markers are restored from tab using the same
                            // digit test.
                            if (clpi.getData().getData().get(0).getTab() != null) {
                                if (clpi.getData().getData().get(0).getTab().contains("1")) {
                                    A.setSelected(true);
                                }
                                if (clpi.getData().getData().get(0).getTab().contains("2")) {
                                    B.setSelected(true);
                                }
                                if (clpi.getData().getData().get(0).getTab().contains("3")) {
                                    C.setSelected(true);
                                }
                                if (clpi.getData().getData().get(0).getTab().contains("4")) {
                                    D.setSelected(true);
                                }
                                if (clpi.getData().getData().get(0).getTab().contains("5")) {
                                    E.setSelected(true);
                                }
                                if (clpi.getData().getData().get(0).getTab().contains("6")) {
                                    F.setSelected(true);
                                }
                            }
                        }

                        // The title is set on every load, whether or not a record exists.
                        className.setText(clpi.getData().getTitle());
                        // A null answer1 hides the second block even when question1 was non-empty,
                        // because this runs after that earlier visibility was set.
                        if (clpi.getData().getAnswer1() == null) {
                            questionOne2.setVisibility(View.GONE);
                        } else {
                            // Each null option hides its label and marker. A to D are only ever
                            // hidden here. E and F also toggle their row and are set visible again
                            // when present, so a later load can show them again.
                            if (clpi.getData().getAnswer1().getA() == null) {
                                optionTextA2.setVisibility(View.GONE);
                                A2.setVisibility(View.GONE);
                            } else {
                                // The label is the letter, a dot and a space, then the server
                                // text: option text Red becomes "A. Red".
                                optionTextA2.setText("A. " + clpi.getData().getAnswer1().getA());
                            }
                            if (clpi.getData().getAnswer1().getB() == null) {
                                B2.setVisibility(View.GONE);
                                optionTextB2.setVisibility(View.GONE);
                            } else {
                                optionTextB2.setText("B. " + clpi.getData().getAnswer1().getB());
                            }
                            if (clpi.getData().getAnswer1().getC() == null) {
                                optionTextC2.setVisibility(View.GONE);
                                C2.setVisibility(View.GONE);
                            } else {
                                optionTextC2.setText("C. " + clpi.getData().getAnswer1().getC());
                            }
                            if (clpi.getData().getAnswer1().getD() == null) {
                                optionTextD2.setVisibility(View.GONE);
                                D2.setVisibility(View.GONE);
                            } else {
                                optionTextD2.setText("D. " + clpi.getData().getAnswer1().getD());
                            }
                            if (clpi.getData().getAnswer1().getE() == null) {
                                optionTextE2.setVisibility(View.GONE);
                                E2.setVisibility(View.GONE);
                                ELin2.setVisibility(View.GONE);
                            } else {
                                optionTextE2.setVisibility(View.VISIBLE);
                                E2.setVisibility(View.VISIBLE);
                                ELin2.setVisibility(View.VISIBLE);
                                optionTextE2.setText("E. " + clpi.getData().getAnswer1().getE());
                            }
                            if (clpi.getData().getAnswer1().getF() == null) {
                                FLin2.setVisibility(View.GONE);
                                optionTextF2.setVisibility(View.GONE);
                                F2.setVisibility(View.GONE);
                            } else {
                                optionTextF2.setVisibility(View.VISIBLE);
                                F2.setVisibility(View.VISIBLE);
                                optionTextF2.setText("F. " + clpi.getData().getAnswer1().getF());
                                FLin2.setVisibility(View.VISIBLE);
                            }

                            // Single-choice mode: each tap selects its own marker, clears the
                            // other five and records its number in tab. Any choice1 other than "1"
                            // falls to the toggle mode below.
                            if (clpi.getData().getChoice1().equals("1")) {
                                A2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        A2.setSelected(true);
                                        B2.setSelected(false);
                                        C2.setSelected(false);
                                        D2.setSelected(false);
                                        E2.setSelected(false);
                                        F2.setSelected(false);
                                        // tab is shared with the first question's listeners, so it
                                        // holds the number of whichever question's option was
                                        // tapped last.
                                        tab = 1;
                                    }
                                });
                                B2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        A2.setSelected(false);
                                        B2.setSelected(true);
                                        C2.setSelected(false);
                                        D2.setSelected(false);
                                        E2.setSelected(false);
                                        F2.setSelected(false);
                                        tab = 2;
                                    }
                                });
                                C2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        A2.setSelected(false);
                                        B2.setSelected(false);
                                        C2.setSelected(true);
                                        D2.setSelected(false);
                                        E2.setSelected(false);
                                        F2.setSelected(false);
                                        tab = 3;
                                    }
                                });
                                D2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        A2.setSelected(false);
                                        B2.setSelected(false);
                                        C2.setSelected(false);
                                        D2.setSelected(true);
                                        E2.setSelected(false);
                                        F2.setSelected(false);
                                        tab = 4;
                                    }
                                });
                                E2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        A2.setSelected(false);
                                        B2.setSelected(false);
                                        C2.setSelected(false);
                                        D2.setSelected(false);
                                        E2.setSelected(true);
                                        F2.setSelected(false);
                                        tab = 5;
                                    }
                                });
                                F2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        A2.setSelected(false);
                                        B2.setSelected(false);
                                        C2.setSelected(false);
                                        D2.setSelected(false);
                                        E2.setSelected(false);
                                        F2.setSelected(true);
                                        tab = 6;
                                    }
                                });
                            } else {
                                // Multi-choice mode: each tap flips only its own marker, so any
                                // subset of the six can be selected, and tab stays unchanged.
                                A2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (A2.isSelected()) {
                                            A2.setSelected(false);
                                        } else {
                                            A2.setSelected(true);
                                        }
                                    }
                                });
                                B2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (B2.isSelected()) {
                                            B2.setSelected(false);
                                        } else {
                                            B2.setSelected(true);
                                        }
                                    }
                                });
                                C2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (C2.isSelected()) {
                                            C2.setSelected(false);
                                        } else {
                                            C2.setSelected(true);
                                        }
                                    }
                                });
                                D2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (D2.isSelected()) {
                                            D2.setSelected(false);
                                        } else {
                                            D2.setSelected(true);
                                        }
                                    }
                                });
                                E2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (E2.isSelected()) {
                                            E2.setSelected(false);
                                        } else {
                                            E2.setSelected(true);
                                        }
                                    }
                                });
                                F2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (F2.isSelected()) {
                                            F2.setSelected(false);
                                        } else {
                                            F2.setSelected(true);
                                        }
                                    }
                                });
                            }
                        }


                        // The first question gets the same treatment as the second: a null answer
                        // hides its block, overriding the visibility chosen from its question
                        // text.
                        if (clpi.getData().getAnswer() == null) {
                            questionOne.setVisibility(View.GONE);
                        } else {
                            // Same per-option hiding and labelling as for answer1, applied to the
                            // views without the 2 suffix.
                            if (clpi.getData().getAnswer().getA() == null) {
                                optionTextA.setVisibility(View.GONE);
                                A.setVisibility(View.GONE);
                            } else {
                                optionTextA.setText("A. " + clpi.getData().getAnswer().getA());
                            }
                            if (clpi.getData().getAnswer().getB() == null) {
                                B.setVisibility(View.GONE);
                                optionTextB.setVisibility(View.GONE);
                            } else {
                                optionTextB.setText("B. " + clpi.getData().getAnswer().getB());
                            }
                            if (clpi.getData().getAnswer().getC() == null) {
                                optionTextC.setVisibility(View.GONE);
                                C.setVisibility(View.GONE);
                            } else {
                                optionTextC.setText("C. " + clpi.getData().getAnswer().getC());
                            }
                            if (clpi.getData().getAnswer().getD() == null) {
                                optionTextD.setVisibility(View.GONE);
                                D.setVisibility(View.GONE);
                            } else {
                                optionTextD.setText("D. " + clpi.getData().getAnswer().getD());
                            }
                            if (clpi.getData().getAnswer().getE() == null) {
                                optionTextE.setVisibility(View.GONE);
                                E.setVisibility(View.GONE);
                                ELin.setVisibility(View.GONE);
                            } else {
                                optionTextE.setVisibility(View.VISIBLE);
                                E.setVisibility(View.VISIBLE);
                                ELin.setVisibility(View.VISIBLE);
                                optionTextE.setText("E. " + clpi.getData().getAnswer().getE());
                            }
                            if (clpi.getData().getAnswer().getF() == null) {
                                FLin.setVisibility(View.GONE);
                                optionTextF.setVisibility(View.GONE);
                                F.setVisibility(View.GONE);
                            } else {
                                optionTextF.setVisibility(View.VISIBLE);
                                F.setVisibility(View.VISIBLE);
                                optionTextF.setText("F. " + clpi.getData().getAnswer().getF());
                                FLin.setVisibility(View.VISIBLE);
                            }

                            // Here choice is compared as an int: 1 selects the radio-like
                            // listeners, and every other value, including 2, selects the toggling
                            // ones.
                            if (clpi.getData().getChoice() == 1) {
                                A.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        A.setSelected(true);
                                        B.setSelected(false);
                                        C.setSelected(false);
                                        D.setSelected(false);
                                        E.setSelected(false);
                                        F.setSelected(false);
                                        tab = 1;
                                    }
                                });
                                B.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        A.setSelected(false);
                                        B.setSelected(true);
                                        C.setSelected(false);
                                        D.setSelected(false);
                                        E.setSelected(false);
                                        F.setSelected(false);
                                        tab = 2;
                                    }
                                });
                                C.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        A.setSelected(false);
                                        B.setSelected(false);
                                        C.setSelected(true);
                                        D.setSelected(false);
                                        E.setSelected(false);
                                        F.setSelected(false);
                                        tab = 3;
                                    }
                                });
                                D.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        A.setSelected(false);
                                        B.setSelected(false);
                                        C.setSelected(false);
                                        D.setSelected(true);
                                        E.setSelected(false);
                                        F.setSelected(false);
                                        tab = 4;
                                    }
                                });
                                E.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        A.setSelected(false);
                                        B.setSelected(false);
                                        C.setSelected(false);
                                        D.setSelected(false);
                                        E.setSelected(true);
                                        F.setSelected(false);
                                        tab = 5;
                                    }
                                });
                                F.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        A.setSelected(false);
                                        B.setSelected(false);
                                        C.setSelected(false);
                                        D.setSelected(false);
                                        E.setSelected(false);
                                        F.setSelected(true);
                                        tab = 6;
                                    }
                                });
                            } else {
                                // Toggle mode for the first question; submit later collects
                                // whatever subset is selected into table1.
                                A.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (A.isSelected()) {
                                            A.setSelected(false);
                                        } else {
                                            A.setSelected(true);
                                        }
                                    }
                                });
                                B.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (B.isSelected()) {
                                            B.setSelected(false);
                                        } else {
                                            B.setSelected(true);
                                        }
                                    }
                                });
                                C.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (C.isSelected()) {
                                            C.setSelected(false);
                                        } else {
                                            C.setSelected(true);
                                        }
                                    }
                                });
                                D.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (D.isSelected()) {
                                            D.setSelected(false);
                                        } else {
                                            D.setSelected(true);
                                        }
                                    }
                                });
                                E.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (E.isSelected()) {
                                            E.setSelected(false);
                                        } else {
                                            E.setSelected(true);
                                        }
                                    }
                                });
                                F.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (F.isSelected()) {
                                            F.setSelected(false);
                                        } else {
                                            F.setSelected(true);
                                        }
                                    }
                                });

                            }
                        }
                        // The task header shows the server's notes text. It is set last.
                        taskName.setText(clpi.getData().getNotes());


                    }
                });
    }

    /**
     * Overrides the base hook with an empty body; loading happens in init through inviDate
     * instead.
     */
    @Override
    public void fetchData() {
    }


    public static String stringToUnicode(String s) {
        // 每个字符转成 \\uXXXX 形式
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            String s1 = Integer.toHexString(c);
            while (s1.length() < 4) {
                s1 = "0" + s1;
            }
            // The literal is a backslash followed by u, so each input character becomes six output
            // characters; "Hi" becomes 12.
            sb.append("\\u" + s1);
        }
        return sb.toString();
    }


    public static String decode(String string) {
        if (string == null) {
            return null;
        }
        StringBuffer unicode = new StringBuffer();
        int maxLoc = string.length();
        for (int i = 0; i < maxLoc; i++) {
            if (string.charAt(i) == '\\') {
                if (i < maxLoc - 5
                        && (string.charAt(i + 1) == 'u' || string.charAt(i + 1) == 'U')) {
                    try {
                        unicode.append((char) Integer.parseInt(
                                string.substring(i + 2, i + 6), 16));
                        i = i + 5;
                    } catch (NumberFormatException nfe) {
                        // When the four characters are not hex, only the backslash is copied, and
                        // scanning resumes at the next character, so the u and the following
                        // characters come out as plain text.
                        unicode.append(string.charAt(i));
                    }
                } else {
                    unicode.append(string.charAt(i));
                }
            } else {
                unicode.append(string.charAt(i));
            }
        }
        return unicode.toString();
    }
}
