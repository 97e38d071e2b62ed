// Stand-in for OkGo 3's com.lzy.okgo.callback.FileCallback: writes the body into folder + fileName
// (the folder is created) and reports progress through downloadProgress on the main thread.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileCallback extends Callback<File> {

    private final String folder;
    private final String fileName;

    public FileCallback(String folder, String fileName) {
        this.folder = folder;
        this.fileName = fileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        // An empty folder or a null fileName fails here, whereas OkGo falls back to a default
        // folder and takes the name from the response.
        File dir = new File(folder);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new java.io.IOException("cannot create " + folder);
        File file = new File(dir, fileName);   // 调用方传 "/down.apk" 这样带斜杠的名字
        Handler main = new Handler(Looper.getMainLooper());
        long total = response.body().contentLength();
        long current = 0;
        long lastReport = System.nanoTime();
        byte[] buf = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                current += n;
                // 每 100ms 最多报一次进度，结束时再报一次
                if (System.nanoTime() - lastReport >= 100_000_000L) {
                    lastReport = System.nanoTime();
                    post(main, new Progress(total, current));
                }
            }
        }
        post(main, new Progress(total > 0 ? total : current, current));
        return file;
    }

    private void post(Handler main, final Progress progress) {
        main.post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        });
    }
}
