// Stand-in for XUI's BannerItem: one banner page, an image url and its title.
package com.xuexiang.xui.widget.banner.widget.banner;

public class BannerItem {

    public String imgUrl;

    public String title;
}
