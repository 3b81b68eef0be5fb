/*
 * Shows the comments of the stored course in a list, posts new comments typed into pinglun, and
 * offers a bottom dialog for giving a paid gift. init starts three independent GET requests: the
 * comment list into dataBeans, the profile into minrclpi, and the gift catalogue into lookBeans.
 * Clicks then read these fields. A successful post clears and reloads the list. A gift post
 * reloads the profile so the shown gold stays current. stringToUnicode escapes comment text before
 * it is posted, and Commendofragment calls it too.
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

public class Commentfragment extends BaseFragment {
    private Dialog mCameraDialog;

    @BindView(R.id.liwu_lin)
    LinearLayout liwuLin;

    @BindView(R.id.item_recy)
    RecyclerView reItem;
    @BindView(R.id.pinglun)
    EditText pinglun;

    /**
     * Shared with commentAdpater from init on. It is changed only by clear and addAll, each time
     * followed by notifyDataSetChanged.
     */
    public List<SayBean.DataBeanX.DataBean> dataBeans = new ArrayList<>();
    /**
     * Each gift's type is its selection mark: "1" when chosen, "0" otherwise.
     */
    public List<GitBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();//礼物
    private CommentAdpater commentAdpater;
    private GitAdpater seayAdpater;

    /**
     * Guard against double submission: 1 means ready to submit, 2 means a post is in flight.
     * onSuccess and onError of inviDAte set it back to 1.
     */
    public int a = 1;//是否重复提交

    @BindView(R.id.wu)
    LinearLayout wu;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_comment_view;
    }

    /**
     * Holds the gift catalogue after invigit, then the reply of the last gavainvigit.
     */
    private GitBean clpi;
    /**
     * Profile from the newest inviDate reply; null before the first one.
     */
    private MineBean minrclpi;

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        liwuLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gift list is loaded asynchronously, so until invigit has filled it, or if it
                // came back empty, the click does nothing.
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
        // onKey runs for both the down and the up event of Enter. The first call sets a to 2, so
        // the second does not post again. Blank or whitespace-only text is rejected, but accepted
        // text is posted untrimmed. Returning false still lets the EditText handle the key.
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
        // The requests are sent together and may return in any order; each one fills its own
        // field.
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
        // Without a stored course id, no request is sent and the shown rows are kept.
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
                // A reply with status 400 leaves the rows and the wu/reItem visibility unchanged.
                if (sayBean.getStatus() == 400) {
                    return;
                }
                // The rows are replaced, not appended, so reloading never duplicates comments.
                dataBeans.clear();
                dataBeans.addAll(sayBean.getData().getData());
                // Zero rows shows the placeholder wu in place of the list; any other count, such
                // as 5, shows the list and hides wu.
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
        Map<String, String> params = new HashMap<>();
        params.put("course_id", "" + SharedPreferenceUtil.getStringData("kechengid"));
        // The text is escaped character by character before sending, so for example "A" goes out
        // as backslash-u0041.
        params.put("content", "" + stringToUnicode(pinglun.getText().toString()));
        OkGo.<String>post("" + Baseurl.pinglun)
                .params(params)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(final Response<String> response) {
                String message = response.body();
                CurrDesBean desBean = new Gson().fromJson(message, CurrDesBean.class);
                MyTools.showToast(getActivity(), desBean.getMsg());
                // Reset before the status is checked, so any parsed reply frees the guard.
                a = 1;
                if (desBean.getStatus() == 200) {
                    // The list is emptied on screen until invilist returns the refreshed rows.
                    // pinglun keeps its text.
                    dataBeans.clear();
                    commentAdpater.notifyDataSetChanged();
                    invilist();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request must also free the guard, or a would stay 2 and all later posts
                // would be ignored.
                a = 1;
            }
        });
    }

    /**
     * Turns each UTF-16 char of input into a backslash, a lowercase u and lowercase hex digits,
     * zero-padded to four. Since a char never exceeds 0xFFFF, each sequence is six characters. For
     * example, "ab" gives two sequences ending in 0061 and 0062. Empty input gives an empty
     * string, a character outside the Basic Multilingual Plane gives its two surrogates, and null
     * input throws NullPointerException.
     */
    public static String stringToUnicode(String input) {
        StringBuilder sb = new StringBuilder();
        char c;
        for (int i = 0; i < input.length(); i++) {
            c = input.charAt(i);
            String hexS = Integer.toHexString(c);
            // Results shorter than four digits are padded with leading zeros to four.
            while (hexS.length() < 4) {
                hexS = "0" + hexS;
            }
            // The doubled backslash in the source is a single backslash in the result.
            sb.append("\\u").append(hexS);
        }
        return sb.toString();
    }

    /*****
     * 个人信息
     */
    public void inviDate() {
        // No parameters are sent; the token header tells the server whose profile to return.
        Map<String, String> params = new HashMap<>();
        OkGo.<String>get("" + Baseurl.mine)
                .params(params)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(final Response<String> response) {
                String message = response.body();
                // Replaced on every reply, so the balance in the next dialog reflects the refresh
                // that gavainvigit started.
                minrclpi = new Gson().fromJson(message, MineBean.class);
            }
        });
    }

    private void ShowDiolog() {
        // A fresh dialog is built on every open. mCameraDialog keeps the newest one for
        // gavainvigit to dismiss.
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
        // minrclpi is only set once inviDate has answered; until then the balance stays blank.
        // The balance shown is the one from the last profile reply.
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
        // Full screen width at the bottom, with the height fitted to the content.
        l.width = WindowManager.LayoutParams.MATCH_PARENT;
        l.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(l);

        // Built over the shared lookBeans, so marks survive closing the dialog and a previously
        // picked gift is still marked on the next open.
        seayAdpater = new GitAdpater(getActivity(), R.layout.git_view, lookBeans);
        // Four gifts per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        item.setLayoutManager(layoutManager);
        item.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps exactly one gift marked: all flags are reset, then the tapped one is set.
                // Tapping position 0 after position 3, for example, moves the mark to item 0.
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
                // strint becomes 1 if some gift is marked. Otherwise a prompt asks the user to
                // choose one and nothing is sent.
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
     * Temporary flag used only by the send button's check.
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
                        // New items are added after whatever lookBeans already holds, and then
                        // every item is marked unselected.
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
        Map<String, String> params = new HashMap<>();
        // gift_id is taken from the marked gift. If several were marked, the last one would win,
        // but the single-choice handler leaves only one.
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
                // The reply is parsed just for its msg and status.
                clpi = new Gson().fromJson(message, GitBean.class);
                MyTools.showToast(getActivity(), clpi.getMsg());
                // The profile is reloaded whether or not the gift went through, so the shown
                // balance follows any gold spent.
                inviDate();
                if (clpi.getStatus() == 200) {
                    // On any other status the dialog stays open with the selection intact.
                    mCameraDialog.dismiss();
                }
            }
        });
    }
}
