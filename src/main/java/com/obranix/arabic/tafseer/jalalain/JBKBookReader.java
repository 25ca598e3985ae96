/*
 * Reads the whole asset into memory once in the constructor and parses it as one JSON object.
 * Every getter then answers from that tree, looking chapters and sections up by zero-based index.
 * A read or parse failure surfaces as IllegalStateException, so a constructed reader always holds
 * a parsed book.
 */
package com.obranix.arabic.tafseer.jalalain;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reads a book file from the assets. A .jbk file is UTF-8 JSON: "name" (the title), "type" (0
 * when each chapter holds its "text", otherwise each chapter holds "sections") and "chapters",
 * each with a "name" and its text or its sections, each section with a "name" and a "text".
 */
public class JBKBookReader {
	private final JSONObject book;

	public JBKBookReader(Context context, String bookFile) {
		try {
			InputStream in = context.getAssets().open(bookFile);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			// read returns -1 at the end of the stream and never 0 for a non-empty buffer, so the
			// loop ends only there.
			for (int n; (n = in.read(buffer)) > 0; )
				bytes.write(buffer, 0, n);
			in.close();
			// Decoding all the collected bytes in one go keeps intact a multi-byte UTF-8 character
			// that straddles two 8192-byte reads.
			book = new JSONObject(bytes.toString("UTF-8"));
		} catch (IOException | JSONException e) {
			throw new IllegalStateException("Cannot read book " + bookFile, e);
		}
	}

	public String getBookName() {
		return book.optString("name");
	}

	public int getBookType() {
		// optInt gives 0 when "type" is absent, so such a book reads as chapters that hold their
		// text.
		return book.optInt("type");
	}

	public ArrayList<String> getChaptersName() {
		return names(book.optJSONArray("chapters"));
	}

	public ArrayList<String> getSectionName(int chapter) {
		return names(chapter(chapter).optJSONArray("sections"));
	}

	public String getChapterText(int chapter) {
		return chapter(chapter).optString("text");
	}

	public String getSectionText(int chapter, int section) {
		return chapter(chapter).optJSONArray("sections").optJSONObject(section).optString("text");
	}

	private JSONObject chapter(int chapter) {
		return book.optJSONArray("chapters").optJSONObject(chapter);
	}

	private static ArrayList<String> names(JSONArray items) {
		ArrayList<String> names = new ArrayList<String>();
		for (int i = 0; i < items.length(); i++)
			names.add(items.optJSONObject(i).optString("name"));
		return names;
	}
}
