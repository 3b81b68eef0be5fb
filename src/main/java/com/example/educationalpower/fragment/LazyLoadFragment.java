package com.example.educationalpower.fragment;

import androidx.fragment.app.Fragment;

/**
 * Calls fetchData once, the first time the fragment is resumed, not hidden and (in a pager)
 * the current page.
 */
public abstract class LazyLoadFragment extends Fragment {
    private boolean fetched;

    protected abstract void fetchData();

    @Override
    public void onResume() {
        super.onResume();
        tryFetch();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryFetch();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryFetch();
    }

    private void tryFetch() {
        if (!fetched && isResumed() && !isHidden() && getUserVisibleHint()) {
            fetched = true;
            fetchData();
        }
    }
}
