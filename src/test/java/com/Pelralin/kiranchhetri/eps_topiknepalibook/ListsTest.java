/*
 * Drives the app's list and reader screens: each test builds a list activity, taps a row with
 * ScreenTestBase.tapRow, then starts the activity named in the returned intent and reads which
 * file its PDFView loaded. PDFView.getDocument returns the loaded file's name, or null when
 * nothing loaded, so each check compares file names rather than page content. The English-book
 * tests also depend on shared state set up beforehand: the "nepkey" flag in the "prefs"
 * preferences, files in the app's Downloads folder, the network shadows and the local file server.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

public class ListsTest extends ScreenTestBase {
    @SuppressWarnings("unchecked")
    private static String documentOf(Intent intent) throws ClassNotFoundException {
        // Book rows and the privacy screen show their PDF in R.id.fullscreen_content; the grammar
        // and meaning screens use R.id.pd and call the two-argument form.
        return documentOf(intent, R.id.fullscreen_content);
    }

    @SuppressWarnings("unchecked")
    private static String documentOf(Intent intent, int viewId) throws ClassNotFoundException {
        // The intent must name a component. A null intent, such as the one tapRow returns when a
        // row starts nothing, throws NullPointerException here.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, so whatever the screen loads
        // in those steps is in place before the view is read.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        String document = ((PDFView) activity.findViewById(viewId)).getDocument();
        activity.finish();
        return document;
    }

    @Test
    public void everyBookRowOpensItsChapterPdf() throws Exception {
        Activity list = Robolectric.buildActivity(book.class).setup().get();
        // Row 0 starts no activity, so tapRow returns null. Rows 1 to 60 map straight to file
        // numbers, so row 7 opens pdf7.pdf.
        assertNull(tapRow(list, R.id.chapterlist, 0));
        for (int n = 1; n <= 60; n++) {
            assertEquals("row " + n, "pdf" + n + ".pdf", documentOf(tapRow(list, R.id.chapterlist, n)));
        }
    }

    @Test
    public void everyEnglishRowOpensItsDownloadedBook() throws Exception {
        // Without the flag, selfenglishlist would first ask to download the book. This test
        // supplies the files itself instead.
        skipEnglishDownload();
        File downloads = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        for (int n = 1; n <= 60; n++) {
            // Each file is a copy of the asset pdf1.pdf, so it passes load()'s %PDF- header check.
            // Only the name differs, and the name is what getDocument reports.
            Files.copy(RuntimeEnvironment.getApplication().getAssets().open("pdf1.pdf"), new File(downloads, "eng" + n + ".pdf").toPath());
        }
        Activity list = Robolectric.buildActivity(selfenglishlist.class).setup().get();
        for (int n = 1; n <= 60; n++) {
            assertEquals("row " + n, "eng" + n + ".pdf", documentOf(tapRow(list, R.id.chapterlist, n)));
        }
    }

    @Test
    public void grammarAndMeaningListsOpenTheTappedPdf() throws Exception {
        Activity grammar = Robolectric.buildActivity(grammerlist.class).setup().get();
        // Grammar rows do not map to the same number: row 0 opens g1.pdf, but row 7 opens g9.pdf
        // and row 21 opens g23.pdf.
        assertEquals("g1.pdf", documentOf(tapRow(grammar, R.id.meaninglist, 0), R.id.pd));
        assertEquals("g9.pdf", documentOf(tapRow(grammar, R.id.meaninglist, 7), R.id.pd));
        assertEquals("g23.pdf", documentOf(tapRow(grammar, R.id.meaninglist, 21), R.id.pd));
        Activity meanings = Robolectric.buildActivity(meaninglist.class).setup().get();
        // The first meaning row covers chapters 1 to 5 in one file, and row 55 opens cm60.pdf.
        assertEquals("cm1-5.pdf", documentOf(tapRow(meanings, R.id.meaninglist, 0), R.id.pd));
        assertEquals("cm60.pdf", documentOf(tapRow(meanings, R.id.meaninglist, 55), R.id.pd));
        Activity basic = Robolectric.buildActivity(basicmeaninglist.class).setup().get();
        assertEquals("number.pdf", documentOf(tapRow(basic, R.id.meaninglist, 0), R.id.pd));
        assertEquals("pesa.pdf", documentOf(tapRow(basic, R.id.meaninglist, 18), R.id.pd));
        // A title that grammer does not recognise leaves the view blank, so documentOf returns
        // null instead of a name.
        assertNull(documentOf(new Intent(RuntimeEnvironment.getApplication(), grammer.class).putExtra("pdfFileName", "no such title"), R.id.pd));
    }

    @Test
    public void readingQuizOpensTheChosenReadingAndAnswers() throws Exception {
        Activity quizzes = Robolectric.buildActivity(quizereadinglist.class).setup().get();
        // The intent from the quiz list decides which reading and answer key reading1 uses. Answer
        // "1" is right for the first reading but wrong for the second.
        Intent first = tapRow(quizzes, R.id.chapterlist, 0);
        Activity reading = Robolectric.buildActivity(reading1.class, first).setup().get();
        clickText(reading, "1");
        // dialogSaying compares the message exactly, so the leading spaces in the message are part
        // of the check.
        assertNotNull(dialogSaying("      Correct!!"));
        clickText(reading, "2");
        assertNotNull(dialogSaying("Incorrect_Try Again!!"));
        Activity second = Robolectric.buildActivity(reading1.class, tapRow(quizzes, R.id.chapterlist, 1)).setup().get();
        clickText(second, "1");
        assertNotNull(dialogSaying("Incorrect_Try Again!!"));
    }

    @Test
    public void privacyShowsItsPdf() throws Exception {
        assertEquals("korea.pdf", documentOf(new Intent(RuntimeEnvironment.getApplication(), privacy.class)));
    }

    @Test
    public void englishBookDownloadsOnFirstVisitOverWifiAlone() throws Exception {
        // With Wi-Fi connected, the positive button starts the download. With no network it shows
        // "No Internet Connection", as the last test checks.
        wifiOnly();
        selfenglishlist list = Robolectric.buildActivity(selfenglishlist.class).setup().get();
        // Every URL the screen will fetch must exist on the server. A missing one gets a 404,
        // which gives the "Download Failed" path.
        for (String url : list.strArray) {
            serve(url);
        }
        click(dialogTitled("Download Book File"), AlertDialog.BUTTON_POSITIVE);
        AlertDialog done = dialogSaying("Download Completed");
        File downloads = list.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // All 60 URLs become 60 files. Index 59 of strArray is saved as eng60.pdf, so file number
        // = index + 1.
        assertEquals(60, downloads.list().length);
        assertEquals("data of " + list.strArray[59], new String(Files.readAllBytes(new File(downloads, "eng60.pdf").toPath()), "UTF-8"));
        // A successful download sets nepkey to false. The default of true means a missing key also
        // counts as not yet downloaded.
        assertFalse(list.getSharedPreferences("prefs", 0).getBoolean("nepkey", true));
        click(done, AlertDialog.BUTTON_POSITIVE);
        assertFalse(done.isShowing());
        assertFalse(list.isFinishing());
    }

    @Test
    public void englishBookDeclinedWithoutNetworkOrFailedClosesTheScreen() throws Exception {
        selfenglishlist declined = Robolectric.buildActivity(selfenglishlist.class).setup().get();
        click(dialogTitled("Download Book File"), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(declined.isFinishing());

        // Nothing is served here, so the download fails with a 404. Confirming the failure closes
        // the screen and leaves nepkey unset or true.
        selfenglishlist failed = Robolectric.buildActivity(selfenglishlist.class).setup().get();
        click(dialogTitled("Download Book File"), AlertDialog.BUTTON_POSITIVE);
        click(dialogTitled("Download Failed"), AlertDialog.BUTTON_POSITIVE);
        assertTrue(failed.isFinishing());
        assertTrue(failed.getSharedPreferences("prefs", 0).getBoolean("nepkey", true));

        networkOff();
        selfenglishlist offline = Robolectric.buildActivity(selfenglishlist.class).setup().get();
        click(dialogTitled("Download Book File"), AlertDialog.BUTTON_POSITIVE);
        click(dialogTitled("No Internet Connection"), AlertDialog.BUTTON_POSITIVE);
        assertTrue(offline.isFinishing());
    }
}
