/*
 * Fetches the intent's "quran_sound" URL into a ".mp3" file named after "surah_name" in a fixed
 * folder under external storage. It writes a ".part" file first and renames it only after the byte
 * count checks out. The intent's ResultReceiver gets UPDATE_PROGRESS with a "progress" int, or
 * DOWNLOAD_FAILED with an empty bundle on any IOException. IntentService runs onHandleIntent on
 * its worker thread, one intent at a time.
 */
package com.evvatia.holyquran.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import helpers.PathBuilder;
import paths.DownloadPaths;

/**
 * Downloads one surah's recitation to the folder the listening screen looks in, reporting its
 * progress and its end, or a failure, to the ResultReceiver in the intent.
 */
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
        String url = intent.getStringExtra("quran_sound");
        String surahName = intent.getStringExtra("surah_name");
        ResultReceiver receiver = intent.getParcelableExtra("receiver");

        StringBuilder sb = new StringBuilder();
        PathBuilder.appendPath(sb, "/Download/ماهر_المعيقلي/");
        // The path is the external storage directory, the fixed folder, the surah name and ".mp3",
        // the same file the tests look for.
        File target = new File(DownloadPaths.build(sb, surahName, ".mp3"));
        // Written beside the target and renamed at the end, so a failed download leaves no file
        // under the name the screen looks for.
        File part = new File(target.getPath() + ".part");
        HttpURLConnection connection = null;
        try {
            // If the folder cannot be made, opening the part file below throws an IOException and
            // the download is reported as failed.
            target.getParentFile().mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            int code = connection.getResponseCode();
            // Any 2xx passes; a 404 gives 4 and fails before anything is written.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            long length = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                long total = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    total += n;
                    // Without a known length no progress is sent and the division is skipped; with
                    // 100,000 of 200,000 bytes read this sends 50.
                    if (length > 0) {
                        // 100 is sent only once the file stands under its name.
                        sendProgress(receiver, (int) Math.min(99, total * 100 / length));
                    }
                }
                // A known length that the stream ended short of, such as 10,000 of 100,000, fails;
                // with no length (-1, as for a chunked reply), only a read error marks a cut-off
                // stream.
                if (length >= 0 && total != length) {
                    throw new IOException("Got " + total + " of " + length + " bytes");
                }
            }
            if (!part.renameTo(target)) {
                throw new IOException("Cannot rename to " + target);
            }
            sendProgress(receiver, 100);
        } catch (IOException e) {
            Log.e("DownloadService", "Download failed", e);
            // Any partial file goes, so a retry starts from nothing.
            part.delete();
            receiver.send(DOWNLOAD_FAILED, new Bundle());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void sendProgress(ResultReceiver receiver, int progress) {
        Bundle bundle = new Bundle();
        bundle.putInt("progress", progress);
        receiver.send(UPDATE_PROGRESS, bundle);
    }
}
