/*
 * Holds a page of motion records as a text totalPage and a list named array, where each item pairs
 * a time string with a state string; the class extends BaseVo.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

public class Query3931MoveRecordsBean extends BaseVo {

    /**
     * time : string
     * state : string
     */

    /**
     * totalPage : string
     * array : [{"time":"string","state":"string"}]
     */

    private String totalPage;
    /**
     * The list is named array rather than recordsList as in the sibling beans, so code reading it
     * calls getArray.
     */
    private List<ArrayBean> array;

    public List<ArrayBean> getArray() {
        return array;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setArray(List<ArrayBean> array) {
        this.array = array;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public static class ArrayBean {
        private String time;
        /**
         * state is text, not a number, so any check against it is a string comparison.
         */
        private String state;

        public String getState() {
            return state;
        }

        public String getTime() {
            return time;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
