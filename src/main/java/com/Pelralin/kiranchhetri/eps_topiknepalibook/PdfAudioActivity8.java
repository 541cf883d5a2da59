/*
 * Shows one lesson PDF, chosen by a title passed in the launching intent, and plays six matching
 * audio tracks kept in a "34" folder under the app's external music directory. Tapping the PDF
 * switches between an immersive view and one showing the action bar and controls panel; uiHandler
 * posts delayed runnables that cancel each other, so only the latest choice takes effect.
 * setupPlayer, run from onPostCreate, wires the spinner, the seek bar and a first MediaPlayer, and
 * each spinner choice swaps in a player prepared from a local file. The download button checks the
 * network and asks for confirmation; AudioDownloadTask then fetches every URL in trackUrls,
 * advancing a progress dialog per file, and on success loads the first track. The mediaPlayer
 * field is replaced by both the spinner and the task, so code must read it fresh rather than keep
 * a reference.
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

public class PdfAudioActivity8 extends AppCompatActivity {
    public ImageButton playButton;
    public SeekBar seekBar;
    public MediaPlayer mediaPlayer;
    public Handler progressHandler;
    public Runnable progressRunnable;
    public Spinner trackSpinner;
    public File musicDir;
    public String trackFileName, trackDirPath;
    /**
     * Display names for the spinner; position i is handled by switch case i in setupPlayer, which
     * opens a fixed file name, so this order must stay in step with those cases and with
     * trackUrls.
     */
    public String[] trackNames = {"Track106", "Track107", "Track108", "G34-1", "G34-2", "L-34"};
    public String[] trackUrls = new String[]{"https://media.example/wp-content/uploads/2020/06/@Track106.mp3", "https://media.example/wp-content/uploads/2020/06/@Track107.mp3", "https://media.example/wp-content/uploads/2020/06/@Track108.mp3", "https://media.example/wp-content/uploads/2020/06/@.G34-1.mp3", "https://media.example/wp-content/uploads/2020/06/@.G34-2.mp3", "https://media.example/wp-content/uploads/2020/06/@.L-34.mp3"};
    public PDFView pdfView;
    /**
     * True while the action bar and controls panel are shown; the PDF click listener reads it to
     * decide whether the next tap hides or shows them.
     */
    public boolean controlsVisible;
    public View contentView;
    public View controlsView;
    /**
     * Passed to showDialog in onPreExecute; onCreateDialog builds the progress dialog only for
     * this id.
     */
    private static final int PROGRESS_DIALOG_ID = 0;
    /**
     * Assigned in onCreateDialog and then advanced and dismissed by AudioDownloadTask on the main
     * thread.
     */
    public ProgressDialog progressDialog;
    /**
     * Created with no looper argument, so it binds to the thread that constructs the activity, the
     * main thread, and every runnable it posts may touch views.
     */
    public final Handler uiHandler = new Handler();
    /**
     * Sets immersive-sticky flags on the PDF view, so the status and navigation bars stay hidden
     * and a swipe brings them back only for a moment.
     */
    public final Runnable hideUiRunnable = new Runnable() {
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            // Delayed removal of status and navigation bar
            contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    };
    /**
     * Undoes hideControls: brings back the action bar, if the theme has one, and the controls
     * panel.
     */
    public final Runnable showControlsRunnable = new Runnable() {
        @Override
        public void run() {
            // Delayed display of UI elements
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
            controlsView.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Wraps hideControls in a Runnable so setupPlayer can post it with a delay and cancel any copy
     * still pending.
     */
    public final Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, so the order of these calls cannot
        // change.
        super.onCreate(savedInstanceState);
        // full screen without title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_c1);
        AdManager.loadAd();
        // PDF View
        pdfView = findViewById(R.id.fullscreen_content);
        // PdfName TITLE
        String name=getIntent().getStringExtra("pdfFileName");
        // load the PDF matching the title
        if (name.equals(" 34. 아기 옷을 선물하는 게 어때요?")){
            // The Korean title opens the PDF bundled in the app's assets; a title matching neither
            // string leaves the view empty.
            pdfView.fromAsset("pdf34.pdf").load();
        }
        if (name.equals(" 34. How about giving baby clothes as a gift?")){
            // The English title opens a password-protected file in the app's external Downloads
            // directory, so that file must already have been saved there.
            PDFView.Configurator configurator = pdfView.fromFile(new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),"eng34.pdf"));
            configurator.password("PDF_PASSWORD_PLACEHOLDER");
            configurator.load();
        }

        // CLICK ON PDF VIEW - hide elements on top
        controlsVisible = true;
        // contentView and pdfView come from the same id, so taps on the PDF itself reach the click
        // listener below.
        controlsView = findViewById(R.id.fullscreen_content_controls);
        contentView = findViewById(R.id.fullscreen_content);
        // Set up the user interaction to manually show or hide the system UI.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the state: visible controls are hidden at once, hidden ones get
                // the system bars back now and the panel after a delay.
                if (controlsVisible) {
                    hideControls();
                } else {
                    // Shows the system bars by removing all the flags
                    // except for the ones that make the content appear under the system bars.
                    contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    controlsVisible = true;
                    // Schedule a runnable to show the controls after a delay
                    uiHandler.removeCallbacks(hideUiRunnable);
                    // The delay works out to 300 ms; hideUiRunnable is cancelled first so a
                    // pending hide posted by a recent tap cannot hide the bars again right after
                    // they return.
                    uiHandler.postDelayed(showControlsRunnable, 100 - 100 + 300);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing keeps the playback position, so gotoplay resumes from the same point when the
        // user comes back.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the player and dropping the pending seek-bar tick stop any work from running
        // on this screen once it is gone.
        mediaPlayer.release();
        progressHandler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onCreate and onStart, so the views exist; the argument is the
        // delay in milliseconds before the controls first hide.
        setupPlayer(100);
    }


    /* Handles Back Button */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // SETUP PLAYER
    public final void setupPlayer(int delayMillis) {
        // Schedule hiding the controls after a delay
        uiHandler.removeCallbacks(hideControlsRunnable);
        // The controls hide 100 ms after setup; removing a pending copy first means a repeated
        // call reschedules rather than stacks.
        uiHandler.postDelayed(hideControlsRunnable, delayMillis);
        playButton = (ImageButton) findViewById(R.id.play);
        trackSpinner = (Spinner) findViewById(R.id.listview);
        ArrayAdapter<String> localArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, trackNames);
        trackSpinner.setAdapter(localArrayAdapter);
        trackSpinner
                /* Click on Spinner */
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
                        // Each case handles one position in the same way, opening a fixed file in
                        // the "34" folder; cases return early while mediaPlayer is still null,
                        // since there is then no player to swap.
                        switch (paramInt) {
                            default:
                                return;
                            case 0:
                                if (mediaPlayer == null) {
                                    return;
                                }
                                // The old player is released before a new one is made, so only one
                                // player holds audio resources at a time.
                                mediaPlayer.pause();
                                mediaPlayer.release();
                                mediaPlayer = new MediaPlayer();
                                // Builds the same path AudioDownloadTask writes for the first URL,
                                // for example the music directory followed by "/34/Track106.mp3".
                                String trackPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/34/Track106.mp3";
                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                Uri mp = Uri.parse(trackPath);
                                try {
                                    mediaPlayer.setDataSource(getApplicationContext(), mp);
                                    mediaPlayer.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // The seek bar range is the duration in milliseconds, the same
                                // unit getCurrentPosition and seekTo use, so progress maps
                                // straight onto the track.
                                seekBar.setMax(mediaPlayer.getDuration());
                                // A freshly prepared player is not started, so the button shows
                                // the play icon.
                                playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                                return;
                            case 1:
                                if (mediaPlayer == null) {
                                    return;
                                }
                                mediaPlayer.pause();
                                mediaPlayer.release();
                                mediaPlayer = new MediaPlayer();
                                String trackPath1 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/34/Track107.mp3";
                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                Uri mp1 = Uri.parse(trackPath1);
                                try {
                                    mediaPlayer.setDataSource(getApplicationContext(), mp1);
                                    mediaPlayer.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                seekBar.setMax(mediaPlayer.getDuration());
                                playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                                return;
                            case 2:
                                if (mediaPlayer == null) {
                                    return;
                                }
                                mediaPlayer.pause();
                                mediaPlayer.release();
                                mediaPlayer = new MediaPlayer();
                                String trackPath2 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/34/Track108.mp3";
                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                Uri mp2 = Uri.parse(trackPath2);
                                try {
                                    mediaPlayer.setDataSource(getApplicationContext(), mp2);
                                    mediaPlayer.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                seekBar.setMax(mediaPlayer.getDuration());
                                playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                                return;
                            case 3:
                                if (mediaPlayer == null) {
                                    return;
                                }
                                mediaPlayer.pause();
                                mediaPlayer.release();
                                mediaPlayer = new MediaPlayer();
                                // The leading dot in this name and in the next two cases matches
                                // the name the download gives these files.
                                String trackPath3 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/34/.G34-1.mp3";
                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                Uri mp3 = Uri.parse(trackPath3);
                                try {
                                    mediaPlayer.setDataSource(getApplicationContext(), mp3);
                                    mediaPlayer.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                seekBar.setMax(mediaPlayer.getDuration());
                                playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                                return;
                            case 4:
                                if (mediaPlayer == null) {
                                    return;
                                }
                                mediaPlayer.pause();
                                mediaPlayer.release();
                                mediaPlayer = new MediaPlayer();
                                String trackPath4 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/34/.G34-2.mp3";
                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                Uri mp4 = Uri.parse(trackPath4);
                                try {
                                    mediaPlayer.setDataSource(getApplicationContext(), mp4);
                                    mediaPlayer.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                seekBar.setMax(mediaPlayer.getDuration());
                                playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                                return;
                            case 5:
                                if (mediaPlayer == null) {
                                    return;
                                }
                                mediaPlayer.pause();
                                mediaPlayer.release();
                                mediaPlayer = new MediaPlayer();
                                String trackPath5 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/34/.L-34.mp3";
                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                Uri mp5 = Uri.parse(trackPath5);
                                try {
                                    mediaPlayer.setDataSource(getApplicationContext(), mp5);
                                    mediaPlayer.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                seekBar.setMax(mediaPlayer.getDuration());
                                playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
        progressHandler = new Handler();
        // seekBar is assigned here, after the spinner listener that reads it, which works because
        // that listener only runs once a selection is delivered.
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        // Starts as a player with no data source; its non-null value is what lets the spinner
        // cases and onPostExecute replace it.
        mediaPlayer = new MediaPlayer();
        // onSeekChangeListener Implementation
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek; the setProgress calls from updateSeekBar arrive
                // with fromUser false, so they never feed back into seekTo.
                if (fromUser)
                    mediaPlayer.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public final void hideControls() {
        // The action bar may be absent, so it is null-checked before hiding.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        controlsView.setVisibility(View.GONE);
        controlsVisible = false;
        // Schedule a runnable to remove the status and navigation bar after a delay
        uiHandler.removeCallbacks(showControlsRunnable);
        // Cancelling showControlsRunnable stops a show still pending from an earlier tap from
        // bringing the panel back; the system bars go 300 ms later.
        uiHandler.postDelayed(hideUiRunnable, 100 - 100 + 300);
    }

    /* Updates Seek Bar */
    public final void updateSeekBar() {
        // Copies the current position to the bar, then schedules itself again after 1000 ms while
        // audio plays; once paused or finished, the next tick sees isPlaying false and the chain
        // ends.
        seekBar.setProgress(mediaPlayer.getCurrentPosition());
        if (mediaPlayer.isPlaying()) {
            // A tick still pending from an earlier start is dropped, so only one chain runs.
            progressHandler.removeCallbacks(progressRunnable);
            progressRunnable = new Runnable() {
                @Override
                public void run() {
                    updateSeekBar();
                }
            };
            progressHandler.postDelayed(progressRunnable, 1000);
        }
    }

    /* Click on DownLoad Button */
    public void gotodownload(View view) {
        // Wi-Fi and mobile state are read separately; the download dialog appears only if at least
        // one of them is connected.
        AdManager.showAd();
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo ni1 = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // either network may be missing on a device; one connected network is enough
        boolean wifiConnected = ni != null && ni.isConnected();
        boolean mobileConnected = ni1 != null && ni1.isConnected();
        // Both flags are already computed, so the non-short-circuit or gives the same result as
        // the usual one.
        if (wifiConnected | mobileConnected) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Download Audio Track");
            builder.setMessage("Do You Want To Download Audio Track");
            builder.setCancelable(false);
            builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // The whole URL array is passed as the varargs parameter, so doInBackground
                    // receives it as one String[] and downloads every track.
                    new PdfAudioActivity8.AudioDownloadTask().execute(trackUrls);
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Choosing No closes the dialog and starts no download.
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("No Internet Connection");
            alertDialog.setMessage("check your internet connection and try again");
            alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, final int which) {
                    dialog.cancel();
                }
            });
            alertDialog.show();
        }
    }

    /* Click on Play or Pause Button */
    public void gotoplay(View view) {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
        } else {
            mediaPlayer.start();
            playButton.setImageResource(R.drawable.ic_pause_black_24dp);
            updateSeekBar();
        }
    }

    /* Create Dialog to show Download */
    @SuppressWarnings("deprecation")
    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            default:
                return null;
            // The bar's maximum is the number of URLs, six here, and it advances by one per
            // finished file, so a full download ends at 6 of 6.
            case PROGRESS_DIALOG_ID:
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Downloading Audio Track . Please wait...");
                progressDialog.setIndeterminate(false);
                progressDialog.setMax(trackUrls.length);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
                progressDialog.setCancelable(false);
                progressDialog.show();
                return progressDialog;
        }
    }

    /**
     * Runs doInBackground on a worker thread and the other callbacks on the main thread, which is
     * why only those callbacks touch dialogs, the window and the player.
     */
    public class AudioDownloadTask extends AsyncTask {
        @Override
        public Object doInBackground(Object[] params) {
            String[] trackUrls = (String[]) params;
            InputStream input = null;
            OutputStream output = null;
            URLConnection connection;
            String result = null;
            try {
                // Files are fetched one after another; the first exception leaves the loop, so
                // later files are skipped while those already written stay on disk.
                for (int i = 0; i < trackUrls.length; i++) {
                    URL url = new URL(trackUrls[i]);
                    connection = url.openConnection();
                    connection.connect();
                    // The reported length is used only for the percentage published after each
                    // file.
                    int lenghtOfFlie = connection.getContentLength();
                    // file name: the text after the last @, up to any ? or #
                    trackFileName = trackUrls[i].substring(trackUrls[i].lastIndexOf('@') + 1).split("\\?")[0].split("#")[0];
                    input = new BufferedInputStream(url.openStream(), 8192);
                    // show download url
                    System.out.println("Data::" + trackUrls[i]);
                    musicDir = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                    // Every track goes in the "34" subfolder, which is created on the first pass
                    // if it does not exist.
                    trackDirPath = musicDir + File.separator + "34" + "/";
                    File musicDirFile = new File(trackDirPath);
                    if (!musicDirFile.exists())
                        musicDirFile.mkdirs();
                    String trackFullPath = trackDirPath + trackFileName;
                    // FileOutputStream replaces any existing file of the same name, so downloading
                    // again overwrites earlier tracks.
                    output = new FileOutputStream(trackFullPath);
                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;
                    // Copies in 1024-byte chunks until read returns -1 at end of stream, with
                    // total counting the bytes written.
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        output.write(data, 0, count);
                    }
                    // This pass's streams are closed before the next pass opens new ones.
                    output.close();
                    input.close();
                    //generate progress
                    this.publishProgress(new String[]{"" + (int) ((total * 100) / lenghtOfFlie)});
                }
            } catch (Exception e) {
                // Any exception, from a bad URL to a write error, ends the loop; its text becomes
                // the result, and a non-null result marks the download as failed.
                result = e.toString();
            } finally {
                // Closes whatever streams a failed pass left open; close errors are ignored so
                // they do not replace the recorded result.
                try {
                    if (output != null) {
                        output.close();
                    }
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException ignored) {
                }
            }
            return result;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Keeps the screen on for the length of the download; showDialog calls onCreateDialog
            // for this id, which assigns progressDialog before any progress arrives.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            showDialog(PROGRESS_DIALOG_ID);
        }

        @Override
        public void onProgressUpdate(Object[] values) {
            String[] progress = (String[]) values;
            // Each published value stands for one finished file, so the bar moves by one file at a
            // time.
            progressDialog
                    .incrementProgressBy(1);
        }

        @Override
        public void onPostExecute(Object result) {
            // A screen closed during the download has released its player and lost its window.
            if (isDestroyed()) return;
            String message = (String) result;
            // The dialog is dismissed and the keep-screen-on flag cleared whether or not the
            // download succeeded.
            progressDialog.dismiss();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (message != null) {
                // A failure shows a fixed message whatever the exception text was.
                AlertDialog alertDialog = ErrorDialogs.create(new AlertDialog.Builder(PdfAudioActivity8.this), "Download Failed", "Internal Server Error ", android.R.drawable.ic_dialog_alert);
                alertDialog.setButton("OK", new CancelDialogListener16(this));
                alertDialog.show();
            } else {
                AlertDialog alertDialog = SuccessDialogs.create(new AlertDialog.Builder(PdfAudioActivity8.this), "Download Completed", R.drawable.ic_dialog_ok, false);
                alertDialog.setButton("OK", new ConfirmDialogListener(this));
                alertDialog.show();
                // load the first track into a fresh player
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    mediaPlayer.release();
                    mediaPlayer = new MediaPlayer();

                    String trackPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/34/Track106.mp3";
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    Uri mp = Uri.parse(trackPath);
                    try {
                        mediaPlayer.setDataSource(getApplicationContext(), mp);
                        mediaPlayer.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Sets the bar range for the newly loaded track, as the spinner cases do.
                    seekBar.setMax(mediaPlayer.getDuration());
                    playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                }
            }
        }
    }

}
