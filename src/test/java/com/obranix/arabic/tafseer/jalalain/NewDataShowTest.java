/*
 * Robolectric tests of the reader, reached through RunApp.openReader by tapping a chapter and a
 * section, as a user would. They check which page opens and its text, the page reached by swiping,
 * and what Share sends. They also check that a long text is split into 9000-character TextViews
 * that rejoin to the original.
 */
package com.obranix.arabic.tafseer.jalalain;

import static com.obranix.arabic.tafseer.jalalain.RunApp.openReader;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class NewDataShowTest {
	@Test
	public void tappedSectionOpensInTheReaderAndSwipesToItsNeighbours() throws Exception {
		NewDataShow show = openReader(1, 2).get();
		JBKBookReader book = new JBKBookReader(show, "book.jbk");
		ArrayList<String> sections = book.getSectionName(1);
		assertEquals(book.getChaptersName().get(1), show.headings.getText().toString());
		assertEquals(View.VISIBLE, show.headings.getVisibility());
		assertEquals(3, pager(show).getAdapter().getCount());
		// The pager opens on the tapped section's page.
		assertEquals(2, pager(show).getCurrentItem());
		assertEquals(book.getSectionText(1, 2), pageText(show, sections.get(2)));
		pager(show).setCurrentItem(0);
		// Idling lets the pager lay out the new page as a child, which pageText needs.
		shadowOf(show.getMainLooper()).idle();
		assertEquals(book.getSectionText(1, 0), pageText(show, sections.get(0)));
	}

	@Test
	public void shareSendsTheChapterHeadingAndTheShownSectionText() throws Exception {
		NewDataShow show = openReader(0, 1).get();
		// Moving from the tapped section 1 to 2 before sharing shows that Share uses the page on
		// screen.
		pager(show).setCurrentItem(2);
		show.findViewById(R.id.sharebutton).performClick();
		Intent chooser = shadowOf(show).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		JBKBookReader book = new JBKBookReader(show, "book.jbk");
		assertEquals(book.getChaptersName().get(0) + "\n\n" + book.getSectionText(0, 2), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void longTextIsCutInto9000CharacterPiecesWithNoCharacterLost() throws Exception {
		NewDataShow show = openReader(0, 0).get();
		StringBuilder text = new StringBuilder();
		// 20000 letters cycling a to z split into 9000, 9000 and 2000, and losing or reordering
		// any piece changes the joined text.
		for (int i = 0; i < 20000; i++) {
			text.append((char) ('a' + i % 26));
		}
		final String longText = text.toString();
		// Both book types are tried, and the subclass returns the long text for chapter and
		// section alike.
		for (final int type : new int[] {0, 1}) {
			show.reader = new JBKBookReader(show, "book.jbk") {
				public int getBookType() {
					return type;
				}

				public String getChapterText(int chapter) {
					return longText;
				}

				public String getSectionText(int chapter, int section) {
					return longText;
				}
			};
			// A new page is built on the replaced reader, since the pages already in the pager
			// were made from the real book.
			View page = (View) show.new MyPagerAdapter(show).instantiateItem(pager(show), 0);
			ViewGroup pieces = (ViewGroup) page.findViewById(R.id.layoutTextView);
			// The second piece is full, so the text is cut at 9000 characters.
			assertEquals(9000, ((TextView) pieces.getChildAt(1)).length());
			assertEquals(longText, joined(pieces));
		}
	}

	static ViewPager pager(NewDataShow show) {
		return (ViewPager) show.findViewById(R.id.horizontal_pager);
	}

	/** The text pieces, joined, of the page whose section heading is the given one. */
	static String pageText(NewDataShow show, String heading) {
		ViewPager pager = pager(show);
		// Only pages the pager has already created are its children; other pages are not found.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			if (((TextView) page.findViewById(R.id.section_heading_btn)).getText().toString().equals(heading)) {
				return joined((ViewGroup) page.findViewById(R.id.layoutTextView));
			}
		}
		throw new AssertionError("no page for " + heading);
	}

	private static String joined(ViewGroup pieces) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < pieces.getChildCount(); i++) {
			text.append(((TextView) pieces.getChildAt(i)).getText());
		}
		return text.toString();
	}
}
