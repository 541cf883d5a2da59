/*
 * Shows the chapter 29 document full screen, plays its six audio tracks and downloads them.
 * onCreate picks the PDF from the "pdfFileName" extra and makes a tap on the document toggle the
 * controls. initPlayer, called from onPostCreate, schedules the first hide and sets up the
 * spinner, the seek bar and an empty MediaPlayer. gotodownload asks before starting
 * TrackDownloadTask, which writes every file into the "29" folder of the app's music directory
 * that the spinner cases load from. mediaPlayer is shared by all of these and is released and
 * replaced whenever a track is loaded.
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

public class Lesson29Activity extends AppCompatActivity {
    /**
     * Shown by showControlsRunnable and set to GONE by hideControls; GONE lets the document take
     * the freed space.
     */
    public View controlsView;
    /**
     * Read by the tap handler to choose hide or show. The show branch sets it to true before its
     * 300 ms delay, so a second tap inside that delay already takes the hide branch, and
     * hideControls then cancels the pending show.
     */
    public boolean controlsVisible;
    /**
     * Created while the activity object is built, so it posts to the main thread; it carries the
     * delayed show and hide steps so that each can cancel the other.
     */
    public final Handler uiHandler = new Handler();
    /**
     * Posted 300 ms after hideControls. The tap handler removes it when it shows the controls
     * again, so a quick hide followed by a show does not take the system bars away afterwards.
     */
    public final Runnable hideSystemUiRunnable = new Runnable() {
        @Override
        @SuppressLint("InlinedApi")
        public void run() {
            // Immersive-sticky hides the status and navigation bars. A swipe shows them only
            // briefly, and they do not clear this state.
            contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    };
    /**
     * Posted 300 ms after a tap that brings the controls back; hideControls removes it if the user
     * taps again before it has run.
     */
    public final Runnable showControlsRunnable = new Runnable() {
        @Override
        public void run() {
            // Show the action bar
            final ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }

            // Show the controls
            controlsView.setVisibility(View.VISIBLE);
        }
    };
    public View contentView;
    /**
     * Wraps hideControls in one fixed object so initPlayer can both post it and remove an earlier
     * pending copy.
     */
    public final Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };
    /**
     * Created empty in initPlayer, then released and replaced on each track load. Between loads it
     * is the only reference, so the old player must be released before the field is overwritten.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Its maximum is reset to the loaded track's duration in milliseconds after each successful
     * prepare.
     */
    public SeekBar seekBar;
    public Spinner trackSpinner;
    /**
     * Spinner labels in spinner order. Position i selects case i in onItemSelected and matches
     * trackUrls[i], though the last three labels leave out the leading dot of their file names.
     */
    public String[] trackNames = {"Track091", "Track092", "Track093", "G29-1", "G29-2", "L-29"};
    public ImageButton play;
    /**
     * Created in initPlayer on the UI thread; it carries the once-a-second updateProgress ticks.
     */
    public Handler seekbarHandler;
    /**
     * Null until playback first starts; after that it holds the tick most recently posted by
     * updateProgress.
     */
    public Runnable updateSeekbar;
    /**
     * Viewer for whichever document onCreate chose from the title extra.
     */
    public PDFView pdf;
    /**
     * The order here must match trackNames and the spinner case numbers. Index 3 is both "G29-1"
     * in trackNames and ".G29-1.mp3" in case 3. The array length also sets the progress dialog
     * maximum.
     */
    public String trackUrls[] = {
            "https://audio-downloads.example/wp-content/uploads/2020/06/@Track091.mp3",
            "https://audio-downloads.example/wp-content/uploads/2020/06/@Track092.mp3",
            "https://audio-downloads.example/wp-content/uploads/2020/06/@Track093.mp3",
            "https://audio-downloads.example/wp-content/uploads/2020/06/@.G29-1.mp3",
            "https://audio-downloads.example/wp-content/uploads/2020/06/@.G29-2.mp3",
            "https://audio-downloads.example/wp-content/uploads/2020/06/@.L-29.mp3",
    };

    /**
     * Set on the download task's worker thread for each URL. mediaDir is the app's music
     * directory, trackDir is that directory plus "29/", and trackFileName is the file being
     * written.
     */
    public File mediaDir;
    public String trackDir, trackFileName;
    /**
     * Built by onCreateDialog(0); the download task steps it once per finished file and dismisses
     * it at the end.
     */
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //Remove notification bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //set content view AFTER ABOVE sequence (to avoid crash)
        this.setContentView(R.layout.activity_c1);
        // Asks AdManager to load early; gotodownload calls AdManager.showAd on each press.
        AdManager.loadAd();

        pdf = findViewById(R.id.fullscreen_content);
        String pdfFileName = getIntent().getStringExtra("pdfFileName");
        // The caller must supply the "pdfFileName" extra. The leading space is part of both
        // titles, and a title that matches neither branch loads no document.
        if (pdfFileName.equals(" 29. 필리핀으로 엽서를 보내고 싶은데요")) {
            // The first title opens pdf29.pdf bundled in the app's assets, with no password set.
            pdf.fromAsset("pdf29.pdf").load();
        }
        // The second title opens a file from storage instead. The two checks are separate ifs, but
        // one string can match at most one of them.
        if (pdfFileName.equals(" 29. I would like to send a postcard to the Philippines.")) {
            // eng29.pdf is read from the app's downloads folder and must already exist there.
            PDFView.Configurator configurator = pdf.fromFile(new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "eng29.pdf"));
            // Password of the encrypted PDF
            configurator.password("PDF_PASSWORD");
            // load() comes last, after the password has been set on the same configurator.
            configurator.load();
        }
        // Controls start visible; initPlayer, called from onPostCreate, hides them 100 ms later.
        controlsVisible = true;
        controlsView = findViewById(R.id.fullscreen_content_controls);
        // contentView and pdf are the same view (fullscreen_content), so a tap on the document
        // toggles the controls.
        contentView = findViewById(R.id.fullscreen_content);
        // Set up the user interaction to manually show or hide the controls.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Use a custom visibility toggle that will respect navigation/IME flags
                if (controlsVisible) {
                    hideControls();
                } else {
                    // Lays the content out as if the system bars were visible before the controls
                    // return, so the page does not jump when they reappear.
                    contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                    controlsVisible = true;
                    // Schedule a runnable to display UI elements after a delay
                    uiHandler.removeCallbacks(hideSystemUiRunnable);
                    // The same 300 ms delay that hideControls uses, so the two directions mirror
                    // each other.
                    uiHandler.postDelayed(showControlsRunnable, 300L);
                }
            }
        });
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Trigger the initial hide() shortly after the activity has been created, to briefly hint to the user that UI controls are available.
        initPlayer(100);
    }

    /**
     * Schedules hideControls after delayMillis, then looks up the play button, fills the spinner,
     * and sets up the seek bar listener and the first empty player. onPostCreate calls it once
     * with 100.
     */
    public final void initPlayer(int delayMillis) {
        // Removes a pending hide first so repeated calls leave only one scheduled.
        uiHandler.removeCallbacks(hideControlsRunnable);
        uiHandler.postDelayed(hideControlsRunnable, delayMillis);
        // gotoplay sets its icon to pause on start and back to play on pause; it is also reset to
        // play whenever a track is loaded.
        play = findViewById(R.id.play);

        //Spinner code starts
        trackSpinner = findViewById(R.id.listview);
        // Shows the trackNames strings as plain one-line rows.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, trackNames);
        trackSpinner.setAdapter(adapter);
        trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every case runs the same steps with a different file name. It pauses and frees
                // the old player, builds a new one on the music stream, prepares it synchronously
                // from the "29" folder, then sizes the seek bar and shows the play icon. For
                // example, position 5 loads ".L-29.mp3".
                switch (position) {
                    case 0:
                        // The listener is registered before mediaPlayer is assigned near the end
                        // of initPlayer. A selection that arrives while the player is still null
                        // is ignored.
                        if (mediaPlayer == null) {
                            return;
                        }
                        mediaPlayer.pause();
                        mediaPlayer.release();
                        // Each selection swaps in a new player for the chosen file. It stays
                        // paused until gotoplay starts it.
                        mediaPlayer = new MediaPlayer();
                        // The same folder TrackDownloadTask writes into, so a track can play only
                        // after it has been downloaded.
                        String audioPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/29/" + "Track091.mp3";

                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                        Uri myUri1 = Uri.parse(audioPath);

                        try {
                            mediaPlayer.setDataSource(getApplicationContext(), myUri1);
                            // prepare runs on the UI thread and returns only when the track is
                            // ready or an IOException is thrown.
                            mediaPlayer.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A missing file, such as before any download, ends here. The new
                            // player stays without a prepared track, the seek bar keeps its old
                            // maximum and the icon is left as it was.
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The seek bar is measured in milliseconds of the track, so its progress
                        // can be passed straight to seekTo.
                        seekBar.setMax(mediaPlayer.getDuration());
                        play.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        break;

                    case 1:
                        if (mediaPlayer == null) {
                            return;
                        }
                        mediaPlayer.pause();
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        // Cases 1 to 5 repeat case 0 step for step; only the file name differs.
                        String examPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/29/" + "Track092.mp3";
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri myUri2 = Uri.parse(examPath);

                        try {
                            mediaPlayer.setDataSource(getApplicationContext(), myUri2);
                            mediaPlayer.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        seekBar.setMax(mediaPlayer.getDuration());
                        play.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        break;

                    case 2:
                        if (mediaPlayer == null) {
                            return;
                        }
                        mediaPlayer.pause();
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        String examsPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/29/" + "Track093.mp3";
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri myUri3 = Uri.parse(examsPath);

                        try {
                            mediaPlayer.setDataSource(getApplicationContext(), myUri3);
                            mediaPlayer.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        seekBar.setMax(mediaPlayer.getDuration());
                        play.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        break;

                    case 3:
                        if (mediaPlayer == null) {
                            return;
                        }
                        mediaPlayer.pause();
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        // The files from position 3 on begin with a dot, matching the names
                        // TrackDownloadTask takes from the text after '@' in their URLs.
                        String LGPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/29/" + ".G29-1.mp3";
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri myUriLG1 = Uri.parse(LGPath);
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(), myUriLG1);
                            mediaPlayer.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        seekBar.setMax(mediaPlayer.getDuration());
                        play.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        break;

                    case 4:
                        if (mediaPlayer == null) {
                            return;
                        }
                        mediaPlayer.pause();
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        String LGPath2 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/29/" + ".G29-2.mp3";
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri myUriLG2 = Uri.parse(LGPath2);
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(), myUriLG2);
                            mediaPlayer.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        seekBar.setMax(mediaPlayer.getDuration());
                        play.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        break;

                    case 5:
                        if (mediaPlayer == null) {
                            return;
                        }
                        mediaPlayer.pause();
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        String LGPath3 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/29/" + ".L-29.mp3";
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri myUriLG3 = Uri.parse(LGPath3);
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(), myUriLG3);
                            mediaPlayer.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        seekBar.setMax(mediaPlayer.getDuration());
                        play.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        break;

                    // With six labels, positions above 5 do not arrive; nothing is loaded.
                    default:
                        break;
                }
            }

            // Nothing to do; the current player stays as it is.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        seekbarHandler = new Handler();
        seekBar = findViewById(R.id.seekbar);
        // Starts with no data source; it gets one only when a spinner case or onPostExecute
        // replaces it.
        mediaPlayer = new MediaPlayer();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; the setProgress calls from updateProgress would otherwise
                // seek back into the playing track every second.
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

    /**
     * Hides the action bar and the controls at once and removes the system bars 300 ms later.
     * Cancelling showControlsRunnable first stops a pending show from undoing this.
     */
    public final void hideControls() {
        // Hide the action bar
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // Hide the controls
        controlsView.setVisibility(View.GONE);

        // Set before the delayed step is posted, so the next tap on the document takes the show
        // branch.
        controlsVisible = false;

        // Schedule a runnable to remove the status and navigation bar after a delay
        uiHandler.removeCallbacks(showControlsRunnable);
        uiHandler.postDelayed(hideSystemUiRunnable, 300L);
    }

    /**
     * doInBackground runs on a worker thread and assigns the activity fields mediaDir, trackDir
     * and trackFileName from there.
     */
    public class TrackDownloadTask extends AsyncTask<String, String, String> {
        /**
         * Receives all URLs as varargs and returns null on success or the exception's text on
         * failure. For each URL it opens a connection, takes the file name, streams the body into
         * the "29" folder and publishes one progress step.
         */
        @Override
        public String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            String result = null;
            try {
                // URLs are fetched one after another in a single task. The first exception ends
                // the loop, so files already written stay on disk and later ones are skipped.
                for (int i = 0; i < sUrl.length; i++) {
                    // A malformed URL throws here and ends the batch at this index.
                    URL url = new URL(sUrl[i]);
                    URLConnection connection = url.openConnection();
                    // connection is used only for the content length. The body is read through
                    // url.openStream further down, which opens its own connection to the same URL.
                    connection.connect();

                    // trackFileName is the part of the URL after the last '@'
                    int fileLength = connection.getContentLength();
                    // Keeps what follows the last '@' and drops any query or fragment, so
                    // "…/06/@.G29-1.mp3?a=1#b" becomes ".G29-1.mp3". These names must match the
                    // file names the spinner cases and onPostExecute read back from the "29/"
                    // folder.
                    trackFileName = sUrl[i].substring(sUrl[i].lastIndexOf("@") + 1).split("\\?")[0].split("#")[0];
                    // input stream to read file - with 8k buffer
                    input = new BufferedInputStream(url.openStream(), 8192);

                    // Output stream to write file
                    System.out.println("Data::" + sUrl[i]);
                    // Recomputed on every pass; each pass gives the same directory.
                    mediaDir = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                    // Downloads go into <music dir>/29/, the same folder the playback paths read
                    // from.
                    trackDir = mediaDir+File.separator+ "29/";
                    File trackDirFile = new File(trackDir);
                    if (!trackDirFile.exists()) {
                        // Creates the "29" folder and any missing parents. If the folder cannot be
                        // made, the FileOutputStream below throws and the batch ends as a failure.
                        trackDirFile.mkdirs();
                    }
                    // An existing file with the same name is overwritten.
                    output = new FileOutputStream(trackDir + trackFileName);
                    byte data[] = new byte[1024];
                    // total is a long, so total * 100 stays in range for large files. For a
                    // 3,000,000-byte file with a matching content length, (3,000,000 * 100) /
                    // 3,000,000 gives "100"; onProgressUpdate ignores that value and adds one
                    // step.
                    long total = 0;
                    int count;
                    // read returns -1 only at the end of the stream, so this copies the whole body
                    // however many chunks it takes.
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // Writing data to file
                        output.write(data, 0, count);
                    }
                    // This pass's streams are closed before the next pass opens new ones.
                    output.close();
                    input.close();
                    // Publishing the progress once per downloaded file
                    String progress = "" + (int) ((total * 100) / fileLength);
                    // Calling onProgressUpdate to update progress bar
                    publishProgress(progress);
                }
            } catch (Exception e) {
                // A non-null result marks failure; onPostExecute uses that to choose the error
                // dialog.
                result = e.toString();
            } finally {
                // Closes whatever a failing pass left open. After a normal run both streams were
                // already closed, and closing them again has no effect.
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

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            //keep screen on
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Runs on the UI thread before doInBackground. It builds progressDialog through
            // onCreateDialog, which onProgressUpdate and onPostExecute then rely on.
            showDialog(0);
        }

        @Override
        public void onProgressUpdate(String... progress) {
            // Moves the bar one step per downloaded file, so it reaches the maximum of
            // trackUrls.length (6) after the last URL.
            progressDialog.incrementProgressBy(1);
        }

        @Override
        public void onPostExecute(String result) {
            // A screen closed during the download has released its player and lost its window.
            if (isDestroyed()) return;
            // Runs on the UI thread after the loop ends, and clears the keep-screen-on flag that
            // onPreExecute set, whether the download succeeded or not.
            progressDialog.dismiss();
            //keep screen on off again
            getWindow().clearFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
            // Any exception gives the same generic server-error message; the exception text in
            // result is not shown.
            if (result != null) {
                AlertDialog dialog = ErrorDialogs.create(new AlertDialog.Builder(Lesson29Activity.this), "Download Failed",
                        "Internal Server Error ",
                        android.R.drawable.ic_dialog_alert);

                dialog.setButton("OK", new VocabCloseListener(this));
                // Shown only on failure; the player is left as it was.
                dialog.show();
            } else {
                AlertDialog dialog = SuccessDialogs.create(new AlertDialog.Builder(Lesson29Activity.this), "Download Completed", R.drawable.ic_dialog_ok, false);
                dialog.setButton("OK", new VocabOkListener(this));
                // The success dialog is shown first; the reload of track 0 below runs however the
                // dialog is answered.
                dialog.show();

                // After a successful download, loads track 0 again from the fresh file so the seek
                // bar maximum matches the real duration.
                if (mediaPlayer == null) {
                    return;
                }
                // pause then release frees the player held before the download, whichever track it
                // had loaded.
                mediaPlayer.pause();
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
                String audioPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/29/" + "Track091.mp3";
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                Uri myUri1 = Uri.parse(audioPath);
                try {
                    mediaPlayer.setDataSource(getApplicationContext(), myUri1);
                    mediaPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The seek bar is resized from the reloaded player, and the icon is reset to play
                // because nothing is playing now.
                seekBar.setMax(mediaPlayer.getDuration());
                play.setImageResource(R.drawable.ic_play_arrow_black_24dp);
            }
        }
    }

    /**
     * Takes a View, the form of a layout onClick handler. It shows the ad, then needs a Wi-Fi or
     * mobile network that reports connected before asking whether to download; otherwise it shows
     * "No Internet Connection".
     */
    public void gotodownload(View v) {
        // The ad is shown before the connectivity check, whatever the outcome.
        AdManager.showAd();

        ConnectivityManager cm =
                (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getNetworkInfo returns null when the device has no network of that type. Having a type
        // present is not enough; one of them must also report connected.
        NetworkInfo activeNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean isWiFi = activeNetwork != null;
        NetworkInfo activeNetworks = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean isMobile = activeNetworks != null;
        boolean isConnected = isWiFi | isMobile;
        if (isConnected) {
            // Example: Wi-Fi present but not connected and no mobile network makes isConnected
            // true but both of these false, so the inner else shows the no-connection dialog.
            boolean isWiFiConnected = isWiFi && activeNetwork.isConnected();
            boolean isMobileConnected = isMobile && activeNetworks.isConnected();
            if (isWiFiConnected | isMobileConnected) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Download Audio Track");
                builder.setMessage("Do You Want To Download Audio Track");
                // Not cancelable: a back press or a tap outside does not close it, only yes or No.
                builder.setCancelable(false);
                builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // All six URLs go to one task, so a single dialog tracks the whole batch.
                        new TrackDownloadTask().execute(trackUrls);
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // No leaves things as they were; no task is created.
                        dialogInterface.cancel();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            } else {
                // Reached when a network type exists but none reports connected; the message
                // matches the outer else.
                AlertDialog alertDialog = new AlertDialog.Builder(Lesson29Activity.this).create();
                alertDialog.setTitle("No Internet Connection");
                alertDialog.setMessage("check your internet connection and try again");
                alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });

                alertDialog.show();
            }
        } else {
            // Reached when the device has neither a Wi-Fi nor a mobile network.
            AlertDialog alertDialog = new AlertDialog.Builder(Lesson29Activity.this).create();
            alertDialog.setTitle("No Internet Connection");
            alertDialog.setMessage("check your internet connection and try again");
            alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                }
            });

            alertDialog.show();
        }
    }


    /**
     * Toggles whichever player is current and swaps the icon to match. Starting also calls
     * updateProgress, which moves the seek bar at once and then each second while playing.
     */
    public void gotoplay(View view) {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            play.setImageResource(R.drawable.ic_play_arrow_black_24dp);
        } else {
            mediaPlayer.start();
            play.setImageResource(R.drawable.ic_pause_black_24dp);
            updateProgress();
        }
    }

    /**
     * Re-posts itself every 1000 ms while playing and stops on its own once the player is paused.
     * gotoplay starts the loop again.
     */
    public final void updateProgress() {
        // Runs on the UI thread through seekbarHandler, so it sets the seek bar directly. At
        // 12,345 ms into a track the bar moves to 12345, out of a maximum equal to the track's
        // duration.
        seekBar.setProgress(mediaPlayer.getCurrentPosition());
        if (mediaPlayer.isPlaying()) {
            // A tick still pending from an earlier start is dropped, so only one chain runs.
            seekbarHandler.removeCallbacks(updateSeekbar);
            // A fresh Runnable each tick; removeCallbacks above matches the previous one by
            // identity, which is why the field is updated here.
            updateSeekbar = new Runnable() {
                @Override
                public void run() {
                    updateProgress();
                }
            };
            // updateSeekbar always holds the most recently posted runnable, which lets onDestroy
            // cancel the pending tick.
            seekbarHandler.postDelayed(updateSeekbar, 1000);
        }
    }

    @Override
    public void onBackPressed() {
        // Keeps the default back behaviour, which finishes the screen and leads to onDestroy.
        super.onBackPressed();
    }

    /**
     * Called through showDialog(0) from the download task. Besides returning the dialog, it stores
     * it in progressDialog so onProgressUpdate and onPostExecute can reach it.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            // Matches the id passed to showDialog in TrackDownloadTask.onPreExecute.
            case 0: // we set this to 0
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Downloading Audio Track . Please wait...");
                progressDialog.setIndeterminate(false);
                // Counts files rather than bytes, to match the one-step increments in
                // onProgressUpdate.
                progressDialog.setMax(trackUrls.length);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Not cancelable, so it stays up until onPostExecute dismisses it.
                progressDialog.setCancelable(false);
                progressDialog.show();
                return progressDialog;
            default:
                // Any other id gives no dialog.
                return null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the current player; playback is not possible after this.
        mediaPlayer.release();
        // Drops the pending tick so updateProgress does not run against the released player.
        seekbarHandler.removeCallbacks(updateSeekbar);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here also ends the seek-bar loop, because updateProgress stops re-posting when
        // the player is not playing.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

}
