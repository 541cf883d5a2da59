/*
 * onCreate opens one of two chapter 38 PDFs, chosen by the title in the intent, and the
 * setupControls call in onPostCreate schedules the first hide, fills the spinner and creates the
 * first player. Each spinner choice swaps mediaPlayer for one prepared from that track's file in
 * the music "38" directory. gotoplay starts or pauses that player, and updateProgress moves the
 * seek bar once each second while it plays. gotodownload asks first, then runs DownloadTask to
 * fetch every URL in trackUrls into that directory and reload the first track. The show and hide
 * runnables share controlsVisible and uiHandler, and each cancels the other's pending post.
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
import android.widget.SeekBar.OnSeekBarChangeListener;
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
 * Full-screen activity that shows the chapter 38 PDF and plays its audio
 * tracks, which can be downloaded into the app's music folder.
 */
public class PdfAudioActivity9 extends AppCompatActivity {
    /**
     * Delay between UI widget updates and a change of the status and
     * navigation bar, in milliseconds.
     */
    private static final int UI_ANIMATION_DELAY = 300;
    /**
     * Main-thread handler for the delayed show and hide tasks.
     */
    public final Handler uiHandler = new Handler();
    /**
     * True while the controls should be visible. onCreate and toggle set it, hideControls clears
     * it, and the content tap reads it to choose between those two.
     */
    public boolean controlsVisible;
    /**
     * Same view as fullscreenContent, since both come from R.id.fullscreen_content. This one is
     * cast to PDFView for loading, and the other is used for taps and system UI flags.
     */
    public PDFView pdfView;
    /**
     * Null until onCreateDialog handles id 0. DownloadTask advances and dismisses it, so a
     * download must begin with showDialog(0).
     */
    public ProgressDialog progressDialog;
    /**
     * Receives the taps and every system UI visibility change.
     */
    public View fullscreenContent;
    /**
     * Shown by showControlsTask and set to GONE by hideControls, together with the action bar.
     */
    public View controlsView;
    /**
     * Posted by hideControls after UI_ANIMATION_DELAY, and removed again by toggle.
     */
    public final Runnable hideSystemUi = new Runnable() {
        // IMMERSIVE_STICKY lets an edge swipe bring the bars back for a moment without clearing
        // these flags. LAYOUT_STABLE with LAYOUT_HIDE_NAVIGATION keeps the content from being
        // resized as the bars come and go.
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            // Delayed removal of status and navigation bar
            fullscreenContent.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LOW_PROFILE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    };
    /**
     * Posted by toggle after UI_ANIMATION_DELAY and removed by hideControls. getSupportActionBar
     * returns null when the activity has no action bar, hence the check.
     */
    public final Runnable showControlsTask = new Runnable() {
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
     * Wraps hideControls so setupControls can post and cancel it on uiHandler as a delayed task.
     */
    public final Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };
    /**
     * Assigned in setupControls. Every track change resets its maximum, and both updateProgress
     * and the user move its progress.
     */
    public SeekBar seekBar;
    public ImageButton playButton;
    /**
     * Replaced rather than reused: each track change and each finished download releases the old
     * instance and stores a new one. Code must therefore read this field each time instead of
     * keeping a reference.
     */
    public MediaPlayer mediaPlayer;
    /**
     * The tick currently queued on progressHandler, kept so updateProgress and onDestroy can
     * remove exactly that Runnable.
     */
    public Runnable progressUpdater;
    /**
     * Created in setupControls on the main thread, so the ticks it runs update the seek bar on
     * that thread.
     */
    public Handler progressHandler;
    /**
     * Filled from trackNames in setupControls. Its selections decide which file mediaPlayer plays.
     */
    public Spinner trackSpinner;
    /**
     * The order matches the spinner positions handled in onItemSelected and the order of
     * trackUrls.
     */
    public String[] trackNames = new String[]{
            "Track118", "Track119", "Track120", "G38-1","G38-2",
            "L-38","P12"
    };

