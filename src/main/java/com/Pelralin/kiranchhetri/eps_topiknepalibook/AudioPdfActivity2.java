/*
 * Shows a lesson PDF together with a player for seven locally stored audio tracks, and downloads
 * those tracks on request. onCreate picks the PDF from the "pdfFileName" extra and wires
 * tap-to-toggle of the full-screen controls. onPostCreate calls initPlayer, which schedules the
 * first auto-hide and connects the spinner and seek bar to the shared MediaPlayer. gotoplay starts
 * or pauses playback and starts a once-per-second seek bar refresh chain. gotodownload checks
 * connectivity, asks for confirmation, then runs AudioDownloadTask, which writes every track into
 * the app's Music/16/ folder and afterwards reloads the player with the first track.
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
 * An example full-screen activity that shows and hides the system UI (i.e.
 * status bar and navigation/system bar) with user interaction.
 */
public class AudioPdfActivity2 extends AppCompatActivity {
	/**
	 * Id passed to showDialog in onPreExecute and matched in onCreateDialog to build the download
	 * progress dialog.
	 */
	public static final int DOWNLOAD_DIALOG_ID = 0;

	/**
	 * Posts the repeating seek bar refresh; onDestroy removes any pending tick from it.
	 */
	public Handler progressHandler;
	/**
	 * The pending seek bar tick; it is replaced on every updateSeekBar pass that finds the player
	 * playing.
	 */
	public Runnable progressRunnable;
	public SeekBar seekBar;
	public Spinner trackSpinner;
	public ImageButton playButton;
	/**
	 * Shared by the spinner, the play button, the seek bar, onPause, onDestroy and the download
	 * task, and replaced with a new instance whenever a track is loaded.
	 */
	public MediaPlayer mediaPlayer;
	public PDFView pdfView;

	public ProgressDialog progressDialog;
	/**
	 * Written by the download task on its background thread for each track; they hold the target
	 * folder and file name.
	 */
	public File musicDir ;
	public String trackFileName;
	public String trackDir;


	/**
	 * Whether the controls are currently shown.
	 */
	public boolean controlsVisible;

	/**
	 * The instance of the {@link View} in this activity.
	 */
	public View controlsView;
	/**
	 * The PDF view itself; tapping it toggles the controls.
	 */
	public View fullscreenContent;
	/**
	 * Runs the delayed show, hide and auto-hide runnables on the main thread, so each can be
	 * cancelled before it fires.
	 */
	public final Handler uiHandler = new Handler();
	/**
	 * Hides the status and navigation bars; IMMERSIVE_STICKY lets a swipe reveal them briefly
	 * without leaving full screen. Posted 300 ms after hideControls.
	 */
	public final Runnable hideUiRunnable = new Runnable() {
		@Override
		@SuppressLint("InlinedApi")
		public void run() {
			fullscreenContent.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		}
	};
	/**
	 * Brings back the action bar and bottom controls; posted 300 ms after a tap that finds the
	 * controls hidden.
	 */
	public final Runnable showControlsRunnable = new Runnable() {
		@Override
		public void run() {
			// Show the ActionBar
			ActionBar actionBar = getSupportActionBar();
			if (actionBar != null) {
				actionBar.show();
			}
			// Show the bottom controls
			controlsView.setVisibility(View.VISIBLE);
		}
	};


	/**
	 * Hides the controls once the delay posted by initPlayer has passed.
	 */
	public final Runnable autoHideRunnable = new Runnable() {
		@Override
		public void run() {
			hideControls();
		}
	};



	/**
	 * Labels shown in the spinner. Spinner position i plays the file that the i-th URL downloads,
	 * e.g. position 3 "G16-1" plays ".G16-1.mp3".
	 */
	public String[] trackNames= {"Track052","Track053","Track054","G16-1","G16-2","L-16","P01"};
	/**
	 * Downloaded in this order; each saved file name is the text after the last '@' in the URL.
	 */
	public String[] trackUrls= {"https://audio-host.example/wp-content/uploads/2020/06/@Track052.mp3"
			,"https://audio-host.example/wp-content/uploads/2020/06/@Track053.mp3"
			,"https://audio-host.example/wp-content/uploads/2020/06/@Track054.mp3"
			,"https://audio-host.example/wp-content/uploads/2020/06/@.G16-1.mp3"
			,"https://audio-host.example/wp-content/uploads/2020/06/@.G16-2.mp3"
			,"https://audio-host.example/wp-content/uploads/2020/06/@.L-16.mp3"
			,"https://audio-host.example/wp-content/uploads/2020/06/@.P01.mp3"	};

