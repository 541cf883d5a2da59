/*
 * Shows a list made of one header row and sixty chapter titles. When the "nepkey" flag in the
 * "prefs" preferences is still true, it first asks whether to download sixty PDF files. Accepting
 * checks Wi-Fi and mobile connectivity and runs DownloadTask over strArray. The task opens
 * progress dialog 0 through showDialog, which onCreateDialog builds and stores in progressDialog,
 * then fetches each URL in turn into the app's external downloads folder on a background thread.
 * Only a run that ends without an exception sets "nepkey" to false, so a declined or failed
 * download prompts again on the next visit. Tapping rows 1 to 60 starts a chapter activity and
 * passes the row's text as the "pdfFileName" extra.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class selfenglishlist extends AppCompatActivity {

    /**
     * Filled in onCreate with the header row plus sixty titles; its row positions drive the switch
     * in the click listener.
     */
    public ListView chapterList;

    /**
     * Set only in onCreateDialog for id 0, then advanced and dismissed by DownloadTask, so the
     * task depends on showDialog(0) having run first in onPreExecute.
     */
    public ProgressDialog progressDialog;
    /**
     * Rewritten on the background thread at the start of every file pass from getExternalFilesDir
     * for the downloads type.
     */
    public File downloadDir;
    /**
     * Directory path ending in the file separator, so a bare file name can be appended to it
     * directly.
     */
    public String downloadPath;
    /**
     * Name of the file currently being written, taken from the last path segment of its URL.
     */
    public String fileName;
    /**
     * Sixty URLs downloaded in array order; the array length is also the progress dialog's
     * maximum, so each finished file is one step of sixty.
     */
    public String[] strArray = {
            "https://books.example/wp-content/uploads/2020/06/eng1.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng2.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng3.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng4.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng5.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng6.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng7.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng8.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng9.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng10.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng11.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng12.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng13.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng14.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng15.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng16.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng17.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng18.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng19.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng20.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng21.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng22.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng23.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng24.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng25.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng26.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng27.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng28.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng29.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng30.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng31.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng32.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng33.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng34.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng35.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng36.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng37.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng38.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng39.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng40.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng41.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng42.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng43.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng44.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng45.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng46.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng47.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng48.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng49.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng50.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng51.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng52.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng53.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng54.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng55.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng56.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng57.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng58.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng59.pdf",
            "https://books.example/wp-content/uploads/2020/06/eng60.pdf"
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Downloads every URL passed to execute, one after another, and posts one progress update per
     * completed file. It returns null on success or the text of the first exception on failure.
     */
    public class DownloadTask extends AsyncTask<String, String, String> {
        /**
         * Holds a reference to the enclosing activity instance.
         */
        public final selfenglishlist screen = selfenglishlist.this;

        /**
         * Runs on the UI thread before the download starts: keeps the screen awake and opens the
         * managed progress dialog, whose creation sets progressDialog.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Paired with clearFlags in onPostExecute so the device doesn't go to sleep during the
            // run.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            showDialog(0);
        }
        @Override
        public String doInBackground(String... strings) {
            // Stays null unless an exception ends the loop; onPostExecute treats any non-null
            // value as a failure.
            String errorMessage = null;
            // Declared outside the loop so the finally block can close whichever streams were open
            // when an exception was thrown.
            InputStream input = null;
            OutputStream output = null;
            try {
                // Files are fetched strictly in sequence. An exception in any pass skips all
                // remaining URLs, and files already written stay on disk.
                for (int i = 0; i < strings.length; i++) {
                    URL url = new URL(strings[i]);
                    URLConnection connection1 = (URLConnection) url.openConnection();
                    connection1.connect();
                    // The length comes from this first connection, while the bytes are read
                    // through a second stream opened by openStream below; URLConnection reports -1
                    // when the server sends no length.
                    int fileLenght = connection1.getContentLength();
                    // Keeps only the text after the last slash, then cuts off any query and
                    // fragment, e.g. ".../eng12.pdf?v=2#top" becomes "eng12.pdf".
                    fileName = strings[i].substring(strings[i].lastIndexOf('/') + 1);
                    fileName = fileName.split("\\?")[0];
                    fileName = fileName.split("#")[0];
                    // Wraps the response body in a buffered stream with an 8192-byte buffer.
                    input = new BufferedInputStream(url.openStream(), 8192);
                        // Logs each URL to standard output before its file is written.
                        System.out.println("Data::"+strings[i]);
                        // Resolved again on every pass; mkdirs creates the folder only when it is
                        // missing.
                        downloadDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                        downloadPath = downloadDir + File.separator + "";
                        File filedir = new File(downloadPath);
                        if (!filedir.exists()) {
                            filedir.mkdirs();
                        }
                        // Opening a FileOutputStream by path truncates any existing file of that
                        // name, so a repeated download replaces the earlier copy instead of
                        // appending to it.
                        output = new FileOutputStream(downloadPath + fileName);
                        // Copies in 1024-byte chunks. read returns -1 at the end of the stream,
                        // and only the count actually read is written, so a short last chunk isn't
                        // padded.
                        byte data[] = new byte[1024];
                        // Counts the bytes written for this file only; it restarts at zero on
                        // every pass.
                        long total = 0;
                        int count;
                        while ((count = input.read(data)) != -1) {
                            total += count;
                            output.write(data, 0, count);
                        }
                        // This pass's streams are closed before the next pass opens new ones.
                        output.close();
                        input.close();
                        // Sent once per file, after both streams are closed. The payload is the
                        // percentage of the reported length, e.g. 350000 bytes of a 350000-byte
                        // file gives "100", while onProgressUpdate moves the bar one step per
                        // call.
                        publishProgress("" + (int) (total * 100 / fileLenght));
                    }
                }
            catch (Exception e) {
                // Any exception, such as a malformed URL, a failed connection or a write error,
                // ends the whole run here; only its toString text reaches onPostExecute.
                errorMessage = e.toString();
            } finally {
                // After an exception this releases the streams of the interrupted pass; a failure
                // while closing is ignored so it can't replace the returned message.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }
            }
            // null tells onPostExecute that every URL was saved.
            return errorMessage;
        }

        /**
         * Runs on the UI thread with the result of doInBackground. It dismisses the progress
         * dialog and lets the screen sleep again in both cases, then shows a failure or success
         * dialog whose OK button gets the listener chosen by the branch.
         */
        @Override
        public void onPostExecute(String result) {
            progressDialog.dismiss();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            AlertDialog alertDialog;
            DialogInterface.OnClickListener listener;
            if (result != null) {
                // Failure leaves "nepkey" untouched, so the download prompt appears again the next
                // time onCreate runs. The title and message are fixed text, not the caught
                // exception.
                alertDialog = ErrorDialogs.create(new AlertDialog.Builder(selfenglishlist.this), "Download Failed", "Internal Server Error ", android.R.drawable.ic_dialog_alert);
                listener = new SelfEnglishExitListener(this);
            } else {
                alertDialog = new AlertDialog.Builder(selfenglishlist.this).create();
                // Success path: clearing "nepkey" in the same "prefs" file that onCreate reads
                // stops the download prompt from being offered again.
                SharedPreferences settings = getSharedPreferences("prefs", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putBoolean("nepkey", false);
                // apply saves the change in the background without blocking the UI thread.
                editor.apply();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                alertDialog.setMessage("Download Completed");
                alertDialog.setIcon(R.drawable.ic_dialog_ok);
                // Not cancelable, so the back key can't dismiss it and only the OK button closes
                // it.
                alertDialog.setCancelable(false);
                listener = new SelfEnglishCloseListener(this);
            }
            // Attaches the branch's listener to the positive button of whichever dialog was built.
            alertDialog.setButton("OK", listener);
            alertDialog.show();
        }
        /**
         * Called on the UI thread for each publishProgress; with the maximum set to the number of
         * URLs, sixty calls fill the bar.
         */
        @Override
        public void onProgressUpdate(String... progress) {
            // one step per downloaded file
            progressDialog.incrementProgressBy(1);
        }
    }

    /**
     * Builds the managed dialog requested by showDialog; only id 0 is handled, and any other id
     * yields null.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                // Stored in the field because DownloadTask advances and dismisses it later.
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Downloading File Please Wait..\nDon't close and lock App During Download.\nDownload Size= 70mb");
                progressDialog.setIndeterminate(false);
                // A determinate bar measured in files, not bytes: the maximum is 60, and each
                // finished download is one step.
                progressDialog.setMax(strArray.length);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Not cancelable, so the user can't dismiss it while the task is still running.
                progressDialog.setCancelable(false);
                progressDialog.show();
                // The activity caches managed dialogs per id, so onCreateDialog runs only on the
                // first showDialog(0) for this activity instance.
                return progressDialog;
            default:
                return null;
        }
    }

    /**
     * Loads the banner ad, offers the download while the "nepkey" flag is true, then fills the
     * chapter list and wires taps to chapter screens. The list is built either way, because
     * showing the prompt doesn't block.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selfenglishlist);
        ((MaxAdView) findViewById(R.id.adsbanner)).loadAd();

        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        // A missing key defaults to true, so a first launch shows the prompt; it turns false only
        // after a completed download.
        if (prefs.getBoolean("nepkey", true)) {
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Download Book File");
            alertDialog.setMessage("Do You Want To Download korean Self Learning Book In English.");
            // Not cancelable, so the user has to answer yes or no.
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    ConnectivityManager conMgr = (ConnectivityManager) selfenglishlist.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo mNetwork = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mMobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    // getNetworkInfo returns null for a type the device lacks; the other type
                    // still counts.
                    if (mNetwork != null | mMobile != null) {
                        // The non-short-circuit | evaluates both sides, but each side checks its
                        // own null first, so either a connected Wi-Fi or a connected mobile
                        // network is enough to start the download.
                        if ((mNetwork != null && mNetwork.isConnected()) | (mMobile != null && mMobile.isConnected())) {
                            // Internet available
                            new DownloadTask().execute(strArray);
                            return;
                        }
                    }
                    // Reached when neither network type exists or neither is connected; the OK
                    // button closes this screen, so the user must reopen it to retry.
                    AlertDialog alertDialog = new AlertDialog.Builder(selfenglishlist.this).create();
                    alertDialog.setTitle("No Internet Connection");
                    alertDialog.setMessage("check your internet connection and try again");
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            finish();
                        }
                    });
                    alertDialog.show();
                }
            });
            // Declining closes the screen without touching "nepkey", so the prompt returns on the
            // next visit.
            alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    finish();
                }
            });
            alertDialog.create().show();
        }
        // Row 0 is a header; rows 1 to 60 carry the chapter number in their text, matching the
        // switch cases below.
        chapterList = findViewById(R.id.chapterlist);
        String[] chapterTitles = new String[]{
                "Eps-Topik Self Reading Book in English",
                " 1. Master Hangeul(1)",
                " 2. Master Hangeul(2) ",
                " 3. Classroom Expressions",
                " 4. Hello.",
                " 5. Have a great weekend.",
                " 6. My name is Tuan.",
                " 7. This is the office.",
                " 8. I have lunch at 12:30 pm.",
                " 9. How many family members do you have?",
                " 10. I studied Korean at the library yesterday.",
                " 11. Please give me five apples.",
                " 12. There is a pharmacy next to the hospital.",
                " 13. Let’s meet in front of City Hall at 7 o’clock",
                " 14. I would like to have Bibimbap.",
                " 15. I feel good because the weather is clear and sunny",
                " 16. I usually go play tennis when I have time.",
                " 17. I will go visit Jejudo over the break.",
                " 18. I go by bus or by subway.",
                " 19. This is Hangook Furniture, isn’t it?",
                " 20. I’ll wash the dishes.",
                " 21. Would you like some help setting the table?",
                " 22. Do not jaywalk.",
                " 23. Use both hands when giving something to your elders",
                " 24. I watch Korean movies to study the Korean language.",
                " 25. I go to church every Sunday",
                " 26. Please take this medicine after a meal.",
                " 27. Where does it hurt?",
                " 28. I came to open a bank account.",
                " 29. I would like to send a postcard to the Philippines.",
                " 30. Can I learn Taekwondo there?",
                " 31. It is much fresher in my hometown than Seoul ",
                " 32. We eat Samgyetang on the hottest day",
                " 33. You can try making Songpyeon",
                " 34. How about giving baby clothes as a gift?",
                " 35. Korean Dramas are fun",
                " 36. It is good that you look neat and tidy",
                " 37. Keep close the entrance door",
                " 38. I like to work here",
                " 39. I was told that we would have a company dinner for tonight.",
                " 40. If you feel uncomfortable.",
                " 41. Try a screwdriver",
                " 42. Do you know how to operate this machine?",
                " 43. Move rebar",
                " 44. I have painted",
                " 45. I have had my hoe ready",
                " 46. Let’s keep an eye on them",
                " 47. It is important to keep track of stock",
                " 48. make sure that you do not injured",
                " 49. If you don’t wear safety shoes, you may get injured",
                " 50. You should take credit for this",
                " 51. I’d like to work in Korea",
                " 52. I’ve been offered pretty decent working conditions",
                " 53. I’m on the way to do alien registration",
                " 54. I plan to file an insurance claim",
                " 55. plz, check your pay stub",
                " 56. Have you planned your summer vacation",
                " 57. I would like to change may work location",
                " 58. You have to report to the office after extending your stay",
                " 59. Industrial Safety 1 ",
                " 60. Industrial Safety 2"
        };
        // The getView override returns the default single-text row unchanged.
        ArrayAdapter<String> titlesAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, chapterTitles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                return view;
            }
        };
        chapterList.setAdapter(titlesAdapter);
        chapterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            // Maps the tapped row position to a chapter activity. Position 0 falls into default
            // and returns before the intent is used, so intent is non-null whenever putExtra runs.
            public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
                // The row text keeps its leading space, e.g. position 3 gives " 3. Classroom
                // Expressions".
                String pdfFileName = chapterList.getItemAtPosition(position).toString();
                Intent intent = null;
                // Cases 1 to 60 each pick one activity class. The class names don't follow the
                // chapter numbers, so changing which screen opens for a chapter means editing its
                // case here.
                switch (position) {
                    default:
                        return;
                    case 1:
                        intent = new Intent(getApplicationContext(), TrackPlayerActivity.class);
                        break;

                    case 2:
                        intent = new Intent(getApplicationContext(), AudioTrackActivity.class);
                        break;
                    case 3:
                        intent = new Intent(getApplicationContext(), AudioPdfActivity7.class);
                        break;
                    case 4:
                        intent = new Intent(getApplicationContext(), AudioPdfActivity11.class);
                        break;
                    case 5:
                        intent = new Intent(getApplicationContext(), AudioPdfActivity12.class);
                        break;
                    case 6:
                        intent = new Intent(getApplicationContext(), Chapter6.class);
                        break;
                    case 7:
                        intent = new Intent(getApplicationContext(), PdfAudioActivity17.class);
                        break;
                    case 8:
                        intent = new Intent(getApplicationContext(), PdfAudioActivity18.class);
                        break;
                    case 9:
                        intent = new Intent(getApplicationContext(), Chapter9.class);
                        break;
                    case 10:
                        intent = new Intent(getApplicationContext(), AudioPdfActivity.class);
                        break;
                    case 11:
                        intent = new Intent(getApplicationContext(), PdfAudioActivity.class);
                        break;
                    case 12:
                        intent = new Intent(getApplicationContext(), PdfAudioActivity2.class);
                        break;
                    case 13:
                        intent = new Intent(getApplicationContext(), PdfAudioActivity3.class);
                        break;
                    case 14:
                        intent = new Intent(getApplicationContext(), Lesson14Activity.class);
                        break;
                    case 15:
                        intent = new Intent(getApplicationContext(), Lesson15Activity.class);
                        break;
                    case 16:
                        intent = new Intent(getApplicationContext(), AudioPdfActivity2.class);
                        break;
                    case 17:
                        intent = new Intent(getApplicationContext(), Lesson17Activity.class);
                        break;
                    case 18:
                        intent = new Intent(getApplicationContext(), PdfAudioActivity4.class);
                        break;
                    case 19:
                        intent = new Intent(getApplicationContext(), Chapter19Activity.class);
                        break;
                    case 20:
                        intent = new Intent(getApplicationContext(), PdfAudioActivity5.class);
                        break;
                    case 21:
                        intent = new Intent(getApplicationContext(), AudioPdfActivity3.class);
                        break;
                    case 22:
                        intent = new Intent(getApplicationContext(), PdfFullscreenActivity.class);
                        break;
                    case 23:
                        intent = new Intent(getApplicationContext(), TopikPdfAudioActivity.class);
                        break;
                    case 24:
                        intent = new Intent(getApplicationContext(), PdfAudioActivity6.class);
                        break;
                    case 25:
                        intent = new Intent(getApplicationContext(), TopikAudioPdfActivity.class);
                        break;
                    case 26:
                        intent = new Intent(getApplicationContext(), PdfAudioLessonActivity.class);
                        break;
                    case 27:
                        intent = new Intent(getApplicationContext(), AudioPdfActivity4.class);
                        break;
                    case 28:
                        intent = new Intent(getApplicationContext(), TrackPlayerActivity2.class);
                        break;
                    case 29:
                        intent = new Intent(getApplicationContext(), Lesson29Activity.class);
                        break;
                    case 30:
                        intent = new Intent(getApplicationContext(), Lesson30Activity.class);
                        break;
                    case 31:
                        intent = new Intent(getApplicationContext(), PdfAudioActivity7.class);
                        break;
                    case 32:
                        intent = new Intent(getApplicationContext(), TopikAudioActivity.class);
                        break;
                    case 33:
                        intent = new Intent(getApplicationContext(), PdfAudioLessonActivity2.class);
                        break;
                    case 34:
                        intent = new Intent(getApplicationContext(), PdfAudioActivity8.class);
                        break;
                    case 35:
                        intent = new Intent(getApplicationContext(), AudioPdfActivity5.class);
                        break;
                    case 36:
                        intent = new Intent(getApplicationContext(), TrackPlayerActivity3.class);
                        break;
                    case 37:
                        intent = new Intent(getApplicationContext(), AudioPdfActivity6.class);
                        break;
                    case 38:
                        intent = new Intent(getApplicationContext(), PdfAudioActivity9.class);
                        break;
                    case 39:
                        intent = new Intent(getApplicationContext(), Lesson39Activity.class);
                        break;
                    case 40:
                        intent = new Intent(getApplicationContext(), PdfAudioActivity10.class);
                        break;
                    case 41:
                        intent = new Intent(getApplicationContext(), FullscreenPdfActivity.class);
                        break;
                    case 42:
                        intent = new Intent(getApplicationContext(), AudioPdfActivity8.class);
                        break;
                    case 43:
                        intent = new Intent(getApplicationContext(), PdfAudioActivity11.class);
                        break;
                    case 44:
                        intent = new Intent(getApplicationContext(), PdfTrackActivity.class);
                        break;
                    case 45:
                        intent = new Intent(getApplicationContext(), Topik45Activity.class);
                        break;
                    case 46:
                        intent = new Intent(getApplicationContext(), AudioPdfActivity9.class);
                        break;
                    case 47:
                        intent = new Intent(getApplicationContext(), PdfAudioActivity12.class);
                        break;
                    case 48:
                        intent = new Intent(getApplicationContext(), AudioPdfActivity10.class);
                        break;
                    case 49:
                        intent = new Intent(getApplicationContext(), Listening49Activity.class);
                        break;
                    case 50:
                        intent = new Intent(getApplicationContext(), AudioPdfActivity13.class);
                        break;
                    case 51:
                        intent = new Intent(getApplicationContext(), Lesson51Activity.class);
                        break;
                    case 52:
                        intent = new Intent(getApplicationContext(), PdfAudioActivity13.class);
                        break;
                    case 53:
                        intent = new Intent(getApplicationContext(), Lesson53Activity.class);
                        break;
                    case 54:
                        intent = new Intent(getApplicationContext(), TrackDownloadActivity.class);
                        break;
                    case 55:
                        intent = new Intent(getApplicationContext(), PdfAudioActivity14.class);
                        break;
                    case 56:
                        intent = new Intent(getApplicationContext(), LessonAudioActivity.class);
                        break;
                    case 57:
                        intent = new Intent(getApplicationContext(), PdfAudioActivity15.class);
                        break;
                    case 58:
                        intent = new Intent(getApplicationContext(), AudioPdfActivity14.class);
                        break;
                    case 59:
                        intent = new Intent(getApplicationContext(), PdfAudioActivity16.class);
                        break;
                    case 60:
                        intent = new Intent(getApplicationContext(), Chapter60Activity.class);
                        break;
                }
                // The started activity receives the row title under the key "pdfFileName".
                intent.putExtra("pdfFileName", pdfFileName);
                startActivity(intent);
            }
        });
    }

}
