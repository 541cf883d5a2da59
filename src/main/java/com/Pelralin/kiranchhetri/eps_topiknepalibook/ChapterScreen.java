/*
 * Ties a PDF view, a track picker and one MediaPlayer to a chapter number. onCreate picks the PDF
 * from the intent's pdfFileName extra and wires the tap toggle. onPostCreate builds the track list
 * and the first player. loadTrack, gotoplay, the seek bar, the download task, onPause and
 * onDestroy all share that player, so onPostCreate must run before them. trackFiles, built in the
 * constructor, names the files on disk, the spinner labels and the download URLs in one order, so
 * index i is the same track everywhere. Showing and hiding the controls run through uiHandler with
 * short delays, and each cancels the other's pending step.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * A chapter screen as the written ones behave: the chapter's PDF full screen (the Korean title
 * opens the asset pdfN.pdf, the English one the downloaded engN.pdf), a tap toggling the controls,
 * and the chapter's audio tracks to download into Music/N/ and play. Subclasses give only their
 * chapter's number and titles, and the download task whose dialog listeners name their chapter.
 */
public abstract class ChapterScreen extends AppCompatActivity {
    /**
     * Used unpadded in pdfN.pdf, engN.pdf and the folder name, but zero-padded in track names:
     * chapter 9 gives pdf9.pdf and folder 9, yet .G09-1.mp3.
     */
    public final int chapter;
    /**
     * Both titles are compared with equals against the pdfFileName extra, so their leading and
     * trailing spaces must match the caller's string exactly.
     */
    public final String koreanTitle;
    public final String englishTitle;
    /**
     * The numbering the written chapters follow: Track(3N+4) to Track(3N+6), .GNN-1 and .GNN-2 up
     * to chapter 50, then .L-NN. The P tracks some chapters have follow no rule and are left out.
     */
    public final String[] trackFiles;
    /**
     * Created with no looper argument while the activity is built on the main thread, so its
     * runnables run there; the tap handler and hideControls cancel each other's pending posts on
     * it.
     */
    public final Handler uiHandler = new Handler();
    /**
     * Posted 300 ms after hideControls; the sticky immersive flags keep the bars hidden, and a
     * swipe reveals them only briefly.
     */
    public final Runnable hideSystemUiRunnable = new Runnable() {
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    };
    public final Runnable showControlsRunnable = new Runnable() {
        @Override
        public void run() {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
            controlsView.setVisibility(View.VISIBLE);
        }
    };
    public final Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };
    /**
     * True while the action bar and control strip are meant to be visible; the tap handler reads
     * it to choose between show and hide.
     */
    public boolean controlsVisible;
    public View contentView;
    public View controlsView;
    public PDFView pdfView;
    public ProgressDialog progressDialog;
    public ImageButton playButton;
    public Spinner trackSpinner;
    public SeekBar seekBar;
    /**
     * Not null once onPostCreate has run. loadTrack releases and replaces it, and every other
     * method reads this field, so a reference held elsewhere would point at a released player.
     */
    public MediaPlayer mediaPlayer;
    public Handler progressHandler;
    /**
     * The pending progress tick. It is null until playback first starts and is replaced on each
     * tick, so removeCallbacks drops the latest one.
     */
    public Runnable progressRunnable;

    /**
     * Builds trackFiles from the chapter alone. Chapter 9 gives six entries: Track031.mp3,
     * Track032.mp3, Track033.mp3, .G09-1.mp3, .G09-2.mp3 and .L-09.mp3. Chapter 60 gives four:
     * Track184.mp3 to Track186.mp3 and .L-60.mp3.
     */
    protected ChapterScreen(int chapter, String koreanTitle, String englishTitle) {
        this.chapter = chapter;
        this.koreanTitle = koreanTitle;
        this.englishTitle = englishTitle;
        String number = String.format("%02d", chapter);
        String[] numbered = {String.format("Track%03d.mp3", 3 * chapter + 4),
                String.format("Track%03d.mp3", 3 * chapter + 5), String.format("Track%03d.mp3", 3 * chapter + 6)};
        // Chapter 50 still gets its two .G tracks; from 51 the empty array adds none and the .L
        // track moves up to index 3.
        String[] grammar = chapter <= 50 ? new String[]{".G" + number + "-1.mp3", ".G" + number + "-2.mp3"} : new String[0];
        trackFiles = new String[numbered.length + grammar.length + 1];
        System.arraycopy(numbered, 0, trackFiles, 0, numbered.length);
        System.arraycopy(grammar, 0, trackFiles, numbered.length, grammar.length);
        trackFiles[trackFiles.length - 1] = ".L-" + number + ".mp3";
    }

    /**
     * The '@' before the file name is what doInBackground splits on to name the saved file, so a
     * name containing '@' would be cut short.
     */
    public String trackUrl(String trackFile) {
        return "https://audio.example/wp-content/uploads/2020/06/@" + trackFile;
    }

    /**
     * Shared by doInBackground and loadTrack, so a track is read from exactly where it was saved,
     * in a folder named after the unpadded chapter number.
     */
    public File trackDir() {
        return new File(getExternalFilesDir(Environment.DIRECTORY_MUSIC), String.valueOf(chapter));
    }

    /** The task that downloads this chapter's tracks; chapters whose listeners name a task type give theirs. */
    public Downloader newDownloader() {
        return new Downloader();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_c1);
        AdManager.loadAd();
        pdfView = findViewById(R.id.fullscreen_content);
        // If the extra is missing or matches neither title, neither branch runs and the view stays
        // empty; koreanTitle.equals(null) is simply false.
        String pdfFileName = getIntent().getStringExtra("pdfFileName");
        if (koreanTitle.equals(pdfFileName)) {
            pdfView.fromAsset("pdf" + chapter + ".pdf").load();
        } else if (englishTitle.equals(pdfFileName)) {
            pdfView.fromFile(new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "eng" + chapter + ".pdf")).load();
        }
        controlsVisible = true;
        controlsView = findViewById(R.id.fullscreen_content_controls);
        contentView = pdfView;
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding happens at once. Showing first clears the fullscreen and hide-navigation
                // bits, then cancels any queued system-UI hide so it cannot undo this, then
                // reveals the controls 300 ms later.
                if (controlsVisible) {
                    hideControls();
                } else {
                    contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    controlsVisible = true;
                    uiHandler.removeCallbacks(hideSystemUiRunnable);
                    uiHandler.postDelayed(showControlsRunnable, 300);
                }
            }
        });
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Clearing first keeps a repeated onPostCreate from queueing two hides. The controls hide
        // 100 ms after creation, and the system bars follow 300 ms after that.
        uiHandler.removeCallbacks(hideControlsRunnable);
        uiHandler.postDelayed(hideControlsRunnable, 100);
        playButton = findViewById(R.id.play);
        seekBar = findViewById(R.id.seekbar);
        progressHandler = new Handler();
        // A placeholder player with no source, so loadTrack and the other callers have an object
        // before any track is chosen.
        mediaPlayer = new MediaPlayer();
        String[] labels = new String[trackFiles.length];
        for (int i = 0; i < labels.length; i++) {
            // The label drops the leading dot and ".mp3": ".G02-1.mp3" shows as "G02-1".
            labels[i] = trackFiles[i].replaceFirst("^\\.", "").replace(".mp3", "");
        }
        trackSpinner = findViewById(R.id.listview);
        // labels is filled in trackFiles order, so the spinner position passed to loadTrack
        // indexes trackFiles directly.
        trackSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, labels));
        trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadTrack(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // updateProgress sets the progress every second, which also lands here; only a
                // user's drag seeks, and the units are milliseconds as in seekTo.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /** Replaces the player with a fresh one holding track i; the seek bar spans its duration. */
    public void loadTrack(int i) {
        // The old player is paused and released before the replacement, so its audio stops.
        mediaPlayer.pause();
        mediaPlayer.release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            // Reads trackDir()/trackFiles[i], the same path doInBackground writes; prepare()
            // blocks until the local file is ready.
            mediaPlayer.setDataSource(getApplicationContext(), Uri.parse(new File(trackDir(), trackFiles[i]).getPath()));
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
            return;
        }
        // Duration is in milliseconds, so a 95-second track sets max to 95000, matching
        // getCurrentPosition and seekTo.
        seekBar.setMax(mediaPlayer.getDuration());
        playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
    }

    /**
     * Cancels a pending show so a quick second tap leaves the controls hidden; the system bars
     * hide 300 ms later.
     */
    public final void hideControls() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        controlsView.setVisibility(View.GONE);
        controlsVisible = false;
        uiHandler.removeCallbacks(showControlsRunnable);
        uiHandler.postDelayed(hideSystemUiRunnable, 300);
    }

    /**
     * Moves the seek bar to the current position and, while playing, reschedules itself a second
     * later; once the player is paused or finished, isPlaying is false and the chain stops.
     */
    public final void updateProgress() {
        seekBar.setProgress(mediaPlayer.getCurrentPosition());
        if (mediaPlayer.isPlaying()) {
            // A tick still pending from an earlier start is dropped, so only one chain runs.
            progressHandler.removeCallbacks(progressRunnable);
            progressRunnable = new Runnable() {
                @Override
                public void run() {
                    updateProgress();
                }
            };
            progressHandler.postDelayed(progressRunnable, 1000);
        }
    }

    public void gotoplay(View view) {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
        } else {
            mediaPlayer.start();
            playButton.setImageResource(R.drawable.ic_pause_black_24dp);
            updateProgress();
        }
    }

    public void gotodownload(View view) {
        AdManager.showAd();
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Either Wi-Fi or mobile data being connected is enough; if both are null or disconnected,
        // the No Internet dialog is shown.
        if ((wifi != null && wifi.isConnected()) || (mobile != null && mobile.isConnected())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Download Audio Track");
            builder.setMessage("Do You Want To Download Audio Track");
            builder.setCancelable(false);
            builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // URLs follow trackFiles order, one per track; chapter 9 sends six, and its
                    // progress bar counts to six.
                    String[] urls = new String[trackFiles.length];
                    for (int i = 0; i < urls.length; i++) {
                        urls[i] = trackUrl(trackFiles[i]);
                    }
                    newDownloader().execute(urls);
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            builder.create().show();
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("No Internet Connection");
            alertDialog.setMessage("check your internet connection and try again");
            alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Downloads every URL in order into Music/N/ under the text after its last '@'; the first
     * failure stops it. The result is null on success, else the error.
     */
    public class Downloader extends AsyncTask<String, String, String> {
        /** The OK listener of "Download Failed": it only cancels the dialog. */
        public DialogInterface.OnClickListener failureListener() {
            return new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            };
        }

        /** The OK listener of "Download Completed": it cancels the dialog, then shows the interstitial. */
        public DialogInterface.OnClickListener successListener() {
            return new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    AdManager.showAd();
                }
            };
        }

        @Override
        public void onPreExecute() {
            // Keeps the screen awake through the download; onPostExecute clears the flag unless
            // the screen was destroyed.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            progressDialog = new ProgressDialog(ChapterScreen.this);
            progressDialog.setMessage("Downloading Audio Track . Please wait...");
            progressDialog.setIndeterminate(false);
            // The bar counts finished files, one step per publishProgress, not bytes.
            progressDialog.setMax(trackFiles.length);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public String doInBackground(String... urls) {
            File dir = trackDir();
            // If the folder cannot be made, opening the output throws an IOException, which ends
            // the download as a failure.
            dir.mkdirs();
            try {
                for (String url : urls) {
                    // A URL ending in @.G09-1.mp3 is saved as .G09-1.mp3 in dir.
                    String fileName = url.substring(url.lastIndexOf('@') + 1);
                    // Both streams close even when a read or write throws; an existing file of the
                    // same name is overwritten from the start.
                    try (InputStream input = new BufferedInputStream(new URL(url).openStream(), 8192);
                         OutputStream output = new FileOutputStream(new File(dir, fileName))) {
                        byte[] data = new byte[1024];
                        int count;
                        while ((count = input.read(data)) != -1) {
                            output.write(data, 0, count);
                        }
                    }
                    // Reported only once the file is fully written, so the bar never counts a
                    // partial file.
                    publishProgress(fileName);
                }
            } catch (IOException e) {
                // Any non-null string means failure; onPostExecute shows a fixed message rather
                // than this text.
                return e.toString();
            }
            return null;
        }

        @Override
        public void onProgressUpdate(String... fileName) {
            progressDialog.incrementProgressBy(1);
        }

        @Override
        public void onPostExecute(String result) {
            // A screen closed during the download has released its player and lost its window.
            if (isDestroyed()) return;
            progressDialog.dismiss();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (result != null) {
                AlertDialog dialog = ErrorDialogs.create(new AlertDialog.Builder(ChapterScreen.this), "Download Failed",
                        "Internal Server Error ", android.R.drawable.ic_dialog_alert);
                // Each call builds a fresh listener, so subclasses such as Chapter9's
                // AudioDownloadTask set the buttons' behaviour by overriding these two methods.
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", failureListener());
                dialog.show();
            } else {
                AlertDialog dialog = SuccessDialogs.create(new AlertDialog.Builder(ChapterScreen.this), "Download Completed",
                        R.drawable.ic_dialog_ok, false);
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", successListener());
                dialog.show();
                // loadTrack(0) is called directly because selecting the position already shown
                // raises no selection callback; when the position does change, the spinner's
                // callback loads track 0 again.
                trackSpinner.setSelection(0);
                loadTrack(0);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only pauses, keeping the player and its position for when the screen returns.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player for good. The progress tick is removed so updateProgress never runs
        // against the released player.
        mediaPlayer.release();
        progressHandler.removeCallbacks(progressRunnable);
    }
}
