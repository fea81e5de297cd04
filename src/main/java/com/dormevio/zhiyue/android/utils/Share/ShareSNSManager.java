package com.dormevio.zhiyue.android.utils.Share;

import java.util.*;

/** Tracks, by article id, the shares sent to WeChat that wait for its answer, and their results. */
public class ShareSNSManager {

    private final Set<String> waiting = new HashSet<>();
    private final Map<String, Integer> results = new HashMap<>();

    public void addItem(String articleId) {
        waiting.add(articleId);
    }

    public boolean existItem(String articleId) {
        return waiting.contains(articleId);
    }

    public void resetItem(String articleId, int errCode) {
        waiting.remove(articleId);
    }

    public void updateItem(String articleId, int errCode) {
        results.put(articleId, errCode);
    }

    public Integer getResult(String articleId) {
        return results.get(articleId);
    }
}
