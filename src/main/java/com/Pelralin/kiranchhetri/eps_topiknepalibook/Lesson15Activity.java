/*
 * Displays a lesson PDF full-screen and plays six audio tracks for it, which can first be
 * downloaded into app storage. onCreate picks the PDF from an intent extra and sets up a tap
 * toggle that hides or shows the control bar through delayed runnables on uiHandler. onPostCreate
 * then calls setupPlayer, which schedules the first hide and connects the track spinner and seek
 * bar to one shared MediaPlayer. gotoplay and updateProgress handle play/pause and progress
 * polling on the main thread. gotodownload checks the network and asks the user before
 * TrackDownloadTask writes every URL in trackUrls into the same folder the spinner reads from.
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

public class Lesson15Activity extends AppCompatActivity {

    /**
     * Main-thread handler that only sequences the delayed hide and show runnables for the controls
     * and system bars.
     */
    public final Handler uiHandler = new Handler();
    public View contentView;
    public View controlsView;
    /**
     * True while the control bar is meant to be on screen; the tap listener reads it to decide
     * whether a tap hides or shows.
     */
    public boolean controlsVisible;
    /**
     * Set by the background download thread on each pass to the name cut from the current URL, and
     * used as the output file name.
     */
    public String fileName;
    public Spinner trackSpinner;
    public ImageButton playButton;
    public SeekBar seekBar;
    /**
     * The pending progress tick; it is kept in a field so a new tick can cancel the old one and
     * onDestroy can remove it.
     */
    public Runnable progressRunnable;
    public Handler progressHandler;
    public File audioDir;
    /**
     * The one player shared by the spinner, the play button, the seek bar and the download task;
     * each track change releases it and puts a new instance here.
     */
    public MediaPlayer player;
    /**
     * Lesson audio folder, which is the app's music directory plus "15/"; the spinner builds the
     * same paths by hand.
     */
    public String trackDir;
    /**
     * Id passed to showDialog and answered by onCreateDialog with the download progress dialog.
     */
    public static final int DOWNLOAD_DIALOG = 0;
    public ProgressDialog downloadDialog;

    public PDFView pdfView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_c1);
        AdManager.loadAd();

        // This is the same view id that contentView uses later, so the PDF view itself receives
        // the show/hide taps.
        pdfView = findViewById(R.id.fullscreen_content);

        // The extra must exactly match one of the two titles below, including the leading space.
        // If it matches neither, no document is loaded.
        String PdffileName= getIntent().getStringExtra("pdfFileName");

        // The Korean title loads the PDF bundled in the app assets.
        if(PdffileName.equals(" 15. 날씨가 맑아서 기분이 좋아요"))
        {
            pdfView.fromAsset("pdf15.pdf")
                    .load();}

        if(PdffileName.equals(" 15. I feel good because the weather is clear and sunny"))
        {
            // The English title reads a file from the app's own downloads directory and opens it
            // with a password.
            pdfView.fromFile(new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "eng15.pdf")).password("PDF_PASSWORD").load();

        }

        // The controls start out visible; onPostCreate schedules the first hide 100 ms later.
        controlsVisible=true;
        controlsView=findViewById(R.id.fullscreen_content_controls);
        contentView=findViewById(R.id.fullscreen_content);

        contentView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // A tap on visible controls hides them. A tap on hidden controls lets the layout
                // extend under the system bars and then shows the bar after 300 ms.
                if (controlsVisible) {
                    hideControls();
                } else {
                    contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

                    controlsVisible = true;

                    // This drops a system-UI hide that is still queued from a recent hideControls
                    // call. Otherwise it could fire after the show and hide the bars again.
                    uiHandler.removeCallbacks(hideSystemUiRunnable);
                    uiHandler.postDelayed(showControlsRunnable, 300);
                }
            }
        });
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        setupPlayer(100);
    }



    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    /**
     * Posted by hideControls; it makes the view sticky-immersive, so system bars slide in only
     * briefly when the user swipes from an edge.
     */
    public final Runnable hideSystemUiRunnable = new Runnable() {
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            contentView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LOW_PROFILE |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION  |
                            View.SYSTEM_UI_FLAG_FULLSCREEN
            );
        }
    };
    /**
     * Hides the action bar and the control view right away and clears the flag. It cancels any
     * queued show, then hides the system bars 300 ms later so the two animations do not overlap.
     */
    public final void hideControls() {
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.hide();
        }

        controlsView.setVisibility(View.GONE);
        controlsVisible = false;

        uiHandler.removeCallbacks(showControlsRunnable);
        uiHandler.postDelayed(hideSystemUiRunnable, 300);
    }

    public final Runnable showControlsRunnable = new Runnable() {
        @Override
        public void run() {
            // Delayed display of UI controlsView.
            ActionBar bar = getSupportActionBar();
            if (bar != null) {
                bar.show();
            }

            controlsView.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Wrapper that lets hideControls be posted on uiHandler; setupPlayer schedules it as the first
     * hide.
     */
    public final Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };


    /**
     * Schedules the first hide after delayMillis, fills the spinner with trackNames and creates
     * the initial empty player. Spinner position i maps to trackUrls[i]; for example, position 3
     * opens ".G15-1.mp3" in the lesson folder.
     */
    public final void setupPlayer(int delayMillis) {

        // Removing an earlier queued hide first means repeated calls leave only one pending hide.
        uiHandler.removeCallbacks(hideControlsRunnable);
        uiHandler.postDelayed(hideControlsRunnable, delayMillis);
        playButton = (ImageButton) findViewById(R.id.play);

        trackSpinner = findViewById(R.id.listview);
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1 , trackNames);

        trackSpinner.setAdapter(adapter);
        trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Each case follows the same steps: it stops and releases the current player,
                // builds a new one on the music stream, and prepares it synchronously from the
                // lesson folder. It then sets the seek bar range to the duration in milliseconds
                // and resets the button icon to "play".
                switch (i)
                {
                    case 0:

                        // The player is only created later in setupPlayer, so this check covers a
                        // selection that arrives before then.
                        if(  player  == null)
                            return;
                        player.pause();
                        // The old instance is released before it is replaced, so only one native
                        // player exists at a time.
                        player.release();
                        player = new MediaPlayer();
                        String url1 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/15/Track049.mp3";

                        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri MyUri1 = Uri.parse(url1);

                        try {
                            player.setDataSource( getApplicationContext(), MyUri1 );
                            // prepare is synchronous; if the file is not downloaded yet it throws,
                            // and the user is told to download the tracks first.
                            player.prepare();

                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The seek bar range is in milliseconds, so the progress values from
                        // updateProgress and seekTo use the same units.
                        seekBar.setMax(player.getDuration());

                        // The new track starts out paused, so the button shows "play" until
                        // gotoplay starts it.
                        playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);


                        break;
                    case 1:

                        if(  player  == null)
                            return;
                        player.pause();
                        player.release();
                        player = new MediaPlayer();
                        // Position 1 plays Track050.mp3, the file written from the second URL in
                        // trackUrls.
                        String url2 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/15/Track050.mp3";

                        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri MyUri2 = Uri.parse(url2);

                        try {
                            player.setDataSource( getApplicationContext(), MyUri2 );
                            player.prepare();

                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        seekBar.setMax(player.getDuration());

                        playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);


                        break;
                    case 2:

                        if(  player  == null)
                            return;
                        player.pause();
                        player.release();
                        player = new MediaPlayer();
                        // Position 2 plays Track051.mp3.
                        String url3 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/15/Track051.mp3";

                        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri MyUri3 = Uri.parse(url3);

                        try {
                            player.setDataSource( getApplicationContext(), MyUri3 );
                            player.prepare();

                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        seekBar.setMax(player.getDuration());

                        playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);


                        break;
                    case 3:
                        if(  player  == null)
                            return;
                        player.pause();
                        player.release();
                        player = new MediaPlayer();
                        // The file name keeps the leading dot, the same name the download task
                        // cuts from the URL after '@'.
                        String url4 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/15/.G15-1.mp3";

                        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri MyUri4 = Uri.parse(url4);

                        try {
                            player.setDataSource( getApplicationContext(), MyUri4 );
                            player.prepare();

                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        seekBar.setMax(player.getDuration());

                        playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);


                        break;
                    case 4:
                        if(  player  == null)
                            return;
                        player.pause();
                        player.release();
                        player = new MediaPlayer();
                        // Position 4 plays .G15-2.mp3.
                        String url5 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/15/.G15-2.mp3";

                        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri MyUri5 = Uri.parse(url5);

                        try {
                            player.setDataSource( getApplicationContext(), MyUri5 );
                            player.prepare();

                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        seekBar.setMax(player.getDuration());

                        playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);


                        break;
                    case 5:
                        if(  player  == null)
                            return;
                        player.pause();
                        player.release();
                        player = new MediaPlayer();
                        // Position 5 plays .L-15.mp3, the last file in the download list.
                        String url6 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/15/.L-15.mp3";

                        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri MyUri6 = Uri.parse(url6);

                        try {
                            player.setDataSource( getApplicationContext(), MyUri6 );
                            player.prepare();

                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        seekBar.setMax(player.getDuration());

                        playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);


                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        progressHandler = new Handler();

        seekBar = (SeekBar) findViewById(R.id.seekbar);
        // This first player has no data source. A track only becomes playable after a spinner
        // selection or a finished download prepares one.
        player = new MediaPlayer( );

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only changes made by the user seek. Calls to setProgress from updateProgress
                // arrive with b false, so polling never loops back into seekTo.
                if(b) {
                    player.seekTo(i);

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
     * Toggles playback from the button. Pausing swaps the icon to "play", and the polling chain
     * stops on its next tick because isPlaying is then false. Starting swaps the icon to "pause"
     * and restarts polling.
     */
    public void gotoplay(View v)

    {
        if(player.isPlaying()) {
            player.pause();
            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);

        }
        else {
            player.start();
            playButton.setImageResource(R.drawable.ic_pause_black_24dp);

            updateProgress();
        }
    }
    /**
     * Copies the playback position in milliseconds to the seek bar, then queues itself again one
     * second later while playback continues. For example, at 12.5 s into a 60 s track, the bar
     * shows 12500 of 60000.
     */
    public final void updateProgress() {
        seekBar.setProgress(player.getCurrentPosition());


        if(player.isPlaying()) {
            // A tick still pending from an earlier start is dropped, so only one chain runs.
            progressHandler.removeCallbacks(progressRunnable);
            progressRunnable = new Runnable() {
                @Override
                public void run( ) {
                    updateProgress();
                }
            };


            // Polling is at one-second steps, so the bar can lag the audio by up to a second.
            progressHandler.postDelayed(progressRunnable, 1000);
        }
    }

    @Override
    public Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        int maxDownload = 0;

        switch (id) {
            case DOWNLOAD_DIALOG:

                downloadDialog = new ProgressDialog(this);
                downloadDialog.setMessage("Downloading Audio Track . Please wait...");
                downloadDialog.setIndeterminate(false);
                // The maximum is the number of files (six), not a byte count, because each
                // finished file advances the bar by one.
                maxDownload = trackUrls.length;
                downloadDialog.setMax(maxDownload);
                downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
                downloadDialog.setCancelable(false);
                downloadDialog.show();
                dialog = downloadDialog;
                break;
            default:
                break;
        }

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This releases the shared player and removes any queued progress tick, so no tick can
        // touch a released player.
        player.release();
        progressHandler.removeCallbacks(progressRunnable);
    }

    /**
     * Downloads the given URLs one after another on a background thread. It reports one progress
     * step per finished file and returns null on success, or the first exception's text, which
     * stops the remaining files.
     */
    public class TrackDownloadTask extends AsyncTask<String,String,String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The screen stays on during the download; onPostExecute clears this flag again.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            showDialog(DOWNLOAD_DIALOG);
        }

        @Override
        public String doInBackground(String... strings) {
            String result = null;
            int anyResult;
            URL url;
            URLConnection connection;
            InputStream input = null;
            int totalSize;
            OutputStream output = null;

            try {

                for (int i = 0; i < strings.length ; i++) {

                    url = new URL(strings[i]);
                    connection = url.openConnection();
                    connection.connect();

                    // The content length is only used for the percentage passed to
                    // publishProgress.
                    totalSize = connection.getContentLength();
                    // File name is the part after the last '@', without query or fragment
                    fileName= strings[i].substring(strings[i].lastIndexOf('@') + 1 ).split("\\?")[0].split("#")[0];

                    // This stream opens its own connection, separate from the connection that
                    // supplied the content length.
                    input = new BufferedInputStream(url.openStream(), 8192);

                    System.out.println("Data::" + strings[i]);

                    // Output stream to write file

                    audioDir = getExternalFilesDir(Environment.DIRECTORY_MUSIC);

                    trackDir = audioDir + File.separator + "15/";

                    File f = new File(trackDir);
                    // Creates the lesson folder on the first download; later passes find it
                    // already there.
                    if (!f.exists())    //Make Dir
                        f.mkdirs();

                    // files to write
                    output = new FileOutputStream(trackDir
                            + fileName);

                    // Copies in 1 KB chunks and counts the bytes for the percentage.
                    byte data[] = new byte[1024];

                    long totalRead = 0;

                    while ((anyResult = input.read(data)) != -1) {
                        totalRead += anyResult;
                        // writing data to file
                        output.write(data, 0, anyResult);
                    }
                    // This pass's streams are closed before the next pass opens new ones.
                    output.close();
                    input.close();
                    // The percentage text is ignored by onProgressUpdate, which only advances the
                    // bar by one file.
                    publishProgress("" + (int) ((totalRead * 100) / totalSize));
                }

            } catch (Exception e) {
                // Any failure ends the loop. Files already saved are kept, and the partly written
                // current file stays on disk.
                result = e.toString( );
            } finally {

                // Closes whatever the failing pass left open. After a normal loop this closes
                // streams that are already closed.
                try {
                    if (output != null) {
                        output.close();
                    }
                    if (input != null) {
                        input.close( );
                    }
                } catch (IOException e) {
                }
            }

            return result;
        }


        @Override
        public void onProgressUpdate(String... values) {
            // Each call stands for one finished file. For example, after three of six files, the
            // bar shows 3/6.
            downloadDialog.incrementProgressBy(1);
        }

        @Override
        public void onPostExecute(String s) {
            // A screen closed during the download has released its player and lost its window.
            if (isDestroyed()) return;
            downloadDialog.dismiss();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // A non-null result is the exception text from doInBackground. The user sees a fixed
            // message, not that text.
            if (s  != null) {

                AlertDialog errorDialog = ErrorDialogs.create(new AlertDialog.Builder(Lesson15Activity.this),"Download Failed", "Internal Server Error " ,
                        android.R.drawable.ic_dialog_alert);

                errorDialog.setButton(DialogInterface.BUTTON_POSITIVE,"OK",
                        new DialogCancelListenerE(this));

                errorDialog.show();


            } else {
                AlertDialog succes= SuccessDialogs.create(new AlertDialog.Builder(Lesson15Activity.this),"Download Completed", R.drawable.ic_dialog_ok,false);

                succes.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
                        new ExamInfoCloseListener(this));
                succes.show();

                // After a successful download, the first track is reloaded so it can be played
                // without picking it again in the spinner.
                if (  player  == null)
                    return;
                player.pause();
                player.release();
                player = new MediaPlayer();
                String url1 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/15/Track049.mp3";

                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                Uri MyUri1 = Uri.parse(url1);

                try {
                    player.setDataSource( getApplicationContext(), MyUri1 );
                    player.prepare();

                } catch (IOException e) {
                    e.printStackTrace();
                }

                seekBar.setMax(player.getDuration());

                playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
            }
        }
    }

    /**
     * Display labels in spinner order; position i is handled by case i in setupPlayer and matches
     * trackUrls[i].
     */
    public String[] trackNames=new String[]{"Track049","track050","track051","G15-1","G15-2","L-15"};

    /**
     * In each URL, the file name is the part after '@'. The download task saves the file under
     * that name, and the spinner cases expect exactly those names.
     */
    public String[] trackUrls=new String[] {
            "https://audio.example/wp-content/uploads/2020/06/@Track049.mp3",
            "https://audio.example/wp-content/uploads/2020/06/@Track050.mp3",
            "https://audio.example/wp-content/uploads/2020/06/@Track051.mp3",
            "https://audio.example/wp-content/uploads/2020/06/@.G15-1.mp3",
            "https://audio.example/wp-content/uploads/2020/06/@.G15-2.mp3",
            "https://audio.example/wp-content/uploads/2020/06/@.L-15.mp3",

    };

    @Override
    public void onPause( )  {
        super.onPause();
        // Playback stops when the screen leaves the foreground. The polling chain then ends at its
        // next tick.
        if (player.isPlaying()) {
            player.pause();
        }
    }

    /**
     * Download button handler: it shows an ad, then checks whether Wi-Fi or mobile data is
     * connected.
     */
    public void gotodownload(View v)
    {
        AdManager.showAd();

        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfoMobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo networkInfoWifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Either network being connected is enough; a null NetworkInfo counts as not connected.
        boolean isConnected = (networkInfoWifi != null && networkInfoWifi.isConnected())
                || (networkInfoMobile != null && networkInfoMobile.isConnected());

        if (isConnected==false)
        {
            AlertDialog alertDialog = new AlertDialog.Builder(Lesson15Activity.this).create( );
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
        else
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(Lesson15Activity.this);
            builder.setTitle("Download Audio Track");
            builder.setMessage("Do You Want To Download Audio Track");
            builder.setCancelable(false);
            builder.setPositiveButton("yes",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            // Starts one task that fetches all six tracks in order.
                            new TrackDownloadTask().execute(trackUrls);
                        }

                    });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            AlertDialog alertDialog = builder.create( );
            alertDialog.show();

        }
    }



}
