// Stands in for Transferee (com.hitomi.tilibrary.transfer.Transferee): a full-screen dialog paging through
// the images; a tap closes it, a long press calls the listener. getImageFile gives Glide's downloaded file.
package com.hitomi.tilibrary.transfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Transferee {

    public interface OnTransfereeLongClickListener {
        void onLongClick(ImageView imageView, String imageUri, int pos);
    }

    private final Context context;
    private final Map<String, File> files = new ConcurrentHashMap<>();
    private TransferConfig config;
    private Dialog dialog;

    private Transferee(Context context) {
        this.context = context;
    }

    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    public Transferee apply(TransferConfig config) {
        this.config = config;
        return this;
    }

    public void show() {
        ViewPager pager = new ViewPager(context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return config.sourceUrlList == null ? 0 : config.sourceUrlList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                String url = config.sourceUrlList.get(position);
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (config.imageLoader != null) {
                    config.imageLoader.showImage(url, image);
                }
                image.setOnClickListener(v -> dismiss());
                image.setOnLongClickListener(v -> {
                    if (config.longClickListener != null) {
                        config.longClickListener.onLongClick(image, url, position);
                    }
                    return true;
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(config.nowThumbnailIndex);
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(pager);
        dialog.show();
        // Each URL is downloaded as a file on its own thread, whatever justLoadHitPage asked for;
        // a failed download is dropped and leaves no file for that URL.
        if (config.sourceUrlList != null) {
            for (String url : config.sourceUrlList) {
                new Thread(() -> {
                    try {
                        files.put(url, Glide.with(context.getApplicationContext()).asFile().load(url).submit().get());
                    } catch (Exception ignored) {
                    }
                }).start();
            }
        }
    }

    /**
     * Null until show() has finished downloading that URL, or when the download failed; Transferee
     * reads the file from its image loader's cache instead.
     */
    public File getImageFile(String url) {
        return files.get(url);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void destroy() {
        dismiss();
        files.clear();
    }
}
