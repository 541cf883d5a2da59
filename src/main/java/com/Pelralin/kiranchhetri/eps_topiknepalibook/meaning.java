/*
 * Full-screen activity that shows one chapter's meaning PDF, chosen by the pdfFileName string
 * extra of the launching intent. onCreate removes the title bar, goes full screen, sets the
 * layout, starts the ad calls, then compares the extra against each chapter title and loads the
 * matching asset into the PDF viewer. Chapters 1 to 5 share one asset, and each chapter n from 6
 * to 60 maps to cmn.pdf.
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

/**
 * The layout must hold a MaxAdView with id adsbanner and a PDFView with id pd, because onCreate
 * looks up both by those ids.
 */
public class meaning extends AppCompatActivity {
    /**
     * Assigned from the layout in onCreate and null before that; the chapter checks below are the
     * only place a document is loaded into it.
     */
    public PDFView pdfView;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been set, so moving it later would throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Passing FLAG_FULLSCREEN as both flags and mask turns full screen on, hiding the status
        // bar so the PDF gets the whole display.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_meaning);
        AdManager.loadAd();
        // Lookup only works after setContentView, and the view with id adsbanner must be a
        // MaxAdView because the assignment casts it.
        MaxAdView adView = findViewById(R.id.adsbanner);
        // Requests a banner for this view without waiting for it, so the PDF code below runs
        // straight after.
        adView.loadAd();

       pdfView = (PDFView) findViewById(R.id.pd);
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and every check below calls equals
        // on this value, so callers must always supply pdfFileName.
        String  pdfFileName = intent.getStringExtra("pdfFileName");

