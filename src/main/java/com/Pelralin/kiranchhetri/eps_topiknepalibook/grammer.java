/*
 * Shows one bundled grammar PDF full screen, together with a banner ad. The activity reads the
 * label sent in the "pdfFileName" extra, which grammerlist fills with the tapped list row. It
 * compares that label against a fixed set of strings and loads the matching password-protected
 * asset into the PDFView. If the label matches none of them, nothing is loaded and the view stays
 * empty.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.github.barteksc.pdfviewer.PDFView;

public class grammer extends AppCompatActivity {

    public PDFView pdfView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This and the fullscreen flags must come before setContentView, because Android rejects
        // window feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_meaning);

        MaxAdView adView;
        // This MaxAdView has to exist in activity_meaning; loadAd starts fetching the banner
        // independently of the PDF loading below.
        adView = findViewById(R.id.adsbanner);
        adView.loadAd();


        pdfView = findViewById(R.id.pd);

        // The extra must be present, because each comparison below calls equals on this value.
        String pdfFileName = getIntent().getStringExtra("pdfFileName");

        // The labels must match grammerlist's strings exactly, including their leading and
        // trailing spaces. The checks are separate ifs, not else-ifs, but the labels are all
        // different, so at most one of them loads. Every asset is opened with the same password.
        if (pdfFileName.equals(" 1.   ब्यन्जन्हरु ")) {
            pdfView.fromAsset("g1.pdf").password("20252").load();
        }
        if (pdfFileName.equals(" 2.   स्वरहरु")) {
            pdfView.fromAsset("g2.pdf").password("20252").load();
        }
        if (pdfFileName.equals(" 3.   अक्षर  संरचना")) {
            pdfView.fromAsset("g3.pdf").password("20252").load();
        }

        if (pdfFileName.equals(" 4.   उच्चारणका नियमहरु")) {
            pdfView.fromAsset("g4.pdf").password("20252").load();
        }
        if (pdfFileName.equals(" 5.   कोरियाली संख्याको प्रयोग")) {
            pdfView.fromAsset("g5.pdf").password("20252").load();
        }
        if (pdfFileName.equals(" 6.   शब्दबर्ग")) {
            pdfView.fromAsset("g6.pdf").password("20252").load();
        }
        if (pdfFileName.equals(" 7.   सर्वनाम्")) {
            pdfView.fromAsset("g7.pdf").password("20252").load();
        }
        // From item 8 on, the asset number is one higher than the item number; for example, item 8
        // loads g9.pdf and item 22 loads g23.pdf, so no label opens g8.pdf.
        if (pdfFileName.equals(" 8.   बिशेषण ")) {
            pdfView.fromAsset("g9.pdf").password("20252").load();
        }
        if (pdfFileName.equals(" 9.   क्रिया बिशेषण")) {
            pdfView.fromAsset("g10.pdf").password("20252").load();
        }
        if (pdfFileName.equals(" 10.  औपचारिक र औपचरिक वाक्य ")) {
            pdfView.fromAsset("g11.pdf").password("20252").load();
        }
        if (pdfFileName.equals(" 11.  ठाडो भाषा  ")) {
            pdfView.fromAsset("g12.pdf").password("20252").load();
        }
        if (pdfFileName.equals(" 12.  अनुरोधत्मक भाषा ")) {
            pdfView.fromAsset("g13.pdf").password("20252").load();
        }
        if (pdfFileName.equals(" 13.  आदेशात्मक भाषा")) {
            pdfView.fromAsset("g14.pdf").password("20252").load();
        }
        if (pdfFileName.equals(" 14.  प्रस्ताब भाषा")) {
            pdfView.fromAsset("g15.pdf").password("20252").load();
        }
        if (pdfFileName.equals(" 15.  काल ")) {
            pdfView.fromAsset("g16.pdf").password("20252").load();
        }
        if (pdfFileName.equals(" 16.  नामयेगी")) {
            pdfView.fromAsset("g17.pdf").password("20252").load();
        }
        if (pdfFileName.equals(" 17.  बिभक्ति")) {
            pdfView.fromAsset("g18.pdf").password("20252").load();
        }
        if (pdfFileName.equals(" 18.  N(Noun) + vst")) {
            pdfView.fromAsset("g19.pdf").password("20252").load();
        }
        if (pdfFileName.equals(" 19.  ( vst +) ")) {
            pdfView.fromAsset("g20.pdf").password("20252").load();
        }
        if (pdfFileName.equals(" 20.  ( WH – Question )")) {
            pdfView.fromAsset("g21.pdf").password("20252").load();
        }
        if (pdfFileName.equals(" 21.  आभिवदन्")) {
            pdfView.fromAsset("g22.pdf").password("20252").load();
        }
        if (pdfFileName.equals(" 22.  अनियमित क्रिया")) {
            pdfView.fromAsset("g23.pdf").password("20252").load();
        }
    }
    /**
     * This only defers to the superclass; the override adds no handling of its own for rotation or
     * other configuration changes.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
