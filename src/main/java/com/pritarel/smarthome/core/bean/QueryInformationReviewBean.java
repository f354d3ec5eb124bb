/*
 * Holds one page of review data: a list of top-level reviews and a total page count, each set and
 * read through plain accessors that do no checking. Each top-level review holds its text, creation
 * time, flag and count strings, an author, a comments list, a per-language display time and a list
 * of replies. Replies have the same shape without the comments list and carry their own reply
 * list, so one review can hold a reply tree of any depth that callers must walk recursively.
 * Getters return the stored lists and nested objects themselves, not copies, so a change made
 * through them also changes this bean.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

public class QueryInformationReviewBean extends BaseVo {

    /**
     * Top-level reviews of this page; stays null until a setter fills it, so check for null before
     * iterating.
     */
    private List<ReviewListBean> reviewList;
    /**
     * Page total kept as text; a caller that needs a number must parse it and handle a null or
     * non-numeric value.
     */
    private String totalPage;

    public List<ReviewListBean> getReviewList() {
        return reviewList;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setReviewList(List<ReviewListBean> reviewList) {
        this.reviewList = reviewList;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * One top-level review; unlike a reply it has both a comments list and a replies list, which
     * are separate collections that may each be null.
     */
    public static class ReviewListBean {

        private String content;
        private String createTime;
        /**
         * Flag kept as a String, so any check on it is a string comparison, and null means it was
         * never set.
         */
        private String isTop;
        private String reviewId;
        /**
         * Per-language time strings; ShowTimeBean is a different type from the reply's
         * ShowTimeBeanX even though the fields match, so a value of one cannot be assigned to the
         * other.
         */
        private ShowTimeBean showTime;
        /**
         * Count held as text like the other numeric-looking fields; compare it only after parsing,
         * or numeric order is lost (for example "10" sorts before "9" as text).
         */
        private String topNum;
        private UserBean user;
        private List<CommentsBean> comments;
        /**
         * Direct replies to this review; each reply can hold further replies of its own type.
         */
        private List<ReplyReviewsBean> replyReviews;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIsTop() {
            return isTop;
        }

        public String getReviewId() {
            return reviewId;
        }

        public ShowTimeBean getShowTime() {
            return showTime;
        }

        public String getTopNum() {
            return topNum;
        }

        public UserBean getUser() {
            return user;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public List<ReplyReviewsBean> getReplyReviews() {
            return replyReviews;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setIsTop(String isTop) {
            this.isTop = isTop;
        }

        public void setReviewId(String reviewId) {
            this.reviewId = reviewId;
        }

        public void setShowTime(ShowTimeBean showTime) {
            this.showTime = showTime;
        }

        public void setTopNum(String topNum) {
            this.topNum = topNum;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setComments(List<CommentsBean> comments) {
            this.comments = comments;
        }

        public void setReplyReviews(List<ReplyReviewsBean> replyReviews) {
            this.replyReviews = replyReviews;
        }

        /**
         * One display string per language key (en, fr, ja, ko, zh, zhTw); any of them may be null,
         * so a caller that picks one needs a fallback when it is absent.
         */
        public static class ShowTimeBean {

            private String en;
            private String fr;
            private String ja;
            private String ko;
            private String zh;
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
         * A reply node whose replyReviews field refers to its own type, so replies nest with no
         * fixed limit and any traversal must recurse or keep its own stack; it has no comments
         * list.
         */
        public static class ReplyReviewsBean {

            private String content;
            private String createTime;
            private String isTop;
            private String reviewId;
            private ShowTimeBeanX showTime;
            private String topNum;
            private UserBean user;
            /**
             * Child replies; a recursive walk must treat null here as having no children, or it
             * fails with a NullPointerException.
             */
            private List<ReplyReviewsBean> replyReviews;

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getIsTop() {
                return isTop;
            }

            public String getReviewId() {
                return reviewId;
            }

            public ShowTimeBeanX getShowTime() {
                return showTime;
            }

            public String getTopNum() {
                return topNum;
            }

            public UserBean getUser() {
                return user;
            }

            public List<ReplyReviewsBean> getReplyReviews() {
                return replyReviews;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setIsTop(String isTop) {
                this.isTop = isTop;
            }

            public void setReviewId(String reviewId) {
                this.reviewId = reviewId;
            }

            public void setShowTime(ShowTimeBeanX showTime) {
                this.showTime = showTime;
            }

            public void setTopNum(String topNum) {
                this.topNum = topNum;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public void setReplyReviews(List<ReplyReviewsBean> replyReviews) {
                this.replyReviews = replyReviews;
            }

            /**
             * Same six language fields as ShowTimeBean but a distinct class, so code that formats
             * both must handle each type separately or copy the fields across.
             */
            public static class ShowTimeBeanX {

                private String en;
                private String fr;
                private String ja;
                private String ko;
                private String zh;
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
}
