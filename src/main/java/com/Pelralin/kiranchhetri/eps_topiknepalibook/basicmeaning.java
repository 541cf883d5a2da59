package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Shows one bundled PDF, chosen by the "pdfFileName" extra that basicmeaninglist sends. Runs full
 * screen with a banner ad at the top of the flow.
 */
public class basicmeaning extends AppCompatActivity
{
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
        // Android requires window features to be requested before setContentView adds content.
        // Requesting one afterwards throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must contain a MaxAdView with id adsbanner and a PDFView with id pd.
        // Otherwise findViewById returns null and the calls on these views throw
        // NullPointerException.
        setContentView(R.layout.activity_meaning);

        ActivityHelpers.adManager.init();
        final MaxAdView adView = (MaxAdView) findViewById(R.id.adsbanner);
        adView.loadAd();

        pdfView = findViewById(R.id.pd);

        Intent intent = getIntent();
        // This is null when the activity starts without the extra, and the first equals call then
        // throws NullPointerException. Every caller must set it.
        String pdfFileName = intent.getStringExtra("pdfFileName");

        // Each list entry opens its own bundled, password-protected PDF
        if(pdfFileName.equals(" 1.  \ud55c\uad6d \ubc88\ud638   \u0915\u094b\u0930\u093f\u092f\u093e\u0932\u0940 \u0928\u092e\u094d\u092c\u0930")) {
            // The branches are not chained with else, but the keys are distinct, so at most one
            // runs. A title that matches no key leaves the view with nothing opened. The
            // comparison is exact, so the number, dot and padding spaces must be identical to the
            // list entry.
            PDFView.b_2 configurator = pdfView.r("number.pdf");
            configurator.b = "20252";
            configurator.a();
        }

        if(pdfFileName.equals(" 2.  \uc6d4 \uc8fc \uacc4\uc808  \u092e\u0939\u093f\u0928\u093e \u0939\u092a\u094d\u0924\u093e \u0938\u0940\u091c\u0928")) {
            PDFView.b_2 configurator = pdfView.r("month.pdf");
            configurator.b = "20252";
            configurator.a();
        }

        if(pdfFileName.equals(" 3.  \uc0c9\uae54        \u0930\u0902\u0917")) {
            PDFView.b_2 configurator = pdfView.r("color.pdf");
            configurator.b = "20252";
            configurator.a();
        }

        if(pdfFileName.equals(" 4.  \ubc29\ud615        \u0926\u093f\u0938\u093e")) {
            PDFView.b_2 configurator = pdfView.r("Direction.pdf");
            configurator.b = "20252";
            configurator.a();
        }

        if(pdfFileName.equals(" 5.  \uc2dc\uac04        \u0938\u092e\u092f")) {
            PDFView.b_2 configurator = pdfView.r("Time.pdf");
            configurator.b = "20252";
            configurator.a();
        }

        // This key ends with a trailing space, as entries 11, 14, 16 and 17 also do. The list
        // entry has to carry the same space.
        if(pdfFileName.equals(" 6.  \ubcd1\uc6d0        \u0906\u0938\u094d\u092a\u093e\u0924\u0932 ")) {
            PDFView.b_2 configurator = pdfView.r("hospital.pdf");
            configurator.b = "20252";
            configurator.a();
        }

        // This key has no dot after the number. It still matches because basicmeaninglist spells
        // it the same way.
        if(pdfFileName.equals(" 7   \ubcd1          \u0930\u094b\u0917")) {
            PDFView.b_2 configurator = pdfView.r("roog.pdf");
            configurator.b = "20252";
            configurator.a();
        }

        if(pdfFileName.equals(" 8.  \ubab8\uc758\ubd80\ubd84    \u0936\u0930\u0940\u0930 \u0915\u093e \u092d\u093e\u0917\u0939\u0930\u0941")) {
            PDFView.b_2 configurator = pdfView.r("body.pdf");
            configurator.b = "20252";
            configurator.a();
        }

        if(pdfFileName.equals(" 9.  \uc740\ud589        \u092c\u0948\u0902\u0915")) {
            PDFView.b_2 configurator = pdfView.r("Bank.pdf");
            configurator.b = "20252";
            configurator.a();
        }

        if(pdfFileName.equals(" 10.  \uad50\ud1b5        \u092f\u093e\u0924\u093e\u092f\u093e\u0924")) {
            PDFView.b_2 configurator = pdfView.r("yatayat.pdf");
            configurator.b = "20252";
            configurator.a();
        }

        if(pdfFileName.equals(" 11.  \uccad\uc18c \uc6a9\ud488   \u0938\u0930\u0938\u092b\u093e\u0907\u0915\u093e \u0938\u093e\u092e\u093e\u0917\u094d\u0930\u0940 ")) {
            PDFView.b_2 configurator = pdfView.r("clean.pdf");
            configurator.b = "20252";
            configurator.a();
        }

        if(pdfFileName.equals(" 12. \ub0a0\uc2dc        \u092e\u094c\u0938\u092e"))
        {
            PDFView.b_2 configurator = pdfView.r("Weather.pdf");
            configurator.b = "20252";
            configurator.a();
        }

        if(pdfFileName.equals(" 13. \uc57c\ucc44        \u0938\u093e\u0917\u094d\u0938\u092c\u094d\u091c\u0940"))
        {
            PDFView.b_2 configurator = pdfView.r("vegetable.pdf");
            configurator.b = "20252";
            configurator.a();
        }

        if(pdfFileName.equals(" 14. \ub098\ubb34 & \uaf43   \u0930\u0941\u0916 \u092b\u0941\u0932 "))
        {
            PDFView.b_2 configurator = pdfView.r("Tree.pdf");
            configurator.b = "20252";
            configurator.a();
        }

        if(pdfFileName.equals(" 15. \ub9db          \u0938\u094d\u0935\u093e\u0926"))
        {
            PDFView.b_2 configurator = pdfView.r("Taste.pdf");
            configurator.b = "20252";
            configurator.a();
        }

        if(pdfFileName.equals(" 16. \uc2a4\ud3ec\uce20      \u0916\u0947\u0932\u094d\u0915\u0941\u0926 "))
        {
            PDFView.b_2 configurator = pdfView.r("Sports.pdf");
            configurator.b = "20252";
            configurator.a();
        }

        if(pdfFileName.equals(" 17. \uc548\uc804 \ub3c4\uad6c   \u0938\u0941\u0930\u0915\u094d\u0937\u093e \u0915\u094b \u0938\u093e\u092e\u093e\u0917\u094d\u0930\u0940 "))
        {
            PDFView.b_2 configurator = pdfView.r("Safety.pdf");
            configurator.b = "20252";
            configurator.a();
        }

        if(pdfFileName.equals(" 18. \uac00\uc815 \uc6a9\ud488   \u0918\u0930\u0947\u0932\u0941 \u0938\u092e\u093e\u0928")) {
            PDFView.b_2 configurator = pdfView.r("gharalusaman.pdf");
            configurator.b = "20252";
            configurator.a();
        }

        if(pdfFileName.equals(" 19. \uc9c1\uc5c5        \u092a\u0947\u0936\u093e")) {
            PDFView.b_2 configurator = pdfView.r("pesa.pdf");
            configurator.b = "20252";
            configurator.a();
        }

    }
}
