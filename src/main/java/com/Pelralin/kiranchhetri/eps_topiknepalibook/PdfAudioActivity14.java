/*
 * Shows one lesson's PDF full screen alongside a small player for five audio tracks, which must
 * first be downloaded into the app's external music folder under "55". onCreate picks the PDF from
 * the launching intent's title and wires tap-to-toggle controls. onPostCreate then calls
 * setupViews, which binds the spinner, seek bar and initial player and schedules the first hide.
 * gotodownload checks connectivity and, once the user confirms, runs DownloadTrackTask over every
 * URL; progress is reported one step per file through the dialog built in onCreateDialog.
 * Selecting a spinner item, or a successful download, releases the current MediaPlayer and
 * prepares a new one from the saved file, while gotoplay and updateProgress keep the seek bar in
 * step with playback.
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
 * All state lives in fields shared by the UI callbacks, the download task and the handlers;
 * mediaPlayer is replaced with a new instance, not reused, each time the track changes.
 */
public class PdfAudioActivity14 extends AppCompatActivity {


    public PDFView pdfView;
    public ProgressDialog progressDialog;
    public SeekBar seekBar;
    public ImageButton playButton;
    public Spinner trackSpinner;
    public Handler progressHandler;
    public Runnable progressRunnable;
    public MediaPlayer mediaPlayer;
    /**
     * True while the action bar and controls panel are shown; the tap handler reads it to choose
     * between hiding and showing.
     */
    public boolean controlsVisible;
    /**
     * Created during construction, so it posts to the thread that builds the activity; each show
     * or hide cancels the opposite runnable pending on it.
     */
    public final Handler uiHandler= new Handler();
    /**
     * musicDir, trackDir and fileName are written by the download task for each file in turn and
     * are read nowhere else in this class.
     */
    public File musicDir;
    public String trackDir;
    public String fileName;
    /**
     * Id passed to showDialog and matched in onCreateDialog for the download progress dialog.
     */
    public static final int ZERO =0;
    public View fullscreenContent;
    public View controlsView;
    /**
     * Spinner labels; position i is handled by case i of the selection switch, which loads the
     * file saved from trackUrls[i], so both arrays and the switch must keep the same order and
     * five entries.
     */
    public String[] trackNames={"Track169","Track170","Track171","L-55","P24"};
    /**
     * Downloaded in this order; the saved name is the text after the last '@', so "@.L-55.mp3" is
     * saved as ".L-55.mp3", which is why the player paths for the last two tracks start with a
     * dot.
     */
    public String[]trackUrls={"https://tracks.example/wp-content/uploads/2020/06/@Track169.mp3","https://tracks.example/wp-content/uploads/2020/06/@Track170.mp3","https://tracks.example/wp-content/uploads/2020/06/@Track171.mp3","https://tracks.example/wp-content/uploads/2020/06/@.L-55.mp3","https://tracks.example/wp-content/uploads/2020/06/@.P24.mp3"};

    /**
     * Enters immersive full screen with the status and navigation bars hidden; hideControls posts
     * it 300 ms after removing the controls.
     */
    public final Runnable hideUiRunnable =new Runnable(){
        @SuppressLint("InlinedApi")
        @Override
        public void run(){
            fullscreenContent.setSystemUiVisibility( View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);



        }
    };

