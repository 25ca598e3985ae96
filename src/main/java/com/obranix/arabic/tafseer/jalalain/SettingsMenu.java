/*
 * Shows the saved theme and font size, then writes each change straight back with commit().
 * commit() saves synchronously, so a screen restarted right after reads the new value. Each
 * control is set to its saved value before its listener is attached, so opening this screen never
 * writes anything.
 */
package com.obranix.arabic.tafseer.jalalain;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Theme (Day / Night) and font size, each saved when changed to the preferences that the chapter
 * list and the reader read when they restart.
 */
public class SettingsMenu extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		final SharedPreferences themePref = getSharedPreferences("Setting_Theme_pref", MODE_PRIVATE);
		final SharedPreferences fontPref = getSharedPreferences("Setting_Font_pref", MODE_PRIVATE);

		RadioGroup themeGroup = (RadioGroup) findViewById(R.id.themeGroup);
		// Any stored theme other than "Day" shows as Night.
		themeGroup.check(themePref.getString("theme", "Day").equals("Day") ? R.id.radioDay : R.id.radioNight);
		themeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				themePref.edit().putString("theme", checkedId == R.id.radioDay ? "Day" : "Night").commit();
			}
		});

		final TextView fontValue = (TextView) findViewById(R.id.fontValue);
		SeekBar fontSeek = (SeekBar) findViewById(R.id.fontSeek);
		int fontSize = fontPref.getInt("Font", 30);
		fontValue.setText("Font size: " + fontSize);
		// The bar holds the size minus 10: the default 30 sits at progress 20, and progress 30
		// saves 40.
		fontSeek.setProgress(fontSize - 10);
		fontSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// This runs for changes made in code too, since fromUser is not checked.
				fontPref.edit().putInt("Font", progress + 10).commit();
				fontValue.setText("Font size: " + (progress + 10));
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
	}
}
