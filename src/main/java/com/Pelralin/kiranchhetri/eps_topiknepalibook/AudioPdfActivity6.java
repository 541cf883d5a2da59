/*
 * Displays one lesson's PDF full screen beside an audio player whose tracks are downloaded into
 * app storage and picked from a spinner. A download button checks for a network, asks for
 * confirmation, then runs a background task that saves every entry of trackUrls into the Music/37
 * folder while a dialog counts finished files. The spinner listener rebuilds the shared
 * MediaPlayer from the saved file for the chosen position, and the seek bar and play button then
 * drive that player. A one-second handler chain keeps the seek bar on the playback position, and
 * tapping the page toggles the controls and the immersive system UI with short delays.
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

/**
 * Screen state is held in public fields shared by the UI callbacks, the download task and the
 * handler runnables, all of which run on the main thread except doInBackground.
 */
public class AudioPdfActivity6 extends AppCompatActivity {

    /**
     * Labels shown in the spinner; a position here selects a hard-coded file path in the spinner's
     * switch, not an entry of trackUrls.
     */
    public String[] trackNames = {
            "Track115",
            "Track116",
            "Track117",
            "G37-1",
            "G37-2",
            "L-37",
            "P11"
    };
    /**
     * Downloaded in this order, and the array length is also the progress dialog's maximum, so
     * adding a URL adds one step to the dialog.
     */
    public String[] trackUrls = {
            "https://audio-files.example/wp-content/uploads/2020/06/@Track115.mp3",
            "https://audio-files.example/wp-content/uploads/2020/06/@Track116.mp3",
            "https://audio-files.example/wp-content/uploads/2020/06/@Track117.mp3",
            "https://audio-files.example/wp-content/uploads/2020/06/@.G37-1.mp3",
            "https://audio-files.example/wp-content/uploads/2020/06/@.G37-2.mp3",
            "https://audio-files.example/wp-content/uploads/2020/06/@.L-37.mp3",
            "https://audio-files.example/wp-content/uploads/2020/06/@.P11.mp3"
    };
    /**
     * Written by the background download for each file; the value left after the task ends is the
     * last file it reached.
     */
    public String trackFileName;
    public File musicDir;
    public String trackDir;

    public Spinner trackSpinner;
    public SeekBar seekBar;
    /**
     * Drives the playback progress chain posted by updateProgress.
     */
    public Handler progressHandler;
    public Runnable progressRunnable;

    /**
     * Runs the delayed show and hide steps for the controls and the system UI.
     */
    public final Handler uiHandler = new Handler();

    /**
     * Id passed to showDialog and matched in onCreateDialog.
     */
    public static final int DIALOG_DOWNLOAD = 0;  // download dialog

    /**
     * Built in onCreateDialog; the download task advances and dismisses it.
     */
    public ProgressDialog downloadDialog;
    public ImageButton playButton;
    public MediaPlayer mediaPlayer;
    public PDFView pdfView;

