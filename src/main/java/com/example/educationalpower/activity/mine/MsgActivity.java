/*
 * Lets the signed-in user edit a profile (nickname, avatar, team, garden, class and, for parents,
 * child name and relation) and post it back in one request. onCreate starts two independent loads:
 * the profile through inviDate and the team list into loginCode. It also wires the avatar dialog.
 * inviDate fills the form, copies the server ids into fields and installs the pickers. Picking a
 * team clears the garden and class below it, and picking a garden clears the class. The garden and
 * class lists arrive asynchronously in loginCode1 and banjilist, and rightTextClick sends whatever
 * the fields hold when the title-bar text is tapped.
 */
package com.example.educationalpower.activity.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.BaseActivity;
import com.example.educationalpower.bean.AllBean;
import com.example.educationalpower.bean.BanjiBean;
import com.example.educationalpower.bean.GrdanBean;
import com.example.educationalpower.bean.ImgBean;
import com.example.educationalpower.bean.Isbean;
import com.example.educationalpower.bean.MineBean;
import com.example.educationalpower.bean.Perfectbean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.untlis.UtilBox;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnRightTextClick so that the "完成" text set in the title bar calls rightTextClick,
 * which validates and saves the form.
 */
public class MsgActivity extends BaseActivity<FrameLayout> implements BaseActivity.OnRightTextClick {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.yuanqu_name)
    TextView yuanquName;
    @BindView(R.id.jigou_name)
    TextView jigouName;
    @BindView(R.id.jigou_lin)
    LinearLayout jigouLin;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.ed_text)
    EditText edText;
    /**
     * Avatar URL sent as "avatar" on save. It starts as the URL from the profile response and is
     * replaced only when a photo upload returns a URL.
     */
    private String savtar;

    /**
     * Server ids that rightTextClick sends. inviDate seeds them from the profile, and the pickers
     * overwrite them. A garden or class id of 0 means it was cleared after its parent choice
     * changed. A team_id of 1 is the case where the garden row is hidden.
     */
    private int team_id, yuanquid, staff_id,banjiid;

    /**
     * Garden list for the current team_id. It is null until a gardenlist response arrives and is
     * reset to null whenever a new team is picked, so the garden picker returns without opening in
     * between.
     */
    private GrdanBean loginCode1;
    /**
     * Team list loaded from Baseurl.perfect in onCreate. Both team pickers read teamList from it,
     * so they return early while it is still null.
     */
    private Perfectbean loginCode;
    @BindView(R.id.yuanqu_lin)
    LinearLayout yuanquLin;
    @BindView(R.id.guanxi_lin)
    LinearLayout guanxiLin;
    @BindView(R.id.banji_lin)
    LinearLayout banjiLin;

    /**
     * Held so that the button handlers and onActivityResult can dismiss the bottom sheet that
     * ShowDiolog opened.
     */
    private Dialog mCameraDialog;
    /**
     * Request code passed by testCall and matched again in onRequestPermissionsResult to recognise
     * this activity's own permission request.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    /**
     * Result of the last photo pick. Only the first entry is read, because both pickers allow a
     * single image.
     */
    private List<LocalMedia> selectList;
    /**
     * Local path of the compressed image that was last picked; it is shown as the preview and
     * uploaded as the "file" part.
     */
    private String path;
    @BindView(R.id.guanxi)
    TextView guanxi;
    @BindView(R.id.haizi)
    EditText haizi;
    @BindView(R.id.banji)
    TextView banji;
    @BindView(R.id.haizi_lin)
    LinearLayout haiziLin;

    /**
     * Classes of the currently selected garden, filled by inviDa. The parent's class picker
     * returns without opening while this list is empty.
     */
    public List<BanjiBean.DataBean> banjilist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView runs before ButterKnife.bind because bind looks up the annotated ids in
        // the inflated layout; the bound fields stay null until then.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setmsg_view);
        ButterKnife.bind(this);
        setTitle("编辑资料");
        setLeftIcon(R.mipmap.fanhui);
        setRightText("完成");

        // Registers this activity as the listener, so taps on the right-hand text go to
        // rightTextClick.
        setOnRightTextClick(this);

        // inviDate and the team-list request below run concurrently and may finish in either
        // order. This is why the team pickers check loginCode for null at tap time rather than
        // assuming it has loaded.
        inviDate();

        Map<String, String> map = new HashMap<>();
        map.put("", "");
        // Fetches the team list with the stored token as a Bearer header. Every request in this
        // class authenticates the same way.
        OkGo.<String>get(Baseurl.perfect)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override

                    public void onSuccess(Response<String> response) {
                        String login = response.body();
                        Perfectbean loginCode = new Gson().fromJson(login, Perfectbean.class);
                        // Written through MsgActivity.this because the local variable of the same
                        // name shadows the field.
                        MsgActivity.this.loginCode = loginCode;
                    }
                });


        // Tapping the avatar opens the camera/gallery choice sheet. The result comes back later
        // through onActivityResult.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDiolog();
            }
        });

    }
    /**
     * Loads the profile from Baseurl.mine, then does all the form setup inside the callback: it
     * fills the views, seeds the id fields and attaches the pickers whose behaviour depends on the
     * role and team. Nothing on the form except the avatar and relation rows is interactive until
     * this response has arrived.
     */
    public void inviDate() {
        Map<String, String> map = new HashMap<>();
        OkGo.<String>get(Baseurl.mine+"")
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override

                    public void onSuccess(Response<String> response) {
                        String login = response.body();
                        MineBean bean = new Gson().fromJson(login, MineBean.class);
                        // Draws the server avatar center-cropped and then circle-cropped, falling
                        // back to R.mipmap.moren when loading fails.
                        Glide.with(getBaseContext()).load(bean.getData().getAvatar()).apply(new RequestOptions().transforms(new CenterCrop(), new CircleCrop()).error(R.mipmap.moren)).into(img);

                        name.setText(bean.getData().getNickname());
                        phone.setText(bean.getData().getPhone());
                        yuanquName.setText(bean.getData().getGarden_name());
                        // The default team's name is replaced by a prompt to bind real team
                        // information. The same check is repeated for non-parents below, where it
                        // also skips the isuser lookup.
                        if(bean.getData().getTeam_name().equals("默认基地园")){
                            jigouName.setText("请绑定基地园信息");
                        }else {
                            jigouName.setText(""+bean.getData().getTeam_name());
                        }


                        type.setText(bean.getData().getStaff_name());
                        // Copying the server ids into the fields means a save without touching any
                        // picker re-sends the current team, garden and class unchanged.
                        savtar = bean.getData().getAvatar();
                        staff_id = bean.getData().getStaff_id();
                        team_id = bean.getData().getTeam_id();
                        yuanquid = bean.getData().getGarden_id();
                        banjiid = bean.getData().getClass_id();
                        // The three optional values are set only when non-null. Otherwise the
                        // views keep their layout text, which rightTextClick checks for emptiness.
                        if(bean.getData().getParent_identity()!=null){
                            guanxi.setText(""+bean.getData().getParent_identity());
                        }
                        if(bean.getData().getClass_name()!=null){
                            banji.setText(""+bean.getData().getClass_name());
                        }
                        if(bean.getData().getChild_name()!=null){
                            haizi.setText(""+bean.getData().getChild_name());
                        }


                        // Parents get the child row and a class picker. Other roles hide the child
                        // row and instead have their team and garden rows enabled or disabled by
                        // the isuser check. The team and garden pickers further down are attached
                        // for both roles.
                        if (bean.getData().getStaff_name().equals("家长")) {
                            haiziLin.setVisibility(View.VISIBLE);
                            String child=bean.getData().getChild_name();
                            String parent_identity=bean.getData().getParent_identity();

                            // Builds the class names from banjilist in list order, so the picker
                            // index addresses both lists. For example, with banjilist [A (id 3), B
                            // (id 8)], choosing the second row gives options1 = 1, so banjiid
                            // becomes 8 and the label shows B.
                            banjiLin.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Returns while the class list is empty, for example before
                                    // inviDa's response arrives or after a team change has cleared
                                    // it.
                                    if(banjilist.size()==0){
                                        return;
                                    }
                                    final List<String> dates2 = new ArrayList<>();
                                    for (int i = 0; i < banjilist.size(); i++) {
                                        dates2.add(banjilist.get(i).getClass_name());
                                    }
                                    OptionsPickerView pvOptions2 = new OptionsPickerBuilder(MsgActivity.this, new OnOptionsSelectListener() {
                                        @Override
                                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                            banjiid=banjilist.get(options1).getId();
                                            banji.setText(banjilist.get(options1).getClass_name());

                                        }
                                    })

                                            .setCancelText("取消")
                                            .setSubmitText("确定")
                                            .setTitleSize(18)
                                            .setTitleText("选择班级")

                                            .setTitleBgColor(Color.parseColor("#ffffff"))
                                            .setBgColor(Color.parseColor("#ffffff"))
                                            .setContentTextSize(15)
                                            .setOutSideCancelable(false)

                                            .setTitleColor(Color.parseColor("#222222"))
                                            .setSubmitColor(Color.parseColor("#0CB1FF"))
                                            .setCancelColor(Color.parseColor("#999999"))
                                            .build();
                                    // A single-level picker: the second and third lists are null,
                                    // so only options1 carries a selection.
                                    pvOptions2.setPicker(dates2, null, null);
                                    pvOptions2.show();

                                }
                            });
                        } else {
                            // Non-parents hide the child row. rightTextClick skips the child,
                            // class and relation checks for them because their type label is not
                            // "家长".
                            haiziLin.setVisibility(View.GONE);
                            if(bean.getData().getTeam_name().equals("默认基地园")){
                                jigouName.setText("请绑定基地园信息");
                            }else {
                                Map<String, String> map = new HashMap<>();
                                map.put("", "");
                                // Asks the server whether these rows may be changed. A status of
                                // 400 disables both rows, and disabled views ignore taps, so team
                                // and garden stay fixed. Any other status enables them.
                                OkGo.<String>get(Baseurl.isuser)
                                        .params(map)
                                        .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                        .execute(new StringCallback() {
                                            @Override

                                            public void onSuccess(Response<String> response) {
                                                String login = response.body();
                                                Isbean loginCode = new Gson().fromJson(login, Isbean.class);

                                                if (loginCode.getData().getStatus() == 400) {
                                                    jigouLin.setEnabled(false);
                                                    yuanquLin.setEnabled(false);
                                                } else {
                                                    jigouLin.setEnabled(true);
                                                    yuanquLin.setEnabled(true);
                                                }

                                            }
                                        });
                            }

                        }
                        // For team 1, the garden row is hidden. No garden list is requested here
                        // and inviDa is not called, so loginCode1 stays null and banjilist stays
                        // empty until another team is picked and then a garden.
                        if (team_id == 1) {
                            yuanquLin.setVisibility(View.GONE);
                            // Team picker: the names come from loginCode's teamList in order, and
                            // the same index is used to read the chosen id.
                            jigouLin.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final List<String> dates2 = new ArrayList<>();

                                    // Guards against a tap that comes before the Baseurl.perfect
                                    // response has set loginCode.
                                    if (loginCode == null) {
                                        return;
                                    }
                                    for (int i = 0; i < loginCode.getData().getTeamList().size(); i++) {
                                        dates2.add(loginCode.getData().getTeamList().get(i).getTeam_name());
                                    }


                                    OptionsPickerView pvOptions2 = new OptionsPickerBuilder(MsgActivity.this, new OnOptionsSelectListener() {
                                        @Override
                                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                            jigouName.setText(dates2.get(options1));
                                            // dates2 and teamList share one order, so options1
                                            // picks the matching id. For example, choosing the
                                            // third name reads teamList.get(2).getId().
                                            team_id = loginCode.getData().getTeamList().get(options1).getId();
                                            // Changing team clears the garden and class picked
                                            // earlier, the previous team's garden list and the old
                                            // garden's class list.
                                            yuanquName.setText("");
                                            yuanquid = 0;
                                            banji.setText("");
                                            banjiid = 0;
                                            loginCode1 = null;
                                            banjilist.clear();
                                            // Choosing team 1 only hides the garden row.
                                            if (team_id == 1) {
                                                yuanquLin.setVisibility(View.GONE);
                                            } else {
                                                yuanquLin.setVisibility(View.VISIBLE);

                                                Map<String, String> map = new HashMap<>();
                                                // The garden list is fetched for the newly chosen
                                                // team. Until it arrives, loginCode1 is null and the
                                                // garden picker does not open.
                                                map.put("team_id", "" + team_id);
                                                // Requests the gardens of the newly chosen team. The
                                                // response replaces loginCode1, which the garden
                                                // picker below reads.
                                                OkGo.<String>get(Baseurl.gardenlist)
                                                        .params(map)
                                                        .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                                        .execute(new StringCallback() {
                                                            @Override

                                                            public void onSuccess(Response<String> response) {
                                                                String login = response.body();
                                                                GrdanBean loginCode = new Gson().fromJson(login, GrdanBean.class);

                                                                loginCode1 = loginCode;
                                                                // The old garden name is cleared because it belongs
                                                                // to the previous team; yuanquid was reset when the
                                                                // team was chosen.
                                                                yuanquName.setText("");


                                                            }
                                                        });
                                            }

                                        }
                                    })

                                            .setCancelText("取消")
                                            .setSubmitText("确定")
                                            .setTitleSize(18)
                                            .setTitleText("选择机构")

                                            .setTitleBgColor(Color.parseColor("#ffffff"))
                                            .setBgColor(Color.parseColor("#ffffff"))
                                            .setContentTextSize(15)
                                            .setOutSideCancelable(false)

                                            .setTitleColor(Color.parseColor("#222222"))
                                            .setSubmitColor(Color.parseColor("#0CB1FF"))
                                            .setCancelColor(Color.parseColor("#999999"))
                                            .build();
                                    pvOptions2.setPicker(dates2, null, null);
                                    pvOptions2.show();


                                }
                            });
                            // Garden picker: it lists loginCode1's gardens and, on selection,
                            // stores the id, clears the class and reloads the class list.
                            yuanquLin.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (loginCode1 == null) {
                                        return;
                                    }
                                    final List<String> dates2 = new ArrayList<>();
                                    for (int i = 0; i < loginCode1.getData().size(); i++) {
                                        dates2.add(loginCode1.getData().get(i).getGarden_name());
                                    }
                                    OptionsPickerView pvOptions2 = new OptionsPickerBuilder(MsgActivity.this, new OnOptionsSelectListener() {
                                        @Override
                                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                            // yuanquid must be assigned before inviDa runs,
                                            // because inviDa reads the field both for the request
                                            // and for its stale-response check.
                                            yuanquid = loginCode1.getData().get(options1).getId();
                                            yuanquName.setText(loginCode1.getData().get(options1).getGarden_name());
                                            // The class belongs to the previous garden, so its
                                            // label and id are cleared. If the user saves now,
                                            // class_id is sent as "0".
                                            banji.setText("");
                                            banjiid = 0;

                                            inviDa();

                                        }
                                    })

                                            .setCancelText("取消")
                                            .setSubmitText("确定")
                                            .setTitleSize(18)
                                            .setTitleText("选择园区")

                                            .setTitleBgColor(Color.parseColor("#ffffff"))
                                            .setBgColor(Color.parseColor("#ffffff"))
                                            .setContentTextSize(15)
                                            .setOutSideCancelable(false)

                                            .setTitleColor(Color.parseColor("#222222"))
                                            .setSubmitColor(Color.parseColor("#0CB1FF"))
                                            .setCancelColor(Color.parseColor("#999999"))
                                            .build();
                                    pvOptions2.setPicker(dates2, null, null);
                                    pvOptions2.show();
                                }
                            });
                        } else {
                            // For any team other than 1, the same team picker is attached. In
                            // addition, this branch preloads the garden list for the profile's
                            // team and loads the classes of the profile's garden, so both pickers
                            // can open without a team change.
                            jigouLin.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Same guard as in the team-1 branch: no list is shown until
                                    // the Baseurl.perfect response has arrived.
                                    if (loginCode == null) {
                                        return;
                                    }

                                    final List<String> dates2 = new ArrayList<>();

                                    for (int i = 0; i < loginCode.getData().getTeamList().size(); i++) {
                                        dates2.add(loginCode.getData().getTeamList().get(i).getTeam_name());
                                    }


                                    OptionsPickerView pvOptions2 = new OptionsPickerBuilder(MsgActivity.this, new OnOptionsSelectListener() {
                                        @Override
                                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                            jigouName.setText(dates2.get(options1));
                                            // The id is read from teamList at the picked index.
                                            // The resets that follow drop the garden and class of
                                            // the previous team, so a save sends 0 for both until
                                            // new ones are picked.
                                            team_id = loginCode.getData().getTeamList().get(options1).getId();
                                            yuanquName.setText("");
                                            yuanquid = 0;
                                            banji.setText("");
                                            banjiid = 0;
                                            loginCode1 = null;
                                            banjilist.clear();
                                            // Choosing team 1 hides the garden row and skips the
                                            // garden request, leaving loginCode1 null.
                                            if (team_id == 1) {
                                                yuanquLin.setVisibility(View.GONE);
                                            } else {
                                                yuanquLin.setVisibility(View.VISIBLE);

                                                Map<String, String> map = new HashMap<>();
                                                map.put("team_id", "" + team_id);
                                                // Fetches the gardens of the newly chosen team; the
                                                // response clears the garden label, because yuanquid
                                                // was already reset to 0.
                                                OkGo.<String>get(Baseurl.gardenlist)
                                                        .params(map)
                                                        .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                                        .execute(new StringCallback() {
                                                            @Override

                                                            public void onSuccess(Response<String> response) {
                                                                String login = response.body();
                                                                GrdanBean loginCode = new Gson().fromJson(login, GrdanBean.class);

                                                                loginCode1 = loginCode;
                                                                yuanquName.setText("");
                                                            }
                                                        });
                                            }
                                        }
                                    })

                                            .setCancelText("取消")
                                            .setSubmitText("确定")
                                            .setTitleSize(18)
                                            .setTitleText("选择机构")

                                            .setTitleBgColor(Color.parseColor("#ffffff"))
                                            .setBgColor(Color.parseColor("#ffffff"))
                                            .setContentTextSize(15)
                                            .setOutSideCancelable(false)


                                            .setTitleColor(Color.parseColor("#222222"))
                                            .setSubmitColor(Color.parseColor("#0CB1FF"))
                                            .setCancelColor(Color.parseColor("#999999"))
                                            .build();
                                    pvOptions2.setPicker(dates2, null, null);
                                    pvOptions2.show();


                                }
                            });
                            // Sets yuanquid from the profile's garden again so that the inviDa
                            // call at the end of this branch queries the profile's garden.
                            yuanquid = bean.getData().getGarden_id();
                            Map<String, String> map = new HashMap<>();
                            map.put("team_id", "" + team_id);
                            // Preloads the gardens of the profile's team. Unlike the request made
                            // after a team change, this callback does not clear yuanquName, so the
                            // profile's garden name stays visible.
                            OkGo.<String>get(Baseurl.gardenlist)
                                    .params(map)
                                    .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                    .execute(new StringCallback() {
                                        @Override

                                        public void onSuccess(Response<String> response) {
                                            String login = response.body();
                                            GrdanBean loginCode = new Gson().fromJson(login, GrdanBean.class);

                                            loginCode1 = loginCode;


                                        }
                                    });

                            // Garden picker for this branch, with the same behaviour as the team-1
                            // one: pick a garden, clear the class, reload classes.
                            yuanquLin.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (loginCode1 == null) {
                                        return;
                                    }
                                    final List<String> dates2 = new ArrayList<>();
                                    for (int i = 0; i < loginCode1.getData().size(); i++) {
                                        dates2.add(loginCode1.getData().get(i).getGarden_name());
                                    }
                                    OptionsPickerView pvOptions2 = new OptionsPickerBuilder(MsgActivity.this, new OnOptionsSelectListener() {
                                        @Override
                                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                            // The id is read at the picked index of loginCode1's
                                            // list, the same order used to build dates2.
                                            yuanquid = loginCode1.getData().get(options1).getId();
                                            yuanquName.setText(loginCode1.getData().get(options1).getGarden_name());
                                            banji.setText("");
                                            banjiid = 0;

                                            inviDa();

                                        }
                                    })

                                            .setCancelText("取消")
                                            .setSubmitText("确定")
                                            .setTitleSize(18)
                                            .setTitleText("选择园区")

                                            .setTitleBgColor(Color.parseColor("#ffffff"))
                                            .setBgColor(Color.parseColor("#ffffff"))
                                            .setContentTextSize(15)
                                            .setOutSideCancelable(false)

                                            .setTitleColor(Color.parseColor("#222222"))
                                            .setSubmitColor(Color.parseColor("#0CB1FF"))
                                            .setCancelColor(Color.parseColor("#999999"))
                                            .build();
                                    pvOptions2.setPicker(dates2, null, null);
                                    pvOptions2.show();
                                }
                            });
                            // Loads the classes of the profile's garden so that a parent's class
                            // picker has options before any garden is changed.
                            inviDa();
                        }
                    }
                });

    }

    /**
     * Asks for camera, storage and phone-state permissions in one request if any of the three is
     * missing. If all are already granted, nothing happens. The answer returns to
     * onRequestPermissionsResult with request code 1.
     */
    public void testCall() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
        }

    }


    /**
     * Handles only this activity's request code and passes any other code on to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // The indexes follow the order of the array passed in testCall: camera, storage,
                // phone state. All three must be granted; a cancelled request with fewer results
                // counts as a refusal.
                if (grantResults.length > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED) {

                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Reloads banjilist for the garden in yuanquid. Clearing it first means the class picker
     * cannot show the previous garden's classes while the request is pending.
     */
    public void inviDa() {
        banjilist.clear();
        // Captures the garden this request is for, so a late response can be recognised after the
        // user has switched gardens.
        final int gardenId = yuanquid;
        Map<String, String> map = new HashMap<>();
        map.put("garden_id", "" + yuanquid);
        OkGo.<String>get(Baseurl.banjilist+"")
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override

                    public void onSuccess(Response<String> response) {
                        String login = response.body();
                        // Discards stale responses. For example, if a request is sent for garden 5
                        // and the user then picks garden 7 before it returns, 5 ≠ 7, so garden 5's
                        // classes are never stored.
                        if (gardenId != yuanquid) {
                            return;
                        }
                        BanjiBean loginCode = new Gson().fromJson(login, BanjiBean.class);
                        // Replaced, not appended, so a repeated request for the same garden does
                        // not leave duplicates.
                        banjilist.clear();
                        banjilist.addAll(loginCode.getData());

                    }
                });

    }

    /**
     * ButterKnife attaches this handler to the four ids at bind time. inviDate later calls
     * setOnClickListener on jigou_lin and yuanqu_lin, which replaces it there, since a view holds
     * one click listener. Only guanxi_lin has a case in the switch.
     */
    @OnClick({R.id.back, R.id.guanxi_lin, R.id.jigou_lin, R.id.yuanqu_lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.guanxi_lin:
                // Fixed relation labels. The chosen label's text itself is what rightTextClick
                // sends as parent_identity.
                final List<String> dates3 = new ArrayList<>();
                dates3.add("父亲");
                dates3.add("母亲");
                dates3.add("奶奶");
                dates3.add("爷爷");
                dates3.add("姥姥");
                dates3.add("姥爷");
                OptionsPickerView pvOptions2 = new OptionsPickerBuilder(MsgActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        guanxi.setText(dates3.get(options1));

                    }
                })

                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setTitleSize(18)
                        .setTitleText("选择关系")

                        .setTitleBgColor(Color.parseColor("#ffffff"))
                        .setBgColor(Color.parseColor("#ffffff"))
                        .setContentTextSize(15)
                        .setOutSideCancelable(false)

                        .setTitleColor(Color.parseColor("#222222"))
                        .setSubmitColor(Color.parseColor("#0CB1FF"))
                        .setCancelColor(Color.parseColor("#999999"))
                        .build();
                // Single-level picker; options1 indexes dates3 directly.
                pvOptions2.setPicker(dates3, null, null);
                pvOptions2.show();
                break;
        }
    }

    /**
     * Save handler for the "完成" text. For parents it first requires a child name, a class and a
     * relation. It then posts every field to Baseurl.setmsg and closes the screen when the server
     * accepts the change.
     */
    @Override
    public void rightTextClick(View v) {

        // The role check reads the type label that inviDate filled from staff_name, so it follows
        // the profile's role rather than any picker choice.
        if(type.getText().equals("家长")){
            // The checks run in the order child, class, relation. The first one missing shows a
            // toast and returns before the progress dialog is shown, so nothing needs dismissing.
            if(TextUtils.isEmpty(haizi.getText().toString())){
                Toast.makeText(getBaseContext(),"请填写孩子姓名",Toast.LENGTH_LONG).show();
                return;
            }
            if(TextUtils.isEmpty(banji.getText().toString())){
                Toast.makeText(getBaseContext(),"请选择班级",Toast.LENGTH_LONG).show();
                return;
            }
            if(TextUtils.isEmpty(guanxi.getText().toString())){
                Toast.makeText(getBaseContext(),"请选择关系",Toast.LENGTH_LONG).show();
                return;
            }
        }


        // The progress dialog is dismissed in the success and error callbacks below.
        UtilBox.showDialog(MsgActivity.this, "上传中");
        // Text values come from the views and ids from the fields. A garden or class cleared by a
        // team or garden change is sent as "0".
        Map<String, String> map = new HashMap<>();
        map.put("nickname", name.getText() + "");
        map.put("staff_id", staff_id + "");
        map.put("team_id", team_id + "");
        // savtar holds either the profile's avatar or the URL of the last successful upload. If a
        // new upload has not finished yet, the earlier URL is sent.
        map.put("avatar", savtar + "");
        map.put("garden_id", yuanquid + "");
        map.put("class_id",banjiid+"");
        map.put("child_name", haizi.getText().toString() + "");
        map.put("parent_identity", guanxi.getText().toString() + "");
        OkGo.<String>post(Baseurl.setmsg)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override

                    public void onSuccess(Response<String> response) {
                        String login = response.body();
                        AllBean loginCode = new Gson().fromJson(login, AllBean.class);
                        // Status 200 shows a toast and closes the screen. Any other status shows
                        // the server's msg and leaves the form open for another try.
                        if (loginCode.getStatus() == 200) {
                            MyTools.showToast(getBaseContext(), "上传成功");
                            finish();
                        } else {
                            MyTools.showToast(getBaseContext(), "" + loginCode.getMsg());
                        }
                        // Dismissed after both outcomes; onError below covers failed requests.
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UtilBox.dismissDialog();
                    }
                });
    }

    /**
     * Builds a new bottom sheet on each call with three choices: camera, gallery and cancel. The
     * reference in mCameraDialog lets the handlers close it.
     */
    private void ShowDiolog() {
        mCameraDialog = new Dialog(this,
                R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.diolog_selectionimg_view, null);
        TextView btn_open_camera = (TextView) root
                .findViewById(R.id.btn_open_camera);
        TextView btn_choose_img = (TextView) root
                .findViewById(R.id.btn_choose_img);
        TextView bt_cancel = (TextView) root.findViewById(R.id.btn_cancel);
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        // The window attributes are applied before show. The sheet sits at the bottom, spans the
        // full width, wraps its content height and is drawn at 0.9 alpha.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        lp.alpha = 0.9f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
        // All three buttons share btnlistener, which tells them apart by view id.
        btn_open_camera.setOnClickListener(btnlistener);
        bt_cancel.setOnClickListener(btnlistener);
        btn_choose_img.setOnClickListener(btnlistener);
    }

    /**
     * Camera and gallery both use request code 188, so onActivityResult handles their results
     * identically. Every case dismisses the sheet, including cancel.
     */
    public View.OnClickListener btnlistener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_open_camera:
                    // Takes one photo with compression on and cropping off, and returns it under
                    // request code 188.
                    PictureSelector.create(MsgActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .enableCrop(false)
                            .compress(true)
                            .withAspectRatio(1, 1)
                            .forResult(188);
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    break;
                case R.id.btn_choose_img:
                    InputCamera();
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    break;
                case R.id.btn_cancel:

                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Opens the gallery for exactly one image (min and max are both 1) in single-selection mode,
     * with an in-gallery camera tile and compression on. The result arrives under request code
     * 188, like the direct camera path.
     */
    private void InputCamera() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .isCamera(true)
                .imageFormat(PictureMimeType.PNG)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .enableCrop(false)
                .compress(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(true)
                .previewEggs(false)
                .cropCompressQuality(60)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .videoMaxSecond(15)
                .videoMinSecond(10)
                .isDragFrame(false)
                .forResult(188);

    }

    /**
     * Checks resultCode first, so a cancelled pick does nothing. Within RESULT_OK, only request
     * code 188 is handled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 188) {

                    // Both pickers return one item with compression enabled, so the first entry's
                    // compressed path is the file to show and upload.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    path = selectList.get(0).getCompressPath();
                    // The new image is previewed, circle-cropped, before the upload finishes; the
                    // preview does not depend on the server response.
                    Glide.with(getBaseContext()).load(path).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img);
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }


                    Map<String, String> map = new HashMap<>();
                    map.put("", "");
                    // Uploads the image as the multipart "file" part. Only a parsed response with
                    // data replaces savtar. If the response is empty, unparsable as data, or the
                    // upload never succeeds, savtar keeps its earlier URL, and that is what a save
                    // sends.
                    OkGo.<String>post(Baseurl.upimg)
                            .params(map)
                            .params("file", new File(path))
                            .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                            .execute(new StringCallback() {
                                @Override

                                public void onSuccess(Response<String> response) {
                                    String login = response.body();
                                    ImgBean loginCode = new Gson().fromJson(login, ImgBean.class);
                                    if (loginCode == null || loginCode.getData() == null) {
                                        return;
                                    }
                                    // This URL is the avatar that rightTextClick posts; the local
                                    // path is never sent on save.
                                    savtar = loginCode.getData().getUrl();
                                }
                            });

                }
                break;
        }
    }

}
