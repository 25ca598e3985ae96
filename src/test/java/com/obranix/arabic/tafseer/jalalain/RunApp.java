/*
 * Test helpers that follow the app's own navigation instead of building screens from hand-made
 * intents. startApp resolves the launcher from the manifest, runs it, and builds the chapter list
 * from the intent that launcher started. openReader continues with a chapter tap and a section
 * tap. await drives the main looper until background work has delivered a result.
 */
package com.obranix.arabic.tafseer.jalalain;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/**
 * Starts the app under Robolectric from its manifest's launcher, as Android does, and prints the
 * chapter list it opens: mvn -q test -Dtest=RunApp. Not one of the tests; they reach the screens
 * through startApp() and openReader().
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
	@Test
	public void start() throws Exception {
		HeadingListActivity list = startApp().get();
		System.out.println("Title: " + list.bookName_textview.getText());
		for (int i = 0; i < list.mList.getCount(); i++) {
			System.out.println("  " + (i + 1) + ". " + list.mList.getItemAtPosition(i));
		}
	}

	/** The launcher named by the manifest, followed to the chapter list that it opens. */
	static ActivityController<HeadingListActivity> startApp() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Resolved from the manifest's MAIN/LAUNCHER entry, so the launcher class is not named
		// here.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup runs the launcher through onCreate, where it sets DataGetSet and starts the
		// chapter list.
		Activity start = Robolectric.buildActivity(launcher, launch).setup().get();
		return Robolectric.buildActivity(HeadingListActivity.class, shadowOf(start).getNextStartedActivity()).setup();
	}

	/** The reader at a section of the bundled book, reached by tapping the chapter and the section. */
	static ActivityController<NewDataShow> openReader(int chapter, int section) throws Exception {
		final HeadingListActivity list = startApp().get();
		shadowOf(list.mList).performItemClick(chapter);
		// The chapter tap starts its screen from background work, so it is awaited; the section
		// tap starts its screen directly.
		Intent sections = await(() -> shadowOf(list).getNextStartedActivity());
		SectionListActivity sectionList = Robolectric.buildActivity(SectionListActivity.class, sections).setup().get();
		shadowOf(sectionList.mList).performItemClick(section);
		return Robolectric.buildActivity(NewDataShow.class, shadowOf(sectionList).getNextStartedActivity()).setup();
	}

	/** Runs the main thread until the value is there (not null, not false): background work posts to it. */
	static <T> T await(Callable<T> value) throws Exception {
		for (int i = 0; i < 500; i++) {
			// Idling before each check lets results already posted to the main thread run first.
			shadowOf(Looper.getMainLooper()).idle();
			T result = value.call();
			// Null and Boolean.FALSE both mean not yet; any other value, such as an Intent or
			// true, is returned.
			if (result != null && !Boolean.FALSE.equals(result)) {
				return result;
			}
			// 500 rounds of 10 ms give the five seconds named in the failure.
			Thread.sleep(10);
		}
		throw new AssertionError("still waiting after 5 seconds");
	}
}
