package com.melvivo.studycat.html;

/**
 * Helpers for the question HTML: a lenient number parser for option positions.
 */
public class EduTagHandler {

    /**
     * The leading integer of the text, or 0 when it has none.
     */
    public static int parseInt(String text) {
        // A null text is treated like text without a number.
        if (text == null) {
            return 0;
        }
        String s = text.trim();
        int end = 0;
        // One leading sign is allowed; Integer.parseInt accepts both '-' and '+'.
        if (end < s.length() && (s.charAt(0) == '-' || s.charAt(0) == '+')) {
            end++;
        }
        // Stops at the first non-digit: " 12abc" gives 12 and "-3x" gives -3.
        while (end < s.length() && Character.isDigit(s.charAt(end))) {
            end++;
        }
        try {
            return Integer.parseInt(s.substring(0, end));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