    /**
     * One URL per entry of trackNames, in the same order. DownloadTask saves each under the text
     * after its last '@', which is the same name the matching spinner case opens.
     */
    public String[] trackUrls = new String[] {"https://audio-host.example/wp-content/uploads/2020/06/@Track118.mp3",
            "https://audio-host.example/wp-content/uploads/2020/06/@Track119.mp3",
            "https://audio-host.example/wp-content/uploads/2020/06/@Track120.mp3",
            "https://audio-host.example/wp-content/uploads/2020/06/@.G38-1.mp3",
            "https://audio-host.example/wp-content/uploads/2020/06/@.G38-2.mp3",
            "https://audio-host.example/wp-content/uploads/2020/06/@.L-38.mp3",
            "https://audio-host.example/wp-content/uploads/2020/06/@.P12.mp3"};

    public static final int DEFAULT_POSITION;
    /**
     * Built on every download pass as the music directory plus a separator and "38/". The file
     * name is appended straight to it, which is why it keeps the trailing slash.
     */
    public String saveDirectory;
    /**
     * Name of the file the current pass writes, cut from its URL.
     */
    public String fileName;
    /**
     * Looked up again on every download pass. The playback paths start from the same directory.
     */
    public File musicDirectory;

    static {
        DEFAULT_POSITION = 0;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView or the platform throws, so this
        // call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar at window level from the start, before hideSystemUi applies its
        // view flags.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_c1);
        AdManager.loadAd();
        // Looked up again as fullscreenContent below. The cast gives access to the PDF-loading
        // calls.
        pdfView= (PDFView)findViewById(R.id.fullscreen_content);
        Intent intent=getIntent();
        // The title chosen by the caller. Only the two exact titles tested below open a document.
        String PdfName=intent.getStringExtra("pdfFileName");


        // The extra must match exactly, including the leading space. If neither title matches, no
        // document is loaded.
        if(PdfName.equals(" 38. 일할 맛이 나요")) {
            // That title opens the copy bundled in the app's assets.
            pdfView.fromAsset("pdf38.pdf").load();
        }


        if(PdfName.equals(" 38. I like to work here")) {
            // The English PDF is read from the app's own external Downloads folder, not from
            // assets.
            PDFView.Configurator configurator = pdfView.fromFile(new File(this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "eng38.pdf"));
            configurator.password("PDF_PASSWORD_PLACEHOLDER");
            // Rendering starts only at load, after the source and the configurator's options have
            // been set.
            configurator.load();
        }

        // Starts true, so the first tap, or the delayed hide from setupControls, takes the hide
        // path.
        controlsVisible = true;
        controlsView = findViewById(R.id.fullscreen_content_controls);
        fullscreenContent = findViewById(R.id.fullscreen_content);


        // Set up the user interaction to manually show or hide the system UI.
        fullscreenContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap hides the controls when they are shown and shows them otherwise.
                if (controlsVisible) {
                    // Controls are up, so this tap hides them at once and hides the bars after the
                    // delay.
                    hideControls();
                } else {
                    // Controls are down, so this tap brings the bars back and shows the controls
                    // after the delay.
                    toggle();
                }
            }
        });

    }

    /**
     * Lays the content out behind the system bars and cancels a pending hide. The controls then
     * reappear after UI_ANIMATION_DELAY.
     */
    private void toggle() {
        fullscreenContent.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        // Set at once rather than when the delayed show runs, so a second tap inside the delay
        // hides again instead of showing twice.
        controlsVisible = true;
        // Without this, a hide posted by an earlier hideControls could fire after the show and
        // take the bars away again.
        uiHandler.removeCallbacks(hideSystemUi);
        uiHandler.postDelayed(showControlsTask, UI_ANIMATION_DELAY);
    }

    /**
     * The controls disappear at once, and the system bars are hidden after UI_ANIMATION_DELAY. A
     * pending show is cancelled so the controls don't come back.
     */
    public final void hideControls() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // GONE, not INVISIBLE, so the controls give up their space in the layout.
        controlsView.setVisibility(View.GONE);

        // Cleared now so the next tap takes toggle, even before the delayed bar hide has run.
        controlsVisible = false;
        uiHandler.removeCallbacks(showControlsTask);
        uiHandler.postDelayed(hideSystemUi, UI_ANIMATION_DELAY);
    }

    /**
     * Called from onPostCreate. It schedules the controls to hide and wires up the spinner and
     * seek bar. It also creates the first player, which the spinner cases need before they act.
     */
    public final void setupControls(int delayMillis) {
        // Removing any pending hide first means repeated calls leave only one hide queued.
        uiHandler.removeCallbacks(hideControlsTask);
        // onPostCreate passes 100, so the controls vanish 100 ms after the screen appears and the
        // bars UI_ANIMATION_DELAY later, about 400 ms in all.
        uiHandler.postDelayed(hideControlsTask, delayMillis);
        // Looked up here rather than in onCreate. onItemSelected, onPostExecute and gotoplay use
        // it afterwards.
        playButton = findViewById(R.id.play);
        trackSpinner = findViewById(R.id.listview);
        // The adapter keeps trackNames in order, so spinner position i shows trackNames[i].
        ArrayAdapter<String> trackAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, trackNames);
        trackSpinner.setAdapter(trackAdapter);
        // A Spinner reports its first selection, position 0, on its own after layout. Case 0
        // therefore runs once when the screen opens.
        trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The cases differ only in the file name, which follows the spinner order. For
                // example, position 3 is "G38-1" and opens ".G38-1.mp3".
                switch(position) {
                    case 0:
                        // Each case pauses and releases the current player and replaces it with one
                        // prepared from that track's file in the music "38" folder. A missing file
                        // makes setDataSource or prepare throw, and the user is told so.
                        if(mediaPlayer!=null) {
                            // The old player is paused and released before the field is
                            // reassigned, so its resources are freed and it is not used again.
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            {
                                mediaPlayer = new MediaPlayer();


                                Uri myUri = null;
                                // An absolute file path, built the same way DownloadTask builds
                                // its save directory.
                                String dataPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/38/Track118.mp3";

                                // The stream type is set before prepare, which is when the player
                                // needs it.
                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                // A bare absolute path parses to a Uri with no scheme, which
                                // MediaPlayer opens as a local file.
                                myUri = Uri.parse(dataPath); // initialize Uri
                                try {
                                    mediaPlayer.setDataSource(getApplicationContext(), myUri);
                                    // prepare is synchronous: it blocks the main thread until the
                                    // file is opened and getDuration below has a value.
                                    mediaPlayer.prepare();

                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                                    // The early return skips the seek bar maximum and icon updates
                                    // for this selection.
                                    return;
                                }
                                // The seek bar range is the track length in milliseconds, so seek
                                // bar progress and the player position use the same units.
                                seekBar.setMax(mediaPlayer.getDuration());
                                // A new track is loaded paused, so the button offers play.
                                playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);

                            }
                        }
                        break;

                    case 1:
                        if(mediaPlayer!=null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            {
                                mediaPlayer = new MediaPlayer();

                                Uri myUri = null;
                                // Same steps as position 0; only the file name changes.
                                String dataPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/38/Track119.mp3";

                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                myUri = Uri.parse(dataPath); // initialize Uri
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
                        }
                        break;

                    case 2:
                        if(mediaPlayer!=null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            {
                                mediaPlayer = new MediaPlayer();


                                Uri myUri = null;
                                String dataPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/38/Track120.mp3";

                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                myUri = Uri.parse(dataPath); // initialize Uri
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
                        }
                        break;
                    case 3:
                        if(mediaPlayer!=null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            {
                                mediaPlayer = new MediaPlayer();


                                Uri myUri = null;
                                // This file name, like the later G, L and P ones, starts with a
                                // dot, because DownloadTask keeps the dot that follows the '@' in
                                // these URLs.
                                String dataPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/38/.G38-1.mp3";

                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                myUri = Uri.parse(dataPath); // initialize Uri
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
                        }
                        break;

                    case 4:
                        if(mediaPlayer!=null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            {
                                mediaPlayer = new MediaPlayer();


                                Uri myUri = null;
                                String dataPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/38/.G38-2.mp3";

                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                myUri = Uri.parse(dataPath); // initialize Uri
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
                        }
                        break;

                    case 5:
                        if(mediaPlayer!=null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            {
                                mediaPlayer = new MediaPlayer();

                                Uri myUri = null;
                                String dataPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/38/.L-38.mp3";

                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                myUri = Uri.parse(dataPath); // initialize Uri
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
                        }
                        break;


                    case 6:
                        if(mediaPlayer!=null)
                        {
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            {
                                mediaPlayer = new MediaPlayer();
                                Uri myUri = null;
                                // The last position, 6, matches trackNames and trackUrls, which
                                // both have seven entries.
                                String dataPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/38/.P12.mp3";
                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                myUri = Uri.parse(dataPath); // initialize Uri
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
                        }
                        break;

                }
            }
            // No action; the current player is left as it is.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // initialize the Handler
        progressHandler = new Handler();
        // These are assigned before this method returns, so they are set by the time the spinner
        // delivers its first selection after layout.
        seekBar = (SeekBar) this.findViewById(R.id.seekbar);

        // This first player has no data source. The spinner's opening selection of position 0
        // replaces it with one prepared from Track118.mp3, and its presence lets that case pass
        // the non-null check.
        mediaPlayer = new MediaPlayer();

        // Registered after seekBar is assigned. onProgressChanged seeks whichever player the field
        // holds at that moment.
        seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // when the progress bar is changed programmatically, skip
                if(!fromUser) return;
                // updateProgress sets the progress from code. Acting only on user changes keeps
                // those updates from seeking the player back.
                mediaPlayer.seekTo(progress);
            }

            // Drag start and end need no work, since onProgressChanged seeks on every user move.
            @Override
            public void onStartTrackingTouch(SeekBar bar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {

            }
        });

    }



    /**
     * Moves the seek bar to the player position. While the track plays it posts itself again every
     * 1000 ms. Once playback stops, the chain ends until gotoplay starts it again.
     */
    public final void updateProgress() {
        // update the progressbar to reflect the current position of the player
        seekBar.setProgress(mediaPlayer.getCurrentPosition());

        if(mediaPlayer.isPlaying()) {
            // If the mediaplayer is playing, run self every second
            // A tick still pending from an earlier start is dropped, so only one chain runs.
            progressHandler.removeCallbacks(progressUpdater);
            // A fresh Runnable is stored every time, so the field always names the tick actually
            // queued for onDestroy to remove.
            progressUpdater = new Runnable() {
                @Override
                public void run() {
                    updateProgress();
                }
            };
            // For example, after 5 s of play the seek bar reads 5000, and about 6000 one tick
            // later.
            progressHandler.postDelayed(progressUpdater, 1000);
        }

    }

    /**
     * Runs the download off the main thread. doInBackground returns null on success or the
     * exception text on failure, and onPostExecute picks the dialog and the player reload from
     * that.
     */
    public class DownloadTask extends AsyncTask<String, String, String> {

        /**
         * Runs on the main thread before doInBackground, so the window and dialog calls are
         * allowed here.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // The screen stays on for the whole download. The flag is cleared again in
            // onPostExecute, on success or failure.
            PdfAudioActivity9.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // Id 0 makes onCreateDialog build progressDialog. onProgressUpdate and onPostExecute
            // use that field, so the dialog must exist before any progress is published.
            PdfAudioActivity9.this.showDialog(0);
        }

        /**
         * Runs on a background thread. All UI work goes through publishProgress and onPostExecute.
         */
        @Override
        public String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            try {
                // Files are downloaded one after another in the order of trackUrls.
                for (int i = 0; i< sUrl.length; i++) {
                    // A malformed URL throws here and ends the batch through the catch below.
                    URL url = new URL(sUrl[i]);
                    URLConnection connection = url.openConnection();
                    // connect opens the connection so the headers, and with them the content
                    // length, can be read.
                    connection.connect();

                    // Used only to compute the percentage published once the file is written. The
                    // body is read later through url.openStream, which makes its own connection
                    // separate from this one, with an 8192-byte buffer grouping the small reads.
                    int fileLength = connection.getContentLength();

                    // Keeps the text after the last '@' and drops any query or fragment, so
                    // ".../@.G38-1.mp3?x=1#y" gives ".G38-1.mp3". The playback paths in
                    // onItemSelected expect exactly these names, including the leading dot on some
                    // of them.
                    fileName = sUrl[i].substring(sUrl[i].lastIndexOf('@') + 1).split("\\?")[0].split("#")[0];

                    // download the file
                    input = new BufferedInputStream(url.openStream(), 8192);

                    // Writes each URL to standard output, which Android sends to the system log.
                    System.out.println("Data::" + sUrl[i]);


                    // Read on every pass, though it gives the same directory each time.
                    musicDirectory = (PdfAudioActivity9.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC));
                    // The playback code builds its paths the same way, from the music directory
                    // plus "/38/", so downloads must land here to be found.
                    saveDirectory = musicDirectory + File.separator + "38/";
                    File pdfFile=new File(saveDirectory);
                    // On the first pass mkdirs creates the "38" folder and any missing parent.
                    // Later passes find it and skip this.
                    if(!pdfFile.exists()) {

                        pdfFile.mkdirs();
                    }
                    // FileOutputStream replaces any existing file of the same name, so downloading
                    // again overwrites the tracks.
                    output = new FileOutputStream(saveDirectory+fileName);

                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;
                    // read returns -1 at the end of the stream. A read can return fewer than 1024
                    // bytes, so only count bytes are written.
                    while ((count = input.read(data)) != -1) {

                        // total is a long, so total * 100 below cannot overflow for large files.
                        // For example, 300,000 bytes written against a length of 300,000 publishes
                        // 100.
                        total += count;

                        // writing data to file
                        output.write(data, 0, count);
                    }
                    // This pass's streams are closed before the next pass opens new ones.
                    output.close();
                    input.close();
                    // Sent once per file, after it has been fully written. onProgressUpdate
                    // ignores the percentage and adds one, so seven URLs give seven steps on the
                    // progress dialog.
                    publishProgress("" + (int) ((total * 100) / fileLength));
                }
            } catch (Exception e) {
                // Any exception ends the whole batch, so later URLs are not fetched. A non-null
                // result makes onPostExecute show the failure dialog.
                return e.toString();
            } finally {
                // After a normal finish both streams are already closed, and closing them again
                // has no effect. After an exception this closes whatever the failing pass had
                // opened.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

            }
            // A null result tells onPostExecute that every file was written.
            return null;
        }


        /**
         * Runs on the main thread for each publishProgress call.
         */
        @Override
        public void onProgressUpdate(String... progress) {
            // Each call marks one more finished file, whatever value was published.
            progressDialog.incrementProgressBy(1);
        }

        /**
         * Runs on the main thread after doInBackground returns its result.
         */
        @Override
        public void onPostExecute(String result) {
            // A screen closed during the download has released its player and lost its window.
            if (isDestroyed()) return;

            // The dialog and the keep-screen-on flag from onPreExecute are both undone before
            // either result dialog appears.
            progressDialog.dismiss();
            PdfAudioActivity9.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            if (result != null) {
                // The exception text held in result is not shown; the dialog's title and message
                // are fixed.
                final AlertDialog downloadFailed = ErrorDialogs.create(new AlertDialog.Builder(PdfAudioActivity9.this), "Download Failed","Internal Server Error ", android.R.drawable.ic_dialog_alert);

                downloadFailed.setButton("OK", new FailureDismissListener(this));

                downloadFailed.show();

            }
            else {
                // Shown before the player reload below, which runs while this dialog is on screen.
                final AlertDialog downloadComplete = SuccessDialogs.create(new AlertDialog.Builder(PdfAudioActivity9.this), "Download Completed", R.drawable.ic_dialog_ok, false);

                downloadComplete.setButton("OK", new DialogCancelAndActionListenerB(this));

                downloadComplete.show();

                // After a successful download, the player is pointed at the first track again,
                // which now exists on disk. The play button goes back to the play icon.
                if (PdfAudioActivity9.this.mediaPlayer != null) {
                    PdfAudioActivity9.this.mediaPlayer.pause();
                    PdfAudioActivity9.this.mediaPlayer.release();
                    PdfAudioActivity9.this.mediaPlayer = new MediaPlayer();
                    Uri myUri = null;
                    String dataPath = PdfAudioActivity9.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/38/Track118.mp3";
                    PdfAudioActivity9.this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    myUri = Uri.parse(dataPath); // initialize Uri
                    try {
                        PdfAudioActivity9.this.mediaPlayer.setDataSource(getApplicationContext(), myUri);
                        PdfAudioActivity9.this.mediaPlayer.prepare();

                    } catch (IOException e) {
                        // A failure here is only logged, without the toast the spinner cases show.
                        e.printStackTrace();
                    }
                    PdfAudioActivity9.this.seekBar.setMax(mediaPlayer.getDuration());
                    PdfAudioActivity9.this.playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);

                }
            }

        }

    }


    /**
     * Checks the mobile and Wi-Fi entries from ConnectivityManager. A connected one leads to a
     * yes/no prompt; anything else leads to the no-connection dialog.
     */
    public void gotodownload(View view){
        AdManager.showAd();
        final ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // getNetworkInfo returns null when the device has no network of that type, hence the null
        // checks below.
        final android.net.NetworkInfo be = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        final android.net.NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // The prompt appears when at least one network entry is non-null and connected. Otherwise
        // the no-connection dialog below is shown.
        if (wifi != null | be != null) {
            // Each side of | tests for null itself, so evaluating both sides never calls
            // isConnected on null.
            if ((wifi != null && wifi.isConnected()) | (be != null && be.isConnected())) {
                final AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
                alertbox.setTitle("Download Audio Track");
                alertbox.setMessage("Do You Want To Download Audio Track");
                // Not cancelable, so back or an outside tap cannot close it; the user must answer
                // yes or no.
                alertbox.setCancelable(false);
                // set the positive (yes) button click listener
                alertbox.setPositiveButton("yes"
                        , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // A single task downloads every track URL.
                                new DownloadTask().execute(trackUrls);

                            }
                        });

                // set the negative (No) button click listener
                alertbox.setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // No starts nothing; cancel just closes the prompt.
                                dialog.cancel();

                            }
                        });
                // show the alert box
                alertbox.create().show();
                // Returning here keeps the no-connection dialog from also appearing.
                return;
            }
        }
        // Reached when neither entry exists or neither is connected.
        AlertDialog alertDialog = new AlertDialog.Builder(PdfAudioActivity9.this).create();
        alertDialog.setTitle("No Internet Connection");
        alertDialog.setMessage("check your internet connection and try again");
        alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }


    /**
     * Toggles the current player, whichever track the spinner last loaded.
     */
    public void gotoplay(View view)
    {
        // The button icon shows what the next tap will do: a pause icon while playing, a play icon
        // while paused.
        if(mediaPlayer.isPlaying()) {
            // updateProgress reposts only while playing, so the seek bar chain stops on its next
            // tick.
            mediaPlayer.pause();
            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
        }
        else
        {
            mediaPlayer.start();
            playButton.setImageResource(R.drawable.ic_pause_black_24dp);
            // Starts the once-a-second seek bar refresh for the track now playing.
            updateProgress();

        }
    }


    /**
     * Only defers to the default, which finishes the activity; onPause and onDestroy then stop and
     * release the player.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }

    /**
     * Called through showDialog(0) in DownloadTask.onPreExecute. Any other id returns null.
     */
    @Override
    public Dialog onCreateDialog(int id) {

        switch (id) {
            case 0:
                // The only place progressDialog is assigned.
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Downloading Audio Track . Please wait...");
                // Determinate, so the bar fills step by step; after the third of seven files it
                // shows 3 of 7.
                progressDialog.setIndeterminate(false);
                // The maximum is the number of URLs because each finished file adds exactly one to
                // the progress.
                progressDialog.setMax(trackUrls.length);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // It stays until onPostExecute dismisses it, whatever the result.
                progressDialog.setCancelable(false);
                progressDialog.show();

                return progressDialog;
        }
        return null;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The player is released when the activity is destroyed. The queued progress callback is
        // removed so it does not run updateProgress on the released player.
        mediaPlayer.release();
        // remove message Handler from updating progress bar
        progressHandler.removeCallbacks(progressUpdater);
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Playback stops when the activity leaves the foreground. Because isPlaying then returns
        // false, the progress chain stops on its next run.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * onPostCreate runs after onCreate and onStart, so the views inflated by setContentView exist
     * when setupControls looks them up.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Trigger the initial hide() shortly after the activity has been
        // created, to briefly hint to the user that UI controls
        // are available.
        setupControls(100);
    }
}
