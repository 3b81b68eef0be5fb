/*
 * Shows the screen titled 每周活动: up to three recommended garden items as images, the newest
 * category 5 article as a single row, and a paged, pull-to-refresh list of category 2 posts.
 * onCreate wires the list and refresh layout and makes the garden and article requests once.
 * onResume resets paging and loads page 1 of the posts, so the list reloads each time the screen
 * returns to the front, including after AddHealthActivity. Paging state is shared through page,
 * limit and dataBeans, and requestSeq marks each reset so that responses from an earlier
 * generation are dropped. Every request sends the stored token in an Authori-zation bearer header.
 */
package com.example.educationalpower.activity.mine.myark;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.BaseActivity;
import com.example.educationalpower.activity.mine.AddHealthActivity;
import com.example.educationalpower.adpater.HealthDynamicAdapter;
import com.example.educationalpower.bean.ArticleBean;
import com.example.educationalpower.bean.DynamicsBean;
import com.example.educationalpower.bean.GardenBean;
import com.example.educationalpower.bean.HealthRealBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//每周活动
public class LearningActivity extends BaseActivity {

    @BindView(R.id.tea_image_one)
    ImageView teaImageOne;
    @BindView(R.id.tea_image_two)
    ImageView teaImageTwo;
    @BindView(R.id.tea_image_thress)
    ImageView teaImageThress;
    @BindView(R.id.up_learn)
    TextView upLearn;
    @BindView(R.id.dynamics_recy)
    RecyclerView dynamicsRecy;
    @BindView(R.id.one_lin)
    LinearLayout oneLin;
    @BindView(R.id.two_lin)
    LinearLayout twoLin;
    @BindView(R.id.thress_lin)
    LinearLayout thressLin;
    /**
     * Renders dataBeans; it is handed that list once in onCreate and is told to redraw after each
     * change to it.
     */
    private HealthDynamicAdapter healthDynamicAdapter;
    /**
     * Rows of every page loaded since the last reset, in arrival order. It is cleared on refresh
     * and resume, appended to by inferch, and serialized to "jsonString3" after each append.
     */
    public List<DynamicsBean.DataBeanX.DataBean> dataBeans = new ArrayList<>();
    /**
     * page is the last page requested, starting at 1. limit is set to 10 on every path here, so
     * each request asks for 10 rows.
     */
    public int page = 1, limit = 10;
    /**
     * Generation counter for the post list. onRefresh and onResume increment it before loading
     * page 1. inferch captures it, and a response whose captured value no longer matches is
     * ignored, so a slow reply from before a reset cannot append old rows to the cleared list.
     * Load-more does not increment it, so its pages join the current generation.
     */
    private int requestSeq;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.real_lin)
    LinearLayout realLin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.learning_view);
        ButterKnife.bind(this);
        setTitle("每周活动");
        setLeftIcon(R.mipmap.fanhui);
        // The adapter is attached to the still-empty dataBeans before any request, so the list
        // starts blank and fills as pages arrive.
        healthDynamicAdapter = new HealthDynamicAdapter(LearningActivity.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        healthDynamicAdapter.setList(dataBeans);
        dynamicsRecy.setLayoutManager(linearLayoutManager);
        dynamicsRecy.setAdapter(healthDynamicAdapter);
        // The garden recommendations are loaded once per creation and not again on resume.
        inviDate();
        upLearn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens AddHealthActivity with category "2", the same category the list loads, and
                // type "1". When the user comes back, onResume reloads page 1, so anything added
                // there appears.
                startActivity(new Intent(getBaseContext(), AddHealthActivity.class).putExtra("category", "2").putExtra("type", "1"));
            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header closes after 500 ms whether or not the request has answered; the data
                // reload runs separately.
                refreshLayout.finishRefresh(500);
                page = 1;
                limit = 10;
                dataBeans.clear();
                healthDynamicAdapter.notifyDataSetChanged();
                // Incremented before inferch so that the new request captures the new value and
                // any older in-flight reply is discarded.
                requestSeq++;
                inferch();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // As with refresh, the footer closes after 500 ms independently of the request.
                refreshLayout.finishLoadMore(500);
                // page advances before the request. If the request fails, onError steps it back:
                // for example page 2 becomes 3, the load fails, page returns to 2, and the next
                // load-more asks for 3 again.
                page++;
                limit = 10;
                inferch();
            }
        });
        // Runs while page is 1 and limit is 10, because onCreate has not changed them yet; only
        // the first returned item is displayed.
        inviDa();
    }

    //进到此页面获取最新的一篇文章
    private void inviDa() {
        Map<String, String> map = new HashMap<>();
        // This request reads category 5 with the current page and limit, independently of the post
        // list.
        map.put("category", "5");
        map.put("page", page + "");
        map.put("limit", limit + "");
        PostRequest post = OkGo.post(Baseurl.article + "");
        ((PostRequest) post.params(map))
                .headers("Authori-zation",
                        "Bearer " +
                                SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String onSuccess = response.body();
                        HealthRealBean healthRealBean = new Gson().fromJson(onSuccess, HealthRealBean.class);
                        // Gson returns null for an empty body. In that case, or when data is
                        // missing, the row keeps its layout state and no listener is attached.
                        if (healthRealBean == null || healthRealBean.getData() == null) {
                            return;
                        }
                        // The listener reads item 0 at tap time. It is attached before the size
                        // check, but an empty list sets the row GONE below, so it cannot be tapped
                        // then.
                        realLin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Type 1 fetches the article detail by id and opens
                                // ArticleBaseActivity with type "1" and the detail's content and
                                // title. Any other type opens it directly with type "2" and the
                                // item's url and title.
                                if (healthRealBean.getData().getData().get(0).getType() == 1) {
                                    Map<String, String> map = new HashMap<>();
                                    GetRequest<String> stringGetRequest = OkGo.get(Baseurl.article_des + "/" + healthRealBean.getData().getData().get(0).getId());
                                    ((GetRequest) stringGetRequest.params(map))
                                            .headers("Authori-zation",
                                                    "Bearer " +
                                                            SharedPreferenceUtil.getStringData("token"))
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    String onSuccess = response.body();
                                                    ArticleBean articleBeandta = new Gson().fromJson(onSuccess, ArticleBean.class);
                                                    startActivity(new Intent(getBaseContext(), ArticleBaseActivity.class).putExtra("type", "1").putExtra("baseurl", articleBeandta.getData().getContent()).putExtra("title", articleBeandta.getData().getTitle()));
                                                }
                                            });
                                } else {
                                    startActivity(new Intent(getBaseContext(), ArticleBaseActivity.class).putExtra("type", "2").putExtra("baseurl", healthRealBean.getData().getData().get(0).getUrl()).putExtra("title", healthRealBean.getData().getData().get(0).getTitle()));
                                }
                            }
                        });
                        if (healthRealBean.getData().getData().size() == 0) {
                            realLin.setVisibility(View.GONE);
                        } else {
                            realLin.setVisibility(View.VISIBLE);
                            name.setText(healthRealBean.getData().getData().get(0).getTitle() + "");
                            // The message line is always hidden for this row; only title, time and
                            // image are shown.
                            msg.setVisibility(View.GONE);
                            time.setText(healthRealBean.getData().getData().get(0).getCreate_time());
                            // An empty image string hides the image view instead of handing Glide
                            // an empty source.
                            if (healthRealBean.getData().getData().get(0).getImage().equals("")) {
                                image.setVisibility(View.GONE);
                            } else {
                                image.setVisibility(View.VISIBLE);
                                // The image is center-cropped first and then given 10 px rounded
                                // corners, so the corners apply to the cropped result.
                                Glide.with(getBaseContext()).load(healthRealBean.getData().getData().get(0).getImage()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10))).into(image);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is where the first page of posts is
        // loaded. Resetting here replaces the list instead of appending to it on every return.
        page = 1;
        limit = 10;
        dataBeans.clear();
        healthDynamicAdapter.notifyDataSetChanged();
        requestSeq++;
        inferch();
    }

    private void inferch() {
        //获取动态列表
        Map<String, String> map = new HashMap<>();
        map.put("category", "2");
        map.put("page", page + "");
        map.put("limit", limit + "");
        // Precondition: the launching intent must carry a non-null "classid" string, since equals
        // is called on it. An empty value sends no class_id, so the list is not filtered by class.
        if (!getIntent().getStringExtra("classid").equals("")) {
            map.put("class_id", getIntent().getStringExtra("classid") + "");
        }
        // The generation and the requested page are captured now so that the callbacks can tell
        // whether a reset or another load-more happened while this request was in flight.
        final int seq = requestSeq;
        final int requestedPage = page;
        PostRequest post = OkGo.post(Baseurl.dynamics + "");
        ((PostRequest) post.params(map))
                .headers("Authori-zation",
                        "Bearer " +
                                SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A response from before the latest refresh or resume is dropped here.
                        if (seq != requestSeq) {
                            return;
                        }
                        String onSuccess = response.body();
                        DynamicsBean dynamicsBean = new Gson().fromJson(onSuccess, DynamicsBean.class);
                        // A 400 status only shows the server message and skips the append.
                        if (dynamicsBean.getStatus() == 400) {
                            MyTools.showToast(getBaseContext(), dynamicsBean.getMsg());
                            return;
                        }
                        if (dynamicsBean.getData() == null) {
                            return;
                        }
                        // Rows are appended without any duplicate check. Two load-more replies in
                        // the same generation are appended in the order they arrive.
                        dataBeans.addAll(dynamicsBean.getData().getData());
                        // The whole accumulated list, not just this page, is serialized and stored
                        // under "jsonString3", replacing the previous value.
                        SharedPreferenceUtil.SaveData("jsonString3", new Gson().toJson(dataBeans));
                        healthDynamicAdapter.notifyDataSetChanged();
                        // isput equal to 1 shows the upload button and any other value hides it.
                        // This is re-evaluated on every page that arrives.
                        if (dynamicsBean.getData().getIsput() == 1) {
                            upLearn.setVisibility(View.VISIBLE);
                        } else {
                            upLearn.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // page is rolled back only if no reset happened, page has not moved since
                        // this request, and it is above 1. For example, a failed request for page
                        // 3 returns page to 2. A failed page 1, or a failure after a refresh or a
                        // later load-more, leaves page alone.
                        if (seq == requestSeq && requestedPage == page && page > 1) {
                            page--;
                        }
                    }
                });
    }

    //from花园设置推荐文章
    private void inviDate() {
        Map<String, String> map = new HashMap<>();
        // The garden request takes no parameters besides the auth header.
        GetRequest<String> stringGetRequest = OkGo.get(Baseurl.garden + "");
        ((GetRequest) stringGetRequest.params(map))
                .headers("Authori-zation",
                        "Bearer " +
                                SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String onSuccess = response.body();
                        GardenBean rollBean = new Gson().fromJson(onSuccess, GardenBean.class);
                        if (rollBean == null || rollBean.getData() == null) {
                            return;
                        }
                        // Each count from 0 to 3 has its own branch deciding which image rows are
                        // filled and which are hidden. For example, 2 items load images 0 and 1
                        // and hide the third row. 0 items hide all three rows.
                        if (rollBean.getData().size() == 0) {
                            oneLin.setVisibility(View.GONE);
                            twoLin.setVisibility(View.GONE);
                            thressLin.setVisibility(View.GONE);
                        }
                        if (rollBean.getData().size() == 1) {
                            Glide.with(getBaseContext()).load(rollBean.getData().get(0).getImage()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10))).into(teaImageOne);
                            twoLin.setVisibility(View.GONE);
                            thressLin.setVisibility(View.GONE);
                        }
                        if (rollBean.getData().size() == 2) {
                            Glide.with(getBaseContext()).load(rollBean.getData().get(0).getImage()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10))).into(teaImageOne);
                            Glide.with(getBaseContext()).load(rollBean.getData().get(1).getImage()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10))).into(teaImageTwo);
                            thressLin.setVisibility(View.GONE);
                        }
                        if (rollBean.getData().size() == 3) {
                            Glide.with(getBaseContext()).load(rollBean.getData().get(0).getImage()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10))).into(teaImageOne);
                            Glide.with(getBaseContext()).load(rollBean.getData().get(1).getImage()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10))).into(teaImageTwo);
                            Glide.with(getBaseContext()).load(rollBean.getData().get(2).getImage()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10))).into(teaImageThress);
                        }
                        // Listeners are attached to all three images whatever the count. Images
                        // whose row is hidden cannot be tapped, so image i always reads item i at
                        // tap time.
                        teaImageOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Type 1 fetches Baseurl.detail with the item id and passes the
                                // detail's details text with type "1". The title comes from the
                                // garden item, not from the detail response. Any other type passes
                                // the item's url with type "2".
                                if (rollBean.getData().get(0).getType() == 1) {
                                    Map<String, String> map = new HashMap<>();
                                    GetRequest<String> stringGetRequest = OkGo.get(Baseurl.detail + "/" + rollBean.getData().get(0).getId());
                                    ((GetRequest) stringGetRequest.params(map))
                                            .headers("Authori-zation",
                                                    "Bearer " +
                                                            SharedPreferenceUtil.getStringData("token"))
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    String onSuccess = response.body();
                                                    ArticleBean articleBeandta = new Gson().fromJson(onSuccess, ArticleBean.class);
                                                    startActivity(new Intent(getBaseContext(), ArticleBaseActivity.class).putExtra("type", "1").putExtra("baseurl", articleBeandta.getData().getDetails()).putExtra("title", rollBean.getData().get(0).getTitle()));
                                                }
                                            });
                                } else {
                                    startActivity(new Intent(getBaseContext(), ArticleBaseActivity.class).putExtra("type", "2").putExtra("baseurl", rollBean.getData().get(0).getUrl()).putExtra("title", rollBean.getData().get(0).getTitle()));
                                }
                            }
                        });
                        // Same flow as the first image, using item 1.
                        teaImageTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (rollBean.getData().get(1).getType() == 1) {
                                    Map<String, String> map = new HashMap<>();
                                    GetRequest<String> stringGetRequest = OkGo.get(Baseurl.detail + "/" + rollBean.getData().get(1).getId());
                                    ((GetRequest) stringGetRequest.params(map))
                                            .headers("Authori-zation",
                                                    "Bearer " +
                                                            SharedPreferenceUtil.getStringData("token"))
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    String onSuccess = response.body();
                                                    ArticleBean articleBeandta = new Gson().fromJson(onSuccess, ArticleBean.class);
                                                    startActivity(new Intent(getBaseContext(), ArticleBaseActivity.class).putExtra("type", "1").putExtra("baseurl", articleBeandta.getData().getDetails()).putExtra("title", rollBean.getData().get(1).getTitle()));
                                                }
                                            });
                                } else {
                                    startActivity(new Intent(getBaseContext(), ArticleBaseActivity.class).putExtra("type", "2").putExtra("baseurl", rollBean.getData().get(1).getUrl()).putExtra("title", rollBean.getData().get(1).getTitle()));
                                }
                            }
                        });
                        // Same flow as the first image, using item 2; this is reachable only when
                        // the third row is visible.
                        teaImageThress.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (rollBean.getData().get(2).getType() == 1) {
                                    Map<String, String> map = new HashMap<>();
                                    GetRequest<String> stringGetRequest = OkGo.get(Baseurl.detail + "/" + rollBean.getData().get(2).getId());
                                    ((GetRequest) stringGetRequest.params(map))
                                            .headers("Authori-zation",
                                                    "Bearer " +
                                                            SharedPreferenceUtil.getStringData("token"))
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    String onSuccess = response.body();
                                                    ArticleBean articleBeandta = new Gson().fromJson(onSuccess, ArticleBean.class);
                                                    startActivity(new Intent(getBaseContext(), ArticleBaseActivity.class).putExtra("type", "1").putExtra("baseurl", articleBeandta.getData().getDetails()).putExtra("title", rollBean.getData().get(2).getTitle()));
                                                }
                                            });
                                } else {
                                    startActivity(new Intent(getBaseContext(), ArticleBaseActivity.class).putExtra("type", "2").putExtra("baseurl", rollBean.getData().get(2).getUrl()).putExtra("title", rollBean.getData().get(2).getTitle()));
                                }
                            }
                        });
                    }
                });
    }
}
