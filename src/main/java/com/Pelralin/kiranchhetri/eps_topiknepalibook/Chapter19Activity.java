/*
 * Shows one chapter's PDF, picked by an intent extra, and plays that chapter's audio tracks, which
 * are downloaded on request into a "19" folder under the app's external music directory. onCreate
 * loads the document and makes a tap toggle the controls and system bars; onPostCreate then calls
 * setupPlayerUi, which schedules the first auto-hide, fills the track spinner and creates the
 * player and seek bar. A single mediaPlayer field is shared by spinner selections, the play
 * button, the download task's completion and the lifecycle callbacks, and each of them reads or
 * replaces it. updateProgress keeps the seek bar in step once per second while audio plays, and
 * DownloadTracksTask fetches every track URL in array order while a progress dialog counts
 * finished files.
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

/**
 * Full-screen activity that shows the chapter PDF and plays its audio tracks,
 * and shows and hides the system UI (i.e. status bar and navigation/system bar)
 * with user interaction.
 */
@SuppressLint("InlinedApi")
public class Chapter19Activity extends AppCompatActivity {
   /**
    * Delay in milliseconds before the system UI visibility is changed.
    */
   private static final int UI_ANIMATION_DELAY = 300;

   /**
    * Show and hide runnables are both queued on this one main-thread handler, so each path can
    * cancel the other's pending run before posting its own.
    */
   public final Handler uiHandler = new Handler();
   public View contentView;
   /**
    * Posted by hideControls 300 ms after the controls go away; it needs contentView, which
    * onCreate assigns before any tap or auto-hide can fire.
    */
   public final Runnable hideSystemUiRunnable = new Runnable() {
      @SuppressLint("InlinedApi")
      @Override
      public void run() {
         // Delayed removal of status and navigation bar
         contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
               | View.SYSTEM_UI_FLAG_FULLSCREEN
               | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
               | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
               | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
               | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
      }
   };
   public View controlsView;
   /**
    * Posted by the tap listener after it has restored the system bar layout, so the action bar and
    * controls panel come back after the bars.
    */
   public final Runnable showControlsRunnable = new Runnable() {
      @Override
      public void run() {
         // Delayed display of UI elements
         ActionBar actionBar = getSupportActionBar();
         if (actionBar != null) {
            actionBar.show();
         }
         controlsView.setVisibility(View.VISIBLE);
      }
   };
   /**
    * True while the action bar and controls panel are shown; the tap listener reads it to choose
    * between hiding and showing.
    */
   public boolean controlsVisible;
   /**
    * setupPlayerUi posts this with a 100 ms delay from onPostCreate, so controls visible at launch
    * disappear almost at once.
    */
   public final Runnable autoHideRunnable = new Runnable() {
      @Override
      public void run() {
         hideControls();
      }
   };

   /**
    * Passed to showDialog in onPreExecute and matched in onCreateDialog to build the download
    * progress dialog.
    */
   private static final int PROGRESS_DIALOG_ID = 0;
   /**
    * Built in onCreateDialog, advanced one step per finished file in onProgressUpdate and
    * dismissed in onPostExecute.
    */
   public ProgressDialog downloadDialog;
   public ImageButton playButton;
   public Spinner trackSpinner;
   public SeekBar seekBar;
   /**
    * Whenever a new track is loaded, the current player is released and replaced rather than
    * reused. onDestroy releases whichever instance is current.
    */
   public MediaPlayer mediaPlayer;
   public Handler progressHandler;
   /**
    * Holds the most recently posted progress tick so that updateProgress and onDestroy can remove
    * it before it runs.
    */
   public Runnable progressUpdateTask;

   /**
    * Set in doInBackground to the music directory plus "19/", the same folder the spinner cases
    * read from.
    */
   public String trackDir;

   public File musicDir;

   /**
    * The spinner position of each name is the switch case used in onItemSelected, so this order
    * must match the file paths in cases 0 to 6.
    */
   public String[] trackNames = {
           "Track061", "Track062", "Track063", "G19-1", "G19-2", "L-19", "P03"
   };

