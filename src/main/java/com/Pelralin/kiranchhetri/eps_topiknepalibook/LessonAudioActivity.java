/*
 * Shows a chapter 56 PDF chosen by an intent extra and plays audio tracks downloaded into the
 * app's external music folder. onCreate loads the document and makes taps on it switch between
 * visible controls and immersive mode, using delayed runnables on uiHandler. onPostCreate then
 * calls initControls, which builds the track spinner, the player and the seek bar. The download
 * button checks connectivity, asks for confirmation and runs TrackDownloadTask, which saves each
 * URL's file under MUSIC/56, advances the dialog from onCreateDialog and reloads the first track
 * on success. The player, seekBar and playButton fields are shared by the spinner cases, gotoplay,
 * updateProgress, the task and the lifecycle methods.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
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

public class LessonAudioActivity extends AppCompatActivity {
    /**
     * Id that onPreExecute passes to showDialog. onCreateDialog builds the progress dialog only
     * for this value and returns null for any other.
     */
    public static final int DOWNLOAD_DIALOG_ID = 0;

    /**
     * One handler carries showControlsRunnable, hideControlsRunnable and hideUiRunnable, so
     * removeCallbacks on it can cancel whichever of them is still pending.
     */
    public final Handler uiHandler = new Handler();

    /**
     * Sticky immersive mode, which hides both the status bar and the navigation bar. It is posted
     * 300 ms after hideControls.
     */
    public final Runnable hideUiRunnable = new Runnable() {
        @Override
        @SuppressLint("InlinedApi")
        public void run() {
            contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    };

    /**
     * Posted 300 ms after a tap that brings the system bars back. It undoes the visible part of
     * hideControls by showing the action bar, when there is one, and the controls view.
     */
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

    /**
     * Wraps hideControls as a Runnable so initControls can post it after a delay and cancel an
     * earlier pending post.
     */
    public final Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };
    /**
     * Written by TrackDownloadTask on its background thread, once per file, to the name being
     * saved. Each pass overwrites the previous value.
     */
    public String fileName;
    /**
     * App-specific external music folder, looked up again on every download pass. trackDir is
     * built from it.
     */
    public File musicDir;

    public PDFView pdfView;
    public ProgressDialog progressDialog;
    public View contentView;
    public View controlsView;
    /**
     * Decides which way a tap on the document goes: true while the controls show, cleared by
     * hideControls and set again by the tap listener.
     */
    public boolean controlsVisible;
    /**
     * trackNames and trackUrls are parallel arrays of five entries. The text after '@' in each URL
     * is the file name the spinner case at the same index loads.
     */
    public String[] trackNames = {"Track172", "Track173", "Track174", "L-56", "P25"};
    /**
     * The whole array is passed to TrackDownloadTask, and its length is the progress dialog
     * maximum, so each added URL adds one step to the bar.
     */
    public String[] trackUrls = {"https://lessons.example/wp-content/uploads/2020/06/@Track172.mp3",
            "https://lessons.example/wp-content/uploads/2020/06/@Track173.mp3",
            "https://lessons.example/wp-content/uploads/2020/06/@Track174.mp3",
            "https://lessons.example/wp-content/uploads/2020/06/@.L-56.mp3",
            "https://lessons.example/wp-content/uploads/2020/06/@.P25.mp3"};
    public Spinner trackSpinner;
    public ImageButton playButton;
    public SeekBar seekBar;
    /**
     * Replaced on every track switch rather than reused: the old instance is paused and released
     * before a new one is created. It is null until initControls runs.
     */
    public MediaPlayer player;
    public Handler progressHandler;
    /**
     * Holds only the most recently posted progress tick so removeCallbacks can cancel it. It stays
     * null until playback first starts.
     */
    public Runnable progressRunnable;
    /**
     * Folder path ending in a slash, MUSIC/56/, set by each download pass and used as the prefix
     * of every saved file.
     */
    public String trackDir;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, because window features
        // cannot be requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_c1);

        AdManager.loadAd();

        pdfView = findViewById(R.id.fullscreen_content);
        Intent intent = getIntent();
        String pdfFileName = intent.getStringExtra("pdfFileName");
        // The names are matched exactly, leading space included. The first name loads a bundled
        // asset, the second loads eng56.pdf from this app's external Downloads folder, and any
        // other name loads no document.
        if (pdfFileName.equals(" 56. 이번 여름휴가 계획은 세웠어요?")) {
            pdfView.fromAsset("pdf56.pdf").load();
        }
        if (pdfFileName.equals(" 56. Have you planned your summer vacation")) {
            PDFView.Configurator configurator = pdfView.fromFile(new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "eng56.pdf"));
            // The password goes on the configurator before load, which is the call that starts
            // rendering with the options gathered so far.
            configurator.password("YOUR_PDF_PASSWORD");
            configurator.load();
        }
        // The controls start visible. Only hideControls sets this false later.
        controlsVisible = true;

        controlsView = findViewById(R.id.fullscreen_content_controls);

        // This is the same view id as pdfView, so taps on the document toggle the controls.
        contentView = findViewById(R.id.fullscreen_content);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlsVisible) {
                    // Hides the action bar and controls at once. hideControls then schedules the
                    // immersive flags.
                    hideControls();
                } else {
                    // The content stays laid out as fullscreen while the system bars return. The
                    // pending hideUiRunnable is cancelled so it cannot hide them again, and the
                    // controls are shown 300 ms later.
                    contentView
                            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                    controlsVisible = true;

                    uiHandler.removeCallbacks(hideUiRunnable);
                    uiHandler.postDelayed(showControlsRunnable, 300L);
                }
            }
        });
    }

    /**
     * Called from onPostCreate with 100, so the controls hide 100 ms after the activity is
     * created.
     */
    public final void initControls(int delay) {
        // Removing the callback before posting keeps at most one pending hide.
        uiHandler.removeCallbacks(hideControlsRunnable);
        uiHandler.postDelayed(hideControlsRunnable, delay);
        // The views are looked up here rather than in onCreate, so playButton, seekBar and player
        // stay unset until onPostCreate has run.
        playButton = findViewById(R.id.play);

        trackSpinner = findViewById(R.id.listview);
        // The adapter lists trackNames in order, so spinner position i is trackNames[i], and the
        // switch below relies on that order.
        ArrayAdapter<String> arrayAdapter =
                new ArrayAdapter<>(this,
                        android.R.layout.simple_list_item_1, trackNames);

        trackSpinner.setAdapter(arrayAdapter);
        // A Spinner reports its initial selection once it is laid out, which happens after this
        // method returns. Position 0 therefore loads Track172 with player already assigned.
        trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String trackUri;
                // Positions follow the order of trackNames, and each case opens the file
                // TrackDownloadTask saved under MUSIC/56 for the matching URL. Reordering either
                // array means reordering these cases too.
                switch (i) {
                    case 0:
                        // The listener is registered before initControls assigns player further
                        // down, so a selection made while player is still null returns and changes
                        // nothing.
                        if (player == null) return;
                        // The old player is paused and released before it is replaced, so its
                        // resources are freed before the new instance is created.
                        player.pause();
                        player.release();
                        player = new MediaPlayer();
                        // The external music folder is turned into its path string and joined with
                        // /56/ and the file name. That is the same path TrackDownloadTask writes
                        // to.
                        trackUri = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/56/Track172.mp3";
                        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri track172 = Uri.parse(trackUri);
                        try {
                            player.setDataSource(getApplicationContext(), track172);
                            // prepare is synchronous, so it blocks the UI thread until the local
                            // file is ready. A file that is not there throws IOException.
                            player.prepare();

                        } catch (IOException e) {
                            e.printStackTrace();
                            // The return skips setMax and the icon change below, so the seek bar
                            // keeps its previous maximum.
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The duration is in milliseconds, the same unit used by
                        // getCurrentPosition in updateProgress and seekTo in the seek listener, so
                        // the bar maps one to one onto playback time.
                        seekBar.setMax(player.getDuration());
                        break;
                    // Same steps as case 0, for Track173.mp3.
                    case 1:
                        if (player == null) return;
                        player.pause();
                        player.release();
                        player = new MediaPlayer();
                        trackUri = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/56/Track173.mp3";
                        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri track173 = Uri.parse(trackUri);
                        try {
                            player.setDataSource(getApplicationContext(), track173);
                            player.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        seekBar.setMax(player.getDuration());
                        break;
                    // Same steps as case 0, for Track174.mp3.
                    case 2:
                        if (player == null) return;
                        player.pause();
                        player.release();
                        player = new MediaPlayer();
                        trackUri = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/56/Track174.mp3";
                        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri track174 = Uri.parse(trackUri);
                        try {
                            player.setDataSource(getApplicationContext(), track174);
                            player.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        seekBar.setMax(player.getDuration());
                        break;
                    // Same steps as case 0. The file name keeps its leading dot, .L-56.mp3,
                    // because that is what follows '@' in the matching URL.
                    case 3:
                        if (player == null) return;
                        player.pause();
                        player.release();
                        player = new MediaPlayer();
                        trackUri = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/56/.L-56.mp3";
                        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri trackL56st = Uri.parse(trackUri);
                        try {
                            player.setDataSource(getApplicationContext(), trackL56st);
                            player.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        seekBar.setMax(player.getDuration());
                        break;
                    // Same steps as case 0 for .P25.mp3, again with the leading dot taken from the
                    // URL.
                    case 4:
                        if (player == null) return;
                        player.pause();
                        player.release();
                        player = new MediaPlayer();
                        trackUri = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/56/.P25.mp3";
                        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri trackP25 = Uri.parse(trackUri);
                        try {
                            player.setDataSource(getApplicationContext(), trackP25);
                            player.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        seekBar.setMax(player.getDuration());
                        break;
                    // Only positions 0 to 4 exist while trackNames has five entries, so this
                    // branch runs only if the array grows without a new case.
                    default:
                        return;
                }
                // The newly loaded player has not been started, so the button goes back to the
                // play icon.
                playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Posts the one-second progress ticks that updateProgress schedules.
        progressHandler = new Handler();
        seekBar = findViewById(R.id.seekbar);
        // Starts as a player with no data source. The spinner cases and onPostExecute release it
        // and build a loaded one.
        player = new MediaPlayer();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only drags by the user seek. The setProgress calls from updateProgress arrive
                // with b false, so they never feed back into seekTo.
                if (b) {
                    // The progress value i is in milliseconds because setMax was given the
                    // duration, so it passes straight to seekTo.
                    player.seekTo(i);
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
     * Cancels any pending show first so the two delayed runnables cannot race. The immersive flags
     * are applied 300 ms after the controls are gone.
     */
    public final void hideControls() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // GONE takes the controls out of the layout, not only out of sight, so the document can
        // use their space.
        controlsView.setVisibility(View.GONE);
        controlsVisible = false;
        uiHandler.removeCallbacks(showControlsRunnable);
        uiHandler.postDelayed(hideUiRunnable, 300L);
    }

    /**
     * Takes a View so it can serve as a click handler. The view itself is never read.
     */
    public void gotodownload(View view) {
        AdManager.showAd();
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(android.content.Context.CONNECTIVITY_SERVICE);

        // getNetworkInfo returns null for a network type the device lacks, which is why each
        // result is null-checked before isConnected.
        NetworkInfo networkInfoWifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo networkInfoMobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // Either a connected Wi-Fi network or a connected mobile network is enough to offer the
        // download.
        if ((networkInfoWifi != null && networkInfoWifi.isConnected())
                | (networkInfoMobile != null && networkInfoMobile.isConnected())) {
            AlertDialog.Builder builder
                    = new AlertDialog.Builder(this);


            builder.setTitle("Download Audio Track");

            builder.setMessage("Do You Want To Download Audio Track");

            // The dialog cannot be dismissed without choosing yes or no.
            builder.setCancelable(false);

            // Yes starts the task, and the task shows the progress dialog itself from
            // onPreExecute.
            builder.setPositiveButton(
                    "yes",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            // A single task fetches all five URLs in order.
                            new TrackDownloadTask().execute(trackUrls);
                        }
                    });

            builder.setNegativeButton(
                    "No",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {

                            // No only closes the dialog, and nothing is downloaded.
                            dialog.cancel();
                        }
                    });

            AlertDialog alertDialog = builder.create();

            alertDialog.show();
            return;
        }
        // Reached only when neither Wi-Fi nor mobile data is connected. The user is told, and
        // nothing else happens.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("No Internet Connection");
        alertDialog.setMessage("check your internet connection and try again");
        alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        alertDialog.show();
    }

    /**
     * Toggles between pause and start and swaps the button icon to show what the next tap will do.
     */
    public void gotoplay(View view) {

        if (player.isPlaying()) {
            player.pause();
            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
        } else {
            player.start();
            playButton.setImageResource(R.drawable.ic_pause_black_24dp);
            // Called after start, so isPlaying is already true and the once-a-second progress
            // chain begins.
            updateProgress();
        }
    }

    /**
     * Reads the position once, then schedules itself again 1000 ms later for as long as the player
     * is playing. After a pause, the next tick finds isPlaying false and the chain stops.
     */
    public final void updateProgress() {
        // The position is in milliseconds, the same unit as the maximum the spinner cases set from
        // getDuration.
        seekBar.setProgress(player.getCurrentPosition());

        if (player.isPlaying()) {
            // The newest runnable is kept in progressRunnable so onDestroy can remove the pending
            // tick.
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

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has set the content view, so every view initControls looks up
        // already exists.
        initControls(100);
    }

    @Override
    public void onBackPressed() {
        // Only hands over to the default back handling.
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops when the activity leaves the foreground. Nothing in this class resumes it
        // automatically.
        if (player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The released player must not be used again. onPostExecute checks isDestroyed first, so a
        // download that finishes late does not reach it.
        player.release();
        // Stops the pending progress tick so it does not run after the activity is destroyed.
        progressHandler.removeCallbacks(progressRunnable);
    }

    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case DOWNLOAD_DIALOG_ID:
                // Created here and stored in the field that the download task dereferences. Only
                // id 0 is handled.
                progressDialog = new ProgressDialog(this);
                progressDialog
                        .setMessage("Downloading Audio Track . Please wait...");
                progressDialog.setIndeterminate(false);
                progressDialog
                        .setMax(trackUrls.length);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(false);
                progressDialog.show();
                return progressDialog;
            default:
                return null;
        }
    }

    /**
     * An inner class, so it reads and writes the activity's fields (fileName, musicDir, trackDir,
     * progressDialog, player) from both its background step and its UI-thread steps. URLs,
     * progress values and the result are all Strings.
     */
    public class TrackDownloadTask extends AsyncTask<String, String, String> {


        @Override
        public String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            // A null result means every file finished. onPostExecute treats any non-null value as
            // a failure.
            String result = null;

            try {

                // Every file goes through one try block. The first exception leaves the loop, so
                // the files after it are not fetched on this run.
                for (int index = 0; index < sUrl.length; index++) {
                    // Each URL is fetched in turn. sUrl holds exactly what execute was given, here
                    // trackUrls.
                    URL url = new URL(sUrl[index]);

                    // This connection only supplies the content length. The bytes are read through
                    // the separate openStream call below.
                    URLConnection con = url.openConnection();
                    con.connect();
                    int contentLength = con.getContentLength();
                    // file name is the part after '@', without query or fragment
                    fileName = sUrl[index]
                            .substring(sUrl[index].lastIndexOf('@') + 1);
                    // For example, "@.L-56.mp3?x=1#y" becomes ".L-56.mp3" after both splits. With
                    // the URLs in trackUrls there is no query or fragment, so the name stays as it
                    // is after the '@'.
                    String fileNameFilter[] = fileName.split("\\?");
                    fileName = fileNameFilter[0];
                    fileNameFilter = fileName.split("#");
                    fileName = fileNameFilter[0];
                    // An 8192-byte buffer wraps the stream, and the copy loop below reads from it
                    // in 1024-byte chunks.
                    input = new BufferedInputStream(url.openStream(), 8192);
                    System.out.println("Data" + "::" + sUrl[index]);
                    musicDir = LessonAudioActivity.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                    // trackDir ends in "/", so the file name is appended directly. The result is
                    // the same MUSIC/56/<name> path the spinner cases read from.
                    trackDir = musicDir + File.separator + "56/";
                    File dir = new File(trackDir);
                    // The 56 folder is created on the first download. Later downloads reuse it.
                    if (!dir.exists()) {
                        // mkdirs also creates any missing parent folders.
                        dir.mkdirs();

                    }

                    // A file with the same name is overwritten, so downloading again replaces
                    // earlier tracks.
                    output = new FileOutputStream(trackDir + fileName);

                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;
                    // read returns -1 at the end of the stream, and count can be less than 1024,
                    // so only count bytes are written each time.
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        output.write(data, 0, count);
                    }
                    // This pass's streams are closed before the next pass opens new ones.
                    output.close();
                    input.close();
                    // Percentage of bytes read against the reported content length, for example
                    // 4096 bytes read of 4096 gives 100. onProgressUpdate ignores this value and
                    // only counts the calls.
                    int res = (int) (total * 100 / contentLength);
                    // Sent once per file, after that file's streams are closed, so the dialog
                    // advances only for completed files.
                    publishProgress("" + res);
                }

            } catch (Exception e) {
                // The exception text becomes the result. The user sees the same fixed error
                // message whatever the cause.
                result = e.toString();
            } finally {
                // Closes any streams an exception left open mid-file. After a normal run these are
                // the last pass's streams, already closed, and closing them again has no effect.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

            }
            // null after all files, otherwise the text of the first exception.
            return result;
        }


        @Override
        public void onPreExecute() {
            // onPreExecute runs on the UI thread before doInBackground starts, so the window and
            // dialog changes here are in place before any file is fetched.
            super.onPreExecute();
            // Keeps the screen on while downloading. onPostExecute clears the flag on both success
            // and failure.
            LessonAudioActivity.this.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Dialog id 0 makes onCreateDialog assign progressDialog. This must happen before
            // onProgressUpdate and onPostExecute use that field.
            showDialog(DOWNLOAD_DIALOG_ID);
        }

        @Override
        public void onPostExecute(String result) {
            // A screen closed during the download has released its player and lost its window.
            if (isDestroyed()) return;
            // Closes the progress dialog that showDialog created in onPreExecute.
            progressDialog.dismiss();

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // Any exception takes this path, so files saved before it stay on disk under MUSIC/56.
            if (result != null) {
                // error occurred
                AlertDialog alertDialog = ErrorDialogs.create(new AlertDialog.Builder(LessonAudioActivity.this), "Download Failed", "Internal Server Error ", android.R.drawable.ic_dialog_alert);
                alertDialog.setButton("OK", new CancelListenerSix(this));
                alertDialog.show();

            } else {
                AlertDialog alertDialog = SuccessDialogs.create(new AlertDialog.Builder(LessonAudioActivity.this), "Download Completed", R.drawable.ic_dialog_ok, false);
                alertDialog.setButton("OK", new CancelAndShowAdListenerSix(this));
                alertDialog.show();

                // After a successful download, the player is pointed at the freshly saved first
                // track and the seek bar is sized to it, matching spinner position 0.
                if (player != null) {
                    player.pause();
                    player.release();
                    // Same steps as spinner case 0. Here an IOException is only logged, and the
                    // seek bar is still sized from getDuration.
                    player = new MediaPlayer();
                    String trackUri = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/56/Track172.mp3";
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    Uri track172 = Uri.parse(trackUri);
                    try {
                        player.setDataSource(getApplicationContext(), track172);
                        player.prepare();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    seekBar.setMax(player.getDuration());
                    // The new player has not been started, so the button shows the play icon.
                    playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                }

            }

        }

        @Override
        public void onProgressUpdate(String... progress) {
            // One step per finished file. The dialog max is trackUrls.length, so five URLs move
            // the bar from 0 to 5.
            progressDialog.incrementProgressBy(1);
        }

    }


}
