/*
 * Static checks for form input built on precompiled patterns. Phone and e-mail are trimmed before
 * matching, while passwords are matched exactly as typed. A null input always fails the checks and
 * always counts as empty.
 */
package com.alnelix.htq.tools;

import java.util.regex.Pattern;

/**
 * Checks of text typed into the login and register forms.
 */
public class StringUtils {

    /** Mainland mobile number: 11 digits starting with 1. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /** Password: 6 to 16 characters, no spaces. */
    private static final Pattern PASSWORD = Pattern.compile("^\\S{6,16}$");

    /**
     * True for null, "" or text of spaces only.
     */
    public static boolean isEmpty(String str) {
        // trim strips every character up to U+0020, so tabs and newlines count as blank too.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isPhoneNumberValid(String phone) {
        // The second digit must be 3 to 9, so 13812345678 passes and 12812345678 fails.
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    public static boolean ispwdNumberValid(String password) {
        // Not trimmed, so a leading or trailing space makes the match fail, because the pattern
        // allows no whitespace.
        return password != null && PASSWORD.matcher(password).matches();
    }
}
