/*
 * Shows one chapter's PDF full screen and plays that chapter's audio tracks from the app's
 * Music/12 folder. A tap on the page toggles the system bars and the controls. onCreate picks the
 * PDF by the title passed in the intent and wires the tap toggle. onPostCreate then calls
 * setupControls, which schedules the first hide, binds the spinner and seek bar, and creates the
 * first player. gotodownload checks connectivity and runs DownloadTrackTask, which saves every URL
 * in trackUrls, advances progressDialog once per track and then reloads the first track. The
 * shared mediaPlayer field is replaced on every track change, and updateProgress keeps the seek
 * bar in step with it.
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
 * The intent must carry a "pdfFileName" string, and that text decides which PDF, if any, is shown.
 */
public class PdfAudioActivity2 extends AppCompatActivity {


    /**
     * Found by the same id as contentView, so both fields refer to one view.
     */
    public PDFView pdfView;
    /**
     * hideSystemUi sets this false and the tap handler sets it true, so successive taps alternate
     * between hiding and showing.
     */
    public boolean controlsVisible;
    /**
     * The controls panel. hideSystemUi sets it to GONE and showUiRunnable makes it VISIBLE again.
     */
    public View controlsView;
    /**
     * Created while the activity is constructed, so it posts to the main thread.
     */
    public final Handler uiHandler = new Handler();

    /**
     * Spinner labels. Position i in this array selects case i in the spinner listener, so adding a
     * track needs a new name, a new URL and a new case, all together.
     */
    public String[] trackNames = {"Track040", "Track041", "Track042", "G12-1", "G12-2", "L-12"};
    /**
     * Kept in the same order as trackNames, because a spinner position selects both the name and
     * the file. Each file name after '@' must equal the name used in the matching spinner case.
     */
    public String[] trackUrls = {"https://audio-files.example/wp-content/uploads/2020/06/@Track040.mp3",
            "https://audio-files.example/wp-content/uploads/2020/06/@Track041.mp3",
            "https://audio-files.example/wp-content/uploads/2020/06/@Track042.mp3",
            "https://audio-files.example/wp-content/uploads/2020/06/@.G12-1.mp3",
            "https://audio-files.example/wp-content/uploads/2020/06/@.G12-2.mp3",
            "https://audio-files.example/wp-content/uploads/2020/06/@.L-12.mp3"};
    /**
     * The icon shows the next action: a play arrow while paused and a pause icon while playing.
     */
    public ImageButton playButton;
    /**
     * Its maximum is the loaded track's duration in milliseconds. The field is assigned in
     * setupControls, after the spinner listener is attached.
     */
    public SeekBar seekBar;
    public Spinner trackSpinner;
    /**
     * Released and recreated on every track change. The listeners and gotoplay read the field each
     * time they run, so they always act on the newest player.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Created in setupControls on the main thread, so every updateProgress tick runs there.
     */
    public Handler progressHandler;
    /**
     * Holds the tick most recently posted by updateProgress. It stays null until playback first
     * starts.
     */
    public Runnable progressUpdater;
    /**
     * The id passed to showDialog and matched in onCreateDialog.
     */
    public static final int DOWNLOAD_DIALOG_ID = 0;
    /**
     * Rewritten by the background loop for each URL. After a download it holds the last track's
     * file name.
     */
    public String trackFileName;
    public File musicDir;
    /**
     * Set on every pass of the download loop. It ends with '/', so a file name can be appended to
     * it directly.
     */
    public String trackDir;
    /**
     * Built in onCreateDialog and null until the first download starts.
     */
    public ProgressDialog progressDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN hides the status bar at window level from the first frame, before any
        // tap toggles the bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_c1);
        // Pairs with the AdManager.showAd call in gotodownload.
        AdManager.loadAd();


        // Initialize Image Showing PDF Viewer

        pdfView = (PDFView) findViewById(R.id.fullscreen_content);

        // Read the selected material title from the intent
        String pdfPath = getIntent().getStringExtra("pdfFileName");

        // Show the PDF that matches the selected material title

