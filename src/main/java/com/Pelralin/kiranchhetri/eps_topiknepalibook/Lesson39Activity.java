/*
 * Shows one lesson PDF full screen beside a small audio player whose tracks are downloaded on
 * demand. onCreate picks the PDF from the "pdfFileName" intent extra and wires a tap toggle for
 * the controls. onPostCreate then calls setupControls, which schedules the first auto-hide, fills
 * the track spinner and creates the player and seek bar. gotodownload checks connectivity and,
 * once confirmed, runs AudioDownloadTask, which copies every URL into the music directory's "39/"
 * folder and advances the dialog from onCreateDialog one step per file. Spinner selections rebuild
 * mediaPlayer from those files, and gotoplay toggles playback and starts the updateSeekBar ticks.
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
 * This activity shows a lesson PDF full screen. It plays that lesson's audio tracks once they are
 * downloaded to app storage.
 */
public class Lesson39Activity extends AppCompatActivity {

   /**
    * The icon shows what a press will do: the play arrow while paused or freshly loaded, the pause
    * icon while playing.
    */
   public ImageButton playButton;
    public Spinner trackSpinner;
    /**
     * Replaced rather than reset on every track change: the old player is released and a new one
     * is prepared from a file path. It starts as a player with no data source, created in
     * setupControls.
     */
    public MediaPlayer mediaPlayer;
    public SeekBar seekBar;
   /**
    * Created in setupControls; the tick runnables posted by updateSeekBar run on it.
    */
   public Handler progressHandler;
   /**
    * Holds only the most recently posted tick, so removeCallbacks in updateSeekBar and onDestroy
    * can reach the one still pending.
    */
   public Runnable progressRunnable;

   /**
    * The same view is also fetched into contentView, so taps on the PDF toggle the controls.
    */
   public PDFView pdfView;
    /**
     * True while the action bar and control panel are shown. The tap listener reads it to choose
     * between hiding and showing, and hideControls clears it.
     */
    public boolean controlsVisible;

    /**
     * showDialog in onPreExecute passes this id and onCreateDialog matches it.
     */
    public static final int DOWNLOAD_DIALOG_ID = 0;
  /**
   * Spinner positions index this array. Each case in onItemSelected hard-codes the file for its
   * position, so reordering or adding names means editing those cases.
   */
  public String[] trackNames = new String[]{"Track121", "Track122", "Track123", "G39-1","G39-2","L-39","P13"};
   /**
    * Every URL is downloaded in one batch. Each file name is taken from the part after '@'.
    */
   public String[] trackUrls = new String[]{
           "https://lesson-audio.example/wp-content/uploads/2020/06/@Track121.mp3",
           "https://lesson-audio.example/wp-content/uploads/2020/06/@Track122.mp3",
           "https://lesson-audio.example/wp-content/uploads/2020/06/@Track123.mp3",
           "https://lesson-audio.example/wp-content/uploads/2020/06/@.G39-1.mp3",
           "https://lesson-audio.example/wp-content/uploads/2020/06/@.G39-2.mp3",
           "https://lesson-audio.example/wp-content/uploads/2020/06/@.L-39.mp3",
           "https://lesson-audio.example/wp-content/uploads/2020/06/@.P13.mp3"};

    /**
     * Written by the download task for each file in turn, so after a run it and the two fields
     * below hold the values of the last file processed.
     */
    public File musicDir;
    public String trackFileName;
    public String trackDir;

