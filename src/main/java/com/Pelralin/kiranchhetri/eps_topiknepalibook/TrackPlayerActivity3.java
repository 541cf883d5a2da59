/*
 * Shows one lesson PDF full screen with tap-to-toggle controls and plays seven downloadable audio
 * tracks for it. onCreate picks the document from the intent title, and onPostCreate calls
 * setupControls, which schedules the first hide, fills the track spinner and creates the starting
 * MediaPlayer. gotodownload checks the network, asks for confirmation and runs DownloadTask, which
 * saves every entry of trackUrls and then reloads the first track. Spinner picks swap in a newly
 * prepared player, gotoplay starts or pauses it, and updateProgress moves the seek bar once a
 * second while it plays. The fields mediaPlayer, seekBar and playButton are shared by all of these
 * on the UI thread.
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

/**
 * Lesson 36 screen. It shows the PDF chosen by the "pdfFileName" extra and plays the lesson's
 * audio tracks once they are downloaded into the app's Music/36 folder.
 */
public class TrackPlayerActivity3 extends AppCompatActivity {

    /**
     * Set from the fullscreen_content view in onCreate; the same view is also stored as
     * fullscreenContent and receives the tap listener.
     */
    public PDFView pdfView;
    /**
     * Id passed to showDialog by DownloadTask.onPreExecute and matched in onCreateDialog to build
     * the progress dialog.
     */
    public static final int DOWNLOAD_DIALOG_ID = 0;

        /**
         * Sets up a title-less full-screen window, loads one PDF chosen by the intent title, and
         * makes taps on the document toggle the controls.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // requestWindowFeature has to come before setContentView, or the window throws.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // FLAG_FULLSCREEN hides the status bar for the whole window; the system UI flags set
            // later also handle the navigation bar.
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.activity_c1);
            // An ad load is requested on each creation; gotodownload later asks AdManager to show
            // one.
            AdManager.loadAd();
            pdfView = findViewById(R.id.fullscreen_content);
            String pdfFileName = getIntent().getStringExtra("pdfFileName");
            // The extra must be present and must match one of these titles exactly, including the
            // leading space. Any other value loads no document.
            if (pdfFileName.equals(" 36. 단정한 모습이 좋아 보여요")) {
                // Read from the app's bundled assets, so this title works without any download.
                pdfView.fromAsset("pdf36.pdf")
                        .load();
            }
            // A separate if rather than else; the two titles differ, so at most one document
            // loads.
            if (pdfFileName.equals(" 36. It is good that you look neat and tidy")) {
                // The English PDF is read from the app-specific Downloads folder, so it must
                // already exist there as eng36.pdf.
                File directory = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "eng36.pdf");
                pdfView.fromFile(directory)
                        .password("PDF_PASSWORD")
                        .load();
            }
            // The controls start visible from the layout; the hide that setupControls schedules
            // 100 ms after start sets this back to false.
            controlsVisible = true;
            controlsView = findViewById(R.id.fullscreen_content_controls);
            fullscreenContent = findViewById(R.id.fullscreen_content);
            // A tap while the controls show hides them at once; a tap while hidden brings back the
            // system bars now and the controls 300 ms later.
            fullscreenContent.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (controlsVisible) {
                        hideControls();
                    } else {
                        // setSystemUiVisibility replaces all flags, so keeping only the two layout
                        // flags drops the hide flags and the system bars return while the content
                        // keeps its full-screen layout.
                        fullscreenContent.setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                        controlsVisible = true;
                        // Cancels a pending immersive hide so it cannot hide the system bars again
                        // right after the user asked to see the controls.
                        uiHandler.removeCallbacks(hideSystemUiRunnable);
                        uiHandler.postDelayed(showControlsRunnable, UI_ANIMATION_DELAY);
                    }
                }
            });

        }

    /**
     * True while the action bar and control panel are meant to be visible; the tap listener reads
     * it to choose between showing and hiding.
     */
    public boolean controlsVisible;
    public View controlsView;
    /**
     * Delay in milliseconds, used both to show the controls and to hide the system bars.
     */
    private static final int UI_ANIMATION_DELAY = 300;
    /**
     * Created with the field initializers on the main thread, so every runnable posted here runs
     * on the UI thread and may touch views.
     */
    public final Handler uiHandler = new Handler();
    public View fullscreenContent;


