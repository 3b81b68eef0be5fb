/*
 * Searches for county entries by typed text and returns one through shared preferences for a
 * residence choice. It uses the same layout, row layout and request as SeacherCodeActivity.
 * Tapping suosou sends the pinglun text as "county" to Baseurl.citycode and replaces the contents
 * of listdates with the results. Because the adapter shares that list, the rows update after
 * notifyDataSetChanged. Tapping a row stores its county name under "resident_list" and its code
 * under "resident_name", then finishes. zhanwu is visible whenever listdates is empty.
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

public class SeacherResidenceActivity extends Activity {

    @BindView(R.id.fanhui)
    ImageView fanhui;

    @BindView(R.id.pinglun)
    EditText pinglun;

    @BindView(R.id.clean)
    ImageView clean;
    /**
     * The adapter shares this list object, so results are swapped in with clear/addAll rather than
     * by assigning a new list.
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
     * Placeholder shown in place of recyclerViewItem while listdates is empty.
     */
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_code_view);
        ButterKnife.bind(this);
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
                // Only a zero-length entry is rejected; text of only spaces is still sent. The
                // toast says the region must not be empty.
                if (TextUtils.isEmpty(pinglun.getText().toString())) {
                    Toast.makeText(getBaseContext(), "地区不能为空", Toast.LENGTH_LONG).show();
                } else {
                    inviDate();
                }
            }
        });
        // The screen opens in the empty state until a search returns entries.
        zhanwu.setVisibility(View.VISIBLE);
        recyclerViewItem.setVisibility(View.GONE);
        // Built on listdates itself, so changes made in onSuccess appear after
        // notifyDataSetChanged.
        cloklistadpater = new SeacherlistAdpater(getBaseContext(), R.layout.search_code_item, listdates);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewItem.setLayoutManager(layoutManager);
        recyclerViewItem.setAdapter(cloklistadpater);

        cloklistadpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The row position maps straight into listdates because both views use one list.
                // Appending "" makes the name a String, and a null name becomes the text "null".
                SharedPreferenceUtil.SaveData("resident_list", listdates.get(position).getCounty_name() + "");
                SharedPreferenceUtil.SaveData("resident_name", listdates.get(position).getCounty_code());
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
                    // Runs on the main thread in OkGo, so views are updated directly. Without an
                    // onError override, a failed search keeps the previous list on screen.
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        CodecityBean myaudi_bean = new Gson().fromJson(result, CodecityBean.class);
                        // Each search replaces the earlier results rather than adding to them.
                        listdates.clear();
                        listdates.addAll(myaudi_bean.getData());
                        cloklistadpater.notifyDataSetChanged();
                        // An empty result, for example 0 entries, shows zhanwu and hides the list;
                        // any entries reverse that.
                        if (listdates.size() == 0) {
                            zhanwu.setVisibility(View.VISIBLE);
                            recyclerViewItem.setVisibility(View.GONE);
                        } else {
                            zhanwu.setVisibility(View.GONE);
                            recyclerViewItem.setVisibility(View.VISIBLE);
                        }
                        // Dismisses the soft keyboard after results arrive, using the decor view's
                        // window token to identify this screen's window.
                        InputMethodManager mInputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                        mInputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                });
    }
}
