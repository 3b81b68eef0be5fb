/*
 * Makes one ImageView per URL and places them row by row in three equal square columns with a
 * density-scaled gap. setUrlList rebuilds every child, so setIsShowAll must be called before it to
 * change the count.
 */
package com.example.educationalpower.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/** Shows image URLs in a three-column grid of square cells, at most nine unless showing all. */
public class NineGridTestLayout extends ViewGroup {
    private static final int COLUMNS = 3;
    private final int gap;
    private boolean showAll;

    public NineGridTestLayout(Context context) {
        this(context, null);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gap = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setIsShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public void setUrlList(List<String> urlList) {
        List<String> urls = urlList == null ? new ArrayList<>() : urlList;
        removeAllViews();
        // Without showAll the list is capped at nine, which means at most three rows.
        int count = showAll ? urls.size() : Math.min(urls.size(), 9);
        for (int i = 0; i < count; i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(image);
            Glide.with(getContext()).load(urls.get(i)).into(image);
        }
        requestLayout();
    }

    private int cellSize(int width) {
        // The width left after padding and two gaps, split three ways and rounded down. Example:
        // width 330, no padding and gap 12 give (330 - 24) / 3 = 102.
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        int count = getChildCount();
        // Rounds up, so seven images need three rows.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap;
        // The spec width is used whatever its mode, and the height comes from the row count,
        // ignoring the height spec.
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The column is i % 3 and the row is i / 3; each step adds one cell plus one gap.
            // Example: index 4 sits at column 1, row 1.
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + gap);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
