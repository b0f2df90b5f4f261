package common.lib.utils;

import java.util.regex.Pattern;

/** Stand-in for the utility library's validators: mainland mobile numbers. */
public final class ValidatorUtils {

    /** 11 digits: "1", then 3–9, then nine more digits. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private ValidatorUtils() {
    }

    /** True when {@code text} is a mainland mobile number. */
    public static boolean isPhoneNumber(CharSequence text) {
        return text != null && MOBILE.matcher(text).matches();
    }
}
