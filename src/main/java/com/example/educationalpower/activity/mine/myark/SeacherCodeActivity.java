/*
 * Searches for county entries by typed text and hands one back through shared preferences. Tapping
 * suosou sends the pinglun text to Baseurl.citycode as the "county" parameter. The parsed results
 * replace listdates, which the adapter shares, so the list refreshes in place. Tapping a row saves
 * that row's county name under "code_list" and its county code under "code_name", then closes the
 * screen for the caller to read them. zhanwu is shown whenever listdates is empty, including
 * before the first search.
 */
package com.example.educationalpower.activity.mine.myark;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.mine.SeacherlistAdpater;
import com.example.educationalpower.bean.CodecityBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.FlowLayout;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeacherCodeActivity extends Activity {

    @BindView(R.id.fanhui)
    ImageView fanhui;

    @BindView(R.id.pinglun)
    EditText pinglun;

    @BindView(R.id.clean)
    ImageView clean;
    /**
     * Holds the current search results. The adapter is built on this same list object, so it must
     * be changed in place (clear/addAll), never replaced.
     */
    public List<CodecityBean.DataBean> listdates = new ArrayList<CodecityBean.DataBean>();

    @BindView(R.id.suosou)
    TextView suosou;

    private SeacherlistAdpater cloklistadpater;

    @BindView(R.id.flow)
    FlowLayout flow;

    @BindView(R.id.seacher_lin)
    LinearLayout seacherLin;

    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;

    /**
     * Shown instead of recyclerViewItem whenever listdates is empty.
     */
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_code_view);
        ButterKnife.bind(this);
        // Sets a white status bar; the second statusBarDarkFont call comes after the first.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(false).statusBarDarkFont(true, 0.2f).init();
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        suosou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty only catches a zero-length string, so text of only spaces
                // still gets searched. The toast says the region must not be empty.
                if (TextUtils.isEmpty(pinglun.getText().toString())) {
                    Toast.makeText(getBaseContext(), "地区不能为空", Toast.LENGTH_LONG).show();
                } else {
                    inviDate();
                }
            }
        });

        // Starts in the empty state because no search has run yet.
        zhanwu.setVisibility(View.VISIBLE);
        recyclerViewItem.setVisibility(View.GONE);
        // The adapter keeps a reference to listdates rather than a copy, which is why onSuccess
        // only has to call notifyDataSetChanged after filling it.
        cloklistadpater = new SeacherlistAdpater(getBaseContext(), R.layout.search_code_item, listdates);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewItem.setLayoutManager(layoutManager);
        recyclerViewItem.setAdapter(cloklistadpater);

        cloklistadpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, final int position) {
                // position indexes listdates directly, which matches the rows because adapter and
                // activity share the list. Appending "" turns the name into a String, so a null
                // name is stored as the text "null".
                SharedPreferenceUtil.SaveData("code_list", listdates.get(position).getCounty_name() + "");
                SharedPreferenceUtil.SaveData("code_name", listdates.get(position).getCounty_code());
                finish();
            }
        });
    }


    /*按输入的地区查询区县编码列表*/
    private void inviDate() {

        Map<String, String> params = new HashMap<>();
        params.put("county", "" + pinglun.getText().toString());
        // A GET request, with the saved "token" value sent as a Bearer token in the
        // "Authori-zation" header.
        OkGo.<String>get("" + Baseurl.citycode)
                .params(params)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    // OkGo delivers this callback on the main thread, so the views below are
                    // updated directly. There is no onError override, so a failed request leaves
                    // the earlier results and the keyboard as they were.
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        CodecityBean myaudi_bean = new Gson().fromJson(result, CodecityBean.class);
                        // Clearing before addAll makes each search replace the earlier results
                        // instead of adding to them.
                        listdates.clear();
                        listdates.addAll(myaudi_bean.getData());
                        cloklistadpater.notifyDataSetChanged();

                        // For example, a search returning 0 entries shows zhanwu and hides the
                        // list; 3 entries do the opposite.
                        if (listdates.size() == 0) {
                            zhanwu.setVisibility(View.VISIBLE);
                            recyclerViewItem.setVisibility(View.GONE);
                        } else {
                            zhanwu.setVisibility(View.GONE);
                            recyclerViewItem.setVisibility(View.VISIBLE);
                        }
                        // Hides the soft keyboard once results arrive so the list is not covered.
                        // The decor view's window token identifies this screen's window.
                        InputMethodManager mInputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                        mInputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                });
    }
}
