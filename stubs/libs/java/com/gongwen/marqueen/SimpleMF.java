// Stands in for MarqueeView's com.gongwen.marqueen.SimpleMF: holds the data items shown as text lines.
package com.gongwen.marqueen;

import android.content.Context;

import java.util.List;

public class SimpleMF<E> {

    final Context context;
    List<E> data;

    public SimpleMF(Context context) {
        this.context = context;
    }

    public void setData(List<E> data) {
        this.data = data;
    }
}
