/*
 * Inflates the join-class layout, binds its views and registers a click listener on `newsView`,
 * which also makes that view clickable; the listener's handler has no statements.
 */
package com.example.educationalpower.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.educationalpower.R;

//加入班级界面
public class JoinclassActivity extends BaseActivity {


    @BindView(R.id.back_return)
    ImageView backReturn;
    @BindView(R.id.news_view)
    TextView newsView;
    @BindView(R.id.seacher)
    EditText seacher;
    @BindView(R.id.re_item)
    RecyclerView reItem;
    @BindView(R.id.yes_notes)
    LinearLayout yesNotes;
    @BindView(R.id.no_notes)
    LinearLayout noNotes;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.join_class_view);
        // Binding must follow `setContentView`; otherwise the ids are not yet in the view tree and
        // the required lookups fail.
        ButterKnife.bind(this);
        newsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
