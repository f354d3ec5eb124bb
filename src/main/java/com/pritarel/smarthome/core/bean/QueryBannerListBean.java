/*
 * Holds the list of banners; each entry pairs a PicBean picture with a url string, and the list is
 * null until set.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

/**
 * Banners shown on the personal page.
 */
public class QueryBannerListBean extends BaseVo {

    private List<BannerListBean> bannerList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    /**
     * One banner: its picture and the link opened when it is tapped.
     */
    public static class BannerListBean extends BaseVo {

        private PicBean img;
        /**
         * Passed through as given; nothing here checks that it is non-empty or a well-formed link.
         */
        private String url;

        public PicBean getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public void setImg(PicBean img) {
            this.img = img;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