    /**
     * Posted by hideControls; IMMERSIVE_STICKY lets an edge swipe show the bars briefly, after
     * which the system hides them again without this runnable running.
     */
    @SuppressLint("InlinedApi")
    public final Runnable hideSystemUiRunnable = new Runnable() {
        @Override
        public void run() {
            // Delayed removal of status and navigation bar
            fullscreenContent.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LOW_PROFILE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    };
    /**
     * Posted 300 ms after a tap that reveals the controls; the null check covers a theme without
     * an action bar.
     */
    public final Runnable showControlsRunnable = new Runnable() {
        @Override
        public void run() {
            // Delayed display of UI elements
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
            // VISIBLE undoes the GONE set in hideControls.
            controlsView.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Posted by setupControls so the first hide runs later on the UI thread instead of inside
     * onPostCreate.
     */
    public final Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };



    /**
     * Runs after onCreate has set the content view, so the views setupControls looks up already
     * exist.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Trigger the initial hide() shortly after the activity has been
        // created, to briefly hint to the user that UI controls
        // are available.
        setupControls(100);
    }

    /**
     * Sets up the auto-hide, the track spinner, the seek bar and the first MediaPlayer. It is
     * called once, from onPostCreate.
     */
    public final void setupControls(int i) {

        // Hide controls
        uiHandler.removeCallbacks(hideControlsRunnable);
        // Removing first keeps at most one pending hide. onPostCreate passes 100, so the controls
        // hide 100 ms after start.
        uiHandler.postDelayed(hideControlsRunnable, i);

        // Its icon is switched between play and pause by gotoplay and reset to play whenever a new
        // track is loaded.
        playButton = findViewById(R.id.play);
        // The spinner's view id is listview.
        trackSpinner = findViewById(R.id.listview);
        // Adapter position i shows trackNames[i], so the spinner order is the order of that array.
        ArrayAdapter<String> adp1 = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, trackNames);
        trackSpinner.setAdapter(adp1);
        // Each position pauses the current player and loads the matching file into a new one, left
        // paused. Nothing plays until the play button is pressed.
        trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only positions 0 to 6 have cases; each repeats the same steps with a different
                // file name.
                switch (position) {
                    // Spinner reports its initial selection after layout, so this case also runs
                    // at startup: the empty starting player is released and Track112.mp3 is
                    // prepared, or the toast appears if that file is not on disk yet.
                    case 0:
                        // Tracks are only swapped when a player exists. mediaPlayer is assigned
                        // further down setupControls, before any selection callback can run on the
                        // UI thread.
                        if (mediaPlayer != null) {
                            // The old player is paused and released before the field points at a
                            // new one, so one MediaPlayer at a time holds playback resources.
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            // Create a MediaPlayer instance
                            mediaPlayer = new MediaPlayer();
                            // Set the stream type to MUSIC
                            String url = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/36/Track112.mp3";
                            // The stream type has to be set before prepare to take effect.
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri = Uri.parse(url);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri);
                                // prepare is synchronous. A track that has not been downloaded yet
                                // only prints the stack trace here.
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                                // The early return skips the seek bar range and icon update below.
                                return;
                            }

                            // The seek bar range is the track length in milliseconds, so bar
                            // positions go straight to seekTo.
                            seekBar.setMax(mediaPlayer.getDuration());
                            // The new player is prepared but not started, so the button shows play
                            // until gotoplay starts it.
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        }
                        break;
                    // Same steps as case 0 for Track113.mp3, the file saved from trackUrls[1].
                    case 1:
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            // Create a MediaPlayer instance
                            mediaPlayer = new MediaPlayer();
                            // Set the stream type to MUSIC
                            String url = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/36/Track113.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri = Uri.parse(url);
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
                    // Track114.mp3, saved from trackUrls[2].
                    case 2:
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            // Create a MediaPlayer instance
                            mediaPlayer = new MediaPlayer();
                            // Set the stream type to MUSIC
                            String url = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/36/Track114.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri = Uri.parse(url);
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
                    // The file name keeps a leading dot because the saved name is the text after
                    // '@' in trackUrls[3], which is .G36-1.mp3, while the spinner shows G36-1.
                    case 3:
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            // Create a MediaPlayer instance
                            mediaPlayer = new MediaPlayer();
                            // Set the stream type to MUSIC
                            String url = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/36/.G36-1.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri = Uri.parse(url);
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
                    // Plays .G36-2.mp3, saved from trackUrls[4]; the dot comes from the URL, as in
                    // case 3.
                    case 4:
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            // Create a MediaPlayer instance
                            mediaPlayer = new MediaPlayer();
                            // Set the stream type to MUSIC
                            String url = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/36/.G36-2.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri = Uri.parse(url);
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
                    // Plays .L-36.mp3, saved from trackUrls[5].
                    case 5:
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            // Create a MediaPlayer instance
                            mediaPlayer = new MediaPlayer();
                            // Set the stream type to MUSIC
                            String url = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/36/.L-36.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri = Uri.parse(url);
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
                    // Plays .P10.mp3 from trackUrls[6]; trackNames has seven entries, so no
                    // spinner position goes past this case.
                    case 6:
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            // Create a MediaPlayer instance
                            mediaPlayer = new MediaPlayer();
                            // Set the stream type to MUSIC
                            String url = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/36/.P10.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri = Uri.parse(url);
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

            // Left empty, so the current player stays as it is.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Current position info
        progressHandler = new Handler();
        // The listeners above read seekBar and mediaPlayer, which are assigned here. They run
        // later on the UI thread, after this method returns.
        seekBar =  findViewById(R.id.seekbar);
        // Prepare audio player
        mediaPlayer = new MediaPlayer();

        // Seek bar values are milliseconds, since each track load sets the maximum to the track
        // duration.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek. updateProgress also sets the progress every second and
                // must not trigger a seek.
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

    // Hide the controls. Delayed UI visibility change.
    public final void hideControls() {
            // The action bar and the control panel go away at once, and GONE also frees the
            // panel's layout space.
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        controlsView.setVisibility(View.GONE);
        controlsVisible = false;
        // Schedule a runnable to remove the status and navigation bar after a delay
        uiHandler.removeCallbacks(showControlsRunnable);
        // Cancels a pending show so a quick second tap ends hidden. The system bars are dropped
        // 300 ms later.
        uiHandler.postDelayed(hideSystemUiRunnable, UI_ANIMATION_DELAY);
    }



    /**
     * Filled with trackNames in setupControls; its selection decides which file the player loads.
     */
    public Spinner trackSpinner;
    /**
     * trackNames, trackUrls and spinner cases 0 to 6 are parallel: index i names, downloads and
     * plays the same track. Reordering one means reordering all three.
     */
    public String[] trackNames = {"Track112", "Track113", "Track114", "G36-1", "G36-2", "L-36", "P10"};
    /**
     * The text after the last '@' in each entry becomes the saved file name, so these strings fix
     * the paths the spinner cases read; for example the first entry saves Track112.mp3.
     */
    public String[] trackUrls = {"https://media.example/wp-content/uploads/2020/06/@Track112.mp3",
            "https://media.example/wp-content/uploads/2020/06/@Track113.mp3",
            "https://media.example/wp-content/uploads/2020/06/@Track114.mp3",
            "https://media.example/wp-content/uploads/2020/06/@.G36-1.mp3",
            "https://media.example/wp-content/uploads/2020/06/@.G36-2.mp3",
            "https://media.example/wp-content/uploads/2020/06/@.L-36.mp3",
            "https://media.example/wp-content/uploads/2020/06/@.P10.mp3"};

    // Declare variables
    public ProgressDialog progressDialog;
    /**
     * Drives the once-a-second seek bar update; created in setupControls, and its pending tick is
     * removed in onDestroy.
     */
    public Handler progressHandler;
    /**
     * Holds the last scheduled tick so updateProgress and onDestroy can cancel it; null until
     * playback first starts.
     */
    public Runnable progressRunnable;
    public ImageButton playButton;
    public SeekBar seekBar;
    /**
     * Replaced whenever a track is loaded, from the spinner or after a download, and released in
     * onDestroy.
     */
    public MediaPlayer mediaPlayer;

    /**
     * trackDir, trackFileName and musicDir are written by doInBackground on the worker thread for
     * each URL and read nowhere else.
     */
    public String trackDir;
    public String trackFileName;
    public File musicDir;
    // Download task
    public class DownloadTask extends AsyncTask<String, String, String> {

        /**
         * Runs on the UI thread before doInBackground; the keep-on flag stops the screen from
         * sleeping during the download.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // showDialog(DOWNLOAD_DIALOG_ID) builds progressDialog through onCreateDialog.
            // onProgressUpdate and onPostExecute use that field, so this call must come first.
            showDialog(DOWNLOAD_DIALOG_ID);

        }

        /**
         * Downloads each URL in turn into the "36" folder under the app's external Music
         * directory. Returns null when every file finished, or the exception text of the first
         * failure, which stops the remaining files.
         */
        @Override
        public String doInBackground(String... arg0) {
            // Bytes returned by the last read, or -1 at end of stream.
            int count;
            // Declared outside the loop so the finally block can close whichever pair was open
            // when an exception hit.
            InputStream input = null;
            OutputStream output = null;
            try {
                // Files are fetched one after another in array order; a failure on one file leaves
                // the earlier files saved, that file possibly partial, and later files not
                // fetched.
                for(int i = 0; i < arg0.length; i++){
                    URL url = new URL(arg0[i]);
                    // This connection is used only for the content length; the bytes come from
                    // url.openStream below, which opens a second connection to the same URL.
                    URLConnection conection = url.openConnection();
                    conection.connect();
                    // getting file length
                    int lenghtOfFile = conection.getContentLength();

                    // The file name is everything after the last '@', with any query or fragment
                    // cut off. For example ".../@.G36-1.mp3?v=2#t" gives ".G36-1.mp3". A URL
                    // without '@' keeps the whole string, because lastIndexOf returns -1 and
                    // substring then starts at 0.
                    int from = arg0[i].lastIndexOf('@');
                    trackFileName = arg0[i].substring(from + 1);
                    // split takes a regular expression, so the question mark is escaped while the
                    // hash needs no escape.
                    trackFileName = trackFileName.split("\\?")[0].split("#")[0];

                    // input stream to read file - with 8k buffer
                    input = new BufferedInputStream(url.openStream(), 8192);

                    // Writes the URL of each file to standard output.
                    System.out.println("Data::"+arg0[i]);
                    musicDir = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                    // This must match the "/36/" folder the player reads from in the spinner cases
                    // and in onPostExecute.
                    trackDir = musicDir + File.separator + "36/";
                    File dir = new File(trackDir);
                    if (!dir.exists()) {
                        // If the folder cannot be created, opening the output stream below throws
                        // and the task reports a failure.
                        dir.mkdirs();
                    }
                    // Output stream to write file
                    output = new FileOutputStream(trackDir + trackFileName);
                    // A 1 KB copy buffer; count says how much of it the last read filled, so only
                    // that many bytes are written.
                    byte data[] = new byte[1024];

                    // Sums the bytes actually written, for the percentage below.
                    long total = 0;

                    // Copies in 1 KB chunks until read returns -1 at end of stream.
                    while ((count = input.read(data)) != -1) {
                        total += count;

                        // writing data to file
                        output.write(data, 0, count);
                    }
                    // This pass's streams are closed before the next pass opens new ones.
                    output.close();
                    input.close();

                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    int progress = (int) ((total * 100) / lenghtOfFile);
                    // The percentage is computed in long arithmetic, so 500,000 of 500,000 bytes
                    // gives 100. A zero content length makes that division throw, which ends the
                    // task as a failure. The value sent here is never read: onProgressUpdate adds
                    // one step per finished file, so with seven URLs the bar reads 3 of 7 after
                    // the third file.
                    publishProgress("" + progress);

                }
            } catch (Exception e) {
                // Any failure, such as a bad URL, a connection error or a write error, becomes its
                // toString text. onPostExecute only tests it against null and shows a fixed
                // message.
                String err = e.toString();
                return err;
            } finally {
                // Runs on both paths; after a success the streams were already closed in the loop,
                // and closing these stream types again has no effect.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }
            }

            // null tells onPostExecute that every file downloaded.
            return null;
        }

        /**
         * Runs on the UI thread once per publishProgress call, that is once per finished file.
         */
        @Override
        public void onProgressUpdate(String... progress) {
            progressDialog.incrementProgressBy(1);
        }

        /**
         * Runs on the UI thread with doInBackground's result: null for success, exception text for
         * failure.
         */
        @Override
        public void onPostExecute(String error) {
            // A screen closed during the download has released its player and lost its window.
            if (isDestroyed()) return;
            // dismiss the dialog after the file was downloaded
            progressDialog.dismiss();
            // The keep-screen-on flag set in onPreExecute is cleared on both success and failure.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Display error in case download failed
            if (error != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(TrackPlayerActivity3.this);
                AlertDialog dialog = ErrorDialogs.create(builder, "Download Failed",
                        "Internal Server Error ", android.R.drawable.ic_dialog_alert);
                dialog.setButton("OK", new CancelDialogListener6(this));
                dialog.show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(TrackPlayerActivity3.this);
                AlertDialog dialog = SuccessDialogs.create(builder, "Download Completed",
                        R.drawable.ic_dialog_ok, false);
                dialog.setButton("OK", new CancelDialogAndRunListener8(this));
                dialog.show();
                // After a successful download the player is always reloaded with Track112, the
                // first spinner entry, whatever the spinner currently shows. It is left paused
                // with the play icon.
                if (mediaPlayer != null) {
                    // Unlike the spinner cases, a failed prepare here shows no toast and does not
                    // return, so the seek bar and icon lines still run.
                    mediaPlayer.pause();
                    mediaPlayer.release();
                    // Create a MediaPlayer instance
                    mediaPlayer = new MediaPlayer();
                    // Set the stream type to MUSIC
                    String url = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/36/Track112.mp3";
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    Uri myUri = Uri.parse(url);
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

    // Called when Download button is clicked
    public void gotodownload(View view) {
        // The interstitial is requested on every press, before and regardless of the network
        // check.
        AdManager.showAd();
        // Looks up the Wi-Fi and mobile NetworkInfo separately; either may be null on a device
        // without that network type.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo activeNetwork_2 = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean isConnected = activeNetwork != null;
        boolean isConnected_2 = activeNetwork_2 != null;

        // The Wi-Fi or the mobile NetworkInfo must be non-null to go further; a missing one counts
        // as not connected. Past this check, one connected network is enough.
        if (isConnected | isConnected_2) {
            // The && stops before isConnected() when the info is null, so that call is made only
            // on a non-null object.
            isConnected = isConnected && activeNetwork.isConnected();
            isConnected_2 = isConnected_2 && activeNetwork_2.isConnected();
            // Example: Wi-Fi present but not connected and mobile connected gives false | true, so
            // the confirm dialog opens.
            if(isConnected | isConnected_2){
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(TrackPlayerActivity3.this);
                alertDialog.setTitle("Download Audio Track");
                alertDialog.setMessage("Do You Want To Download Audio Track");
                // Not cancelable, so back or an outside tap cannot dismiss it; only yes or No
                // closes it.
                alertDialog.setCancelable(false);
                alertDialog.setPositiveButton("yes", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // All URLs go to one task, matching the dialog maximum of
                        // trackUrls.length.
                        new DownloadTask().execute(trackUrls);

                    }

                });
                //if you click no; cancel
                alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    // No just closes the dialog and starts nothing.
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                AlertDialog alertDialog2 = alertDialog.create();
                alertDialog2.show();

            }
            else {
                // Reached when at least one NetworkInfo exists but none is connected; it shows the
                // same dialog as the outer else.
                AlertDialog alertDialog = new AlertDialog.Builder(TrackPlayerActivity3.this).create();
                alertDialog.setTitle("No Internet Connection");
                alertDialog.setMessage("check your internet connection and try again");
                alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
                alertDialog.setButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                alertDialog.show();
            }
        }
        else {
            // Reached when both NetworkInfo objects are null.
            AlertDialog alertDialog = new AlertDialog.Builder(TrackPlayerActivity3.this).create();
            alertDialog.setTitle("No Internet Connection");
            alertDialog.setMessage("check your internet connection and try again");
            alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
            alertDialog.setButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            alertDialog.show();
        }
    }

    // Called when Play button is clicked
    public void gotoplay(View view) {

        // Check if media player is playing audio
        if (mediaPlayer.isPlaying()) {
            // Pause audio
            mediaPlayer.pause();
            // Change button image to play button
            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
        } else {
            // Play audio
            mediaPlayer.start();
            // Change button image to pause button
            playButton.setImageResource(R.drawable.ic_pause_black_24dp);
            // Start the progress update
            updateProgress();
        }
    }

    /**
     * Only calls the default back behavior, which finishes the activity; onPause and onDestroy
     * then stop and release the player.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    // Progress Dialog
    @Override
    public Dialog onCreateDialog(int id) {
        // Only id 0 is handled, and it is requested by DownloadTask.onPreExecute. The maximum is
        // the number of URLs, because the bar advances once per file, not by bytes.
        switch (id) {
            case DOWNLOAD_DIALOG_ID:
                // Activity.showDialog calls onCreateDialog only the first time for an id and
                // reuses the returned dialog on later calls, so this setup runs once per activity
                // instance.
                progressDialog = new ProgressDialog(TrackPlayerActivity3.this);
                progressDialog.setMessage("Downloading Audio Track . Please wait...");
                progressDialog.setIndeterminate(false);
                progressDialog.setMax(trackUrls.length);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Not cancelable, so the user cannot dismiss it while the task runs; onPostExecute
                // dismisses it.
                progressDialog.setCancelable(false);
                progressDialog.show();
                return progressDialog;
            default:
                // Any other id gets no dialog.
                return null;
        }
    }

    // Update the progress
    public final void updateProgress() {
        // Update the progress bar
        seekBar.setProgress(mediaPlayer.getCurrentPosition());
        // Check if media player is playing audio
        if (mediaPlayer.isPlaying()) {
            // Update the progress again after 1 second
            // A tick still pending from an earlier start is dropped, so only one chain runs.
            progressHandler.removeCallbacks(progressRunnable);
            // A fresh runnable each tick, stored so the next call and onDestroy can remove it;
            // playing from the start, the bar reads 0, then about 1000, 2000 and so on as each
            // tick reads getCurrentPosition.
            progressRunnable = new Runnable() {
                @Override
                public void run() {
                    updateProgress();
                }
            };
            // Reschedules itself every 1000 ms only while playing. The loop stops on its own after
            // a pause or the end of the track, and gotoplay starts it again.
            progressHandler.postDelayed(progressRunnable, 1000);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release resources
        mediaPlayer.release();
        // Drops a pending progress tick so updateProgress does not run against the released
        // player.
        progressHandler.removeCallbacks(progressRunnable);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops when the activity leaves the foreground. The position is kept for the
        // next play.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }
}
