/*
 * Shows chapter 58's PDF full screen, with an audio player for five lesson tracks. onCreate
 * chooses the document from the intent title and makes a tap on it toggle the controls.
 * onPostCreate then calls setupControls, which schedules the first hide and binds the spinner, the
 * seek bar and the initial player. gotodownload confirms a connection and starts DownloadTask,
 * which saves every URL into the app's Music/58 folder; the spinner cases and the completion step
 * read those files back by name. uiHandler orders the show and hide runnables, and progressHandler
 * runs the seek bar refresh once a second during playback.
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

public class AudioPdfActivity14 extends AppCompatActivity {
    public PDFView pdfView;
    /**
     * Assigned once, in the static initializer at the end of the class. A static final field must
     * get exactly one assignment, either there or at its declaration.
     */
    public  static final int  defaultIndex;
    /**
     * This field, trackDirPath and downloadedFileName are written by DownloadTask's worker thread
     * for each URL. In this class nothing else reads them.
     */
    public File musicDir;
    public String trackDirPath;
    public String downloadedFileName;
    /**
     * Assigned by onCreateDialog when the download's onPreExecute calls showDialog(0). It is null
     * before the first download.
     */
    public ProgressDialog progressDialog;
    public SeekBar seekBar;
    /**
     * Replaced by a new instance whenever a track is picked or a download completes, and the old
     * one is released first. Every control reads this field at call time, so each one acts on the
     * newest player.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Holds the seek-bar refresh posted last. Removal matches by reference, so the field must
     * always hold the one actually pending.
     */
    public Runnable progressTask;
    /**
     * Created in setupControls on the UI thread, so refresh ticks run there and may update the
     * seek bar.
     */
    public Handler progressHandler;
    public ImageButton playButton;
    public Spinner trackSpinner;
    /**
     * Spinner positions 0 to 4 map to the cases in onItemSelected. Those cases use their own
     * hard-coded file names, not this array.
     */
    public String[] trackNames = {"Track178", "Track179", "Track180","L-58","P26"};

    /**
     * Only the part after each '@' becomes the saved file name. The array's length also sets the
     * progress dialog's max.
     */
    public String[] trackUrls = {"https://audio.example/wp-content/uploads/2020/06/@Track178.mp3",
            "https://audio.example/wp-content/uploads/2020/06/@Track179.mp3",
            "https://audio.example/wp-content/uploads/2020/06/@Track180.mp3",
            "https://audio.example/wp-content/uploads/2020/06/@.P26.mp3",
            "https://audio.example/wp-content/uploads/2020/06/@.L-58.mp3"};

    /**
     * True while the action bar and controls panel are meant to be visible. Taps on the document
     * read it to choose between hiding and showing.
     */
    public boolean controlsVisible;

    /**
     * Gap in milliseconds between hiding the controls and hiding the system bars. It is also the
     * gap between a show tap and the controls reappearing.
     */
    private static final int UI_ANIMATION_DELAY = 300;
    /**
     * Created with the activity on the main thread, so its runnables run on the UI thread and may
     * change views.
     */
    public final Handler uiHandler = new Handler();
    /**
     * Same view as pdfView. Its system UI flags hide or restore the status and navigation bars.
     */
    public View contentView;
    /**
     * hideControls posts this UI_ANIMATION_DELAY after the controls go, and a show tap removes it
     * before it runs.
     */
    public final Runnable hideSystemUiTask = new Runnable() {
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    };
    public View controlsView;
    /**
     * Shows only the action bar and the controls panel. The tap handler sets the system bar flags
     * itself before posting this.
     */
    public final Runnable showSystemUiTask = new Runnable() {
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
     * setupControls posts this after its delay, so the controls hide on their own once after the
     * screen opens.
     */
    public final Runnable autoHideTask = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };
    /**
     * A raw AsyncTask: parameters, progress values and result are plain Objects, and each is cast
     * back inside. doInBackground runs on a worker thread. onPreExecute, onProgressUpdate and
     * onPostExecute run on the UI thread and may touch the dialogs and the player.
     */
    public class DownloadTask extends AsyncTask {

        @Override
        public Object doInBackground(Object[] objects) {
            // The cast succeeds because execute(trackUrls) passes the String[] itself as the
            // varargs array.
            String[] params = (String[]) objects;
            int count;

            // Held outside the loop so that finally can close whatever a failing pass left open.
            InputStream input = null;
            OutputStream output = null;

            String errorMsg = null;

            // The first failure stops the whole download and is returned as the result
            try {
                // URLs are fetched in array order, and each is written completely before the next
                // is opened.
                for (int i = 0; i < params.length; i++) {
                    URL url = new URL(params[i]);
                    URLConnection connection = url.openConnection();
                    // Opens the first request. For '.../06/@.P26.mp3' the next line keeps
                    // '.P26.mp3', leading dot included.
                    connection.connect();
                    // file name is the part after the last '@', without query or fragment
                    downloadedFileName = params[i].substring(params[i].lastIndexOf('@') + 1).split("\\?")[0].split("#")[0];
                    // The connection here only supplies the length. The bytes come from a second
                    // request opened by url.openStream() below. The length is -1 when the server
                    // sends none.
                    long lengthOfFile = connection.getContentLength();
                    // The 8192-byte buffer lets most of the 1024-byte reads below be served from
                    // memory.
                    input = new BufferedInputStream(url.openStream(), 8192);
                    System.out.println("Data::"+params[i]);
                    musicDir=getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                    // This is the same music/58/ folder the spinner cases and onPostExecute build
                    // their paths from. Changing one side alone breaks playback of downloaded
                    // files.
                    trackDirPath = musicDir +File.separator+"58/";
                    File trackDir = new File(trackDirPath);
                    // if the folder does not exist, create it
                    if (!trackDir.exists()) {
                        // mkdirs also creates missing parent folders. It is a no-op on later URLs
                        // once the folder exists.
                        trackDir.mkdirs();
                    }

                    // Output stream to write file
                    output = new FileOutputStream(trackDirPath + downloadedFileName);
                    // Copy buffer, reused for each chunk of this file.
                    byte data[] = new byte[1024];

                    long total = 0;

                    // Copies in 1024-byte chunks until read() returns -1 at the end of the stream.
                    // total counts the bytes written.
                    while ((count = input.read(data)) != -1) {
                        // For a complete body, total ends equal to lengthOfFile, so the value
                        // published below is 100.
                        total += count;
                        // Writes only the count bytes just read, so a short final read leaves out
                        // stale bytes from the previous chunk.
                        output.write(data, 0, count);
                    }
                    // This pass's streams are closed before the next pass opens new ones.
                    output.close();
                    input.close();
                    // onProgressUpdate ignores this value and advances the dialog by one, so one
                    // publish per finished file fills a bar whose max is trackUrls.length. The
                    // percentage itself is never shown.
                    publishProgress(new String[]{String.valueOf((int) (total * 100 / lengthOfFile))});
                }
            } catch (Exception e) {
                errorMsg = e.toString();
            } finally {
                // Closing an already closed stream has no effect, so closing again after a normal
                // pass does no harm. Failures while closing are ignored.
                try {
                    // Only the streams of the last URL that opened them are still referenced here.
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ioe) {
                }
            }
            // Null means every URL was written. Otherwise it is the text of the first exception,
            // and files finished before it remain on disk.
            return errorMsg;
        }
        /**
         * Runs on the UI thread once for each publishProgress call.
         */
        @Override
        public void onProgressUpdate(Object[] values) {
            // values is the String[] built in doInBackground, so the cast holds. The percentage
            // inside it is never used.
            String[] progress = (String[]) values;
            progressDialog.incrementProgressBy(1);
        }
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Keeps the screen on for the whole download. onPostExecute clears the flag in both
            // outcomes.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // showDialog(0) reaches onCreateDialog, which assigns progressDialog. It must run
            // before any progress update or onPostExecute, since both use that field.
            showDialog(0);
        }
        /**
         * Runs on the UI thread with doInBackground's result, once the last file is written or the
         * first failure occurs.
         */
        @Override
        public void onPostExecute(Object errorResult) {
            // A screen closed during the download has released its player and lost its window.
            if (isDestroyed()) return;
            String errorMessage = (String) errorResult;
            // A non-null result is the exception text returned by doInBackground.
            progressDialog.dismiss();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (errorMessage != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(AudioPdfActivity14.this);
                AlertDialog errorDialog = ErrorDialogs.create(builder, "Download Failed", "Internal Server Error ", android.R.drawable.ic_dialog_alert);
                // The OK listener receives this task, not the activity; the success dialog below
                // does the same.
                errorDialog.setButton("OK", new CancelDialogListener2(this));
                errorDialog.show();
            } else {
                AlertDialog.Builder builderCompleted = new AlertDialog.Builder(AudioPdfActivity14.this);
                AlertDialog doneDialog = SuccessDialogs.create(builderCompleted,  "Download Completed", R.drawable.ic_dialog_ok, false);
                doneDialog.setButton("OK", new CancelDialogAndRunListener4(this));
                doneDialog.show();

                // On success, Track178 is loaded into a fresh player, the same as spinner position
                // 0, and the button is reset to "play".
                if (null != mediaPlayer) {
                    String trackPath;
                    // Pausing and then releasing frees the old player before the field takes the
                    // new one.
                    mediaPlayer.pause();
                    mediaPlayer.release();
                    mediaPlayer = new MediaPlayer();
                    trackPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/58/" + "Track178.mp3";
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // A plain file path parsed as a Uri has no scheme and is handed to
                    // setDataSource as is.
                    Uri mediaPath = Uri.parse(trackPath);
                    try {
                        mediaPlayer.setDataSource(getApplicationContext(), mediaPath);
                        mediaPlayer.prepare();
                    } catch (IOException e) {
                        // A failure here is only logged. Unlike the spinner cases there is no
                        // toast, and setMax and the icon reset still run.
                        e.printStackTrace();
                    }
                    // The seek bar's range is the track length in milliseconds, so its progress
                    // can go straight to seekTo() and come straight from getCurrentPosition().
                    seekBar.setMax(mediaPlayer.getDuration());
                    playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                }
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar through the window for as long as the activity lasts.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_c1);
        // Starts loading an interstitial now, so that gotodownload may find one ready.
        AdManager.loadAd();

        pdfView = findViewById(R.id.fullscreen_content);
        final Intent pintent = getIntent();

        // getStringExtra returns null when the extra is missing, and the equals call below would
        // then throw. Callers must always pass pdfFileName.
        String pdfname = pintent.getStringExtra("pdfFileName");
        // The title must match one of these two strings exactly, including the leading space. Any
        // other title leaves the view empty.
        if (pdfname.equals(" 58. 체류기간을 연장한 후에 꼭 신고해야해")) {

            // The Korean title opens the copy bundled in the app's assets.
            pdfView.fromAsset("pdf58.pdf")
                    .load();
        }
        if (pdfname.equals(" 58. You have to report to the office after extending your stay")) {
            // The English file is read from the app's external Downloads folder rather than from
            // bundled assets.
            File Folder = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),"eng58.pdf");
            PDFView.Configurator Viewer = pdfView.fromFile(Folder);
            // The password is set on the configurator before load() starts opening the file.
            Viewer.password("YOUR_PDF_PASSWORD");
            Viewer.load();
        }
        // Controls start visible; the auto-hide posted from onPostCreate hides them 100 ms later.
        controlsVisible = true;
        controlsView = findViewById(R.id.fullscreen_content_controls);
        // contentView and pdfView are the same view, so a tap on the document toggles the
        // controls.
        contentView = findViewById(R.id.fullscreen_content);

        // Set up the user interaction to manually show or hide the system UI.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // controlsVisible is the only record of state. The click either hides, or restores
                // the layout flags and schedules the show.
                if (controlsVisible) {
                    hideControls();
                } else {
                    contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                    // Set before the delayed show runs. A second tap inside the 300 ms gap
                    // therefore takes the hide path, and that path removes the pending show.
                    controlsVisible = true;
                    // A pending hide is cancelled first, so it cannot undo this show. The show
                    // itself runs UI_ANIMATION_DELAY (300 ms) later.
                    uiHandler.removeCallbacks(hideSystemUiTask);
                    uiHandler.postDelayed(showSystemUiTask, UI_ANIMATION_DELAY);
                }

            }
        });
    }
    /**
     * Called once from onPostCreate. It posts the first auto-hide, then binds the play button,
     * spinner and seek bar and creates the first player, which has no data source yet. gotoplay,
     * updateSeekProgress, onPause and onDestroy use the fields set here.
     */
    public final void setupControls(int delayMillis) {
        // Any earlier pending auto-hide is dropped, so only the latest delay counts.
        uiHandler.removeCallbacks(autoHideTask);
        uiHandler.postDelayed(autoHideTask, delayMillis);
        //music player

        playButton = (ImageButton) findViewById(R.id.play);
        trackSpinner = (Spinner) findViewById(R.id.listview) ;
        // Shows trackNames in order. A row's index is the position that onItemSelected receives.
        ArrayAdapter<String> pad =

                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, trackNames);
        trackSpinner.setAdapter(pad);
        trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each position pauses the current player and prepares a new one from a fixed file
                // name under music/58/. Nothing happens while mediaPlayer is null.
                switch (position) {
                    case 0:
                        if (null != mediaPlayer) {

                            String trackPath;

                            mediaPlayer.pause();
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();
                            // Gives <Music dir>/58/Track178.mp3, the name DownloadTask keeps from
                            // the first URL.
                            trackPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/58/" + "Track178.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri mediaPath = Uri.parse(trackPath);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), mediaPath);
                                // A track not yet downloaded shows up here as an IOException,
                                // which is handled below with a toast.
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                                // Returning skips setMax and the icon reset. The new, unprepared
                                // player stays in the field.
                                return;
                            }
                            // Setting the max to the duration keeps the seek bar in milliseconds,
                            // the unit used by seekTo() and getCurrentPosition().
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        }
                        break;

                    // Track179.mp3, saved from the second URL.
                    case 1:
                        if (null != mediaPlayer) {

                            String trackPath;

                            mediaPlayer.pause();
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();
                            trackPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/58/" + "Track179.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri mediaPath = Uri.parse(trackPath);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), mediaPath);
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
                    // Track180.mp3, saved from the third URL.
                    case 2:
                        if (null != mediaPlayer) {

                            String trackPath;

                            mediaPlayer.pause();
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();
                            trackPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/58/" + "Track180.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri mediaPath = Uri.parse(trackPath);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), mediaPath);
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
                    // Reads .L-58.mp3, which DownloadTask saves from the fifth URL. Spinner
                    // positions and URL indexes differ here, and only the file names tie them
                    // together.
                    case 3:
                        if (null != mediaPlayer) {

                            String trackPath;

                            mediaPlayer.pause();
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();
                            trackPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/58/" + ".L-58.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri mediaPath = Uri.parse(trackPath);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), mediaPath);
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
                    // .P26.mp3, saved from the fourth URL.
                    case 4:
                        if (null != mediaPlayer) {

                            String trackPath;

                            mediaPlayer.pause();
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();
                            trackPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/58/" + ".P26.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri mediaPath = Uri.parse(trackPath);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), mediaPath);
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


        // Created before any play tap, since updateSeekProgress posts its ticks to it.
        progressHandler = new Handler();
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        // The first player has no data source yet. It gives the spinner cases a non-null player to
        // release and gives onPause something to query.
        mediaPlayer = new MediaPlayer();
        // The listener reads the mediaPlayer field on every drag, so it always seeks the latest
        // prepared player.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean changed) {
                if (changed) {
                    // Only user drags seek the player. Programmatic updates from
                    // updateSeekProgress pass changed=false and are ignored.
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
     * Hides the action bar and controls panel at once and marks them hidden, so the next tap takes
     * the show path. The system bars follow UI_ANIMATION_DELAY later.
     */
    public final void hideControls() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        controlsView.setVisibility(View.GONE);
        controlsVisible = false;
        // A show still pending from an earlier tap is cancelled first, so it cannot bring the
        // controls back after this hide.
        uiHandler.removeCallbacks(showSystemUiTask);
        uiHandler.postDelayed(hideSystemUiTask, UI_ANIMATION_DELAY);
    }


    /**
     * Progress and max are both in milliseconds: 45000 ms into a 180000 ms track puts the thumb a
     * quarter of the way along.
     */
    public final void updateSeekProgress() {
        seekBar.setProgress(mediaPlayer.getCurrentPosition());
        if (mediaPlayer.isPlaying()) {
            // Reschedules itself every 1000 ms only while playing, so the loop stops on its own
            // after a pause or when the track ends. onDestroy removes the last posted run.
            // A tick still pending from an earlier start is dropped, so only one chain runs.
            progressHandler.removeCallbacks(progressTask);
            // A new Runnable is made each tick, and progressTask is updated so later removals find
            // the one actually pending.
            progressTask = new Runnable() {
                @Override
                public void run() {
                    updateSeekProgress();
                }
            };
            progressHandler.postDelayed(progressTask, 1000);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Trigger the initial hide() shortly after the activity has been
        // created.
        setupControls(100);
    }


    /**
     * Shows an interstitial if one is ready, then checks Wi-Fi and mobile data. With either
     * connected it asks before starting DownloadTask; otherwise it shows a no-connection alert.
     */
    public void gotodownload(View view) {

        AdManager.showAd();
        AlertDialog netDialog;
        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfoWifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo networkInfoMobile = connMgr.getNetworkInfo(connMgr.TYPE_MOBILE);

        // Each flag starts true only if the device reports that network type at all.
        boolean isWifiConn = (networkInfoWifi == null ? false : true);
        boolean isMobileConn = (networkInfoMobile == null ? false : true);
        // The && short-circuits, so isConnected() is only called on a NetworkInfo already checked
        // for null. A device without that radio returns null here.
        isWifiConn = isWifiConn && networkInfoWifi.isConnected();
        isMobileConn = isMobileConn && networkInfoMobile.isConnected();
        if (isWifiConn || isMobileConn)
        {
            AlertDialog.Builder downloadBuilder = new AlertDialog.Builder(this);
            AlertDialog downloadDialog;
            downloadBuilder.setTitle("Download Audio Track");
            downloadBuilder.setMessage("Do You Want To Download Audio Track");
            // Back and outside taps cannot close the prompt; the user must choose yes or No.
            downloadBuilder.setCancelable(false);
            downloadBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // execute takes varargs, so trackUrls becomes the params array itself. A task
                    // can run only once, so each yes builds a new one.
                    new DownloadTask().execute(trackUrls);

                }
            });
            downloadBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                }
            });
            downloadDialog = downloadBuilder.create();
            downloadDialog.show();
        } else {
            // Shown when neither network is connected; its only button closes it.
            netDialog = new AlertDialog.Builder(this).create();
            netDialog.setTitle("No Internet Connection");
            netDialog.setMessage("check your internet connection and try again");
            netDialog.setIcon(android.R.drawable.ic_dialog_alert);
            netDialog.setButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });

            netDialog.show();
        }


    }


    public void gotoplay(View view) {
        // One button toggles play and pause, and its icon always shows the action the next tap
        // will take.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
        } else {
            mediaPlayer.start();
            playButton.setImageResource(R.drawable.ic_pause_black_24dp);
            // Called after start() so isPlaying() is already true and the polling loop begins.
            updateSeekProgress();
        }
    }
    /**
     * Only defers to the default, which finishes the activity; onDestroy then releases the player.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * showDialog calls this for an id whose dialog it has not built yet. Only id 0 builds the
     * progress dialog, which is also shown here.
     */
    @Override

    public Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Downloading Audio Track . Please wait...");
                // Determinate, so the bar reads as finished files, for example 2 of 5 after two
                // tracks.
                progressDialog.setIndeterminate(false);
                // The max equals the number of URLs because the download task advances the bar by
                // exactly one per completed file.
                progressDialog.setMax(trackUrls.length);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Cannot be dismissed by the user. onPostExecute dismisses it.
                progressDialog.setCancelable(false);
                progressDialog.show();
                return progressDialog;
            default:
                // Any other id gets no dialog.
                return null;
        }
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        // The player is released here and must not be used afterward. The pending seek-bar update
        // is removed right after.
        mediaPlayer.release();
        progressHandler.removeCallbacks(progressTask);
    }
    @Override
    public void onPause(){
        super.onPause();
        // Playback stops when the activity leaves the foreground. The button icon is not changed.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }
    static {
        defaultIndex = 0;
    }
}