	/**
	 * Sets up the window as full screen with no title, loads the PDF chosen by the intent extra
	 * and attaches the tap handler that toggles the controls.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager
				.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_c1);

		AdManager.loadAd();

		pdfView = findViewById(R.id.fullscreen_content);

		// The extra is compared by exact text, including the leading space; a value matching
		// neither branch leaves the PDF view empty.
		String str=getIntent().getStringExtra("pdfFileName");
		// The Korean title opens a PDF bundled in the app's assets.
		if (str.equals(" 16. 시간이 있을 때 주로 테니스를 치러 가요")) {
			pdfView.fromAsset("pdf16.pdf").load();
		}

		// The English title opens a password-protected PDF from the app's external Downloads
		// folder.
		if (str.equals(" 16. I usually go play tennis when I have time.")) {
			pdfView.fromFile(new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),"eng16.pdf"))
					.password("PDF_PASSWORD_PLACEHOLDER")
					.load();
		}


		// Starts as true because the controls are visible when the layout appears; the first tap
		// therefore hides them.
		controlsVisible = true;
		controlsView = findViewById(R.id.fullscreen_content_controls);
		fullscreenContent =  findViewById(R.id.fullscreen_content);
		// Set up the user interaction to manually hide or show the system UI.
		fullscreenContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Hiding happens at once; showing goes through a 300 ms delayed post after
				// cancelling any pending hide, so a quick second tap still ends in a consistent
				// state.
				if (controlsVisible) {
					hideControls();
				} else {
					// Schedule a runnable to display UI elements after a delay
					fullscreenContent.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
					controlsVisible = true;

					// Remove scheduled hiding runnables if any
					uiHandler.removeCallbacks(hideUiRunnable);

					uiHandler.postDelayed(showControlsRunnable, 300);
				}
			}
		});
	}



	/**
	 * Runs after onCreate, so initPlayer can look up the views set by setContentView.
	 */
	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		// Trigger the initial hide() shortly after the activity has been
		// created, to briefly hint to the user that UI controls
		// are available.
		initPlayer(100);
	}

	/**
	 * Hides the action bar and controls at once but delays removing the system bars; cancelling
	 * showControlsRunnable first stops a pending show from undoing the hide.
	 */
	public final void hideControls() {
		// Hide the ActionBar
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) actionBar.hide();

		// Hide the bottom controls
		controlsView.setVisibility(View.GONE);

		controlsVisible = false;
		// Schedule a runnable to remove the status and navigation bar after a delay
		uiHandler.removeCallbacks(showControlsRunnable);
		uiHandler.postDelayed(hideUiRunnable, 300);
	}

	/**
	 * Schedules the auto-hide after delayMillis (100 ms from onPostCreate), then wires the track
	 * spinner and the seek bar to the player.
	 */
	public final void initPlayer(final int delayMillis) {
		uiHandler.removeCallbacks(autoHideRunnable);
		// Any earlier auto-hide is cancelled first, so only the latest delay counts.
		uiHandler.postDelayed(autoHideRunnable, delayMillis);

		playButton =  findViewById(R.id.play);
		trackSpinner =  findViewById(R.id.listview);

		// The spinner rows come from trackNames, so adapter positions 0–6 match the switch cases
		// below.
		ArrayAdapter<String> ad = new ArrayAdapter<>(this,
				android.R.layout.simple_list_item_1,trackNames);

		trackSpinner.setAdapter(ad);

		trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

				// Every case follows the same steps with a different file under Music/16/. It
				// releases the current player, creates a new one, prepares it synchronously from
				// the local file, sets the seek bar range to the track length in milliseconds and
				// shows the play icon so the user starts playback.
				switch (i){
					case 0:
						// With no player yet the selection is ignored.
						if (mediaPlayer != null) {
							mediaPlayer.pause();
							mediaPlayer.release();
							mediaPlayer = new MediaPlayer();
						}else {
							return; }
						String aud_url1= getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/16/Track052.mp3";

						mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
						Uri myUri = Uri.parse(aud_url1);
						try {
							mediaPlayer.setDataSource(getApplicationContext(), myUri);
							mediaPlayer.prepare();
						} catch (IOException e) {
							e.printStackTrace();
							// If the file cannot be opened, for example before any download, the
							// user is told to download first and the seek bar and button are left
							// as they were.
							Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
							return;
						}
						// The duration is in milliseconds, the same unit as getCurrentPosition and
						// seekTo, so seek bar progress maps directly to a playback position.
						seekBar.setMax(mediaPlayer.getDuration());
						playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
						break;

					case 1:
						if (mediaPlayer != null) {
							mediaPlayer.pause();
							mediaPlayer.release();
							mediaPlayer = new MediaPlayer();
						}else {
							return; }
						String aud_url2= getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/16/Track053.mp3";;
						mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
						Uri myUri2 = Uri.parse(aud_url2);
						try {
							mediaPlayer.setDataSource(getApplicationContext(),myUri2);
							mediaPlayer.prepare(); }
						catch (IOException e) {
							e.printStackTrace();
							Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
							return;
						}seekBar.setMax(mediaPlayer.getDuration());
						playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
						break;

					case 2:
						if (mediaPlayer != null) {
							mediaPlayer.pause();
							mediaPlayer.release();
							mediaPlayer = new MediaPlayer();
						}else {
							return; }
						String aud_url3= getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/16/Track054.mp3";
						mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
						Uri myUri3 = Uri.parse(aud_url3);
						try { mediaPlayer.setDataSource(getApplicationContext(),myUri3);
							mediaPlayer.prepare(); }
						catch (IOException e)
						{
							e.printStackTrace();
							Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
							return; }
						seekBar.setMax(mediaPlayer.getDuration());
						playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
						break;

					case 3:
						if (mediaPlayer != null) {
							mediaPlayer.pause();
							mediaPlayer.release();
							mediaPlayer = new MediaPlayer();
						}else {
							return; }
						String aud_url4= getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/16/.G16-1.mp3";
						mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
						Uri myUri4 = Uri.parse(aud_url4);
						try { mediaPlayer.setDataSource(getApplicationContext(),myUri4);
							mediaPlayer.prepare();
						} catch (IOException e)
						{ e.printStackTrace();
						Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
						return; }
						seekBar.setMax(mediaPlayer.getDuration());
						playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
						break;

					case 4:
						if (mediaPlayer != null) {
							mediaPlayer.pause();
							mediaPlayer.release();
							mediaPlayer = new MediaPlayer();
						}else {
							return; }
						String aud_url5= getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/16/.G16-2.mp3";
						mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
						Uri myUri5 = Uri.parse(aud_url5);
						try { mediaPlayer.setDataSource(getApplicationContext(),myUri5);
							mediaPlayer.prepare(); }
						catch (IOException e)
						{
							e.printStackTrace();
							Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
							return; }
						seekBar.setMax(mediaPlayer.getDuration());
						playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
						break;

					case 5:
						if (mediaPlayer != null) {
							mediaPlayer.pause();
							mediaPlayer.release();
							mediaPlayer = new MediaPlayer();
						}else {
							return; }
						String aud_url6= getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/16/.L-16.mp3";
						mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
						Uri myUri6 = Uri.parse(aud_url6);
						try { mediaPlayer.setDataSource(getApplicationContext(),myUri6);
							mediaPlayer.prepare(); }
						catch (IOException e)
						{ e.printStackTrace();
						Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
						return; }
						seekBar.setMax(mediaPlayer.getDuration());
						playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
						break;

					case 6:
						if (mediaPlayer != null) {
							mediaPlayer.pause();
							mediaPlayer.release();
							mediaPlayer = new MediaPlayer();
						}else {
							return; }
						String aud_url7= getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/16/.P01.mp3";
						mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
						Uri myUri7 = Uri.parse(aud_url7);
						try { mediaPlayer.setDataSource(getApplicationContext(),myUri7);
							mediaPlayer.prepare(); } catch (IOException e)
						{ e.printStackTrace();
						Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
						return; }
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
		 seekBar =  findViewById(R.id.seekbar);
		 mediaPlayer = new MediaPlayer();
		 // Only drags by the user (b true) seek the player; progress set by updateSeekBar reports
		 // b false and is ignored, so refreshes do not feed back into seeks.
		 seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			 @Override
			 public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
			 	if(b) {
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
	 * Copies the playback position into the seek bar and, while playing, reschedules itself every
	 * 1000 ms. After a pause the next tick finds the player stopped, posts nothing and the chain
	 * ends until gotoplay starts it again.
	 */
	public final void updateSeekBar() {
		seekBar.setProgress(mediaPlayer.getCurrentPosition());
		if (mediaPlayer.isPlaying()) {
			// A tick still pending from an earlier start is dropped, so only one chain runs.
			progressHandler.removeCallbacks(progressRunnable);
			progressRunnable = new Runnable() {
				@Override
				public void run() {
					updateSeekBar();
				}
			};
			progressHandler.postDelayed(progressRunnable, 1000);
		}
	}





	/**
	 * Takes a View, the signature used for click handlers. Download starts only after the user
	 * confirms, and only when a Wi-Fi or mobile network reports connected.
	 */
	public void gotodownload(View view) {

		AdManager.showAd();
		final ConnectivityManager conMgr =
				(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// Either lookup may return null on a device without that network type.
		final NetworkInfo wifiNetwork = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		final NetworkInfo mobileNetwork = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		// A device may lack either network type; one connected network is enough.
		if(((wifiNetwork != null) | (mobileNetwork != null))) {
			// Each side checks for null before isConnected, so evaluating both sides with the
			// non-short-circuit | is still fine.
			if ((wifiNetwork != null && wifiNetwork.isConnected())| (mobileNetwork != null && mobileNetwork.isConnected())) {
				AlertDialog.Builder builder = new AlertDialog.Builder(AudioPdfActivity2.this);
				builder.setTitle("Download Audio Track");
				builder.setMessage("Do You Want To Download Audio Track");
				builder.setCancelable(false);
				builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Passes the whole URL array as the single String[] parameter that
						// doInBackground reads as params[0].
						new AudioDownloadTask().execute(trackUrls);

					}
				});
				builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
				AlertDialog alert = builder.create();
				alert.show();

			} else {
				{
					AlertDialog alertDialog = new AlertDialog.Builder(AudioPdfActivity2.this).create();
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
		} else {
			// Reached when the device reports neither a Wi-Fi nor a mobile network; it shows the
			// same message as the disconnected case.
			AlertDialog alertDialog = new AlertDialog.Builder(AudioPdfActivity2.this).create();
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
	 * Toggles between pause and play and keeps the button icon in step with the new state.
	 */
	public void gotoplay(View view) {
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
		} else {
			// Starting also restarts the once-per-second seek bar refresh through updateSeekBar.
			mediaPlayer.start();
			playButton.setImageResource(R.drawable.ic_pause_black_24dp);
			updateSeekBar();
		}

	}

	/**
	 * Pauses without releasing, so the prepared track stays loaded and resumes from the same
	 * position when play is pressed again.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		}
	}



	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Downloads the tracks off the main thread. The result is null on success or the text of the
	 * first exception, which ends the whole run. Files finished before that exception stay on
	 * disk.
	 */
	public class AudioDownloadTask extends AsyncTask<String[], String, String> {
		@Override
		public void onPreExecute() {
			super.onPreExecute();
			// Keeps the screen on during the download; onPostExecute clears the flag.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			showDialog(DOWNLOAD_DIALOG_ID);

		}

		/**
		 * Downloads the URLs one at a time, each in full, overwriting any existing file with the
		 * same name, and reports progress once per finished track.
		 */
		@Override
		public String doInBackground(String[]... params) {
			String[] audiopath=params[0];
			int count;
			String exception=null;
			InputStream input = null;
			OutputStream output = null;
			try {
				for (int i = 0; i < audiopath.length; i++) {
					URL url = new URL(audiopath[i]);
					// This connection supplies only the content length; url.openStream opens a
					// separate connection for the bytes.
					URLConnection conection = url.openConnection();
					conection.connect();
					int lenghtOfFile = conection.getContentLength();
					// Takes the text after the last '@' and drops any query or fragment, e.g.
					// ".../@.G16-1.mp3?x=1" becomes ".G16-1.mp3".
					trackFileName = audiopath[i].substring(audiopath[i].lastIndexOf('@') + 1)
							.split("\\?")[0].split("#")[0];
					input = new BufferedInputStream(url.openStream(), 8192);

					// Output stream to write file
					System.out.println("Data::" + audiopath[i]);
					musicDir = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
					// Every file goes to the same "16" folder under the app's Music directory,
					// which is where the spinner and onPostExecute look for them.
					trackDir = musicDir + File.separator + "16/";
					File dir = new File(trackDir);
					if (!dir.exists()) {
						dir.mkdirs();

					}

					output = new FileOutputStream(trackDir+ trackFileName);
					byte data[] = new byte[1024];

					long total = 0;
					while ((count = input.read(data)) != -1) {
						total += count;
						//Write data to file
						output.write(data, 0, count);
					}
					// This pass's streams are closed before the next pass opens new ones.
					output.close();
					// A content length of 0 makes the percentage division below throw
					// ArithmeticException, which ends the run as a failure. The percentage text is
					// not read by onProgressUpdate.
					input.close();
					// publishing the progress once per finished track....
					// After this onProgressUpdate will be called
					publishProgress("" + (int) ((total * 100) / lenghtOfFile));
				}

			} catch (Exception e) {
				// Any failure, including a bad URL, an unreachable host or a write error, stops
				// the loop and becomes the result handed to onPostExecute.
				exception = e.toString();
			} finally {

				// Close streams
				if (output != null) {
					// Closes the streams left open when an exception broke out of the loop;
					// closing a stream already closed by the loop has no effect.
					try {
						output.close();
					} catch (IOException e) {
					}
				}

				if (input != null) {
					try {
						input.close();
					} catch (IOException e) {
					}
				}
			}
			return exception;
		}

		/**
		 * Updating progress bar
		 */
		@Override
		public void onProgressUpdate(String... progress) {
			// Advance by one finished track
			progressDialog.incrementProgressBy(1);
		}

		/**
		 * Runs on the main thread after the last track or the first failure and dismisses the
		 * progress dialog either way.
		 */
		@Override
		public void onPostExecute(final String result) {
			// A screen closed during the download has released its player and lost its window.
			if (isDestroyed()) return;
			// Dismissed before either result dialog is shown, so the two are never on screen
			// together.
			progressDialog.dismiss();
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			// A non-null result means at least one track failed; the error dialog is shown and the
			// player is left untouched.
			if(result!=null){
				AlertDialog.Builder adb = new AlertDialog.Builder(AudioPdfActivity2.this);
				AlertDialog alertDialog1 = ErrorDialogs.create(adb,"Download Failed","Internal Server Error ",android.R.drawable.ic_dialog_alert);
				alertDialog1.setButton("OK", new ExamResultCloseListener(this));
				alertDialog1.show();
				return;
			}
			AlertDialog.Builder d = new AlertDialog.Builder(AudioPdfActivity2.this);
			AlertDialog alertDialog1 = SuccessDialogs.create(d, "Download Completed",R.drawable.ic_dialog_ok,false);
			alertDialog1.setButton("OK", new ExamResultOkListener(this));
			alertDialog1.show();

			// On success the player is rebuilt with the first track (Track052), so a freshly
			// downloaded file is ready to play without choosing it in the spinner.
			if (mediaPlayer != null) {
				mediaPlayer.pause();
				mediaPlayer.release();
				mediaPlayer = new MediaPlayer();
			}else {
				return; }
			String aud_url1= getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/16/Track052.mp3";
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			Uri myUri = Uri.parse(aud_url1);

			try {
				mediaPlayer.setDataSource(getApplicationContext(), myUri);
				mediaPlayer.prepare();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// If prepare failed above, this duration comes from an unprepared player.
			seekBar.setMax(mediaPlayer.getDuration());
			playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
		}
	}

	/**
	 * Builds the download dialog on the first showDialog(DOWNLOAD_DIALOG_ID); any other id yields
	 * no dialog.
	 */
	@Override
	public Dialog onCreateDialog(int id) {
		switch (id) {
			case DOWNLOAD_DIALOG_ID: // we set this to 0
				progressDialog = new ProgressDialog(this);
				progressDialog.setMessage("Downloading Audio Track . Please wait...");
				progressDialog.setIndeterminate(false);
				// The range is the number of tracks, here 7, because onProgressUpdate adds 1 per
				// finished file; after all 7 the bar is full.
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
	 * Releases the player and drops any pending seek bar tick so the refresh chain cannot run
	 * after the activity is gone.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		mediaPlayer.release();
		progressHandler.removeCallbacks(progressRunnable);
	}

}
