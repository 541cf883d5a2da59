/*
 * Shows one lesson's PDF full screen, with a player for six audio tracks and a button that
 * downloads those tracks into the app's Music/32 folder. onCreate chooses the document from the
 * intent's title and wires tap-to-toggle controls. onPostCreate then calls setupPlayer, which
 * builds the spinner, the seek bar and an empty MediaPlayer, and schedules the first auto-hide.
 * The mediaPlayer field is shared by the spinner handler, the play button, the seek bar ticks and
 * the download task, and each track change replaces it with a newly prepared player. gotodownload
 * checks connectivity, asks for confirmation and runs DownloadTrackTask, whose result chooses
 * between the completed and failed dialogs.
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

import androidx.annotation.Nullable;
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

public class TopikAudioActivity extends AppCompatActivity {


    /**
     * Hidden by hideControls and shown by showControlsRunnable; it is assigned in onCreate, so
     * neither may run before that.
     */
    public View controlsView;

    /**
     * Created with the activity on the main thread, so every runnable posted here runs on that
     * thread; each runnable is removed before it is reposted, so only one of each is pending at a
     * time.
     */
    public final Handler uiHandler = new Handler();
    /**
     * Posted by hideControls 300 ms after the controls go, and cancelled by a tap that shows them
     * again; with IMMERSIVE_STICKY, a swipe brings the bars back only for a moment and does not
     * clear these flags.
     */
    public final Runnable hideUiRunnable = new Runnable() {
        @Override
        @SuppressLint("InlinedApi")
        public void run() {
            // Delayed removal of status and navigation bar
            contentView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LOW_PROFILE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    };
    /**
     * By the time this runs, the click handler has already set controlsVisible to true, so a
     * second tap within the 300 ms goes to hideControls, which removes this pending show.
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
     * Scheduled only by setupPlayer, whose delay argument decides when the controls first
     * disappear.
     */
    public final Runnable autoHideRunnable = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };

    /**
     * This is the same view as contentView, since both are looked up by R.id.fullscreen_content.
     */
    public PDFView pdfView;

    public final void setupPlayer(int delay) {
        // Clearing the pending hide first keeps only one auto-hide scheduled, firing delay ms from
        // now.
        uiHandler.removeCallbacks(autoHideRunnable);
        uiHandler.postDelayed(autoHideRunnable, delay);
        // These lookups run from onPostCreate, after setContentView in onCreate, so findViewById
        // can find the views.
        playButton = (ImageButton) findViewById(R.id.play);
        trackSpinner = (Spinner) findViewById(R.id.listview);
        // Spinner positions follow the order of trackNames; labels drop the leading dot that some
        // file names carry, so "G32-1" at position 3 loads ".G32-1.mp3".
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, trackNames);
        trackSpinner.setAdapter(adapter);


        trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected (AdapterView <?> parent,View view,int position,long id){
                // Positions follow the order of trackNames; each case loads the file with the same
                // name under Music/32/.
                switch (position) {
                    case 0:


                        // With no player there is nothing to switch, so this returns before the
                        // seek bar and play icon are touched.
                        if (mediaPlayer == null) {
                            return;
                        }
                        // The old player is released before it is replaced. A pending
                        // updateSeekBar tick then reads the new, idle player, finds it not playing
                        // and ends its chain.
                        mediaPlayer.pause();
                        mediaPlayer.release();

                        // The new player starts out not playing, which is why the icon is set back
                        // to play once the switch completes.
                        mediaPlayer = new MediaPlayer();

                        // The path is the app's own Music folder plus /32/ and the file name, for
                        // example .../Music/32/Track100.mp3, which is where DownloadTrackTask
                        // saves the file.
                        String track_location0 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/32/" + "Track100.mp3";

                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                        Uri uri0 = Uri.parse(track_location0);

                        try {
                            mediaPlayer.setDataSource(getApplicationContext(), uri0);
                            mediaPlayer.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Seek bar units are the player's milliseconds, matching seekTo in the
                        // seek listener and getCurrentPosition in updateSeekBar.
                        seekBar.setMax(mediaPlayer.getDuration());
                        break;


                    // Same steps as case 0, for Track101.mp3.
                    case 1:

                        if (mediaPlayer == null) {
                            return;
                        }
                        mediaPlayer.pause();
                        mediaPlayer.release();

                        mediaPlayer = new MediaPlayer();

                        String track_location1 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/32/" + "Track101.mp3";

                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                        Uri uri1 = Uri.parse(track_location1);

                        try {
                            mediaPlayer.setDataSource(getApplicationContext(), uri1);
                            mediaPlayer.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        seekBar.setMax(mediaPlayer.getDuration());
                        break;


                    // Same steps as case 0, for Track102.mp3.
                    case 2:

                        if (mediaPlayer == null) {
                            return;
                        }
                        mediaPlayer.pause();
                        mediaPlayer.release();

                        mediaPlayer = new MediaPlayer();

                        String track_location2 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/32/" + "Track102.mp3";

                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                        Uri uri2 = Uri.parse(track_location2);

                        try {
                            mediaPlayer.setDataSource(getApplicationContext(), uri2);
                            mediaPlayer.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        seekBar.setMax(mediaPlayer.getDuration());
                        break;


                    case 3:


                        if (mediaPlayer == null) {
                            return;
                        }
                        mediaPlayer.pause();
                        mediaPlayer.release();

                        mediaPlayer = new MediaPlayer();

                        // The dot-prefixed name matches the part after '@' in the fourth trackUrls
                        // entry.
                        String track_location3 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/32/" + ".G32-1.mp3";

                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                        Uri uri3 = Uri.parse(track_location3);

                        try {
                            mediaPlayer.setDataSource(getApplicationContext(), uri3);
                            mediaPlayer.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        seekBar.setMax(mediaPlayer.getDuration());
                        break;


                    case 4:


                        if (mediaPlayer == null) {
                            return;
                        }
                        mediaPlayer.pause();
                        mediaPlayer.release();

                        mediaPlayer = new MediaPlayer();

                        // Label "G32-2" maps to the dot-prefixed file ".G32-2.mp3".
                        String track_location4 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/32/" + ".G32-2.mp3";

                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                        Uri uri4 = Uri.parse(track_location4);

                        try {
                            mediaPlayer.setDataSource(getApplicationContext(), uri4);
                            mediaPlayer.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        seekBar.setMax(mediaPlayer.getDuration());
                        break;


                    case 5:


                        if (mediaPlayer == null) {
                            return;
                        }
                        mediaPlayer.pause();
                        mediaPlayer.release();

                        mediaPlayer = new MediaPlayer();

                        // Label "L-32" maps to the dot-prefixed file ".L-32.mp3".
                        String track_location5 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/32/" + ".L-32.mp3";

                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                        Uri uri5 = Uri.parse(track_location5);

                        try {
                            mediaPlayer.setDataSource(getApplicationContext(), uri5);
                            mediaPlayer.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        seekBar.setMax(mediaPlayer.getDuration());
                        break;

                    // Positions beyond the six tracks change nothing, not even the play icon.
                    default:
                        return;

                }playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
            }
            // When nothing is selected, the current player is kept as it is.
            @Override
            public void onNothingSelected (AdapterView < ? > parentView){
            }
        });

        // Drives the updateSeekBar ticks; onDestroy removes the last posted tick through this
        // handler.
        progressHandler = new Handler();
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        // setupPlayer gives the activity its first, empty player; a track is loaded only after a
        // spinner selection or a finished download.
        mediaPlayer = new MediaPlayer();

        // Progress values are milliseconds, because the max comes from getDuration; dragging to
        // 30000 seeks the track to 30 s.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek; setProgress from updateSeekBar also lands here and
                // must not seek the player back.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });
    }

    /**
     * Runs from autoHideRunnable and from a tap while the controls are shown; clearing
     * controlsVisible sends the next tap to the show branch.
     */
    public final void hideControls() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        controlsView.setVisibility(View.GONE);
        controlsVisible = false;

        // Dropping a pending show stops the controls from reappearing after they were just hidden.
        uiHandler.removeCallbacks(showControlsRunnable);
        // The system bars are hidden 300 ms after the controls, through hideUiRunnable.
        uiHandler.postDelayed(hideUiRunnable, UI_ANIMATION_DELAY);
    }

    /**
     * Delay in ms between the controls and the system bars changing; both hiding and showing use
     * it.
     */
    private static final int UI_ANIMATION_DELAY = 300;

    public View contentView;



    /**
     * Its max is the loaded track's duration in ms, and its progress is the player's position on
     * the same scale.
     */
    public SeekBar seekBar;
    /**
     * Shows the action the next tap performs: play while stopped or newly loaded, pause while
     * playing.
     */
    public ImageButton playButton;
    public Handler progressHandler;
    /**
     * Holds only the most recently posted tick, which updateSeekBar and onDestroy remove.
     */
    public Runnable progressRunnable;
    public Spinner trackSpinner;
    /**
     * Entry n here must match case n in the spinner switch and entry n of trackUrls, or a label
     * loads the wrong file.
     */
    public String[] trackNames = {"Track100", "Track101", "Track102", "G32-1", "G32-2", "L-32"};
    /**
     * Replaced rather than reused on every track change and after a successful download, so any
     * reference kept from before points at a released player.
     */
    public MediaPlayer mediaPlayer;
    public boolean controlsVisible;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN hides the status bar for the whole window, separately from the system-UI
        // flags set on contentView later.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_c1);
        // Ad loading starts here, before gotodownload or the success listeners call
        // AdManager.showAd.
        AdManager.loadAd();
        pdfView = (PDFView) findViewById(R.id.fullscreen_content);
        // The title comes from the launching intent's pdfFileName extra and is compared exactly
        // below.
        String receivedTitle = getIntent().getStringExtra("pdfFileName");
        // Only these two exact titles, leading space included, load a document; any other title
        // leaves the viewer empty.
        if (receivedTitle.equals(" 32. 복날에는 삼계탕을 먹어요")) {
            // The Korean edition is bundled as an asset.
            pdfView.fromAsset("pdf32.pdf").load();
        }

        if (receivedTitle.equals(" 32. We eat Samgyetang on the hottest day")) {
            // The English edition is read from the app's Downloads folder and opened with a
            // password.
            File englishFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "eng32.pdf");
            // Nothing in this class downloads eng32.pdf, so the file must already be in that
            // folder for the view to show it.
            pdfView.fromFile(englishFile)
                    .password("PDF_PASSWORD")
                    .load();
        }
        // Controls start out shown, so the first tap on the content hides them.
        controlsVisible = true;
        controlsView = (View)findViewById(R.id.fullscreen_content_controls);
        // Because this is the same view as pdfView, taps on the document itself toggle the
        // controls.
        contentView = findViewById(R.id.fullscreen_content);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (controlsVisible) {
                    hideControls();
                } else {
                    // Lays content out as if fullscreen while letting the system bars come back.
                    contentView.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                    controlsVisible = true;

                    // Mirror of hideControls: cancel a pending bar hide, then show the controls
                    // after the same 300 ms delay.
                    uiHandler.removeCallbacks(hideUiRunnable);
                    uiHandler.postDelayed(showControlsRunnable, UI_ANIMATION_DELAY);

                }
            }
        });

    }

    /**
     * While the player is playing, this reposts itself every 1000 ms; once paused, the next run
     * stops the chain.
     */
    public final void updateSeekBar() {
        // At 12.3 s into the track, the progress becomes 12300, which is on the same scale as the
        // max.
        seekBar.setProgress(mediaPlayer.getCurrentPosition());
        if (mediaPlayer.isPlaying()) {
            // A tick still pending from an earlier start is dropped, so only one chain runs.
            progressHandler.removeCallbacks(progressRunnable);
            // A new runnable is made for each tick and kept in progressRunnable, so the next tick
            // and onDestroy can remove it by reference.
            progressRunnable = new Runnable() {
                @Override
                public void run() {
                    updateSeekBar();
                }
            };
            // The tick calls back into this method, which reads the current mediaPlayer field, so
            // a player swapped in between ticks is picked up.
            progressHandler.postDelayed(progressRunnable, 1000);
        }
    }



    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        // setupPlayer needs the views that onCreate's setContentView created, and by this point
        // onCreate has run.
        super.onPostCreate(savedInstanceState);
        // Controls hide automatically 100 ms after the activity is created.
        setupPlayer(100);
    }

    public void gotodownload(View view) {
        // The ad is shown before the network check, so it appears whether or not a download can
        // start.
        AdManager.showAd();
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo activeNetworkData = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // A device may lack either network type
        Boolean NetworkAvailable = (activeNetwork != null) | (activeNetworkData != null);
        // The && keeps isConnected from being called on a null info; a connection on either Wi-Fi
        // or mobile is enough.
        Boolean NetworkActive = NetworkAvailable && ((activeNetwork != null && activeNetwork.isConnected()) | (activeNetworkData != null && activeNetworkData.isConnected
                ()));

        // For example, Wi-Fi info present but disconnected and mobile connected gives true for
        // both values, so the confirmation appears; if both infos are null, the no-connection
        // dialog appears.
        if (NetworkActive) {

            {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Download Audio Track");
                builder.setMessage("Do You Want To Download Audio Track");
                // Not cancelable, so the user has to choose yes or No.
                builder.setCancelable(false);
                builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each confirmation starts a new task. Passing trackUrls itself, a
                        // String[], makes doInBackground's params that same array, so its cast
                        // back to String[] succeeds.
                        DownloadTrackTask downloadFilesTask = new DownloadTrackTask();
                        downloadFilesTask.execute(trackUrls);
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
        } else {

            // Its only button cancels the dialog; no download is tried again from here.
            AlertDialog aBuilder = new AlertDialog.Builder(this).create();
            aBuilder.setTitle("No Internet Connection");
            aBuilder.setMessage("check your internet connection and try again");
            aBuilder.setIcon(android.R.drawable.ic_dialog_alert);
            aBuilder.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            aBuilder.show();


        }

    }

    /**
     * Each name after '@' must match a file name the spinner cases and onPostExecute read from
     * Music/32/, or a downloaded track is never found.
     */
    public String trackUrls[] = {
            "https://media.example/wp-content/uploads/2020/06/@Track100.mp3",
            "https://media.example/wp-content/uploads/2020/06/@Track101.mp3",
            "https://media.example/wp-content/uploads/2020/06/@Track102.mp3",
            "https://media.example/wp-content/uploads/2020/06/@.G32-1.mp3",
            "https://media.example/wp-content/uploads/2020/06/@.G32-2.mp3",
            "https://media.example/wp-content/uploads/2020/06/@.L-32.mp3"};

    /**
     * Built once by onCreateDialog for id 0, and used by the task's progress and post-execute
     * callbacks on the main thread.
     */
    public ProgressDialog progressDialog;
    /**
     * doInBackground sets these three for each file, on its worker thread.
     */
    public String trackFileName;
    public File musicDir;
    public String trackDir;

    /**
     * A raw AsyncTask: params and progress arrive as Object[] and are cast back to the String[]
     * given to execute and publishProgress. doInBackground runs on a worker thread, and the other
     * callbacks run on the main thread.
     */
    public class DownloadTrackTask extends AsyncTask {

        @Override
        public Object doInBackground(Object[] params) {
            String[] fileUrls = (String[]) params;
            String Result = null; // set by whatever code caught the different exceptions.
            OutputStream output = null;
            InputStream input = null;

            // The first exception ends the loop, so later files are skipped and the error text is
            // returned instead of null.
            try {
                for (int i = 0; i < fileUrls.length; i++) {
                    // A malformed URL throws here and, through the catch, ends the whole loop.
                    URL url = new URL(fileUrls[i]);
                    URLConnection connection = url.openConnection();
                    connection.connect();

                    // The length is -1 when the server sends none; with 0, the percentage division
                    // below throws ArithmeticException, which becomes a failure result.
                    int trackLength = connection.getContentLength();

                    // The file name is whatever follows the last '@' in the URL; with no '@',
                    // lastIndexOf gives -1 and the whole URL becomes the name. For example
                    // ".../06/@.G32-1.mp3" is saved as ".G32-1.mp3", the name spinner position 3
                    // reads back.
                    trackFileName = fileUrls[i].substring(fileUrls[i].lastIndexOf('@') + 1);
                    // Any query string or fragment is cut off, so "@Track100.mp3?x=1#y" still
                    // yields "Track100.mp3".
                    trackFileName = (trackFileName.split("\\?")[0]).split("#")[0];
                    // Input
                    input = new BufferedInputStream(url.openStream(), 8192);

                    // Output
                    System.out.println("Data::" + fileUrls[i]);
                    // The folder is worked out again on each pass; mkdirs creates Music/32 and any
                    // missing parents the first time.
                    musicDir = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                    trackDir = musicDir + File.separator + "32" + "/";
                    File trackStorageDir = new File(trackDir);
                    if (!trackStorageDir.exists()) {
                        trackStorageDir.mkdirs();
                    }

                    // FileOutputStream replaces an existing file with the same name, so
                    // downloading again overwrites each track.
                    output = new FileOutputStream
                            (trackDir + trackFileName);

                    byte data[] = new byte[1024];

                    // total counts the bytes written for the percentage published after each file;
                    // for example, 51200 bytes of a 51200 length gives "100", and of 102400 gives
                    // "50".
                    long total = 0;
                    int count;

                    // read returns -1 only at the end of the stream; each chunk is written with
                    // its own count, since the last read usually fills only part of the buffer.
                    while ((count = input.read(data)) != -1) {
                        total += count;

                        // writing data to file
                        output.write(data, 0, count);
                    }
                    // This pass's streams are closed before the next pass opens new ones.
                    output.close();
                    input.close();
                    // publish progress
                    publishProgress(new String[]{"" + (int) ((total * 100) / trackLength)});
                }
            } catch
            (Exception e) {

                // onPostExecute only checks this text against null. A file cut off mid-copy keeps
                // the bytes written so far.
                Result = e.toString();
            } finally {

                // Closing a stream that its pass already closed has no effect, so this cleanup
                // matters only when an exception struck mid-file.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {

                }
            }

            // Null means every URL downloaded without an exception; onPostExecute uses that to
            // choose the success dialog.
            return Result;

        }

        @Override
        public void onProgressUpdate(Object[] progress) {
            // values holds the percentage text, which is not shown anywhere; only the number of
            // calls moves the bar.
            String[] values = (String[]) progress;
            // One step per completed file; the dialog's max is trackUrls.length, so six files fill
            // it.
            progressDialog.incrementProgressBy(1);


        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The screen stays on for the whole download; onPostExecute clears the flag on both
            // success and failure.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Id 0 builds progressDialog in onCreateDialog; it has to exist before
            // onProgressUpdate and onPostExecute use it.
            showDialog(0);
        }

        @Override
        public void onPostExecute(Object result) {
            // A screen closed during the download has released its player and lost its window.
            if (isDestroyed()) return;
            String Result = (String) result;
            // Dismisses the dialog that onPreExecute showed through showDialog(0).
            progressDialog.dismiss();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Any non-null result shows the same fixed failure message, whatever the exception
            // was.
            if (Result != null) {
                // ErrorDialogs.create receives a builder, a title, a message and an icon; the OK
                // button is added below.
                AlertDialog aBuilder = ErrorDialogs.create(
                        new AlertDialog.Builder(TopikAudioActivity.this),
                        "Download Failed",
                        "Internal Server Error ",
                        android.R.drawable.ic_dialog_alert
                );


                // Here this is the DownloadTrackTask, not the activity, so the listener receives
                // the task.
                aBuilder.setButton("OK", new CancelOnlyListener(this));
                aBuilder.show();
            } else {
                AlertDialog aBuilder = SuccessDialogs.create(
                        new AlertDialog.Builder(TopikAudioActivity.this),
                        "Download Completed",
                        R.drawable.ic_dialog_ok,
                        false
                );


                aBuilder.setButton("OK", new CancelAndNotifyListener(this));
                // show() returns at once, so the player reload below runs while the dialog is
                // still open.
                aBuilder.show();
                // Reloads the player from Track100.mp3, the file behind spinner position 0, and
                // resets the icon to play.
                if (mediaPlayer == null) {
                    // With no player, the method ends here, after the dialog is shown but before
                    // the icon is reset.
                    return;
                }
                mediaPlayer.pause();
                mediaPlayer.release();

                mediaPlayer = new MediaPlayer();

                String track_location = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/32/" + "Track100.mp3";

                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                Uri uri = Uri.parse(track_location);

                try {
                    mediaPlayer.setDataSource(getApplicationContext(), uri);
                    mediaPlayer.prepare();
                } catch (IOException e) {
                    // A missing Track100.mp3 is only printed; unlike the spinner cases, there is
                    // no toast and no early return.
                    e.printStackTrace();
                }
                seekBar.setMax(mediaPlayer.getDuration());
                playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);

            }
        }

    }

    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Downloading Audio Track . Please wait...");
                // Determinate, so the bar shows counted progress instead of an endless animation.
                progressDialog.setIndeterminate(false);

                // Max equals the number of URLs so that one increment per downloaded file reaches
                // the end exactly.
                progressDialog.setMax(trackUrls.length);

                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Not cancelable, so the dialog stays until onPostExecute dismisses it.
                progressDialog.setCancelable(false);
                progressDialog.show();
                return progressDialog;

            default:
                // Any other id gets no dialog.
                return null;
        }
    }

    /**
     * Toggles on the player's own isPlaying state instead of a separate flag, so the button always
     * matches the current player.
     */
    public void gotoplay(View view) {

        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
        } else {
            mediaPlayer.start();
            playButton.setImageResource(R.drawable.ic_pause_black_24dp);
            // Starts the once-per-second seek bar updates; they stop by themselves after a pause.
            updateSeekBar();
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public void onDestroy() {
        // progressHandler and mediaPlayer are set in setupPlayer, so this teardown relies on
        // onPostCreate having run.
        super.onDestroy();
        // The current player is released here; players replaced by spinner changes are only
        // paused.
        mediaPlayer.release();
        // Only the most recently posted progress runnable is held in progressRunnable, so that is
        // the one removed.
        progressHandler.removeCallbacks(progressRunnable);
    }
    @Override
    public void onPause() {
        // After this pause, a pending updateSeekBar tick finds the player not playing and ends its
        // chain.
        super.onPause();
        // Only pauses; the player stays prepared so playback can resume at the same position.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

}
