/*
 * Tells whether a two-part dotted version string is newer than another by comparing each part as
 * an integer.
 */
package com.zalrivik.transhookup.transd.tool;

public class Version {
    public static boolean compareVersion(String newVersion, String oldVersion) {
        if (Common.empty(newVersion) || Common.empty(oldVersion)) {
            return false;
        }
        String newV[] = newVersion.split("\\.");
        String oldV[] = oldVersion.split("\\.");
        // Only strings with exactly two parts are compared; e.g. "1.2.3" gives false.
        if (newV.length != 2 || oldV.length != 2) {
            return false;
        }
        for (int i = 0; i < 2; i++) {
            // A part that is not a number makes parseInt throw NumberFormatException.
            int n = Integer.parseInt(newV[i]);
            int o = Integer.parseInt(oldV[i]);
            // Parts are compared as numbers, so "1.10" against "1.9" gives true, and equal
            // versions give false.
            if (n > o) {
                return true;
            } else if (n < o) {
                return false;
            }
        }

        return false;
    }
}
