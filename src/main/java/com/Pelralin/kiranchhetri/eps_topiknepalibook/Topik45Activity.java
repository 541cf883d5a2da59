/*
 * Shows one lesson's PDF and plays its six audio tracks once they have been downloaded. onCreate
 * picks the PDF source from the "pdfFileName" intent extra and makes a tap on the page toggle the
 * controls panel and system bars through delayed runnables. onPostCreate then calls setupControls,
 * which creates the first MediaPlayer and wires the track spinner and seek bar; it must run before
 * any play, pause or seek handler touches mediaPlayer. gotodownload checks the network and starts
 * DownloadTrackTask, which saves every track under the app's Music/45 folder, the same paths the
 * spinner cases later load. The player, seek bar and play button are shared by the spinner, the
 * download task and the play handler.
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

public class Topik45Activity extends AppCompatActivity {

    /**
     * Main-thread handler for the show and hide runnables; each toggle removes the opposite
     * runnable before posting its own, so a pending delayed action cannot undo a newer tap.
     */
    public final Handler uiHandler = new Handler();
    /**
     * Brings back the action bar and the controls panel; posted 300 ms after a tap while the
     * controls are hidden.
     */
    public final Runnable showUiRunnable = new Runnable() {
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
     * Puts the PDF view into sticky immersive mode, hiding status and navigation bars until the
     * user swipes; posted 300 ms after hideControls.
     */
    public final Runnable hideUiRunnable = new Runnable() {
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            fullscreenContent.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    };
    /**
     * Built in onCreateDialog; its maximum is the number of URLs, so it counts finished files
     * rather than bytes.
     */
    public ProgressDialog progressDialog;
    public PDFView pdfView;
    /**
     * Set by the background download thread on each pass; the UI thread does not read it.
     */
    public String downloadPath;
    public String fileName;

    public File musicDirectory;
    /**
     * Parallel to trackUrls by position: spinner index i shows trackNames[i] and plays the file
     * saved from trackUrls[i].
     */
    public String trackNames[] = {"Track139", "Track140", "Track141", "G45-1", "G45-2", "L-45"};
    /**
     * Each saved file is named after the text following the last '@', so these names must match
     * the paths hard-coded in the spinner cases, e.g. "@.G45-1.mp3" becomes ".G45-1.mp3".
     */
    public String trackUrls[] = {"https://audio-files.example/wp-content/uploads/2020/06/@Track139.mp3",
            "https://audio-files.example/wp-content/uploads/2020/06/@Track140.mp3",
            "https://audio-files.example/wp-content/uploads/2020/06/@Track141.mp3",
            "https://audio-files.example/wp-content/uploads/2020/06/@.G45-1.mp3",
            "https://audio-files.example/wp-content/uploads/2020/06/@.G45-2.mp3",
            "https://audio-files.example/wp-content/uploads/2020/06/@.L-45.mp3",};
    public ImageButton playButton;
    public MediaPlayer mediaPlayer;
    public Spinner trackSpinner;
    public SeekBar seekBar;
    /**
     * Identifier passed to showDialog in onPreExecute and matched in onCreateDialog.
     */
    public static final int DOWNLOAD_DIALOG_ID = 0;
    public View fullscreenContent;
    public View controlsView;
    /**
     * True while the controls panel and action bar are shown; flipped by hideControls and by the
     * tap listener.
     */
    public boolean controlsVisible;
    public Handler progressHandler;
    /**
     * The seek-bar tick currently queued on progressHandler; kept so a newer tick or onDestroy can
     * remove it.
     */
    public Runnable progressRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title removal and fullscreen flags are set before setContentView, because window
        // features cannot be requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_c1);
        AdManager.loadAd();
        pdfView = findViewById(R.id.fullscreen_content);
        Intent intent = getIntent();
        // The extra must be present; only the two exact titles below, leading space included, load
        // a document, and any other value leaves the viewer empty.
        String value = intent.getStringExtra("pdfFileName");
        if (value.equals(" 45. 호미를 챙겼는데요")) {
            // The Korean title opens the PDF bundled in the app's assets.
            pdfView.fromAsset("pdf45.pdf").load();
        }
        if (value.equals(" 45. I have had my hoe ready")) {
            // The English title opens a password-protected PDF from the app's external Downloads
            // folder, so that file must already be there.
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "eng45.pdf");
            PDFView.Configurator configurator = pdfView.fromFile(file);
            configurator.password("PDF_PASSWORD_PLACEHOLDER");
            configurator.load();
        }
        controlsVisible = true;
        controlsView = findViewById(R.id.fullscreen_content_controls);
        // Same view id as pdfView, so a tap anywhere on the document toggles the controls.
        fullscreenContent = findViewById(R.id.fullscreen_content);
        fullscreenContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (controlsVisible) {
                    hideControls();
                } else {
                    // Showing the bars drops the hide flags while keeping the layout flags, so the
                    // page does not jump when the bars return.
                    fullscreenContent.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    controlsVisible = true;
                    uiHandler.removeCallbacks(hideUiRunnable);
                    uiHandler.postDelayed(showUiRunnable, 300);
                }
            }
        });
    }

    /**
     * The argument is the delay in ms before the controls auto-hide; the method also builds the
     * spinner, seek bar and first player, and is called once from onPostCreate.
     */
    public final void setupControls(int ad){
        uiHandler.removeCallbacks(hideControlsRunnable);
        uiHandler.postDelayed(hideControlsRunnable, ad);

            playButton = findViewById(R.id.play);

            trackSpinner = findViewById(R.id.listview);
            // The spinner's order follows trackNames, which fixes the meaning of the case indices
            // below.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, trackNames);
            trackSpinner.setAdapter(adapter);


            trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // All six cases run the same steps and differ only in the file path; e.g. i =
                    // 3 loads Music/45/.G45-1.mp3.
                    switch (i) {
                        case 0:
                            String song0 = null;
                            // Without a player there is nothing to replace, so the selection is
                            // ignored.
                            if (mediaPlayer == null) return;
                            // The old player is released before a new one is made, so only one
                            // instance holds the audio resources.
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();
                            song0 = getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/45/Track139.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri track0 = Uri.parse(song0);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), track0);
                                // prepare() blocks until the file is readable; a file that was
                                // never downloaded throws IOException here.
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                // On failure the fresh player is left with no data source and the
                                // seek bar keeps its old maximum.
                                Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The seek bar works in milliseconds, matching getCurrentPosition in
                            // updateProgress and seekTo in the seek listener.
                            seekBar.setMax(mediaPlayer.getDuration());
                            // A newly prepared player is stopped, so the button goes back to the
                            // play icon.
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                            break;
                        case 1:
                            String song1 = null;
                            if (mediaPlayer == null) return;
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();
                            song1 = getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/45/Track140.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri track1 = Uri.parse(song1);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), track1);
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
                            String song2 = null;
                            if (mediaPlayer == null) return;
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();
                            song2 =getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/45/Track141.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri track2 = Uri.parse(song2);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), track2);
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                            break;
                        case 3:
                            String song3 = null;
                            if (mediaPlayer == null) return;
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();
                            song3 = getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/45/.G45-1.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri track3 = Uri.parse(song3);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), track3);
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
                            String song4 = null;
                            if (mediaPlayer == null) return;
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();
                            song4 = getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/45/.G45-2.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri track4 = Uri.parse(song4);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), track4);
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                            break;
                        case 5:
                            String song5 = null;
                            if (mediaPlayer == null) return;
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();
                            song5 =getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/45/.L-45.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri track5 = Uri.parse(song5);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), track5);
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

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            progressHandler = new Handler();
            seekBar = findViewById(R.id.seekbar);
            // An empty player exists from the start so that gotoplay, onPause and onDestroy always
            // have an object to call, even before any track loads.
            mediaPlayer = new MediaPlayer();
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar1, int progress, boolean fromUser) {
                    // Only drags seek the audio; setProgress calls from updateProgress arrive with
                    // fromUser false and so do not seek back into the player.
                    if (fromUser) {
                        mediaPlayer.seekTo(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar1) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar1) {

                }
            });
    }

    /**
     * Hides the action bar and the panel at once, then applies the immersive flags 300 ms later
     * through hideUiRunnable.
     */
    public final void hideControls() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        controlsView.setVisibility(View.GONE);
        controlsVisible = false;
        // A pending show is cancelled so it cannot bring the controls back after this hide.
        uiHandler.removeCallbacks(showUiRunnable);
        uiHandler.postDelayed(hideUiRunnable, 300);
    }

    /**
     * Wraps hideControls so setupControls can schedule and cancel the automatic hide on uiHandler.
     */
    public final Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The controls hide themselves 100 ms after the screen is ready.
        setupControls(100);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses when the screen leaves the foreground; nothing resumes it automatically.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Moves the seek bar to the current position and, while audio plays, schedules itself again a
     * second later; once playback stops the chain ends.
     */
    public final void updateProgress() {
        seekBar.setProgress(mediaPlayer.getCurrentPosition());
        if (mediaPlayer.isPlaying()) {
            // A tick still pending from an earlier start is dropped, so only one chain runs.
            progressHandler.removeCallbacks(progressRunnable);
            progressRunnable = new Runnable() {
                @Override
                public void run() {
                    updateProgress();
                }
            };
            // One-second ticks; e.g. 65 seconds into a track the bar reads 65000 of a maximum in
            // milliseconds.
            progressHandler.postDelayed(progressRunnable, 1000);
        }
    }

    /**
     * Shows an ad, then either asks to download all tracks or explains that there is no
     * connection.
     */
    public void gotodownload(View view) {
        AdManager.showAd();
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // getNetworkInfo returns null when the device has no network of that type, so both results
        // are null-checked before isConnected is called.
        NetworkInfo activeNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean isWiFi = activeNetwork != null;
        NetworkInfo activeNetwork2 = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean isMobile = activeNetwork2 != null;
        AlertDialog.Builder dialog = new AlertDialog.Builder(Topik45Activity.this);
        AlertDialog alertDialog = null;
        // The download prompt appears when Wi-Fi or mobile network info exists and is connected.
        // Every other case falls through to the no-internet dialog.
        if (isWiFi | isMobile) {
            boolean wifi = isWiFi && activeNetwork.isConnected();
            boolean mobilean = isMobile && activeNetwork2.isConnected();
            if (wifi | mobilean) {
                dialog.setTitle("Download Audio Track");
                dialog.setMessage("Do You Want To Download Audio Track");
                dialog.setCancelable(false);
                dialog.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A single task gets all six URLs and downloads them one after another.
                        new DownloadTrackTask().execute(trackUrls);
                    }
                });
                dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog = dialog.create();
                alertDialog.show();
                return;
            }
        }
        // Reached when neither network exists or neither is connected.
        AlertDialog.Builder noInternet = new AlertDialog.Builder(Topik45Activity.this);
        alertDialog = noInternet.create();
        alertDialog.setTitle("No Internet Connection");
        alertDialog.setMessage("check your internet connection and try again");
        alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }

        });
        alertDialog.show();
    }

    /**
     * Toggles playback and keeps the button icon in step with the player state.
     */
    public void gotoplay(View view) {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
        } else {
            mediaPlayer.start();
            playButton.setImageResource(R.drawable.ic_pause_black_24dp);
            // Starting playback starts the seek-bar tick chain.
            updateProgress();
        }
    }

    @Override
    public Dialog onCreateDialog(int id) {
        // Any id other than DOWNLOAD_DIALOG_ID yields no dialog.
        switch (id) {
            case DOWNLOAD_DIALOG_ID:
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Downloading Audio Track . Please wait...");
                progressDialog.setIndeterminate(false);
                // With six URLs the bar runs from 0 to 6, one step per saved file.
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
     * Downloads every given URL into Music/45; the result is null on success and an exception
     * message on failure.
     */
    public class DownloadTrackTask extends AsyncTask<String, String, String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The screen stays on while downloading; onPostExecute clears the flag.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            showDialog(DOWNLOAD_DIALOG_ID);
        }


        @Override
        public String doInBackground(String... f_url) {
            int count;
            OutputStream output = null;
            InputStream input = null;
            try {
                // Files are fetched in order, so a failure stops the loop and files saved earlier
                // remain on disk.
                for (int i = 0; i < f_url.length; i++) {
                    URL url = new URL(f_url[i]);
                    URLConnection connection = url.openConnection();
                    connection.connect();

                    // getContentLength gives -1 when the server sends no length.
                    int lengthOfFile = connection.getContentLength();
                    // For ".../@Track139.mp3?x#y" the name becomes "Track139.mp3" after cutting at
                    // the last '@', then at '?' and '#'.
                    fileName = f_url[i].substring(f_url[i].lastIndexOf('@') + 1);//get file name after '@' symbol
                    fileName = fileName.split("\\?")[0];//remove text after '?' to get file name
                    fileName = fileName.split("#")[0];//remove text after '#' to get file name
                    // download the file
                    input = new BufferedInputStream(url.openStream(), 8192);
                    System.out.println("Data::" + f_url[i]);
                    musicDirectory = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                    // Every track goes into Music/45/, the folder the spinner cases read from.
                    downloadPath = musicDirectory + File.separator +"45"+"/";
                    File dir = new File(downloadPath);
                    // The folder is created on the first pass; mkdirs also creates missing
                    // parents.
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    output = new FileOutputStream(downloadPath + fileName);
                    // Copies in 1 KB chunks, counting bytes in total for the percentage below.
                    byte data[] = new byte[1024];
                    long total = 0;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        output.write(data, 0, count);
                    }
                    // This pass's streams are closed before the next pass opens new ones.
                    output.close();
                    input.close();
                    // e.g. 500000 bytes of a 500000-byte file gives 100; a content length of 0
                    // throws ArithmeticException, which the catch turns into a failure result.
                    final int progress = (int) ((total * 100) / lengthOfFile);

                    // The percentage is sent but onProgressUpdate ignores it and only advances the
                    // bar by one file.
                    publishProgress("" + progress);
                }

            } catch (Exception e) {
                // A non-null result tells onPostExecute that the download failed.
                return e.toString();
            } finally {
                // Closes whatever streams a pass left open when it threw partway through.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }
            }
            // Null marks that every file was saved.
            return null;
        }

        @Override
        public void onProgressUpdate(String... progress) {
            // One step per finished file, matching the maximum set in onCreateDialog.
            progressDialog.incrementProgressBy(1);
        }

        @Override
        public void onPostExecute(String message) {
            // A screen closed during the download has released its player and lost its window.
            if (isDestroyed()) return;
            progressDialog.dismiss();

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // The result string is only used to choose between the two dialogs; its text is not
            // shown.
            if (message != null) {
                AlertDialog dialog = ErrorDialogs.create(
                        new AlertDialog.Builder(Topik45Activity.this), "Download Failed", "Internal Server Error ", android.R.drawable.ic_dialog_alert);
                dialog.setButton("OK", new CancelListenerFive(this));
                dialog.show();

            } else {

                AlertDialog dialog = SuccessDialogs.create(
                        new AlertDialog.Builder(Topik45Activity.this), "Download Completed", R.drawable.ic_dialog_ok, false);
                dialog.setButton("OK", new DismissListner(this));
                dialog.show();

                // After a successful download the first track is loaded into a fresh player so it
                // can be played right away.
                if (mediaPlayer == null) return;
                mediaPlayer.pause();
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
                String song0 = getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/45/Track139.mp3";
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                Uri track0 = Uri.parse(song0);

                try {
                    mediaPlayer.setDataSource(getApplicationContext(), track0);
                    mediaPlayer.prepare();
                } catch (IOException e) {
                    // Unlike the spinner path, a load failure here shows no toast.
                    e.printStackTrace();
                }
                seekBar.setMax(mediaPlayer.getDuration());
                playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes the screen; onDestroy then releases the player.
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released when the screen is destroyed.
        mediaPlayer.release();
        // The queued tick is removed so updateProgress does not run on the released player.
        progressHandler.removeCallbacks(progressRunnable);
    }
}
