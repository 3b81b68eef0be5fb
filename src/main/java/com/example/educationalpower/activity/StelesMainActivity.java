/*
 * Hosts five fragments in one container and switches them with hide and show instead of replacing
 * them, so each tab keeps its state. showTab adds a fragment the first time it is shown, tagged
 * tab plus its index, hides the previous tab and updates the bottom bar; currentTabIndex is the
 * only record of which tab is on screen. After a restart the tagged fragments are recovered before
 * the first tab is shown.
 */
package com.example.educationalpower.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.educationalpower.R;
import com.example.educationalpower.fragment.Groupfragment;
import com.example.educationalpower.fragment.Lookfragment;
import com.example.educationalpower.fragment.Minefragment;
import com.example.educationalpower.fragment.NewsHomefragment;
import com.example.educationalpower.fragment.Sunfragment;

/**
 * Second five-tab host, like MainActivity: home, learning, articles, mine and live. The int extra
 * "index" picks the tab shown first (4 is the live tab).
 */
public class StelesMainActivity extends AppCompatActivity {
    @BindView(R.id.fragment)
    FrameLayout fragment;
    @BindView(R.id.order)
    TextView order;
    @BindView(R.id.equipment)
    TextView equipment;
    @BindView(R.id.mine)
    TextView mine;
    @BindView(R.id.look)
    TextView look;
    @BindView(R.id.sun)
    TextView sun;
    @BindView(R.id.bottom_lin)
    LinearLayout bottomLin;
    @BindView(R.id.one)
    ImageView one;
    @BindView(R.id.two)
    ImageView two;
    @BindView(R.id.thress)
    ImageView thress;
    @BindView(R.id.four)
    ImageView four;
    @BindView(R.id.five)
    ImageView five;
    @BindView(R.id.sun_lin)
    LinearLayout sunLin;

    /**
     * Index i here matches tab text i and icon i in showTab; order, equipment, look, mine and sun
     * select indexes 0 to 4.
     */
    private final Fragment[] fragments = {new NewsHomefragment(), new Groupfragment(), new Lookfragment(), new Minefragment(), new Sunfragment()};
    /**
     * -1 means no tab yet, so the first showTab hides nothing and is never skipped as a repeat.
     */
    private int currentTabIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_steles_main);
        ButterKnife.bind(this);
        // The system restores added fragments under their tags while the array holds fresh
        // instances; swapping in the restored ones and hiding them keeps a second copy from being
        // added over the old one, and showTab then shows only the wanted tab.
        if (savedInstanceState != null) {
            FragmentTransaction restore = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.length; i++) {
                Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (restored != null) {
                    fragments[i] = restored;
                    restore.hide(restored);
                }
            }
            restore.commit();
        }
        showTab(getIntent().getIntExtra("index", 0));
    }

    private void showTab(int index) {
        // Out-of-range indexes and a tap on the current tab do nothing.
        if (index < 0 || index >= fragments.length || index == currentTabIndex) {
            return;
        }
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        if (currentTabIndex >= 0) {
            trx.hide(fragments[currentTabIndex]);
        }
        // A fragment is added only once; later visits just show it.
        if (!fragments[index].isAdded()) {
            trx.add(R.id.fragment, fragments[index], "tab" + index);
        }
        trx.show(fragments[index]).commit();
        currentTabIndex = index;
        TextView[] tabs = {order, equipment, look, mine, sun};
        ImageView[] icons = {one, two, thress, four, five};
        // Marks only the chosen text and icon as selected and colours that text item, the rest
        // unitem.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            icons[i].setSelected(i == index);
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.item : R.color.unitem));
        }
    }

    @OnClick({R.id.order, R.id.equipment, R.id.look, R.id.mine, R.id.sun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order:
                showTab(0);
                break;
            case R.id.equipment:
                showTab(1);
                break;
            case R.id.look:
                showTab(2);
                break;
            case R.id.mine:
                showTab(3);
                break;
            case R.id.sun:
                showTab(4);
                break;
        }
    }
}
