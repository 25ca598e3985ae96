/*
 * Changes both settings while the chapter list and the reader sit behind SettingsMenu, then
 * reopens SettingsMenu to see them saved. Finally it restarts both screens to check that their
 * onStart restyles them white at size 40.
 */
package com.obranix.arabic.tafseer.jalalain;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsMenuTest {
	@Test
	public void chosenThemeAndFontAreSavedAndRestyleBothScreensOnReturn() throws Exception {
		ActivityController<HeadingListActivity> list = RunApp.startApp();
		ActivityController<NewDataShow> reader = RunApp.openReader(0, 1);

		SettingsMenu settings = Robolectric.buildActivity(SettingsMenu.class).setup().get();
		assertEquals(R.id.radioDay, ((RadioGroup) settings.findViewById(R.id.themeGroup)).getCheckedRadioButtonId());
		// The default font 30 sits at progress 20.
		assertEquals(20, ((SeekBar) settings.findViewById(R.id.fontSeek)).getProgress());
		// Clicking the Night button checks it and fires the listener that saves it.
		settings.findViewById(R.id.radioNight).performClick();
		((SeekBar) settings.findViewById(R.id.fontSeek)).setProgress(30);

		settings = Robolectric.buildActivity(SettingsMenu.class).setup().get();
		assertEquals(R.id.radioNight, ((RadioGroup) settings.findViewById(R.id.themeGroup)).getCheckedRadioButtonId());
		assertEquals(30, ((SeekBar) settings.findViewById(R.id.fontSeek)).getProgress());

		// This is the lifecycle a screen goes through when it returns from another; onStart is
		// where the style is read.
		list.pause().stop().restart().start().resume();
		assertEquals(Color.WHITE, list.get().bookName_textview.getCurrentTextColor());
		TextView row = (TextView) list.get().mList.getAdapter().getView(0, null, list.get().mList);
		assertEquals(Color.WHITE, row.getCurrentTextColor());
		// Progress 30 saves size 40, which is 40 pixels on Robolectric's default mdpi screen.
		assertEquals(40f, row.getTextSize(), 0.01f);

		reader.pause().stop().restart().start().resume();
		assertEquals(Color.WHITE, reader.get().headings.getCurrentTextColor());
		assertEquals(40f, reader.get().headings.getTextSize(), 0.01f);
	}
}
