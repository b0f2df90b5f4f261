package com.pelvelin.media.ui.contract;

import e.l.a.c.c_2;

public interface ArticleDetailContract$View extends c_2 {
    /**
     * Receives the article address to show. setLiked reports the current like state.
     */
    void showArticle(String url);
    void setLiked(boolean isLiked);
}
