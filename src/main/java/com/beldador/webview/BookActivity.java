/*
 * Displays one book's details from the BooksBean passed in the "data" extra: the cover through
 * Glidelode.Glideimg, and the title, publisher, page count, subtitle and summary as labelled text.
 */
package com.beldador.webview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.model.LearningModel;
import com.beldador.utils.Glidelode;

public class BookActivity extends BaseActivity {

    private TextView title,press,booknumber,thetitle,book,booktext;
    private ImageView image;
    @Override
    protected int setContentView() {
        return R.layout.activity_book;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        // The cast assumes the extra is a LearningModel.BooksBean; if the extra is missing, model
        // is null and the first getter call throws NullPointerException.
        LearningModel.BooksBean model =(LearningModel.BooksBean) getIntent().getSerializableExtra("data");
        title = findViewById(R.id.title);
        press = findViewById(R.id.press);
        booknumber = findViewById(R.id.booknumber);
        thetitle = findViewById(R.id.thetitle);
        book = findViewById(R.id.book);
        booktext = findViewById(R.id.booktext);
        image = findViewById(R.id.image);
        // An empty image URL shows the licai mipmap.
        Glidelode.Glideimg(this,model.getImage(),image);
        title.setText("标题"+" :"+model.getTitle());
        press.setText("出版社"+" :"+model.getPublisher());
        booknumber.setText("页数"+" :"+model.getPages());
        book.setText("副标题"+" :"+model.getSubtitle());
        booktext.setText("丛书"+" :"+model.getSummary());

    }



    /**
     * Public and taking a View, so it has the shape of a click handler; finishing returns to the
     * previous screen.
     */
    public void back(View view){
        _mActivity.finish();
    }
}
