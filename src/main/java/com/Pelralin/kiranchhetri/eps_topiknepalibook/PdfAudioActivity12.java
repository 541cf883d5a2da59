/*
 * Shows one lesson as a PDF beside an audio player for that lesson's six tracks. onCreate picks
 * the document from the "pdfFileName" intent extra and makes a tap on the page toggle a control
 * overlay and the system bars. onPostCreate then calls setupPlayer, which fills the track spinner,
 * binds the seek bar and creates the first MediaPlayer. The download button fetches the tracks on
 * a background task into the app's music folder under "47/", the folder the spinner cases read
 * from. The player, seek bar and play button are shared by the spinner, the play toggle, the
 * once-a-second progress ticks, the download completion and the lifecycle callbacks.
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

@SuppressWarnings("JavadocDeclaration")
public class PdfAudioActivity12 extends AppCompatActivity {
    /**
     * Id passed to showDialog and matched in onCreateDialog to build the download progress dialog.
     */
    private static final int DOWNLOAD_DIALOG_ID = 0;
    /**
     * Main-thread handler that runs the delayed show and hide steps of the overlay; a step can
     * only be cancelled through the same handler that posted it.
     */
    public final Handler uiHandler = new Handler();
    /**
     * Posted by hideControls 300 ms after the overlay is hidden, so the bars leave after the
     * overlay; a tap that reopens the overlay removes it while it is still pending.
     */
    public final Runnable hideSystemUiRunnable = new Runnable() {
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            // Delayed removal of status and navigation bar
            contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
        }
    };
    /**
     * Posted 300 ms after a tap while the overlay is hidden; brings back the action bar, if there
     * is one, and the control overlay.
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
     * Wraps hideControls so that setupPlayer can post it with a delay and remove an earlier
     * pending copy.
     */
    public final Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };
    /**
     * True while the overlay is showing; the tap handler reads it to choose between hiding and
     * showing. Set to true in onCreate.
     */
    public boolean controlsVisible;
    public View contentView;
    public View controlsView;
    public PDFView pdfView;
    /**
     * Most recent progress tick posted by updateProgress; kept so it can be removed before
     * reposting and in onDestroy.
     */
    public Runnable progressRunnable;
    public Handler progressHandler;
    public ProgressDialog progressDialog;
    public ImageButton playButton;
    /**
     * Replaced rather than reused whenever a track is chosen or a download finishes, with the old
     * instance paused and released first. It is created in setupPlayer, so the methods that touch
     * it depend on onPostCreate having run.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Spinner labels, in the same order as trackUrls and as the spinner cases 0 to 5.
     */
    public String[] trackNames = {"Track145", "Track146", "Track147", "G47-1", "G47-2", "L-47",};
    /**
     * Downloaded in this order by DownloadTrackTask; the text after each last '@' becomes the
     * local file name that the matching spinner case opens.
     */
    public String[] trackUrls = {
            "https://audio.example/wp-content/uploads/2020/06/@Track145.mp3",
            "https://audio.example/wp-content/uploads/2020/06/@Track146.mp3",
            "https://audio.example/wp-content/uploads/2020/06/@Track147.mp3",
            "https://audio.example/wp-content/uploads/2020/06/@.G47-1.mp3",
            "https://audio.example/wp-content/uploads/2020/06/@.G47-2.mp3",
            "https://audio.example/wp-content/uploads/2020/06/@.L-47.mp3",
    };
    public Spinner trackSpinner;
    public SeekBar seekBar;
    public File audioDir;
    /**
     * Set by the download task on each pass; it ends with "47/", so a file name can be appended
     * directly.
     */
    public String trackDir;
    public String trackFileName;


    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the framework rejects window features requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_c1);
        AdManager.loadAd();

        // The same view is looked up again below as contentView, which is the tap target for the
        // overlay toggle.
        pdfView = (PDFView) findViewById(R.id.fullscreen_content);

        Intent intent = getIntent();
        String pdfFileName = intent.getStringExtra("pdfFileName");


        // Only two exact titles load a document; any other extra value leaves the viewer empty.
        // The Korean title opens a PDF bundled in the app's assets.
        if (pdfFileName.equals(" 47. 재고를 파악하는 것이 중요해요")) {
            pdfView.fromAsset("pdf47.pdf")
                    .load();
        }

        // The English title reads a file from the app's external downloads folder rather than the
        // assets, so the file must already be there; the viewer opens it with the given password.
        if (pdfFileName.equals(" 47. It is important to keep track of stock")) {
            PDFView.Configurator bBuilder = pdfView.fromFile(new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "eng47.pdf"));
            bBuilder.password("0000000000");
            bBuilder.load();

        }


        // The overlay starts visible; setupPlayer, called from onPostCreate, schedules it to hide
        // 100 ms later.
        controlsVisible = true;
        controlsView = findViewById(R.id.fullscreen_content_controls);
        contentView = findViewById(R.id.fullscreen_content);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlsVisible) {
                    hideControls();
                } else {
                    // Only layout flags are set here, so the status and navigation bars come back
                    // while the content keeps its full-screen layout and does not jump.
                    contentView.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    controlsVisible = true;

                    // Cancels a bar-hiding step still pending from a recent hide, so it cannot
                    // remove the bars again right after they are restored.
                    uiHandler.removeCallbacks(hideSystemUiRunnable);
                    uiHandler.postDelayed(showControlsRunnable, 300);
                }
            }
        });

    }

    /**
     * Builds the player side of the screen and schedules the overlay to hide after delayMillis;
     * onPostCreate passes 100. Removing hideControlsRunnable first keeps only one hide pending if
     * this runs again.
     */
    public final void setupPlayer(int delayMillis) {
        uiHandler.removeCallbacks(hideControlsRunnable);
        uiHandler.postDelayed(hideControlsRunnable, delayMillis);

        playButton = (ImageButton) findViewById(R.id.play);

        trackSpinner = findViewById(R.id.listview);

        // The adapter shows trackNames, so the selected position indexes both that array and the
        // order of the cases below.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, trackNames);
        trackSpinner.setAdapter(adapter);
        trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each case swaps in a fresh MediaPlayer on the downloaded file for that position
                // and resets the seek bar range. For position 0 the path ends in
                // "47/Track145.mp3", the name the download of the first URL writes.
                switch (position) {
                    case 0:
                        // Returns without changes when there is no player, leaving the play button
                        // as it is.
                        if (mediaPlayer == null) {
                            return;
                        }
                        // The old player is paused and released before the new one replaces it, so
                        // its native resources are freed and two tracks never play at once.
                        mediaPlayer.pause();
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        String trackPath0 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/47/Track145.mp3";
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri uri0 = Uri.parse(trackPath0);
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(), uri0);
                            // prepare runs synchronously, so getDuration below is valid once it
                            // returns. A missing file surfaces here as an IOException, and the
                            // toast asks the user to download first.
                            mediaPlayer.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Seek bar units are milliseconds: a 90,000 ms track gives a range of 0 to
                        // 90,000, matching the positions updateProgress writes.
                        seekBar.setMax(mediaPlayer.getDuration());

                        break;
                    case 1:
                        if (mediaPlayer == null) {
                            return;
                        }
                        mediaPlayer.pause();
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        String trackPath1 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/47/Track146.mp3";
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri uri1 = Uri.parse(trackPath1);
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
                    case 2:
                        if (mediaPlayer == null) {
                            return;
                        }
                        mediaPlayer.pause();
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        String trackPath2 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/47/Track147.mp3";
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri uri2 = Uri.parse(trackPath2);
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
                        String trackPath3 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/47/.G47-1.mp3";
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri uri3 = Uri.parse(trackPath3);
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
                        String trackPath4 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/47/.G47-2.mp3";
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri uri4 = Uri.parse(trackPath4);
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
                        String trackPath5 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/47/.L-47.mp3";
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri uri5 = Uri.parse(trackPath5);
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

                    // Positions beyond 5 do nothing and leave the button icon untouched.
                    default:
                        return;
                }
                // A freshly prepared player is not playing, so the button goes back to the play
                // icon after each successful switch.
                playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Seek bar ticks run on this handler; onDestroy removes the last one from it.
        progressHandler = new Handler();
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        // A first player with no data source; it is replaced when a track is selected or a
        // download completes.
        mediaPlayer = new MediaPlayer();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean changed) {
                // Only user drags seek. The setProgress calls from updateProgress arrive with
                // changed false, so they do not feed back into seekTo.
                if (changed) {
                    mediaPlayer.seekTo(progress);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

    }

    /**
     * Hides the overlay at once and the system bars 300 ms later. Runs from hideControlsRunnable
     * and from a tap while the overlay is visible; it removes a pending show, so a second tap
     * within 300 ms keeps the overlay hidden.
     */
    public final void hideControls() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        controlsView.setVisibility(View.GONE);
        controlsVisible = false;

        uiHandler.removeCallbacks(showControlsRunnable);
        uiHandler.postDelayed(hideSystemUiRunnable, 300);

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so the views setupPlayer looks up are already inflated.
        setupPlayer(100);
    }

    /**
     * Copies the playback position to the seek bar and, while playing, schedules itself again in
     * 1000 ms. Once playback pauses or ends, the next call posts nothing and the chain stops by
     * itself; gotoplay restarts it.
     */
    public final void updateProgress() {
        seekBar.setProgress(mediaPlayer.getCurrentPosition());
        if (mediaPlayer.isPlaying()) {
            // The latest runnable is kept in progressRunnable so onDestroy can remove the one
            // still queued.
            // A tick still pending from an earlier start is dropped, so only one chain runs.
            progressHandler.removeCallbacks(progressRunnable);
            progressRunnable = new Runnable() {
                @Override
                public void run() {
                    updateProgress();
                }
            };
            progressHandler.postDelayed(progressRunnable, 1000);
        }
    }

    /**
     * Bound to the download button. Shows an ad, then offers the download only if Wi-Fi or mobile
     * reports a connection. Otherwise the same "No Internet Connection" alert appears from either
     * of the two branches below.
     */
    public void gotodownload(View view) {
        AdManager.showAd();
        ConnectivityManager manager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo w = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo m = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean wifi = (w != null);
        boolean mobile = (m != null);
        // A device may report only one of the Wi-Fi and mobile network types. Either one being
        // connected is enough to offer the download.
        boolean internetConnection = wifi | mobile;
        if (internetConnection) {
            // Each isConnected call is reached only when its info is non-null, because && stops at
            // the false flag.
            if ((wifi && w.isConnected())|(mobile && m.isConnected())){
                AlertDialog.Builder downloadBuilder = new AlertDialog.Builder(this);
                downloadBuilder.setTitle("Download Audio Track");
                downloadBuilder.setMessage("Do You Want To Download Audio Track");
                // Not cancelable, so the user must answer yes or no.
                downloadBuilder.setCancelable(false);
                downloadBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // All six URLs go to one task, which downloads them one after another.
                        new PdfAudioActivity12.DownloadTrackTask().execute(trackUrls);
                    }
                });

                downloadBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                    }
                });
                AlertDialog downloadDialog = downloadBuilder.create();
                downloadDialog.show();
            } else {
                AlertDialog alertDialog = new AlertDialog.Builder(this).create();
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


            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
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
     * Bound to the play button; toggles between pause and start and swaps the icon to show the
     * next action. Starting also begins the seek bar ticks through updateProgress.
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Downloads each given URL in turn into the app's music folder under "47/". doInBackground
     * returns null on success or the text of the first exception, and onPostExecute turns that
     * into a failure or a success alert.
     */
    public class DownloadTrackTask extends AsyncTask<String, String, String> {


        @Override
        public String doInBackground(String... string_url) {
            // Bytes returned by the latest read call; -1 ends the copy loop.
            int count;
            InputStream input = null;
            OutputStream output = null;
            // Stays null unless an exception is caught, so null means every file was written.
            String error = null;

            // The try wraps the whole loop, so a failure on one URL skips all the URLs after it.
            try {
                for (int i = 0; i < string_url.length; i++) {
                    URL url_download = new URL(string_url[i]);
                    // Open a connection to the URL. This does not download anything.
                    URLConnection connection = url_download.openConnection();
                    connection.connect();
                    // Size reported by the server, used only for the percentage published after
                    // the copy.
                    int lentghOfFile = connection.getContentLength();
                    // The local file name is the part of the URL after the last '@'
                    trackFileName = string_url[i].substring(string_url[i].lastIndexOf('@') + 1);
                    // Query and fragment parts are cut off, so a name such as ".G47-1.mp3?x=1"
                    // still saves as ".G47-1.mp3".
                    trackFileName = trackFileName.split("\\?")[0];
                    trackFileName = trackFileName.split("#")[0];
                    // The bytes are read through openStream, with an 8192-byte buffer.
                    input = new BufferedInputStream(url_download.openStream(), 8192);
                    System.out.println("Data::" + string_url[i]);
                    // Resolved on each pass to the same folder the spinner cases build their paths
                    // from.
                    audioDir = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                    trackDir = audioDir + File.separator + "47/";

                    File fileDir = new File(trackDir);
                    // mkdirs also creates missing parent folders; the FileOutputStream below needs
                    // the folder to exist.
                    if (!fileDir.exists()) {
                        fileDir.mkdirs();
                    }

                    // A file that already has this name is overwritten, so a repeated download
                    // replaces each track.
                    output = new FileOutputStream(trackDir + trackFileName);

                    byte data[] = new byte[1024];

                    // Reset for each file, so the published percentage covers only that file:
                    // 400,000 bytes copied of a reported 400,000 gives 100.
                    long total = 0;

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
                    publishProgress("" + (int) ((total * 100) / lentghOfFile));
                }

            } catch (Exception e) {
                // Any exception, whether from a bad URL or a failed write, lands here and stops
                // the loop.
                error = e.toString();
            } finally {
                // Closes the streams of the pass that was open when an error struck; after a
                // normal finish they were already closed above.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {

                }
            }
            return error;
        }

        /**
         * Updating progress bar
         */
        public void onProgressUpdate(String... progress) {
            // Ignores the published percentage and adds one step per file; against the dialog
            // maximum of trackUrls.length, three finished files show 3 of 6.
            progressDialog.incrementProgressBy(1);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Keeps the screen on while files download; onPostExecute clears the flag.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // The first call for this id builds the dialog through onCreateDialog, which also
            // assigns progressDialog for the progress and completion steps.
            showDialog(DOWNLOAD_DIALOG_ID);
        }

        @Override
        public void onPostExecute(String result) {
            // A screen closed during the download has released its player and lost its window.
            if (isDestroyed()) return;
            // The dialog is dismissed and the screen flag cleared before either result alert
            // appears.
            progressDialog.dismiss();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Any non-null result, whatever the exception, gets the same server-error message.
            if (result != null) {
                AlertDialog alertDialogErr = new AlertDialog.Builder(PdfAudioActivity12.this).create();

                alertDialogErr.setTitle("Download Failed");
                alertDialogErr.setMessage("Internal Server Error ");
                alertDialogErr.setIcon(android.R.drawable.ic_dialog_alert);

                alertDialogErr.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new CancelDialogListener4(this));
                alertDialogErr.show();
            } else {
                AlertDialog alertDialogOk = new AlertDialog.Builder(PdfAudioActivity12.this).create();
                alertDialogOk.setTitle("Download Completed");
                alertDialogOk.setIcon(R.drawable.ic_dialog_ok);
                alertDialogOk.setCancelable(false);

                alertDialogOk.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new CancelDialogAndRunListener6(this));
                alertDialogOk.show();
                // After a successful download the first track is loaded into a new player whatever
                // the spinner shows, so play works at once; the previous player is released first.
                if (mediaPlayer == null) {
                    return;
                }
                mediaPlayer.pause();
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
                String trackPath0 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/47/Track145.mp3";
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                Uri uri0 = Uri.parse(trackPath0);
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
     * Called by showDialog the first time an id is used. Only DOWNLOAD_DIALOG_ID has a dialog;
     * other ids get null.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case DOWNLOAD_DIALOG_ID:
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Downloading Audio Track . Please wait...");
                progressDialog.setIndeterminate(false);
                // One step per URL, matching the one-per-file increments in onProgressUpdate.
                progressDialog.setMax(trackUrls.length);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(false);
                progressDialog.show();
                return progressDialog;

        }
        return null;
    }

    /**
     * Releases the player and removes the pending progress tick, so updateProgress does not run
     * against a released player after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
        progressHandler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }


}
