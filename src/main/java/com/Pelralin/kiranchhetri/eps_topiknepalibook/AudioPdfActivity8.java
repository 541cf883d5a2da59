/*
 * Displays one of two PDFs for title 42 full screen, where a tap shows or hides the controls, and
 * plays seven audio tracks that a background task saves in a 42 folder under the app's music
 * directory. onCreate loads the PDF chosen by the intent's title, then onPostCreate runs
 * setupPlayer, which wires the track spinner and seek bar and schedules the first auto-hide.
 * gotodownload checks the network and asks before AudioDownloadTask fetches every track in order.
 * Spinner choices replace mediaPlayer with a player prepared from one saved file, and gotoplay,
 * updateSeekProgress, onPause and onDestroy act on whichever player it holds.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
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
import java.net.URLConnection;

/**
 * Shows lesson 42's PDF full screen, with tap-to-toggle controls and a player for audio tracks
 * that are downloaded into the app's music folder.
 */
public class AudioPdfActivity8 extends AppCompatActivity {
    /**
     * Id that onPreExecute passes to showDialog and that onCreateDialog matches; any other id gets
     * null from onCreateDialog.
     */
    public static final int DOWNLOAD_DIALOG_ID = 0;
    /**
     * Assigned on each download pass in doInBackground, so it stays null until a download starts;
     * the spinner and onPostExecute build the same folder path themselves instead of reading it.
     */
    public File musicDir;
    public View contentView;
    public View controlsView;
    /**
     * True when the controls are meant to be visible; it flips at once on each tap or hide, before
     * the delayed runnables change what is on screen.
     */
    public boolean controlsVisible;
    public Spinner trackSpinner;
    /**
     * Replaced rather than reused on each spinner choice and after a successful download, with the
     * old instance released first, so references to a previous player must not be kept.
     */
    public MediaPlayer mediaPlayer;
    public Handler progressHandler;
    /**
     * Ends in a slash, so the file name is appended directly when the output file is opened, e.g.
     * the music folder plus 42/Track130.mp3.
     */
    public String trackDir;
    /**
     * The most recently posted progress tick, kept so it can be removed before a new chain starts
     * and when the screen is destroyed.
     */
    public Runnable progressRunnable;
    public SeekBar seekBar;
    public ImageButton playButton;
    public PDFView pdfView;
    public String fileName;
    /**
     * Built by onCreateDialog the first time id 0 is shown; showDialog reuses that same dialog on
     * later downloads, so this field keeps pointing at the one on screen.
     */
    public ProgressDialog downloadDialog;

    /**
     * Spinner labels only; the file played for a position is the path written into that spinner
     * case, e.g. the label G42-1 at position 3 plays .G42-1.mp3.
     */
    public String[] trackNames = new String[]{"Track130", "Track131", "Track132", "G42-1", "G42-2", "L-42", "P15"};
    public String[] trackUrls = new String[]{"https://tracks.example/wp-content/uploads/2020/06/@Track130.mp3",
            "https://tracks.example/wp-content/uploads/2020/06/@Track131.mp3",
            "https://tracks.example/wp-content/uploads/2020/06/@Track132.mp3",
            "https://tracks.example/wp-content/uploads/2020/06/@.G42-1.mp3",
            "https://tracks.example/wp-content/uploads/2020/06/@.G42-2.mp3",
            "https://tracks.example/wp-content/uploads/2020/06/@.L-42.mp3",
            "https://tracks.example/wp-content/uploads/2020/06/@.P15.mp3"};

