/*
 * Displays the PDF bundled in the app's assets as korea.pdf, using the PDFView widget from the
 * barteksc pdf viewer library.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;

public class privacy extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);


        PDFView pdfView = findViewById(R.id.fullscreen_content);
        // fromAsset opens the asset by its exact file name, and load() starts rendering.
        pdfView.fromAsset("korea.pdf").load();

    }

}
