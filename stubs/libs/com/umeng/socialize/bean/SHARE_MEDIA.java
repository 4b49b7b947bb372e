package com.umeng.socialize.bean;

/** Stand-in for Umeng share's SHARE_MEDIA: the platforms the app shares to, with their names. */
public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈");

    private final String label;

    SHARE_MEDIA(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