    /**
     * Sets up the window, layout and PDF only; the spinner, seek bar and player are wired later in
     * setupPlayer, so code added here cannot use mediaPlayer or seekBar yet.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView adds content, so this call
        // must stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must provide fullscreen_content, fullscreen_content_controls, play, listview
        // and seekbar, because the views found by those ids are used without null checks.
        setContentView(R.layout.activity_c1);
        AdManager.loadAd();
        pdfView = (PDFView) findViewById(R.id.fullscreen_content);
        // The caller must put a pdfFileName extra in the intent; without it this is null and the
        // first equals call below throws NullPointerException.
        String pdfFileName = getIntent().getStringExtra("pdfFileName");
        // The comparison is exact, including the leading space and the full title. A name matching
        // neither string leaves the viewer empty.
        if (pdfFileName.equals(" 42. 이 기계 어떻게 작동하는지 알아요?")) {
            // This title's PDF ships in the app's assets, so it needs no earlier download.
            pdfView.fromAsset("pdf42.pdf").load();
        }

        if (pdfFileName.equals(" 42. Do you know how to operate this machine?")) {
            // The English PDF is read from the app's downloads folder rather than from assets, so
            // it has to be there before this screen opens.
            pdfView.fromFile(new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "eng42.pdf"))
                    .password("YOUR_PDF_PASSWORD")
                    .load();
        }
        // Starts true so the first tap takes the hide branch; the auto-hide from setupPlayer calls
        // hideControls directly and does not read it.
        controlsVisible = true;
        controlsView = findViewById(R.id.fullscreen_content_controls);
        // Same id as pdfView, so the tap listener below is set on the PDF viewer itself.
        contentView = findViewById(R.id.fullscreen_content);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Deciding by the flag rather than by the view's visibility means a second tap
                // within the 300 ms delays acts on the new state even though the screen has not
                // caught up.
                if (controlsVisible)
                {
                    hideControls();
                }
                else
                {
                    // Setting only the two layout flags clears the hide flags that
                    // hideSystemUiRunnable set, so the status and navigation bars come back while
                    // the content keeps laying out behind them.
                    contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                    controlsVisible = true;
                    // This is the reverse of hideControls. It cancels the pending system-UI hide
                    // and shows the controls 300 ms later.
                    hideHandler.removeCallbacks(hideSystemUiRunnable);
                    hideHandler.postDelayed(showControlsRunnable, 300);
                }
            }
        });
    }


    /**
     * Schedules the auto-hide after i milliseconds, then wires the spinner and seek bar and
     * creates the first player. The spinner cases read seekBar and mediaPlayer, which are assigned
     * further down here, so both must be set before any selection is delivered.
     */
    public final void setupPlayer(int i) {
        // Clearing any pending hide first keeps repeated calls from stacking several hides. With
        // the 100 passed from onPostCreate, the controls hide 100 ms after creation.
        hideHandler.removeCallbacks(hideControlsRunnable);
        hideHandler.postDelayed(hideControlsRunnable, i);
        playButton = (ImageButton) findViewById(R.id.play);
        trackSpinner = (Spinner) findViewById(R.id.listview);
        trackSpinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, trackNames));
        trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // Case numbers follow the order of trackNames. Each case hard-codes the file name
                // that the download step derives from the matching entry in trackUrls, so all
                // three must be reordered together.
                switch (pos) {
                    case 0:
                        // Nothing happens until setupPlayer has created the first player. After
                        // that, each selection replaces the player with one prepared from the
                        // chosen file.
                        if (mediaPlayer != null) {
                            // The old player is paused and released before the new one is created,
                            // so only one player holds native resources at a time.
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();
                            // This path must match trackDir + fileName written in doInBackground.
                            // Both use the "42/" folder under the app's music directory.
                            String trackPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/42/Track130.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri trackUri = Uri.parse(trackPath);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), trackUri);
                                // prepare blocks the UI thread until the file is opened and
                                // parsed; a track that was never downloaded makes setDataSource
                                // throw and lands in the catch below.
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                                // Returning skips the seek bar and icon updates, so the new,
                                // unprepared player stays in mediaPlayer and the seek bar keeps
                                // the previous track's max.
                                return;
                            }
                            // getDuration is in milliseconds, the unit seekTo and
                            // getCurrentPosition use, so a 95-second track gives the bar a max of
                            // 95000.
                            seekBar.setMax(mediaPlayer.getDuration());
                            // The icon goes back to play because the new player starts stopped,
                            // even if the old one was playing.
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        }
                        break;
                    // Cases 1 to 6 differ from case 0 only in the file name opened, here
                    // Track131.mp3.
                    case 1:
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();
                            String trackPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/42/Track131.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri trackUri = Uri.parse(trackPath);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), trackUri);
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        }
                        break;
                    case 2:
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();
                            String trackPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/42/Track132.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri trackUri = Uri.parse(trackPath);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), trackUri);
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        }
                        break;
                    case 3:
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();
                            // The dot before G42-1 is part of the saved name, taken from the URL
                            // text after '@', so the file is opened under exactly that name.
                            String trackPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/42/.G42-1.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri trackUri = Uri.parse(trackPath);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), trackUri);
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        }
                        break;
                    case 4:
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();
                            String trackPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/42/.G42-2.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri trackUri = Uri.parse(trackPath);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), trackUri);
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        }
                        break;
                    case 5:
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();
                            String trackPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/42/.L-42.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri trackUri = Uri.parse(trackPath);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), trackUri);
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        }
                        break;
                    case 6:
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();
                            String trackPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/42/.P15.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri trackUri = Uri.parse(trackPath);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), trackUri);
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        }
                        break;
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // A Handler made here is bound to the main thread's looper, so its ticks run on the UI
        // thread and may update seekBar.
        progressHandler = new Handler();
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        // This first player has no data source; a track becomes playable only after a spinner
        // selection or a finished download prepares a replacement.
        mediaPlayer = new MediaPlayer();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // updateSeekProgress calls setProgress every second, which also lands here with
                // fromUser false. Seeking only on user drags keeps playback from jumping back to
                // the position it just reported.
                if (fromUser) {
                    // seekTo takes milliseconds, the same unit as the bar, so the dragged progress
                    // maps straight to a playback position.
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


    }

    /**
     * Hides the action bar and control bar at once and clears controlsVisible, leaving the system
     * bars to hideSystemUiRunnable. It is reached both from a tap and from hideControlsRunnable
     * after the delay set in setupPlayer.
     */
    public final void hideControls() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        controlsView.setVisibility(View.GONE);
        controlsVisible = false;
        hideHandler.removeCallbacks(showControlsRunnable);
        // Hiding the system UI waits 300 ms after the controls go away. Any pending show is
        // cancelled first so a quick tap sequence does not show them again.
        hideHandler.postDelayed(hideSystemUiRunnable, 300);
    }
    /**
     * Field initializers run when the activity object is built, before onCreate, so this handler
     * already exists for the tap listener and is bound to the main thread like the runnables it
     * runs.
     */
    public final Handler hideHandler = new Handler();

    /**
     * IMMERSIVE_STICKY lets a swipe show the bars for a moment without clearing these flags, so
     * the content stays full screen until the next tap.
     */
    public final Runnable hideSystemUiRunnable = new Runnable() {
        @SuppressLint({"InlinedApi"})
        public void run() {
            contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    };
    /**
     * Only restores the action bar and control bar; the tap handler already brought the system
     * bars back before posting this.
     */
    public final Runnable showControlsRunnable = new Runnable() {
        public void run() {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
            controlsView.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Kept as one field so removeCallbacks finds the same instance that was posted.
     */
    public final Runnable hideControlsRunnable = new Runnable() {
        public void run() {
            hideControls();
        }
    };

    /**
     * This reschedules itself every 1000 ms only while playing. Once paused, the chain stops, and
     * gotoplay restarts it on the next start. The bar's max and progress are both in milliseconds
     * of the current track.
     */
    public final void updateSeekProgress() {
        // The position is read in milliseconds, e.g. 42000 at 42 seconds, the same unit as the max
        // set from getDuration.
        seekBar.setProgress(mediaPlayer.getCurrentPosition());
        if (mediaPlayer.isPlaying()) {
            // A tick still pending from an earlier start is dropped, so only one chain runs.
            progressHandler.removeCallbacks(progressRunnable);
            progressRunnable = new Runnable() {
                public void run() {
                    updateSeekProgress();
                }
            };
            // Each tick re-checks isPlaying, so when a track ends on its own the chain stops after
            // one more tick.
            progressHandler.postDelayed(progressRunnable, 1000);
        }
    }


    @Override
    public void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        // The player and controls are set up after onCreate has placed the views, and the initial
        // auto-hide runs 100 ms later.
        setupPlayer(100);
    }


    /**
     * Takes the clicked View so it fits a view click handler; the view itself is not read.
     * AdManager.showAd runs on every press, before the network check.
     */
    public void gotodownload(View view) {
        AdManager.showAd();
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo returns null for a network type the device does not support, which is why
        // both results are null-checked below.
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean wifiConnected = wifi != null && wifi.isConnected();
        boolean mobileConnected = mobileNetwork != null && mobileNetwork.isConnected();
        // The download is offered only if Wi-Fi or mobile data reports connected. Otherwise only
        // an alert is shown.
        if (!(wifiConnected | mobileConnected)) {
            AlertDialog.Builder nointernet = new AlertDialog.Builder(this);
            AlertDialog noInternetDialog = nointernet.create();
            noInternetDialog.setTitle("No Internet Connection");
            noInternetDialog.setMessage("check your internet connection and try again");
            noInternetDialog.setIcon(android.R.drawable.ic_dialog_alert);
            noInternetDialog.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            noInternetDialog.show();

        } else {
            AlertDialog.Builder dialogDetail = new AlertDialog.Builder(this);
            dialogDetail.setTitle("Download Audio Track");
            dialogDetail.setMessage("Do You Want To Download Audio Track");
            // Not cancelable, so the user must pick yes or no explicitly.
            dialogDetail.setCancelable(false);
            dialogDetail.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // All seven URLs go to one task and are fetched one after another in array
                    // order.
                    new AudioDownloadTask().execute(trackUrls);
                }
            });
            dialogDetail.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            AlertDialog confirmDialog = dialogDetail.create();
            confirmDialog.show();
        }
    }

    /**
     * Does the network and file work on AsyncTask's background thread, while the pre, progress and
     * post callbacks run on the main thread and touch the window and dialogs. Params are URLs, one
     * progress string is published per finished file, and the result is null on success or the
     * exception's text on failure.
     */
    public class AudioDownloadTask extends AsyncTask<String, String, String> {
        AudioDownloadTask() {
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // This flag is added here and cleared in onPostExecute. It stays set for the whole
            // multi-file download.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Id 0 is the only id onCreateDialog builds. It creates downloadDialog, which
            // onProgressUpdate and onPostExecute use.
            showDialog(DOWNLOAD_DIALOG_ID);
        }


        @Override
        public String doInBackground(String... uri) {
            String message = null;
            OutputStream outputStream = null;
            InputStream inputstream = null;
            try {
                for (int i = 0; i < uri.length; i++) {
                    URL url = new URL(uri[i]);
                    // connect is used only to read the content length; the bytes come from
                    // url.openStream, which opens a second connection to the same URL.
                    URLConnection urlConnection = url.openConnection();
                    urlConnection.connect();
                    int contentLength = urlConnection.getContentLength();
                    // the file name is the part after the last '@' of the URL
                    fileName = uri[i].substring(uri[i].lastIndexOf('@') + 1).split("\\?")[0].split("#")[0];
                    inputstream = new BufferedInputStream(url.openStream(), 8192);
                    System.out.println("Data::" + uri[i]);
                    // getExternalFilesDir is app-specific storage, so the tracks need no storage
                    // permission and are removed with the app.
                    musicDir = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                    // This must stay equal to the /42/ that the spinner cases and onPostExecute
                    // append to the same music directory.
                    trackDir = musicDir + File.separator + "42/";
                    File cheak = new File(trackDir);
                    // The folder is created on first need. Later iterations find it existing and
                    // only write into it.
                    if (!cheak.exists()) {
                        cheak.mkdirs();
                    }

                    // FileOutputStream truncates an existing file of the same name, so downloading
                    // again overwrites earlier copies.
                    outputStream = new FileOutputStream(trackDir + fileName);
                    byte[] buffer = new byte[1024];
                    int count = 0;
                    long total = 0;
                    // read returns -1 only at end of stream; total counts the bytes actually
                    // written, e.g. reads of 1024, 1024 and 500 give 2548.
                    while ((count = inputstream.read(buffer)) != -1) {
                        total += count;
                        outputStream.write(buffer, 0, count);
                    }
                    // This pass's streams are closed before the next pass opens new ones.
                    outputStream.close();
                    inputstream.close();
                    // The percentage is computed per file but never read: onProgressUpdate only
                    // adds 1, so the bar counts finished files. With seven URLs and a max of 7, it
                    // reads 3/7 after the third file.
                    publishProgress(new String[]{"" + ((int) ((100 * total) / ((long) contentLength)))});
                }
            } catch (Exception e) {
                // The first exception ends the whole loop, so URLs after the failing one are not
                // fetched, while files already finished stay on disk.
                message = e.toString();
            } finally {
                // After a normal pass both streams are already closed and closing them again does
                // nothing for these stream types; this block matters when an exception left the
                // current pair open.
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    if (inputstream != null) {
                        inputstream.close();
                    }
                } catch (IOException ee) {
                }
            }
            return message;
        }


        @Override
        public void onProgressUpdate(String... progress) {
            // Runs on the main thread, where the dialog may be updated.
            downloadDialog.incrementProgressBy(1);
        }


        @Override
        public void onPostExecute(String result) {
            // A screen closed during the download has released its player and lost its window.
            if (isDestroyed()) return;
            // Both outcomes dismiss the progress dialog and clear the keep-screen-on flag, since
            // this runs before the branch on result.
            downloadDialog.dismiss();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // A null result means every URL was written without an exception. Anything else shows
            // the failure dialog and skips loading a track.
            if (result != null) {
                // The dialog text is fixed; the exception text held in result is not shown.
                AlertDialog.Builder builder = new AlertDialog.Builder(AudioPdfActivity8.this);
                AlertDialog alert = ErrorDialogs.create(builder, "Download Failed", "Internal Server Error ", android.R.drawable.ic_dialog_alert);
                alert.setButton("OK", new FailureDialogListener(this));
                alert.show();
                return;
            }
            AlertDialog.Builder dailogdetails = new AlertDialog.Builder(AudioPdfActivity8.this);
            AlertDialog alert = SuccessDialogs.create(dailogdetails, "Download Completed", R.drawable.ic_dialog_ok, false);
            alert.setButton("OK", new SuccessDialogListener2(this));
            alert.show();
           // After a successful download, Track130 is loaded into a new player whatever the
           // spinner shows, because it is the first entry.
           if (mediaPlayer != null) {
                // Same steps as spinner case 0, except a failed prepare is only logged and
                // execution still goes on to the seek bar and icon updates.
                mediaPlayer.pause();
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
                String trackPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/42/Track130.mp3";
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                Uri trackUri = Uri.parse(trackPath);
                try {
                    mediaPlayer.setDataSource(getApplicationContext(), trackUri);
                    mediaPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                seekBar.setMax(mediaPlayer.getDuration());
                playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
            }
        }

    }
    /**
     * showDialog calls this only the first time an id is shown and caches the dialog it returns,
     * so downloadDialog is built once per activity.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case DOWNLOAD_DIALOG_ID:
                downloadDialog = new ProgressDialog(this);
                downloadDialog.setMessage("Downloading Audio Track . Please wait...");
                downloadDialog.setIndeterminate(false);
                // The max equals the number of URLs because doInBackground publishes once per
                // completed file. Adding a URL without a matching spinner case still counts toward
                // this total.
                downloadDialog.setMax(trackUrls.length);
                downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Not cancelable, so it stays until onPostExecute dismisses it.
                downloadDialog.setCancelable(false);
                downloadDialog.show();
                return downloadDialog;
            default:
                return null;
        }
    }
    /**
     * Toggles between pause and start on the current player. Starting also starts the
     * once-per-second progress updates.
     */
    public void gotoplay(View view)
    {

        if (mediaPlayer.isPlaying())
        {
            mediaPlayer.pause();
            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
        }
        else
        {
            // After a track has finished, start plays it again from the beginning.
            mediaPlayer.start();
            playButton.setImageResource(R.drawable.ic_pause_black_24dp);
            // Called after start so isPlaying is already true and the tick chain is scheduled.
            updateSeekProgress();
        }




    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Playback stops when the screen leaves the foreground, and gotoplay resumes it from the
        // same position.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }

    }



    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Releases whichever player the field holds now; earlier players were released when they
        // were replaced.
        mediaPlayer.release();
        // Only the last posted runnable is removed. Since each tick posts a new one and stores it
        // here, that is the one still pending.
        progressHandler.removeCallbacks(progressRunnable);
    }



}
