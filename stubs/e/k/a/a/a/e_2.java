package e.k.a.a.a;

/** Stand-in for the device-id SDK's string helper. */
public final class e_2 {

    private e_2() {
    }

    /** True when {@code text} is null or has no characters. */
    public static boolean b(String text) {
        return text == null || text.length() == 0;
    }
}
