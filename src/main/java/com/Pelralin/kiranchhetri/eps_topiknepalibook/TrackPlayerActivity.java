/*
 * Plays a set of nine audio tracks beside a fullscreen PDF page, and can download those tracks
 * into the app's external music folder. onCreate picks the PDF from an intent extra and sets up
 * tapping to toggle the controls. onPostCreate then calls setupControls, which schedules the first
 * hide, fills the track spinner, and creates the MediaPlayer and the seek bar listener. Picking a
 * spinner entry swaps in a new player for the matching file under Music/1/, gotoplay toggles play
 * and pause, and updateProgress moves the seek bar once a second while playing. gotodownload asks
 * for confirmation and runs DownloadTrackTask, which saves each URL in turn and then reloads the
 * first track.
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


public class TrackPlayerActivity extends AppCompatActivity {

    /**
     * Created with the activity on the main thread, so the UI runnables posted to it run on the
     * main thread and can touch views.
     */
    public final Handler uiHandler = new Handler();

    /**
     * Runs 300 ms after hideControls and enters immersive sticky fullscreen, where swiped-in
     * system bars hide again by themselves. The stable layout flags keep the content from jumping
     * as the bars come and go.
     */
    public final Runnable hideSystemUiRunnable = new Runnable() {
        @SuppressLint("InlinedApi")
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
     * Posted 300 ms after a tap while the controls are hidden, once the system bars have been
     * asked to return. Shows the action bar, if there is one, and the controls panel.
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
     * musicDir, trackDirPath and trackFileName are written by DownloadTrackTask on its worker
     * thread for each file it saves.
     */
    public File musicDir;
    public String trackDirPath;
    public String trackFileName;
    public View contentView;
    /**
     * Posted by setupControls, so the first hide happens shortly after creation rather than during
     * onCreate.
     */
    public final Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };
    public View controlsView;
    /**
     * Records whether the controls panel is showing. The tap listener uses it to choose between
     * hiding and showing, and hideControls clears it.
     */
    public boolean controlsVisible;
    public PDFView pdfView;
    public ProgressDialog downloadDialog;
    /**
     * Id passed to showDialog, which routes to onCreateDialog; the activity then keeps that
     * managed dialog after its first creation.
     */
    public static final int DOWNLOAD_DIALOG_ID = 0;
    /**
     * Holds the most recent one-second tick from updateProgress, so it can be removed before a new
     * chain starts and in onDestroy.
     */
    public Runnable progressUpdater;
    /**
     * The download order matches trackNames and the spinner positions. Each file is saved under
     * the text after the last '@', so the first entry becomes Track001.mp3 and the seventh becomes
     * .K-1.mp3, the names the spinner handler opens.
     */
    public String[] trackUrls = {"https://audio.example/wp-content/uploads/2020/06/@Track001.mp3",
            "https://audio.example/wp-content/uploads/2020/06/@Track002.mp3",
            "https://audio.example/wp-content/uploads/2020/06/@Track003.mp3",
            "https://audio.example/wp-content/uploads/2020/06/@Track004.mp3",
            "https://audio.example/wp-content/uploads/2020/06/@Track005.mp3",
            "https://audio.example/wp-content/uploads/2020/06/@Track006.mp3",
            "https://audio.example/wp-content/uploads/2020/06/@.K-1.mp3",
            "https://audio.example/wp-content/uploads/2020/06/@.K-2.mp3",
            "https://audio.example/wp-content/uploads/2020/06/@.K-3.mp3"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both window settings come before setContentView, because requestWindowFeature fails once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_c1);
        // Ad loading starts here, and gotodownload later calls AdManager.showAd.
        AdManager.loadAd();

        pdfView = findViewById(R.id.fullscreen_content);

        // The extra decides the PDF. One title loads a bundled asset, another loads eng1.pdf from
        // the app's external Downloads folder with a password, and any other value loads nothing
        // into the viewer.
        String pdfFileName = getIntent().getStringExtra("pdfFileName");

        if (pdfFileName.equals(" 1. 한글 익히기 Ⅰ")) {
            pdfView.fromAsset("pdf1.pdf").load();
        } else if (pdfFileName.equals(" 1. Master Hangeul(1)")) {
            PDFView.Configurator configurator = pdfView.fromFile(new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "eng1.pdf"));
            configurator.password("PDF_PASSWORD");
            configurator.load();
        }


        // Starts true to match the layout, so the first hide scheduled by setupControls finds the
        // controls visible.
        controlsVisible = true;
        // contentView is the same view as pdfView, looked up by the same id, so taps on the PDF
        // toggle the controls.
        contentView = findViewById(R.id.fullscreen_content);
        controlsView = findViewById(R.id.fullscreen_content_controls);

        // Set up the user interaction to manually show or hide the system UI.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hide path runs at once. The show path first asks for the system bars back,
                // then cancels any pending immersive hide so it cannot undo this tap, and shows
                // the panel 300 ms later.
                if (controlsVisible) {
                    hideControls();
                } else {
                    contentView.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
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

        // Trigger the initial hideControls() shortly after the activity has been
        // created.
        setupControls(100);
    }

    /**
     * Besides scheduling the hide after delayMillis, builds the player UI. It fills the spinner
     * from trackNames, hooks each selection to load the matching file, creates the first
     * MediaPlayer and links the seek bar to it.
     */
    public final void setupControls(int delayMillis) {
        // Removing the runnable first means repeated calls leave a single pending hide, timed from
        // the latest call.
        uiHandler.removeCallbacks(hideControlsRunnable);
        uiHandler.postDelayed(hideControlsRunnable, delayMillis);


        playButton = findViewById(R.id.play);

        trackSpinner = (Spinner) findViewById(R.id.listview);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, trackNames);
        trackSpinner.setAdapter(adapter);
        trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each case runs the same steps for one file under Music/1/: positions 0 to 5 give
                // Track001.mp3 to Track006.mp3, and 6 to 8 give .K-1.mp3 to .K-3.mp3. It stops and
                // releases the current player, builds a new one and prepares it synchronously. It
                // then sets the seek bar maximum and shows the play icon, so the next tap on play
                // starts the new track.
                switch (position) {
                    case 0:
                        // Nothing happens while mediaPlayer is null; setupControls assigns it
                        // right after installing this listener.
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();

                            mediaPlayer = new MediaPlayer();
                            String url1 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/1/Track001.mp3";
                            // The stream type is set before setDataSource and prepare, since
                            // MediaPlayer reads it when preparing.
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri = Uri.parse(url1); // initialize Uri here
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri);
                                // prepare blocks the main thread until the file is opened; a file
                                // that has not been downloaded throws IOException here.
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                                // On failure the toast asks for the download, and return skips the
                                // seek bar and icon updates. The new player is left without a
                                // prepared source until a later selection succeeds.
                                return;
                            }
                            // The duration in milliseconds becomes the maximum, so seek bar
                            // progress and player positions share one unit; a 95-second track
                            // gives a maximum of 95000.
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        }
                        break;
                    case 1:
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();

                            mediaPlayer = new MediaPlayer();
                            String url2 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/1/Track002.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri2 = Uri.parse(url2); // initialize Uri here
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
                        }
                        break;
                    case 2:
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();

                            mediaPlayer = new MediaPlayer();
                            String url3 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/1/Track003.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri3 = Uri.parse(url3); // initialize Uri here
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
                        }
                        break;
                    case 3:
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();

                            mediaPlayer = new MediaPlayer();
                            String url4 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/1/Track004.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri4 = Uri.parse(url4); // initialize Uri here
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
                        }
                        break;
                    case 4:
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();

                            mediaPlayer = new MediaPlayer();
                            String url5 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/1/Track005.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri5 = Uri.parse(url5); // initialize Uri here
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
                        }
                        break;
                    case 5:
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();

                            mediaPlayer = new MediaPlayer();
                            String url6 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/1/Track006.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri6 = Uri.parse(url6); // initialize Uri here
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri6);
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
                            // The seventh to ninth entries use dot-prefixed names, which is what
                            // the download keeps from URLs containing "@.".
                            String url7 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/1/.K-1.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri7 = Uri.parse(url7); // initialize Uri here
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri7);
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
                    case 7:
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();

                            mediaPlayer = new MediaPlayer();
                            String url8 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/1/.K-2.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri8 = Uri.parse(url8); // initialize Uri here
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri8);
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
                    case 8:
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();

                            mediaPlayer = new MediaPlayer();
                            String url9 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/1/.K-3.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri9 = Uri.parse(url9); // initialize Uri here
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri9);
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
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        //Media Player
        progressHandler = new Handler();
        seekBar = (SeekBar) findViewById(R.id.seekbar);

        // Starts without a data source; the spinner's selection handler and a completed download
        // replace it with a prepared player.
        mediaPlayer = new MediaPlayer();


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
                // Only a user drag seeks. The setProgress calls from updateProgress also arrive
                // here with fromTouch false, so the once-a-second refresh never seeks back.
                if (fromTouch) {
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
     * Hides the action bar and controls at once and marks them hidden. It then cancels any pending
     * show, so a recent tap cannot bring them back, and enters immersive mode 300 ms later.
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
     * Downloads every URL passed to execute, one after another, into Music/1/. It returns null on
     * success or the text of the first exception; the progress dialog counts finished files, and
     * onPostExecute reports the outcome on the main thread.
     */
    public class DownloadTrackTask extends AsyncTask<Object, String, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Keeps the screen on during the transfer; onPostExecute clears the flag.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // showDialog runs onCreateDialog, which assigns downloadDialog; onProgressUpdate and
            // onPostExecute depend on this happening first.
            showDialog(DOWNLOAD_DIALOG_ID);
        }

        @Override
        public String doInBackground(Object... params) {
            // execute(trackUrls) hands over the String[] itself as the varargs array, so this cast
            // gets back the original array.
            String[] urls = (String[]) params;
            int count;
            String error = null;
            OutputStream output = null;
            InputStream input = null;
            try {
                // Files are fetched strictly in order. An exception at any file jumps to the
                // catch, so later files are not attempted, while earlier ones stay on disk.
                for (int i = 0; i < urls.length; i++) {
                    URL u = new URL(urls[i]);
                    URLConnection urlConnection = u.openConnection();
                    urlConnection.connect();
                    // The size is taken from this connection; the bytes come through a second
                    // connection, opened by openStream below.
                    int fileLength = urlConnection.getContentLength();
                    // For example, ".../@Track002.mp3?x=1" becomes "Track002.mp3?x=1" after the
                    // last '@', and cutting off the query and fragment leaves "Track002.mp3".
                    trackFileName = urls[i].substring(urls[i].lastIndexOf('@') + 1);
                    trackFileName = trackFileName.split("\\?")[0].split("#")[0];

                    input = new BufferedInputStream(u.openStream(), 8192);
                    System.out.println("Data::" + urls[i]);

                    musicDir = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                    trackDirPath = musicDir
                            + File.separator + "1/";
                    // mkdirs creates the Music folder and 1/ as needed; for later files the folder
                    // already exists.
                    File fl = new File(trackDirPath);
                    if (!fl.exists()) {
                        fl.mkdirs();
                    }

                    // FileOutputStream truncates an existing file, so a repeat download overwrites
                    // each track.
                    output = new FileOutputStream(trackDirPath + trackFileName);
                    byte data[] = new byte[1024];

                    long total = 0;
                    // Copies in 1024-byte chunks from the 8192-byte buffered stream; total ends as
                    // the number of bytes written.
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        output.write(data, 0, count);
                    }
                    // This pass's streams are closed before the next pass opens new ones.
                    output.close();
                    input.close();

                    // The percentage is published once per file, after the file is complete;
                    // 512000 of 512000 bytes gives 100. total is a long, so total * 100 stays in
                    // range for large files.
                    publishProgress("" + (int) ((total * 100) / fileLength));
                }
            } catch (Exception e) {
                // Any failure, such as a bad URL or a write error, becomes its toString text; the
                // caller only checks it against null.
                error = e.toString();
            } finally {
                // Covers a pass that failed mid-copy, whose streams were not closed inside the
                // loop.
                if (output != null)
                    try {
                        output.close();
                    } catch (IOException ignored) {
                    }

                if (input != null)
                    try {
                        input.close();
                    } catch (IOException ignored) {
                    }
            }
            return error;
        }

        @Override
        public void onProgressUpdate(String... progress) {
            // The published text is not read. Each call adds one, and with the maximum set to
            // trackUrls.length the bar shows files done, for example 3 of 9.
            downloadDialog.incrementProgressBy(1);
        }

        @Override
        public void onPostExecute(String error) {
            // A screen closed during the download has released its player and lost its window.
            if (isDestroyed()) return;

            downloadDialog.dismiss();

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // A null error means every file was saved.
            if (error != null) {
                AlertDialog errorDialog = ErrorDialogs.create(new AlertDialog.Builder(TrackPlayerActivity.this), "Download Failed",
                        "Internal Server Error ", android.R.drawable.ic_dialog_alert);
                errorDialog.setButton("OK", new CancelListenerOne(this));
                errorDialog.show();
            } else {
                AlertDialog successDialog = SuccessDialogs.create(new AlertDialog.Builder(TrackPlayerActivity.this),
                        "Download Completed", R.drawable.ic_dialog_ok, false);
                successDialog.setButton("OK", new CancelAndShowAdListenerOne(this));
                successDialog.show();
                // After a successful download the player is rebuilt on Track001.mp3, whatever the
                // spinner shows, and the play icon is set. A prepare failure is only logged here,
                // and the seek bar maximum still comes from getDuration.
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    mediaPlayer.release();
                    mediaPlayer = new MediaPlayer();
                    String url1 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/1/Track001.mp3";
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    Uri myUri = Uri.parse(url1); // initialize Uri here
                    try {
                        mediaPlayer.setDataSource(getApplicationContext(), myUri);
                        mediaPlayer.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    seekBar.setMax(mediaPlayer.getDuration());
                    playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                }
            }
        }


    }

    /**
     * Shows an ad, then checks whether Wi-Fi or mobile data is connected. If either is, it asks
     * for confirmation before starting DownloadTrackTask with all trackUrls; otherwise it shows a
     * no-connection alert.
     */
    public void gotodownload(View view) {
        AdManager.showAd();
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both network types are queried, and getNetworkInfo returns null for a type the device
        // does not support, hence the null checks.
        NetworkInfo activeNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if ((activeNetInfo != null && activeNetInfo.isConnected())
                | (mobNetInfo != null && mobNetInfo.isConnected())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(TrackPlayerActivity.this);
            builder.setTitle("Download Audio Track");
            builder.setMessage("Do You Want To Download Audio Track");
            // Not cancelable, so the dialog closes only through yes or No.
            builder.setCancelable(false);
            builder.setPositiveButton("yes",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A new task is made for each confirmation, since an AsyncTask
                            // instance can execute only once.
                            DownloadTrackTask downloadTrackTask = new DownloadTrackTask();
                            downloadTrackTask.execute(trackUrls);
                        }
                    });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            AlertDialog dialog = builder.create(); // create the `AlertDialog` instance
            dialog.show();
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(TrackPlayerActivity.this).create();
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

    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case DOWNLOAD_DIALOG_ID:
                downloadDialog = new ProgressDialog(this);
                downloadDialog.setMessage("Downloading Audio Track . Please wait...");
                downloadDialog.setIndeterminate(false);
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
     * Spinner labels; position i selects the file saved from trackUrls[i].
     */
    public String[] trackNames = {
            "Track001",
            "Track002",
            "Track003",
            "Track004",
            "Track005",
            "Track006",
            "K-1",
            "K-2",
            "K-3",
    };
    public SeekBar seekBar;
    public Handler progressHandler;
    public MediaPlayer mediaPlayer;
    public Spinner trackSpinner;
    public ImageButton playButton;

    /**
     * Branches on isPlaying. Pausing shows the play icon; starting shows the pause icon and begins
     * the one-second seek bar refresh.
     */
    public void gotoplay(View v) {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();

            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);


        } else {
            // Resume song
            mediaPlayer.start();

            playButton.setImageResource(R.drawable.ic_pause_black_24dp);

            // Starts the refresh chain, which stops by itself once the player is no longer
            // playing.
            updateProgress();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here also ends the refresh chain, because updateProgress reschedules only while
        // playing.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the current player and drops any pending tick, so updateProgress is not queued
        // to run afterwards.
        mediaPlayer.release();
        progressHandler.removeCallbacks(progressUpdater);
    }


    /**
     * Copies the player position in milliseconds to the seek bar, then, if still playing, queues
     * itself 1000 ms later. At 4200 ms, for example, the bar shows 4200 out of the maximum set
     * from getDuration.
     */
    public final void updateProgress() {
        seekBar.setProgress(mediaPlayer.getCurrentPosition());

        if (mediaPlayer.isPlaying()) {
            // A tick still pending from an earlier start is dropped, so only one chain runs.
            progressHandler.removeCallbacks(progressUpdater);
            progressUpdater = new Runnable() {
                @Override
                public void run() {
                    // Recurse once a second
                    updateProgress();
                }
            };
            progressHandler.postDelayed(progressUpdater, 1000);
        }
    }
}
