/*
 * Base for the app's fragments, built on LazyLoadFragment. Subclasses supply a layout id and an
 * init hook. onCreateView inflates the layout, binds ButterKnife fields and calls init only while
 * rootView is null. After that it returns the cached view, so init runs once per fragment instance
 * even when the view is requested again. ChangeActivity starts another activity and can finish the
 * host.
 */
package com.example.educationalpower.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

public abstract class BaseFragment extends LazyLoadFragment {
    /**
     * Cached inflated view, reused by every later onCreateView call on this instance.
     */
    protected View rootView;
    private Intent mIntent;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the fragment contribute to the host's options menu.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding and init happen only once, which is why subclasses can keep views and adapters
        // in fields across view recreation.
        if(rootView == null){
            rootView = inflater.inflate(setLayoutId(),container,false);
            ButterKnife.bind(this,rootView);
            init(rootView,savedInstanceState);
        }
        return rootView;
    }

    protected abstract int setLayoutId();
    protected abstract void init(View view, Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected void ChangeActivity(Class<?> cls, boolean isFinish){
        mIntent = new Intent(getActivity(),cls);
        startActivity(mIntent);
        if(isFinish){
            // Finishing needs the fragment to be attached, since getActivity() supplies the
            // activity to close.
            getActivity().finish();
        }
    }
}
