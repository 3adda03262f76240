package com.evvatia.holyquran.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@SuppressWarnings("deprecation")
public class DownloadService extends IntentService {
    public static final int UPDATE_PROGRESS = 8344;
    public static final int DOWNLOAD_FAILED = 8345;

    private static final int TIMEOUT_MS = 15000;

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String url = intent.getStringExtra("quran_sound");
        String surahName = intent.getStringExtra("surah_name");
        ResultReceiver receiver = intent.getParcelableExtra("receiver");

        StringBuilder sb = new StringBuilder();
        helpers.PathBuilder.appendPath(sb, "/Download/ماهر_المعيقلي/");
        String target = paths.DownloadPaths.build(sb, surahName, ".mp3");
        File targetFile = new File(target);
        File partFile = new File(target + ".part");

        HttpURLConnection connection = null;
        try {
            File parent = targetFile.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IllegalStateException("Cannot create " + parent);
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.connect();
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IllegalStateException("HTTP " + code);
            }
            long length = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(partFile)) {
                byte[] buffer = new byte[8192];
                long total = 0;
                int lastProgress = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    total += n;
                    if (length > 0) {
                        int progress = (int) Math.min(99, total * 100 / length);
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            sendProgress(receiver, progress);
                        }
                    }
                }
            }
            if (targetFile.exists() && !targetFile.delete()) {
                throw new IllegalStateException("Cannot replace " + targetFile);
            }
            if (!partFile.renameTo(targetFile)) {
                throw new IllegalStateException("Cannot rename to " + targetFile);
            }
            sendProgress(receiver, 100);
        } catch (Exception e) {
            Log.e("DownloadService", "Download failed", e);
            partFile.delete();
            if (receiver != null) {
                receiver.send(DOWNLOAD_FAILED, new Bundle());
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void sendProgress(ResultReceiver receiver, int progress) {
        if (receiver != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("progress", progress);
            receiver.send(UPDATE_PROGRESS, bundle);
        }
    }
}
