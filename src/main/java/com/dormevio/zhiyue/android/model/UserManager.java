/*
 * Holds the WeiXin token in memory; get returns null until set replaces it.
 */
package com.dormevio.zhiyue.android.model;

/** Keeps the user's WeiXin token. */
public class UserManager {

    private String weiXinToken;

    public void setWeiXinToken(String weiXinToken) {
        this.weiXinToken = weiXinToken;
    }

    public String getWeiXinToken() {
        return weiXinToken;
    }
}
