/*
 * Shows one bundled, password-protected PDF full-screen with a banner ad, choosing the file from
 * the label passed in the launching Intent's "pdfFileName" extra. onCreate sets up the window
 * before inflating the layout, starts the ads, then compares the extra against nineteen fixed
 * labels. Those labels are copies of the strings basicmeaninglist sends, so the two sets must stay
 * identical character for character, spaces included. A match opens its asset through a
 * PDFView.Configurator; if no label matches, the view is left empty.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.github.barteksc.pdfviewer.PDFView;

public class basicmeaning extends AppCompatActivity
{
    /**
     * Bound in onCreate from R.id.pd; every branch below loads its PDF into this one view.
     */
    public PDFView pdfView;
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, otherwise Android
        // throws; that is why this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The full-screen flag hides the status bar while the PDF is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_meaning);

        // Static call made once per creation, before the banner below requests its own ad.
        AdManager.loadAd();
        // The cast assumes R.layout.activity_meaning declares adsbanner as an AppLovin MaxAdView.
        final MaxAdView adView = (MaxAdView) findViewById(R.id.adsbanner);
        // Requests a banner ad for this view.
        adView.loadAd();

        pdfView = findViewById(R.id.pd);

        Intent intent = getIntent();
        // Despite the key name, the value is the full list label, not a file name. It must be
        // present because equals is called on it directly.
        String pdfFileName = intent.getStringExtra("pdfFileName");

        // Each list entry opens its own bundled, password-protected PDF
        if(pdfFileName.equals(" 1.  \ud55c\uad6d \ubc88\ud638   \u0915\u094b\u0930\u093f\u092f\u093e\u0932\u0940 \u0928\u092e\u094d\u092c\u0930")) {
            // fromAsset reads from the app's assets folder; the configurator only builds settings,
            // and nothing renders until load() is called.
            PDFView.Configurator configurator = pdfView.fromAsset("number.pdf");
            // The protected assets need the password before load() can open them.
            configurator.password("20252");
            configurator.load();
        }

        // The checks are separate ifs, not else-if, so all nineteen run; since the labels differ,
        // at most one can match.
        if(pdfFileName.equals(" 2.  \uc6d4 \uc8fc \uacc4\uc808  \u092e\u0939\u093f\u0928\u093e \u0939\u092a\u094d\u0924\u093e \u0938\u0940\u091c\u0928")) {
            PDFView.Configurator configurator = pdfView.fromAsset("month.pdf");
            configurator.password("20252");
            configurator.load();
        }

        if(pdfFileName.equals(" 3.  \uc0c9\uae54        \u0930\u0902\u0917")) {
            PDFView.Configurator configurator = pdfView.fromAsset("color.pdf");
            configurator.password("20252");
            configurator.load();
        }

        if(pdfFileName.equals(" 4.  \ubc29\ud615        \u0926\u093f\u0938\u093e")) {
            PDFView.Configurator configurator = pdfView.fromAsset("Direction.pdf");
            configurator.password("20252");
            configurator.load();
        }

        if(pdfFileName.equals(" 5.  \uc2dc\uac04        \u0938\u092e\u092f")) {
            PDFView.Configurator configurator = pdfView.fromAsset("Time.pdf");
            configurator.password("20252");
            configurator.load();
        }

        // The trailing space is part of the label and must also appear in the list entry.
        if(pdfFileName.equals(" 6.  \ubcd1\uc6d0        \u0906\u0938\u094d\u092a\u093e\u0924\u0932 ")) {
            PDFView.Configurator configurator = pdfView.fromAsset("hospital.pdf");
            configurator.password("20252");
            configurator.load();
        }

        // This label has no period after the number, and the list entry omits it too, so the
        // strings still match.
        if(pdfFileName.equals(" 7   \ubcd1          \u0930\u094b\u0917")) {
            PDFView.Configurator configurator = pdfView.fromAsset("roog.pdf");
            configurator.password("20252");
            configurator.load();
        }

        if(pdfFileName.equals(" 8.  \ubab8\uc758\ubd80\ubd84    \u0936\u0930\u0940\u0930 \u0915\u093e \u092d\u093e\u0917\u0939\u0930\u0941")) {
            PDFView.Configurator configurator = pdfView.fromAsset("body.pdf");
            configurator.password("20252");
            configurator.load();
        }

        if(pdfFileName.equals(" 9.  \uc740\ud589        \u092c\u0948\u0902\u0915")) {
            PDFView.Configurator configurator = pdfView.fromAsset("Bank.pdf");
            configurator.password("20252");
            configurator.load();
        }

        if(pdfFileName.equals(" 10.  \uad50\ud1b5        \u092f\u093e\u0924\u093e\u092f\u093e\u0924")) {
            PDFView.Configurator configurator = pdfView.fromAsset("yatayat.pdf");
            configurator.password("20252");
            configurator.load();
        }

        if(pdfFileName.equals(" 11.  \uccad\uc18c \uc6a9\ud488   \u0938\u0930\u0938\u092b\u093e\u0907\u0915\u093e \u0938\u093e\u092e\u093e\u0917\u094d\u0930\u0940 ")) {
            PDFView.Configurator configurator = pdfView.fromAsset("clean.pdf");
            configurator.password("20252");
            configurator.load();
        }

        // From label 12 onward there is one space after the number instead of two; the list copies
        // that spacing exactly.
        if(pdfFileName.equals(" 12. \ub0a0\uc2dc        \u092e\u094c\u0938\u092e"))
        {
            PDFView.Configurator configurator = pdfView.fromAsset("Weather.pdf");
            configurator.password("20252");
            configurator.load();
        }

        if(pdfFileName.equals(" 13. \uc57c\ucc44        \u0938\u093e\u0917\u094d\u0938\u092c\u094d\u091c\u0940"))
        {
            PDFView.Configurator configurator = pdfView.fromAsset("vegetable.pdf");
            configurator.password("20252");
            configurator.load();
        }

        if(pdfFileName.equals(" 14. \ub098\ubb34 & \uaf43   \u0930\u0941\u0916 \u092b\u0941\u0932 "))
        {
            PDFView.Configurator configurator = pdfView.fromAsset("Tree.pdf");
            configurator.password("20252");
            configurator.load();
        }

        if(pdfFileName.equals(" 15. \ub9db          \u0938\u094d\u0935\u093e\u0926"))
        {
            PDFView.Configurator configurator = pdfView.fromAsset("Taste.pdf");
            configurator.password("20252");
            configurator.load();
        }

        if(pdfFileName.equals(" 16. \uc2a4\ud3ec\uce20      \u0916\u0947\u0932\u094d\u0915\u0941\u0926 "))
        {
            PDFView.Configurator configurator = pdfView.fromAsset("Sports.pdf");
            configurator.password("20252");
            configurator.load();
        }

        if(pdfFileName.equals(" 17. \uc548\uc804 \ub3c4\uad6c   \u0938\u0941\u0930\u0915\u094d\u0937\u093e \u0915\u094b \u0938\u093e\u092e\u093e\u0917\u094d\u0930\u0940 "))
        {
            PDFView.Configurator configurator = pdfView.fromAsset("Safety.pdf");
            configurator.password("20252");
            configurator.load();
        }

        if(pdfFileName.equals(" 18. \uac00\uc815 \uc6a9\ud488   \u0918\u0930\u0947\u0932\u0941 \u0938\u092e\u093e\u0928")) {
            PDFView.Configurator configurator = pdfView.fromAsset("gharalusaman.pdf");
            configurator.password("20252");
            configurator.load();
        }

        if(pdfFileName.equals(" 19. \uc9c1\uc5c5        \u092a\u0947\u0936\u093e")) {
            PDFView.Configurator configurator = pdfView.fromAsset("pesa.pdf");
            configurator.password("20252");
            configurator.load();
        }

    }
}
