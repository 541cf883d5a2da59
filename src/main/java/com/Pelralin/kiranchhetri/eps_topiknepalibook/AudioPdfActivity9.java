/*
 * Shows one lesson's PDF full screen and plays its audio tracks from files saved in the app's
 * external music folder. onCreate picks the PDF from the title in the launching Intent, and a tap
 * on the page shows or hides the action bar, the controls and the system bars through Runnables
 * posted on one shared Handler. onPostCreate goes through setupPlayer, which builds the track
 * spinner, the seek bar and the first MediaPlayer; each spinner choice releases the current player
 * and prepares a new one from the matching local file. The download button checks connectivity,
 * asks for confirmation and runs DownloadTask, which saves every URL in trackUrls into the folder
 * the spinner reads from and then reloads the first track. The player field is shared by the
 * spinner, the download result and play/pause, and while it plays a one-second chain keeps the
 * seek bar in step.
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

/**
 * Most of the working state lives in public fields that setupPlayer creates from onPostCreate, so
 * members that use the player, the seek bar or progressHandler rely on that setup having run.
 */
public class AudioPdfActivity9 extends AppCompatActivity {

    public View contentView;
    /**
     * Main-thread handler shared by the three UI Runnables, so removeCallbacks on it can cancel a
     * pending show or hide before it fires.
     */
    public final Handler handler = new Handler();
    public View controlsView;
    /**
     * Read by the page tap to choose between hiding and showing; hideControls clears it and the
     * show branch of the tap sets it.
     */
    public boolean controlsVisible;

    public PDFView pdfView;
    /**
     * Written on DownloadTask's background thread for each URL, as the URL text after its last
     * '@'.
     */
    public String fileName;
    /**
     * Passed to showDialog in DownloadTask.onPreExecute and matched in onCreateDialog to build the
     * progress dialog.
     */
    public static final int DOWNLOAD_DIALOG_ID = 0;
    public File storageDir;
    /**
     * Folder path ending in "/46/"; the spinner cases and the reload after a download build the
     * same path by hand, so the two must stay in step.
     */
    public String downloadPath;
    /**
     * Built by onCreateDialog and then used by DownloadTask to count finished files and to close
     * the dialog.
     */
    public ProgressDialog progressDialog;
    /**
     * Replaced each time a track is loaded; every swap pauses and releases the old instance before
     * assigning the new one.
     */
    public MediaPlayer player;
    public Spinner trackSpinner;
    public ImageButton playButton;

