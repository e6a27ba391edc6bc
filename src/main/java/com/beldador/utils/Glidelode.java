/*
 * Static helpers that load a URL into an ImageView through Glide. They differ in how they treat an
 * empty URL, which fallback image they use and which caches they allow. Methods with an empty
 * check set a local mipmap directly and never start Glide for a null or empty URL; the others hand
 * the URL to Glide as it is.
 */
package com.beldador.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.beldador.R;

public class Glidelode {
    /**
     * Loads only when the URL is non-empty and contains a dot, so "a.png" loads while "abc" shows
     * ic_launcher; a failed load also shows ic_launcher.
     */
    public static void Glidelode(Context mContext, String url, ImageView img_pic) {
        if (!TextUtils.isEmpty(url)) {
            if (url.contains(".")) {
                Glide.with(mContext)
                        .load(url)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.ic_launcher)
                        .into(img_pic);
            } else {
                img_pic.setImageResource(R.mipmap.ic_launcher);
            }
        } else {
            img_pic.setImageResource(R.mipmap.ic_launcher);
        }
    }

    /**
     * Like Glidelode but without the dot test: any non-empty string goes to Glide.
     */
    public static void imge(Context mContext, String url, ImageView img_bg) {
        if (!TextUtils.isEmpty(url)) {

            Glide.with(mContext)
                    .load(url)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.ic_launcher)
                    .into(img_bg);
        } else {
            img_bg.setImageResource(R.mipmap.ic_launcher);
        }


    }

    /**
     * The memory cache is skipped, and the later diskCacheStrategy(NONE) call is the one in
     * effect, so each call fetches the image again.
     */
    public static void GlideimgCode(Context c, String url, ImageView img_code) {
        Glide.with(c)
                .load(url)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(img_code);
    }

    /**
     * Same as GlideimgCode except that the memory cache may still serve a repeat request; no error
     * image is set.
     */
    public static void GlideimgCo(Context c, String url, ImageView img_code) {
        Glide.with(c)
                .load(url)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(img_code);
    }

    /**
     * An empty URL shows the licai mipmap instead of ic_launcher; a failed load still shows
     * ic_launcher.
     */
    public static void Glideimg(Context mContext, String url, ImageView img_pic) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(mContext)
                    .load(url)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.ic_launcher)
                    .into(img_pic);

        } else {
            img_pic.setImageResource(R.mipmap.licai);
        }
    }
    /**
     * Passes the URL to Glide with no empty check; a failed load shows ic_launcher.
     */
    public static void Glideimge(Context mContext, String url, ImageView img_pic) {
        Glide.with(mContext)
                .load(url)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.ic_launcher)
                .into(img_pic);
    }
}
