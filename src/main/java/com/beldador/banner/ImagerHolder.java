/*
 * Supplies each banner page: createView inflates an image layout and keeps its ImageView, and
 * UpdateUI then loads a HomeBanner's picture into that kept view through Glidelode, so createView
 * must run before UpdateUI on the same holder.
 */
package com.beldador.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.beldador.R;
import com.beldador.model.HomeBanner;
import com.beldador.utils.Glidelode;

public class ImagerHolder implements Holder<HomeBanner> {
    private ImageView mimageView = null;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_image, null);
        mimageView = view.findViewById(R.id.image);
        // FIT_XY stretches the picture to fill the view and ignores its aspect ratio.
        mimageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return view;
    }

    @Override
    public void UpdateUI(Context context, final int position, HomeBanner data) {
        Glidelode.Glideimg(context, data.getPic(), mimageView);
    }

}
