/*
 * Shows a book's chapter or section texts as swipeable pages, with a slide-in side menu, banner
 * and interstitial ads, and a button that shares the page on screen. onCreate reads the open
 * book's headings, position and sizes from the static getters of BookDataGetSet and DataGetSet,
 * then loads the font-size and theme preferences before it attaches MyPagerAdapter, because each
 * page build reads those fields. The adapter asks JBKBookReader for a page's text, splits it into
 * TextViews and styles them through changeMyTheme. The flag field tracks whether the menu is open
 * and is shared by the click handlers, the interstitial close listener and onPause.
 */
package com.obranix.arabic.tafseer.jalalain;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Implements OnClickListener so that one switch in onClick serves the menu toggle, every menu
 * entry and the share button.
 */
public class NewDataShow extends Activity implements View.OnClickListener {

	public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    private ProgressDialog mProgressDialog;
	private ImageView dividerBlack;
	private RelativeLayout imgRate, imgShare, imgMore;
	private Button shareButton;
	private RelativeLayout layoutQuran, layoutTafseer, layoutPrayer, layoutIslanicSMS, layoutLastRead, layoutsettings,menuView;
    ArrayList<String> HeadingList = new ArrayList<String>();
    ArrayList<String> SecList = new ArrayList<String>();
    JBKBookReader reader;
    /**
     * True while the side menu is shown; every path that opens or hides the menu must update it so
     * the next toggle goes the right way.
     */
    Boolean flag = false;
	private Context mContext;
	String chapterHeading, book_name, secHeadings;
	TextView headings, bookName;
	TextView data_textview;
	/**
	 * Holds the text pieces of a page. The array is shared by all pages, so building a new page
	 * overwrites the pieces of earlier ones, and changeMyTheme restyles whatever slots are filled.
	 */
	TextView[] textview;
	/**
	 * currPosition is the page opened first and again after a restart; fontSize is passed to
	 * TextView.setTextSize, which reads it in scaled pixels.
	 */
	int currPosition, fontSize,headingPos,totalSize ;
	/**
	 * Piece of page text being placed, kept in a field so both split loops in instantiateItem
	 * share it.
	 */
	String strCut = null;
	String theme;
	InterstitialAd mInterstitialAd;
	private Button setting_btn;
	/**
	 * Largest number of text pieces one page may hold, and the size of the textview array.
	 */
	int TextNo=40;
    static final int RC_REQUEST = 10001;
    String section_data;
    /**
     * Text sent by the share button. The button sets it to the shown page's text before sending.
     */
    String shareText="kuch bi nehi lleka jata";
    /**
     * Zero until the first page of a book with a nonzero type has been built.
     */
    int shareTextCaptured=0;
    /**
     * Builds the screen in a fixed order: window features, layout, ads, views, book data,
     * preferences, then the pager.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this call and the
        // fullscreen flag come first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Now set current activity fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
          setContentView(R.layout.image_pages);
        // The interstitial is loaded now so it can be ready by the first tap on the menu button.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.intersticial_ad_unit_id));
        requestNewInterstitial();

        // The banner is shown only once an ad has loaded into it, through the listener below.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }
        });

        // The reader is opened on the book named by DataGetSet and supplies every page's text and
        // the book type used to choose chapter or section mode.
        reader = new JBKBookReader(this, DataGetSet.getBookName());

        bookName = (TextView) findViewById(R.id.bookName);
        headings = (TextView) findViewById(R.id.chapter_heading_btn);

        bookName.setPadding(10, 10, 10, 10);
        headings.setPadding(10, 10, 10, 10);

        // The array is allocated empty; pages fill its slots as they are built.
        textview = new TextView[TextNo];
        setting_btn = (Button) findViewById(R.id.title_menu);
        menuView=(RelativeLayout) findViewById(R.id.leftMenuOptions);
        imgRate = (RelativeLayout) findViewById(R.id.layoutRateUs);
        imgShare = (RelativeLayout) findViewById(R.id.layoutShare);
        imgMore= (RelativeLayout) findViewById(R.id.layoutMoreApps);
        layoutsettings = (RelativeLayout) findViewById(R.id.layoutSettings);

        dividerBlack = (ImageView) findViewById(R.id.divider);
        shareButton = (Button) findViewById(R.id.sharebutton);

        layoutQuran = (RelativeLayout) findViewById(R.id.layoutQuran);
        layoutTafseer = (RelativeLayout) findViewById(R.id.layoutTafseer);
        layoutPrayer = (RelativeLayout) findViewById(R.id.layoutPrayer);
        layoutIslanicSMS = (RelativeLayout) findViewById(R.id.layoutIslanicSMS);


        imgMore.setOnClickListener(this);
        imgRate.setOnClickListener(this);
        imgShare.setOnClickListener(this);
        layoutsettings.setOnClickListener(this);
        setting_btn.setOnClickListener(this);

        layoutQuran.setOnClickListener(this);
        layoutTafseer.setOnClickListener(this);
        layoutPrayer.setOnClickListener(this);
        layoutIslanicSMS.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        // These values come from BookDataGetSet, so another screen must set them before this
        // activity starts; HeadingList needs at least as many entries as the pager has pages.
        chapterHeading = BookDataGetSet.getChpHeading();
        book_name = BookDataGetSet.getBook_Name();
        currPosition= BookDataGetSet.getCurrSecPos();
        headingPos=BookDataGetSet.getHeadingListPos();
        totalSize=BookDataGetSet.getSectionListSize();
        HeadingList=BookDataGetSet.getHeadingList();
        SecList    =BookDataGetSet.getSecDataList();

        mContext = this;

        // Arabic and Urdu names get the bundled Arabic font at size 30; the plain | evaluates both
        // language checks before combining them.
        if (DataGetSet.getBookLanguage().equals("Arabic")

                | DataGetSet.getBookLanguage().equals("Urdu")) {
            Typeface tf = Typeface.createFromAsset(getAssets(),"AdobeArabic-Bold123.otf");
            bookName.setTextSize(30);
            bookName.setTypeface(tf);
            bookName.setText(book_name);
        } else {
            bookName.setText(book_name);
        }
        // Type 0 books show no chapter heading bar; any other type shows it, right-aligned with
        // the Arabic font for Arabic or Urdu.
        if (BookDataGetSet.getBookType() != 0) {
            if (DataGetSet.getBookLanguage().equals("Arabic")
                    | DataGetSet.getBookLanguage().equals("Urdu")) {
                headings.setGravity(Gravity.RIGHT);
                headings.setPadding(0, 5, 10, 0);

                Typeface tf = Typeface.createFromAsset(getAssets(),
                        "AdobeArabic-Bold123.otf");
                headings.setTypeface(tf);
            }
            headings.setText(chapterHeading);
        } else {
            headings.setVisibility(View.GONE);
        }


        // Font size and theme must be read before the adapter is made, since instantiateItem
        // styles each page from these fields.
        fontSize = LoadPrefForFont("Font");
        theme=LoadPrefFortheme ("theme");
        changeBackground(theme);
        MyPagerAdapter mAdapter = new MyPagerAdapter(this);
        ViewPager myPager = (ViewPager) findViewById(R.id.horizontal_pager);
        myPager.setAdapter(mAdapter);
        // Opens on the stored section instead of the first page.
        myPager.setCurrentItem(currPosition);
        myPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageSelected(int page) {
                if (DataGetSet.getBookCategory().equals("Demo")) {
                    if (page > BookDataGetSet.getDemoChptr()) {
                        if (reader.getBookType() == 0) {
                            return;
                        }
                    }

                }
            }
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }
    /**
     * Font size saved by the settings screen, or 30 if none is stored.
     */
    private int LoadPrefForFont(String key) {
        SharedPreferences sharedPreferences = getSharedPreferences("Setting_Font_pref", MODE_PRIVATE);
        return sharedPreferences.getInt(key, 30);
    }
    /**
     * Each load asks for a fresh interstitial; it is called at start and again when an ad close
     * hides the menu.
     */
    private void requestNewInterstitial ()
    {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }
    /**
     * Theme name saved by the settings screen, or "Day" if none is stored.
     */
    private String LoadPrefFortheme (String key) {
        SharedPreferences sharedPreferences = getSharedPreferences("Setting_Theme_pref", MODE_PRIVATE);
        return sharedPreferences.getString(key, "Day");
    }
    /**
     * Any theme other than "Day", matched without case, gets the dark background.
     */
    public void changeBackground(String theme) {
        RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.main_layout);
        if (theme.equalsIgnoreCase("Day")) {
            mainLayout.setBackgroundResource(R.drawable.white_bg);
        } else {
            mainLayout.setBackgroundColor(Color.rgb(44, 44, 44));
            mainLayout.setBackgroundColor(Color.BLACK);
        }

    }
    /**
     * Every menu entry first hides the side menu if it is open and clears flag, so the menu is not
     * left showing when the user returns.
     */
    @Override
    public void onClick(View v)
    {
      switch (v.getId())
      {
        case R.id.title_menu:
            // If an interstitial is ready it is shown instead, and the menu toggle waits for the
            // ad to close. The close listener below is installed on every tap.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {

                if (flag==false)
                {
                    Animation animation;
                    animation= AnimationUtils.loadAnimation(this,R.anim.left_out);
                    menuView.setVisibility(View.VISIBLE);
                    menuView.startAnimation(animation);
                    menuView.bringToFront();
                    flag=true;
                }
                else
                {
                    Animation animation;
                    animation= AnimationUtils.loadAnimation(this,R.anim.left_out);
                    menuView.setVisibility(View.GONE);
                    menuView.startAnimation(animation);
                    flag=false;
                }
            }

            // When the ad closes the menu is toggled from the current flag, so a tap that showed
            // an ad still opens or closes the menu afterwards; a new interstitial is requested
            // only when this close hides the menu.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    if (flag==false)
                    {
                        Animation animation;
                        animation= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.left_out);
                        menuView.setVisibility(View.VISIBLE);
                        menuView.startAnimation(animation);
                        menuView.bringToFront();
                        flag=true;
                    }
                    else
                    {
                        Animation animation;
                        animation= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.left_out);
                        menuView.setVisibility(View.GONE);
                        menuView.startAnimation(animation);
                        flag=false;
                        requestNewInterstitial();
                    }

                }
            });


            break;

        // Opens the settings screen; the choices made there take effect through onRestart when the
        // user comes back.
        case R.id.layoutSettings:
        {
            if (flag == true) {
                Animation animation;
                animation = AnimationUtils.loadAnimation(this, R.anim.left_out);
                menuView.setVisibility(View.GONE);
                menuView.startAnimation(animation);
                flag = false;
            }
            Intent intent = new Intent(mContext, SettingsMenu.class);
            startActivity(intent);
            break;
        }
        case R.id.layoutRateUs:
        {
            if (flag == true)
            {
                Animation animation;
                animation = AnimationUtils.loadAnimation(this, R.anim.left_out);
                menuView.setVisibility(View.GONE);
                menuView.startAnimation(animation);
                flag = false;
            }

            // Opens this app's store page in a browser or store app.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.obranix.arabic.tafseer.jalalain"));
            startActivity(browserIntent);

            break;
        }
        // Shares a fixed message with the app's store link, not the page text.
        case R.id.layoutShare:
        {


            if (flag==true)
            {
                Animation animation;
                animation=AnimationUtils.loadAnimation (this, R.anim.left_out);
                menuView.setVisibility(View.GONE);
                menuView.startAnimation(animation);
                flag=false;
            }
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Complete Tafsir Al Jalalain Arabic Free eBook App: https://play.google.com/store/apps/details?id=com.obranix.arabic.tafseer.jalalain");
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Try New Islamic App");

            startActivity(Intent.createChooser(sendIntent, "Share via"));

            break;

        } case R.id.layoutQuran:
        {
            if (flag==true)
            {
                Animation animation;
                animation=AnimationUtils.loadAnimation (this, R.anim.left_out);
                menuView.setVisibility(View.GONE);
                menuView.startAnimation(animation);
                flag=false;
            }
            // Each of these entries opens another app by its package name, or that app's store
            // page when it is not installed.
            StartMyQalamApp("com.obranix.arabic.sahih.bukhari");


            break;
        }
        case R.id.layoutIslanicSMS:
        {
            if (flag==true)
            {
                Animation animation;
                animation=AnimationUtils.loadAnimation (this, R.anim.left_out);
                menuView.setVisibility(View.GONE);
                menuView.startAnimation(animation);
                flag=false;
            }
            StartMyQalamApp("com.obranix.arabic.qasas.anbia");
            break;

        }
        case R.id.layoutTafseer:
        {
            if (flag==true)
            {
                Animation animation;
                animation=AnimationUtils.loadAnimation (this, R.anim.left_out);
                menuView.setVisibility(View.GONE);
                menuView.startAnimation(animation);
                flag=false;
            }
            StartMyQalamApp("com.obranix.arabic.qudsia.ahadeth");
            break;
        }
        case R.id.layoutPrayer:
        {
            if (flag==true)
            {
                Animation animation;
                animation=AnimationUtils.loadAnimation (this, R.anim.left_out);
                menuView.setVisibility(View.GONE);
                menuView.startAnimation(animation);
                flag=false;
            }
            StartMyQalamApp("com.obranix.arabic.tafseer.katheer");

            break;
        }
        // Opens the developer's list of apps in the store.
        case R.id.layoutMoreApps:
        {
            if (flag==true)
            {
                Animation animation;
                animation=AnimationUtils.loadAnimation (this, R.anim.left_out);
                menuView.setVisibility(View.GONE);
                menuView.startAnimation(animation);
                flag=false;
            }
            Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            break;
        }
        // Shares the text of the page now shown, read fresh from the reader at tap time rather
        // than from the TextViews.
        case R.id.sharebutton:
        {
            if (flag==true)
            {
                Animation animation;
                animation=AnimationUtils.loadAnimation (this, R.anim.left_out);
                menuView.setVisibility(View.GONE);
                menuView.startAnimation(animation);
                flag=false;
            }

            // The subject is the book name and the chooser title is the chapter heading; the text
            // is the heading, a blank line, then the trimmed page text.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // Shares the chapter heading, a blank line, then the text of the page shown now.
            int shownPage = ((ViewPager) findViewById(R.id.horizontal_pager)).getCurrentItem();
            shareText = (reader.getBookType() == 0 ? reader.getChapterText(shownPage) : reader.getSectionText(BookDataGetSet.getHeadingListPos(), shownPage)).trim();
            sendIntent.putExtra(Intent.EXTRA_TEXT,chapterHeading+"\n\n"+shareText );
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, book_name);
            startActivity(Intent.createChooser(sendIntent, chapterHeading));
            break;
        }

      }
    }
    @Override
    public void onDestroy() {

        super.onDestroy();

    }

    /**
     * Hides an open menu without animation when the screen leaves, so it is closed on return.
     */
    @Override
    protected void onPause() {
       super.onPause();
        if (flag==true)
        {
      menuView.setVisibility(View.GONE);
      flag=false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Coming back from settings reloads font size and theme and rebuilds the adapter, so every
     * page is built again with the new values and the pager returns to currPosition.
     */
    @Override
    protected void onRestart() {

        fontSize = LoadPrefForFont("Font");
        theme=LoadPrefFortheme ("theme");
        changeBackground(theme);
        ViewPager viewPager = (ViewPager) findViewById(R.id.horizontal_pager);

        // An exception while the new adapter is attached is caught and the method goes on to
        // super.onRestart.
        try {
            MyPagerAdapter adapter = new MyPagerAdapter(this);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(currPosition);
        } catch (Exception e) {
            e.toString();
        }
        super.onRestart();
    }
    /**
     * getLaunchIntentForPackage gives null when the package has no launchable activity on the
     * device, which selects the store link instead.
     */
    public void StartMyQalamApp(String package_name) {
        Intent intent = getPackageManager().getLaunchIntentForPackage(package_name);
        if (intent != null) {
            // Both intents carry FLAG_ACTIVITY_NEW_TASK so the other app or the store starts in
            // its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+package_name));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(browserIntent);

        }
    }
    /**
     * Builds one page per section or chapter, reading the activity's reader, lists, theme and font
     * fields directly as an inner class.
     */
    public class MyPagerAdapter extends PagerAdapter
    {
        /**
         * Looked up once when the adapter is made, so the pager must already be in the content
         * view.
         */
        final ViewPager viewPager = (ViewPager) findViewById(R.id.horizontal_pager);
        Activity activity;
        TextView secHeading_textview;
        LinearLayout headingLayout, layoutText;

        public MyPagerAdapter(Activity act)
        {
            activity = act;
        }

        /**
         * Reads the size live from BookDataGetSet on each call instead of using the totalSize
         * copied in onCreate.
         */
        @Override
        public int getCount()
        {
            return BookDataGetSet.getSectionListSize();
        }

        /**
         * Inflates the page layout, sets the section heading, fills the text area with pieces of
         * the page text and styles them; the heading and layout fields then point at this page's
         * views.
         */
        @Override
        public Object instantiateItem(View collection, int position)
        {

            // The layout is inflated without a parent; it is attached to the pager at the end of
            // this method.
            LayoutInflater inflater = (LayoutInflater) collection.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.datascreen, null);
            headingLayout= (LinearLayout) layout.findViewById(R.id.layoutHeading);
            secHeading_textview = (TextView) layout.findViewById(R.id.section_heading_btn);
            data_textview = (TextView) layout.findViewById(R.id.dataTextview);
            layoutText = (LinearLayout) layout.findViewById(R.id.layoutTextView);
            // The regular Arabic font is used for the section heading of every book and for the
            // text pieces of Arabic or Urdu books.
            Typeface tf = Typeface.createFromAsset(getAssets(), "AdobeArabic-Regular234.otf");

            // Right gravity with margins of 10 at the sides and 5 on top places the section
            // heading at the right edge.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 10;
            params.rightMargin = 10;
            params.topMargin = 5;
            params.gravity=Gravity.RIGHT;
            secHeading_textview.setLayoutParams(params);
            secHeading_textview.setTypeface(tf);
            // The heading is picked by page position, so position 3 shows HeadingList entry 3.
            secHeading_textview.setText(HeadingList.get(position));



            // Type 0 books page by chapter; the other branch pages by section inside the heading
            // at getHeadingListPos.
            if (reader.getBookType()==0)
            {
            String text = reader.getChapterText(position);

                // Split the text into chunks of at most CutEnd characters, one TextView each
                int CutEnd=9000;
                int count=0;
                boolean EndofString=false;
                // Each round trims the remaining text. If it is longer than 9000 characters, the
                // first 9000 become a piece and the rest goes to the next round. For example,
                // 20,000 characters give pieces of 9000, 9000 and 2000.
                do {

                    strCut = text.trim();

                    if (strCut.length() > CutEnd)
                    {
                        strCut = strCut.substring(0, CutEnd);
                        textview[count] = new TextView(mContext);
                        if (DataGetSet.getBookLanguage().equals("Arabic")| DataGetSet.getBookLanguage().equals("Urdu"))
                          textview[count].setTypeface(tf);
                        textview[count].setText(strCut);
                        layoutText.addView(textview[count]);
                        count++;
                        // After 40 pieces the loop stops even if text remains, so at most 40 times
                        // 9000, or 360,000, characters show on one page.
                        if (count>=TextNo)
                        {
                            EndofString=true;
                        }
                        else {
                            EndofString=false;
                        }
                    } else {
                        // The last piece, 9000 characters or fewer, ends the loop; empty text
                        // still gives one empty TextView.
                        textview[count] = new TextView(mContext);
                        if (DataGetSet.getBookLanguage().equals("Arabic")| DataGetSet.getBookLanguage().equals("Urdu"))
                        textview[count].setTypeface(tf);
                        textview[count].setText(strCut);
                        layoutText.addView(textview[count]);
                        EndofString = true;
                    }
                    // The rest of the text is taken after the piece just placed, measured on the
                    // trimmed text so the leading spaces removed by trim are not counted.
                    if (EndofString == false)
                        text = text.trim().substring(strCut.length());
                }
                while (!EndofString);
            }
            else
            {


            // Page position is the section index within the current heading; the split below works
            // the same way as the chapter branch.
            String  text = reader.getSectionText(BookDataGetSet.getHeadingListPos(),position);
                // Split the text into chunks of at most CutEnd characters, one TextView each
                int CutEnd=9000;
                int count=0;
                boolean EndofString=false;
                do {
                    strCut = text.trim();
                    // Keep the first loaded text until the share button replaces it
                    if (shareTextCaptured==0 ) {
                        shareText = strCut;
                        shareTextCaptured++;
                    }

                    // For example, 9001 characters give a piece of 9000 and a last piece of 1.
                    if (strCut.length() > CutEnd)
                    {
                        strCut = strCut.substring(0, CutEnd);
                        textview[count] = new TextView(mContext);
                        if (DataGetSet.getBookLanguage().equals("Arabic")| DataGetSet.getBookLanguage().equals("Urdu"))
                            textview[count].setTypeface(tf);
                        textview[count].setText(strCut);
                        layoutText.addView(textview[count]);
                        count++;
                        if(count>=TextNo)
                        {
                            EndofString=true;
                        }
                        else {
                            EndofString=false;
                        }
                    } else {
                        textview[count] = new TextView(mContext);
                        if (DataGetSet.getBookLanguage().equals("Arabic")| DataGetSet.getBookLanguage().equals("Urdu"))
                        textview[count].setTypeface(tf);
                        textview[count].setText(strCut);
                        layoutText.addView(textview[count]);
                        EndofString = true;
                    }
                    // Runs only when another round follows, so the final piece never shortens the
                    // text.
                    if (EndofString == false)
                        text = text.trim().substring(strCut.length());
                }
                while (!EndofString);
            }
            // Now change the style of My Layout Text
            changeMyTheme(theme,fontSize);
            ((ViewPager) collection).addView(layout, 0);

            // The returned view is the key that isViewFromObject and destroyItem get back.
            return layout;
        }
        /**
         * Colours and sizes the text pieces, headings and toolbar items for the "Day" theme or the
         * dark one; the page-level views it touches are those held by the fields, which belong to
         * the page built last.
         */
        public void changeMyTheme (String theme,int fontSize)
        {
            if(theme.equalsIgnoreCase("Day"))
            {
                data_textview.setTextColor(Color.BLACK);
                data_textview.setTextSize(fontSize);
                // Walks all 40 slots and skips empty ones, since a page may fill only a few.
                for (int count=0;count<TextNo;count++)
                {
                    if (textview[count]!=null)
                    {
                    textview[count].setTextColor(Color.BLACK);
                    textview[count].setTextSize(fontSize);
                    }

                }
                headings.setTextColor(Color.BLACK);
                headings.setTextSize(fontSize);
                headings.setBackgroundResource(R.drawable.item_bg);
                secHeading_textview.setTextColor(Color.BLACK);
                secHeading_textview.setTextSize(fontSize);
                secHeading_textview.setBackgroundResource(R.drawable.item_bg);
                headingLayout.setBackgroundResource(R.drawable.item_bg);
                setting_btn.setBackgroundResource(R.drawable.black);
                shareButton.setBackgroundResource(R.drawable.shareappb);
                dividerBlack.setBackgroundResource(R.drawable.divider);
                bookName.setTextColor(Color.BLACK);
                bookName.setBackgroundResource(R.drawable.item_bg);
            }

            else
            {

                data_textview.setTextColor(Color.WHITE);
                data_textview.setTextSize(fontSize);
                for (int count=0;count<TextNo;count++)
                {
                    if (textview[count]!=null) {
                        textview[count].setTextColor(Color.WHITE);
                        textview[count].setTextSize(fontSize);
                    }
                }
                headings.setTextColor(Color.WHITE);
                headings.setTextSize(fontSize);
                headings.setBackgroundResource(R.drawable.title_ng);
                headingLayout.setBackgroundResource(R.drawable.title_ng);
                secHeading_textview.setTextColor(Color.WHITE);
                secHeading_textview.setTextSize(fontSize);
                secHeading_textview.setBackgroundColor(Color.BLACK);
                secHeading_textview.setBackgroundResource(R.drawable.title_ng);
                setting_btn.setBackgroundResource(R.drawable.white);
                shareButton.setBackgroundResource(R.drawable.shareappw);
                dividerBlack.setBackgroundResource(R.drawable.divider3);
                bookName.setTextColor(Color.WHITE);
                bookName.setBackgroundResource(R.drawable.title_ng);
            }

        }

        /**
         * Removes the page view the pager no longer keeps; the view returned by instantiateItem is
         * passed back here as object.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        /**
         * Pages are matched by identity because instantiateItem returns the page view itself.
         */
        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            return view == object;
        }

        /**
         * Returning null saves no adapter state, so the pages are rebuilt from the reader when
         * needed.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        private int LoadPrefForFont(String key)
        {
            SharedPreferences sharedPreferences = getSharedPreferences("Setting_Font_pref", MODE_PRIVATE);
            return sharedPreferences.getInt(key, 30);
        }
        private String LoadPrefFortheme (String key) {
            SharedPreferences sharedPreferences = getSharedPreferences("Setting_Theme_pref", MODE_PRIVATE);
            return sharedPreferences.getString(key, "Day");
        }
        public void changeBackground(String theme) {
            RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.main_layout);
            if (theme.equalsIgnoreCase("Day")) {
                mainLayout.setBackgroundResource(R.drawable.white_bg);
            } else {
                mainLayout.setBackgroundColor(Color.rgb(44, 44, 44));
                mainLayout.setBackgroundColor(Color.BLACK);
            }

        }

        public int LoadPrefForBrightness(String key) {
            SharedPreferences sharedPreferences = getSharedPreferences("Setting_Brightness_pref",
                    MODE_PRIVATE);
            return sharedPreferences.getInt(key, 0);
        }
    }
}
