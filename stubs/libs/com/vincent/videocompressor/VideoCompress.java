// Stand-in for VideoCompress (com.vincent.videocompressor): nothing here can re-encode video, so
// the "compressed" file is the source written unchanged to the destination. The copy runs on a
// worker thread; onProgress (0-100), onSuccess and onFail (source missing or copy failed) reach
// the listener on the main thread, onStart at once.
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompress {

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static void compressVideoLow(String srcPath, String destPath, CompressListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(() -> {
            File src = new File(srcPath);
            File dest = new File(destPath);
            if (!src.isFile()) {
                main.post(listener::onFail);
                return;
            }
            if (dest.getParentFile() != null) {
                dest.getParentFile().mkdirs();
            }
            long total = src.length();
            long done = 0;
            int shown = -1;
            byte[] buffer = new byte[64 * 1024];
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = (int) (done * 100 / total);
                    if (percent != shown) {
                        shown = percent;
                        main.post(() -> listener.onProgress(percent));
                    }
                }
            } catch (IOException e) {
                main.post(listener::onFail);
                return;
            }
            main.post(listener::onSuccess);
        }).start();
    }
}
