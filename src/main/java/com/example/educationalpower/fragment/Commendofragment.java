/*
 * Shows the comment list for one course, a text box for posting a new comment, and a bottom dialog
 * for sending a gift paid from the user's gold balance. init wires the views and starts three GET
 * requests: comments into dataBeans, the user profile into minrclpi, and the gift catalogue into
 * lookBeans. Each OkGo callback fills shared fields that later clicks read. Posting a comment
 * reloads the list on success. Sending a gift reloads the profile, so the next dialog shows the
 * new balance. The stored course id and token from SharedPreferenceUtil go into the requests.
 */
package com.example.educationalpower.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.RechargeActicity;
import com.example.educationalpower.adpater.CommentAdpater;
import com.example.educationalpower.adpater.GitAdpater;
import com.example.educationalpower.bean.CurrDesBean;
import com.example.educationalpower.bean.GitBean;
import com.example.educationalpower.bean.MineBean;
import com.example.educationalpower.bean.SayBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Commendofragment extends BaseFragment {
    private Dialog mCameraDialog;

    @BindView(R.id.liwu_lin)
    LinearLayout liwuLin;

    @BindView(R.id.item_recy)
    RecyclerView reItem;
    @BindView(R.id.pinglun)
    EditText pinglun;

    /**
     * Passed to commentAdpater in init. Afterwards it is only cleared and refilled in place, and
     * each change is followed by notifyDataSetChanged.
     */
    public List<SayBean.DataBeanX.DataBean> dataBeans = new ArrayList<>();
    /**
     * The type field of each gift also serves as its selection flag: "1" for the picked gift and
     * "0" for the others.
     */
    public List<GitBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();//礼物
    private CommentAdpater commentAdpater;
    private GitAdpater seayAdpater;

    /**
     * Guard against double submission: 1 means ready, 2 means a post is in flight. It is set back
     * to 1 when the request completes.
     */
    public int a = 1;//是否重复提交

    @BindView(R.id.wu)
    LinearLayout wu;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_comment_view;
    }

    /**
     * Last parsed gift reply. It first holds the catalogue from invigit and is later overwritten
     * by the reply from gavainvigit.
     */
    private GitBean clpi;
    /**
     * Profile from the latest inviDate reply. It is null until the first reply arrives.
     */
    private MineBean minrclpi;

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // The gift bar starts hidden.
        liwuLin.setVisibility(View.GONE);
        liwuLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The catalogue arrives asynchronously, so a click before invigit has answered, or
                // after an empty catalogue, opens nothing.
                if (lookBeans.size() == 0) {
                    return;
                }
                ShowDiolog();
            }
        });

        commentAdpater = new CommentAdpater(getActivity(), R.layout.say_view, dataBeans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reItem.setLayoutManager(layoutManager);
        reItem.setAdapter(commentAdpater);
        // Android calls onKey for both the press and the release of Enter, so one keystroke
        // reaches this block twice. The a guard lets only the first call start a post. The trim
        // check only rejects blank input; the text is still sent untrimmed. Returning false leaves
        // the key to the EditText's own handling.
        pinglun.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (TextUtils.isEmpty(pinglun.getText().toString().trim())) {
                        Toast.makeText(getActivity(), "评论不能为空", Toast.LENGTH_LONG).show();
                    } else {
                        if (a == 1) {
                            a = 2;
                            inviDAte();
                        }
                    }
                }
                return false;
            }
        });
        // These three requests run in parallel and may answer in any order; none of them reads
        // another's result.
        invilist();
        inviDate();
        invigit();
    }

    @Override
    public void fetchData() {

    }


    /****
     * 获取评论列表接口
     */
    public void invilist() {
        // With no stored course id there is nothing to list, so no request is sent and the current
        // rows stay.
        if (SharedPreferenceUtil.getStringData("kechengid").equals("")) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("course_id", "" + SharedPreferenceUtil.getStringData("kechengid"));
        OkGo.<String>get("" + Baseurl.pinglunlise)
                .params(params)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(final Response<String> response) {
                String message = response.body();
                final SayBean sayBean = new Gson().fromJson(message, SayBean.class);
                // A status of 400 leaves the current rows and the visibility of the views as they
                // are.
                if (sayBean.getStatus() == 400) {
                    return;
                }
                // The list is replaced rather than appended to, so repeated refreshes keep one
                // copy of each comment.
                dataBeans.clear();
                dataBeans.addAll(sayBean.getData().getData());
                // An empty result swaps the list for the placeholder wu. For example, 0 rows shows
                // wu and hides reItem, while 3 rows does the reverse.
                if (sayBean.getData().getData().size() == 0) {
                   wu.setVisibility(View.VISIBLE);
                   reItem.setVisibility(View.GONE);
                } else {
                    wu.setVisibility(View.GONE);
                    reItem.setVisibility(View.VISIBLE);
                }
                commentAdpater.notifyDataSetChanged();
            }
        });
    }

    /*******
     * 提交评论
     */
    public void inviDAte() {
        // Posts the current text of pinglun for the stored course. Commentfragment.stringToUnicode
        // escapes the text first, so each character is sent as a backslash-u hex sequence.
        Map<String, String> params = new HashMap<>();
        params.put("course_id", "" + SharedPreferenceUtil.getStringData("kechengid"));
        params.put("content", "" + Commentfragment.stringToUnicode(pinglun.getText().toString()));
        OkGo.<String>post("" + Baseurl.pinglun)
                .params(params)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(final Response<String> response) {
                String message = response.body();
                CurrDesBean desBean = new Gson().fromJson(message, CurrDesBean.class);
                MyTools.showToast(getActivity(), desBean.getMsg());
                // The guard is released before the status check, so any parsed reply, successful
                // or not, allows a new post.
                a = 1;
                if (desBean.getStatus() == 200) {
                    // The list on screen is empty until invilist answers with the refreshed rows.
                    // The typed text stays in the box.
                    dataBeans.clear();
                    commentAdpater.notifyDataSetChanged();
                    invilist();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Without this reset, a failed post would leave a at 2 and block every later
                // submission.
                a = 1;
            }
        });
    }

    /*****
     * 个人信息
     */
    public void inviDate() {
        // No parameters are sent; the user is identified by the token header.
        Map<String, String> params = new HashMap<>();
        OkGo.<String>get("" + Baseurl.mine)
                .params(params)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(final Response<String> response) {
                String message = response.body();
                // Each reply overwrites the cached profile. After a gift, ShowDiolog shows the
                // balance from the refresh that gavainvigit started, once that reply is in.
                minrclpi = new Gson().fromJson(message, MineBean.class);
            }
        });
    }

    private void ShowDiolog() {
        // A new dialog and view tree are built on every open. mCameraDialog holds the latest one,
        // and gavainvigit dismisses that one.
        mCameraDialog = new Dialog(getActivity(), R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
                R.layout.diolog_comment_view, null);
        RecyclerView item = (RecyclerView) root.findViewById(R.id.recy_item);
        TextView cancel = (TextView) root.findViewById(R.id.zengsong);
        TextView chongzhi = (TextView) root.findViewById(R.id.chongzhi_lin);
        TextView jine = root.findViewById(R.id.jine);
        chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), RechargeActicity.class));
            }
        });
        // Shows the balance from the last profile reply held in minrclpi; until that reply has
        // arrived the balance stays blank.
        if (minrclpi != null) {
            jine.setText(minrclpi.getData().getGold() + "");
        }

        mCameraDialog.setContentView(root);
        mCameraDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        lp.alpha = 0.9f;
        WindowManager.LayoutParams l = dialogWindow.getAttributes();
        // The window is full width, pinned to the bottom, with its height fitted to the content.
        l.width = WindowManager.LayoutParams.MATCH_PARENT;
        l.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(l);

        // The adapter is built over the shared lookBeans. Selection flags persist after the dialog
        // closes, so a gift picked earlier is still marked when the dialog reopens.
        seayAdpater = new GitAdpater(getActivity(), R.layout.git_view, lookBeans);
        // Shows four gifts per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        item.setLayoutManager(layoutManager);
        item.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: every flag is cleared, then the tapped gift is marked. For
                // example, tapping position 2 leaves only item 2 with type "1".
                for (int i = 0; i < lookBeans.size(); i++) {
                    lookBeans.get(i).setType("0");
                }
                lookBeans.get(position).setType("1");
                seayAdpater.notifyDataSetChanged();
            }
        });

        mCameraDialog.show();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // strint ends as 1 if any gift is marked. With none marked, the send is refused
                // with a prompt.
                strint = 0;
                for (int i = 0; i < lookBeans.size(); i++) {
                    if (lookBeans.get(i).getType().equals("1")) {
                        strint = 1;
                    }
                }
                if (strint == 0) {
                    MyTools.showToast(getActivity(), "请选择您要赠送的礼物");
                    return;
                }
                gavainvigit();
            }
        });
    }

    /**
     * Scratch flag for the send button's check, reset on each click.
     */
    private int strint;

    public void invigit() {
        HashMap<String, String> hashMap = new HashMap<>();
        OkGo.<String>get("" + Baseurl.gift)
                .params(hashMap)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        String message = response.body();
                        clpi = new Gson().fromJson(message, GitBean.class);
                        // Items are appended to what lookBeans already holds, then every item is
                        // marked unselected.
                        lookBeans.addAll(clpi.getData().getData());
                        for (int i = 0; i < lookBeans.size(); i++) {
                            lookBeans.get(i).setType("0");
                        }
                    }
                });
    }

    /****
     * 赠送礼物
     */
    public void gavainvigit() {
        // gift_id comes from the marked gift. The loop keeps the last marked id, which under
        // single choice is the only one.
        Map<String, String> params = new HashMap<>();
        params.put("course_id", "" + SharedPreferenceUtil.getStringData("kechengid"));
        for (int i = 0; i < lookBeans.size(); i++) {
            if (lookBeans.get(i).getType().equals("1")) {
                params.put("gift_id", "" + lookBeans.get(i).getId());
            }
        }
        OkGo.<String>post("" + Baseurl.gagift)
                .params(params)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(final Response<String> response) {
                String message = response.body();
                // Only the msg and status of the reply are read.
                clpi = new Gson().fromJson(message, GitBean.class);
                MyTools.showToast(getActivity(), clpi.getMsg());
                // The profile is refreshed whatever the outcome, so the next dialog shows the
                // balance after any gold spent.
                inviDate();
                if (clpi.getStatus() == 200) {
                    // If the status is not 200, the dialog stays open with the selection kept.
                    mCameraDialog.dismiss();
                }
            }
        });
    }
}
