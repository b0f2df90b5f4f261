package top.zibin.luban;

import java.io.File;

/** Stand-in for the image compressor's listener. */
public interface OnCompressListener {
    /** Compression starts. */
    void onStart();

    /** One file compressed. */
    void onSuccess(File file);

    /** One file failed. */
    void onError(Throwable e);
}
