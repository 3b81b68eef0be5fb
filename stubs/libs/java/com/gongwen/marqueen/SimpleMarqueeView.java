// Stands in for MarqueeView's com.gongwen.marqueen.SimpleMarqueeView: a ViewFlipper of one TextView per
// data item (startFlipping/stopFlipping come from ViewFlipper); a click reports the item.
package com.gongwen.marqueen;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.gongwen.marqueen.util.OnItemClickListener;

public class SimpleMarqueeView extends ViewFlipper {

    private OnItemClickListener listener;

    public SimpleMarqueeView(Context context) {
        super(context);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarqueeFactory(SimpleMF factory) {
        removeAllViews();
        if (factory.data == null) {
            return;
        }
        setFlipInterval(3000);
        for (int i = 0; i < factory.data.size(); i++) {
            Object item = factory.data.get(i);
            TextView text = new TextView(getContext());
            text.setText(String.valueOf(item));
            // Colour, single line, ellipsis and gravity are fixed in this stub, where the library
            // reads them from XML attributes.
            text.setTextColor(Color.parseColor("#333333"));
            text.setSingleLine();
            text.setEllipsize(TextUtils.TruncateAt.END);
            text.setGravity(Gravity.CENTER_VERTICAL);
            int position = i;
            text.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClickListener(v, item, position);
                }
            });
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;
    }
}
