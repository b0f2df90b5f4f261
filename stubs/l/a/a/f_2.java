package l.a.a;

import java.io.File;

/** Stand-in for the image compressor's listener. */
public interface f_2 {
    /** Compression starts. */
    void onStart();

    /** One file compressed. */
    void a(File file);

    /** One file failed. */
    void b(Throwable e);
}
