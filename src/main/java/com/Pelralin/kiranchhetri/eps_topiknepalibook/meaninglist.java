/*
 * Shows a fixed, numbered list of lesson titles in a ListView and opens the meaning activity for
 * whichever title is tapped. onCreate inflates the layout, looks up the list, wraps an in-code
 * title array in an ArrayAdapter and registers a click listener; the listener reads the tapped
 * row's string back through the ListView and sends it in an Intent extra. Nothing is loaded from
 * storage, so the array literal alone decides the content and order, and a row's position is its
 * array index.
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

public class meaninglist extends AppCompatActivity {

    /**
     * Set in onCreate after setContentView and null before that; the click listener reads it later
     * to fetch the tapped item.
     */
    public ListView meaningList;

    /**
     * Only delegates to the default back handling, which finishes this activity and returns to the
     * screen that started it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before findViewById, because the list view only exists once R.layout.meaning
        // has been inflated into this activity.
        setContentView(R.layout.meaning);

        meaningList = findViewById(R.id.meaninglist);

        // Fifty-six entries: one combined entry for lessons 1 to 5, then one per lesson from 6 to
        // 60. Each string is both displayed and passed on click, so the numeric prefix, the
        // leading space on single-digit numbers and the trailing spaces on some later entries all
        // reach the next screen; editing a title changes what that screen receives.
        final String[] meaninglesson = new String[]{" 1-5.  chapter", " 6. \uc800\ub294 \ud22c\uc548\uc785\ub2c8\ub2e4",
                " 7. \uc5ec\uae30\uac00 \uc0ac\ubb34\uc2e4\uc774\uc5d0\uc694",
                " 8. 12\uc2dc 30\ubd84\uc5d0 \uc810\uc2ec\uc744 \uba39\uc5b4\uc694",
                " 9. \uac00\uc871\uc774 \uba87 \uba85\uc774\uc5d0\uc694?",
                "10. \uc5b4\uc81c \ub3c4\uc11c\uad00\uc5d0\uc11c \ud55c\uad6d\uc5b4\ub97c \uacf5\ubd80\ud588\uc5b4\uc694",
                "11. \uc0ac\uacfc \ub2e4\uc12f \uac1c \uc8fc\uc138\uc694",
                "12. \ubcd1\uc6d0 \uc606\uc5d0 \uc57d\uad6d\uc774 \uc788\uc5b4\uc694",
                "13. \uc2dc\uccad \uc55e\uc5d0\uc11c \uc77c\uacf1 \uc2dc\uc5d0 \ub9cc\ub098\uc694",
                "14. \uc800\ub294 \ube44\ube54\ubc25\uc744 \uba39\uc744\ub798\uc694",
                "15. \ub0a0\uc528\uac00 \ub9d1\uc544\uc11c \uae30\ubd84\uc774 \uc88b\uc544\uc694",
                "16. \uc2dc\uac04\uc774 \uc788\uc744 \ub54c \uc8fc\ub85c \ud14c\ub2c8\uc2a4\ub97c \uce58\ub7ec \uac00\uc694",
                "17. \ud734\uac00 \ub54c \uc81c\uc8fc\ub3c4\uc5d0 \ub2e4\ub140\uc62c \uac70\uc608\uc694",
                "18. \ubc84\uc2a4\ub098 \uc9c0\ud558\ucca0\uc744 \ud0c0\uace0 \uac00\uc694",
                "19. \uac70\uae30 \ud55c\uad6d\uac00\uad6c\uc9c0\uc694?",
                "20. \uc800\ub294 \uc124\uac70\uc9c0\ub97c \ud560\uac8c\uc694",
                "21. \uc0c1 \ucc28\ub9ac\ub294 \uac83\uc744 \ub3c4\uc640\uc904\uae4c\uc694?",
                "22. \ubb34\ub2e8\ud6a1\ub2e8\uc744 \ud558\uba74 \uc548 \ub3fc\uc694",
                "23. \uc5b4\ub978\uaed8\ub294 \ub450 \uc190\uc73c\ub85c \ubb3c\uac74\uc744 \ub4dc\ub824\uc57c \ub3fc\uc694",
                "24. \ud55c\uad6d \uc601\ud654\ub97c \ubcf4\uba74\uc11c \uacf5\ubd80\ud574\uc694",
                "25. \uc77c\uc694\uc77c\ub9c8\ub2e4 \uad50\ud68c\uc5d0 \uac00\uc694",
                "26. \ubc25\uc744 \uba39\uc740 \ud6c4\uc5d0 \uc774 \uc57d\uc744 \ub4dc\uc138\uc694",
                "27. \uc5b4\ub514\uac00 \uc544\ud504\uc2ed\ub2c8\uae4c?",
                "28. \ud1b5\uc7a5\uc744 \ub9cc\ub4e4\ub824\uace0 \uc654\uc5b4\uc694",
                "29. \ud544\ub9ac\ud540\uc73c\ub85c \uc5fd\uc11c\ub97c \ubcf4\ub0b4\uace0 \uc2f6\uc740\ub370\uc694",
                "30. \uac70\uae30\uc5d0\uc11c \ud0dc\uad8c\ub3c4\ub97c \ubc30\uc6b8 \uc218 \uc788\uc5b4\uc694?",
                "31. \uc6b0\ub9ac \uace0\ud5a5\uc740 \uc11c\uc6b8\ubcf4\ub2e4 \uacf5\uae30\uac00 \ub9d1\uc544\uc694",
                "32. \ubcf5\ub0a0\uc5d0\ub294 \uc0bc\uacc4\ud0d5\uc744 \uba39\uc5b4\uc694",
                "33. \uc1a1\ud3b8\uc744 \ub9cc\ub4dc\ub294 \uccb4\ud5d8\ub3c4 \ud560 \uc218 \uc788\uc5b4\uc694",
                "34. \uc544\uae30 \uc637\uc744 \uc120\ubb3c\ud558\ub294 \uac8c \uc5b4\ub54c\uc694?",
                "35. \ud55c\uad6d \ub4dc\ub77c\ub9c8\uac00 \uc7ac\ubbf8\uc788\uc796\uc544\uc694",
                "36. \ub2e8\uc815\ud55c \ubaa8\uc2b5\uc774 \uc88b\uc544 \ubcf4\uc5ec\uc694",
                "37. \ucd9c\uc785\ubb38\uc744 \uaf2d \ub2eb\uc74d\uc2dc\ub2e4",
                "38. \uc77c\ud560 \ub9db\uc774 \ub098\uc694",
                "39. \uc624\ub298 \ud68c\uc2dd\uc744 \ud558\uc790\uace0 \ud574\uc694",
                "40. \ubd88\ucf8c\uac10\uc744 \ub290\uaf08\ub2e4\uba74 \uadf8\uac74 \uc131\ud76c\ub871\uc774\uc5d0\uc694",
                "41. \ub4dc\ub77c\uc774\ubc84\ub85c \ud574 \ubcf4\uc138\uc694",
                "42. \uc774 \uae30\uacc4 \uc5b4\ub5bb\uac8c \uc791\ub3d9\ud558\ub294\uc9c0 \uc54c\uc544\uc694?",
                "43. \ucca0\uadfc\uc744 \uc62e\uaca8 \ub193\uc73c\uc138\uc694",
                "44. \ud398\uc778\ud2b8 \uc791\uc5c5\uc744 \ud588\uac70\ub4e0\uc694",
                "45. \ud638\ubbf8\ub97c \ucc59\uacbc\ub294\ub370\uc694",
                "46. \ub354 \uc2e0\uacbd \uc4f0\ub3c4\ub85d \ud558\uc790",
                "47. \uc7ac\uace0\ub97c \ud30c\uc545\ud558\ub294 \uac83\uc774 \uc911\uc694\ud574\uc694",
                "48. \ub2e4\uce58\uc9c0 \uc54a\ub3c4\ub85d \uc870\uc2ec\ud558\uc138\uc694",
                "49. \uc548\uc804\ud654\ub97c \uc548 \uc2e0\uc73c\uba74 \ub2e4\uce60 \uc218 \uc788\uc5b4\uc694",
                "50. \uc5f4\uc2ec\ud788 \ud574 \uc900 \ub355\ubd84\uc774\uc5d0\uc694",
                "51.  \ud55c\uad6d\uc5d0 \uac00\uc11c \uc77c\ud558\uace0 \uc2f6\uc740\ub370\uc694",
                "52.  \uadfc\ub85c \uc870\uac74\uc774 \uc88b\uc740 \ud3b8\uc774\uc5d0\uc694 ",
                "53.  \uc678\uad6d\uc778 \ub4f1\ub85d\uc744 \ud558\ub7ec \uac00\uc694 ",
                "54.  \ubcf4\ud5d8\uae08\uc744 \uc2e0\uccad\ud558\ub824\uace0\uc694",
                "55.  \uae09\uc5ec \uba85\uc138\uc11c\ub97c \ud655\uc778\ud574 \ubcf4\uc138\uc694",
                "56.  \uc774\ubc88 \uc5ec\ub984 \ud734\uac00 \uacc4\ud68d\uc740 \uc138\uc6e0\uc5b4?",
                "57.  \uc0ac\uc5c5\uc7a5\uc744 \ubcc0\uacbd\ud558\uace0 \uc2f6\uc740\ub370 ",
                "58.  \uccb4\ub958 \uae30\uac04\uc744 \uc5f0\uc7a5\ud55c \ud6c4\uc5d0 \uaf2d \uc2e0\uace0\ud574\uc57c \ud574 ",
                "59.  \uc0b0\uc5c5 \uc548\uc804 \u2160", "60.  \uc0b0\uc5c5 \uc548\uc804 \u2161"};

        // Uses the platform row simple_list_item_1, whose single TextView shows each element's
        // toString; since this array backs the adapter, list position n is meaninglesson[n].
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_list_item_1, meaninglesson) {

            // Returns the row built by ArrayAdapter unchanged, which reuses convertView when the
            // ListView offers one.
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                return view;
            }
        };


        // Attaching the adapter makes the rows appear, and the click listener relies on it to turn
        // positions back into strings.
        meaningList.setAdapter(adapter);

        // ListView Item Click Listener
        meaningList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // position is the row index in the adapter; for example, tapping the third row gives
            // position 2, getItemAtPosition returns the entry beginning " 7.", and that whole
            // string is forwarded.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // ListView Clicked item value
                String selectedPdfFileName = meaningList.getItemAtPosition(position).toString();

                // Start a new activity with the selected PDF file name
                Intent intent = new Intent(getApplicationContext(), meaning.class);
                // The receiving activity has to read this same key; the value is the full row text
                // with its number prefix, not a bare file name.
                intent.putExtra("pdfFileName", selectedPdfFileName);
                // Called on the activity itself, so no new-task flag is needed even though the
                // Intent was built with the application context; this list stays on the back stack
                // beneath the new screen.
                startActivity(intent);
            }
        });
    }

}
