/*
 * Shows chapter 40's PDF full screen with controls that a tap hides or shows, and plays six audio
 * tracks that a background task first saves to the app's music folder. onCreate loads the PDF and
 * wires the tap toggle. onPostCreate calls initPlayer, which schedules the first auto-hide, fills
 * the track spinner, sets up the seek bar and creates an empty MediaPlayer. Picking a track swaps
 * mediaPlayer for one prepared on that track's local file; gotoplay starts or pauses it, and
 * updateProgress moves the seek bar each second. gotodownload checks for a network and asks first,
 * then DownloadTask fetches every URL behind a progress dialog and, on success, loads the first
 * track.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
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

public class PdfAudioActivity10 extends AppCompatActivity {
    /**
     * Flips at tap time, before the 300 ms delayed show or hide runs, so the next tap always
     * toggles from the state the user last asked for.
     */
    public boolean controlsVisible;
    /**
     * Found by the same id as pdfView, so it is the PDF view itself; it takes the taps and carries
     * the system UI flags.
     */
    public View contentView;
    /**
     * Posts the delayed show and hide steps on the main thread. Its callbacks are removed to
     * cancel a pending toggle.
     */
    public final Handler uiHandler = new Handler();
    /**
     * Never reused across tracks: each spinner choice and each successful download releases this
     * player and stores a new one, so keep no other reference to it.
     */
    public MediaPlayer mediaPlayer;
    public ImageButton playButton;
    /**
     * Switched between VISIBLE and GONE; GONE also frees the space it takes in the layout.
     */
    public View controlsView;
    /**
     * Its range is 0 to the current track's duration in milliseconds, set only after a successful
     * prepare.
     */
    public SeekBar seekBar;
    public Handler progressHandler;
    /**
     * Holds the one pending progress tick so updateProgress and onDestroy can cancel it; it stays
     * null until playback first starts.
     */
    public Runnable progressRunnable;
    /**
     * This is the id passed to showDialog and matched in onCreateDialog.
     */
    public static final int DOWNLOAD_DIALOG_ID = 0;
    /**
     * Assigned only by onCreateDialog, so it is null until the first download opens the dialog;
     * onProgressUpdate and onPostExecute rely on it being set by then.
     */
    public ProgressDialog progressDialog;
    public File musicDir;
    /**
     * Written from the worker thread for every file as the music folder path plus "40/", ending in
     * a separator so a file name can be appended directly.
     */
    public String trackDir;
    public String fileName;
    public PDFView pdfView;
    public Spinner trackSpinner;
    /**
     * trackNames and trackUrls are parallel by index. Spinner position i loads the local copy of
     * trackUrls[i], so reordering one array means reordering the other and the switch cases.
     */
    public String[] trackNames= {"Track124","Track125","Track126","G40-1","G40-2","L-40"};
    /**
     * Its length sets the progress dialog's maximum, and the text after the last '@' in each entry
     * becomes the saved file name.
     */
    public String[] trackUrls= {
            "https://audio-files.example/wp-content/uploads/2020/06/@Track124.mp3",
            "https://audio-files.example/wp-content/uploads/2020/06/@Track125.mp3",
            "https://audio-files.example/wp-content/uploads/2020/06/@Track126.mp3",
            "https://audio-files.example/wp-content/uploads/2020/06/@.G40-1.mp3",
            "https://audio-files.example/wp-content/uploads/2020/06/@.G40-2.mp3",
            "https://audio-files.example/wp-content/uploads/2020/06/@.L-40.mp3",
    };

    /**
     * Posted 300 ms after hideControls; a tap that shows the controls removes it if it has not run
     * yet.
     */
    @SuppressLint("InlinedApi")
    public final Runnable hideUiRunnable = new Runnable() {
        @Override
        @SuppressLint("InlinedApi")
        public void run() {
            // Sticky immersive mode lets a swipe reveal the system bars briefly; they hide again
            // on their own.
            contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }

    };
    /**
     * Posted 300 ms after a tap that shows the controls. The action bar is null-checked because
     * getSupportActionBar can return null.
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
     * The automatic hide that initPlayer schedules; it reuses hideControls, so it also queues the
     * system UI hide.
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
        // Window features must be requested before setContentView or Android throws, so this order
        // has to stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_c1);
        AdManager.loadAd();
        // pdfView and contentView, set below, are looked up by the same id.
        pdfView=findViewById(R.id.fullscreen_content);
        Intent intentReC1 ;
        intentReC1 = getIntent();
        String strReC1 = intentReC1.getStringExtra("pdfFileName");
        // The "pdfFileName" extra picks the document. If it matches neither string, no PDF is
        // loaded. If the extra is absent, equals is called on null and throws.
        if(strReC1.equals(" 40. \uBD88\uCF8C\uAC10\uC744 \uB290\uAF08\uB2E4\uBA74")) {

            pdfView.fromAsset("pdf40.pdf").load();
        }else if(strReC1.equals(" 40. If you feel uncomfortable.")){
            // The English PDF is read from the app's external Downloads folder, so it must already
            // be there. The password is set on the configurator before load.
            PDFView.Configurator pdfView1 = pdfView.fromFile(new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "eng40.pdf"));
            pdfView1.password("PDF_PASSWORD");
            pdfView1.load();
        }


        // Starting true means the first tap, or the automatic hide that initPlayer schedules, runs
        // hideControls.
        controlsVisible = true;
        controlsView = findViewById(R.id.fullscreen_content_controls);
        contentView = findViewById(R.id.fullscreen_content);
        contentView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The branch follows the flag, not the views' actual visibility.
                if (controlsVisible) {
                    hideControls();
                } else {
                    // Showing controls restores the layout flags, cancels a pending system-UI
                    // hide, and shows the bar and controls after 300 ms.
                    contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                    controlsVisible = true;
                    uiHandler.removeCallbacks(hideUiRunnable);
                    uiHandler.postDelayed(showControlsRunnable, 300);
                }
            }
        });
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Controls auto-hide 100 ms after the activity finishes creating.
        initPlayer(100);
    }


    /**
     * This hides the action bar and controls at once, then the system bars 300 ms later. It
     * removes any pending show so a quick second tap cannot reopen them.
     */
    public final void hideControls() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        controlsView.setVisibility(View.GONE);
        controlsVisible = false;
        uiHandler.removeCallbacks(showControlsRunnable);
        uiHandler.postDelayed(hideUiRunnable, 300);
    }


    /**
     * This reschedules itself every 1000 ms only while playing. After a pause, the next tick finds
     * isPlaying false and the chain stops.
     */
    public final void updateProgress() {
        // getCurrentPosition and the seek bar max are both in milliseconds, so progress maps
        // directly: at 45000 ms into a 90000 ms track the thumb sits halfway.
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
            // A new Runnable each tick replaces progressRunnable, so removeCallbacks always
            // targets the latest one.
            progressHandler.postDelayed(progressRunnable, 1000);
        }
    }


    /**
     * Entry for the download button. With a connected network it asks for confirmation; otherwise
     * it shows a no-connection alert. Nothing downloads without a Yes.
     */
    public void gotodownload(View view) {
        AdManager.showAd();
        ConnectivityManager cm= (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo wifi=cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile=cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // At least one network must be connected. A device may lack either type.
        if ((mobile!=null | wifi!=null) && ((wifi!=null && wifi.isConnected())| (mobile!=null && mobile.isConnected())) ) {
            //Building dialog
            AlertDialog.Builder b = new AlertDialog.Builder(this);
            // Setting Dialog Title
            b.setTitle("Download Audio Track");
            // Setting Dialog Message
            b.setMessage("Do You Want To Download Audio Track");
            // The dialog is not cancelable, so it only closes through Yes or No.
            b.setCancelable(false);
            // Each Yes builds a new DownloadTask because an AsyncTask instance can execute only
            // once.
            b.setPositiveButton("yes", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int arg1) {
                    // All URLs are passed to one task, so every track is fetched in a single
                    // background run.
                    new DownloadTask().execute(trackUrls);

                }
            }
            );
            b.setNegativeButton("No", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int arg1) {
                    dialog.cancel();
                }
            });
            AlertDialog ad = b.create();
            ad.show();
        } else {

            // This branch only informs: OK dismisses the alert and nothing else happens.
            AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(this);
            AlertDialog alertDialog = dlgAlert.create();
            alertDialog.setTitle("No Internet Connection");
            alertDialog.setMessage("check your internet connection and try again");
            alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog,int which) {
                    dialog.cancel();

                }
            });
            alertDialog.show();
        }
    }

    /**
     * Toggles on the player's own isPlaying state, and the icon always shows the action the next
     * tap will take.
     */
    public void gotoplay(View view) {
        // The player starts with no data source. It holds a file only after a spinner selection or
        // a completed download.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
        } else {
            mediaPlayer.start();
            playButton.setImageResource(R.drawable.ic_pause_black_24dp);
            // Called after start so that isPlaying is true and the one-second tick chain gets
            // scheduled.
            updateProgress();
        }
    }
    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            // showDialog caches the dialog per id, so this case runs only on the first download.
            // Later downloads reuse the same progressDialog instance.
            case DOWNLOAD_DIALOG_ID:
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Downloading Audio Track . Please wait...");
                progressDialog.setIndeterminate(false);
                // One unit per URL, matching the single increment per file in onProgressUpdate.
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
     * Runs once from onPostCreate. It schedules the auto-hide after delaymillis (100 ms there),
     * then wires the spinner, the seek bar and an empty player.
     */
    public final void initPlayer(int delaymillis) {
        // Clears an earlier pending hide so that only one auto-hide runs.
        uiHandler.removeCallbacks(hideControlsRunnable);
        uiHandler.postDelayed(hideControlsRunnable, delaymillis);
        playButton = (ImageButton) findViewById(R.id.play);
        trackSpinner=(Spinner) findViewById(R.id.listview);
        // Shows trackNames in array order, so a spinner position equals the index into trackNames
        // and trackUrls.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, trackNames);
        trackSpinner.setAdapter(adapter);
        trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Positions 0 to 5 each load one file; any other position leaves the player
                // untouched.
                switch (position) {


                    case 0:
                        if (mediaPlayer ==null){
                            return;
                        }
                        // The old player is paused and released before the field is replaced, so
                        // its native resources are freed and it cannot keep playing.
                        mediaPlayer .pause();
                        mediaPlayer.release();
                        // Each selection builds a fresh player for the chosen file. If that file
                        // has not been downloaded yet, prepare fails and the user is told to
                        // download the tracks first.
                        mediaPlayer = new MediaPlayer();
                        String strCC1 = null;
                        // This path equals DownloadTask's trackDir plus "Track124.mp3", the name
                        // taken from trackUrls[0] after '@'.
                        strCC1 = getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/40/Track124.mp3";
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri myUri = Uri.parse(strCC1);
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(), myUri);

                            // prepare is synchronous and blocks the main thread until the local
                            // file is ready.
                            mediaPlayer.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            // On failure the new, unprepared player stays in mediaPlayer and the
                            // seek bar keeps its previous maximum.
                            return;
                        }
                        // The seek bar range is in milliseconds, the same unit as
                        // getCurrentPosition in updateProgress and seekTo in the seek listener.
                        seekBar.setMax(mediaPlayer.getDuration());
                        // The fresh player is not playing, so the button goes back to the play
                        // icon.
                        playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        break;

                    // Same steps as case 0 for trackUrls[1], saved as Track125.mp3.
                    case 1:
                        if (mediaPlayer ==null){
                            return;
                        }
                        mediaPlayer .pause();
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        String strCC2 = null;
                        strCC2 = getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/40/Track125.mp3";
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri myUri2 = Uri.parse(strCC2);
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(), myUri2);

                            mediaPlayer.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        seekBar.setMax(mediaPlayer.getDuration());
                        playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        break;

                    // Same steps as case 0 for trackUrls[2], saved as Track126.mp3.
                    case 2:
                        if (mediaPlayer ==null){
                            return;
                        }
                        mediaPlayer .pause();
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        String strCC3 = null;
                        strCC3 = getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/40/Track126.mp3";
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri myUri3 = Uri.parse(strCC3);
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(), myUri3);

                            mediaPlayer.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        seekBar.setMax(mediaPlayer.getDuration());
                        playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        break;
                    // Same steps as case 0 for trackUrls[3]; the file name keeps the leading dot
                    // from the URL text after '@'.
                    case 3:
                        if (mediaPlayer ==null){
                            return;
                        }
                        mediaPlayer .pause();
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        String strCC4 = null;
                        strCC4 = getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/40/.G40-1.mp3";
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri myUri4= Uri.parse(strCC4);
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(), myUri4);

                            mediaPlayer.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        seekBar.setMax(mediaPlayer.getDuration());
                        playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        break;
                    // Same steps as case 0 for trackUrls[4], saved as .G40-2.mp3.
                    case 4:
                        if (mediaPlayer ==null){
                            return;
                        }
                        mediaPlayer .pause();
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        String strC5 = null;
                        strC5 = getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/40/.G40-2.mp3";
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri myUri5= Uri.parse(strC5);
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(), myUri5);

                            mediaPlayer.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        seekBar.setMax(mediaPlayer.getDuration());
                        playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                        break;
                    // Same steps as case 0 for trackUrls[5], saved as .L-40.mp3.
                    case 5:
                        if (mediaPlayer ==null){
                            return;
                        }
                        mediaPlayer .pause();
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        String strC6 = null;
                        strC6 = getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/40/.L-40.mp3";
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri myUri6= Uri.parse(strC6);
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(), myUri6);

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
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // Created on the main thread, so every progress tick runs there and may touch the views.
        progressHandler = new Handler();
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        // This must be assigned before the spinner's first selection callback, which arrives after
        // layout. Every case returns early while mediaPlayer is null.
        mediaPlayer = new MediaPlayer();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek. The once-a-second setProgress in updateProgress also fires
                // this callback, with fromUser false.
                if (fromUser) {
                    // progress is in milliseconds, the unit seekTo takes, so dragging to 30000
                    // jumps to 30 seconds.
                    mediaPlayer.seekTo(progress);
                }
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player. Removing progressRunnable stops the progress refresh from touching
        // it afterwards.
        mediaPlayer.release();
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
     * A non-static inner class, so it reads and writes the activity's fields directly. Its types
     * are URL strings in, percent strings as progress, and an error text or null as the result.
     * onPreExecute, onProgressUpdate and onPostExecute run on the main thread; doInBackground runs
     * on a worker thread.
     */
    public class DownloadTask extends AsyncTask<String, String, String> {


        @SuppressWarnings("deprecation")
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Keeps the screen awake during the download. onPostExecute clears the flag on both
            // success and failure.
            PdfAudioActivity10.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Opens the progress dialog on the main thread before any file is fetched.
            showDialog(DOWNLOAD_DIALOG_ID);
        }

        @Override
        public String doInBackground(String... params) {
            int count;
            String result=null;
            InputStream input = null;
            OutputStream output = null;
            URLConnection connection;
            int fileLength = 0;
            long total = 0;
            try {
                // Files download one after another in array order. The first exception ends the
                // loop, so later URLs in the list are not fetched.
                for (int i = 0; i < params.length; i++) {
                    URL url = new URL(params[i]);
                    connection = url.openConnection();
                    connection.connect();
                    // getContentLength returns -1 when the server sends no length; the percent
                    // then comes out negative instead of throwing.
                    fileLength = connection.getContentLength();

                    // file name is the part after '@', without query or fragment
                    fileName=params[i].substring(params[i].lastIndexOf('@')+1).split("\\?")[0].split("#")[0];


                    // download the file
                    input = new BufferedInputStream(url.openStream(), 8192);
                    System.out.println("Data::" + params[i]);
                    musicDir = getExternalFilesDir(
                            Environment.DIRECTORY_MUSIC);
                    // This folder must match the "/40/" paths the spinner cases and onPostExecute
                    // read from, or the downloaded files are never found.
                    trackDir = musicDir + File.separator + "40/";
                    File newDir = new File(trackDir);
                    // mkdirs creates the "40" folder and any missing parents in one call.
                    if (!newDir.exists())
                        newDir.mkdirs();




                    // FileOutputStream replaces any existing file of that name, so downloading
                    // again overwrites earlier copies.
                    output = new FileOutputStream(trackDir+fileName);

                    byte data[] = new byte[1024];
                    // Reset for each file, so the percent below counts only this file's bytes.
                    total=0;
                    // read returns -1 at the end of the stream and otherwise up to 1024 bytes,
                    // which are written as they are read.
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        output.write(data, 0, count);
                    }
                    // This pass's streams are closed before the next pass opens new ones.
                    output.close();
                    input.close();
                    // The percent is computed but onProgressUpdate ignores it. If the server
                    // reports a length of 0, this division throws and the download ends as a
                    // failure. Files already written stay on disk.
                    publishProgress(""+(int) ((total * 100) / fileLength));
                }

            } catch (Exception e) {
                // The exception's text, including its class name, becomes the result;
                // onPostExecute only checks it for null.
                result = e.toString();

            } finally {
                // Closes whichever streams were open when an exception struck. After a normal pass
                // they are closed again, which has no effect on streams already closed.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {

                }

            }
            // A null result means every URL finished. Otherwise it holds the text of the exception
            // that stopped the loop.
            return result;
        }

        @Override
        public void onProgressUpdate(String... values) {
            // Moves the bar one step per finished file. The dialog's max is trackUrls.length, so
            // six downloads fill it.
            progressDialog.incrementProgressBy(1);

        }
        @Override
        public void onPostExecute(String result) {
            // A screen closed during the download has released its player and lost its window.
            if (isDestroyed()) return;
            // Dismissed on both outcomes, before the result dialog opens.
            progressDialog.dismiss();
            PdfAudioActivity10.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Any non-null result shows the same fixed failure message; the exception text itself
            // is not displayed.
            if (result != null) {

                AlertDialog.Builder builder = new AlertDialog.Builder(PdfAudioActivity10.this);
                AlertDialog dialog = ErrorDialogs.create(
                        builder,
                        "Download Failed",
                        "Internal Server Error ",
                        android.R.drawable.ic_dialog_alert
                );

// listener 생성
                DialogInterface.OnClickListener listener = new ListeningCloseListener(this);
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", listener);
                dialog.show();
            } else {

                AlertDialog.Builder builder = new AlertDialog.Builder(PdfAudioActivity10.this);
                AlertDialog dialog = SuccessDialogs.create(
                        builder,
                        "Download Completed",
                        R.drawable.ic_dialog_ok,
                        false
                );
                DialogInterface.OnClickListener positiveListener = new ConfirmDialogListener(this);             dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", positiveListener);
                dialog.show();

                // After a successful download, the player is pointed at the first track so it
                // plays the freshly written file.
                if (mediaPlayer ==null){
                    return;
                }
                // The same replacement as spinner case 0, leaving a paused player on Track124.mp3.
                mediaPlayer .pause();
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
                String strCC2 = null;
                strCC2 = getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/40/Track124.mp3";
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                Uri myUri2 = Uri.parse(strCC2);
                try {
                    mediaPlayer.setDataSource(getApplicationContext(), myUri2);

                    mediaPlayer.prepare();
                } catch (IOException e) {
                    // A failed prepare is only logged here; no toast is shown, unlike the spinner
                    // cases.
                    e.printStackTrace();
                }
                seekBar.setMax(mediaPlayer.getDuration());
                playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
            }
        }
    }

}