   /**
    * Everything after the last '@' becomes the saved file name, so "@.G19-1.mp3" is saved as
    * ".G19-1.mp3", the file case 3 opens. The array length, seven, is also the progress dialog's
    * maximum.
    */
   public String[] trackUrls = {
           "https://tracks.example/wp-content/uploads/2020/06/@Track061.mp3",
           "https://tracks.example/wp-content/uploads/2020/06/@Track062.mp3",
           "https://tracks.example/wp-content/uploads/2020/06/@Track063.mp3",
           "https://tracks.example/wp-content/uploads/2020/06/@.G19-1.mp3",
           "https://tracks.example/wp-content/uploads/2020/06/@.G19-2.mp3",
           "https://tracks.example/wp-content/uploads/2020/06/@.L-19.mp3",
           "https://tracks.example/wp-content/uploads/2020/06/@.P03.mp3",
   };


   /**
    * Reassigned on each download pass to the name the current URL is saved under.
    */
   public String currentFileName;
   public PDFView pdfView;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The no-title feature has to be requested before setContentView; Android rejects the
      // request once content has been added.
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
              WindowManager.LayoutParams.FLAG_FULLSCREEN);
      setContentView(R.layout.activity_c1);



      AdManager.loadAd();


      pdfView = findViewById(R.id.fullscreen_content);


      // The extra's text decides which document loads: the Korean chapter title loads the bundled
      // pdf19.pdf asset, and the English title loads eng19.pdf from the app's external downloads
      // folder.
      String pdf = getIntent().getStringExtra("pdfFileName");

      if (pdf.equals(" 19. 거기 한국가구지요?")) {
         pdfView.fromAsset("pdf19.pdf").load();
      }
      if (pdf.equals(" 19. This is Hangook Furniture, isn’t it?")) {
         // The configurator is built first so the password can be attached before load() opens the
         // encrypted file.
         PDFView.Configurator configurator = pdfView.fromFile(new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),"eng19.pdf"));
         configurator.password("PDF_PASSWORD_PLACEHOLDER");
         configurator.load();
      }


      if (pdf.equals("")) {
         pdfView.fromFile(new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "sample.pdf")).load();
      }

      if (pdf.equals(" ")) {
         pdfView.fromFile(new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "sample.pdf")).load();
      }
      if (pdf.equals(" ")) {
         pdfView.fromFile(new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "sample.pdf")).load();
      }
      if (pdf.equals(" ")) {
         pdfView.fromFile(new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "sample.pdf")).load();
      }
      if (pdf.equals(" ")) {
         pdfView.fromFile(new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "sample.pdf")).load();
      }


      // The controls start out visible, so the first tap goes to the hide branch.
      controlsVisible = true;
      controlsView = findViewById(R.id.fullscreen_content_controls);

      // Set up the user interaction to manually show or hide the system UI.
      contentView = findViewById(R.id.fullscreen_content);




      // Hiding goes through hideControls. Showing sets the layout flags without the fullscreen and
      // hide-navigation flags that hideSystemUiRunnable set, which brings the bars back. It then
      // cancels a pending hide and shows the controls 300 ms later.
      contentView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            if (controlsVisible) {
               hideControls();
            } else {
               contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                       | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

               controlsVisible = true;
               // Without this, a hide posted by a tap just before could fire after the show and
               // put the bars away again.
               uiHandler.removeCallbacks(hideSystemUiRunnable);
               uiHandler.postDelayed(showControlsRunnable, UI_ANIMATION_DELAY);
            }
         }
      });
   }

   /**
    * Hides the action bar and controls panel at once and takes away the system bars 300 ms later.
    * It cancels a pending show first so that a recent show tap cannot bring the controls back.
    */
   public final void hideControls() {
      // Hide UI first
      ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {
         actionBar.hide();
      }
      controlsView.setVisibility(View.GONE);
      controlsVisible = false;

      // Schedule a runnable to remove the status and navigation bar after a delay
      uiHandler.removeCallbacks(showControlsRunnable);
      uiHandler.postDelayed(hideSystemUiRunnable, UI_ANIMATION_DELAY);
   }


   @Override
   public void onPostCreate(Bundle savedInstanceState) {
      super.onPostCreate(savedInstanceState);

      // Trigger the initial hide() shortly after the activity has been
      // created, to briefly hint to the user that UI controls
      // are available.
      setupPlayerUi(100);
   }

   /**
    * Schedules the auto-hide and sets up the player controls; removing the runnable before posting
    * keeps a single hide pending. The spinner listener uses seekBar and mediaPlayer, which are
    * assigned further down. Spinner selection callbacks are delivered after layout, once this
    * method has returned.
    */
   public final void setupPlayerUi(int delayMillis) {

      uiHandler.removeCallbacks(autoHideRunnable);
      uiHandler.postDelayed(autoHideRunnable, delayMillis);
      playButton = (ImageButton) findViewById(R.id.play);
      trackSpinner = (Spinner) findViewById(R.id.listview);
      ArrayAdapter<String> trackAdapter = new ArrayAdapter<>(this,
              android.R.layout.simple_list_item_1, trackNames);
      trackSpinner.setAdapter(trackAdapter);
      trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
         public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

            // Each case replaces the player with a new one bound to the file for position pos
            // under music/19 and prepares it synchronously. If the file cannot be opened, for
            // example because it has not been downloaded yet, a toast asks for the download and
            // the case returns early.
            switch (pos) {
               case 0: // Create new
                  // mediaPlayer is created at the end of setupPlayerUi, so it is set by the time a
                  // selection arrives.
                  if (mediaPlayer != null) {
                     mediaPlayer.pause();
                     // A released player cannot be used again, which is why a new instance is
                     // built right after.
                     mediaPlayer.release();
                     // The old player is paused and released, then replaced by a fresh one pointed at this
                     // track's file.
                     mediaPlayer = new MediaPlayer();
                     String trackfile = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/19/Track061.mp3";
                     mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                     Uri media = Uri.parse(trackfile);
                     try {
                        mediaPlayer.setDataSource(getApplicationContext(), media);
                        mediaPlayer.prepare();
                     } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
                        return;
                     }
                     // The seek bar works in the player's milliseconds: a 95-second track gives a
                     // maximum of 95000, and dragging to the middle seeks to 47500. The icon goes
                     // back to play because the new player is idle.
                     seekBar.setMax(mediaPlayer.getDuration());
                     playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                  }

                  break;
               case 1: // Create new
                  if (mediaPlayer != null) {
                     mediaPlayer.pause();
                     mediaPlayer.release();
                     mediaPlayer = new MediaPlayer();
                     String trackfile = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/19/Track062.mp3";
                     mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                     Uri media = Uri.parse(trackfile);
                     try {
                        mediaPlayer.setDataSource(getApplicationContext(), media);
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
               case 2: // Create new
                  if (mediaPlayer != null) {
                     mediaPlayer.pause();
                     mediaPlayer.release();
                     mediaPlayer = new MediaPlayer();
                     String trackfile = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/19/Track063.mp3";
                     mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                     Uri media = Uri.parse(trackfile);
                     try {
                        mediaPlayer.setDataSource(getApplicationContext(), media);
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
               case 3: // Create new
                  if (mediaPlayer != null) {
                     mediaPlayer.pause();
                     mediaPlayer.release();
                     mediaPlayer = new MediaPlayer();
                     // The file name starts with a dot because the download keeps everything after
                     // the '@' in the URL, including the dot.
                     String trackfile = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/19/.G19-1.mp3";
                     mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                     Uri media = Uri.parse(trackfile);
                     try {
                        mediaPlayer.setDataSource(getApplicationContext(), media);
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
               case 4: // Create new
                  if (mediaPlayer != null) {
                     mediaPlayer.pause();
                     mediaPlayer.release();
                     mediaPlayer = new MediaPlayer();
                     String trackfile = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/19/.G19-2.mp3";
                     mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                     Uri media = Uri.parse(trackfile);
                     try {
                        mediaPlayer.setDataSource(getApplicationContext(), media);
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
               case 5: // Create new
                  if (mediaPlayer != null) {
                     mediaPlayer.pause();
                     mediaPlayer.release();
                     mediaPlayer = new MediaPlayer();
                     String trackfile = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/19/.L-19.mp3";
                     mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                     Uri media = Uri.parse(trackfile);
                     try {
                        mediaPlayer.setDataSource(getApplicationContext(), media);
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
               case 6: // Create new
                  if (mediaPlayer != null) {
                     mediaPlayer.pause();
                     mediaPlayer.release();
                     mediaPlayer = new MediaPlayer();
                     String trackfile = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/19/.P03.mp3";
                     mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                     Uri media = Uri.parse(trackfile);
                     try {
                        mediaPlayer.setDataSource(getApplicationContext(), media);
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

         public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing.
         }
      });
      // Created before any playback starts so that updateProgress can post its ticks to the main
      // thread.
      progressHandler = new Handler();

      seekBar = (SeekBar) findViewById(R.id.seekbar);
      // Starts without a data source; a spinner selection or a finished download swaps in a player
      // bound to a track file.
      mediaPlayer = new MediaPlayer();
      seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

         public void onStartTrackingTouch(SeekBar arg0) {

         }

         public void onStopTrackingTouch(SeekBar arg0) {
         }

         // updateProgress's setProgress also triggers this callback, with fromUser false. Skipping
         // those calls keeps the player from seeking back to the position it just reported.
         public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            if (fromUser) {
               mediaPlayer.seekTo(progress);

            }
         }
      });
   }

   /**
    * Copies the playback position onto the seek bar. While playback continues it posts itself
    * again after 1000 ms; once the player is paused or finished, that last update ends the chain.
    */
   public final void updateProgress() {
      seekBar.setProgress(mediaPlayer.getCurrentPosition());
      if (mediaPlayer.isPlaying()) {

         // Create a runnable that causes a delayed update every second
         // A tick still pending from an earlier start is dropped, so only one chain runs.
         progressHandler.removeCallbacks(progressUpdateTask);
         progressUpdateTask = new Runnable() {
            public void run() {
               updateProgress();
            }
         };
         progressHandler.postDelayed(progressUpdateTask, 1000);

      }
   }

   /**
    * Click handler for the download button: it shows an ad and then checks the Wi-Fi and mobile
    * network records. The download prompt appears only when one of them is connected; otherwise
    * both failure branches show the same "No Internet Connection" alert.
    */
   public void gotodownload(View obj) {

      AdManager.showAd();

      final ConnectivityManager connectivityManager = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE));

      NetworkInfo mWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
      NetworkInfo mMobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

      // A device may lack either network record; a missing one counts as not connected.
      boolean i = (mWifi != null) | (mMobile != null);

      if (i) {

         boolean m = mWifi != null && mWifi.isConnected();
         boolean b = mMobile != null && mMobile.isConnected();

         // Either connection is enough: with Wi-Fi off and mobile data connected, m is false and b
         // is true, so the prompt opens.
         if (m != false | b != false) {

            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle("Download Audio Track");

            alert.setMessage("Do You Want To Download Audio Track");

            // Not cancelable, so the prompt closes only through its yes or No button.
            alert.setCancelable(false);

            alert.setPositiveButton("yes", new DialogInterface.OnClickListener() {

               public void onClick(DialogInterface dialog, int which) {
                  // Hands the whole trackUrls array to the task as its varargs; the downloads run
                  // off the main thread.
                  new Chapter19Activity.DownloadTracksTask().execute(trackUrls);
               }
            });
            alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {
                  dialog.cancel();
               }
            });
            AlertDialog alert1 = alert.create();
            alert1.show();

         }
         else {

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
      else {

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
    * Toggles playback. Starting also calls updateProgress to begin the once-a-second seek bar
    * updates. The icon shows what the next tap will do: pause while playing, play while stopped.
    */
   public void gotoplay(View o) {
      if (mediaPlayer.isPlaying()) {
         mediaPlayer.pause();
         playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
      }
      else {
         mediaPlayer.start();
         playButton.setImageResource(R.drawable.ic_pause_black_24dp);
         updateProgress();
      }

   }


   public void onBackPressed() {
      super.onBackPressed();

   }

   /**
    * Called by showDialog for PROGRESS_DIALOG_ID. The maximum equals the number of URLs, so each
    * finished file is one step of the bar. The dialog cannot be cancelled, so it stays up until
    * onPostExecute dismisses it.
    */
   public Dialog onCreateDialog(int id) {
      switch (id) {
         case PROGRESS_DIALOG_ID:
            downloadDialog = new ProgressDialog(this);
            downloadDialog.setMessage("Downloading Audio Track . Please wait...");
            downloadDialog.setIndeterminate(false);
            downloadDialog.setMax(trackUrls.length);
            downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            downloadDialog.setCancelable(false);
            downloadDialog.show();
            return downloadDialog;
         default:
            return null;
      }
   }

   /**
    * Inner class, so it can read and replace the activity's fields. onPreExecute keeps the screen
    * on and shows the dialog, doInBackground downloads the files one after another, and each
    * finished file advances the bar. onPostExecute reports the result and reloads the first track.
    */
   public class DownloadTracksTask extends AsyncTask<String, String, String> {

      public void onPreExecute() {
         super.onPreExecute();
         // Prevent the screen going to sleep while the app is downloading
         getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
         showDialog(PROGRESS_DIALOG_ID);
      }

      /**
       * Returns null on success, or the text of the first exception; that exception ends the loop,
       * so later files are not fetched and files saved earlier stay on disk.
       */
      public String doInBackground(String... urls) {
         OutputStream output = null;
         InputStream input = null;
         String error = null;

         try {
            for (int i = 0; i < urls.length; i++) {

               URL url = new URL(urls[i]);
               // This connection is used only to read the content length. The bytes come through
               // url.openStream(), which opens a separate connection.
               URLConnection connection = url.openConnection();
               connection.connect();

               int fileLength = connection.getContentLength();
               // For example, "…/@Track061.mp3" gives "Track061.mp3". A query or fragment is cut
               // off if present, so "Track061.mp3?x=1" would also give "Track061.mp3".
               currentFileName = urls[i].substring(urls[i].lastIndexOf('@') + 1);
               currentFileName = currentFileName.split("\\?")[0];
               currentFileName = currentFileName.split("#")[0];
               input = new BufferedInputStream(url.openStream(), 8192);
               System.out.println("Data::" + urls[i]);
               musicDir = getExternalFilesDir(Environment.DIRECTORY_MUSIC);

               // mkdirs also creates any missing parent directories before the file is written.
               trackDir = musicDir + File.separator + "19" + "/";
               File trackDirFile = new File(trackDir);
               if (!trackDirFile.exists()) {

                  trackDirFile.mkdirs();
               }


               // A file with the same name is overwritten, so downloading again replaces the
               // earlier copies.
               output = new FileOutputStream(trackDir + currentFileName);
               byte data[] = new byte[1024];

               long total = 0;
               int count;


               // Each read copies up to 1024 bytes until read returns -1 at the end of the stream;
               // total counts the bytes written.
               while ((count = input.read(data)) != -1) {
                  total += count;
                  output.write(data, 0, count);


               }
               // This pass's streams are closed before the next pass opens new ones.
               output.close();
               input.close();


               // A percentage is published, but onProgressUpdate ignores it and adds one step, so
               // after the third file the bar shows 3 of 7.
               publishProgress("" + (int) (total * 100 / fileLength));

            }
         } catch (Exception e) {
            // The finally block closes any stream left open by the pass that failed; streams
            // already closed after a finished pass are closed again without effect.
            error = e.toString();
         } finally {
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
       * Runs on the main thread once for each publishProgress call.
       */
      public void onProgressUpdate(String... progress) {

         downloadDialog.incrementProgressBy(1);
      }


      /**
       * On the main thread it dismisses the dialog and stops keeping the screen on. It then shows
       * either a failure dialog with a fixed message or a success dialog.
       */
      public void onPostExecute(String error) {
          // A screen closed during the download has released its player and lost its window.
          if (isDestroyed()) return;
         downloadDialog.dismiss();
         getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


         if (error != null) {
            AlertDialog alert = ErrorDialogs.create(new AlertDialog.Builder(Chapter19Activity.this),
                    "Download Failed",
                    "Internal Server Error ",
                    android.R.drawable.ic_dialog_alert);
            alert.setButton("OK", new CloseDialogListener(this));
            alert.show();
         }
         else {

            AlertDialog alert2 = SuccessDialogs.create(new AlertDialog.Builder(Chapter19Activity.this),
                    "Download Completed",
                    R.drawable.ic_dialog_ok,
                    false);
            alert2.setButton("OK", new CancelAndNotifyListenerGolf(this));
            alert2.show();


            // After a successful download the player is rebuilt on Track061.mp3, whichever spinner
            // entry is selected, so playback can start without choosing a track again.
            if (mediaPlayer != null) {
               mediaPlayer.pause();
               mediaPlayer.release();
               mediaPlayer = new MediaPlayer();
               String trackfile = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/19/Track061.mp3";
               mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

               Uri media = Uri.parse(trackfile);
               try {
                  mediaPlayer.setDataSource(getApplicationContext(), media);
                  mediaPlayer.prepare();
               } catch (IOException e) {
                  e.printStackTrace();
               }
               // The maximum is set again because the new player's duration may differ from the
               // previous track's.
               seekBar.setMax(mediaPlayer.getDuration());
               playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
            }
         }
      }
   }
   /**
    * Both steps run on the main thread, so no progress tick can run between releasing the player
    * and removing the pending tick that would read it.
    */
   @Override
   public void onDestroy() {
      super.onDestroy();
      mediaPlayer.release();
      progressHandler.removeCallbacks(progressUpdateTask);
   }

   /**
    * Pauses playback when the screen leaves the foreground; the player is kept, so the play button
    * resumes from the same position.
    */
   @Override
   public void onPause() {
      super.onPause();
      if (mediaPlayer.isPlaying()) {
          mediaPlayer.pause();
      }
   }



}