    /**
     * Assigned by onCreateDialog. The download task's progress and completion callbacks read it,
     * so it must be set before they run.
     */
    public ProgressDialog downloadDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_c1);
        // gotodownload later calls AdManager.showAd on each press of the download button.
        AdManager.loadAd();

        pdfView = findViewById(R.id.fullscreen_content);
        String pdfFileName = getIntent().getStringExtra("pdfFileName");
        // The extra must be present and must equal one of these two strings exactly, leading space
        // included. Any other value loads nothing into the viewer.
        if( pdfFileName.equals(" 39. 오늘 회식을 하자고 해요")){
            pdfView.fromAsset("pdf39.pdf").load();
        }
        if( pdfFileName.equals(" 39. I was told that we would have a company dinner for tonight.")){
            // The English PDF is read from the app's external downloads directory and must already
            // be there. The Korean one comes from the APK assets.
            File externalEngFileDir = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),"eng39.pdf");
            PDFView.Configurator configurator = pdfView.fromFile(externalEngFileDir);
            configurator.password("PDF_PASSWORD");
            configurator.load();
        }
        // True at start because the layout shows the controls; setupControls hides them 100 ms
        // later through controlsHider.
        controlsVisible = true;
        controlsView = findViewById(R.id.fullscreen_content_controls);
        // Same id as pdfView, so this is the PDF view itself.
        contentView = findViewById(R.id.fullscreen_content);

        // Set up the user interaction to manually show or hide the system UI.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Visible controls hide at once. Otherwise the flags are reset to the two layout
                // flags only, which drops the fullscreen and hide-navigation flags, so the system
                // bars come back.
                if (controlsVisible) {
                    hideControls();
                } else {
                    //noinspection InlinedApi
                    contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                    controlsVisible = true;
                    // This cancels a pending system UI hide. The controls then reappear after the
                    // same 300 ms delay hideControls uses.
                    uiHandler.removeCallbacks(systemUiHider);
                    uiHandler.postDelayed(controlsShower, 300);
                }
            }
        });
    }

    /**
     * This schedules the auto-hide of the controls after delayMillis and wires the player
     * controls. onPostCreate passes 100, so the controls vanish shortly after start.
     */
    public final void setupControls(int delayMillis) {
        // Removing first leaves a single pending hide, timed from the latest call.
        uiHandler.removeCallbacks(controlsHider);
        uiHandler.postDelayed(controlsHider, delayMillis);

        playButton = (ImageButton) findViewById(R.id.play);
        trackSpinner = (Spinner) findViewById(R.id.listview);
        // Each row shows one trackNames entry with the platform's simple_list_item_1 layout.
        ArrayAdapter adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, trackNames);
        trackSpinner.setAdapter(adapter);
        // An Android spinner also reports its initial selection after layout, so case 0 normally
        // loads the first track at start-up. By then mediaPlayer and seekBar have been assigned
        // further down in this method.
        trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String audioFilePath;
                switch (position) {
                    // Every case runs the same steps with its own file: release the old player,
                    // build a new one on the file in the music directory's "39" folder, prepare it
                    // synchronously and set the seek bar range. Only the file name differs.
                    case 0:
                        // When mediaPlayer is null the whole case is skipped and nothing is
                        // loaded.
                        if (mediaPlayer != null) {
                            // After release the old instance cannot be used again, which is why a
                            // fresh player is created right after.
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();
                            // The File is concatenated as its path string, giving the same folder
                            // the download task writes into.
                            audioFilePath = getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/39/Track121.mp3";
                            // The stream type must be set before prepare to take effect.
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            // The string has no scheme, so the parsed Uri is opened as a local
                            // file path.
                            Uri uri = Uri.parse(audioFilePath);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), uri);
                                // prepare blocks until the file is ready. A missing file surfaces
                                // as an IOException here or at setDataSource.
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                // The early return skips the seek bar and button updates, so the
                                // toast is the only visible effect.
                                Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The seek bar range is the track duration in milliseconds. Its
                            // progress values can then be passed straight to seekTo.
                            seekBar.setMax(mediaPlayer.getDuration());
                            // A newly prepared player is paused at its start, so the button offers
                            // play.
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        }
                        break;
                    case 1:
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();
                            audioFilePath = getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/39/Track122.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri uri = Uri.parse(audioFilePath);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), uri);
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
                    // Same steps as case 0 with the third name.
                    case 2:
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();
                            audioFilePath = getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/39/Track123.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri uri = Uri.parse(audioFilePath);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), uri);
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
                    // The file names of positions 3 to 6 begin with a dot because their URLs have
                    // a dot right after '@'. For example, ".G39-1.mp3" is what the download task
                    // derives from the fourth URL.
                    case 3:
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();
                            audioFilePath = getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/39/.G39-1.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri uri = Uri.parse(audioFilePath);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), uri);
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
                            audioFilePath = getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/39/.G39-2.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri uri = Uri.parse(audioFilePath);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), uri);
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
                    // Position 5 reads the file derived from the sixth URL.
                    case 5:
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();
                            audioFilePath = getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/39/.L-39.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri uri = Uri.parse(audioFilePath);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), uri);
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
                    // Position 6 is the last entry, reading the file from the seventh URL.
                    case 6:
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();
                            audioFilePath = getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/39/.P13.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri uri = Uri.parse(audioFilePath);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), uri);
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

            // Nothing is needed here; the player keeps its current track.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // A Handler built with no argument binds to the current thread's looper. setupControls
        // runs from onPostCreate on the main thread, so the ticks run there and may touch the seek
        // bar.
        progressHandler = new Handler();
        // seekBar and mediaPlayer are assigned after the spinner listener is registered. The
        // listener reads the fields only when a selection event arrives.
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        // Created here so that onPause, onDestroy and the first spinner selection find a non-null
        // player.
        mediaPlayer = new MediaPlayer();

        // The two tracking callbacks are empty because seeking happens continuously during the
        // drag, not when it ends.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek. The setProgress calls from updateSeekBar report
                // fromUser as false, so they do not seek back into the player.
                if (fromUser) {
                    // Progress is in milliseconds because the max was set from getDuration.
                    // Dragging to 45000 seeks to 0:45.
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
     * Shows an ad, then either a no-connection alert or a yes/no prompt; only "yes" starts the
     * download.
     */
    public void gotodownload(View view) {
        AdManager.showAd();
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        // getNetworkInfo for a given type can return null when the device has no network of that
        // type, hence the null checks below.
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // either network type is enough, even if the device lacks the other one
        boolean connected = (wifiInfo != null && wifiInfo.isConnected())
                | (mobileInfo != null && mobileInfo.isConnected());

        if (!connected) {
            AlertDialog ald = new AlertDialog.Builder(this).create();
            ald.setTitle("No Internet Connection");
            ald.setMessage("check your internet connection and try again");
            ald.setIcon(android.R.drawable.ic_dialog_alert);
            // OK only closes the alert. The user has to press the download button again after
            // reconnecting.
            ald.setButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            ald.show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Download Audio Track");
            builder.setMessage("Do You Want To Download Audio Track");
            // The dialog stays until yes or no is chosen.
            builder.setCancelable(false);
            builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // This downloads all tracks, not only the one selected in the spinner.
                    new AudioDownloadTask().execute(trackUrls);
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /**
     * Ticks stop on their own after a pause, because updateSeekBar only posts again while the
     * player is playing.
     */
    public void gotoplay(View view) {
        // The button toggles playback. Starting also starts the seek bar ticks.
        if (mediaPlayer.isPlaying()) {
            // A tick still pending runs once more, moves the bar to the paused position and posts
            // nothing further.
            mediaPlayer.pause();
            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
        } else {
            mediaPlayer.start();
            playButton.setImageResource(R.drawable.ic_pause_black_24dp);
            // Called after start, so isPlaying is true and the tick chain begins.
            updateSeekBar();
        }
    }

    /**
     * Only delegates. Player cleanup is left to onPause and onDestroy.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Id 0 is the download progress dialog. Every other id yields no dialog.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        // Android's managed dialogs call this only the first time an id is shown; later showDialog
        // calls reuse the same instance.
        switch (id) {
            case DOWNLOAD_DIALOG_ID:
                downloadDialog = new ProgressDialog(this);
                downloadDialog.setMessage("Downloading Audio Track . Please wait...");
                // Determinate, so the bar shows how many of the total files are done.
                downloadDialog.setIndeterminate(false);
                // The max counts files, not bytes, to match the one-per-file increments.
                downloadDialog.setMax(trackUrls.length);
                downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // The dialog cannot be dismissed by the user. Only onPostExecute dismisses it.
                downloadDialog.setCancelable(false);
                downloadDialog.show();
                return downloadDialog;
            default:
                return null;
        }
    }

    /**
     * The raw AsyncTask types parameters, progress and result as Object. Files are fetched one
     * after another into one folder, and the first exception ends the batch and becomes the
     * result. doInBackground runs on a worker thread, while the other callbacks run on the main
     * thread.
     */
    public class AudioDownloadTask extends AsyncTask {

        @Override
        public Object doInBackground(Object[] urls) {
            // Declared outside the loop so finally can close whatever streams the failing pass
            // left open.
            InputStream input = null;
            OutputStream output = null;
            String errorMessage = null;
            try {
                // execute(trackUrls) hands the String[] itself over as the varargs array, so this
                // cast holds. Any other caller must also pass a String[].
                for (int i = 0; i < ((String[]) urls).length; i++) {
                    URL url = new URL(((String[]) urls)[i]);

                    //make the connection
                    URLConnection urlConnection = url.openConnection();
                    // This connection is used only to read the content length. The bytes come from
                    // a second request that openStream makes.
                    urlConnection.connect();

                    // getContentLength gives -1 when the server sends no length. The value only
                    // feeds the progress string, which onProgressUpdate does not read.
                    int fileLength = urlConnection.getContentLength();
                    //track name
                    trackFileName = ((String[]) urls)[i].substring(((String[]) urls)[i].lastIndexOf('@') + 1).split("\\?")[0].split("#")[0];
                    // Input is read through an 8192-byte buffer.
                    input = new BufferedInputStream(url.openStream(), 8192);
                    // download the file
                    System.out.println("Data::" + ((String[]) urls)[i]);
                    // These fields are written from the background thread for each file.
                    musicDir = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                    // The trailing "39/" lets the file name be appended directly. It matches the
                    // ".../39/..." paths the player reads.
                    trackDir = musicDir + File.separator + "39/";
                    File musicFile = new File(trackDir);
                    // mkdirs creates the whole chain on the first download. After that the
                    // directory already exists.
                    if (!musicFile.exists()) {
                        musicFile.mkdirs();
                    }

                    // FileOutputStream creates or truncates the file, so a second download
                    // overwrites earlier copies.
                    output = new FileOutputStream(trackDir + trackFileName);

                    // Data is copied in 1024-byte chunks, and total counts the bytes written so
                    // far.
                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;
                    // read returns -1 at end of stream. Only the count bytes actually read are
                    // written from each chunk.
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        output.write(data, 0, count);
                    }
                    // This pass's streams are closed before the next pass opens new ones.
                    output.close();
                    input.close();
                    // publishing the progress....
                    publishProgress("" + (int) (total * 100 / fileLength));
                }
            } catch (Exception e) {
                // Files finished before the failure stay on disk, and the failing file keeps
                // whatever bytes were written before the exception.
                errorMessage = e.toString();
            } finally {
                try {
                    // After a normal loop both streams are already closed, and closing them again
                    // has no effect.
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }
            }
            // A null result means every URL was copied without an exception.
            return errorMessage;


        }

        @Override
        public void onProgressUpdate(Object[] values) {
            // Adds one step per published value, so seven files fill the bar to 7 of 7.
            downloadDialog.incrementProgressBy(1);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            //keep the screen on
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // This calls onCreateDialog(0), which assigns downloadDialog. onProgressUpdate and
            // onPostExecute use that field, so it must stay ahead of the background work.
            showDialog(DOWNLOAD_DIALOG_ID);
        }

        @Override
        public void onPostExecute(Object result) {
            // A screen closed during the download has released its player and lost its window.
            if (isDestroyed()) return;
            // The progress dialog closes whether the batch succeeded or failed.
            downloadDialog.dismiss();

            //let the screen turn off again
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // The message is fixed; the exception text held in result is never shown.
            if (result != null) {
                AlertDialog ald = ErrorDialogs.create(
                        new AlertDialog.Builder(Lesson39Activity.this),
                        "Download Failed",
                        "Internal Server Error ",
                        android.R.drawable.ic_dialog_alert);
                // Failure and success attach different listeners to their OK buttons.
                ald.setButton("OK", new QuizCloseListener(this));
                ald.show();
            } else {
                AlertDialog ald = SuccessDialogs.create(
                        new AlertDialog.Builder(Lesson39Activity.this),
                        "Download Completed",
                        R.drawable.ic_dialog_ok, false);
                ald.setButton("OK", new QuizDialogListener(this));
                ald.show();
                // After a successful download, the player is reloaded with the first track. The
                // seek bar is re-ranged and the button shows play again.
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    mediaPlayer.release();
                    mediaPlayer = new MediaPlayer();
                    // Same steps as spinner case 0, but a failed prepare is only printed, with no
                    // toast.
                    String audioFilePath = getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/39/Track121.mp3";
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    Uri uri = Uri.parse(audioFilePath);
                    try {
                        mediaPlayer.setDataSource(getApplicationContext(), uri);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player must not be used after release. onPause has already paused it earlier in the
        // lifecycle.
        mediaPlayer.release();
        // Release and removal both run on the main thread, so no pending tick can run between
        // them.
        progressHandler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the activity leaves the foreground.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * This is created with the activity on the main thread, so everything posted to it runs there
     * and may touch views.
     */
    public final Handler uiHandler = new Handler();

    /**
     * systemUiHider sets the system UI flags on this view, and the tap listener resets them.
     */
    public View contentView;
    /**
     * Immersive sticky mode hides the status and navigation bars. A swipe shows them only briefly.
     */
    public final Runnable systemUiHider = new Runnable() {
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            // LOW_PROFILE dims any bars still drawn. LAYOUT_STABLE with the LAYOUT_HIDE_NAVIGATION
            // layout flag keeps the content laid out as if the bars were hidden, so the PDF does
            // not shift when they come and go.
            contentView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LOW_PROFILE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    };

    /**
     * Hidden with GONE, so it takes no layout space while hidden.
     */
    public View controlsView;
    /**
     * Posted 300 ms after a tap on hidden controls. getSupportActionBar returns null when the
     * window has no action bar, hence the check.
     */
    public final Runnable controlsShower = new Runnable() {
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
     * Wrapping hideControls in a Runnable lets uiHandler post it and later remove it by identity.
     */
    public final Runnable controlsHider = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };

    /**
     * The action bar and controls go first, then the system bars 300 ms later. A pending show is
     * cancelled so it cannot undo this.
     */
    public final void hideControls() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        controlsView.setVisibility(View.GONE);
        // The flag is cleared at once, so a tap within the next 300 ms takes the show branch,
        // which cancels the pending systemUiHider.
        controlsVisible = false;
        uiHandler.removeCallbacks(controlsShower);
        uiHandler.postDelayed(systemUiHider, 300);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has set the layout, so every findViewById in setupControls finds its
        // view. With 100 the controls show only briefly at start.
        setupControls(100);
    }

    /**
     * This reschedules itself every 1000 ms while playing. Once playback stops, the next tick
     * posts nothing more. progressRunnable keeps the latest tick so onDestroy can remove it.
     */
    public final void updateSeekBar() {
        // Both the position and the bar's max are in milliseconds, so 12.5 s into a track sets
        // progress 12500.
        seekBar.setProgress(mediaPlayer.getCurrentPosition());
        if (mediaPlayer.isPlaying()) {
            // A tick still pending from an earlier start is dropped, so only one chain runs.
            progressHandler.removeCallbacks(progressRunnable);
            // A fresh Runnable each tick; storing it lets the next removeCallbacks and onDestroy
            // target the one still pending.
            progressRunnable = new Runnable() {
                @Override
                public void run() {
                    updateSeekBar();

                }
            };
            // The bar therefore moves in one-second steps while playing.
            progressHandler.postDelayed(progressRunnable, 1000);
        }
    }


}