    /**
     * Restores the action bar and controls panel; the tap handler posts it 300 ms after bringing
     * the system bars back.
     */
    public final Runnable showControlsRunnable =new Runnable() {
        @Override
        public void run() {
            ActionBar actionBar=getSupportActionBar();
            if(actionBar!=null){
                actionBar.show();
            }
            controlsView.setVisibility(View.VISIBLE);

        }
    };
    /**
     * Lets setupViews schedule a full hide after a chosen delay.
     */
    public final Runnable hideControlsRunnable=new Runnable() {
        @Override
        public void run() {
            hideControls();

        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, and the fullscreen flag hides
        // the status bar from the start.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_c1);
        AdManager.loadAd();
        // The same view id is also read into fullscreenContent below, so the PDF view itself
        // receives the toggle taps.
        pdfView=(PDFView)findViewById(R.id.fullscreen_content);
        Intent intent=getIntent();
        String pdfFileName=intent.getStringExtra("pdfFileName");
        // Only these two exact titles, including the leading space, load a PDF; any other title
        // leaves the view empty.
        if(pdfFileName.equals(" 55. 급여 명세서를 확인해보세요")){
            pdfView
                    .fromAsset("pdf55.pdf")
                    .load();
        }
        if(pdfFileName.equals(" 55. plz, check your pay stub")){
            // The English version is read from the app's downloads folder rather than the assets
            // and is opened with a password.
            final File pd=new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),"eng55.pdf");
            PDFView.Configurator configurator=pdfView.fromFile(pd);
            configurator.password("YOUR_PDF_PASSWORD");
            configurator.load();
        }
        // Controls start visible; setupViews later schedules their first hide.
        controlsVisible=true;
        controlsView=findViewById(R.id.fullscreen_content_controls);
        fullscreenContent=findViewById(R.id.fullscreen_content);
        fullscreenContent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A tap on visible controls hides them at once; a tap on hidden ones brings back
                // the system bars and then the controls.
                if(controlsVisible){
                    hideControls();

                }else{
                    // Clearing the hide flags brings the status and navigation bars back while
                    // keeping the layout full screen.
                    fullscreenContent.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                    controlsVisible=true;
                    // A still-pending immersive hide would otherwise hide the bars that were just
                    // shown.
                    uiHandler.removeCallbacks(hideUiRunnable);
                    uiHandler.postDelayed(showControlsRunnable,300L);
                }


            }
        });

    }

    /**
     * Called once from onPostCreate with m = 100, so the controls hide 100 ms after creation; an
     * earlier pending hide is cancelled so only the newest delay counts.
     */
    public final void setupViews(int m){
        uiHandler.removeCallbacks(hideControlsRunnable);
        uiHandler.postDelayed(hideControlsRunnable,m);
        playButton=findViewById(R.id.play);
        trackSpinner=findViewById(R.id.listview);
        final ArrayAdapter<String>adapter=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,trackNames);
        trackSpinner.setAdapter(adapter);
        trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                // Every case repeats the same steps for its own file: release the old player,
                // prepare a new one synchronously from MUSIC/55/<name>.mp3, set the seek bar range
                // to the track length and show the play icon.
                switch(i){
                    case 0:
                        // A null player ends the selection without loading anything.
                        if(mediaPlayer==null){return;}
                            mediaPlayer.pause();
                            mediaPlayer.release();
                        mediaPlayer=new MediaPlayer();
                        // For position 0 this builds <external music dir>/55/Track169.mp3, the
                        // same path the download task writes for the first URL.
                        String trackPath=getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/55"+"/"+"Track169"+".mp3";
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri trackUri =Uri.parse(trackPath);
                        try{
                            mediaPlayer.setDataSource(getApplicationContext(),trackUri);
                            mediaPlayer.prepare();

                        }catch(IOException e){
                            // If the file is missing, prepare fails, the user is told to download
                            // first, and the fresh unprepared player stays in mediaPlayer with the
                            // seek bar range unchanged.
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;

                        }
                        // Duration is in milliseconds, so seek bar values are playback positions
                        // that can be passed straight to seekTo.
                        seekBar.setMax(mediaPlayer.getDuration());
                        playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);break;
                    case 1:

                        if(mediaPlayer==null) {return;}
                            mediaPlayer.pause();
                            mediaPlayer.release();
                        mediaPlayer=new MediaPlayer();
                        String t2="Track170";
                        String trackPath2=getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/55"+"/"+t2+".mp3";
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri trackUri2 =Uri.parse(trackPath2);
                        try{
                            mediaPlayer.setDataSource(getApplicationContext(),trackUri2);
                            mediaPlayer.prepare();

                        }catch(IOException e){
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;

                        }
                        seekBar.setMax(mediaPlayer.getDuration());
                        playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);break;
                    case 2:
                        if(mediaPlayer==null) {return;}
                            mediaPlayer.pause();
                            mediaPlayer.release();
                        mediaPlayer=new MediaPlayer();
                        String t3="Track171";
                        String trackPath3=getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/55"+"/"+t3+".mp3";
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri trackUri3 =Uri.parse(trackPath3);
                        try{
                            mediaPlayer.setDataSource(getApplicationContext(),trackUri3);
                            mediaPlayer.prepare();

                        }catch(IOException e){
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;

                        }
                        seekBar.setMax(mediaPlayer.getDuration());
                        playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);break;
                    case 3:
                        if(mediaPlayer==null) {return;}
                            mediaPlayer.pause();
                            mediaPlayer.release();
                        mediaPlayer=new MediaPlayer();
                        // The leading dot matches the name the download task saves for this URL.
                        String t4=".L-55";
                        String trackPath4=getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/55"+"/"+t4+".mp3";
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri trackUri4 =Uri.parse(trackPath4);
                        try{
                            mediaPlayer.setDataSource(getApplicationContext(),trackUri4);
                            mediaPlayer.prepare();

                        }catch(IOException e){
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;

                        }
                        seekBar.setMax(mediaPlayer.getDuration());
                        playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);break;
                    case 4:
                        if(mediaPlayer==null) {return;}
                            mediaPlayer.pause();
                            mediaPlayer.release();
                        mediaPlayer=new MediaPlayer();
                        String t5=".P24";
                        String trackPath5=getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/55"+"/"+t5+".mp3";
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        Uri trackUri5 =Uri.parse(trackPath5);
                        try{
                            mediaPlayer.setDataSource(getApplicationContext(),trackUri5);
                            mediaPlayer.prepare();

                        }catch(IOException e){
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                            return;

                        }
                        seekBar.setMax(mediaPlayer.getDuration());
                        playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Created here, before playback can start, because updateProgress posts to it.
        progressHandler=new Handler();
        seekBar =findViewById(R.id.seekbar);
        // This first player has no data source; when the spinner reports its first selection, case
        // 0 replaces it with the first track.
        mediaPlayer=new MediaPlayer();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only drags by the user seek; setProgress calls from updateProgress report b as
                // false and so do not seek back into the track.
                if(b){
                    mediaPlayer.seekTo(i);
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
     * Hides the action bar and controls at once and enters immersive mode 300 ms later; cancelling
     * showControlsRunnable stops a recent tap from bringing the controls back.
     */
    public final void hideControls(){
        ActionBar actionBar=getSupportActionBar();
        if(actionBar!=null){
            actionBar.hide();

        }
        controlsView.setVisibility(View.GONE);
        controlsVisible=false;
        uiHandler.removeCallbacks(showControlsRunnable);
        uiHandler.postDelayed(hideUiRunnable,300L);
    }


    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Delay in milliseconds before the controls first hide.
        setupViews(100);
    }


    /**
     * Copies the playback position to the seek bar and, while playing, schedules itself again one
     * second later. Once playback pauses or ends, the next tick finds isPlaying false and the
     * chain stops, so gotoplay calls it again on each start.
     */
    public final void updateProgress() {
        seekBar.setProgress(mediaPlayer.getCurrentPosition());
        if(mediaPlayer.isPlaying()){
            // A tick still pending from an earlier start is dropped, so only one chain runs.
            progressHandler.removeCallbacks(progressRunnable);
            progressRunnable=new Runnable() {
                @Override
                public void run() {
                    updateProgress();
                }
            };
            progressHandler.postDelayed(progressRunnable,1000);
        }
    }


    /**
     * Bound to a button; offers to download all tracks only when Wi-Fi or mobile data reports
     * connected, and otherwise shows the same no-connection alert from either failing branch.
     */
    public void gotodownload(View view) {

        AdManager.showAd();
        ConnectivityManager connectivityManager=
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNwkInfo=
                connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileNwkInfo=
                connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // A device may lack either network; a missing one counts as not connected.
        boolean haveConnection = (wifiNwkInfo !=null) | (mobileNwkInfo != null);

        if (haveConnection){
            // Network info is available, check if either network is connected
            boolean  wifiState =  wifiNwkInfo != null && wifiNwkInfo .isConnected();
            boolean mobileState =mobileNwkInfo != null && mobileNwkInfo.isConnected();
            // Either network being connected is enough.
            boolean internetState = wifiState | mobileState;

            if (internetState){

                AlertDialog.Builder bui=new AlertDialog.Builder(this);
                bui.setTitle("Download Audio Track");
                bui.setMessage("Do You Want To Download Audio Track");
                bui.setCancelable(false);
                bui.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Passes the whole URL array, so every track is fetched again even if it
                        // is already saved.
                        new DownloadTrackTask().execute(trackUrls);
                    }
                });
                bui.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                AlertDialog dia=bui.create();
                dia.show();

            }else{  // No internet connection,
                //send a message about it to the user

                AlertDialog alertDialog = new AlertDialog.Builder(
                        (PdfAudioActivity14.this)).create();

                // Setting Dialog Title
                alertDialog.setTitle("No Internet Connection");

                // Setting Dialog Message
                alertDialog.setMessage("check your internet connection and try again");

                // Setting Icon to Dialog
                alertDialog
                        .setIcon(android.R.drawable.ic_dialog_alert);

                // Setting OK Button
                alertDialog.setButton("OK", new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                // Showing Alert Message
                alertDialog.show();

            }
        } else {
            // Wi-Fi or mobile network info is not available

            AlertDialog alertDialog = new AlertDialog.Builder(
                    (PdfAudioActivity14.this)).create();

            // Setting Dialog Title
            alertDialog.setTitle("No Internet Connection");

            // Setting Dialog Message
            alertDialog.setMessage("check your internet connection and try again");

            // Setting Icon to Dialog
            alertDialog
                    .setIcon(android.R.drawable.ic_dialog_alert);

            // Setting OK Button
            alertDialog.setButton("OK", new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });

            // Showing Alert Message
            alertDialog.show();

        }



    }


    /**
     * Toggles playback on the current player and swaps the icon; starting also restarts the seek
     * bar updates, which stop by themselves on pause.
     */
    public void gotoplay(View view) {
        if(mediaPlayer.isPlaying()){
            mediaPlayer.pause();
            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
        }else{
            mediaPlayer.start();
            playButton.setImageResource(R.drawable.ic_pause_black_24dp);
            updateProgress();
        }


    }

    /**
     * Raw AsyncTask: onPreExecute and onPostExecute run on the main thread around doInBackground.
     * doInBackground downloads every URL in order and returns null on success or the first
     * exception's text on failure.
     */
    public class DownloadTrackTask extends AsyncTask {

        @Override
        public void onProgressUpdate(Object[] values) {
            String[]progress =(String[]) values;
            // The percentage in values is not used; each finished file advances the bar by one, so
            // five files fill the five-step bar set up in onCreateDialog.
            progressDialog.incrementProgressBy(1);


        }


        @Override
        public Object doInBackground(Object[] objects) {
            String[]s=(String[])objects;
            String result=null;
            int i;

            InputStream in = null;
            OutputStream out=null;
            for(i = 0; i<s.length;i++){

                try{


                    URL url =new URL(s[i]);
                    // The length comes from this connection, while the bytes are read below
                    // through a second stream opened from the same URL.
                    URLConnection connection=url.openConnection();
                    connection.connect();
                    // getting the file size
                    final int fileLength=connection.getContentLength();
                    // Keeps the text after the last '@' and drops any query or fragment, so
                    // ".../@Track169.mp3?x=1" becomes "Track169.mp3".
                    fileName = s[i].substring(s[i].lastIndexOf('@') + 1)
                            .split("\\?")[0]
                            .split("#")[0];

//     input stream to read the file
                    in=new BufferedInputStream(url.openStream(),8192);
                    System.out.println("Data::" + s[i]);
                    // Output stream to write the file
                    musicDir=getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                    trackDir=musicDir+File.separator+"55/";

                    // Creates MUSIC/55 on first use; the output stream below overwrites an
                    // existing file of the same name.
                    File folder=new File(trackDir);
                    if(!folder.exists()){
                        folder.mkdirs();

                    }

                    out=new FileOutputStream(trackDir+ fileName);

                    //saving  the file

                    final byte data[] =new byte[1024];
                    long total =0;int count;

                    // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                    while ((count=in.read(data))!=-1){
                        total = total+count;
                        out.write(data,0,count);
                    }
                    // Percentage of the reported length; for a 2,000,000-byte file read in full
                    // this is 100.
                    String prog =""+(int)((total*100)/fileLength);

                    // Sent once per file, after it has been fully written.
                    publishProgress(new String[]{prog});

                }catch (Exception e){
                    // The message only marks the failure; onPostExecute shows a fixed error text.
                    // Files saved earlier stay on disk.
                    result = e.toString();
                    // stop downloading after the first failure
                    break;
                }finally {

                    // Both streams are closed after every file, whether it succeeded or failed; an
                    // error while closing is ignored.
                    try{
                        if(out!=null){
                            out.close();
                        }
                        if(in!=null){
                            in.close();
                        }
                    }catch (IOException igonored){

                    }
                } // end of finally

            }   // end of for()

            // null means every file was downloaded.
            return result;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // keep the screen on and show the progress dialog
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // showDialog routes to onCreateDialog with this id, which builds and assigns
            // progressDialog before any progress update arrives.
            PdfAudioActivity14.this.showDialog(ZERO);
        }

        @Override
        public void onPostExecute(Object o) {
            // A screen closed during the download has released its player and lost its window.
            if (isDestroyed()) return;
            // Runs on the main thread after doInBackground, so the dialog and window can be
            // changed here.
            String response=(String) o;
            progressDialog.dismiss();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if(response!=null){
                AlertDialog al=ErrorDialogs.create(new AlertDialog.Builder(PdfAudioActivity14.this),"Download Failed","Internal Server Error ",android.R.drawable.ic_dialog_alert);
                al.setButton("OK",new DownloadFailedListener(this));
                al.show();

            }else{
                // On success the player is rebuilt from the first track, whatever spinner item is
                // selected, so the newly saved audio can play without reselecting.
                AlertDialog al=SuccessDialogs.create(new AlertDialog.Builder(PdfAudioActivity14.this),"Download Completed",R.drawable.ic_dialog_ok,false);

                al.setButton("OK",new DownloadCompletedListener(this));
                al.show();

                // Same load steps as spinner case 0, except that a failed prepare is only logged.
                if(mediaPlayer!=null) {

                    mediaPlayer.pause();
                    mediaPlayer.release();
                    mediaPlayer = new MediaPlayer();
                    String trackPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/55" + "/" + "Track169" + ".mp3";
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    Uri trackUri = Uri.parse(trackPath);
                    try {
                        mediaPlayer.setDataSource(getApplicationContext(), trackUri);
                        mediaPlayer.prepare();

                    } catch (IOException e) {
                        e.printStackTrace();

                    }
                    seekBar.setMax(mediaPlayer.getDuration());
                    playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                }

            }

        }  // end of onPostExecute()
    }




    @Override
    public Dialog onCreateDialog(int id) {
        switch (id){
            case ZERO:
                progressDialog=new ProgressDialog(this);
                progressDialog.setMessage("Downloading Audio Track . Please wait...");
                progressDialog.setIndeterminate(false);
                progressDialog.setMax(trackUrls.length);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(false);
                progressDialog.show();
                return progressDialog;
            default:
                return null;

        }

    }

    @Override
    public void onBackPressed() {
        //Taking user to the previous screen
        super.onBackPressed();
    }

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
