/*
 * Binds each Home4Model.DataBean to a row with its title and an image. The image comes from the
 * first entry of the middle image's URL list, and licai is the fallback.
 */
package com.beldador.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.model.Home4Model;
import com.beldador.utils.Glidelode;
import com.zhy.autolayout.utils.AutoUtils;

public class Home4Adapter extends BaseQuickAdapter<Home4Model.DataBean, BaseViewHolder> {

    public Home4Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Home4Model.DataBean dataBean) {
        AutoUtils.autoSize(baseViewHolder.itemView);
        baseViewHolder.setText(R.id.tv_title, dataBean.getTitle());
        ImageView view = baseViewHolder.getView(R.id.img_pic);
        // The check is on getUrl, but the image comes from getMiddle_image, so an item with a URL
        // can still have no usable image.
        if (!TextUtils.isEmpty(dataBean.getUrl())) {
            try {
                // A null middle image, a null or empty URL list, or a null entry throws here, and
                // the catch falls back to licai instead of failing the bind.
                String url = dataBean.getMiddle_image().getUrl_list().get(0).getUrl();
                Glidelode.Glideimg(mContext, url, view);
            } catch (Exception e) {
                view.setImageResource(R.mipmap.licai);
            }

        } else {
            view.setImageResource(R.mipmap.licai);
        }
    }
}
