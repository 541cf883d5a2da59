/*
 * Shows chapter 50's PDF full screen, with an audio player for its seven lesson tracks. onCreate
 * picks the document from the intent title and makes a tap toggle the controls. onPostCreate then
 * calls setupViews, which binds the spinner, the seek bar and the first player. gotodownload asks
 * for confirmation and starts AudioDownloadTask, which saves every URL into the app's Music/50
 * folder; the spinner cases and the completion step load those same files into a fresh
 * MediaPlayer. hideHandler orders the showing and hiding of the controls and system bars, and
 * progressHandler drives the seek bar refresh once a second during playback.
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

public class AudioPdfActivity13 extends AppCompatActivity {
	/**
	 * onPreExecute passes this id to showDialog. onCreateDialog builds the progress dialog only
	 * for this value and returns null for any other.
	 */
	public static final int DOWNLOAD_DIALOG_ID = 0;
	/**
	 * Created with the activity on the main thread, so the show and hide runnables posted here run
	 * on the UI thread. Sharing one handler lets hideControls and the tap handler cancel each
	 * other's pending work.
	 */
	public final Handler hideHandler = new Handler();
	/**
	 * Looked up by the same id as pdfView, so it is the document view itself. Taps on it toggle
	 * the controls, and its flags hide or restore the system bars.
	 */
	public View pdfContentView;
	public final Runnable hideSystemUiRunnable = new Runnable() {
		// Immersive sticky lets a swipe bring the bars back briefly without clearing these flags.
		@SuppressLint("InlinedApi")
		@Override
		public void run() {
			pdfContentView.setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LOW_PROFILE |
							View.SYSTEM_UI_FLAG_FULLSCREEN |
							View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
							View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
							View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
							View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		}
	};
	/**
	 * True while the action bar and controls panel are meant to be shown. The tap handler reads it
	 * to choose between hiding and showing.
	 */
	public boolean controlsVisible;
	public PDFView pdfView;
	public View controlsView;
	/**
	 * Replaced by a fresh instance each time a track is chosen or a download completes, and the
	 * old one is released first. Controls read this field at call time, so they always act on the
	 * newest player.
	 */
	public MediaPlayer mediaPlayer;
	public ImageButton playButton;
	public SeekBar seekBar;
	public Spinner trackSpinner;
	public Handler progressHandler;
	/**
	 * Holds the refresh posted most recently. Removal matches by reference, so updateSeekBar keeps
	 * this field pointed at the pending one.
	 */
	public Runnable progressUpdateRunnable;
	/**
	 * Spinner labels in display order. Each label's index is the position that onItemSelected
	 * switches on.
	 */
	public String[] trackNames = {
			"Track154",
			"Track155",
			"Track156",
			"G50-1",
			"G50-2",
			"L-50",
			"P19",};
	/**
	 * Downloaded in this order. Only the text after the last '@' becomes the saved name, so
	 * '@.G50-1.mp3' is saved as '.G50-1.mp3', which is exactly the name spinner case 3 reads.
	 */
	public String[] trackUrls = {
			"https://audio-lessons.example/wp-content/uploads/2020/06/@Track154.mp3",
			"https://audio-lessons.example/wp-content/uploads/2020/06/@Track155.mp3",
			"https://audio-lessons.example/wp-content/uploads/2020/06/@Track156.mp3",
			"https://audio-lessons.example/wp-content/uploads/2020/06/@.G50-1.mp3",
			"https://audio-lessons.example/wp-content/uploads/2020/06/@.G50-2.mp3",
			"https://audio-lessons.example/wp-content/uploads/2020/06/@.L-50.mp3",
			"https://audio-lessons.example/wp-content/uploads/2020/06/@.P19.mp3"};
	/**
	 * This field, currentFileName and musicDir are written by doInBackground on the worker thread
	 * for each URL. In this class nothing else reads them.
	 */
	public String audioFolderPath;

	public ProgressDialog downloadProgressDialog;

	public String currentFileName;
	public File musicDir;


	/**
	 * Sets up a full-screen window with no title, starts loading an ad, opens the document named
	 * by the intent and wires the tap toggle. The player, spinner and seek bar are set up later,
	 * by setupViews from onPostCreate.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_c1);
		// Loading starts here so that an ad may already be ready when gotodownload calls showAd.
		AdManager.loadAd();
		pdfView = this.findViewById(R.id.fullscreen_content);
		String pdfFileName= getIntent().getStringExtra("pdfFileName");
		// The extra must be present and match one of these titles exactly, including the
		// surrounding spaces. Any other value leaves the viewer with no document.
		if(pdfFileName.equals(" 50. 열심히 해준 덕분이에요 ")) {
			pdfView.fromAsset("pdf50.pdf").load();
		}
		if(pdfFileName.equals(" 50. You should take credit for this")){
			// This file is read from the app's external Downloads folder, so it has to be saved
			// there beforehand.
			PDFView.Configurator configurator =pdfView.fromFile(new File(this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "eng50.pdf"));
			configurator.password("YOUR_PDF_PASSWORD");
			configurator.load();
		}
		// Controls start shown; the auto-hide that onPostCreate posts hides them 100 ms later.
		controlsVisible = true;
		controlsView = findViewById(R.id.fullscreen_content_controls);
		// Set up the user interaction to manually show or hide the system UI.
		pdfContentView = findViewById(R.id.fullscreen_content);
		// The view is the PDF itself, so a tap anywhere on the document toggles between shown and
		// hidden controls.
		pdfContentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (controlsVisible) {
					hideControls();
				} else {
					// Show the system bar
					pdfContentView.setSystemUiVisibility(
							View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
					// Set before the delayed show runs. A second tap inside the 300 ms gap
					// therefore takes the hide path, and hideControls removes that pending show.
					controlsVisible = true;
					hideHandler.removeCallbacks(hideSystemUiRunnable);
					// The pending system UI hide is cancelled first, so it cannot hide the bars
					// again after the controls reappear 300 ms later.
					hideHandler.postDelayed(showControlsRunnable, 300);
				}
			}
		});
	}
	/**
	 * Called once from onPostCreate. It posts the first auto-hide, then binds the play button,
	 * spinner and seek bar and creates the first player, which has no data source yet. gotoplay,
	 * updateSeekBar, onPause and onDestroy rely on the fields set here.
	 */
	public final void setupViews(int delayMillis) {
		// Any earlier scheduled hide is replaced, so only one hide runs after delayMillis.
		hideHandler.removeCallbacks(hideControlsRunnable);
		hideHandler.postDelayed(hideControlsRunnable, delayMillis);
		playButton = findViewById(R.id.play);
		trackSpinner = findViewById(R.id.listview);
		ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, trackNames);
		trackSpinner.setAdapter(spinnerAdapter);

		trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
				// The position indexes trackNames. Each case loads the file downloaded from the
				// same index of trackUrls, so all three lists must keep the same order and length.
				switch (position) {
					case 0:
						// A new player is built only when one already exists. The new player is
						// prepared but not started, and the play icon is reset to match.
						if (mediaPlayer != null) {

							mediaPlayer.pause();
							mediaPlayer.release();
							mediaPlayer = new MediaPlayer();
							// The File becomes its path here, giving <Music dir>/50/Track154.mp3,
							// the file doInBackground saves from the first URL.
							String audioFilePath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/50/Track154.mp3";
							mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
							// A bare path parses to a Uri with no scheme, and
							// setDataSource(Context, Uri) reads such a Uri as a local file path.
							Uri audioUri = Uri.parse(audioFilePath);
							try {
								mediaPlayer.setDataSource(getApplicationContext(), audioUri);
								// prepare() is synchronous and blocks the UI thread until the file
								// is ready. A track not yet downloaded surfaces as an IOException
								// in the catch.
								mediaPlayer.prepare();
							} catch (IOException e) {
								e.printStackTrace();
								Toast.makeText(getApplicationContext(), "Download Audio Track first", Toast.LENGTH_SHORT).show();
								// Returning skips setMax and the icon reset. The new, unprepared
								// player stays in the field, and the seek bar keeps its old max.
								return;
							}
							// Duration is in milliseconds, so seek bar progress can be passed
							// straight to seekTo.
							seekBar.setMax(mediaPlayer.getDuration());


							playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);

						}

						break;
					// Same steps as case 0, for Track155.mp3, which is saved from the second URL.
					case 1:
						if (mediaPlayer != null) {
							mediaPlayer.pause();
							mediaPlayer.release();
							mediaPlayer = new MediaPlayer();
							String audioFilePath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/50/Track155.mp3";
							mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
							Uri audioUri = Uri.parse(audioFilePath);
							try {
								mediaPlayer.setDataSource(getApplicationContext(), audioUri);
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
					// Track156.mp3, saved from the third URL.
					case 2:
						if (mediaPlayer != null) {
							mediaPlayer.pause();
							mediaPlayer.release();
							mediaPlayer = new MediaPlayer();
							String audioFilePath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/50/Track156.mp3";
							mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
							Uri audioUri = Uri.parse(audioFilePath);
							try {
								mediaPlayer.setDataSource(getApplicationContext(), audioUri);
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
					// Reads .G50-1.mp3. The leading dot comes from the URL text after '@', and the
					// names only match if both sides keep it.
					case 3:
						if (mediaPlayer != null) {
							mediaPlayer.pause();
							mediaPlayer.release();
							mediaPlayer = new MediaPlayer();
							String audioFilePath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/50/.G50-1.mp3";
							mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
							Uri audioUri = Uri.parse(audioFilePath);
							try {
								mediaPlayer.setDataSource(getApplicationContext(), audioUri);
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
					// .G50-2.mp3, saved from the fifth URL.
					case 4:
						if (mediaPlayer != null) {
							mediaPlayer.pause();
							mediaPlayer.release();
							mediaPlayer = new MediaPlayer();
							String audioFilePath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/50/.G50-2.mp3";
							mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
							Uri audioUri = Uri.parse(audioFilePath);
							try {
								mediaPlayer.setDataSource(getApplicationContext(), audioUri);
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
					// .L-50.mp3, saved from the sixth URL.
					case 5:
						if (mediaPlayer != null) {
							mediaPlayer.pause();
							mediaPlayer.release();
							mediaPlayer = new MediaPlayer();
							String audioFilePath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/50/.L-50.mp3";
							mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
							Uri audioUri = Uri.parse(audioFilePath);
							try {
								mediaPlayer.setDataSource(getApplicationContext(), audioUri);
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

					// .P19.mp3, the seventh URL's file. As the last case it needs no break.
					case 6:
						if (mediaPlayer != null) {
							mediaPlayer.pause();
							mediaPlayer.release();
							mediaPlayer = new MediaPlayer();
							String audioFilePath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/50/.P19.mp3";
							mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
							Uri audioUri = Uri.parse(audioFilePath);
							try {
								mediaPlayer.setDataSource(getApplicationContext(), audioUri);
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
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {

			}
		});
		progressHandler = new Handler();
		seekBar = findViewById(R.id.seekbar);
		// Created after the spinner listener is set up; until a track is chosen or downloaded,
		// this player has no data source.
		mediaPlayer = new MediaPlayer();
		// The listener reads the mediaPlayer field on every drag, so after a track change it seeks
		// the newly prepared player.
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Only user drags seek. updateSeekBar calls setProgress every second, and seeking
				// on those calls would make playback stutter.
				if (fromUser) {
					mediaPlayer.seekTo(progress);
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
	 * Hides the action bar and controls panel at once and marks them hidden, so the next tap takes
	 * the show path. It is reached from a tap, or from hideControlsRunnable after setupViews'
	 * delay.
	 */
	public final void hideControls() {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.hide();
		}
		controlsView.setVisibility(View.GONE);
		controlsVisible = false;
		// Cancels a pending show so controls just hidden are not shown again. The system bars hide
		// 300 ms later.
		hideHandler.removeCallbacks(showControlsRunnable);
		hideHandler.postDelayed(hideSystemUiRunnable, 300);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Audio stops when the activity leaves the foreground, and the current position is kept.
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		}
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// The controls hide 100 ms after creation. Views are looked up here, after setContentView
		// has inflated them in onCreate.
		setupViews(100);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Posted 300 ms after a tap on hidden controls. It only shows the action bar and panel,
	 * because the tap has already restored the system bar flags.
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
	 * setupViews posts this after its delay, so the controls hide on their own once after the
	 * screen opens.
	 */
	public final Runnable hideControlsRunnable = new Runnable() {
		@Override
		public void run() {
			hideControls();
		}
	};
	/**
	 * Reschedules itself every 1000 ms only while playing. The loop stops after a pause, and
	 * gotoplay starts it again.
	 */
	public final void updateSeekBar() {
		// Progress and max are both in milliseconds: 30000 ms into a 120000 ms track puts the
		// thumb a quarter of the way along.
		seekBar.setProgress(mediaPlayer.getCurrentPosition());
		if (mediaPlayer.isPlaying()) {
			// A tick still pending from an earlier start is dropped, so only one chain runs.
			progressHandler.removeCallbacks(progressUpdateRunnable);
			// A new Runnable is made each tick, and the field is updated so later removals find
			// the one actually pending.
			progressUpdateRunnable = new Runnable() {
				@Override
				public void run() {
					updateSeekBar();
				}
			};
			progressHandler.postDelayed(progressUpdateRunnable, 1000);
		}
	}
	/**
	 * Shows an interstitial if one is ready, then checks Wi-Fi and mobile data. With either
	 * connected it asks before starting AudioDownloadTask; otherwise it only shows a no-connection
	 * alert.
	 */
	public void gotodownload(View view) {
		AdManager.showAd();
		ConnectivityManager connectivityManager=(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// getNetworkInfo returns null for a network type the device does not have, which is why
		// the checks below test for null.
		NetworkInfo wifiInfo=connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobileInfo=connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// Either a mobile or a Wi-Fi connection is enough to offer the download.
		if((mobileInfo!=null && mobileInfo.isConnected()) | (wifiInfo!=null && wifiInfo.isConnected())){
			AlertDialog.Builder builder1 = new AlertDialog.Builder(AudioPdfActivity13.this);
			builder1.setTitle("Download Audio Track");
			builder1.setMessage("Do You Want To Download Audio Track");
			// Back and outside taps cannot close the prompt; the user must pick yes or No.
			builder1.setCancelable(false);
			builder1.setPositiveButton(
					"yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// One task downloads all seven URLs.
							new AudioDownloadTask ().execute(trackUrls);
						}
					});

			builder1.setNegativeButton(
					"No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});

			AlertDialog alert11 = builder1.create();
			alert11.show();
		}
		else {
			AlertDialog alertDialog = new AlertDialog.Builder(AudioPdfActivity13.this).create();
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

	}
	/**
	 * Saves every URL given to execute into Music/50, behind a progress dialog that advances one
	 * step per file. doInBackground runs on a worker thread, while onPreExecute, onProgressUpdate
	 * and onPostExecute run on the UI thread. That is why only those three touch the dialogs, the
	 * window and the player.
	 */
	public class AudioDownloadTask extends AsyncTask<String, String, String> {
		@Override
		public void onPreExecute() {
			super.onPreExecute();
			//keep the screen on while downloading
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			// showDialog with this ID goes through onCreateDialog, which creates
			// downloadProgressDialog. onProgressUpdate and onPostExecute rely on that field being
			// set.
			showDialog(DOWNLOAD_DIALOG_ID);
		}

		/**
		 * Each pass makes two requests. connect() on the URLConnection only supplies the length,
		 * and url.openStream() opens a fresh request for the bytes.
		 */
		@Override
		public String doInBackground(String... data) {
			int count;
			// Declared outside the loop so that finally can close whatever a failing pass left
			// open.
			InputStream inputStream = null;
			OutputStream outputStream = null;
			try {
				// Tracks are fetched one after another in array order, and each file is written
				// before the next URL is opened.
				for (int i=0; i < data.length; i++) {
					URL url = new URL(data[i]);
					URLConnection connection = url.openConnection();
					//file size
					connection.connect();
					int lengthOfFile =connection.getContentLength();

					//filename
					currentFileName = data[i].substring( data[i].lastIndexOf('@') +1);
					// "Track154.mp3?x=1" becomes "Track154.mp3".
					currentFileName= currentFileName.split("\\?")[0]; // As question mark indicates the separation of String resource and URL parameters
					// "Track154.mp3#t" becomes "Track154.mp3", so a fragment never ends up in the
					// file name.
					currentFileName=currentFileName.split("#")[0];
					//input stream to read file - with 8k buffer
					inputStream =  new BufferedInputStream(url.openStream(), 8192);
					String target = data[i];
					System.out.println("Data::"+target);

					musicDir = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
					// Every track goes into Music/50/, the same folder the playback paths read
					// from. An existing file with the same name is overwritten.
					audioFolderPath= musicDir+File.separator+"50/";
					// audioFolderPath ends with '/', so the file path below is plain
					// concatenation, for example <Music dir>/50/ + Track154.mp3.
					File audioDir = new File(audioFolderPath);
					if (!audioDir.exists()) {
						// mkdirs also creates missing parent folders. On later passes the folder
						// exists and this step is skipped.
						audioDir.mkdirs();
					}

					//Output stream to write file
					outputStream = new FileOutputStream(audioFolderPath+currentFileName);

					// Copy buffer. The 8192-byte BufferedInputStream beneath it lets most of these
					// 1024-byte reads be served from memory.
					byte data1[] = new byte[1024];

					long total = 0;

					// read returns the number of bytes placed in data1, or -1 at end of stream.
					// Only count bytes are written, so a short last read adds no stale bytes.
					while ((count = inputStream.read(data1)) != -1) {
						// For a complete body, total ends equal to lengthOfFile, and the value
						// published below is 100.
						total += count;

						//Write data
						outputStream.write(data1, 0, count);
					}
					// This pass's streams are closed before the next pass opens new ones.
					outputStream.close();
					inputStream.close();

					// Publish progress
					publishProgress(""+(int)((total*100)/lengthOfFile));

				}
			} catch (Exception e) {
				// Any exception ends the whole loop, so later tracks are not fetched. A non-null
				// result makes onPostExecute show the failure dialog.
				return e.toString();
			} finally {
				// Closing an already closed stream has no effect, so closing again after a normal
				// pass does no harm. Failures while closing are ignored.
				try {
					if (outputStream != null)
						outputStream.close();
					if (inputStream != null)
						inputStream.close();
				} catch (IOException ioe) {
				}
			}
			// A null result means every track was written and selects the success dialog.
			return null;
		}

		@Override
		public void onProgressUpdate(String... values) {
			// Each finished file advances the bar by exactly 1 and the published percentage is not
			// read. With a max of trackUrls.length (7), the bar is full only after every track is
			// written.
			downloadProgressDialog.incrementProgressBy(1);
		}

		/**
		 * Runs on the UI thread with doInBackground's result, after the last file is written or
		 * the first failure occurs.
		 */
		@Override
		public void onPostExecute(String error) {
			// A screen closed during the download has released its player and lost its window.
			if (isDestroyed()) return;
			downloadProgressDialog.dismiss();
			//allow the screen to turn off again
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			//Show dialog if download failed
			if(error != null){
				AlertDialog alertDialog = ErrorDialogs.create(new AlertDialog.Builder(AudioPdfActivity13.this),"Download Failed","Internal Server Error ",android.R.drawable.ic_dialog_alert);
				// Both outcome dialogs hand this task, not the activity, to their OK listener.
				alertDialog.setButton("OK", new PracticeCloseListener(this));
				alertDialog.show();
			}else{
				AlertDialog alertDialog = SuccessDialogs.create(new AlertDialog.Builder(AudioPdfActivity13.this),"Download Completed", R.drawable.ic_dialog_ok,false);
				alertDialog.setButton("OK", new PracticeOkListener(this));
				alertDialog.show();
				// After a successful download the first track is loaded and ready, but playback
				// waits for the play button.
				if (mediaPlayer != null) {

					mediaPlayer.pause();
					mediaPlayer.release();
					mediaPlayer = new MediaPlayer();
					// The same path as spinner case 0, so the first track is the one made ready.
					String audioFilePath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/50/Track154.mp3";
					mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
					Uri audioUri = Uri.parse(audioFilePath);
					try {
						mediaPlayer.setDataSource(getApplicationContext(), audioUri);
						mediaPlayer.prepare();
					} catch (IOException e) {
						// A failure here is only logged. Unlike the spinner cases there is no
						// toast, and setMax and the icon reset still run.
						e.printStackTrace();
					}
					seekBar.setMax(mediaPlayer.getDuration());

					playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);

				}
			}
		}
	}

	public void gotoplay(View view) {
		// The button toggles playback, and the icon always shows the action the next tap will
		// take.
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
		} else {
			mediaPlayer.start();
			playButton.setImageResource(R.drawable.ic_pause_black_24dp);
			// Runs after start(), so isPlaying() is already true and the refresh loop keeps going.
			// Called before start(), it would stop after one tick.
			updateSeekBar();
		}
	}

	/**
	 * showDialog calls this for an id whose dialog it has not built yet. The dialog is also shown
	 * here.
	 */
	@Override
	public Dialog onCreateDialog(int id) {
		switch (id) {

			case DOWNLOAD_DIALOG_ID:
				downloadProgressDialog = new ProgressDialog(this);
				downloadProgressDialog.setMessage("Downloading Audio Track . Please wait..."); // initial msg
				// Determinate, so the bar reads as finished files, for example 3 of 7 after three
				// tracks.
				downloadProgressDialog.setIndeterminate(false);
				downloadProgressDialog.setMax(trackUrls.length); // one step per track
				downloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				downloadProgressDialog.setCancelable(false);
				downloadProgressDialog.show();
				return  downloadProgressDialog;
			default:
				return null;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mediaPlayer.release();
		// Drops any pending progress update so updateSeekBar does not run against the released
		// player.
		progressHandler.removeCallbacks(progressUpdateRunnable);
	}
}
