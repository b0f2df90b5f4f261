package e.k.a.a.a;

/**
 * Stand-in for the device-id SDK's storage cipher. It does NOT encrypt: both directions return
 * the text unchanged (a plain stand-in; the key is ignored).
 */
public final class a {

    private a() {
    }

    /** "Encrypts" {@code text}: returns it unchanged. */
    public static String g(String key, String text) {
        return text;
    }

    /** "Decrypts" {@code text}: returns it unchanged. */
    public static String h(String key, String text) {
        return text;
    }
}
