/*
 * Wraps a list of icon entries, each an ArrayBean holding a normal and a selected icon string plus
 * an int number.
 */
package com.pritarel.smarthome.core.bean;

import java.util.List;

public class Device8626IconBean {

    /**
     * Null until set; an absent list and an empty list are distinct states.
     */
    private List<ArrayBean> array;

    public List<ArrayBean> getArray() {
        return array;
    }

    public void setArray(List<ArrayBean> array) {
        this.array = array;
    }

    /**
     * Unlike the name beans in Device8626HomeDataBean, an entry has no name, so number is its only
     * field besides the two icon strings.
     */
    public static class ArrayBean {
        private String icoNormal;
        private String icoSelected;
        private int number;

        public String getIcoNormal() {
            return icoNormal;
        }

        public String getIcoSelected() {
            return icoSelected;
        }

        public int getNumber() {
            return number;
        }

        public void setIcoNormal(String icoNormal) {
            this.icoNormal = icoNormal;
        }

        public void setIcoSelected(String icoSelected) {
            this.icoSelected = icoSelected;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
