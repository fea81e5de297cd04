package com.dormevio.zhiyue.android;

import android.app.Activity;
import android.os.Bundle;

/** An article's screen; it shows the article's id as its title. */
public class ArticleActivity extends Activity {

    public static final String ARTICLE_ID = "articleId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(ARTICLE_ID));
    }
}
