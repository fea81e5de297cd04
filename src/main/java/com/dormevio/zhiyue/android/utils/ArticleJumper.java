/*
 * Starts ArticleActivity from the activity it was built with, passing the article id under
 * ArticleActivity.ARTICLE_ID, which that screen then shows as its title.
 */
package com.dormevio.zhiyue.android.utils;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.ArticleActivity;

/** Opens an article's screen from an activity. */
public class ArticleJumper {

    private final Activity activity;

    /**
     * Every later jump starts from the activity given here.
     */
    public ArticleJumper(Activity activity) {
        this.activity = activity;
    }

    public void gotoArticleAction(String articleId, boolean flag, int from) {
        activity.startActivity(new Intent(activity, ArticleActivity.class).putExtra(ArticleActivity.ARTICLE_ID, articleId));
    }
}
