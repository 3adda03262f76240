/*
 * Drives the screen's download flow against local HttpServer instances: the progress dialog and
 * toasts, the saved file and its use for playback, the cleanup after each kind of failure, and the
 * storage permission requests with their count kept in shared preferences. Robolectric only
 * records the screen's service starts, so runStartedDownload builds DownloadService from the
 * recorded intent. awaitOnMainLooper polls while running the main looper, because results come
 * from the worker thread.
 */
package com.evvatia.holyquran;

import static android.Manifest.permission.READ_MEDIA_AUDIO;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.provider.Settings;

import com.evvatia.holyquran.activities.ListenReadActivity;
import com.evvatia.holyquran.services.DownloadService;
import com.evvatia.holyquran.services.MPService;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import playback.PlaybackSettings;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * The file name and "surah_name" extra the screen uses for surah 2.
     */
    private static final String SURAH_2 = "البقرة";
    /**
     * The one permission the screen is expected to request.
     */
    private static final String[] STORAGE = {READ_MEDIA_AUDIO};

    /**
     * Every server a test starts, stopped after it so ports do not pile up.
     */
    private final List<HttpServer> servers = new ArrayList<>();
    /**
     * Puts back the static fields the tests change, such as PlaybackSettings.autoPlay and
     * ListenReadActivity.audioPath.
     */
    @Rule
    public final Host.AppState appState = new Host.AppState();

    @After
    public void stopServers() {
        servers.forEach(server -> server.stop(0));
    }

    @Test
    public void downloadShowsItsProgressSavesTheSurahAndThatFileIsPlayedFromThenOn() throws Exception {
        // A fixed seed gives the same 200,000 bytes each run, compared byte for byte with the
        // saved file.
        byte[] body = new byte[200_000];
        new Random(4).nextBytes(body);
        // Holds the second half back so the test can see the dialog at 50: 100,000 of 200,000
        // bytes.
        CountDownLatch secondHalf = new CountDownLatch(1);
        String url = serve(exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body, 0, body.length / 2);
                out.flush();
                // Gives up after 20 seconds so a stuck test still frees the server thread.
                secondHalf.await(20, TimeUnit.SECONDS);
                out.write(body, body.length / 2, body.length - body.length / 2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        grantStorage();
        ListenReadActivity screen = new Host().openSurah(2).get();
        // Set after opening so the download's "quran_sound" URL points at this server.
        ListenReadActivity.audioPath = url;

        shadowOf(screen).clickMenuItem(R.id.icDownload);
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ServiceController<DownloadService> download = runStartedDownload(screen);

        // The half already sent must show as exactly 50 while the dialog stays up.
        awaitOnMainLooper(() -> dialog.getProgress() == 50);
        assertTrue(dialog.isShowing());
        secondHalf.countDown();
        // Releasing the latch lets the rest through; the done toast and the closed dialog follow.
        awaitEnd(download);
        assertFalse(dialog.isShowing());
        assertEquals(screen.getString(R.string.download_done), ShadowToast.getTextOfLatestToast());
        File file = downloaded(SURAH_2);
        assertArrayEquals(body, Files.readAllBytes(file.toPath()));

        // With autoPlay off, reopening surah 2 must still point audioPath at the saved file and
        // set source 1; next from surah 1 and previous from surah 3 must reach the same file.
        PlaybackSettings.autoPlay = false;
        new Host().openSurah(2);
        assertPlays(file);
        PlaybackSettings.autoPlay = true;
        new Host().openSurah(1).get().findViewById(R.id.btnNext).performClick();
        assertPlays(file);
        new Host().openSurah(3).get().findViewById(R.id.btnPrev).performClick();
        assertPlays(file);
    }

    @Test
    public void aDownloadThatFailsClosesTheDialogWithAToastAndLeavesNoFile() throws Exception {
        HttpServer gone = startServer(exchange -> { });
        // urlOf reads the address before the stop, so the URL names a port no one answers.
        String unanswered = urlOf(gone);
        gone.stop(0);
        // A 404 fails the status check before any byte is written.
        String missing = serve(exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        String broken = serve(exchange -> {
            exchange.sendResponseHeaders(200, 0); // chunked: the client knows the file is complete only at its end
            exchange.getResponseBody().write(new byte[50_000]);
            exchange.getResponseBody().flush();
            throw new java.io.IOException("connection drops mid-file");
        });
        // Promises 100,000 bytes but sends 10,000, so only the length check catches it.
        String cutShort = serve(exchange -> {
            exchange.sendResponseHeaders(200, 100_000);
            exchange.getResponseBody().write(new byte[10_000]);
            exchange.getResponseBody().flush();
            exchange.close();
        });
        grantStorage();

        for (String url : new String[]{unanswered, missing, broken, cutShort}) {
            // Cleared so the toast checked below is this round's.
            ShadowToast.reset();
            // Each case starts from a fresh screen on surah 2, and the assert messages name the
            // URL that failed.
            ListenReadActivity screen = new Host().openSurah(2).get();
            ListenReadActivity.audioPath = url;
            shadowOf(screen).clickMenuItem(R.id.icDownload);
            ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
            assertTrue(url, dialog.isShowing());
            awaitEnd(runStartedDownload(screen));

            assertFalse(url, dialog.isShowing());
            assertEquals(url, screen.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());
            // Neither the target nor a half-written file under its name may remain.
            assertFalse(url, downloaded(SURAH_2).exists());
        }
    }

    @Test
    public void storageIsAskedForTwiceThenTheSettingsPageOpensInstead() throws Exception {
        ListenReadActivity screen = new Host().openSurah(2).get();
        // The ask count lives in the "permnumnot" preferences under "permnum", so it survives the
        // screen.
        SharedPreferences counts = screen.getSharedPreferences("permnumnot", 0);
        for (int ask = 1; ask <= 2; ask++) {
            shadowOf(screen).clickMenuItem(R.id.icDownload);
            PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
            // Each of the first two taps must request with code 101 and raise the count by one.
            assertEquals(101, request.requestCode);
            assertArrayEquals(STORAGE, request.requestedPermissions);
            assertEquals(ask, counts.getInt("permnum", 0));
        }
        // Without the permission no download may start.
        assertNull(startedDownload(screen));

        // The count outlives the screen: the third ask, from a screen opened again, goes to settings.
        ListenReadActivity again = new Host().openSurah(2).get();
        shadowOf(again).clickMenuItem(R.id.icDownload);

        // The third tap asks nothing and opens the app's details page in settings instead, with an
        // explaining toast.
        assertNull(shadowOf(again).getLastRequestedPermission());
        Intent settings = shadowOf(again).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + again.getPackageName(), settings.getDataString());
        assertEquals(again.getString(R.string.permissonapi33t), ShadowToast.getTextOfLatestToast());
        assertNull(startedDownload(again));
    }

    @Test
    public void grantingStartsTheDownloadAndDenyingExplainsAndOffersToAskAgain() throws Exception {
        ListenReadActivity screen = new Host().openSurah(2).get();
        SharedPreferences counts = screen.getSharedPreferences("permnumnot", 0);
        shadowOf(screen).clickMenuItem(R.id.icDownload);
        PermissionsRequest first = shadowOf(screen).getLastRequestedPermission();

        // A denial toasts and shows a rationale whose positive button asks again, which counts as
        // the second ask.
        screen.onRequestPermissionsResult(101, STORAGE, new int[]{PERMISSION_DENIED});
        assertEquals(screen.getString(R.string.requst_perm_failed), ShadowToast.getTextOfLatestToast());
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rationale.isShowing());
        assertEquals(screen.getString(R.string.need_perm), shadowOf(rationale).getMessage().toString());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the button click posted before the new request is read.
        Host.idle();
        PermissionsRequest again = shadowOf(screen).getLastRequestedPermission();
        assertNotSame(first, again);
        assertEquals(101, again.requestCode);
        assertArrayEquals(STORAGE, again.requestedPermissions);
        assertEquals(2, counts.getInt("permnum", 0));

        screen.onRequestPermissionsResult(101, STORAGE, new int[]{PERMISSION_DENIED});
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(rationale, second);
        // The negative button of the second rationale only closes it: no new request, no download.
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertFalse(second.isShowing());
        assertSame(again, shadowOf(screen).getLastRequestedPermission());
        assertNull(startedDownload(screen));

        // The permission is granted in the shadow as well as reported, so a check of it also
        // passes.
        grantStorage();
        screen.onRequestPermissionsResult(101, STORAGE, new int[]{PERMISSION_GRANTED});
        assertEquals(screen.getString(R.string.permision), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Intent download = startedDownload(screen);
        assertNotNull(download);
        // The download intent carries the screen's audioPath as "quran_sound" and the surah name
        // as "surah_name", the extras DownloadService reads.
        assertEquals(ListenReadActivity.audioPath, download.getStringExtra("quran_sound"));
        assertEquals(SURAH_2, download.getStringExtra("surah_name"));
    }

    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_MEDIA_AUDIO);
    }

    /**
     * Mirrors DownloadService's target: external storage directory, fixed folder, name, ".mp3".
     */
    private static File downloaded(String name) {
        return new File(Environment.getExternalStorageDirectory() + "/Download/ماهر_المعيقلي/" + name + ".mp3");
    }

    /**
     * Playing from the file means audioPath is its path and MPService's source is 1.
     */
    private static void assertPlays(File file) {
        assertEquals(file.getPath(), ListenReadActivity.audioPath);
        assertEquals(1, MPService.audioSource);
    }

    /** Runs the DownloadService the screen started as the platform would: its worker is a background thread. */
    private static ServiceController<DownloadService> runStartedDownload(ListenReadActivity screen) {
        Intent intent = startedDownload(screen);
        assertNotNull("no download started", intent);
        // startCommand hands the intent to the IntentService's worker thread and returns at once.
        return Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
    }

    /** The DownloadService intent among the started services (the player's own are skipped), or null. */
    private static Intent startedDownload(ListenReadActivity screen) {
        // Each call takes the next recorded service start off the queue, so starts read here are
        // gone for later calls.
        for (Intent next; (next = shadowOf(screen).getNextStartedService()) != null; ) {
            if (next.getComponent().getClassName().equals(DownloadService.class.getName())) {
                return next;
            }
        }
        return null;
    }

    /**
     * Waits for the worker to finish (it stops the service last), then runs what it posted to the main
     * looper. Robolectric's ResultReceiver calls back on the sender's thread instead of posting to
     * its Handler, so the dialog alone can't tell that the toast is done.
     */
    private static void awaitEnd(ServiceController<DownloadService> download) throws InterruptedException {
        awaitOnMainLooper(() -> shadowOf(download.get()).isStoppedBySelf());
        Host.idle();
        // Destroying ends the worker so it does not outlast the test.
        download.destroy();
    }

    private static void awaitOnMainLooper(BooleanSupplier condition) throws InterruptedException {
        // Polls every 10 ms for up to 20 seconds, running the main looper before each check so
        // posted callbacks land.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (true) {
            Host.idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.nanoTime() < deadline);
            Thread.sleep(10);
        }
    }

    private String serve(HttpHandler handler) throws Exception {
        return urlOf(startServer(handler));
    }

    private HttpServer startServer(HttpHandler handler) throws Exception {
        // Port 0 picks a free port, on loopback only.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Registered at "/" so the "/002.mp3" path of urlOf reaches the handler.
        server.createContext("/", handler);
        server.start();
        servers.add(server);
        return server;
    }

    private static String urlOf(HttpServer server) throws Exception {
        InetSocketAddress address = server.getAddress();
        return new URI("http", null, address.getHostString(), address.getPort(), "/002.mp3", null, null).toString();
    }
}
