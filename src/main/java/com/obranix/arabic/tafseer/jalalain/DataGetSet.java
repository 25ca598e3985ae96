/*
 * Static book selection that MainActivity writes before the chapter list starts; all three stay
 * null until set, and the tests set them directly to open another asset such as chapters.jbk.
 */
package com.obranix.arabic.tafseer.jalalain;

/**
 * The open book, set by the launcher: its file in the assets, its category ("Demo" or other)
 * and its language.
 */
public class DataGetSet {
	private static String bookName, bookCategory, bookLanguage;

	public static String getBookName() {
		return bookName;
	}

	public static void setBookName(String bookName) {
		DataGetSet.bookName = bookName;
	}

	public static String getBookCategory() {
		return bookCategory;
	}

	public static void setBookCategory(String bookCategory) {
		DataGetSet.bookCategory = bookCategory;
	}

	public static String getBookLanguage() {
		return bookLanguage;
	}

	public static void setBookLanguage(String bookLanguage) {
		DataGetSet.bookLanguage = bookLanguage;
	}
}
