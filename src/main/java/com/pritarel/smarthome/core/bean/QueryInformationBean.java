/*
 * Plain data holders for a paged list of information articles from a JSON response. The outer
 * object holds the page count and the list; each article nests its cover image sizes, its author
 * with a head image, and a display time given separately per language key. None of these types is
 * Parcelable, and each nested type is separate from the like-named types in the article detail
 * response, so the two are not interchangeable.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

/**
 * Page of article summaries; it only stores what the deserializer or setters put in it.
 */
public class QueryInformationBean extends BaseVo {

    /**
     * Total page count as a string; a caller fetching more pages must parse it before comparing
     * with its current page.
     */
    private String totalPage;
    private List<InformationListBean> informationList;

    public List<InformationListBean> getInformationList() {
        return informationList;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setInformationList(List<InformationListBean> informationList) {
        this.informationList = informationList;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * One article summary; it omits the content, counts and likes that the detail response
     * carries.
     */
    public static class InformationListBean {

        private String id;
        private String title;
        /**
         * Four image URLs or paths by size; any may be null when the key is absent.
         */
        private CoverImgBean coverImg;
        private AuthorBean author;
        /**
         * Per-language display time, separate from createTime, which is a single string.
         */
        private ShowTimeBean showTime;
        private String createTime;

        public AuthorBean getAuthor() {
            return author;
        }

        public CoverImgBean getCoverImg() {
            return coverImg;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public ShowTimeBean getShowTime() {
            return showTime;
        }

        public String getTitle() {
            return title;
        }

        public void setAuthor(AuthorBean author) {
            this.author = author;
        }

        public void setCoverImg(CoverImgBean coverImg) {
            this.coverImg = coverImg;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setShowTime(ShowTimeBean showTime) {
            this.showTime = showTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Image variants keyed medium, original, small and big, each filled by matching the JSON
         * key to the field name.
         */
        public static class CoverImgBean {

            private String medium;
            private String original;
            private String small;
            private String big;

            public String getBig() {
                return big;
            }

            public String getMedium() {
                return medium;
            }

            public String getOriginal() {
                return original;
            }

            public String getSmall() {
                return small;
            }

            public void setBig(String big) {
                this.big = big;
            }

            public void setMedium(String medium) {
                this.medium = medium;
            }

            public void setOriginal(String original) {
                this.original = original;
            }

            public void setSmall(String small) {
                this.small = small;
            }
        }

        /**
         * Author of an article; headImg is the shared HeadImgBean type, while this author type is
         * local to the list response.
         */
        public static class AuthorBean {

            private String nickName;
            private String userId;
            private HeadImgBean headImg;

            public HeadImgBean getHeadImg() {
                return headImg;
            }

            public String getNickName() {
                return nickName;
            }

            public String getUserId() {
                return userId;
            }

            public void setHeadImg(HeadImgBean headImg) {
                this.headImg = headImg;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

        }

        /**
         * One string per language key; a caller picks the field for its locale and must fall back
         * itself when that field is null, since nothing here chooses a default.
         */
        public static class ShowTimeBean {

            private String zh;
            private String en;
            private String fr;
            private String ja;
            private String ko;
            /**
             * Bound to the JSON key "zhTw" by field name, so the key must match that spelling
             * exactly.
             */
            private String zhTw;

            public String getEn() {
                return en;
            }

            public String getFr() {
                return fr;
            }

            public String getJa() {
                return ja;
            }

            public String getKo() {
                return ko;
            }

            public String getZh() {
                return zh;
            }

            public String getZhTw() {
                return zhTw;
            }

            public void setEn(String en) {
                this.en = en;
            }

            public void setFr(String fr) {
                this.fr = fr;
            }

            public void setJa(String ja) {
                this.ja = ja;
            }

            public void setKo(String ko) {
                this.ko = ko;
            }

            public void setZh(String zh) {
                this.zh = zh;
            }

            public void setZhTw(String zhTw) {
                this.zhTw = zhTw;
            }
        }
    }
}
