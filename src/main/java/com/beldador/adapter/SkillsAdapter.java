/*
 * Binds each LearningModel.BooksBean to a row, setting its title and summary and loading its image
 * through Glidelode. The bundled licai image is used when the image string is null or empty.
 */
package com.beldador.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.model.LearningModel;
import com.beldador.utils.Glidelode;
import com.zhy.autolayout.utils.AutoUtils;

public class SkillsAdapter extends BaseQuickAdapter<LearningModel.BooksBean, BaseViewHolder> {

    public SkillsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LearningModel.BooksBean booksBean) {
        AutoUtils.autoSize(baseViewHolder.itemView);
        baseViewHolder.setText(R.id.tv_title, booksBean.getTitle());
        baseViewHolder.setText(R.id.tv_desc, booksBean.getSummary());
        ImageView view = baseViewHolder.getView(R.id.img_pic);
        // Setting the fallback explicitly keeps a recycled row from showing the image of the book
        // it last displayed.
        if (!TextUtils.isEmpty(booksBean.getImage())) {
            Glidelode.Glideimg(mContext, booksBean.getImage(), view);
        } else {
            view.setImageResource(R.mipmap.licai);
        }

    }
}
