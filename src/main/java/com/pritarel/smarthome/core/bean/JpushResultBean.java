/*
 * Holds the server's list of push tag strings for the user; the list is null until set and the
 * getter returns it as it is.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

/**
 * The push tags the server holds for this user.
 */
public class JpushResultBean extends BaseVo {

    private List<String> tagList;

    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }
}
