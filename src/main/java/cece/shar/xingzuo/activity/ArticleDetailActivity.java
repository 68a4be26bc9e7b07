/*
 * start() packs a DataModel into the intent as the serializable extra "data"; initData() reads it
 * back, puts its title in the top bar and the title view, its content in the body, and loads its
 * img with Glide, showing a placeholder until the picture arrives.
 */
package cece.shar.xingzuo.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import cece.shar.xingzuo.base.BaseActivity;
import cece.shar.xingzuo.entity.DataModel;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import gxsw.hkaj.comg.R;

/**
 * 文章详情：标题、配图与正文
 */
public class ArticleDetailActivity extends BaseActivity {

    public static void start(Context context, DataModel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("data", model);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initData() {
        // Only start() supplies this extra; an intent without it gives null here, and the next
        // line throws.
        DataModel model = (DataModel) getIntent().getSerializableExtra("data");
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(model.title);
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.title)).setText(model.title);
        ((TextView) findViewById(R.id.content)).setText(model.content);
        Glide.with(this).load(model.img).placeholder(R.mipmap.ic_empty).into((ImageView) findViewById(R.id.img));
    }
}
