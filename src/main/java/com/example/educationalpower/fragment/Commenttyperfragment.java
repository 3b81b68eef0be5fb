/*
 * Shows a vertical list of entries for the course id saved under "kechengid", or a placeholder
 * layout when there are none. init builds the adapter over the shared dataBeans list, so inviDAte
 * has to run after init. Its callback replaces that list's contents in place, notifies the
 * adapter, and then switches between the list and the placeholder by response status and entry
 * count. inviDAte is public and is not called from inside this class, and fetchData does nothing.
 */
package com.example.educationalpower.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.educationalpower.R;
import com.example.educationalpower.adpater.CommentperAdpater;
import com.example.educationalpower.bean.SeyBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Commenttyperfragment extends BaseFragment {

    @BindView(R.id.item_recy)
    RecyclerView reItem;
    @BindView(R.id.wu)
    LinearLayout wu;

    private CommentperAdpater commentAdpater;

    /**
     * The adapter keeps this same list, so it is cleared and refilled rather than reassigned.
     */
    public List<SeyBean.DataBeanX.DataBean> dataBeans = new ArrayList<>();
    public int a = 1;
    private Dialog mCameraDialog;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_comment_type_view;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        commentAdpater = new CommentperAdpater(getActivity(), R.layout.say_view, dataBeans);
        LinearLayoutManager mRecyclerLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reItem.setLayoutManager(mRecyclerLayoutManager);
        reItem.setAdapter(commentAdpater);

    }

    public void inviDAte() {

        Map<String, String> map = new HashMap<>();
        // The "" prefix turns a null preference value into the text "null" instead of a null
        // parameter.
        map.put("course_id", "" + SharedPreferenceUtil.getStringData("kechengid"));
        // Only page 1 is requested, with at most 500 entries, and no further pages are fetched.
        map.put("page", "1");
        map.put("limit", "500");
        OkGo.<String>get("" + Baseurl.tipsList)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        Gson gson = new Gson();
                        SeyBean gejuBean = gson.fromJson(data, SeyBean.class);
                        if (gejuBean.getStatus() == 200) {
                            // Clearing first makes a repeated call replace the entries instead of
                            // appending to them.
                            dataBeans.clear();
                            dataBeans.addAll(gejuBean.getData().getData());
                            commentAdpater.notifyDataSetChanged();
                        }
                        // A status other than 200 shows the placeholder without reading the
                        // data list, which may be missing.
                        if (gejuBean.getStatus() != 200 || gejuBean.getData().getData().size() == 0) {
                            wu.setVisibility(View.VISIBLE);
                            reItem.setVisibility(View.GONE);
                        } else {
                            // Reached only when the status is 200 and there is at least one entry.
                            wu.setVisibility(View.GONE);
                            reItem.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }


    @Override
    public void fetchData() {

    }
}
