/*
 * All copies are appended into one StringBuilder; a null str appends the text "null" each time.
 */
package com.pritarel.smarthome.core.commons.utils;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * str 重复 count 次；count 不大于 0 时返回空串
     */
    public static String repeat(String str, int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(str);
        }
        return sb.toString();
    }
}
