/*
 * Shows a list of EPS-TOPIK book chapter titles below a banner ad and opens a chapter-specific
 * screen when a title is tapped. onCreate inflates the layout, loads the banner, binds a fixed
 * array of 61 labels to the list through an ArrayAdapter, then installs a click listener. The
 * listener turns the tapped position into an Intent through a switch, attaches the tapped label as
 * the "pdfFileName" extra and starts that activity. The heading row at position 0 starts nothing,
 * and the only state kept between calls is the chapterList field.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;

public class book extends AppCompatActivity {
    /**
     * Assigned in onCreate and read again inside the click listener, so it must be set before any
     * click can arrive; being public, it is null to outside code until onCreate has run.
     */
    public ListView chapterList;

    /**
     * Defers entirely to the framework, which by default finishes this activity and returns to the
     * previous screen; no confirmation or cleanup is added here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

      /**
       * Builds the screen in one pass in a fixed order: layout, banner, list data, adapter, then
       * click handling.
       */
      @Override
        public void onCreate(Bundle savedInstanceState) {
            // AppCompatActivity's own setup, including restoring any saved state, has to run
            // before the layout is set.
            super.onCreate(savedInstanceState);
            // Must come before the findViewById calls below, because those look views up in this
            // inflated layout and would return null without it.
            setContentView(R.layout.activity_selfenglishlist);

          //show banner ads
          MaxAdView adView = (MaxAdView) findViewById(R.id.adsbanner);
          // The view is cast to MaxAdView, so a differently typed adsbanner view would throw
          // ClassCastException, and a missing one makes loadAd throw NullPointerException. The
          // list setup below proceeds whether or not an ad is ever returned.
          adView.loadAd();

          // The generic findViewById infers ListView from the field's type, so a chapterlist view
          // of another type fails here with ClassCastException.
          chapterList = findViewById(R.id.chapterlist);
            // Index 0 is a heading, so array index N holds chapter N's label for N from 1 to 60,
            // 61 entries in all. Each chapter label starts with a space and its number, and
            // several end with a space; these exact strings are what the click handler forwards.
            String[] pdfFileNames = {"Eps-Topik Book Chapter", " 1. \ud55c\uae00 \uc775\ud788\uae30 \u2160",
                    " 2. \ud55c\uae00 \uc775\ud788\uae30 \u2161 ", " 3. \uad50\uc2e4 \ud55c\uad6d\uc5b4",
                    " 4. \uc548\ub155\ud558\uc138\uc694", " 5. \uc8fc\ub9d0 \uc798 \ubcf4\ub0b4\uc138\uc694",
                    " 6. \uc800\ub294 \ud22c\uc548\uc785\ub2c8\ub2e4 ",
                    " 7. \uc5ec\uae30\uac00 \uc0ac\ubb34\uc2e4\uc774\uc5d0\uc694",
                    " 8. 12\uc2dc 30\ubd84\uc5d0 \uc810\uc2ec\uc744 \uba39\uc5b4\uc694",
                    " 9. \uac00\uc871\uc774 \uba87 \uba85\uc774\uc5d0\uc694?",
                    " 10. \uc5b4\uc81c \ub3c4\uc11c\uad00\uc5d0\uc11c \ud55c\uad6d\uc5b4\ub97c \uacf5\ubd80\ud588\uc5b4\uc694",
                    " 11. \uc0ac\uacfc \ub2e4\uc12f \uac1c \uc8fc\uc138\uc694",
                    " 12. \ubcd1\uc6d0 \uc606\uc5d0 \uc57d\uad6d\uc774 \uc788\uc5b4\uc694",
                    " 13. \uc2dc\uccad \uc55e\uc5d0\uc11c \uc77c\uacf1 \uc2dc\uc5d0 \ub9cc\ub098\uc694",
                    " 14. \uc800\ub294 \ube44\ube54\ubc25\uc744 \uba39\uc744\ub798\uc694",
                    " 15. \ub0a0\uc528\uac00 \ub9d1\uc544\uc11c \uae30\ubd84\uc774 \uc88b\uc544\uc694",
                    " 16. \uc2dc\uac04\uc774 \uc788\uc744 \ub54c \uc8fc\ub85c \ud14c\ub2c8\uc2a4\ub97c \uce58\ub7ec \uac00\uc694",
                    " 17. \ud734\uac00 \ub54c \uc81c\uc8fc\ub3c4\uc5d0 \ub2e4\ub140\uc62c \uac70\uc608\uc694",
                    " 18. \ubc84\uc2a4\ub098 \uc9c0\ud558\ucca0\uc744 \ud0c0\uace0 \uac00\uc694",
                    " 19. \uac70\uae30 \ud55c\uad6d\uac00\uad6c\uc9c0\uc694?",
                    " 20. \uc800\ub294 \uc124\uac70\uc9c0\ub97c \ud560\uac8c\uc694",
                    " 21. \uc0c1 \ucc28\ub9ac\ub294 \uac83\uc744 \ub3c4\uc640\uc904\uae4c\uc694?",
                    " 22. \ubb34\ub2e8\ud6a1\ub2e8\uc744 \ud558\uba74 \uc548 \ub3fc\uc694",
                    " 23. \uc5b4\ub978\uaed8\ub294 \ub450 \uc190\uc73c\ub85c \ubb3c\uac74\uc744 \ub4dc\ub824\uc57c \ub3fc\uc694",
                    " 24. \ud55c\uad6d \uc601\ud654\ub97c \ubcf4\uba74\uc11c \uacf5\ubd80\ud574\uc694",
                    " 25. \uc77c\uc694\uc77c\ub9c8\ub2e4 \uad50\ud68c\uc5d0 \uac00\uc694",
                    " 26. \ubc25\uc744 \uba39\uc740 \ud6c4\uc5d0 \uc774 \uc57d\uc744 \ub4dc\uc138\uc694",
                    " 27. \uc5b4\ub514\uac00 \uc544\ud504\uc2ed\ub2c8\uae4c?",
                    " 28. \ud1b5\uc7a5\uc744 \ub9cc\ub4e4\ub824\uace0 \uc654\uc5b4\uc694",
                    " 29. \ud544\ub9ac\ud540\uc73c\ub85c \uc5fd\uc11c\ub97c \ubcf4\ub0b4\uace0 \uc2f6\uc740\ub370\uc694",
                    " 30. \uac70\uae30\uc5d0\uc11c \ud0dc\uad8c\ub3c4\ub97c \ubc30\uc6b8 \uc218 \uc788\uc5b4\uc694?",
                    " 31. \uc6b0\ub9ac \uace0\ud5a5\uc740 \uc11c\uc6b8\ubcf4\ub2e4 \uacf5\uae30\uac00 \ub9d1\uc544\uc694 ",
                    " 32. \ubcf5\ub0a0\uc5d0\ub294 \uc0bc\uacc4\ud0d5\uc744 \uba39\uc5b4\uc694",
                    " 33. \uc1a1\ud3b8\uc744 \ub9cc\ub4dc\ub294 \uccb4\ud5d8\ub3c4 \ud560 \uc218 \uc788\uc5b4\uc694",
                    " 34. \uc544\uae30 \uc637\uc744 \uc120\ubb3c\ud558\ub294 \uac8c \uc5b4\ub54c\uc694?",
                    " 35. \ud55c\uad6d \ub4dc\ub77c\ub9c8\uac00 \uc7ac\ubbf8\uc788\uc796\uc544\uc694",
                    " 36. \ub2e8\uc815\ud55c \ubaa8\uc2b5\uc774 \uc88b\uc544 \ubcf4\uc5ec\uc694",
                    " 37. \ucd9c\uc785\ubb38\uc744 \uaf2d \ub2eb\uc74d\uc2dc\ub2e4.",
                    " 38. \uc77c\ud560 \ub9db\uc774 \ub098\uc694",
                    " 39. \uc624\ub298 \ud68c\uc2dd\uc744 \ud558\uc790\uace0 \ud574\uc694",
                    " 40. \ubd88\ucf8c\uac10\uc744 \ub290\uaf08\ub2e4\uba74",
                    " 41. \ub4dc\ub77c\uc774\ubc84\ub85c \ud574\ubcf4\uc138\uc694",
                    " 42. \uc774 \uae30\uacc4 \uc5b4\ub5bb\uac8c \uc791\ub3d9\ud558\ub294\uc9c0 \uc54c\uc544\uc694?",
                    " 43. \ucca0\uadfc\uc744 \uc62e\uaca8 \ub193\uc73c\uc138\uc694",
                    " 44. \ud398\uc778\ud2b8 \uc791\uc5c5\uc744 \ud588\uac70\ub4e0\uc694",
                    " 45. \ud638\ubbf8\ub97c \ucc59\uacbc\ub294\ub370\uc694",
                    " 46. \ub354 \uc2e0\uacbd \uc4f0\ub3c4\ub85d \ud558\uc790",
                    " 47. \uc7ac\uace0\ub97c \ud30c\uc545\ud558\ub294 \uac83\uc774 \uc911\uc694\ud574\uc694",
                    " 48. \ub2e4\uce58\uc9c0 \uc54a\ub3c4\ub85d \uc870\uc2ec\ud558\uc138\uc694",
                    " 49. \uc548\uc804\ud654\ub97c \uc548 \uc2e0\uc73c\uba74 \ub2e4\uce60 \uc218 \uc788\uc5b4\uc694",
                    " 50. \uc5f4\uc2ec\ud788 \ud574\uc900 \ub355\ubd84\uc774\uc5d0\uc694 ",
                    " 51. \ud55c\uad6d\uc5d0 \uac00\uc11c \uc77c\ud558\uace0 \uc2f6\uc740\ub370\uc694",
                    " 52. \uadfc\ub85c\uc870\uac74\uc774 \uc88b\uc740 \ud3b8\uc774\uc5d0\uc694",
                    " 53. \uc678\uad6d\uc778\ub4f1\ub85d\uc744 \ud558\ub7ec \uac00\uc694",
                    " 54. \ubcf4\ud5d8\uae08\uc744 \uc2e0\uccad\ud558\ub824\uace0\uc694",
                    " 55. \uae09\uc5ec \uba85\uc138\uc11c\ub97c \ud655\uc778\ud574\ubcf4\uc138\uc694",
                    " 56. \uc774\ubc88 \uc5ec\ub984\ud734\uac00 \uacc4\ud68d\uc740 \uc138\uc6e0\uc5b4\uc694?",
                    " 57. \uc0ac\uc5c5\uc7a5\uc744 \ubcc0\uacbd\ud558\uace0 \uc2f6\uc740\ub370",
                    " 58. \uccb4\ub958\uae30\uac04\uc744 \uc5f0\uc7a5\ud55c \ud6c4\uc5d0 \uaf2d \uc2e0\uace0\ud574\uc57c\ud574",
                    " 59. \uc0b0\uc5c5\uc548\uc804(1) ", " 60. \uc0b0\uc5c5\uc548\uc804(2)"};
            // simple_list_item_1 renders each row as one TextView holding the element's toString,
            // and the adapter keeps the array's order, so list position equals array index.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, pdfFileNames) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // Returns the framework-built row unchanged, so rows look exactly like the
                    // stock simple_list_item_1 layout.
                    View view = super.getView(position, convertView, parent);
                    return view;
                }
            };
            // From here on, the list's positions are the array's indices, which is what the switch
            // below keys on.
            chapterList.setAdapter(adapter);

            // Runs on the UI thread for each tap and uses only the position and chapterList, so it
            // needs no other state from onCreate.
            chapterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // getItemAtPosition returns the String stored at that index in pdfFileNames,
                    // so this is the displayed label itself, leading space and number included.
                    String selectedPdfFileName = chapterList.getItemAtPosition(position).toString();
                    // Stays null unless a case below assigns it; the null check before
                    // startActivity relies on this, so the heading row opens nothing.
                    Intent intent = null;

                    // Position maps straight to a target class: row N opens chapter N's screen for N
                    // from 1 to 60.
                    switch (position) {
                        // The heading row "Eps-Topik Book Chapter" is not a chapter, and leaving
                        // intent null makes a tap on it do nothing.
                        case 0:
                            // No action for position 0
                            break;
                        // Worked example: tapping the second row (position 1, label " 1. …")
                        // builds an intent for TrackPlayerActivity, and that label is attached as
                        // pdfFileName before the start.
                        case 1:
                            intent = new Intent(getApplicationContext(), TrackPlayerActivity.class);
                            // Every case ends with break; without it, execution would fall into
                            // the next case and overwrite intent with the following chapter's
                            // class.
                            break;
                        case 2:
                            intent = new Intent(getApplicationContext(), AudioTrackActivity.class);
                            break;
                        // Numeric suffixes in class names do not follow chapter numbers: chapter 3
                        // uses AudioPdfActivity7, while the unsuffixed AudioPdfActivity serves
                        // chapter 10. Look the target up in this switch rather than inferring it
                        // from a name.
                        case 3:
                            intent = new Intent(getApplicationContext(), AudioPdfActivity7.class);
                            break;
                        // AudioPdfActivity11 and AudioPdfActivity12 (chapters 4 and 5) are
                        // distinct from PdfAudioActivity11 and PdfAudioActivity12 (chapters 43 and
                        // 47); the two prefixes name different classes.
                        case 4:
                            intent = new Intent(getApplicationContext(), AudioPdfActivity11.class);
                            break;
                        case 5:
                            intent = new Intent(getApplicationContext(), AudioPdfActivity12.class);
                            break;
                        // Chapters 6, 9, 19 and 60 use Chapter6, Chapter9, Chapter19Activity and
                        // Chapter60Activity; these names follow no single pattern.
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
                        // AudioPdfActivity2 serves chapter 16 and AudioPdfActivity3 serves chapter
                        // 21, so neighbouring suffixes can sit several chapters apart.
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
                            // Row 22 opens PdfFullscreenActivity, chapter 22's screen.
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
                            // The TrackPlayerActivity family goes plain, 2, 3 for chapters 1, 28
                            // and 36, so a suffix counts classes in the family, not chapters.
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
                            // FullscreenPdfActivity is a different class from
                            // PdfFullscreenActivity, which serves chapter 22; the two names differ
                            // only in word order.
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
                        // Position 60 is the last array index, so this is the highest position the
                        // list can report.
                        case 60:
                            intent = new Intent(getApplicationContext(), Chapter60Activity.class);
                            break;
                        // Every position from 0 to 60 has its own case, so with the current
                        // 61-entry array this branch is not reached. A label appended to the array
                        // would land here and open nothing until a matching case is added.
                        default:
                            break;
                    }
                    // Only a non-null intent is started, so rows without a target (position 0, or
                    // any position that reaches default) are silently ignored.
                    if (intent != null) {
                        intent.putExtra("pdfFileName", selectedPdfFileName);
                        // The extra must be set before this call to reach the started activity;
                        // the activity is launched from this one, so it joins the current task.
                        startActivity(intent);
                    }
                }
            });
       }
    /**
     * Only the framework's teardown runs here; nothing declared in this class is released
     * explicitly.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
