/*
 * Builds each subclass screen from one frame layout. onCreate finds the bar views and wires their
 * clicks, the setContentView override inflates a subclass layout into the content container, and
 * each setter fills one bar part and shows the bar. Subclasses must call super.onCreate before
 * setContentView or any setter, because the view fields are only found there.
 */
package com.example.educationalpower.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.example.educationalpower.R;

/**
 * Base of the app's screens: a title bar (back icon, centred title, right icon or texts) above a
 * container that takes the subclass layout. The bar shows once any of its parts is set.
 */
public class BaseActivity<T> extends AppCompatActivity {
    private View bar;
    private ImageView leftIcon;
    private ImageView rightIcon;
    private TextView titleText;
    private TextView rightText;
    private TextView rightText2;
    private ViewGroup content;
    private OnRightIconClick onRightIconClick;
    private OnRightTextClick onRightTextClick;

    public interface OnRightIconClick {
        void rightIconClick(View view);
    }

    public interface OnRightTextClick {
        void rightTextClick(View view);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass version directly, since this class's own setContentView would
        // inflate into content, which is still null at this point.
        super.setContentView(R.layout.activity_base_title);
        bar = findViewById(R.id.base_bar);
        leftIcon = findViewById(R.id.base_left);
        titleText = findViewById(R.id.base_title);
        rightIcon = findViewById(R.id.base_right_icon);
        rightText = findViewById(R.id.base_right_text);
        rightText2 = findViewById(R.id.base_right_text2);
        content = findViewById(R.id.base_content);
        // The left icon only closes the screen; subclasses can change its image but not this
        // action.
        leftIcon.setOnClickListener(v -> finish());
        rightIcon.setOnClickListener(v -> {
            if (onRightIconClick != null) {
                onRightIconClick.rightIconClick(v);
            }
        });
        // One listener serves both right texts; the handler gets the tapped view to tell them
        // apart, and taps before a handler is set do nothing.
        View.OnClickListener textClick = v -> {
            if (onRightTextClick != null) {
                onRightTextClick.rightTextClick(v);
            }
        };
        rightText.setOnClickListener(textClick);
        rightText2.setOnClickListener(textClick);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Clears content first, so a second call replaces the earlier layout instead of stacking
        // below it.
        content.removeAllViews();
        getLayoutInflater().inflate(layoutResID, content, true);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // titleText is null until onCreate has found it, so a title set earlier only reaches the
        // activity and the bar stays as it was.
        if (titleText != null) {
            titleText.setText(title);
            bar.setVisibility(View.VISIBLE);
        }
    }

    public void setLeftIcon(int resId) {
        leftIcon.setImageResource(resId);
        leftIcon.setVisibility(View.VISIBLE);
        bar.setVisibility(View.VISIBLE);
    }

    public void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
        rightIcon.setVisibility(View.VISIBLE);
        bar.setVisibility(View.VISIBLE);
    }

    public void setRightText(String text) {
        rightText.setText(text);
        // An empty or null text hides this label, but the bar is still shown.
        rightText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        bar.setVisibility(View.VISIBLE);
    }

    /** Right text with a small icon after it (e.g. a drop-down arrow). */
    public void setRightText2(String text, int iconRes) {
        rightText2.setText(text);
        // Places iconRes at the right end of the text; 0 puts no icon there.
        rightText2.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0);
        rightText2.setVisibility(View.VISIBLE);
        bar.setVisibility(View.VISIBLE);
    }

    public String getRighttext() {
        return rightText.getText().toString();
    }

    /**
     * Hides the whole bar; any later setter shows it again.
     */
    public void setbackbrondgone() {
        bar.setVisibility(View.GONE);
    }

    public void setOnRightIconClick(OnRightIconClick onRightIconClick) {
        this.onRightIconClick = onRightIconClick;
    }

    public void setOnRightTextClick(OnRightTextClick onRightTextClick) {
        this.onRightTextClick = onRightTextClick;
    }
}
