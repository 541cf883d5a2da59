/*
 * Shows a lesson PDF full screen with tap-to-toggle playback controls, and plays lesson audio
 * tracks that it first downloads into app-specific music storage. onCreate picks the PDF from an
 * intent extra, and onPostCreate calls initControls, which wires the track spinner, the seek bar
 * and an initial player, then schedules the controls to hide. gotodownload checks connectivity,
 * asks for confirmation and runs DownloadTask, which saves every URL in trackUrls into one "10"
 * folder and then loads the first track. Spinner selections and a successful download each replace
 * mediaPlayer with a freshly prepared player for a file in that folder, and updateProgress moves
 * the seek bar once a second while audio plays. Runnables posted on uiHandler show or hide the
 * action bar, control panel and system bars with 300 ms delays, and showing and hiding each cancel
 * the other's pending step.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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

public class AudioPdfActivity extends AppCompatActivity {

    public ImageButton playButton;
    public View fullscreenContent;
    public View controlsView;
    public MediaPlayer mediaPlayer;
    public SeekBar seekBar;
    /**
     * Read by the content tap listener to choose which way to toggle; set true in onCreate and on
     * a tap that shows the controls, and set false by hideControls.
     */
    public boolean controlsVisible;
    /**
     * Download sources, in the same order as trackNames and spinner positions 0 to 5. DownloadTask
     * names each saved file by the text after the last '@', so the first becomes Track034.mp3 and
     * the fourth .G10-1.mp3, the same names the spinner cases read back.
     */
    public String[] trackUrls = {
            "https://topik-audio.example/wp-content/uploads/2020/06/@Track034.mp3",
            "https://topik-audio.example/wp-content/uploads/2020/06/@Track035.mp3",
            "https://topik-audio.example/wp-content/uploads/2020/06/@Track036.mp3",
            "https://topik-audio.example/wp-content/uploads/2020/06/@.G10-1.mp3",
            "https://topik-audio.example/wp-content/uploads/2020/06/@.G10-2.mp3",
            "https://topik-audio.example/wp-content/uploads/2020/06/@.L-10.mp3"
    };

    /**
     * Written on the background thread by DownloadTask for each URL in turn, so after a run they
     * hold the last file's name and the shared target folder.
     */
    public String trackFileName;
    public String trackDir;
    public File musicDir;
    /**
     * Created in onCreateDialog and used by DownloadTask's progress and completion callbacks; it
     * stays null until the download dialog is first shown.
     */
    public ProgressDialog progressDialog;
    public Spinner trackSpinner;
    /**
     * onDestroy passes the last runnable stored here to removeCallbacks to cancel any pending seek
     * bar tick.
     */
    public Handler progressHandler;
    public Runnable progressRunnable;
    public PDFView pdfView;
    public String[] trackNames = {
            "Track034",
            "Track035",
            "Track036",
            "G10-1",
            "G10-2",
            "L-10"
    };
    /**
     * Id that DownloadTask passes to showDialog and that onCreateDialog matches.
     */
    public static final int DOWNLOAD_DIALOG_ID = 0;
    /**
     * Runs the delayed show and hide steps on the main thread, so a step can still be cancelled
     * with removeCallbacks before it fires.
     */
    public final Handler uiHandler = new Handler();
    public final Runnable hideSystemUiRunnable = new Runnable() {

        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            // Hides the status and navigation bars in sticky immersive mode; the layout flags keep
            // the content laid out as if the bars were already gone, so it does not shift when
            // they appear or disappear.
            fullscreenContent.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LOW_PROFILE |
                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    };
    public final Runnable showControlsRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs 300 ms after a tap on hidden content; the null check covers a theme that has no
            // action bar.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both window settings come before setContentView, because requestWindowFeature throws
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_c1);
        AdManager.loadAd();
        // The same view id is cast to PDFView here and used below as the tap target for toggling
        // the controls.
        pdfView = (PDFView) findViewById(R.id.fullscreen_content);

        Intent mainIntent = getIntent();
        // The extra must equal one of the two titles below exactly, including the leading space;
        // any other value leaves the PDF view without a document.
        String pdfName = mainIntent.getStringExtra("pdfFileName");

        if (pdfName.equals(" 10. 어제 도서관에서 한국어를 공부했어요")) {
            // The first title loads a PDF bundled in the app's assets.
            pdfView.fromAsset("pdf10.pdf").load();
        }
        if (pdfName.equals(" 10. I studied Korean at the library yesterday.")) {
            // The second title reads a file that must already be in the app-specific downloads
            // folder, and it passes a password to the viewer in case the PDF is encrypted.
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "eng10.pdf");
            pdfView.fromFile(file)
                    .password("YOUR_PDF_PASSWORD")   // specify the password to the PDF file, if the PDF file is protected
                    .load(); // load the PDF from a file
        }

        controlsVisible = true;
        controlsView = findViewById(R.id.fullscreen_content_controls);

        fullscreenContent = findViewById(R.id.fullscreen_content);
        fullscreenContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the controls are visible, a tap hides them at once; when they are hidden, a
                // tap brings them back in two steps.
                if (controlsVisible) {
                    hideControls();
                } else {
                    // Clears the hide-bar flags so the system bars come back, while the layout
                    // flags keep the content beneath them from moving.
                    fullscreenContent.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                    controlsVisible = true;
                    // Drops a system-bar hide still pending from hideControls, so it cannot undo
                    // this show within its 300 ms window.
                    uiHandler.removeCallbacks(hideSystemUiRunnable);
                    uiHandler.postDelayed(showControlsRunnable, 300);
                }
            }
        });
    }

    /**
     * Called only from onPostCreate, with 100, so the controls appear briefly at launch and then
     * hide. TIMER_DELAY is in milliseconds, and any earlier pending hide is removed first so that
     * only one fires. The method also builds the track spinner and the seek bar listener and
     * creates the first, empty player.
     */
    public final void initControls(final int TIMER_DELAY) {

        uiHandler.removeCallbacks(hideControlsRunnable);
        uiHandler.postDelayed(hideControlsRunnable, TIMER_DELAY);

        playButton = (ImageButton) findViewById(R.id.play);
        trackSpinner = (Spinner) findViewById(R.id.listview);

        // Adapter positions equal the switch cases below, so reordering trackNames also means
        // reordering the case file names and trackUrls.
        ArrayAdapter<String> trackNameAdapter = new ArrayAdapter<>(AudioPdfActivity.this, android.R.layout.simple_list_item_1, trackNames);
        trackSpinner.setAdapter(trackNameAdapter);

        trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View arg1, int position, long arg3) {

                // Every case follows the same steps with a different file. It releases the current
                // player, builds a new one on the music/10 path and prepares it, then sizes the
                // seek bar to the duration in milliseconds and shows the play icon, because the
                // new player has not been started.
                switch (position) {

                    case 0:
                        // Nothing happens until initControls has created the first player.
                        if (mediaPlayer == null) return;


                        mediaPlayer.pause();
                        // The old player is released before the field is replaced, so its native
                        // resources are freed.
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        // Example: position 0 gives <app music dir>/10/Track034.mp3, the file
                        // DownloadTask writes from the first URL.
                        String uriPath0 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/10/" + "Track034.mp3";
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri myUri0 = Uri.parse(uriPath0);
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(), myUri0);
                            // prepare() is synchronous, so the file is read on the UI thread. If
                            // the file is absent, the user is told to download the tracks first.
                            mediaPlayer.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            // On failure the field keeps the new, unprepared player, and the seek
                            // bar and icon keep their previous state.
                            return;
                        }
                        seekBar.setMax(mediaPlayer.getDuration());
                        playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        break;

                    case 1:
                        if (mediaPlayer == null) return;

                        mediaPlayer.pause();
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        String uriPath1 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/10/" + "Track035.mp3";
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri myUri1 = Uri.parse(uriPath1);
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(), myUri1);
                            mediaPlayer.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        seekBar.setMax(mediaPlayer.getDuration());
                        playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        break;

                    case 2:
                        if (mediaPlayer == null) return;

                        mediaPlayer.pause();
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        String uriPath2 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/10/" + "Track036.mp3";
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri myUri2 = Uri.parse(uriPath2);
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(), myUri2);
                            mediaPlayer.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        seekBar.setMax(mediaPlayer.getDuration());
                        playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        break;

                    case 3:
                        if (mediaPlayer == null) return;

                        mediaPlayer.pause();
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        // A leading dot matches the download naming, which keeps everything after
                        // the '@' in the URL, dot included.
                        String uriPath3 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/10/" + ".G10-1.mp3";
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri myUri3 = Uri.parse(uriPath3);
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(), myUri3);
                            mediaPlayer.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        seekBar.setMax(mediaPlayer.getDuration());
                        playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        break;

                    case 4:
                        if (mediaPlayer == null) return;

                        mediaPlayer.pause();
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        String uriPath4 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/10/" + ".G10-2.mp3";
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri myUri4 = Uri.parse(uriPath4);
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(), myUri4);
                            mediaPlayer.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        seekBar.setMax(mediaPlayer.getDuration());
                        playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        break;

                    case 5:
                        if (mediaPlayer == null) return;

                        mediaPlayer.pause();
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        String uriPath5 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/10/" + ".L-10.mp3";
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri myUri5 = Uri.parse(uriPath5);
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(), myUri5);
                            mediaPlayer.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        seekBar.setMax(mediaPlayer.getDuration());
                        playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        break;

                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        progressHandler = new Handler();
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        // Starts with a player that has no data source; spinner selections and a finished download
        // replace it with a prepared one.
        mediaPlayer = new MediaPlayer();

        // Listener
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar arg0, int progress, boolean arg2) {
                // Only a drag by the user seeks. The once-a-second setProgress from updateProgress
                // also triggers this callback, with fromUser false, and must not seek.
                if (arg2) {
                    mediaPlayer.seekTo(progress);
                }
            }

            public void onStartTrackingTouch(SeekBar arg0) {
            }

            public void onStopTrackingTouch(SeekBar arg0) {
            }

        });

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        initControls(100);
    }


    /**
     * Hides the action bar and control panel at once, marks them hidden for the tap toggle, drops
     * any pending show, and hides the system bars 300 ms later through hideSystemUiRunnable.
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
     * Copies the playback position in milliseconds onto the seek bar, whose maximum is the track
     * duration, and reposts itself every 1000 ms only while playing. After a pause or the end of
     * the track, the next tick finds isPlaying false and the chain stops.
     */
    public final void updateProgress() {

        seekBar.setProgress(mediaPlayer.getCurrentPosition());

        if (mediaPlayer.isPlaying()) {
            // The newest runnable is kept in progressRunnable so onDestroy can remove the pending
            // callback.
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

    // -----<    download from server   >-----
    public void gotodownload(View v) {
        // Receives the clicked view. The ad call comes first, then the network check chooses
        // between a confirmation dialog and a no-connection alert.
        AdManager.showAd();
        ConnectivityManager conMgr =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetwork = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileNetwork = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        boolean isWifi = wifiNetwork != null;
        boolean isMobile = mobileNetwork != null;
        // A device may lack either network type. Because && short-circuits, isConnected() is never
        // called on a null info, and one connected network is enough.
        boolean isConnected = isWifi | isMobile;
        // Example: no Wi-Fi info and a connected mobile network give isWifi false and isMobile
        // true, so the mobile operand is true and the confirmation appears.
        if (isConnected && ((isWifi && wifiNetwork.isConnected()) | (isMobile && mobileNetwork.isConnected()))) {

            AlertDialog.Builder builder = new AlertDialog.Builder(AudioPdfActivity.this);
            builder.setTitle("Download Audio Track");
            builder.setMessage("Do You Want To Download Audio Track");
            // The dialog can only be closed through its buttons.
            builder.setCancelable(false);
            builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                    // One task receives all six URLs and downloads them one after another.
                    new DownloadTask().execute(trackUrls);
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                }
            });

            final AlertDialog alert = builder.create();
            alert.show();

        } else {

            // Shown when neither network info exists or neither network is connected.
            AlertDialog alertDialog = new AlertDialog.Builder(AudioPdfActivity.this).create();
            alertDialog.setTitle("No Internet Connection");
            alertDialog.setMessage("check your internet connection and try again");
            alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });

            final AlertDialog alert = alertDialog;
            alert.show();
        }
    }

    /**
     * Downloads off the main thread, while onPreExecute, onProgressUpdate and onPostExecute run on
     * the main thread and drive progressDialog. The result is null on success, or the text of the
     * first exception.
     */
    public class DownloadTask extends AsyncTask<String, String, String> {

        @Override
        public String doInBackground(String... sUrl) {
            // Declared outside the loop so the finally block can close whatever streams a failing
            // pass leaves open.
            InputStream input = null;
            OutputStream output = null;
            String result = null;
            try {
                for (int jj = 0; jj < sUrl.length; ++jj) {
                    URL url = new URL(sUrl[jj]);
                    // This connection supplies only the content length; the data itself is read
                    // through a second stream from url.openStream().
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    // file size, used for the progress value
                    int lenghtOfFile = connection.getContentLength();
                    //split file name
                    String[] parts = sUrl[jj].substring(sUrl[jj].lastIndexOf('@') + 1).split("\\?");
                    // Example: a URL ending in @Track034.mp3?a#b gives the text after the last
                    // '@', cut at '?' and then at '#', which leaves Track034.mp3.
                    trackFileName = parts[0].split("#")[0];
                    input = new BufferedInputStream(url.openStream(), 8192);
                    System.out.println("Data::" + sUrl[jj]);

                    //path to directory
                    musicDir = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                    // Every track is written to the same music/10 folder, which mkdirs creates
                    // along with any missing parents.
                    trackDir = musicDir + File.separator + "10" + "/";
                    File saveDir = new File(trackDir);
                    if (!saveDir.exists()) {
                        saveDir.mkdirs();
                    }

                    // Output stream to write file
                    output = new FileOutputStream(trackDir + trackFileName);

                    byte buffer[] = new byte[1024];
                    long total = 0;
                    int count;
                    // Copies 1 KB at a time until read returns -1, and total counts the bytes
                    // written.
                    while ((count = input.read(buffer)) != -1) {
                        total += count;
                        output.write(buffer, 0, count);
                    }
                    // This pass's streams are closed before the next pass opens new ones.
                    output.close();
                    input.close();

                    // The string carries total as a percentage of the reported length, but
                    // onProgressUpdate ignores it and advances one step per finished file.
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                }
            } catch (Exception e) {
                // Any failure ends the loop, so URLs after the failing one are not fetched, and
                // files already saved stay on disk.
                result = e.toString();
            } finally {
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

            }
            // Null means every URL was saved.
            return result;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Keeps the display on while the download runs; onPostExecute clears the flag again.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // showDialog calls onCreateDialog for this id, which builds progressDialog with a
            // maximum equal to the number of URLs.
            showDialog(DOWNLOAD_DIALOG_ID);
        }

        // Handling success and error condition for user
        @Override
        public void onPostExecute(String result) {
            // A screen closed during the download has released its player and lost its window.
            if (isDestroyed()) return;
            // progressDialog was built in onCreateDialog when showDialog(DOWNLOAD_DIALOG_ID) ran in
            // onPreExecute.
            progressDialog.dismiss();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // Any exception text selects the failure dialog, which shows the user a fixed message
            // rather than the exception.
            if (result != null) {
                String strMsg = "Internal Server Error ";
                AlertDialog alertNote = ErrorDialogs.create(new AlertDialog.Builder(AudioPdfActivity.this),
                        "Download Failed", strMsg, android.R.drawable.ic_dialog_alert);
                final AlertDialog alert = alertNote;
                alert.setButton("OK", new DismissDialogListener(this));
                alert.show();
            } else {
                AlertDialog alert;
                alert = SuccessDialogs.create(new AlertDialog.Builder(AudioPdfActivity.this),
                        "Download Completed", R.drawable.ic_dialog_ok, false);
                final AlertDialog finalAlert = alert;
                final AlertDialog alert1 = finalAlert;
                alert1.setButton("OK", new CompletedDialogClickListener(this));
                alert1.show();
                // After success the first track is loaded, matching spinner position 0, so the
                // seek bar and play button are ready without a selection.
                if (mediaPlayer == null) return;

                mediaPlayer.pause();
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
                String uriPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/10/" + "Track034.mp3";
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                Uri myUri = Uri.parse(uriPath);
                try {
                    mediaPlayer.setDataSource(getApplicationContext(), myUri);
                    mediaPlayer.prepare();
                } catch (IOException e) {
                    // A failed prepare here is only logged, since the completion dialog has
                    // already been shown.
                    e.printStackTrace();
                }

                seekBar.setMax(mediaPlayer.getDuration());
                playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
            }
        }

        // -----<   on progress update    >-----
        @Override
        public void onProgressUpdate(String... progress) {
            // Advances one step per finished file. With six URLs, the bar reads 3 of 6 after the
            // third track is saved.
            progressDialog.incrementProgressBy(1);
        }
    }

    /**
     * Builds the managed download dialog: horizontal, determinate, not cancelable, with one unit
     * per URL. The dialog is also kept in progressDialog for DownloadTask, and any other id yields
     * no dialog.
     */
    @Override

    public Dialog onCreateDialog(int id)

    {
        switch (id) {
            case DOWNLOAD_DIALOG_ID:

                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Downloading Audio Track . Please wait...");
                progressDialog.setIndeterminate(false);
                progressDialog.setMax(trackUrls.length);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(false);
                progressDialog.show();
                return progressDialog;

            default:
                return null;
        }
    }

    // -----<   mediaplayer play / pause button    >-----
    public void gotoplay(View view) {
        // Toggles playback. Starting also begins the once-a-second seek bar updates, and pausing
        // lets that chain stop at its next tick.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
        } else {
            mediaPlayer.start();
            playButton.setImageResource(R.drawable.ic_pause_black_24dp);
            updateProgress();
        }
    }

    // -----<   mediaplayer on Back press button    >-----
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    //----------< destroy activity >---------//

    // release the MediaPlayer and stop the progress updates

    @Override
    public void onDestroy() {
        // Removing the pending tick stops updateProgress from reading a player that has just been
        // released.
        super.onDestroy();
        mediaPlayer.release();
        progressHandler.removeCallbacks(progressRunnable);
    }

    // -----<   pause playback when the activity is paused    >-----
    @Override
    public void onPause() {
        super.onPause();
        // Only a playing player is paused, and the seek bar chain then stops at its next tick
        // because isPlaying is false.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }

    }
}
