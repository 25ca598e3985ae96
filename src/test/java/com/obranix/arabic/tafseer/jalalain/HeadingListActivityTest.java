/*
 * Robolectric tests of the chapter list, mostly started through RunApp.startApp, which runs the
 * real launcher and so resets the book to book.jbk each time. They check the title, the rows and
 * the default styling, and the paged hint dialog and its opt-out. They check that a chapter tap
 * starts exactly one next screen and that a type-0 book jumps straight to the reader. They also
 * cover every side-menu entry on both screens, the per-book bookmark, and Back. Starts caused by a
 * tap arrive from background work, so they are waited for with RunApp.await.
 */
package com.obranix.arabic.tafseer.jalalain;

import static com.obranix.arabic.tafseer.jalalain.RunApp.await;
import static com.obranix.arabic.tafseer.jalalain.RunApp.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HeadingListActivityTest {
	static final String STORE = "https://play.google.com/store/apps/details?id=";

	@Test
	public void startShowsTheBookTitleAndChaptersInTheDayStyle() throws Exception {
		HeadingListActivity list = startApp().get();
		assertEquals("كتاب القراءة التجريبي", list.bookName_textview.getText().toString());
		// book.jbk has four chapters; position 1 is the second.
		assertEquals(4, list.mList.getCount());
		assertEquals("الفصل الثاني: في الآداب", list.mList.getItemAtPosition(1));
		assertEquals(Color.BLACK, list.bookName_textview.getCurrentTextColor());
		TextView row = (TextView) list.mList.getAdapter().getView(1, null, list.mList);
		assertEquals(Color.BLACK, row.getCurrentTextColor());
		// getTextSize is in pixels; it equals the 30 sp asked for because Robolectric's default
		// screen is mdpi, where one sp is one pixel.
		assertEquals(30f, row.getTextSize(), 0.01f);
		// A demo book's 30% of 4 chapters, truncated.
		assertEquals(1, BookDataGetSet.getDemoChptr());
	}

	@Test
	public void hintPagesThroughItsTextsClosesAndCanBeTurnedOff() throws Exception {
		HeadingListActivity list = startApp().get();
		String[] hints = list.getResources().getStringArray(R.array.Hint);
		// The start itself shows the hint dialog, so it is the latest dialog.
		Dialog hint = ShadowDialog.getLatestDialog();
		TextView text = (TextView) hint.findViewById(R.id.textHint);
		TextView caution = (TextView) hint.findViewById(R.id.textCaution);
		View ok = hint.findViewById(R.id.bOk);
		assertTrue(hint.isShowing());
		// The first two pages fill both text views; joining them checks both in one assertion.
		assertEquals(hints[0] + hints[1], text.getText() + "" + caution.getText());
		ok.performClick();
		assertEquals(hints[2] + hints[3], text.getText() + "" + caution.getText());
		ok.performClick();
		assertEquals(hints[4], text.getText().toString());
		// On the third page the caution line is hidden.
		assertEquals(View.GONE, caution.getVisibility());
		ok.performClick();
		assertEquals(hints[5], text.getText().toString());
		ok.performClick();
		// The fourth page is the last, so its OK closes the dialog.
		assertFalse(hint.isShowing());

		for (int closer : new int[] {R.id.imgCloseHint, R.id.bDismiss}) {
			list.DisplayHintDialog();
			hint = ShadowDialog.getLatestDialog();
			// The close icon and the dismiss button each close a freshly shown hint.
			hint.findViewById(closer).performClick();
			assertFalse(hint.isShowing());
		}

		// Ticking the box and launching again must show no new dialog, so the latest dialog is
		// still the old one.
		hint.findViewById(R.id.checkBoxHint).performClick();
		startApp();
		assertEquals(hint, ShadowDialog.getLatestDialog());
	}

	@Test
	public void tappingAChapterOpensItsSectionsOnce() throws Exception {
		final HeadingListActivity list = startApp().get();
		shadowOf(list.mList).performItemClick(2);
		// The start comes from background work posted to the main thread, hence the wait.
		Intent sections = await(() -> shadowOf(list).getNextStartedActivity());
		assertEquals(SectionListActivity.class.getName(), sections.getComponent().getClassName());
		// The extras carry the tapped chapter's section names, its position and its visible name.
		assertEquals(new JBKBookReader(list, "book.jbk").getSectionName(2), sections.getStringArrayListExtra("List"));
		assertEquals(2, sections.getIntExtra("DataPosition", -1));
		assertEquals(list.mList.getItemAtPosition(2), sections.getStringExtra("headings"));
		// Only once the progress ring is gone is it certain that no second start is coming.
		await(() -> !list.myPd_ring.isShowing());
		assertNull(shadowOf(list).getNextStartedActivity());
	}

	@Test
	public void aTypeZeroChapterOpensOnlyTheReader() throws Exception {
		DataGetSet.setBookName("chapters.jbk");
		DataGetSet.setBookCategory("Demo");
		DataGetSet.setBookLanguage("Arabic");
		// Built directly instead of through startApp, whose launcher would set the book back to
		// book.jbk.
		final HeadingListActivity list = Robolectric.buildActivity(HeadingListActivity.class).setup().get();
		shadowOf(list.mList).performItemClick(1);
		Intent reader = await(() -> shadowOf(list).getNextStartedActivity());
		assertEquals(NewDataShow.class.getName(), reader.getComponent().getClassName());
		await(() -> !list.myPd_ring.isShowing());
		assertNull(shadowOf(list).getNextStartedActivity());

		NewDataShow show = Robolectric.buildActivity(NewDataShow.class, reader).setup().get();
		// For a type-0 book the reader hides its headings view.
		assertEquals(View.GONE, show.headings.getVisibility());
		assertEquals(3, NewDataShowTest.pager(show).getAdapter().getCount());
		// The reader opens on the tapped chapter's page.
		assertEquals(1, NewDataShowTest.pager(show).getCurrentItem());
		assertEquals(new JBKBookReader(show, "chapters.jbk").getChapterText(1),
				NewDataShowTest.pageText(show, list.mList.getItemAtPosition(1).toString()));
		show.findViewById(R.id.sharebutton).performClick();
		Intent send = shadowOf(show).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// The shared text ends with a blank line and the chapter's trimmed text.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n\n" + new JBKBookReader(show, "chapters.jbk").getChapterText(1).trim()));
	}

	@Test
	public void sideMenuOnBothScreensOpensClosesAndLeadsOut() throws Exception {
		checkMenu(startApp());
		// The reader at chapter 0, section 0 has the same side menu.
		checkMenu(RunApp.openReader(0, 0));
	}

	private void checkMenu(ActivityController<? extends Activity> screen) throws Exception {
		Activity activity = screen.get();
		View menu = activity.findViewById(R.id.leftMenuOptions);
		View button = activity.findViewById(R.id.title_menu);
		// The title button toggles the menu open and closed.
		button.performClick();
		assertEquals(View.VISIBLE, menu.getVisibility());
		button.performClick();
		assertEquals(View.GONE, menu.getVisibility());

		assertEquals(SettingsMenu.class.getName(), leave(activity, R.id.layoutSettings).getComponent().getClassName());
		assertEquals(STORE + "com.obranix.arabic.tafseer.jalalain", leave(activity, R.id.layoutRateUs).getDataString());
		assertTrue(leave(activity, R.id.layoutMoreApps).getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
		Intent share = leave(activity, R.id.layoutShare);
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE + "com.obranix.arabic.tafseer.jalalain"));
		assertEquals(STORE + "com.obranix.arabic.sahih.bukhari", leave(activity, R.id.layoutQuran).getDataString());
		assertEquals(STORE + "com.obranix.arabic.qudsia.ahadeth", leave(activity, R.id.layoutTafseer).getDataString());
		assertEquals(STORE + "com.obranix.arabic.tafseer.katheer", leave(activity, R.id.layoutPrayer).getDataString());

		// Registers an app with a launcher activity in Robolectric's package manager, so that
		// entry's intent names that activity.
		ComponentName installed = new ComponentName("com.obranix.arabic.qasas.anbia", "com.obranix.arabic.qasas.anbia.Main");
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(installed);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(installed, launcher);
		assertEquals(installed, leave(activity, R.id.layoutIslanicSMS).getComponent());

		// The menu is left open on purpose: pausing the screen must close it.
		button.performClick();
		screen.pause();
		assertEquals(View.GONE, menu.getVisibility());
	}

	/** Opens the menu, taps the entry and returns what it started; the menu is closed by then. */
	private Intent leave(Activity activity, int entry) {
		activity.findViewById(R.id.title_menu).performClick();
		activity.findViewById(entry).performClick();
		assertEquals(View.GONE, activity.findViewById(R.id.leftMenuOptions).getVisibility());
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	@Config(qualifiers = "h220dp") // a screen that shows under four chapters, so the list scrolls
	public void reopenedListMarksAndScrollsToTheLastChapterTappedInEachBook() throws Exception {
		final HeadingListActivity list = startApp().get();
		// Tapping chapter 1 records it as this book's bookmark; waiting for the start lets the tap
		// finish first.
		shadowOf(list.mList).performItemClick(1);
		await(() -> shadowOf(list).getNextStartedActivity());

		HeadingListActivity again = startApp().get();
		// The adapter's day-theme marker colour appears on the bookmarked row only.
		assertEquals(0xFFFFE082, background(again, 1));
		assertEquals(Color.TRANSPARENT, background(again, 0));
		// The list has scrolled so the bookmarked chapter is the first visible row; the short
		// screen makes that scroll possible.
		assertEquals(1, again.mList.getFirstVisiblePosition());

		DataGetSet.setBookName("chapters.jbk");
		HeadingListActivity other = Robolectric.buildActivity(HeadingListActivity.class).setup().get();
		// chapters.jbk has no bookmark of its own, so nothing is marked and the list stays at the
		// top.
		assertEquals(Color.TRANSPARENT, background(other, 1));
		assertEquals(0, other.mList.getFirstVisiblePosition());
	}

	private static int background(HeadingListActivity list, int row) {
		// A null convertView gives a new row, and setBackgroundColor leaves a ColorDrawable to
		// read back.
		return ((ColorDrawable) list.mList.getAdapter().getView(row, null, list.mList).getBackground()).getColor();
	}

	@Test
	public void backFinishesTheChapterList() throws Exception {
		HeadingListActivity list = startApp().get();
		list.onBackPressed();
		assertTrue(list.isFinishing());
	}
}
