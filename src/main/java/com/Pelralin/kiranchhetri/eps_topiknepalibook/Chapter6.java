/*
 * Shows one chapter's PDF in a full-screen viewer with a controls bar that hides on its own, and
 * plays that chapter's audio tracks from the app's external music folder. onPostCreate calls
 * setupPlayer, which schedules the first hide, fills the track spinner and creates the shared
 * MediaPlayer. The spinner, seek bar, play button, poll loop and download task all read or replace
 * that player. gotodownload checks connectivity and, after the user confirms, runs DownloadTask,
 * which saves each track URL under a "6/" subfolder and then loads the first track. Taps on the
 * page toggle the UI through runnables posted on uiHandler with a 300 ms delay.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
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

public class Chapter6 extends AppCompatActivity{
    public View contentView;
    public View controlsView;
    /**
     * Tells the tap listener which way to toggle; it starts true in onCreate and is cleared by
     * hideControls.
     */
    public boolean controlsVisible;
    /**
     * Id passed to showDialog in onPreExecute and matched in onCreateDialog to build the progress
     * dialog.
     */
    public static final int DIALOG_PROGRESS = 0;
    public final Handler uiHandler = new Handler();
    /**
     * Written on the download thread on each pass; holds the name the current track is saved
     * under.
     */
    public String fileName;
    public ProgressDialog progressDialog;
    /**
     * Used as a timer to poll the player for progress updates.
     */
    public Handler pollHandler;
    /**
     * Keeps the latest scheduled tick so updateProgress and onDestroy can remove it before it
     * runs.
     */
    public Runnable pollTask;
    /**
     * Shared current player, released and re-created on each spinner selection and after a
     * finished download, so code must read this field each time rather than keep its own
     * reference.
     */
    public MediaPlayer mediaPlayer;
    public File musicDir;
    public String trackDir;
    public PDFView pdfView;
    /**
     * Index i here matches index i in trackUrls and case i in the spinner listener, so adding a
     * track needs an entry in both arrays and a new case.
     */
    public String[] trackNames = {
            "Track022", "Track023", "Track024", "G06-1", "G06-2", "L-06"};
    public Spinner trackSpinner;
    public String[] trackUrls = {
            "https://audio-files.example/wp-content/uploads/2020/06/@Track022.mp3","https://audio-files.example/wp-content/uploads/2020/06/@Track023.mp3",
            "https://audio-files.example/wp-content/uploads/2020/06/@Track024.mp3","https://audio-files.example/wp-content/uploads/2020/06/@.G06-1.mp3",
            "https://audio-files.example/wp-content/uploads/2020/06/@.G06-2.mp3", "https://audio-files.example/wp-content/uploads/2020/06/@.L-06.mp3"
    };
    public SeekBar seekBar;
    public ImageButton playButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, or Android throws when the
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_c1);

        AdManager.loadAd();
        //chapter choose
        pdfView = (PDFView) findViewById(R.id.fullscreen_content);
        // The extra picks which PDF loads; it must equal one of the two strings below exactly,
        // spaces included, or the viewer stays empty.
        final String this_ch = getIntent().getStringExtra("pdfFileName");
        if (this_ch.equals(" 6. 저는 투안입니다 ")) {
            // The Korean-titled chapter is read from the bundled assets.
            pdfView.fromAsset("pdf6.pdf").load();
        }
        if (this_ch.equals(" 6. My name is Tuan.")) {

            // The English chapter is read from the app's external downloads folder and opened with
            // a password; nothing in this class writes that file.
            File pdf = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "eng6.pdf");
            PDFView.Configurator configurator = pdfView.fromFile(pdf);
            configurator.password("PDF_PASSWORD");
            configurator.load();

        }

        // True because the controls layout starts shown; the hide that setupPlayer(100) schedules
        // clears it.
        controlsVisible = true;
        controlsView = findViewById(R.id.fullscreen_content_controls);

        // Set up the user interaction to manually show or hide the system UI.
        contentView = findViewById(R.id.fullscreen_content);

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // While shown, a tap hides at once; while hidden, it restores the layout flags,
                // cancels a pending system-bar hide, and posts showUiRunnable 300 ms later.
                if (controlsVisible) {
                    hideControls();

                } else {
                    contentView.setSystemUiVisibility
                            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                    controlsVisible = true;
                    // Removing hideUiRunnable stops a hide posted by an earlier tap from running
                    // after this show.
                    uiHandler.removeCallbacks(hideUiRunnable);
                    uiHandler.postDelayed(showUiRunnable, 300);
                }
            }
        });
    }

    /**
     * Schedules hiding of the controls and sets up the track list, seek bar and player.
     */
    public final void setupPlayer(int delay) {

        // Hide the controls after this much time has elapsed without user
        // input.
        uiHandler.removeCallbacks(hideControlsRunnable);
        // Any pending auto-hide is removed first, so only the latest delay applies.
        uiHandler.postDelayed(hideControlsRunnable, delay);
        playButton = (ImageButton) findViewById(R.id.play);
        trackSpinner = (Spinner) findViewById(R.id.listview);
        // The spinner lists trackNames in order, so its position is the case number in the
        // listener.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, trackNames);
        trackSpinner.setAdapter(adapter);
        trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each case runs the same steps: drop the current player, build a new one on that
                // track's local file, prepare it synchronously, then size the seek bar to the
                // duration and reset the button to the play icon.
                switch (position) {


                    case 0:
                        // Selection is ignored until setupPlayer has created the first player. The
                        // path below only exists once the tracks have been downloaded; if it is
                        // missing, the user is told to download the tracks first.
                        if (mediaPlayer == null) return;
                        // The player is paused, then released; a released player cannot be reused,
                        // so a new instance goes into the shared field.
                        mediaPlayer.pause();
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();

                        // getExternalFilesDir gives a File whose text is joined with
                        // "/6/Track022.mp3", the same folder and name DownloadTask writes.
                        String loc1 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/" + "6/Track022.mp3";

                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        // The plain path parses to a Uri with no scheme, which setDataSource with
                        // a context opens as a local file path.
                        Uri myUri = Uri.parse(loc1);
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(), myUri);
                            // prepare blocks the UI thread until the file is read; on IOException
                            // the new player stays unprepared and the seek bar keeps its old max.
                            mediaPlayer.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Duration is in milliseconds, the same unit getCurrentPosition and seekTo
                        // use, so seek bar values need no conversion.
                        seekBar.setMax(mediaPlayer.getDuration());
                        playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);

                        break;

                    // Same steps as case 0, for Track023.
                    case 1:
                        if (mediaPlayer == null) return;
                        mediaPlayer.pause();
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();

                        String loc2 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/" + "6/Track023.mp3";

                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri myUri2 = Uri.parse(loc2);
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

                    // Same steps as case 0, for Track024.
                    case 2:

                        if (mediaPlayer == null) return;
                        mediaPlayer.pause();
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();

                        String loc3 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/" + "6/Track024.mp3";

                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri myUri3 = Uri.parse(loc3);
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

                    // Same steps, for the G06-1 track.
                    case 3:

                        if (mediaPlayer == null) return;
                        mediaPlayer.pause();
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();

                        // The saved name begins with a dot because the URL's text after '@' does.
                        String loc4 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/" + "6/.G06-1.mp3";;
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri myUri4 = Uri.parse(loc4);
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

                    // Same steps, for the G06-2 track.
                    case 4:

                        if (mediaPlayer == null) return;
                        mediaPlayer.pause();
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();

                        String loc5 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/" + "6/.G06-2.mp3";;

                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri myUri5 = Uri.parse(loc5);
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

                    // Same steps, for the L-06 track.
                    case 5:

                        if (mediaPlayer == null) return;
                        mediaPlayer.pause();
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();

                        String loc6 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/" + "6/.L-06.mp3";;

                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri myUri6 = Uri.parse(loc6);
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
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        pollHandler = new Handler();
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        // First shared player; it has no data source until a spinner case or a finished download
        // replaces it.
        mediaPlayer = new MediaPlayer();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Only user drags seek; updateProgress also calls setProgress once a second, and
                // this check keeps that from seeking playback.
                if (fromUser) {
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

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Trigger the initial hide() shortly after the activity has been
        // created, to briefly hint to the user that UI controls
        // are available.
        setupPlayer(100);
    }

    // Called when the user touches the button
    public void gotodownload(View view) {
        AdManager.showAd();

        // getNetworkInfo returns null when the device has no network of that type, so each
        // isConnected call below sits behind its null check.
        ConnectivityManager manager = (ConnectivityManager)
                getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo activeNetwork2 = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        boolean isWiFi = activeNetwork != null;
        boolean isMobile = activeNetwork2 != null;

        // Both operands are plain booleans, so | gives the same result as ||; with neither network
        // type present, or neither connected, the same "No Internet Connection" dialog is shown.
        if (isWiFi | isMobile) {
            boolean isConnected = isWiFi && activeNetwork.isConnected();
            boolean isConnected2 = isMobile && activeNetwork2.isConnected();

            boolean connected = (isConnected | isConnected2);

            if (connected) {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Set the alert dialog title
                builder.setTitle("Download Audio Track");
                // Display a message on alert dialog
                builder.setMessage("Do You Want To Download Audio Track");
                // Not cancelable, so the dialog closes only through yes or No.
                builder.setCancelable(false);

                // Set a positive button and its click listener on alert dialog
                builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The URL array is passed in, but doInBackground reads trackUrls directly
                        // and ignores its argument.
                        new DownloadTask().execute(trackUrls);
                    }
                });

                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                AlertDialog alertDialog = builder.create();
                // Display the alert dialog on app interface
                alertDialog.show();

            } else {
                AlertDialog alertDialog = new AlertDialog.Builder(Chapter6.this).create();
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
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(Chapter6.this).create();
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
     * Toggles on isPlaying; starting also begins the one-second poll that moves the seek bar, and
     * pausing lets the next tick find isPlaying false and stop.
     */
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

    /**
     * Hides the action bar and controls at once and posts hideUiRunnable 300 ms later; a pending
     * showUiRunnable is removed so an earlier tap cannot re-show the controls after this hide.
     */
    public final void hideControls() {
        // Hide the action bar and the controls.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        controlsView.setVisibility(View.GONE);
        controlsVisible = false;
        uiHandler.removeCallbacks(showUiRunnable);
        uiHandler.postDelayed(hideUiRunnable, 300);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * Posted by setupPlayer so the controls hide after the given delay without user input.
     */
    public final Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };
    public final Runnable hideUiRunnable = new Runnable() {
        @Override
        @SuppressLint("InlinedApi")
        public void run() {
            // With immersive sticky, a swipe shows the bars only for a while and keeps these
            // flags; the LAYOUT flags lay the content out as if the bars were absent, so the page
            // does not jump when they appear.
            contentView.setSystemUiVisibility
                    (View.SYSTEM_UI_FLAG_LOW_PROFILE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    };
    /**
     * Restores only the action bar and controls; the tap listener has already reset the system-bar
     * flags.
     */
    public final Runnable showUiRunnable = new Runnable() {
        @Override
        public void run() {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
            controlsView.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public Dialog onCreateDialog(int id) {
        // Activity calls this the first time showDialog asks for an id and keeps the returned
        // dialog for later calls with that id.
        switch (id) {
            case DIALOG_PROGRESS: // we set this to 0
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Downloading Audio Track . Please wait...");
                progressDialog.setIndeterminate(false);
                // Max is the number of tracks, six here, because progress rises by one per
                // finished file.
                progressDialog.setMax(trackUrls.length);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(false);
                progressDialog.show();
                return progressDialog;
            default:
                return null;
        }
    }

    /**
     * Sets the bar to the current position in ms, then reposts itself every 1000 ms only while
     * playing; once paused or finished no tick is posted and the chain ends.
     */
    public final void updateProgress() {
        seekBar.setProgress(mediaPlayer.getCurrentPosition());
        // Handler allows us to repost this runnable and run it
        // again after a delay, Which we use to poll for changes.
        if (mediaPlayer.isPlaying()) {
            // A tick still pending from an earlier start is dropped, so only one chain runs.
            pollHandler.removeCallbacks(pollTask);
            pollTask = new Runnable() {

                @Override
                public void run() {
                    updateProgress();
                }
            };
            pollHandler.postDelayed(pollTask, 1000);
        }

    }


    /**
     * Raw AsyncTask, so params, progress and result are plain Objects; onPreExecute,
     * onProgressUpdate and onPostExecute run on the UI thread and doInBackground on a worker
     * thread.
     */
    public class DownloadTask extends AsyncTask {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Keeps the screen on for the whole download; onPostExecute clears the flag.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            showDialog(DIALOG_PROGRESS); // use progressDiailog I defined
        }

        @Override
        public Object doInBackground(Object[] sUrl) {
            InputStream input = null;
            OutputStream output = null;
            String result = null;
            int i;
            // The first failure stops the remaining downloads.
            try {
                // Tracks are fetched one after another; each pass makes two requests, connect()
                // for the headers and content length, then openStream for the body.
                for(i=0; i < trackUrls.length; i++) {

                    URL url = new URL(trackUrls[i]);
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    int fileLength = connection.getContentLength();
                    // The name is the text after the last '@', with anything after '?' or '#'
                    // dropped, e.g. "@Track022.mp3?x=1" becomes "Track022.mp3".
                    fileName = trackUrls[i].substring(trackUrls[i].lastIndexOf('@')+1);
                    fileName = fileName.split("\\?")[0];
                    fileName = fileName.split("#")[0];

                    input = new BufferedInputStream(url.openStream(), 8192);

                    System.out.println("Data::"+trackUrls[i]);
                    // set download directory
                    musicDir = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                    // The "6/" folder matches the paths the spinner cases load; mkdirs also
                    // creates the music folder if it is absent.
                    trackDir = musicDir + File.separator + "6/";
                    File trackFile = new File(trackDir);
                    if (!trackFile.exists()) {
                        trackFile.mkdirs();
                    }
                    // FileOutputStream replaces an existing file of the same name, so downloading
                    // again overwrites the old copies.
                    output = new FileOutputStream(trackDir + fileName);
                    long total = 0;
                    byte data[] = new byte[1024];
                    int count;
                    // read returns -1 at end of stream and may fill fewer than 1024 bytes, so only
                    // count bytes are written each time.
                    while ((count = input.read(data)) != -1) {
                        total += count;

                        output.write(data, 0, count);

                    }
                    // This pass's streams are closed before the next pass opens new ones.
                    output.close();
                    input.close();
                    // Publishes a percentage string, e.g. 512000 of 512000 bytes gives "100", but
                    // onProgressUpdate ignores the value and adds one step.
                    publishProgress(""+(int) ((total * 100) / fileLength));

                }
            } catch (Exception e) {
                // Any exception, such as a bad URL or an I/O error, becomes a non-null result that
                // onPostExecute treats as failure; files saved before it stay on disk.
                result = e.toString();
            } finally {
                // Closes the streams left open when an exception broke the loop; closing a stream
                // already closed at the end of a pass has no effect.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

            }
            return result; }

            @Override
                public void onProgressUpdate (Object[] obj) {
                    // One step per finished file, so with max six the bar is full after the last
                    // track.
                    progressDialog.incrementProgressBy(1);
                }

            @Override
            public void onPostExecute (Object result){
                // A screen closed during the download has released its player and lost its window.
                if (isDestroyed()) return;
                // The progress dialog and the keep-screen-on flag are cleared before either result
                // dialog appears.
                progressDialog.dismiss();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                // The exception text in result is not shown; the user sees a fixed message and the
                // player is left unchanged.
                if (result != null) {
                    AlertDialog alertDialog = ErrorDialogs.create(new AlertDialog.Builder(Chapter6.this),
                            "Download Failed", "Internal Server Error ", android.R.drawable.ic_dialog_alert);
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    alertDialog.show();
                    return;
                }

                // download Completed
                AlertDialog alertDialog = SuccessDialogs.create(new AlertDialog.Builder(Chapter6.this),
                        "Download Completed", R.drawable.ic_dialog_ok, false);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alertDialog.show();

                // After success the shared player is rebuilt on Track022, the spinner's first
                // entry, so play works without reselecting a track.
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    mediaPlayer.release();
                    mediaPlayer = new MediaPlayer();
                    String loc1 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/" + "6/Track022.mp3";
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    Uri myUri = Uri.parse(loc1);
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

    /**
     * Releases the player and removes any pending tick so updateProgress does not run after the
     * activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
        pollHandler.removeCallbacks(pollTask);

    }

    /**
     * Pauses audio when the activity leaves the foreground; the poll chain then stops at its next
     * tick because isPlaying is false.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }

    }
}
