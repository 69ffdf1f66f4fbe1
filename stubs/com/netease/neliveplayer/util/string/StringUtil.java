// Stand-in for the NetEase live player's StringUtil (neliveplayer), not the maker's code.
package com.netease.neliveplayer.util.string;

public final class StringUtil {
    private StringUtil() {
    }

    /** The text without any whitespace. */
    public static String removeBlanks(String s) {
        return s == null ? null : s.replaceAll("\\s", "");
    }

    /** Length in display units: an ASCII character counts 1, any other (e.g. Chinese) counts 2. */
    public static int counterChars(String s) {
        if (s == null) return 0;
        int n = 0;
        for (int i = 0; i < s.length(); i++) n += s.charAt(i) < 128 ? 1 : 2;
        return n;
    }
}