    /**
     * Bound as the download button's handler: shows an ad, then offers the download only when a
     * mobile or Wi-Fi network reports connected.
     */
    public void gotodownload(View v) {
        AdManager.showAd();
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // Each side is null-guarded because a device may lack that network type; either one
        // connected is enough.
        boolean connection = (mobile != null && mobile.isConnected()) |
                (wifi != null && wifi.isConnected());

        if (connection == true) {
            AlertDialog.Builder alert = new AlertDialog.Builder(AudioPdfActivity6.this);
            alert.setTitle("Download Audio Track");
            alert.setMessage("Do You Want To Download Audio Track");
            alert.setCancelable(false);
            alert.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The whole URL array goes to one task, which fetches the files one after
                    // another.
                    new DownloadTask().execute(trackUrls);
                }
            });
            alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });

            AlertDialog alert11 = alert.create();
            alert11.show();
        } else {
            // Without a network only an alert is shown and no task starts.
            AlertDialog alertDialog = new AlertDialog.Builder(AudioPdfActivity6.this).create();
            alertDialog.setTitle("No Internet Connection");
            alertDialog.setMessage("check your internet connection and try again");
            alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Downloads every given URL in sequence; its result string is null when all files were saved
     * and holds the exception text when any step failed.
     */
    public class DownloadTask extends AsyncTask<String, String, String> {
        /**
         * Keeps the screen awake for the download and opens the managed progress dialog before any
         * work begins.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // The activity calls onCreateDialog only when it has not built a dialog for this id
            // yet.
            showDialog(DIALOG_DOWNLOAD);
        }

        @Override
        public String doInBackground(String... params) {
            String result = null;
            // Streams of the file currently being downloaded
            OutputStream output = null;
            InputStream input = null;
            try {

                // Download each URL passed to execute()
                for (int i = 0; i < params.length; i++) {
                    // Create URL
                    URL url = new URL(params[i]);

                    // Create Connection
                    URLConnection connection = url.openConnection();
                    // getContentLength returns -1 when the server sends no length; the copy loop
                    // itself does not depend on it.
                    connection.connect();

                    // this will be useful so that you can show a tipical 0-100% progress bar
                    int data_length = connection.getContentLength();

                    // Extract file name from URL

                    trackFileName = params[i].substring(params[i].lastIndexOf('@') + 1);      //Extract file name from URL


                    // Any query string and then any fragment are cut off, so "Track115.mp3?x=1#y"
                    // still becomes Track115.mp3.
                    String tr = trackFileName.split("\\?")[0];         // Remove unwanted From File Name
                    trackFileName = tr.split("#")[0];                       //Remove unwanted From File Name

                    // Define InputStreams to read from the URLConnection
                    input = new BufferedInputStream(url.openStream(), 8192);

                    // Here's the your data
                    byte data[] = new byte[1024];
                    System.out.println("Data::" + params[i]);
                    //create folder

                    //folder creation code
                    musicDir = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                    // The spinner builds the same Music/37 paths, so a change here has to be made
                    // there as well.
                    trackDir = musicDir + File.separator + "37/";

                    File directory = new File(trackDir);

                    //if the specified folder dose not exist this will make new one
                    if (!directory.exists()) {
                        // Files are opened inside this folder, so it has to exist before the
                        // output stream is created.
                        directory.mkdirs();
                    }

                    // Open/Create an output stream to save the file
                    output = new FileOutputStream(trackDir + trackFileName);

                    // total bytes read, used for the progress percentage
                    long total = 0;
                    int count;
                    // Only count bytes are written each pass, since the last read usually fills
                    // just part of the buffer.
                    while ((count = input.read(data)) != -1) {

                        total += count;

                        // writing data to file ( appending )
                        output.write(data, 0, count);
                    }
                    // This pass's streams are closed before the next pass opens new ones.
                    output.close();
                    // The published percentage only matters as a signal; onProgressUpdate ignores
                    // the value and counts one step per file.
                    input.close();

                    // publishing progress....
                    publishProgress("" + (int) (total * 100 / data_length));

                }
            } catch (Exception e) {
                // Any failure stops the loop, so files fetched before it stay saved and later ones
                // are not attempted.
                result = e.toString();
            } finally {
                // Closes the streams left open when an exception interrupted a file mid-copy.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }
            }
            return result;
        }

        /**
         * Called on the main thread once per finished file; with seven URLs a full run moves the
         * bar from 0 to 7.
         */
        @Override
        public void onProgressUpdate(String... values) {
            // one step per downloaded file
            downloadDialog.incrementProgressBy(1);
        }

        /**
         * Runs on the main thread after the loop ends, closes the dialog, releases the screen-on
         * flag and reports success or failure.
         */
        @Override
        public void onPostExecute(String result) {
            // A screen closed during the download has released its player and lost its window.
            if (isDestroyed()) return;

            //dismissing progress dialog and showing message for success of file download

            downloadDialog.dismiss();

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // A non-null result means an exception was caught, and the dialog shows a fixed
            // message instead of the exception text.
            if (result != null) {
                AlertDialog alertDialog = ErrorDialogs.create(new AlertDialog.Builder(AudioPdfActivity6.this), "Download Failed", "Internal Server Error ", android.R.drawable.ic_dialog_alert);
                alertDialog.setButton("OK", new CancelDialogListener11(this));
                alertDialog.show();
            } else {
                AlertDialog alertDialog = SuccessDialogs.create(new AlertDialog.Builder(AudioPdfActivity6.this), "Download Completed", R.drawable.ic_dialog_ok, false);
                alertDialog.setButton("OK", new CancelDialogAndRunListener13(this));
                alertDialog.show();

                // After a successful download the player is rebuilt on Track115.mp3, so the first
                // track is ready to play and the seek bar gets that track's length.
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    mediaPlayer.release();
                    mediaPlayer = new MediaPlayer();
                    String trackdir = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/37/Track115.mp3";
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri myUri = Uri.parse(trackdir);
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(), myUri);
                            mediaPlayer.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    // MediaPlayer durations are in milliseconds, so the seek bar's units are
                    // milliseconds too.
                    seekBar.setMax(mediaPlayer.getDuration());
                    playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                  }
            }
        }
    }

    /**
     * Loads the PDF chosen by the pdfFileName extra, then wires the tap that toggles the controls;
     * the player itself is set up later in onPostCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, or the framework rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_c1);
        AdManager.loadAd();
        pdfView = findViewById(R.id.fullscreen_content);

        Intent i = getIntent();
        // The extra is compared with equals, so it must be present and match one of the two titles
        // exactly, including the leading space.
        String pdfFile = i.getStringExtra("pdfFileName");
        String koreanTitle = " 37. 출입문을 꼭 닫읍시다.";

        // The Korean title loads a PDF bundled in assets.
        if (pdfFile.equals(koreanTitle)) {
            pdfView.fromAsset("pdf37.pdf").load();
        }

        String englishTitle = " 37. Keep close the entrance door";
        if (pdfFile.equals(englishTitle)) {
            // The English title loads a password-protected PDF from the app's Downloads folder, so
            // that file must already be there.
            PDFView.Configurator pdflist = pdfView.fromFile(new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),"eng37.pdf"));
            pdflist.password("PDF_PASSWORD");
            pdflist.load();
        }


        // The controls start visible; setupPlayer schedules their first hide.
        controlsVisible = true;
        controlsView = findViewById(R.id.fullscreen_content_controls);
        contentView = findViewById(R.id.fullscreen_content);

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Visible controls are hidden at once, while showing them first restores the
                // system bars and then shows the controls 300 ms later.
                if (controlsVisible) {
                    hideControls();
                } else {
                    contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                    controlsVisible = true;
                    // Cancels a pending immersive step so it cannot hide the bars again right
                    // after they were shown.
                    uiHandler.removeCallbacks(hideSystemUiRunnable);
                    uiHandler.postDelayed(showControlsRunnable, 300);
                }
            }
        });

    }

    public boolean controlsVisible;
    public View contentView;
    public View controlsView;

    /**
     * Runs after onCreate, once the layout is in place.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Schedules the first auto-hide of the controls 100 ms after startup and sets up the
        // player.
        setupPlayer(100);
    }

    /**
     * Enters sticky immersive mode, hiding the status and navigation bars; hideControls posts it.
     */
    @SuppressLint("InlinedApi")
    public final Runnable hideSystemUiRunnable = new Runnable() {
        @Override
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
     * Shows the action bar and the controls view; posted by the tap handler after the system bars
     * return.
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
     * Lets hideControls run as a delayed handler post.
     */
    public final Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };


    /**
     * Reschedules the controls' hide after i milliseconds, fills the spinner with trackNames, maps
     * each spinner position to a file in Music/37, and creates the player and the seek bar
     * listener.
     */
    public final void setupPlayer(int i) {
        uiHandler.removeCallbacks(hideControlsRunnable);
        // Removing first keeps only one hide pending if setupPlayer runs again.
        uiHandler.postDelayed(hideControlsRunnable, i);

        playButton = findViewById(R.id.play);
        trackSpinner = findViewById(R.id.listview);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, trackNames);

        trackSpinner.setAdapter(adapter);

        // Each position releases the current player and prepares a new one from that track's saved
        // file; a missing file fails in prepare, shows a toast and leaves the seek bar and button
        // as they were.
        trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions follow trackNames: 0 Track115, 1 Track116, 2 Track117, 3 .G37-1, 4
                // .G37-2, 5 .L-37, 6 .P11, matching the names saved by the download.
                switch (i) {
                    case 0: // track115

                        // With no player yet the selection is ignored.
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            // A released MediaPlayer cannot be reused, so a new instance replaces
                            // it before any new file is loaded.
                            mediaPlayer = new MediaPlayer();
                            String trackdir = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/37/Track115.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri = Uri.parse(trackdir);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri);
                                // prepare blocks until the local file is ready, so getDuration
                                // below returns the track's length.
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

                    case 1:
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();
                            String trackdir = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/37/Track116.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri = Uri.parse(trackdir);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri);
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

                    case 2: // audio 3 Track117.mp3

                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();
                            String trackdir = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/37/Track117.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri = Uri.parse(trackdir);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri);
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
                            // The G, L and P files are saved with a leading dot because the
                            // download keeps everything after the '@' in their URLs.
                            String trackdir = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/37/.G37-1.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri = Uri.parse(trackdir);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri);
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
                            String trackdir = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/37/.G37-2.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri = Uri.parse(trackdir);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri);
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
                            String trackdir = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/37/.L-37.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri = Uri.parse(trackdir);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri);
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
                            String trackdir = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/37/.P11.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri = Uri.parse(trackdir);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri);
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

        // progressHandler and seekBar are assigned here, after the listener above, so they exist
        // before any playback tick is scheduled.
        progressHandler = new Handler();
        seekBar = findViewById(R.id.seekbar);
        // A fresh player with no file; it has to be loaded through the spinner or a finished
        // download before it can play.
        mediaPlayer = new MediaPlayer();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only drags by the user seek the player; the setProgress calls from
                // updateProgress report fromUser false, which keeps the two from feeding each
                // other.
                if (b) {
                    mediaPlayer.seekTo(i);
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

    // hide controls
    public final void hideControls() {
        // Hides the action bar and the controls, records the hidden state, drops a pending show
        // and switches to immersive mode after 300 ms.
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
     * Builds the horizontal download dialog, which cannot be cancelled and counts whole files
     * rather than bytes.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case DIALOG_DOWNLOAD:    // we set this to 0
                downloadDialog = new ProgressDialog(this);
                downloadDialog.setMessage("Downloading Audio Track . Please wait...");
                downloadDialog.setIndeterminate(false);
                // One step per URL, matching the single increment made for each finished file.
                downloadDialog.setMax(trackUrls.length);
                downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                downloadDialog.setCancelable(false);
                downloadDialog.show();
                return downloadDialog;
            default:
                return null;
        }
    }

    /**
     * Copies the player position to the seek bar and, while playback continues, schedules another
     * call one second later; once playback stops, no further tick is posted and the chain ends.
     */
    public final void updateProgress() {
        seekBar.setProgress(mediaPlayer.getCurrentPosition());
        if (mediaPlayer.isPlaying()) {
            // A tick still pending from an earlier start is dropped, so only one chain runs.
            progressHandler.removeCallbacks(progressRunnable);
            // A new runnable is stored each time so onDestroy can remove the one that is still
            // pending.
            progressRunnable = new ProgressUpdater();
            progressHandler.postDelayed(progressRunnable, 1000);
        }
    }

    /**
     * Calls updateProgress for each tick of the one-second chain.
     */
    class ProgressUpdater implements Runnable {
        @Override
        public void run() {
            updateProgress();
        }
    }

    /**
     * Bound to the play button: toggles between pause and start and swaps the icon to match.
     */
    public void gotoplay(View view) {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
        } else {
            mediaPlayer.start();
            playButton.setImageResource(R.drawable.ic_pause_black_24dp);
            // Starting playback also starts the seek bar's update chain.
            updateProgress();
        }
    }

    /**
     * Releases the player and stops the pending progress tick so no update reaches a released
     * player.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
        progressHandler.removeCallbacks(progressRunnable);
    }

    /**
     * Playback stops when the screen leaves the foreground; resuming needs another press of the
     * play button.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Keeps the default back behaviour, which finishes the screen and leads to onDestroy.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
