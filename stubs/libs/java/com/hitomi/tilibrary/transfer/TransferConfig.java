// Stands in for Transferee's com.hitomi.tilibrary.transfer.TransferConfig: what the viewer shows.
package com.hitomi.tilibrary.transfer;

import com.vansz.picassoimageloader.PicassoImageLoader;

import java.util.List;

public class TransferConfig {

    PicassoImageLoader imageLoader;
    List<String> sourceUrlList;
    int nowThumbnailIndex;
    Transferee.OnTransfereeLongClickListener longClickListener;

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {

        private final TransferConfig config = new TransferConfig();

        public Builder setImageLoader(PicassoImageLoader imageLoader) {
            config.imageLoader = imageLoader;
            return this;
        }

        public Builder setSourceUrlList(List<String> sourceUrlList) {
            config.sourceUrlList = sourceUrlList;
            return this;
        }

        public Builder setNowThumbnailIndex(int index) {
            config.nowThumbnailIndex = index;
            return this;
        }

        /**
         * Ignored in this stub; in Transferee it makes the viewer load only the image of the page
         * being shown.
         */
        public Builder enableJustLoadHitPage(boolean justLoadHitPage) {
            return this;
        }

        public Builder setOnLongClickListener(Transferee.OnTransfereeLongClickListener listener) {
            config.longClickListener = listener;
            return this;
        }

        public TransferConfig create() {
            return config;
        }
    }
}
