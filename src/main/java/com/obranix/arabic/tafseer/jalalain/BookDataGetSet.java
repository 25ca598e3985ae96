/*
 * Static fields through which one screen hands the open chapter to the next. SectionListActivity
 * sets the heading, the section list, the chapter and section positions, the section count and the
 * book name. It then starts NewDataShow with an intent that carries none of them. Values stay
 * until they are overwritten, so a screen sees whatever the last writer left, and nothing here is
 * ever cleared.
 */
package com.obranix.arabic.tafseer.jalalain;

import java.util.ArrayList;

/**
 * What the chapter list and the section list hand on to the reader (NewDataShow).
 */
public class BookDataGetSet {
	private static int bookType, demoChptr, currSecPos, headingListPos, sectionListSize;
	private static String book_Name, chpHeading;
	private static ArrayList<String> headingList = new ArrayList<String>();
	private static ArrayList<String> secDataList = new ArrayList<String>();

	public static int getBookType() {
		return bookType;
	}

	public static void setBookType(int bookType) {
		BookDataGetSet.bookType = bookType;
	}

	public static int getDemoChptr() {
		return demoChptr;
	}

	public static void setDemoChptr(int demoChptr) {
		BookDataGetSet.demoChptr = demoChptr;
	}

	public static String getBook_Name() {
		return book_Name;
	}

	public static void setBook_Name(String book_Name) {
		BookDataGetSet.book_Name = book_Name;
	}

	public static int getCurrSecPos() {
		return currSecPos;
	}

	public static void setCurrSecPos(int currSecPos) {
		BookDataGetSet.currSecPos = currSecPos;
	}

	public static int getHeadingListPos() {
		return headingListPos;
	}

	public static void setHeadingListPos(int headingListPos) {
		BookDataGetSet.headingListPos = headingListPos;
	}

	public static int getSectionListSize() {
		return sectionListSize;
	}

	public static void setSectionListSize(int sectionListSize) {
		BookDataGetSet.sectionListSize = sectionListSize;
	}

	public static ArrayList<String> getHeadingList() {
		return headingList;
	}

	/**
	 * Keeps the caller's list object, not a copy, so later changes to that list show here.
	 */
	public static void setHeadingList(ArrayList<String> headingList) {
		BookDataGetSet.headingList = headingList;
	}

	public static String getChpHeading() {
		return chpHeading;
	}

	public static void setChpHeading(String chpHeading) {
		BookDataGetSet.chpHeading = chpHeading;
	}

	/**
	 * There is no setter, so this list is only changed through the object returned here.
	 */
	public static ArrayList<String> getSecDataList() {
		return secDataList;
	}
}
