// Stands in for Transferee's com.vansz.picassoimageloader.PicassoImageLoader: loads viewer images (with Glide).
package com.vansz.picassoimageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class PicassoImageLoader {

    private final Context context;

    private PicassoImageLoader(Context context) {
        this.context = context;
    }

    public static PicassoImageLoader with(Context context) {
        return new PicassoImageLoader(context);
    }

    public void showImage(String url, ImageView imageView) {
        // Loads through Glide here, not through Picasso as the library does.
        Glide.with(context).load(url).into(imageView);
    }
}
