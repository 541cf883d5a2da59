/*
 * Shows one reading-quiz screen chosen by the "readingquize" intent extra and answers taps with a
 * Correct or Incorrect dialog. onCreate goes full screen, loads the shared interstitial, then
 * compares the extra against seven exact chapter titles; the matching branch sets its reading
 * layout and loads that layout's adsbanner banner. The correct and wrong methods take a View, the
 * signature needed to be named as click handlers in layout XML.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;

public class reading1 extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before any setContentView call, or it
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AdManager.loadAd();
        // If the extra is absent this is null, and the first equals call then throws
        // NullPointerException.
        String quiz=getIntent().getStringExtra("readingquize");
        // Titles must match exactly, including the trailing space in the chapter 36-40 title; the
        // strings differ, so at most one branch runs, and an unmatched title leaves no layout set.
        if(quiz.equals("Chapter 6-15  기본 생활")){
        setContentView(R.layout.reading1);
            // The lookup must follow setContentView, since the banner exists only in the layout
            // just set.
            MaxAdView maxAdView3=(MaxAdView)findViewById(R.id.adsbanner);
        maxAdView3.loadAd();

        }
        if(quiz.equals( "Chapter 16-25 일상 및 여가 생활")) {

            setContentView(R.layout.reading2);
            MaxAdView maxAdView4=(MaxAdView)findViewById(R.id.adsbanner);
            maxAdView4.loadAd();

        }
        if(quiz.equals( "Chapter 26-30 공공기관")) {

            setContentView(R.layout.reading3);
            MaxAdView maxAdView6=(MaxAdView)findViewById(R.id.adsbanner);
            maxAdView6.loadAd();

        }
        if(quiz.equals("Chapter 31-35 한국에 대한 이해")) {

            setContentView(R.layout.reading4);
            MaxAdView maxAdView7=(MaxAdView)findViewById(R.id.adsbanner);
            maxAdView7.loadAd();

        }
        if(quiz.equals( "Chapter 36-40 직장문화 ")) {
            setContentView(R.layout.reading5);
            MaxAdView maxAdView8=(MaxAdView)findViewById(R.id.adsbanner);
            maxAdView8.loadAd();

        }
        if(quiz.equals("Chapter 41-50 직장생활")) {
            setContentView(R.layout.reading6);
            MaxAdView maxAdView9=(MaxAdView)findViewById(R.id.adsbanner);
            maxAdView9.loadAd();

        }
        if(quiz.equals( "Chapter 51-58 법령 및 제도")) {
            setContentView(R.layout.reading7);
            MaxAdView maxAdView10=(MaxAdView)findViewById(R.id.adsbanner);
            maxAdView10.loadAd();

        }

    }
    /**
     * Builds a new cancelable dialog on each tap, so OK, back or an outside tap all close it.
     */
    public void correct(View v){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setMessage("      Correct!!");
        builder.setCancelable(true);
        builder.setNegativeButton("OK",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog dialog=builder.create();
        dialog.show();
    }
    /**
     * Builds the same dialog as correct, with the retry message.
     */
    public void wrong(View v){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setMessage("Incorrect_Try Again!!");
        builder.setCancelable(true);
        builder.setNegativeButton("OK",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog dialog=builder.create();
        dialog.show();
    }
}
