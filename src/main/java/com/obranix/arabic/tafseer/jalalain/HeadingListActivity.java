/*
 * Shows the chapter headings of the current book in a list and opens the chosen chapter,
 * remembering it per book as a bookmark. onCreate builds a JBKBookReader for the book named in
 * DataGetSet, fills the list through MyPerformanceArrayAdapter, and wires a slide-out left menu
 * whose entries open settings, a store page, a share chooser or other apps. Tapping a heading
 * shows a progress dialog while a background thread loads the chapter. Books of type 0 go straight
 * to NewDataShow; other types go through a main-thread Runnable to SectionListActivity, sometimes
 * after an interstitial ad. Theme, font size, bookmark and scroll position come from
 * SharedPreferences, and refreshListTheme reapplies them on create and on every restart.
 */
package com.obranix.arabic.tafseer.jalalain;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.heyzap.sdk.ads.VideoAd;

import java.util.ArrayList;

/**
 * Implements View.OnClickListener so that one onClick switch handles every menu view registered in
 * onCreate.
 */
public class HeadingListActivity extends Activity implements View.OnClickListener{
	ListView mList;
	int str2;
	public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
	private Button setting_btn;
	/**
	 * list starts empty and is replaced on the worker thread by the tapped chapter's section names
	 * before it is sent as the "List" extra.
	 */
	ArrayList<String> list,dataList;
	ArrayList<String> SectionName;
	RelativeLayout headingListLayout;
	String BookNameJbk;
	TextView bookName_textview;
	private Context mContext;
	ArrayList<Integer> secList;
	/**
	 * book_name holds the title read from the book file; heading holds the text of the last tapped
	 * heading, which is passed on to SectionListActivity.
	 */
	public static String book_name, heading,Book1,bookCategory;
	public static String Book2="sahih_muslim.jbk";
	/**
	 * index steps through the hint strings in DisplayHintDialog; dataListPos is the tapped heading
	 * position handed to SectionListActivity.
	 */
	int index,dataListPos;
	public static String str;
	
	Activity activity;
	private static boolean ad_flag = true;
	private String downLink;
	Dialog myPd_ring;

	/**
	 * demoChptr is the number of chapters a demo book opens; bookType comes from the reader, and 0
	 * selects the direct NewDataShow path on tap.
	 */
	int demoChptr,bookType;
	ArrayList<String> values;

	/**
	 * Created in onCreate on the main thread, so runnables posted to it from the worker thread run
	 * on the UI thread.
	 */
	Handler mHandler;
	JBKBookReader reader;
	/**
	 * True while the left menu is showing; every menu action and onPause hide the menu and reset
	 * this.
	 */
	Boolean flag = false;
	static final int RC_REQUEST = 10001;
    private RelativeLayout imgShare,imgMore,imgRate,layoutsettings, layoutQuran, layoutTafseer,layoutPrayer,
                           layoutIslanicSMS;
	
	private RelativeLayout menuView;
	private RelativeLayout custom_title_bar;

