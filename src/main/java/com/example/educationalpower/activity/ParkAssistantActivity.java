/*
 * Shows a menu screen with two rows that both open MaintenanceActivity. The only difference
 * between them is the "type" extra each launch carries. onCreate sets the layout before
 * ButterKnife.bind, because the annotated fields and the click handler can only be found once the
 * layout is in the view tree. Taps then reach onViewClicked through the generated binding class.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.educationalpower.R;
import com.example.educationalpower.activity.mine.myark.MaintenanceActivity;

/**
 * <p>
 * Function :园区助手
 */
public class ParkAssistantActivity extends BaseActivity {


    @BindView(R.id.Maintenance)
    TextView Maintenance;
    @BindView(R.id.Material_collection)
    TextView MaterialCollection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.park_assistant_view);
        ButterKnife.bind(this);
        setLeftIcon(R.mipmap.fanhui);
        setTitle("园区助手");

    }

    @OnClick({R.id.Maintenance_lin, R.id.Material_collection_lin})
    public void onViewClicked(View view) {
        // Both cases start the same screen, so the extra value ("maintenance" or "collection") is
        // the only thing that tells the two launches apart.
        switch (view.getId()) {
            case R.id.Maintenance_lin:
                startActivity(new Intent(getBaseContext(), MaintenanceActivity.class).putExtra("type","maintenance"));
                break;
            case R.id.Material_collection_lin:
                startActivity(new Intent(getBaseContext(), MaintenanceActivity.class).putExtra("type","collection"));
                break;
        }
    }




}
