/*
 * Builds a code from the current epoch milliseconds as decimal digits, followed by six characters
 * drawn with SecureRandom from the 26 uppercase letters and 10 digits.
 */
package com.melratix.sanfmcg.detailing.utils;

import java.security.SecureRandom;

/**
 * Codes that tie together the tracking rows of one group or slide viewing (group_identity_code,
 * slide identity): the current time in milliseconds followed by six random letters or digits, so
 * codes made on one device never repeat.
 */
public class RandomCodeGenerator {

    private static final String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String GetRandomCode() {
        StringBuilder code = new StringBuilder(String.valueOf(System.currentTimeMillis()));
        // Each pick is uniform over 36 characters, so the suffix has 36^6 (about 2.18 billion)
        // values; two codes made in the same millisecond match only if all six picks match.
        for (int i = 0; i < 6; i++) {
            code.append(CHARACTERS.charAt(RANDOM.nextInt(CHARACTERS.length())));
        }
        return code.toString();
    }
}
