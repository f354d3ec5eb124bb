/*
 * Checks whether a text is a mainland mobile number.
 */
package com.pritarel.smarthome.core.commons.utils;

import java.util.regex.Pattern;

public class PhoneUtils {

    /**
     * A mainland mobile number: 11 digits starting with 1 and a second digit from 3 to 9, so
     * "13800138000" matches and "12345678901" does not. Null or any other text gives false.
     */
    public static boolean isPhoneNumber(String str) {
        if (str == null) {
            return false;
        }
        // The anchors and matches() both require the whole text to fit, so spaces, a "+86" prefix
        // or a twelfth digit all fail.
        return Pattern.compile("^1[3-9][0-9]{9}$").matcher(str).matches();
    }
}
