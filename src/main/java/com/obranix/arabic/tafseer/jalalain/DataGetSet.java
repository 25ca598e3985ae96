package com.obranix.arabic.tafseer.jalalain;

/**
 * The open book, set by the launcher: its file in the assets, its category ("Demo" or other)
 * and its language.
 */
public class DataGetSet {
	private static String bookName, bookType, bookLanguage;

	public static String getBookName() {
		return bookName;
	}

	public static void setBookName(String bookName) {
		DataGetSet.bookName = bookName;
	}

	public static String getBookType() {
		return bookType;
	}

	public static void setBookType(String bookType) {
		DataGetSet.bookType = bookType;
	}

	public static String getBookLanguage() {
		return bookLanguage;
	}

	public static void setBookLanguage(String bookLanguage) {
		DataGetSet.bookLanguage = bookLanguage;
	}
}
