/*
 * Takes the chapter's section names, position, heading and book name from the starting intent and
 * shows the heading over the list. On a tap it copies them, with the tapped position, into
 * BookDataGetSet before starting NewDataShow, which gets nothing through its intent. The click
 * listener is set in onCreate but the adapter only in onStart, so the adapter is rebuilt each time
 * the screen returns.
 */
package com.obranix.arabic.tafseer.jalalain;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The sections of the chapter tapped in HeadingListActivity. Tapping one opens NewDataShow at it.
 */
public class SectionListActivity extends Activity {
	ArrayList<String> list;
	String book_name, heading;
	int dataListPos;
	ListView mList;
	TextView headingText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sectionlistscreen);
		book_name = getIntent().getStringExtra("Book_Name");
		list = getIntent().getStringArrayListExtra("List");
		// A missing extra gives 0, the first chapter.
		dataListPos = getIntent().getIntExtra("DataPosition", 0);
		heading = getIntent().getStringExtra("headings");

		headingText = (TextView) findViewById(R.id.mHeading);
		headingText.setText(heading);
		mList = (ListView) findViewById(R.id.mSectionList);
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				BookDataGetSet.setChpHeading(heading);
				BookDataGetSet.setHeadingList(list);
				BookDataGetSet.setHeadingListPos(dataListPos);
				BookDataGetSet.setCurrSecPos(position);
				// For example 3 when the chapter has three sections.
				BookDataGetSet.setSectionListSize(list.size());
				BookDataGetSet.setBook_Name(book_name);
				startActivity(new Intent(SectionListActivity.this, NewDataShow.class));
			}
		});
	}

	/**
	 * Styled at every start, so a theme or font size changed in SettingsMenu shows on return.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		String theme = getSharedPreferences("Setting_Theme_pref", MODE_PRIVATE).getString("theme", "Day");
		// 30 is also SettingsMenu's default, so both screens agree before anything has been saved.
		int fontSize = getSharedPreferences("Setting_Font_pref", MODE_PRIVATE).getInt("Font", 30);
		mList.setAdapter(new MyPerformanceArrayAdapter(this, list, theme, fontSize, "", "Section"));
		boolean day = theme.equals("Day");
		headingText.setTextColor(day ? Color.BLACK : Color.WHITE);
		headingText.setTextSize(fontSize);
		findViewById(R.id.layoutSectionList).setBackgroundResource(day ? R.drawable.item_bg : R.drawable.title_ng);
	}
}
