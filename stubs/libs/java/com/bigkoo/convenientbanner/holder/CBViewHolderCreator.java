// Stands in for ConvenientBanner's com.bigkoo.convenientbanner.holder.CBViewHolderCreator: makes the page holders.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {

    Holder createHolder(View itemView);

    int getLayoutId();
}
