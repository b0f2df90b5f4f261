package j.d.d;

/** Stand-in for the popup library's animation builder API: collects alpha / scale / translation. */
public interface b {
    b b(a config);

    b c(f_2 config);

    b d(g_2 config);
}
