// Stand-in for the Facebook SDK's internal utility class (not served here): the string helpers the app's graph code calls.
package com.facebook.internal;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class u_2 {

    private u_2() {
    }

    /** True for null or "". */
    public static boolean w(String text) {
        return text == null || text.length() == 0;
    }

    /** The hex digest of text with the named algorithm, or null when the algorithm is unknown. */
    public static String q(String algorithm, String text) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
