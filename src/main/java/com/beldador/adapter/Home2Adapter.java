/*
 * Binds each HomeListModel to a row, setting its title and date and loading its thumbnail through
 * Glidelode. When the thumbnail string is null or empty, the bundled licai image is shown instead.
 */
package com.beldador.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.model.HomeListModel;
import com.beldador.utils.Glidelode;
import com.zhy.autolayout.utils.AutoUtils;

public class Home2Adapter extends BaseQuickAdapter<HomeListModel, BaseViewHolder> {

    public Home2Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeListModel homeListModel) {
        // Scales the recycled row for AutoLayout before any values are set.
        AutoUtils.autoSize(baseViewHolder.itemView);
        baseViewHolder.setText(R.id.tv_title, homeListModel.getPost_title());
        baseViewHolder.setText(R.id.tv_time, homeListModel.getPost_date());
        ImageView view = baseViewHolder.getView(R.id.img_pic);
        // The else branch matters because rows are recycled: without it, an item with no thumbnail
        // would keep the previous item's image.
        if (!TextUtils.isEmpty(homeListModel.getPost_thumbnail())) {
            Glidelode.Glideimg(mContext, homeListModel.getPost_thumbnail(), view);
        } else {
            view.setImageResource(R.mipmap.licai);
        }
    }
}