        if (pdfPath.equals(" 12. 병원 옆에 약국이 있어요")) {

            // The title match is exact, including the leading space. A title that matches neither
            // branch leaves the viewer empty.
            pdfView.fromAsset("pdf12.pdf").load();

        }


        // Checked separately from the Korean title. An exact match loads the English PDF from app
        // storage instead of the bundled assets.
        if (pdfPath.equals(" 12. There is a pharmacy next to the hospital.")) {
            // The English PDF is read from the app's own Downloads folder, so it must already
            // exist there as "eng12.pdf".
            File pdf12 = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "eng12.pdf");
            pdfView.fromFile(pdf12)
                    .password("YOUR_PDF_PASSWORD")
                    .load();

        }

        // Starts true because the controls are visible at launch, so the first tap hides them.
        controlsVisible = true;
        // Hidden and shown together with the action bar.
        controlsView = findViewById(R.id.fullscreen_content_controls);

        // Same view as pdfView, so taps on the page toggle the system UI.
        contentView = findViewById(R.id.fullscreen_content);


        // Set up the user interaction to manually show or hide the system UI.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is read at tap time. That is what makes the two branches alternate.
                if (controlsVisible) {
                    hideSystemUi();
                } else {
                    // Only the layout flags are kept, which clears the hide flags and brings the
                    // system bars back. The action bar and controls follow DELAYED_SHOW_TIME (300
                    // ms) later.
                    contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                    controlsVisible = true;
                    // Cancels a pending bar hide so a quick second tap does not hide the bars
                    // again right after showing them.
                    uiHandler.removeCallbacks(hideUiRunnable);
                    uiHandler.postDelayed(showUiRunnable, DELAYED_SHOW_TIME);
                }
            }
        });
    }


    /**
     * Called from onPostCreate with 100 ms. It schedules the first hide of the system UI, binds
     * the track spinner, and creates the initial player.
     */
    public final void setupControls(int delayMillis) {

        // Schedule a runnable to remove the status and navigation bar after a delay
        uiHandler.removeCallbacks(hideControlsRunnable);
        // The first hide runs delayMillis (100 ms) after onPostCreate. Removing any pending hide
        // first stops repeated calls from stacking hides.
        uiHandler.postDelayed(hideControlsRunnable, delayMillis);

        playButton = (ImageButton) findViewById(R.id.play);
        trackSpinner = (Spinner) findViewById(R.id.listview);

        // Data bind the track names to the track spinner
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, trackNames);
        // The adapter shows trackNames in array order, which is the order the switch below relies
        // on.
        trackSpinner.setAdapter(spinnerArrayAdapter);


        trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {

                // pos indexes trackNames. Each case builds the matching path under Music/12/, the
                // folder where DownloadTrackTask saves the files.
                switch (pos) {

                    case 0:
                        // With no player yet, the selection is ignored and nothing is loaded.
                        if (mediaPlayer == null) {
                            return;
                        } else {
                            // The current player is paused first so its audio stops before the
                            // field is pointed at a new instance.
                            mediaPlayer.pause();
                            // Once released, the old instance must not be used again, which is why
                            // the field is pointed at a new player next.
                            mediaPlayer.release();
                            // Initialize the media player (again) for Track040.mp3
                            mediaPlayer = new MediaPlayer();
                            // Matches the name DownloadTrackTask takes from the first URL: the
                            // text after '@', here "Track040.mp3".
                            String filePath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/12/Track040.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri = Uri.parse(filePath);
                            try {
                                // Also lands in the catch when the file has not been downloaded
                                // yet.
                                mediaPlayer.setDataSource(getApplicationContext(), myUri);
                                // prepare() is synchronous, so getDuration() right after it
                                // already gives the track length.
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                                // The return skips the seek bar and icon updates. The new,
                                // unprepared player stays in mediaPlayer.
                                return;
                            }
                            // The seek bar runs in milliseconds. That is the unit seekTo() takes
                            // in onProgressChanged and getCurrentPosition() returns in
                            // updateProgress.
                            seekBar.setMax(mediaPlayer.getDuration());
                            // Make sure the play button shows "Play"
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        }
                        break;

                    // The same steps as case 0, for the second track.
                    case 1:
                        if (mediaPlayer == null) {
                            return;
                        } else {
                            mediaPlayer.pause();
                            mediaPlayer.release();

                            // Initialize the media player (again) for Track041.mp3
                            mediaPlayer = new MediaPlayer();
                            String filePath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/12/Track041.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri = Uri.parse(filePath);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri);
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(mediaPlayer.getDuration());

                            // Make sure the play button shows "Play"
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        }
                        break;

                    // The same steps as case 0, for the third track.
                    case 2:
                        if (mediaPlayer == null) {
                            return;
                        } else {
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            // Initialize the media player (again) for Track042.mp3
                            mediaPlayer = new MediaPlayer();
                            String filePath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/12/Track042.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri = Uri.parse(filePath);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri);
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(mediaPlayer.getDuration());
                            // Make sure the play button shows "Play"
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);

                        }
                        break;
                    // The same steps as case 0. The leading dot in ".G12-1.mp3" comes from the URL
                    // text after '@'.
                    case 3:
                        if (mediaPlayer == null) {
                            return;
                        } else {
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            // Initialize the media player (again) for .G12-1.mp3
                            mediaPlayer = new MediaPlayer();
                            String filePath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/12/.G12-1.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri = Uri.parse(filePath);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri);
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(mediaPlayer.getDuration());
                            // Make sure the play button shows "Play"
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);

                        }
                        break;
                    // The same steps as case 0, for ".G12-2.mp3".
                    case 4:
                        if (mediaPlayer == null) {
                            return;
                        } else {
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            // Initialize the media player (again) for .G12-2.mp3
                            mediaPlayer = new MediaPlayer();
                            String filePath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/12/.G12-2.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri = Uri.parse(filePath);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri);
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(mediaPlayer.getDuration());
                            // Make sure the play button shows "Play"
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);

                        }
                        break;
                    // The same steps as case 0, for ".L-12.mp3".
                    case 5:
                        if (mediaPlayer == null) {
                            return;
                        } else {
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            // Initialize the media player (again) for .L-12.mp3
                            mediaPlayer = new MediaPlayer();
                            String filePath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/12/.L-12.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri = Uri.parse(filePath);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri);
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(mediaPlayer.getDuration());
                            // Make sure the play button shows "Play"
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);

                        }
                        break;
                    // Not reached while the adapter holds exactly six names, because positions run
                    // only from 0 to 5.
                    default:
                        // Do nothing
                }


            }

            // Leaves the current player and the seek bar as they are.
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                // Do nothing
            }
        });

        progressHandler = new Handler();

        // The listeners above only read this field when they run, which is after this assignment.
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        // Created after the spinner listener is attached. Until this runs, spinner selections see
        // a null player and do nothing.
        mediaPlayer = new MediaPlayer();

        // Reads the mediaPlayer field on every change, so the bar always drives whichever player
        // the spinner created last.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Only drags by the user seek the player. setProgress() calls from updateProgress
                // arrive with fromUser false, so they do not cause a seek loop.
                if (fromUser) {
                    // User dragged the progress indicator
                    mediaPlayer.seekTo(progress);
                }

            }

            @Override
            // Unused method
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            // Unused method
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


    }

    /**
     * Hides the status and navigation bar
     */
    public final Runnable hideControlsRunnable = new Runnable() {
        // Posted once by setupControls for the first hide. Later hides come from taps on the page.
        @Override
        public void run() {
            hideSystemUi();
        }
    };

    /**
     * The action bar and controls hide at once. The status and navigation bars hide
     * UI_ANIMATION_DELAY (300 ms) later, and any pending show is cancelled so it cannot undo the
     * hide.
     */
    public final void hideSystemUi() {
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar.
        if (actionBar != null) {
            actionBar.hide();
        }
        // GONE, unlike INVISIBLE, also gives up the controls' layout space.
        controlsView.setVisibility(View.GONE);
        controlsVisible = false;
        uiHandler.removeCallbacks(showUiRunnable);
        uiHandler.postDelayed(hideUiRunnable, UI_ANIMATION_DELAY);
    }

    /**
     * Shows the action bar and the controls
     */
    public final Runnable showUiRunnable = new Runnable() {
        @Override
        public void run() {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
            // The tap handler has already restored the system bars, so this only brings back the
            // app's own action bar and controls.
            controlsView.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Delay between hiding the controls and hiding the status and navigation bars.
     */
    private static final int UI_ANIMATION_DELAY = 300;
    /**
     * Delay between restoring the system bars and showing the action bar and controls again.
     */
    private static final int DELAYED_SHOW_TIME = 300;
    /**
     * The tap target for the toggle, and the view whose setSystemUiVisibility calls hide and show
     * the bars.
     */
    public View contentView;

    /**
     * Runs UI_ANIMATION_DELAY after hideSystemUi. The tap handler's removeCallbacks cancels it
     * when a show tap comes first.
     */
    public final Runnable hideUiRunnable = new Runnable() {
        // Silences the lint warning for flags newer than the app's minimum API level.
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            // Sticky immersive mode lets a swipe reveal the bars briefly without clearing these
            // flags.
            contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    };


    /**
     * Runs after onCreate and onStart, so the views from setContentView exist when setupControls
     * looks them up.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setupControls(100);
    }


    /**
     * Updates the seek bar once, then re-posts itself every 1000 ms while the player is playing.
     * Once playback pauses or ends, no further update is scheduled.
     */
    public final void updateProgress() {

        // Position and maximum are both in milliseconds, so the thumb lands proportionally. For
        // example, 30000 ms into a 60000 ms track puts it half way.
        seekBar.setProgress(mediaPlayer.getCurrentPosition());

        if (mediaPlayer.isPlaying()) {
            // A new runnable is stored on each tick, so onDestroy can remove the one pending.
            // A tick still pending from an earlier start is dropped, so only one chain runs.
            progressHandler.removeCallbacks(progressUpdater);
            progressUpdater = new Runnable() {
                @Override
                public void run() {
                    updateProgress();
                }
            };
            // A 1000 ms delay gives one seek bar update per second.
            progressHandler.postDelayed(progressUpdater, 1000);
        }
    }

    /**
     * Shows an ad, then offers the download only when Wi-Fi or mobile data reports connected.
     * Otherwise it shows a no-connection alert.
     */
    public void gotodownload(View view) {
        AdManager.showAd();
        ConnectivityManager cmg = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netinfo = cmg.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = cmg.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Either lookup may return null on a device without that network; the other one counts.
        if (mobile != null | netinfo != null) {
            // Each side checks its own object for null before isConnected. That way the
            // non-short-circuit '|', which evaluates both sides, never calls a method on a missing
            // object.
            if ((netinfo != null && netinfo.isConnected()) | (mobile != null && mobile.isConnected())) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PdfAudioActivity2.this);
                // set title
                alertDialogBuilder.setTitle("Download Audio Track");
                // set dialog message
                alertDialogBuilder.setMessage("Do You Want To Download Audio Track");
                // Not cancellable, so only the Yes or No button closes it.
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setPositiveButton("yes",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        // A new task is made for each confirmation, since an AsyncTask instance
                        // can be executed only once. All URLs go to this one task and are fetched
                        // in array order.
                        DownloadTrackTask mDownloadTrackTask = new DownloadTrackTask();
                        mDownloadTrackTask.execute(trackUrls);

                    }
                });
                alertDialogBuilder.setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                                // if this button is clicked, just close
                                // the dialog box and do nothing
                                dialog.cancel();
                            }
                        });
                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder.create();
                // show it
                alertDialog.show();
                // Returning here stops the no-connection dialog from showing on top of the
                // download prompt.
                return;
            }
        }

        // Reached when neither network is connected, or when both lookups returned null.
        AlertDialog alertDialog = new AlertDialog.Builder(PdfAudioActivity2.this).create();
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

    /**
     * Takes URL strings and publishes percentage strings as progress. Its result is the error
     * text, or null on success. doInBackground runs off the main thread, and the other callbacks
     * run on it.
     */
    public class DownloadTrackTask extends AsyncTask<String, String, String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Keeps the screen awake during the download. onPostExecute clears the flag.
            getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Id 0 makes onCreateDialog build progressDialog. onProgressUpdate and onPostExecute
            // both use that field.
            showDialog(DOWNLOAD_DIALOG_ID);

        }

        @Override
        public String doInBackground(String... arrayUrl) {
            // Bytes returned by the last read, or -1 at end of stream.
            int count;
            // Stays null only if every track downloads. The first exception stops the remaining
            // tracks, and its text is returned to onPostExecute.
            String errorMessage = null;
            InputStream input = null ;
            OutputStream output = null;


            try {
                for (String urlCurrent: arrayUrl) {
                    {
                        URL url = new URL(urlCurrent);
                        URLConnection conection = url.openConnection();
                        // connect() sends the request so the content length can be read.
                        // getContentLength returns -1 when the server sends no length.
                        conection.connect();

                        // this will be useful so that you can show a tipical 0-100%
                        // progress bar
                        int lengthOfFile = conection.getContentLength();
                        // The saved file name is the part of the URL after the last '@', cut at
                        // any '?' query or '#' fragment. For example ".../@Track040.mp3" gives
                        // "Track040.mp3" and ".../@.G12-1.mp3" gives ".G12-1.mp3". These names
                        // must match the paths the spinner cases load from.
                        String[] splitOnSlash = urlCurrent.substring(urlCurrent.lastIndexOf('@') + 1).split("\\?");
                        String[] splitOnQuestion = splitOnSlash[0].split("#");
                        trackFileName = splitOnQuestion[0];


                        // The length is read from the first connection, but the bytes are read
                        // from a second stream opened by openStream().
                        input = new BufferedInputStream(url.openStream(), 8192);

                        // Logs each URL to standard output before its bytes are written.
                        System.out.println("Data::"+ urlCurrent);
                        musicDir = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                        // Same "Music/12/" folder that the spinner cases and onPostExecute read
                        // from.
                        trackDir = musicDir + File.separator + "12/";
                        File dst = new File(trackDir);

                        // mkdirs also creates missing parent folders.
                        if (!dst.exists())
                            dst.mkdirs();

                        // FileOutputStream truncates an existing file, so downloading again
                        // replaces the earlier copy.
                        output = new FileOutputStream(trackDir + trackFileName);

                        // Reads into a 1 KB buffer, while the BufferedInputStream above fills
                        // itself in 8 KB blocks.
                        byte data[] = new byte[1024];

                        long total = 0;

                        // Copies in 1 KB chunks until end of stream. The percentage published
                        // after the loop is only a signal; onProgressUpdate ignores its text.
                        while ((count = input.read(data)) != -1) {
                            // A running byte count, used only for the percentage published below.
                            total += count;

                            // writing data to file
                            output.write(data, 0, count);
                        }
                        // This pass's streams are closed before the next pass opens new ones.
                        output.close();
                        input.close();

                        // publishing the progress once per downloaded track....
                        // After this onProgressUpdate will be called
                        publishProgress("" + (int) ((total * 100) / lengthOfFile));

                    }

                }}
            catch (Exception e) {
                // The exception is turned into text and returned rather than rethrown, so
                // onPostExecute chooses which dialog to show.
                errorMessage = e.toString();
            }


            finally {
                // Closes the current pass's streams if an exception left them open. Close errors
                // are ignored so the message already set is still returned.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }
            }

            // Null tells onPostExecute that every URL was saved.
            return errorMessage;
        }

        /**
         * Updating progress bar
         */
        @Override
        public void onProgressUpdate(String... progress) {
            // advance the progress bar by one track
            progressDialog.incrementProgressBy(1);

        }


        /**
         * Receives doInBackground's result on the main thread.
         */
        @Override
        public void onPostExecute(String message) {
            // A screen closed during the download has released its player and lost its window.
            if (isDestroyed()) return;
            progressDialog.dismiss();
            getWindow().clearFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
            // A non-null message means some track failed; tracks saved before the failure are left
            // on disk.
            if (message != null) {

                // The dialog text is the same for every exception. The message only decides which
                // branch runs.
                AlertDialog alertDialog = ErrorDialogs.create(new AlertDialog.Builder(PdfAudioActivity2.this), "Download Failed", "Internal Server Error ", android.R.drawable.ic_dialog_alert);
                alertDialog.setButton("OK", new CancelDialogListener5(this));
                alertDialog.show();


            } else {
                AlertDialog alertDialog = SuccessDialogs.create(new AlertDialog.Builder(PdfAudioActivity2.this), "Download Completed", R.drawable.ic_dialog_ok, false);
                alertDialog.setButton("OK", new CancelDialogAndRunListener7(this));
                alertDialog.show();


                // After a successful download, Track040 is loaded into a fresh player, paused,
                // with the seek bar reset to its length.
                if (mediaPlayer == null) {
                    return;
                } else {
                    // Pausing and releasing the old player first frees it before the field is
                    // replaced.
                    mediaPlayer.pause();
                    mediaPlayer.release();

                    // Initialize the media player (again) for Track040.mp3
                    mediaPlayer = new MediaPlayer();
                    String filePath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/12/Track040.mp3";
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    Uri myUri = Uri.parse(filePath);
                    try {

                        mediaPlayer.setDataSource(getApplicationContext(), myUri); // Go to Initial Song
                        mediaPlayer.prepare();

                    } catch (IOException e) {
                        // On failure this only logs. Unlike the spinner cases, there is no toast
                        // and no early return, so the seek bar and icon are still updated.
                        e.printStackTrace();
                    }

                    seekBar.setMax(mediaPlayer.getDuration());

                    // Make sure the play button shows "Play"
                    playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                }
            }

        }

    }

    /**
     * The framework callback for showDialog. Only DOWNLOAD_DIALOG_ID is handled, and any other id
     * returns null.
     */
    @Override
    public Dialog onCreateDialog(int id) {

        switch (id) {

            // Builds the determinate horizontal bar requested by showDialog(DOWNLOAD_DIALOG_ID). It
            // cannot be cancelled, so it stays until onPostExecute dismisses it.
            case DOWNLOAD_DIALOG_ID:
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Downloading Audio Track . Please wait...");
                progressDialog.setIndeterminate(false);
                // The maximum is the number of URLs (6 here). Each finished track calls
                // publishProgress once, and onProgressUpdate adds 1, so the bar is full only when
                // every track is done.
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
     * Toggles playback and the button icon. Starting playback also restarts the once-a-second seek
     * bar updates.
     */
    public void gotoplay(View view) {
        // isPlaying picks the branch, so one button both starts and pauses the current player.
        if (mediaPlayer.isPlaying()) {
            // Pause audio
            mediaPlayer.pause();
            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
        } else {
            // Start playing audio
            mediaPlayer.start();
            playButton.setImageResource(R.drawable.ic_pause_black_24dp);
            // Start the progress bar updater
            updateProgress();
        }
    }


    /**
     * Defers to the default back handling, which finishes the activity and so leads to onDestroy.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy()
    {
        // After release() the player must not be used again, and the last pending progress update
        // is removed.
        super.onDestroy();
        // A media player instance reserves resources from the device and is not meant
// to be held onto indefinitely. Release any resources that are
// no longer needed


        mediaPlayer.release();
        // Removing the pending tick stops updateProgress from calling into the player released
        // just above.
        progressHandler.removeCallbacks(progressUpdater);



    }


    @Override
    public void onPause() {
        super.onPause();

        // Pausing when the activity leaves the foreground also ends the progress updates at their
        // next tick.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }

    }
}
