/*
 * Declares the callbacks a pull-to-refresh header provides. These cover drag and release progress,
 * animation start, finish (which returns an int), primary colors, its view, spinner style and
 * initialization. It uses the SmartRefresh layout library's RefreshLayout, RefreshKernel and
 * SpinnerStyle types.
 */
package com.example.educationalpower.bean;

import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * 刷新头部界面
 */
public interface RefreshHeader {

    public abstract void onPulling(float percent, int offset, int height, int maxDragHeight);

    public abstract void onReleasing(float percent, int offset, int height, int maxDragHeight);

    public abstract void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight);

    public abstract int onFinish(RefreshLayout layout, boolean success);

    public abstract void setPrimaryColors(int... colors);

    public abstract View getView();

    public abstract SpinnerStyle getSpinnerStyle();

    public abstract void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

}
