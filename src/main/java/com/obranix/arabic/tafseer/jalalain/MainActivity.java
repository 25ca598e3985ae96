/*
 * Writes the bundled book's selection into DataGetSet, starts the chapter list and finishes at
 * once, so Back from the list leaves the app instead of returning to this screen, which has no
 * content of its own.
 */
package com.obranix.arabic.tafseer.jalalain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher: sets the app's one bundled book, still a "Demo" book, and opens its chapter list.
 */
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DataGetSet.setBookName("book.jbk");
		DataGetSet.setBookCategory("Demo");
		DataGetSet.setBookLanguage("Arabic");
		startActivity(new Intent(this, HeadingListActivity.class));
		finish();
	}
}
