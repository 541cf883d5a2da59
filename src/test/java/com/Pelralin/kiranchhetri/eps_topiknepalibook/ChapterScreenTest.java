/*
 * End-to-end Robolectric tests of the chapter screens. Each opens a screen by tapping a row in a
 * list activity, checks the document shown, and drives the Download button through its
 * confirmation and result dialogs. It then picks a track and checks play and pause against the
 * seek bar and the button icon. Helpers from ScreenTestBase are used for serving URLs, finding
 * dialogs and counting ads. The track URLs of each screen are gathered by reflection, so one loop
 * can check every chapter from 1 to 60. Further tests cover absent track files, no network, a
 * failing host, and leaving a screen mid-download.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

public class ChapterScreenTest extends ScreenTestBase {
    /**
     * Taps the row and fails at once if the intent targets an activity other than the expected
     * one. It then builds and fully sets up that activity with the same intent, so the intent's
     * extras reach it.
     */
    private <T extends android.app.Activity> T openFromBook(int row, Class<T> screen) {
        Intent intent = tapRow(Robolectric.buildActivity(book.class).setup().get(), R.id.chapterlist, row);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void selectTrack(Spinner spinner, int position) {
        // Calls the spinner's listener directly, passing the position as both position and id and
        // no view, which bypasses the spinner's own selection. The listener must therefore
        // tolerate a null view.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
    }

    /**
     * Progress is driven by main-looper callbacks, so idling for 1.5 s is what lets it advance,
     * and the 1000 threshold leaves room for the spacing between ticks. The icons are compared by
     * resource id through the drawable's shadow.
     */
    private static void playAndPause(android.app.Activity screen) {
        SeekBar seekBar = screen.findViewById(R.id.seekbar);
        assertEquals(3000, seekBar.getMax());
        View play = screen.findViewById(R.id.play);
        play.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(seekBar.getProgress() >= 1000);
        assertEquals(R.drawable.ic_pause_black_24dp, shadowOf(((android.widget.ImageButton) play).getDrawable()).getCreatedFromResId());
        play.performClick();
        assertEquals(R.drawable.ic_play_arrow_black_24dp, shadowOf(((android.widget.ImageButton) play).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void writtenChapterFromBookShowsItsPdfDownloadsTracksAndPlays() throws Exception {
        PdfAudioActivity12 screen = openFromBook(47, PdfAudioActivity12.class);
        assertEquals("pdf47.pdf", screen.pdfView.getDocument());
        // The first idle must not reveal the controls; only the tap on the content does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, screen.controlsView.getVisibility());
        screen.contentView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, screen.controlsView.getVisibility());

        for (String url : screen.trackUrls) {
            serve(url);
        }
        clickText(screen, "Download");
        // Pressing Download already accounts for one ad, before the confirmation dialog appears.
        assertEquals(1, adsShown);
        click(dialogTitled("Download Audio Track"), AlertDialog.BUTTON_POSITIVE);
        AlertDialog done = dialogTitled("Download Completed");
        File dir = new File(screen.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "47");
        // The file for trackUrls[3] is saved as .G47-1.mp3, and its content must be "data of "
        // followed by that URL. Six files are expected in all.
        assertEquals("data of " + screen.trackUrls[3], new String(Files.readAllBytes(new File(dir, ".G47-1.mp3").toPath()), "UTF-8"));
        assertEquals(6, dir.list().length);
        click(done, AlertDialog.BUTTON_POSITIVE);
        assertFalse(done.isShowing());
        // Closing the completion dialog accounts for the second ad.
        assertEquals(2, adsShown);

        selectTrack(screen.trackSpinner, 3);
        playAndPause(screen);
    }

    @Test
    public void noNetworkSaysSo() throws Exception {
        PdfAudioActivity12 screen = openFromBook(47, PdfAudioActivity12.class);
        // The network goes off only after the screen has opened, so only the Download step sees no
        // network.
        networkOff();
        clickText(screen, "Download");
        assertEquals("check your internet connection and try again",
                String.valueOf(shadowOf(dialogTitled("No Internet Connection")).getMessage()));
    }

    @Test
    public void failingHostSaysDownloadFailedAndItsOkOnlyCloses() throws Exception {
        // Nothing is served for chapter 1, so the download fails. The ad count stays at 1 because
        // this dialog's OK only closes it, unlike the completion dialog's.
        TrackPlayerActivity screen = openFromBook(1, TrackPlayerActivity.class);
        clickText(screen, "Download");
        click(dialogTitled("Download Audio Track"), AlertDialog.BUTTON_POSITIVE);
        AlertDialog failed = dialogTitled("Download Failed");
        click(failed, AlertDialog.BUTTON_POSITIVE);
        assertFalse(failed.isShowing());
        assertEquals(1, adsShown);
    }

    @Test
    public void englishTitleOpensTheDownloadedBook() throws Exception {
        // The English book is put where the test expects the screen to read it, by copying the
        // bundled pdf45.pdf into Downloads as eng45.pdf with the download step skipped.
        skipEnglishDownload();
        File eng = new File(org.robolectric.RuntimeEnvironment.getApplication()
                .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "eng45.pdf");
        eng.getParentFile().mkdirs();
        Files.copy(org.robolectric.RuntimeEnvironment.getApplication().getAssets().open("pdf45.pdf"), eng.toPath());
        Intent intent = tapRow(Robolectric.buildActivity(selfenglishlist.class).setup().get(), R.id.chapterlist, 45);
        Topik45Activity screen = Robolectric.buildActivity(Topik45Activity.class, intent).setup().get();
        assertEquals("eng45.pdf", screen.pdfView.getDocument());
    }

    @Test
    public void missingChapterFromBookShowsItsPdfDownloadsItsTracksAndPlays() throws Exception {
        AudioTrackActivity screen = openFromBook(2, AudioTrackActivity.class);
        assertEquals("pdf2.pdf", screen.pdfView.getDocument());
        String[] labels = new String[screen.trackSpinner.getCount()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = (String) screen.trackSpinner.getItemAtPosition(i);
        }
        // The labels drop the leading dot and the .mp3 of the stored file names, so the label L-02
        // matches .L-02.mp3 on disk.
        assertArrayEquals(new String[]{"Track010", "Track011", "Track012", "G02-1", "G02-2", "L-02"}, labels);
        for (String file : screen.trackFiles) {
            serve(screen.trackUrl(file));
        }
        clickText(screen, "Download");
        click(dialogTitled("Download Audio Track"), AlertDialog.BUTTON_POSITIVE);
        click(dialogTitled("Download Completed"), AlertDialog.BUTTON_POSITIVE);
        assertEquals(2, adsShown);
        assertTrue(new File(screen.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "2/.L-02.mp3").isFile());
        // Position 5 is L-02, the last label.
        selectTrack(screen.trackSpinner, 5);
        playAndPause(screen);
    }

    @Test
    public void chaptersPastFiftyHaveNoGrammarTracks() {
        // Passing "none" as the PDF name leaves the viewer with no document.
        Chapter60Activity screen = Robolectric.buildActivity(Chapter60Activity.class,
                new Intent().putExtra("pdfFileName", "none")).setup().get();
        // Chapter 60 lists three numbered tracks and its L file, with no G files, unlike chapters
        // 2 and 47.
        assertArrayEquals(new String[]{"Track184.mp3", "Track185.mp3", "Track186.mp3", ".L-60.mp3"}, screen.trackFiles);
        assertEquals(null, screen.pdfView.getDocument());
    }

    @Test
    public void missingChapterHandsOnTheListenersNamedForItsTask() throws Exception {
        Lesson14Activity screen = openFromBook(14, Lesson14Activity.class);
        // Only the types are checked here; the task is created but never executed.
        ChapterScreen.Downloader task = screen.newDownloader();
        assertTrue(task instanceof Lesson14Activity.AudioDownloadTask);
        assertTrue(task.failureListener() instanceof CancelDialogListener15);
        assertTrue(task.successListener() instanceof DialogCancelAndActionListenerA);
    }

    /** The track URLs a screen downloads: ChapterScreen's, or the written screen's URL array. */
    private static List<String> trackUrls(android.app.Activity screen) throws IllegalAccessException {
        List<String> urls = new ArrayList<>();
        // A ChapterScreen builds each URL from a file name through trackUrl.
        if (screen instanceof ChapterScreen) {
            for (String file : ((ChapterScreen) screen).trackFiles) {
                urls.add(((ChapterScreen) screen).trackUrl(file));
            }
        }
        for (Field field : screen.getClass().getFields()) {
            String[] values = field.getType() == String[].class ? (String[]) field.get(screen) : null;
            if (values != null && values.length > 0 && values[0].startsWith("https://")) {
                urls.addAll(Arrays.asList(values));
            }
        }
        return urls;
    }

    @Test
    public void everyChapterDownloadsAllItsTracksAndPlaysOne() throws Exception {
        android.app.Activity list = Robolectric.buildActivity(book.class).setup().get();
        // Covers rows 1 to 60 of the book list. The activity class is taken from each intent, so
        // every chapter's own screen is exercised.
        for (int n = 1; n <= 60; n++) {
            Intent intent = tapRow(list, R.id.chapterlist, n);
            @SuppressWarnings("unchecked")
            android.app.Activity screen = Robolectric.buildActivity(
                    (Class<? extends android.app.Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            List<String> urls = trackUrls(screen);
            for (String url : urls) {
                serve(url);
            }
            clickText(screen, "Download");
            click(dialogTitled("Download Audio Track"), AlertDialog.BUTTON_POSITIVE);
            click(dialogTitled("Download Completed"), AlertDialog.BUTTON_POSITIVE);
            File dir = new File(screen.getExternalFilesDir(Environment.DIRECTORY_MUSIC), String.valueOf(n));
            // Expects one file per URL in the chapter's numbered music folder and one spinner
            // entry per URL, so the last position is the last track.
            assertEquals("chapter " + n, urls.size(), dir.list().length);
            Spinner spinner = screen.findViewById(R.id.listview);
            assertEquals("chapter " + n, urls.size(), spinner.getCount());
            selectTrack(spinner, urls.size() - 1);
            playAndPause(screen);
            screen.finish();
        }
    }

    @Test
    public void trackNotYetDownloadedSaysSoInsteadOfLoadingIt() throws Exception {
        // As on a device, a track file that is not there fails to open.
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MUSIC), "47");
        // The instance is created only to read its URL array, and each file name is the text after
        // the last '@'.
        for (String url : new PdfAudioActivity12().trackUrls) {
            String path = new File(dir, url.substring(url.lastIndexOf('@') + 1)).getPath();
            ShadowMediaPlayer.addException(DataSource.toDataSource(path), new FileNotFoundException(path));
        }
        // For chapter 2 only Track010.mp3 is made to fail, and the test expects that to be enough
        // to raise the toast on opening.
        ShadowMediaPlayer.addException(DataSource.toDataSource(new File(new File(dir.getParentFile(), "2"), "Track010.mp3").getPath()),
                new FileNotFoundException());
        openFromBook(47, PdfAudioActivity12.class);
        assertEquals("Download Audio Track first", ShadowToast.getTextOfLatestToast());
        // Reset so that the second assertion sees only the toast from chapter 2.
        ShadowToast.reset();
        openFromBook(2, AudioTrackActivity.class);
        assertEquals("Download Audio Track first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyChapterOnWifiAloneReleasesOldPlayersAndOutlivesItsTickAndItsDownload() throws Exception {
        wifiOnly();
        // This is the AsyncTask pool; its active count reaching zero signals that the background
        // work has ended.
        ThreadPoolExecutor background = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        android.app.Activity list = Robolectric.buildActivity(book.class).setup().get();
        for (int n = 1; n <= 60; n++) {
            Intent intent = tapRow(list, R.id.chapterlist, n);
            @SuppressWarnings("unchecked")
            Class<? extends android.app.Activity> type =
                    (Class<? extends android.app.Activity>) Class.forName(intent.getComponent().getClassName());
            // The user starts the download, then leaves before it ends.
            ActivityController<? extends android.app.Activity> left = Robolectric.buildActivity(type, intent).setup();
            List<String> urls = trackUrls(left.get());
            for (String url : urls) {
                serve(url);
            }
            // A blocker placed on SERIAL_EXECUTOR holds back any work sent there, as
            // AsyncTask.execute does. The download therefore cannot start until the screen is
            // destroyed and the latch is released.
            CountDownLatch leaving = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(() -> {
                try {
                    leaving.await();
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            });
            clickText(left.get(), "Download");
            click(dialogTitled("Download Audio Track"), AlertDialog.BUTTON_POSITIVE);
            // Full teardown happens while the download is still queued, and the download must then
            // finish on its own.
            left.pause().stop().destroy();
            leaving.countDown();
            File dir = new File(left.get().getExternalFilesDir(Environment.DIRECTORY_MUSIC), String.valueOf(n));
            waitFor(() -> dir.isDirectory() && dir.list().length == urls.size() && background.getActiveCount() == 0);

            // Cleared so that the list covers only the players made by the new screen.
            players.clear();
            ActivityController<? extends android.app.Activity> controller = Robolectric.buildActivity(type, intent).setup();
            android.app.Activity screen = controller.get();
            Spinner spinner = screen.findViewById(R.id.listview);
            // Selecting the last track and then the first creates players in turn. Every player
            // except the newest must have been released and reached the END state.
            selectTrack(spinner, urls.size() - 1);
            selectTrack(spinner, 0);
            MediaPlayer current = players.get(players.size() - 1);
            for (MediaPlayer old : players.subList(0, players.size() - 1)) {
                assertEquals("chapter " + n, ShadowMediaPlayer.State.END, shadowOf(old).getState());
            }
            // Away and back before playing, then play, pause and play again within a second.
            controller.pause().resume();
            View play = screen.findViewById(R.id.play);
            play.performClick();
            // Pausing and resuming before play must not stop the current player from starting.
            assertTrue("chapter " + n, current.isPlaying());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            play.performClick();
            play.performClick();
            controller.pause().stop().destroy();
            // Three seconds of looper time after destroy lets any pending progress ticks run, and
            // the test fails if one of them throws on the destroyed screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
    }
}
