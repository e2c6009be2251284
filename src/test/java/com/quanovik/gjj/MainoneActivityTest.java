/*
 * Opens the home screen once in Robolectric, clicks each entry by view id and checks the class of
 * the activity that click starts. The entries and screens arrays are parallel, so a new entry
 * needs its screen at the same index.
 */
package com.quanovik.gjj;

import static org.junit.Assert.assertEquals;
import android.app.Activity;
import android.content.Intent;

import com.quanovik.gjj.ui.more.BlywActivity;
import com.quanovik.gjj.ui.more.BmfwActivity;
import com.quanovik.gjj.ui.more.RegisterFristActivity;
import com.quanovik.gjj.ui.more.SuggestionActivity;
import com.quanovik.gjj.ui.more.VersionActivity;
import com.quanovik.gjj.ui.more.WkfoneActivity;
import com.quanovik.gjj.ui.more.YwyyActivity;
import com.hxyd.zzgjj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each entry of the home screen opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MainoneActivityTest {

	@Test
	public void eachEntryOpensItsScreen() {
		Activity home = Ui.open(new Intent(RuntimeEnvironment.getApplication(), MainoneActivity.class));
		int[] entries = { R.id.main_blyw, R.id.main_bmfw, R.id.main_wkf, R.id.main_ywyy, R.id.main_yjfk,
				R.id.main_bbxx, R.id.main_yhzc };
		Class<?>[] screens = { BlywActivity.class, BmfwActivity.class, WkfoneActivity.class, YwyyActivity.class,
				SuggestionActivity.class, VersionActivity.class, RegisterFristActivity.class };
		for (int i = 0; i < entries.length; i++) {
			home.findViewById(entries[i]).performClick();
			// Ui.next takes the started intent from the home activity's shadow and opens it, so
			// each check sees only its own click. A click that starts nothing gives null, and the
			// test fails on getClass.
			assertEquals(screens[i], Ui.next(home).getClass());
		}
	}
}
