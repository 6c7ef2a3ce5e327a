// Stand-in for the maker's download engine: reads a URL into a file on its own thread, with progress.
package com.didichuxing.download.engine.load;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public final class DownloadEngine {
    /** The download failed on the way. */
    public static final int ERROR_NETWORK = 2;
    /** There is no room for the file. */
    public static final int ERROR_NO_SPACE = 4;

    private static final DownloadEngine INSTANCE = new DownloadEngine();

    private volatile Context context;

    private DownloadEngine() {
    }

    public static DownloadEngine getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Downloads into target (through a ".part" file that is renamed when complete). */
    public void download(final String url, final File target, final Listener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File part = new File(target.getPath() + ".part");
                try {
                    URLConnection connection = new URL(url).openConnection();
                    long length = connection.getContentLengthLong();
                    if (length > 0 && target.getParentFile().getUsableSpace() < length) {
                        listener.onFailed(ERROR_NO_SPACE, "not enough space for " + length + " bytes");
                        return;
                    }
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int last = -1;
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            int percent = length > 0 ? (int) (done * 100 / length) : 0;
                            if (percent != last) {
                                last = percent;
                                listener.onProgress(percent);
                            }
                        }
                    }
                    if (!part.renameTo(target)) {
                        throw new IOException("cannot keep " + target);
                    }
                    listener.onSuccess(target);
                } catch (IOException e) {
                    part.delete();
                    listener.onFailed(ERROR_NETWORK, String.valueOf(e.getMessage()));
                }
            }
        }, "download-engine").start();
    }

    public interface Listener {
        void onProgress(int percent);

        void onSuccess(File file);

        void onFailed(int errorCode, String reason);
    }
}
