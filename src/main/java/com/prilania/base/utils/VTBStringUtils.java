/*
 * Text-checking helper.
 */
package com.prilania.base.utils;

public class VTBStringUtils {
    /** True when every character is a Chinese (Han) character. */
    public static boolean isAllChineseCharacters(String text) {
        // Empty text gives true, because allMatch over no code points is true; null throws
        // NullPointerException.
        return text.codePoints().allMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN);
    }
}