    /**
     * Posted 300 ms after hideControls; sticky immersive mode keeps the status and navigation bars
     * hidden until the user swipes from an edge.
     */
    public final Runnable hideUiRunnable = new Runnable() {
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        }
    };

    /**
     * Posted 300 ms after a tap that shows the controls, after the tap handler has already
     * restored the system bars.
     */
    public final Runnable showUiRunnable = new Runnable() {
        @Override
        public void run() {
            @SuppressLint("RestrictedApi") final ActionBar bar = getSupportActionBar();
            if (bar != null) {
                bar.show();
            }
            controlsView.setVisibility(View.VISIBLE);

        }
    };

    /**
     * Posted from setupPlayer so the controls hide on their own shortly after the screen opens.
     */
    public final Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            hideControls();


        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature and the fullscreen flag are set before setContentView so the window
        // is built with them.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_c1);
        AdManager.loadAd();
        pdfView = findViewById(R.id.fullscreen_content);
        Intent intent = getIntent();
        // Only two exact titles are matched, each starting with a space; any other value loads no
        // PDF.
        String receivedPdfFileName = intent.getStringExtra("pdfFileName");
        if (receivedPdfFileName.equals(" 46. 더 신경 쓰도록 하자")) {
            // The Korean-titled lesson is bundled with the app as an asset.
            pdfView.fromAsset("pdf46.pdf").load();
        }
        if (receivedPdfFileName.equals(" 46. Let’s keep an eye on them")) {
            // The English-titled lesson is read from the app's external Downloads folder and
            // opened with the password given here.
            pdfView.fromFile(new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "eng46.pdf")).password("PDF_PASSWORD").load();
        }


        // Controls start visible; setupPlayer posts their hiding 100 ms later.
        controlsVisible = true;
        controlsView = findViewById(R.id.fullscreen_content_controls);
        // The same view as pdfView, looked up again to act as the tap target.
        contentView = findViewById(R.id.fullscreen_content);
        contentView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View view) {
                if (controlsVisible) {
                    hideControls();
                } else {
                    // Clearing the hide flags brings the system bars back at once, while the
                    // layout flags keep the content from being resized under them.
                    contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                    controlsVisible = true;
                    // Cancels a still-pending immersive hide so it cannot undo this show.
                    handler.removeCallbacks(hideUiRunnable);
                    // The action bar and controls come back after 300 ms, the same delay the hide
                    // path uses.
                    handler.postDelayed(showUiRunnable, 300);
                }

            }
        });
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        int delayMill = 100;
        // Runs after onCreate has set contentView and controlsView, which the posted
        // hideControlsRunnable needs.
        setupPlayer(delayMill);
    }

    /**
     * Spinner labels; position i is handled by case i of the selection listener, and trackUrls
     * keeps the same order.
     */
    public String[] trackNames = { "Track142", "Track143", "Track144", "G46-1", "G46-2", "L-46", "P16"};
    /**
     * Downloaded in this order; each saved name is the text after the last '@', so "@.G46-1.mp3"
     * is saved as ".G46-1.mp3", the very name case 3 opens.
     */
    public String[] trackUrls = {
            "https://audio-tracks.example/wp-content/uploads/2020/06/@Track142.mp3",
            "https://audio-tracks.example/wp-content/uploads/2020/06/@Track143.mp3",
            "https://audio-tracks.example/wp-content/uploads/2020/06/@Track144.mp3",
            "https://audio-tracks.example/wp-content/uploads/2020/06/@.G46-1.mp3",
            "https://audio-tracks.example/wp-content/uploads/2020/06/@.G46-2.mp3",
            "https://audio-tracks.example/wp-content/uploads/2020/06/@.L-46.mp3",
            "https://audio-tracks.example/wp-content/uploads/2020/06/@.P16.mp3"
    };

    public final void setupPlayer(int delayMil) {
        // Drops any earlier hide request before posting a new one, so only one is pending.
        handler.removeCallbacks(hideControlsRunnable);
        handler.postDelayed(hideControlsRunnable, delayMil);
        playButton = findViewById(R.id.play);
        trackSpinner = findViewById(R.id.listview);
        // simple_list_item_1 serves both the closed spinner and its dropdown rows, since no
        // dropdown layout is set.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1,
                trackNames);
        trackSpinner.setAdapter(arrayAdapter);
        trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 opens Track142.mp3, 1 Track143.mp3, 2 Track144.mp3, 3 .G46-1.mp3, 4
                // .G46-2.mp3, 5 .L-46.mp3 and 6 .P16.mp3, all in the "46" folder under the app's
                // external music directory; the cases differ only in that name.
                switch (i) {
                    case 0:
                        // The first player is made at the end of setupPlayer; with no player the
                        // swap is skipped.
                        if (player != null) {

                            player.pause();
                            // The old player is released before the field is replaced so its
                            // native resources are not kept.
                            player.release();
                            player = new MediaPlayer();
                            String path = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/46/" + "Track142.mp3";
                            // The stream type is set before setDataSource and prepare, while the
                            // player is still idle.
                            player.setAudioStreamType(AudioManager.STREAM_MUSIC);

                            Uri myUri = Uri.parse(path);
                            try {
                                player.setDataSource(getApplicationContext(), myUri);
                                // prepare works synchronously on the main thread; a file that has
                                // not been downloaded yet makes it throw IOException.
                                player.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                                // On failure the new player stays unprepared, the seek bar keeps
                                // its old maximum and the button icon is left as it was.
                                return;
                            }
                            // The seek bar's range is the track length in milliseconds, so a
                            // progress value can be passed straight to seekTo.
                            seekBar.setMax(player.getDuration());
                            // A newly loaded track waits for a press, so the button shows the play
                            // icon.
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        }
                        break;

                    case 1:
                        if (player != null) {

                            player.pause();
                            player.release();
                            player = new MediaPlayer();
                            String path = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/46/" + "Track143.mp3";
                            player.setAudioStreamType(AudioManager.STREAM_MUSIC);


                            Uri myUri = Uri.parse(path);
                            try {
                                player.setDataSource(getApplicationContext(), myUri);
                                player.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(player.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        }
                        break;

                    case 2:
                        if (player != null) {
                            player.pause();
                            player.release();
                            player = new MediaPlayer();
                            String path = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/46/" + "Track144.mp3";
                            player.setAudioStreamType(AudioManager.STREAM_MUSIC);

                            Uri myUri = Uri.parse(path);
                            try {
                                player.setDataSource(getApplicationContext(), myUri);
                                player.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(player.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        }
                        break;

                    case 3:
                        if (player != null) {
                            player.pause();
                            player.release();
                            player = new MediaPlayer();
                            // The leading dot is part of the saved name, matching the text after
                            // '@' in the fourth URL.
                            String path = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/46/" + ".G46-1.mp3";
                            player.setAudioStreamType(AudioManager.STREAM_MUSIC);

                            Uri myUri = Uri.parse(path);
                            try {
                                player.setDataSource(getApplicationContext(), myUri);
                                player.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(player.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        }
                        break;

                    case 4:
                        if (player != null) {
                            player.pause();
                            player.release();
                            player = new MediaPlayer();
                            String path = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/46/" + ".G46-2.mp3";
                            player.setAudioStreamType(AudioManager.STREAM_MUSIC);

                            Uri myUri = Uri.parse(path);
                            try {
                                player.setDataSource(getApplicationContext(), myUri);
                                player.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(player.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        }
                        break;

                    case 5:
                        if (player != null) {
                            player.pause();
                            player.release();
                            player = new MediaPlayer();
                            String path = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/46/" + ".L-46.mp3";
                            player.setAudioStreamType(AudioManager.STREAM_MUSIC);

                            Uri myUri = Uri.parse(path);
                            try {
                                player.setDataSource(getApplicationContext(), myUri);
                                player.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(player.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        }
                        break;

                    case 6:
                        if (player != null) {
                            player.pause();
                            player.release();
                            player = new MediaPlayer();
                            String path = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/46/" + ".P16.mp3";
                            player.setAudioStreamType(AudioManager.STREAM_MUSIC);

                            Uri myUri = Uri.parse(path);
                            try {
                                player.setDataSource(getApplicationContext(), myUri);
                                player.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(player.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        }
                        break;
                }
            }

            // Nothing to do; the loaded player stays as it is.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }


        });


        // Separate handler for the once-a-second progress ticks, so they are cancelled apart from
        // the UI Runnables.
        progressHandler = new Handler();
        seekBar = findViewById(R.id.seekbar);

        // This first player has no data source; a track is loaded into it only when the spinner
        // reports a selection or a download finishes.
        player = new MediaPlayer();

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // updateProgress also moves the bar through setProgress, which reports fromUser
                // false; only a drag by the user seeks the player.
                if (fromUser) {
                    player.seekTo(progress);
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
     * Hides the action bar and controls at once and the system bars 300 ms later.
     */
    @SuppressLint("RestrictedApi")
    public final void hideControls() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        controlsView.setVisibility(View.GONE);
        controlsVisible = false;
        // Cancels a pending show so that a hide right after a show wins.
        handler.removeCallbacks(showUiRunnable);
        handler.postDelayed(hideUiRunnable, 300);

    }

    public SeekBar seekBar;
    /**
     * Holds the most recently posted tick so a new start and onDestroy can remove it.
     */
    public Runnable progressRunnable;
    public Handler progressHandler;

    /**
     * Started by gotoplay and then reposted every second while playing: at 5,300 ms played the bar
     * shows 5300, and the next tick reads about 6300. Once playback pauses or ends, the next call
     * finds isPlaying false and posts nothing, so the chain stops.
     */
    public final void updateProgress() {
        seekBar.setProgress(player.getCurrentPosition());
        if (player.isPlaying()) {
            // re-check the playback position every second while playing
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
     * Handler for the download button.
     */
    public void gotodownload(View view) {
        AdManager.showAd();
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Asking for a network type the device lacks gives null, hence the null guards below.
        NetworkInfo MobileNwInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo WifiNwInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A device may report no mobile or no Wi-Fi network; one connected network is enough.
        if (MobileNwInfo != null | WifiNwInfo != null) {

            // The non-short-circuit | evaluates both sides, and each side carries its own null
            // guard.
            if ((WifiNwInfo != null && WifiNwInfo.isConnected()) | (MobileNwInfo != null && MobileNwInfo.isConnected())) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                // set message of alert dialog
                dialogBuilder.setTitle("Download Audio Track");
                dialogBuilder.setMessage("Do You Want To Download Audio Track");
                // if the dialog is cancelable
                dialogBuilder.setCancelable(false);
                dialogBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        // One task downloads all seven URLs in turn; its completion reloads the
                        // first track.
                        new DownloadTask().execute(trackUrls);

                    }
                });

                dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();
                // Returning here keeps the no-internet dialog below from also showing.
                return;
            }
        }
        // Reached when neither network is reported or neither is connected.
        AlertDialog alertDialog = new AlertDialog.Builder(AudioPdfActivity9.this).create();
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
     * Play/pause toggle for the play button.
     */
    public void gotoplay(View view) {
        if (player.isPlaying()) {
            player.pause();
            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
        } else {
            player.start();
            playButton.setImageResource(R.drawable.ic_pause_black_24dp);
            // Starting playback starts the progress chain; pausing needs no cancel because the
            // next tick finds the player stopped.
            updateProgress();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * showDialog calls this the first time DOWNLOAD_DIALOG_ID is used and keeps the returned
     * dialog for later calls with the same id.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case DOWNLOAD_DIALOG_ID:
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Downloading Audio Track . Please wait...");
                progressDialog.setIndeterminate(false);
                // The maximum counts files, not bytes: after 3 of the 7 downloads the bar reads
                // 3/7.
                progressDialog.setMax(trackUrls.length);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Back cannot close it; only onPostExecute dismisses it.
                progressDialog.setCancelable(false);
                progressDialog.show();
                return progressDialog;


            default:
                return null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the native player; removing the pending tick keeps updateProgress from running
        // again after this.
        player.release();
        progressHandler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Audio stops when the screen leaves the foreground; nothing shown here resumes it, so the
        // user presses play again.
        if (player.isPlaying()) {
            player.pause();
        }
    }

    /**
     * Downloads the given URLs one after another off the main thread; the result is null when all
     * succeed, or the text of the first exception.
     */
    public class DownloadTask extends AsyncTask<String, String, String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Keeps the screen on for the whole download; onPostExecute clears the flag.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            showDialog(DOWNLOAD_DIALOG_ID);
        }

        @Override
        public String doInBackground(String... data) {
            String s = null;
            int count;
            OutputStream output = null;
            InputStream input = null;
            URL url;
            try {
                for (int i = 0; i < data.length; i++) {
                    int lenghtOfFile;
                    // Each URL is requested twice: the connection below only supplies the length,
                    // and openStream then fetches the bytes.
                    url = new URL(data[i]);
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    // getContentLength returns -1 when the server sends no length.
                    lenghtOfFile = connection.getContentLength();


                    // The file name is the text after the last '@', with any query and fragment
                    // cut off.
                    fileName = data[i].substring(data[i].lastIndexOf('@') + 1);
                    fileName = fileName.split("\\?")[0];
                    fileName = fileName.split("#")[0];

                    input = new BufferedInputStream(url.openStream(),
                            8192);

                    System.out.println("Data::" + data[i]);
                    storageDir = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                    // The "46" folder under the app's external music directory, the folder the
                    // spinner cases read from.
                    downloadPath = storageDir + File.separator + "46" + "/";
                    File fildir = new File(downloadPath);
                    // mkdirs also creates any missing parent folders.
                    if (!fildir.exists()) {
                        fildir.mkdirs();
                    }
                    // A file already there under this name is overwritten.
                    output = new FileOutputStream(downloadPath + fileName);
                    byte buffer[] = new byte[1024];
                    long total = 0;

                    // Copies 1 KB at a time until read returns -1 at the end of the stream.
                    while ((count = input.read(buffer)) != -1) {
                        total += count;
                        output.write(buffer, 0, count);
                    }
                    // This pass's streams are closed before the next pass opens new ones.
                    output.close();
                    input.close();

                    // publishing the progress....
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                }

            } catch (Exception e) {
                // Any failure ends the loop; files saved before it stay in place.
                s = e.toString();
            } finally {
                // Closes streams left open when a file fails partway through; after a normal pass
                // they are already closed.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }
            }
            return s;

        }

        @Override
        public void onProgressUpdate(String... progress) {

            // Runs on the main thread, one step for each saved file.
            progressDialog.incrementProgressBy(1);
        }

        @Override
        public void onPostExecute(String result) {
            // A screen closed during the download has released its player and lost its window.
            if (isDestroyed()) return;

            progressDialog.dismiss();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


            // null means every URL was saved.
            if (result == null) {
                final AlertDialog alertDialog = SuccessDialogs.create(new AlertDialog.Builder(AudioPdfActivity9.this), "Download Completed", R.drawable.ic_dialog_ok, false);
                alertDialog.setButton("OK", new CancelDialogAndRunListener1(this));
                alertDialog.show();
                //for load new file
                if (player != null) {
                    player.pause();
                    player.release();
                    player = new MediaPlayer();
                    String path = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/46/" + "Track142.mp3";
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);

                    Uri myUri = Uri.parse(path);
                    try {
                        player.setDataSource(getApplicationContext(), myUri);
                        player.prepare();
                    } catch (IOException e) {
                        // Unlike the spinner path, a failure here is only logged, and the seek bar
                        // and icon are still updated.
                        e.printStackTrace();
                    }
                    seekBar.setMax(player.getDuration());
                    playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                }
            } else {
                // Every failure gets the same message, whatever the exception text was.
                final AlertDialog alertDialog = ErrorDialogs.create(new AlertDialog.Builder(AudioPdfActivity9.this), "Download Failed", "Internal Server Error ", android.R.drawable.ic_dialog_alert);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();

            }
        }
    }
}
