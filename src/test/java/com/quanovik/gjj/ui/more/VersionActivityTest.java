package com.quanovik.gjj.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.quanovik.gjj.Ui;
import com.quanovik.gjj.utils.UpdateManager;
import com.hxyd.zzgjj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Version and update check. */
@RunWith(RobolectricTestRunner.class)
public class VersionActivityTest {

	@Test
	public void newerVersionOffersTheDownload() {
		final Activity a = Ui.open(new Intent(RuntimeEnvironment.getApplication(), VersionActivity.class));
		assertEquals("1.0", ((TextView) a.findViewById(R.id.version)).getText().toString());
		Ui.click(a, "检查更新");
		// the spinner (a ProgressDialog) shows first, then the answer's dialog
		Ui.waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(Ui.screen("dialog", dialog.getWindow().getDecorView()).contains("发现新版本 1.1"));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Ui.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent download = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("https://gjj.example/download/gjj-1.1.apk", download.getDataString());
	}

	@Test
	public void onlyAGreaterVersionIsNewer() {
		assertTrue(UpdateManager.isNewer("1.1", "1.0"));
		assertTrue(UpdateManager.isNewer("1.10", "1.9"));
		assertTrue(UpdateManager.isNewer("1.0.1", "1.0"));
		assertFalse(UpdateManager.isNewer("1.0", "1.0"));
		assertFalse(UpdateManager.isNewer("1.0", "1.0.0"));
		assertFalse(UpdateManager.isNewer("0.9", "1.0"));
	}
}
