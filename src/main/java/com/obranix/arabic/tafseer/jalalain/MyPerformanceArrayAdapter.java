/*
 * Lets ArrayAdapter create or recycle each row from rowlayout and then restyles it on every call.
 * This is needed because a recycled row still carries the colours of the row it last showed.
 */
package com.obranix.arabic.tafseer.jalalain;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of the chapter and section lists, in the theme's text colour ("Day" black, otherwise
 * white) at the saved font size. In a "Heading" list the row equal to bookMark, the last chapter
 * read, is marked.
 */
public class MyPerformanceArrayAdapter extends ArrayAdapter<String> {
	private final String theme, bookMark, listKind;
	private final int fontSize;

	public MyPerformanceArrayAdapter(Context context, ArrayList<String> items, String theme,
			int fontSize, String bookMark, String listKind) {
		super(context, R.layout.rowlayout, items);
		this.theme = theme;
		this.fontSize = fontSize;
		this.bookMark = bookMark;
		this.listKind = listKind;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast needs rowlayout's root to be a TextView.
		TextView row = (TextView) super.getView(position, convertView, parent);
		boolean day = theme.equals("Day");
		row.setTextColor(day ? Color.BLACK : Color.WHITE);
		row.setTextSize(fontSize);
		// Rows match by text, so every chapter named like the bookmark is marked; the section list
		// passes an empty bookmark and "Section", so it marks nothing.
		if (listKind.equals("Heading") && getItem(position).equals(bookMark)) {
			row.setBackgroundColor(day ? 0xFFFFE082 : 0xFF6D4C41);
		} else {
			row.setBackgroundColor(Color.TRANSPARENT);
		}
		return row;
	}
}
