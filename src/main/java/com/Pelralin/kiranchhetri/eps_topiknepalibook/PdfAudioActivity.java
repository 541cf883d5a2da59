/*
 * Displays one lesson PDF full screen beneath a tap-toggled control bar, and plays lesson audio
 * tracks that a background task downloads into the app's Music/11 folder. onCreate picks the PDF
 * from the pdfFileName extra and wires the tap toggle. onPostCreate then calls setupPlayer, which
 * schedules the first hide, fills the track spinner and creates an initial empty MediaPlayer. A
 * spinner selection replaces that player with one prepared from a downloaded file, gotoplay starts
 * or pauses it, and updateSeekBar polls its position. gotodownload checks connectivity, then
 * DownloadTrackTask writes every URL in trackUrls and, on success, loads the first track into the
 * shared mediaPlayer, seekBar and playButton.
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
 * Shows the lesson 11 PDF in full screen with an audio player for the lesson tracks, and can
 * download those tracks into app storage.
 */
public class PdfAudioActivity extends AppCompatActivity {

    /**
     * The lesson PDF view. The same layout view is looked up again as contentView, which receives
     * the taps.
     */
    public PDFView pdfView;
    //audio
    public MediaPlayer mediaPlayer;
    /**
     * Its positions 0 to 5 follow trackNames and pick the matching case of the switch in
     * setupPlayer.
     */
    public Spinner trackSpinner;
    /**
     * Assigned in setupPlayer after the spinner listener is registered. Its maximum is the loaded
     * track's duration in milliseconds.
     */
    public SeekBar seekBar;
    /**
     * Runs the one-second updateSeekBar ticks. It is created in setupPlayer, and onDestroy removes
     * progressRunnable from it.
     */
    public Handler progressHandler;
    /**
     * The most recently posted tick, kept so it can be removed before a new one is posted and when
     * the activity is destroyed.
     */
    public Runnable progressRunnable;
    /**
     * Its icon shows the next action: the play arrow while paused or just loaded, the pause icon
     * while playing.
     */
    public ImageButton playButton;
    //downloading
    public String[] trackNames = {"Track037","Track038","Track039","G11-1","G11-2","L-11"};
    /**
     * The part after the last '@' in each URL becomes the saved file name, for example
     * "@.G11-1.mp3" gives ".G11-1.mp3". It must match the path the selection switch opens.
     */
    public String[] trackUrls = {"https://audio-files.example/wp-content/uploads/2020/06/@Track037.mp3", "https://audio-files.example/wp-content/uploads/2020/06/@Track038.mp3","https://audio-files.example/wp-content/uploads/2020/06/@Track039.mp3",
            "https://audio-files.example/wp-content/uploads/2020/06/@.G11-1.mp3", "https://audio-files.example/wp-content/uploads/2020/06/@.G11-2.mp3", "https://audio-files.example/wp-content/uploads/2020/06/@.L-11.mp3"};
    /**
     * Set on the background thread in doInBackground for each URL. The spinner cases build the
     * same directory on their own.
     */
    public File musicDir;
    /**
     * Name of the file being written, rebuilt for each URL from the text after its last '@'.
     */
    public String trackFileName;
    /**
     * The Music/11/ folder with a trailing separator, so trackFileName can be appended directly.
     */
    public String trackDir;
    /**
     * Id passed to showDialog in onPreExecute and checked in onCreateDialog.
     */
    public static final int DIALOG_DOWNLOAD = 0;
    /**
     * Null until onCreateDialog runs. The task's progress and finish callbacks dereference it.
     */
    public ProgressDialog progressDialog;
    /**
     * True while the action bar and controls are shown. Content taps toggle it.
     */
    public boolean controlsVisible;
    /**
     * Created on the main thread during construction, so the show and hide runnables it posts also
     * run there.
     */
    public final Handler uiHandler = new Handler();
    /**
     * Sticky immersive mode: system bars stay hidden and only reappear briefly on a swipe from the
     * edge.
     */
    public final Runnable hideSystemUi = new Runnable() {
        // Reads contentView, which onCreate assigns. This runnable is only posted from
        // hideControls, which runs after onCreate.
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
     * Posted 300 ms after a tap restores the system bars. It shows the action bar when the theme
     * supplies one and makes the controls visible again. hideControls cancels it if it is still
     * pending.
     */
    public final Runnable showUiRunnable = new Runnable() {
        @Override
        public void run() {
            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
            controlsView.setVisibility(View.VISIBLE);
        }
    };
    /**
     * The order matters here: window features are requested before setContentView, and views are
     * looked up only after the layout is set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_c1);

        AdManager.loadAd();
        // The same view is also stored as contentView further down, for the tap toggle and the
        // system UI flags.
        pdfView = (PDFView)findViewById(R.id.fullscreen_content);
        String pdfFileName = getIntent().getStringExtra("pdfFileName");

        // The pdfFileName extra must be present, and titles are compared exactly, leading space
        // included. A title matching neither branch loads no PDF.
        if(pdfFileName.equals(" 11. 사과 다섯 개 주세요")){
            pdfView.fromAsset("pdf11.pdf")
                    .load();
        }
        // Both title checks always run. The two titles differ, so at most one PDF is loaded.
        if(pdfFileName.equals(" 11. Please give me five apples.")){
            // The English PDF is read from the app's own Downloads folder and needs a password. No
            // asset fallback exists.
            PDFView.Configurator cofunction= pdfView.fromFile(new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),"eng11.pdf"));
            cofunction.password("PDF_PASSWORD_PLACEHOLDER");
            cofunction.load();
        }
        // Matches the visible controls of a fresh layout, so the first tap, or the first run of
        // hideRunnable, takes the hide branch.
        controlsVisible = true;
        // contentView and controlsView are declared at the end of the class and stay null until
        // these two lines run.
        controlsView = findViewById(R.id.fullscreen_content_controls);
        contentView = findViewById(R.id.fullscreen_content);
        // Each tap on the content flips between hidden and shown controls, keyed on
        // controlsVisible.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (controlsVisible) {
                    // Hides the action bar and controls at once, and the system bars after 300 ms.
                    hideControls();

                } else {
                    // Restores the system bars first. The controls follow 300 ms later through
                    // showUiRunnable.
                    contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                    controlsVisible = true;

                    // Cancels a pending hide, so a quick second tap doesn't hide the bars just
                    // restored.
                    uiHandler.removeCallbacks(hideSystemUi);
                    uiHandler.postDelayed(showUiRunnable, 300);
                }
            }
        });
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Controls hide 100 ms after creation. A tap brings them back.
        setupPlayer(100);
    }

    /**
     * Builds the audio controls once per creation. The delay only times the first hide.
     * hideRunnable is an instance field initialized at construction, so it is already non-null
     * here even though it is declared further down. The spinner listener reads seekBar and
     * mediaPlayer, which are assigned below it in this method.
     */
    public final void setupPlayer(int delay){
        // Removing before posting keeps repeated calls from stacking several hides.
        uiHandler.removeCallbacks(hideRunnable);
        uiHandler.postDelayed(hideRunnable, delay);

        playButton = (ImageButton)findViewById(R.id.play);

        trackSpinner = (Spinner)findViewById(R.id.listview);

        // The spinner shows trackNames in order. That order must stay aligned with both trackUrls
        // and the switch cases below.
        ArrayAdapter<String> trackAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, trackNames);

        trackSpinner.setAdapter(trackAdapter);

        trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                String trackPath;
                // Each case replaces the player with one reading the matching file from Music/11/.
                // The files exist only after a download.
                switch(position){
                    // Position 0 is also the spinner's initial selection, which Android reports as
                    // a selection when the spinner first appears, so this case can load Track037
                    // without any tap.
                    case 0:
                        // Returns early when no player exists yet. It is created further down in
                        // this method.
                        if(mediaPlayer==null)return;
                        // The old player is paused and released before the replacement is made, so
                        // only one player holds audio resources at a time.
                        mediaPlayer.pause();
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        trackPath= getExternalFilesDir(Environment.DIRECTORY_MUSIC) +"/11/Track037.mp3";
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri uri0 = Uri.parse(trackPath);
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(), uri0);
                            // Synchronous prepare. If the file is missing, the user is told to
                            // download the tracks first.
                            mediaPlayer.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The bar is measured in milliseconds, so its progress can go straight to
                        // seekTo.
                        seekBar.setMax(mediaPlayer.getDuration());
                        // Resets the icon to play, because the new track is prepared but not
                        // started.
                        playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        break;
                    // Cases 1 to 5 repeat case 0 with a different file under Music/11/. Each path
                    // must equal the name saved from the matching trackUrls entry, for example
                    // "@Track038.mp3" is saved as Track038.mp3.
                    case 1:
                        if(mediaPlayer==null)return;
                        mediaPlayer.pause();
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        trackPath= getExternalFilesDir(Environment.DIRECTORY_MUSIC) +"/11/Track038.mp3";
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri uri1 = Uri.parse(trackPath);
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(), uri1);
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
                        if(mediaPlayer==null)return;
                        mediaPlayer.pause();
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        trackPath= getExternalFilesDir(Environment.DIRECTORY_MUSIC) +"/11/Track039.mp3";
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri uri2 = Uri.parse(trackPath);
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(), uri2);
                            mediaPlayer.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        seekBar.setMax(mediaPlayer.getDuration());
                        playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        break;
                    // Positions 3 to 5 read names that start with a dot, because their URLs have a
                    // dot right after the '@', for example "@.G11-1.mp3".
                    case 3:
                        if(mediaPlayer==null)return;
                        mediaPlayer.pause();
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        trackPath= getExternalFilesDir(Environment.DIRECTORY_MUSIC) +"/11/.G11-1.mp3";
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri uri3 = Uri.parse(trackPath);
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(), uri3);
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
                        if(mediaPlayer==null)return;
                        mediaPlayer.pause();
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        trackPath= getExternalFilesDir(Environment.DIRECTORY_MUSIC) +"/11/.G11-2.mp3";
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri uri4 = Uri.parse(trackPath);
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(), uri4);
                            mediaPlayer.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        seekBar.setMax(mediaPlayer.getDuration());
                        playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        break;
                    // The last position. A seventh entry in trackNames would need its own case
                    // here, otherwise selecting it leaves the current player unchanged.
                    case 5:
                        if(mediaPlayer==null)return;
                        mediaPlayer.pause();
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        trackPath= getExternalFilesDir(Environment.DIRECTORY_MUSIC) +"/11/.L-11.mp3";
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri uri5 = Uri.parse(trackPath);
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(), uri5);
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

            // Nothing to do. The current player stays loaded.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Created here, so progressHandler exists before gotoplay can call updateSeekBar.
        progressHandler = new Handler();
        seekBar = (SeekBar)findViewById(R.id.seekbar);
        // This first player has no data source. It gives the spinner cases and onPostExecute a
        // non-null player to pause and replace.
        mediaPlayer = new MediaPlayer();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only user drags seek. updateSeekBar sets progress with fromUser false, so its
                // updates don't seek back into the player.
                if(b){
                    mediaPlayer.seekTo(i);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // No work on touch start or stop. Seeking already happens on every progress change
            // while the user drags.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Toggles play and pause. The seek bar polling starts only on play.
     */
    public void gotoplay(View view){
        if(mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
        } else {
            // updateSeekBar runs at once, setting the bar to the current position and starting the
            // one-second chain.
            mediaPlayer.start();
            playButton.setImageResource(R.drawable.ic_pause_black_24dp);
            updateSeekBar();
        }
    }

    /**
     * Reposts itself every second while playing. Once paused, the next run sees isPlaying false
     * and stops.
     */
    public final void updateSeekBar(){
        // Always runs on the main thread, either from gotoplay or from progressHandler, which was
        // created there, so it can update the seek bar directly.
        seekBar.setProgress(mediaPlayer.getCurrentPosition());
        if(mediaPlayer.isPlaying()){
            // A tick still pending from an earlier start is dropped, so only one chain runs.
            progressHandler.removeCallbacks(progressRunnable);
            progressRunnable = new Runnable() {
                @Override
                public void run() {
                    updateSeekBar();
                }
            };
            // For example, five seconds of playback gives about five ticks, each moving the bar to
            // the player's current position in milliseconds.
            progressHandler.postDelayed(progressRunnable, 1000);
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        // Playback pauses whenever the activity leaves the foreground.
        if (mediaPlayer.isPlaying()) {
            // The seek bar chain then ends on its own: its next tick sees isPlaying false and
            // posts nothing more.
            mediaPlayer.pause();
        }
    }


    @Override
    public void onDestroy(){
        super.onDestroy();
        // The player is released here. Nothing may touch mediaPlayer after this.
        mediaPlayer.release();
        // Removes a pending tick, so updateSeekBar never runs against the released player.
        progressHandler.removeCallbacks(progressRunnable);
    }

        /**
         * Posted by setupPlayer to hide the controls after its delay.
         */
        public final Runnable hideRunnable = new Runnable() {
            @Override
            public void run() {
                hideControls();
            }
        };

        /**
         * Takes a View so it can serve as a click handler. It shows an ad, then checks Wi-Fi and
         * mobile connectivity and shows either a download confirmation or a no-connection alert.
         * The download starts only when the user taps yes.
         */
        public void gotodownload(View view){
            AdManager.showAd();
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // getNetworkInfo returns null when the device has no network of that type, which is
            // why both results are checked for null.
            NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            boolean haveConnectedWifi = false;
            if (wifiNetwork != null) {
                if (wifiNetwork.isConnected()) {
                    haveConnectedWifi = true;
                }
            }

            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            boolean haveConnectedMobile = false;
            if (mobileNetwork != null) {
                if (mobileNetwork.isConnected()) {
                    haveConnectedMobile = true;
                }
            }
            // Either Wi-Fi or mobile data being connected is enough to offer the download.
            if (haveConnectedWifi | haveConnectedMobile) {

                AlertDialog.Builder builder = new AlertDialog.Builder(PdfAudioActivity.this);
                builder.setTitle("Download Audio Track");
                builder.setMessage("Do You Want To Download Audio Track");
                // Not cancelable, so the dialog closes only through yes or No.
                builder.setCancelable(false);
                builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Downloads all URLs in order in one background task.
                        new DownloadTrackTask().execute(trackUrls);
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
                builder.create().show();
            }

            else {

                // Built with create() first, so the button is added through AlertDialog.setButton
                // rather than through the builder.
                AlertDialog NoInternetAlert = new AlertDialog.Builder(PdfAudioActivity.this).create();
                NoInternetAlert.setTitle("No Internet Connection");
                NoInternetAlert.setMessage("check your internet connection and try again");
                NoInternetAlert.setIcon(android.R.drawable.ic_dialog_alert);
                NoInternetAlert.setButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                NoInternetAlert.show();
            }
        }
        /**
         * An inner class, so it reads and writes the activity's fields (trackUrls, progressDialog,
         * mediaPlayer and the path fields). The parameters are the URLs, each progress value is a
         * percentage string for one file, and the result is null on success or the exception text
         * on failure.
         */
        public class DownloadTrackTask extends AsyncTask<String, String, String> {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // Keeps the screen on for the whole download. onPostExecute clears the flag.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // Goes through onCreateDialog, which assigns progressDialog. That must happen
                // before onProgressUpdate or onPostExecute use it.
                showDialog(DIALOG_DOWNLOAD);
            }

            @Override
            public String doInBackground(String... sUrl) {
                int count;
                // Holds the percentage for the current file only. It is not a running total across
                // files.
                int progress=0;
                InputStream input = null;
                OutputStream output = null;
                try {
                    // URLs are fetched one after another. The first exception ends the loop, so
                    // later files are not downloaded while earlier ones stay on disk.
                    for (String s : sUrl) {
                        URL url = new URL(s);
                        URLConnection connection = url.openConnection();
                        connection.connect();
                        // Can be -1 or 0 when the server sends no length. Zero makes the division
                        // below throw, which ends the task as a failure.
                        int lenghtOfFile = connection.getContentLength();
                        // file name is the part after '@', without query or fragment
                        trackFileName = s.substring(s.lastIndexOf('@') + 1);
                        trackFileName = trackFileName.split("\\?")[0];
                        trackFileName = trackFileName.split("#")[0];
                        // Reads from a fresh stream. The connection above only supplies the
                        // length.
                        input = new BufferedInputStream(url.openStream(),8192);
                        System.out.println("Data::" + s);
                        musicDir = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                        // Same folder the spinner cases read, for example Music/11/Track037.mp3.
                        trackDir = musicDir+ File.separator+"11/";
                        File dir = new File(trackDir);
                        // Creates Music/11/ on the first download. If the folder cannot be made,
                        // opening the output stream below throws and the task fails.
                        if(!dir.exists()){
                            dir.mkdirs();
                        }
                        // An existing file of the same name is overwritten.
                        output = new FileOutputStream(trackDir+trackFileName);
                        // Copies in 1 KB chunks. total counts the bytes written for the percentage
                        // below.
                        byte data[] = new byte[1024];
                        long total=0;
                        while ((count = input.read(data)) != -1) {
                            total+=count;
                            output.write(data, 0, count);
                        }
                        // This pass's streams are closed before the next pass opens new ones.
                        output.close();
                        input.close();
                        // Percentage of the finished file, for example 256000 bytes of 256000
                        // gives 100.
                        progress=(int)((total*100)/lenghtOfFile);
                        publishProgress(""+progress);
                    }
                } catch (Exception e) {
                    // Any exception becomes the result. onPostExecute shows the same error dialog
                    // for every non-null result.
                    return e.toString();
                } finally {
                    try {
                        if (output != null)
                            output.close();
                        if (input != null)
                            input.close();
                    } catch (IOException ignored) {
                    }

                }
                // A null result means every URL was written.
                return null;
            }

            @Override
            public void onProgressUpdate(String... progress) {
                // Steps one per finished file against a maximum of trackUrls.length, so six files
                // fill the bar in six steps. The published percentage is not read.
                progressDialog.incrementProgressBy(1);
            }

            @Override
            public void onPostExecute(String result) {
                // A screen closed during the download has released its player and lost its window.
                if (isDestroyed()) return;
                progressDialog.dismiss();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // A non-null result is the error text from doInBackground.
                if (result != null) {
                    // The dialog text is fixed. The error string in result is not shown to the
                    // user.
                    AlertDialog ErrorAlert = ErrorDialogs.create(new AlertDialog.Builder(PdfAudioActivity.this), "Download Failed", "Internal Server Error ", android.R.drawable.ic_dialog_alert);
                    ErrorAlert.setButton("OK", new CancelDialogListener7(this));
                    ErrorAlert.show();
                } else {

                    AlertDialog SuccessAlert = SuccessDialogs.create(new AlertDialog.Builder(PdfAudioActivity.this), "Download Completed", R.drawable.ic_dialog_ok, false);
                    SuccessAlert.setButton("OK", new CancelDialogAndRunListener9(this));
                    SuccessAlert.show();
                    // After a successful download, loads the first track, matching the spinner's
                    // default position 0.
                    if (mediaPlayer == null) return;
                    mediaPlayer.pause();
                    mediaPlayer.release();
                    mediaPlayer = new MediaPlayer();
                    String trackPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/11/Track037.mp3";
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    Uri uri0 = Uri.parse(trackPath);
                    try {
                        mediaPlayer.setDataSource(getApplicationContext(), uri0);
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
         * The framework calls this through showDialog and keeps the dialog per id, so later
         * showDialog calls with the same id reuse the first dialog instead of calling this again.
         */
        @Override
        public Dialog onCreateDialog(int id) {
            // Only DIALOG_DOWNLOAD builds a dialog. Other ids get none.
            if (id == DIALOG_DOWNLOAD) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Downloading Audio Track . Please wait...");
                progressDialog.setIndeterminate(false);
                // One unit per URL, matching the per-file step in onProgressUpdate.
                progressDialog.setMax(trackUrls.length);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Not cancelable, so it stays on screen until onPostExecute dismisses it.
                progressDialog.setCancelable(false);
                progressDialog.show();
                return progressDialog;
            } else {
                return null;
            }
        }
    /**
     * Only defers to the default back behaviour, which finishes the activity. onDestroy then
     * releases the player.
     */
    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }

    /**
     * Hides the action bar and controls now and the system bars 300 ms later. Any pending show is
     * cancelled first so the two don't race.
     */
    public final void hideControls() {
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        controlsView.setVisibility(View.GONE);
        // Set before the delayed hide, so a tap within the 300 ms already takes the show branch,
        // which cancels the pending hideSystemUi.
        controlsVisible = false;

        uiHandler.removeCallbacks(showUiRunnable);
        uiHandler.postDelayed(hideSystemUi, 300);
    }
    /**
     * Assigned in onCreate. hideControls and both UI runnables dereference these views, so they
     * must not run before then.
     */
    public View contentView;
    public View controlsView;
}