    InterstitialAd mInterstitialAd;
	/** Called when the activity is first created. */
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		 setContentView(R.layout.headinglistscreen);
		list = new ArrayList<String>();
		 activity =HeadingListActivity.this;

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.intersticial_ad_unit_id));
        // Starts loading an interstitial at once, so one may be ready by the first heading tap.
        requestNewInterstitial();


        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The banner is made visible only once an ad has loaded.
        mAdView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }
        });
		Book1 = DataGetSet.getBookName();
		bookCategory=DataGetSet.getBookCategory();
		 // The reader must exist before the title, type and chapter names below are read from it.
		 reader=new JBKBookReader(this,Book1);

		mContext = this;

		mList = (ListView) findViewById(R.id.mListview);

		bookName_textview = (TextView) findViewById(R.id.mbookName);
		headingListLayout = (RelativeLayout) findViewById(R.id.layoutHeadingList);

		setting_btn = (Button)findViewById(R.id.title_menu);
		
		menuView = (RelativeLayout) findViewById(R.id.leftMenuOptions);
		imgRate=(RelativeLayout) findViewById(R.id.layoutRateUs);
		imgShare = (RelativeLayout) findViewById(R.id.layoutShare);
        imgMore = (RelativeLayout) findViewById(R.id.layoutMoreApps);



		// Left Menu View
		layoutsettings = (RelativeLayout) findViewById(R.id.layoutSettings);
		layoutQuran = (RelativeLayout) findViewById(R.id.layoutQuran);
		layoutTafseer = (RelativeLayout) findViewById(R.id.layoutTafseer);
		layoutPrayer = (RelativeLayout) findViewById(R.id.layoutPrayer);
		layoutIslanicSMS = (RelativeLayout) findViewById(R.id.layoutIslanicSMS);
		/******** Left Menu Listeners ***********/
        imgMore.setOnClickListener(this);
		imgRate.setOnClickListener(this);
		imgShare.setOnClickListener(this);
		layoutsettings.setOnClickListener(this);
        setting_btn.setOnClickListener(this);
		layoutQuran.setOnClickListener(this);
		layoutTafseer.setOnClickListener(this);
		layoutPrayer.setOnClickListener(this);
		layoutIslanicSMS.setOnClickListener(this);
		mHandler = new Handler();
		book_name=reader.getBookName();
		bookType=reader.getBookType();
		
		// The book type is stored in BookDataGetSet as shared static state for other screens.
		BookDataGetSet.setBookType(bookType);
			

		//Setting Typeface of the heading of the Book
		Typeface tf = Typeface.createFromAsset(getAssets(), "AdobeArabic-Bold123.otf");
		bookName_textview.setTextSize(25);
		bookName_textview.setTypeface(tf);
		bookName_textview.setText(book_name);
		bookName_textview.setTypeface(tf);
		bookName_textview.setPadding(10, 10, 10, 10);
		
		//Getting the Heading List
		values=reader.getChaptersName();

	
		/**
		 * Call of a method for Reading from Preference for different Themes
		 */
		final String shPref=LoadThemePref("theme");
		final int fontSize=LoadPrefForFont("Font");
		String bookMark=LoadBookMarkPref();
		final int book_mark_position=LoadPrefForPosition();
		Log.e("bookMark", "bookMarkHeading"+bookMark);

		// A demo book opens only 30% of its chapters
		if(bookCategory.equals("Demo")){
			// The cast truncates: 57 chapters give 57 * 0.30 = 17.1, so 17 chapters are open.
			int chpsize=values.size();
			demoChptr=(int) (chpsize*.30);
			BookDataGetSet.setDemoChptr(demoChptr);
			Log.d("Demo Book", "File Chapters."+chpsize+"and open chptrs"+demoChptr);
		}
		
		if(values != null)
		{
		MyPerformanceArrayAdapter adapter;
		adapter = new MyPerformanceArrayAdapter(this, values,shPref,fontSize,bookMark,"Heading");
		mList.setAdapter(adapter);
		// Scrolls to the position saved at the last tap for this book, or to the top (0) if none
		// was saved.
		mList.setSelection(book_mark_position);
		mList.setPadding(0, 5, 10, 0);
		}		
		else
		{
			Toast.makeText(getApplicationContext(), "List is null", Toast.LENGTH_LONG).show();
		}
		
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, final int Position, long id) {
		        // The dialog is not cancelable and stays up until the worker thread's finally
		        // block dismisses it.
		        showMyDialog();
				// Opens SectionListActivity. The thread below posts it to the main thread once it has
				// filled list, dataListPos and heading.
				final Runnable openSections = new Runnable() {
					public void run() {
		                // If an interstitial is ready, it is shown and SectionListActivity opens
		                // only when the ad closes; otherwise the screen opens at once.
		                if (mInterstitialAd.isLoaded()) {
		                    mInterstitialAd.show();

		                } else {
		                    Intent intent = new Intent(HeadingListActivity.this,SectionListActivity.class);
		                    intent.putExtra("Book_Name",book_name);
		                    intent.putStringArrayListExtra("List", list);
		                    intent.putExtra("DataPosition", dataListPos);
		                    intent.putExtra("headings", heading);
		                    startActivity(intent);
		                }

		                // On close, this opens the sections screen with the same extras and loads
		                // a fresh interstitial for the next tap.
		                mInterstitialAd.setAdListener(new AdListener() {
		                    @Override
		                    public void onAdClosed() {
		                        Intent intent = new Intent(HeadingListActivity.this,SectionListActivity.class);
		                        intent.putExtra("Book_Name",book_name);
		                        intent.putStringArrayListExtra("List", list);
		                        intent.putExtra("DataPosition", dataListPos);
		                        intent.putExtra("headings", heading);
		                        startActivity(intent);
		                        requestNewInterstitial();

		                    }
		                });
					}
				};
						
				// Loads the chapter on a background thread while the progress dialog is up. Book
				// type 0 opens NewDataShow directly. Any other type fills list, dataListPos and
				// heading, then opens SectionListActivity.
				Thread t = new Thread() {
					public void run() {
					    try {
							if (bookType==0) {
								// Type 0 books skip the section list; the heading list, its size
								// and the tapped position go into BookDataGetSet for NewDataShow.
								Intent intent = new Intent(HeadingListActivity.this,NewDataShow.class);
								BookDataGetSet.setBook_Name(book_name);
								BookDataGetSet.setCurrSecPos(Position);
								BookDataGetSet.setHeadingListPos(0);
								BookDataGetSet.setSectionListSize(values.size());
								BookDataGetSet.setHeadingList(values);
								// Saving the heading and position here lets refreshListTheme
								// scroll back to this chapter when the user returns.
								SavePrefForBookMark(values.get(Position));		
								SavePrefForPosition(Position);
								intent.putExtra("Book_Name",book_name);
								intent.putExtra("currSectPos", Position);
								startActivity(intent);
							} 
							else {
								// The section names are read on this thread and stored in fields
								// that openSections reads once it runs on the main thread.
								list=reader.getSectionName(Position);
								dataListPos=Position;
									SavePrefForBookMark(values.get(Position));
									SavePrefForPosition(dataListPos);						
								heading=values.get(Position);
								// Posted only after list, dataListPos and heading are set, so the
								// Runnable sees the filled values.
								mHandler.post(openSections);
							}
							} finally {					    
								// Runs even if reading the chapter throws, so the progress dialog
								// is always dismissed.
								myPd_ring.dismiss();
						}

					}

				};
				t.start();

            } //OnItemClick End
		
		});	//setOnItemClickListener End
		
	refreshListTheme();
	// The hint opens at every start until "don't show" is ticked in it.
	if (LoadPrefForDontShow("DontShow") == 1) {
		DisplayHintDialog();
	}
	} // onCreate() End
	@Override
	protected void onResume() {	
	super.onResume();

	}// onResume() End
	
	@Override
	protected void onPause() {
	super.onPause();
		// For Left Menu Bar
		if (flag) {
		menuView.setVisibility(View.GONE);
		flag = false;
		}
	}//onPause() End

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		// Each call loads a new ad into the same InterstitialAd.
		mInterstitialAd.loadAd(adRequest);
	}

	@Override
    protected void onRestart() {
        // Re-reads theme, font and bookmark so that preference changes made while another screen
        // was on top show up here.
        refreshListTheme();
		super.onRestart();
		
	}	// onRestart() End
	/**
	 * Function For Saving the preference for the Book Mark
	 * @param bookMark the heading to remember for the current book
	 */
	private void SavePrefForBookMark(String bookMark) {
		SharedPreferences gameSettings = getSharedPreferences("Setting_BookMark_pref", MODE_PRIVATE);
		SharedPreferences.Editor prefEditor = gameSettings.edit();
		// Keyed by the current book name, so each book keeps its own bookmark.
		prefEditor.putString(DataGetSet.getBookName(),bookMark);
		prefEditor.commit();
	}

	public void showMyDialog(){
	    // A new dialog is built on each tap, and myPd_ring always points to the latest one.
	    myPd_ring=new Dialog(this,R.style.CustomStyle);
		myPd_ring.setContentView(R.layout.layout_progress);
		myPd_ring.setCancelable(false);
	    myPd_ring.show();
	}

	/**
	 * Method for Loading the preference for the "Don't Show Hint Dialog"
	 */
	private int LoadPrefForDontShow(String str) {
		SharedPreferences dataPref = getSharedPreferences("Data_DontShow",
				MODE_PRIVATE);
		return dataPref.getInt(str,1);
	}	
	//Function For Saving the preference for the position of the list at which book mark is placed
	private void SavePrefForPosition(int position) {
		SharedPreferences listpos = getSharedPreferences("Data_Pos",MODE_PRIVATE);
		SharedPreferences.Editor prefEditor = listpos.edit();
		// Stored under the book name in "Data_Pos", next to the bookmark text for the same book.
		prefEditor.putInt(DataGetSet.getBookName(),position);
		prefEditor.commit();
	}
	/**
	 * Function For Displaying the Hint Dialog
	 */

	public void DisplayHintDialog() {
		
		// The dialog cannot be closed by an outside touch; only the close image, Dismiss, or
		// stepping past the last hint closes it.
		final Dialog dialog = new Dialog(this,R.style.CustomStyle);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.layout_hint);
		dialog.setCanceledOnTouchOutside(false);
	   
		//Hint texts
		final String[] hintArray = getResources().getStringArray(R.array.Hint);
		

		Button ok = (Button) dialog.findViewById(R.id.bOk);
		Button dismiss = (Button) dialog.findViewById(R.id.bDismiss);
		final CheckBox dontShow=(CheckBox) dialog.findViewById(R.id.checkBoxHint);
		ImageView close=(ImageView) dialog.findViewById(R.id.imgCloseHint);
		
		close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				dialog.dismiss();
			}
		});
		// Ticking writes 0, which stops the hint at the next start; unticking writes 1 back.
		dontShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					SavePrefForDontShow("DontShow",0);
				}
				else{
					SavePrefForDontShow("DontShow",1);
				}
				
			}
		});
		final TextView hintText = (TextView) dialog.findViewById(R.id.textHint);
		final TextView cautionText = (TextView) dialog.findViewById(R.id.textCaution);
		// The first screen shows hint 0 with caution text 1. With six strings, OK then shows pair
		// 2 and 3, then 4 alone, then 5 alone, and the next press dismisses.
		index= 0;
		hintText.setText(hintArray[index]);
		index=1;
		cautionText.setText(hintArray[index]);
		ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// At index 2 the hint and caution advance together by two entries; from 4 on only
				// the hint changes and the caution view is hidden.
				index++;
				if (index<hintArray.length) {
					if(index==2)
					{
					hintText.setText(hintArray[index]);
					index++;
					cautionText.setText(hintArray[index]);
					}
					else
					{
						hintText.setText(hintArray[index]);
						cautionText.setVisibility(View.GONE);
					}
				}else{
					dialog.dismiss();
				}	
			}
		});
		dismiss.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
			dialog.dismiss();				
			}
		});
		dialog.show();
	}
	/**
	 * Method for Saving the preference for the "Don't Show Hint Dialog"
	 */
	private void SavePrefForDontShow(String str,int pos) {
		SharedPreferences listpos = getSharedPreferences("Data_DontShow",MODE_PRIVATE);
		SharedPreferences.Editor prefEditor = listpos.edit();
		prefEditor.putInt(str,pos);
		prefEditor.commit();
	}
	/**
	 * Function For refresh the View
	 */
	public void refreshListTheme(){
		// Reads the same four preferences as onCreate, so the list matches the current theme, font
		// and bookmark.
		final String shPref=LoadThemePref("theme");
		final int fontSize=LoadPrefForFont("Font");
		String bookMark=LoadBookMarkPref();
		final int book_Mark_position=LoadPrefForPosition();
		mList.invalidate(); 
		MyPerformanceArrayAdapter adapter;
		// A new adapter is built rather than the old one updated, so the font and theme values
		// take effect for every row.
		adapter = new MyPerformanceArrayAdapter(this, values,shPref,fontSize,bookMark,"Heading");
		mList.setAdapter(adapter);
		mList.setSelection(book_Mark_position);
		// Only the exact value "Day" gets the light styling; any other stored theme gets white
		// text on the dark background with grey dividers.
		if (shPref.equals("Day")) {
			
			bookName_textview.setTextColor(Color.BLACK);
			bookName_textview.setBackgroundResource(R.drawable.item_bg);
			headingListLayout.setBackgroundColor(Color.WHITE);
			headingListLayout.setBackgroundResource(R.drawable.item_bg);
			mList.setDivider(new ColorDrawable(Color.TRANSPARENT));
			mList.setDividerHeight(2);
			setting_btn.setBackgroundResource(R.drawable.black);
			
		} else {
			bookName_textview.setTextColor(Color.WHITE);
			bookName_textview.setBackgroundResource(R.drawable.title_ng);
			headingListLayout.setBackgroundResource(R.drawable.title_ng);
			mList.setDivider(new ColorDrawable(0xff202020));
			mList.setDividerHeight(2);
			
			setting_btn.setBackgroundResource(R.drawable.white);
		}
	}
	
	/* Function of loading the theme from preferences
	 * 
	 */
	
	private String LoadThemePref(String str) {
		SharedPreferences themePref = getSharedPreferences("Setting_Theme_pref",MODE_PRIVATE);
		// A missing theme falls back to "Day".
		return themePref.getString(str, "Day");
	}
	private int LoadPrefForFont(String str) 
	{
		SharedPreferences dataPref = getSharedPreferences("Setting_Font_pref",MODE_PRIVATE);
		// A font size that was never set defaults to 30.
		return dataPref.getInt(str,30);
	}	
	private String LoadBookMarkPref() {
		SharedPreferences dataPref = getSharedPreferences("Setting_BookMark_pref",MODE_PRIVATE);
		// Returns an empty string when no heading has been bookmarked for this book.
		return dataPref.getString(DataGetSet.getBookName(),"");
	}	
	
	
	private int LoadPrefForPosition() {
		SharedPreferences dataPref = getSharedPreferences("Data_Pos",MODE_PRIVATE);
		// Position 0, the top of the list, is used when nothing is saved for this book.
		return dataPref.getInt(DataGetSet.getBookName(),0);
	}	


	
	/**
	 * Shows a video ad through VideoAd, drops the reader and requests garbage collection before
	 * the activity finishes.
	 */
	public void onBackPressed() {
		VideoAd.display(activity);
		ad_flag = true;
		reader=null;
		System.gc();
		Runtime.getRuntime().gc();
		finish();
		super.onBackPressed();
	}

	@Override
	public void onClick(View arg0) {
		// Each menu entry first closes the left menu with the slide-out animation if it is open,
		// then performs its own action.
		switch(arg0.getId()){
		
		case R.id.layoutSettings:
			
			if (flag) {
				Animation enter = AnimationUtils.loadAnimation(mContext,R.anim.left_out);
				menuView.setVisibility(View.GONE);
				menuView.startAnimation(enter);
				flag = false;
			}
			// Opens the settings screen; the new values are applied by refreshListTheme through
			// onRestart on return.
			Intent intent=new Intent(mContext, SettingsMenu.class);
			startActivity(intent);
			break;
			
		case R.id.layoutRateUs:
			if (flag) {
				Animation enter = AnimationUtils.loadAnimation(this,R.anim.left_out);
				menuView.setVisibility(View.GONE);
				menuView.startAnimation(enter);
				flag = false;
			}
			Intent browserIntent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=com.obranix.arabic.tafseer.jalalain"));
			startActivity(browserIntent);
			break;
	
		case R.id.layoutShare:
			if (flag) {
				Animation enter = AnimationUtils.loadAnimation(this,R.anim.left_out);
				menuView.setVisibility(View.GONE);
				menuView.startAnimation(enter);
				flag = false;
			}
			// Plain-text share sent through a chooser, so the user picks the target app.
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(
					Intent.EXTRA_TEXT,
                    "Complete Tafsir Al Jalalain Arabic Free eBook App: https://play.google.com/store/apps/details?id=com.obranix.arabic.tafseer.jalalain");
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Try New Islamic App");
			startActivity(Intent.createChooser(sendIntent, "Share via"));
			break;
	
		case R.id.layoutQuran:
			if (flag) {
				Animation enter = AnimationUtils.loadAnimation(this,R.anim.left_out);
				menuView.setVisibility(View.GONE);
				menuView.startAnimation(enter);
				flag = false;
			}
			// Each app entry in the menu passes a package id to StartMyQalamApp, which either
			// launches the app or opens its store page.
			StartMyQalamApp("com.obranix.arabic.sahih.bukhari");
			break;
			
		case R.id.layoutTafseer:
			if (flag) {
				Animation enter = AnimationUtils.loadAnimation(this,R.anim.left_out);
				menuView.setVisibility(View.GONE);
				menuView.startAnimation(enter);
				flag = false;
			}
			StartMyQalamApp("com.obranix.arabic.qudsia.ahadeth");
			break;
			
		case R.id.layoutPrayer:
			if (flag) {
				Animation enter = AnimationUtils.loadAnimation(this,R.anim.left_out);
				menuView.setVisibility(View.GONE);
				menuView.startAnimation(enter);
				flag = false;
			}
			StartMyQalamApp("com.obranix.arabic.tafseer.katheer");
			break;
			
		case R.id.layoutIslanicSMS:
			if (flag) {
				Animation enter = AnimationUtils.loadAnimation(this,R.anim.left_out);
				menuView.setVisibility(View.GONE);
				menuView.startAnimation(enter);
				flag = false;
			}
			StartMyQalamApp("com.obranix.arabic.qasas.anbia");	
			break;
			
		case R.id.layoutMoreApps:
			if (flag) {
				Animation enter = AnimationUtils.loadAnimation(this,R.anim.left_out);
				menuView.setVisibility(View.GONE);
				menuView.startAnimation(enter);
				flag = false;
			}
			Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=My+Qalam");
			Intent intentMoreApps = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intentMoreApps);	
			break;
			
		case R.id.title_menu:
			// The title button toggles the menu: it shows the menu and brings it to the front when
			// closed, and slides it out when open.
			if (!flag) {
				menuView.setVisibility(View.VISIBLE);
				menuView.bringToFront();
				flag = true;
			} else {
				Animation exit = AnimationUtils.loadAnimation(this,R.anim.left_out);
				menuView.setVisibility(View.GONE);
				menuView.startAnimation(exit);
				flag = false;
			}

			break;
		}
	}
	
	
	/**
	 * Opens the given app if installed, otherwise its store page
	 */
	public void StartMyQalamApp(String package_name){
		// Returns null when the package is not installed or has no launcher activity, and that
		// case opens the store page instead.
		Intent intent = getPackageManager().getLaunchIntentForPackage(package_name);

		if (intent != null) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} else {
			Intent browserIntent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id="+ package_name));
			// Both intents carry FLAG_ACTIVITY_NEW_TASK, so the other app or the browser starts in
			// its own task.
			browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(browserIntent);
		}
		
	}

}