        // Opens the password-protected meaning PDF asset for the selected chapter
        if (pdfFileName.equals(" 1-5.  chapter")) {
            // Example: an extra with the leading space and the double space shown here selects
            // cm1-5.pdf. fromAsset reads from the app's assets, password unlocks the file, and
            // load starts rendering.
            pdfView.fromAsset("cm1-5.pdf").password("20252").load();
        }
        // Titles 6 to 9 begin with a space, so the extra must keep that padding to match, since
        // exact case-sensitive equality is used rather than a number test.
        if (pdfFileName.equals(" 6. 저는 투안입니다")) {
            pdfView.fromAsset("cm6.pdf").password("20252").load();
        }
        if (pdfFileName.equals(" 7. 여기가 사무실이에요")) {
            pdfView.fromAsset("cm7.pdf").password("20252").load();
        }
        if (pdfFileName.equals(" 8. 12시 30분에 점심을 먹어요")) {
            pdfView.fromAsset("cm8.pdf").password("20252").load();
        }
        if (pdfFileName.equals(" 9. 가족이 몇 명이에요?")) {
            pdfView.fromAsset("cm9.pdf").password("20252").load();
        }
        if (pdfFileName.equals("10. 어제 도서관에서 한국어를 공부했어요")) {
            // From 10 onward titles have no leading space; only the full title string here, not
            // just its number, loads cm10.pdf.
            pdfView.fromAsset("cm10.pdf").password("20252").load();
        }
        if (pdfFileName.equals("11. 사과 다섯 개 주세요")) {
            // Each branch is a separate if, not else-if, so every remaining check still runs after
            // a match; the titles are distinct, so at most one load happens.
            pdfView.fromAsset("cm11.pdf").password("20252").load();
        }
        if (pdfFileName.equals("12. 병원 옆에 약국이 있어요")) {
            pdfView.fromAsset("cm12.pdf").password("20252").load();
        }
        if (pdfFileName.equals("13. 시청 앞에서 일곱 시에 만나요")) {
            pdfView.fromAsset("cm13.pdf").password("20252").load();
        }
        if (pdfFileName.equals("14. 저는 비빔밥을 먹을래요")) {
            pdfView.fromAsset("cm14.pdf").password("20252").load();
        }
        if (pdfFileName.equals("15. 날씨가 맑아서 기분이 좋아요")) {
            pdfView.fromAsset("cm15.pdf").password("20252").load();
        }
        if (pdfFileName.equals("16. 시간이 있을 때 주로 테니스를 치러 가요")) {
            pdfView.fromAsset("cm16.pdf").password("20252").load();
        }
        if (pdfFileName.equals("17. 휴가 때 제주도에 다녀올 거예요")) {
            pdfView.fromAsset("cm17.pdf").password("20252").load();
        }
        if (pdfFileName.equals("18. 버스나 지하철을 타고 가요")) {
            pdfView.fromAsset("cm18.pdf").password("20252").load();
        }
        if (pdfFileName.equals("19. 거기 한국가구지요?")) {
            pdfView.fromAsset("cm19.pdf").password("20252").load();
        }
        if (pdfFileName.equals("20. 저는 설거지를 할게요")) {
            pdfView.fromAsset("cm20.pdf").password("20252").load();
        }
        if (pdfFileName.equals("21. 상 차리는 것을 도와줄까요?")) {
            pdfView.fromAsset("cm21.pdf").password("20252").load();
        }
        if (pdfFileName.equals("22. 무단횡단을 하면 안 돼요")) {
            pdfView.fromAsset("cm22.pdf").password("20252").load();
        }
        if (pdfFileName.equals("23. 어른께는 두 손으로 물건을 드려야 돼요")) {
            pdfView.fromAsset("cm23.pdf").password("20252").load();
        }
        if (pdfFileName.equals("24. 한국 영화를 보면서 공부해요")) {
            pdfView.fromAsset("cm24.pdf").password("20252").load();
        }
        if (pdfFileName.equals("25. 일요일마다 교회에 가요")) {
            pdfView.fromAsset("cm25.pdf").password("20252").load();
        }
        if (pdfFileName.equals("26. 밥을 먹은 후에 이 약을 드세요")) {
            pdfView.fromAsset("cm26.pdf").password("20252").load();
        }
        if (pdfFileName.equals("27. 어디가 아프십니까?")) {
            pdfView.fromAsset("cm27.pdf").password("20252").load();
        }
        if (pdfFileName.equals("28. 통장을 만들려고 왔어요")) {
            pdfView.fromAsset("cm28.pdf").password("20252").load();
        }
        if (pdfFileName.equals("29. 필리핀으로 엽서를 보내고 싶은데요")) {
            pdfView.fromAsset("cm29.pdf").password("20252").load();
        }
        if (pdfFileName.equals("30. 거기에서 태권도를 배울 수 있어요?")) {
            pdfView.fromAsset("cm30.pdf").password("20252").load();
        }
        if (pdfFileName.equals("31. 우리 고향은 서울보다 공기가 맑아요")) {
            pdfView.fromAsset("cm31.pdf").password("20252").load();
        }
        if (pdfFileName.equals("32. 복날에는 삼계탕을 먹어요")) {
            pdfView.fromAsset("cm32.pdf").password("20252").load();
        }
        if (pdfFileName.equals("33. 송편을 만드는 체험도 할 수 있어요")) {
            pdfView.fromAsset("cm33.pdf").password("20252").load();
        }
        if (pdfFileName.equals("34. 아기 옷을 선물하는 게 어때요?")) {
            pdfView.fromAsset("cm34.pdf").password("20252").load();
        }
        if (pdfFileName.equals("35. 한국 드라마가 재미있잖아요")) {
            pdfView.fromAsset("cm35.pdf").password("20252").load();
        }
        if (pdfFileName.equals("36. 단정한 모습이 좋아 보여요")) {
            pdfView.fromAsset("cm36.pdf").password("20252").load();
        }
        if (pdfFileName.equals("37. 출입문을 꼭 닫읍시다")) {
            pdfView.fromAsset("cm37.pdf").password("20252").load();
        }
        if (pdfFileName.equals("38. 일할 맛이 나요")) {
            pdfView.fromAsset("cm38.pdf").password("20252").load();
        }
        if (pdfFileName.equals("39. 오늘 회식을 하자고 해요")) {
            pdfView.fromAsset("cm39.pdf").password("20252").load();
        }
        if (pdfFileName.equals("40. 불쾌감을 느꼈다면 그건 성희롱이에요")) {
            pdfView.fromAsset("cm40.pdf").password("20252").load();
        }
        if (pdfFileName.equals("41. 드라이버로 해 보세요")) {
            pdfView.fromAsset("cm41.pdf").password("20252").load();
        }
        if (pdfFileName.equals("42. 이 기계 어떻게 작동하는지 알아요?")) {
            pdfView.fromAsset("cm42.pdf").password("20252").load();
        }
        if (pdfFileName.equals("43. 철근을 옮겨 놓으세요")) {
            pdfView.fromAsset("cm43.pdf").password("20252").load();
        }
        if (pdfFileName.equals("44. 페인트 작업을 했거든요")) {
            pdfView.fromAsset("cm44.pdf").password("20252").load();
        }
        if (pdfFileName.equals("45. 호미를 챙겼는데요")) {
            pdfView.fromAsset("cm45.pdf").password("20252").load();
        }
        if (pdfFileName.equals("46. 더 신경 쓰도록 하자")) {
            pdfView.fromAsset("cm46.pdf").password("20252").load();
        }
        if (pdfFileName.equals("47. 재고를 파악하는 것이 중요해요")) {
            pdfView.fromAsset("cm47.pdf").password("20252").load();
        }
        if (pdfFileName.equals("48. 다치지 않도록 조심하세요")) {
            pdfView.fromAsset("cm48.pdf").password("20252").load();
        }
        if (pdfFileName.equals("49. 안전화를 안 신으면 다칠 수 있어요")) {
            pdfView.fromAsset("cm49.pdf").password("20252").load();
        }
        if (pdfFileName.equals("50. 열심히 해 준 덕분이에요")) {
            pdfView.fromAsset("cm50.pdf").password("20252").load();
        }
        // Titles 51 to 60 have two spaces after the number, and the caller's string must reproduce
        // them exactly.
        if (pdfFileName.equals("51.  한국에 가서 일하고 싶은데요")) {
            pdfView.fromAsset("cm51.pdf").password("20252").load();
        }
        // The trailing space is part of the key here, as with 53, 57 and 58, so trimming the
        // caller's string would stop these from matching.
        if (pdfFileName.equals("52.  근로 조건이 좋은 편이에요 ")) {
            pdfView.fromAsset("cm52.pdf").password("20252").load();
        }
        if (pdfFileName.equals("53.  외국인 등록을 하러 가요 ")) {
            pdfView.fromAsset("cm53.pdf").password("20252").load();
        }
        if (pdfFileName.equals("54.  보험금을 신청하려고요")) {
            pdfView.fromAsset("cm54.pdf").password("20252").load();
        }
        if (pdfFileName.equals("55.  급여 명세서를 확인해 보세요")) {
            pdfView.fromAsset("cm55.pdf").password("20252").load();
        }
        if (pdfFileName.equals("56.  이번 여름 휴가 계획은 세웠어?")) {
            pdfView.fromAsset("cm56.pdf").password("20252").load();
        }
        if (pdfFileName.equals("57.  사업장을 변경하고 싶은데 ")) {
            pdfView.fromAsset("cm57.pdf").password("20252").load();
        }
        if (pdfFileName.equals("58.  체류 기간을 연장한 후에 꼭 신고해야 해 ")) {
            pdfView.fromAsset("cm58.pdf").password("20252").load();
        }
        // The Roman numeral is a single Unicode character rather than the letter I, so an ASCII
        // spelling would not match.
        if (pdfFileName.equals("59.  산업 안전 Ⅰ")) {
            pdfView.fromAsset("cm59.pdf").password("20252").load();
        }
        // This is the last branch; a title outside this list leaves the viewer with no document
        // and raises no error.
        if (pdfFileName.equals("60.  산업 안전 Ⅱ")) {
            pdfView.fromAsset("cm60.pdf").password("20252").load();
        }
    }
}
