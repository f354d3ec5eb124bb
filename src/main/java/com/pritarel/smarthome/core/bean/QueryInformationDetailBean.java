/*
 * Plain data holders for one information article in full, read from a JSON response. Beyond the
 * fields of a list entry it carries the body, the article type, like and review counts, the review
 * page count, whether the current user has liked it, the list of likers and a share block. Text
 * that varies by language is held in separate objects with one field per language key. Every
 * nested type here is declared inside this class, so it is distinct from the like-named types in
 * the article list response even where the fields match.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

/**
 * Full article response; all counts and flags are strings, so callers parse or compare text and
 * handle null themselves.
 */
public class QueryInformationDetailBean extends BaseVo {

    private String title;
    private CoverImgBean coverImg;
    private String createTime;
    private AuthorBean author;
    private ShareBean share;
    private ShowTimeBean showTime;
    /**
     * Article body as one string; nothing here formats or checks it.
     */
    private String content;
    private String type;
    /**
     * Like and review counts arrive as strings; convert before incrementing locally after a like
     * or a new review.
     */
    private String praiseNum;
    private String reviewNum;
    /**
     * Number of review pages, used the same way as other totalPage strings: parse before comparing
     * with a page index.
     */
    private String reviewTotalPage;
    /**
     * The liked flag is text, not a boolean, so its meaning rests on the string the server sends.
     */
    private String isPraise;
    /**
     * People who liked the article; null when the key is absent, so check before iterating.
     */
    private List<PraiseListBean> praiseList;

    public AuthorBean getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public CoverImgBean getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(CoverImgBean coverImg) {
        this.coverImg = coverImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public List<PraiseListBean> getPraiseList() {
        return praiseList;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public String getReviewNum() {
        return reviewNum;
    }

    public String getReviewTotalPage() {
        return reviewTotalPage;
    }

    public ShareBean getShare() {
        return share;
    }

    public ShowTimeBean getShowTime() {
        return showTime;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setAuthor(AuthorBean author) {
        this.author = author;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public void setPraiseList(List<PraiseListBean> praiseList) {
        this.praiseList = praiseList;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setReviewNum(String reviewNum) {
        this.reviewNum = reviewNum;
    }

    public void setReviewTotalPage(String reviewTotalPage) {
        this.reviewTotalPage = reviewTotalPage;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    public void setShowTime(ShowTimeBean showTime) {
        this.showTime = showTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * One liker: nickname, head image, time and user id, each bound by field name.
     */
    public static class PraiseListBean {

        private String nickName;
        private HeadImgBean headImg;
        private String time;
        private String userId;

        public HeadImgBean getHeadImg() {
            return headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getTime() {
            return time;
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

        public void setTime(String time) {
            this.time = time;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

    }

    /**
     * Same shape as the list response's per-language time, but a separate class, so values cannot
     * be assigned across the two without copying fields.
     */
    public static class ShowTimeBean {

        private String zh;
        private String en;
        private String fr;
        private String ja;
        private String ko;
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

    /**
     * Material for sharing the article: per-language title and description, an image in several
     * sizes, and a link string.
     */
    public static class ShareBean {

        private TitleBean title;
        private DescBean desc;
        private ImgBean img;
        /**
         * Plain string link used as given; nothing here checks or builds it.
         */
        private String url;

        public DescBean getDesc() {
            return desc;
        }

        public ImgBean getImg() {
            return img;
        }

        public TitleBean getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setDesc(DescBean desc) {
            this.desc = desc;
        }

        public void setImg(ImgBean img) {
            this.img = img;
        }

        public void setTitle(TitleBean title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Per-language share title, filled by key in the same way as ShowTimeBean.
         */
        public static class TitleBean {

            private String zh;
            private String en;
            private String fr;
            private String ja;
            private String ko;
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

        /**
         * Per-language share description with the same six language keys as the title.
         */
        public static class DescBean {

            private String zh;
            private String en;
            private String fr;
            private String ja;
            private String ko;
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

        /**
         * Share image by size; Gson matches fields by name, so declaring the accessors in any
         * order has no effect.
         */
        public static class ImgBean {

            private String medium;
            private String original;
            private String small;
            private String big;

            public String getBig() {
                return big;
            }

            public void setBig(String big) {
                this.big = big;
            }

            public void setOriginal(String original) {
                this.original = original;
            }

            public void setSmall(String small) {
                this.small = small;
            }

            public void setMedium(String medium) {
                this.medium = medium;
            }

            public String getOriginal() {
                return original;
            }

            public String getSmall() {
                return small;
            }

            public String getMedium() {
                return medium;
            }
        }
    }

    /**
     * Cover image for the detail response; its fields are declared in a different order from the
     * list entry's cover, which does not matter because keys are matched by name.
     */
    public static class CoverImgBean {

        private String medium;
        private String original;
        private String big;
        private String small;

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
     * Author of the detailed article, field for field the same as the list entry's author but a
     * separate type.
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
}
