/*
 * Binds HomeModel articles into rows of the layout given to the constructor. Each row shows the
 * title, the publish date text and a thumbnail loaded through Glidelode, or the licai mipmap when
 * the image list is null or empty.
 */
package com.beldador.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.model.HomeModel;
import com.beldador.utils.Glidelode;
import com.beldador.utils.Utils;
import com.zhy.autolayout.utils.AutoUtils;

public class HomeAdapter extends BaseQuickAdapter<HomeModel, BaseViewHolder> {

    public HomeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeModel homeModel) {
        AutoUtils.autoSize(baseViewHolder.itemView);
        baseViewHolder.setText(R.id.tv_title, homeModel.getTitle());
        baseViewHolder.setText(R.id.tv_time, homeModel.getPublishDateStr());
        ImageView view = baseViewHolder.getView(R.id.img_pic);
        // Uses the first image in the list. The detail screen receives the second one.
        if (!Utils.isCollectionEmpty(homeModel.getImageUrls())) {
            Glidelode.Glideimg(mContext, homeModel.getImageUrls().get(0), view);
        } else {
            // Rows are recycled, so setting the fallback explicitly also replaces a picture left
            // over from an earlier row.
            view.setImageResource(R.mipmap.licai);
        }
    }

}
