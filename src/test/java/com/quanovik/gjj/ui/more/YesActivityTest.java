package com.quanovik.gjj.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quanovik.gjj.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The appointment's result. */
@RunWith(RobolectricTestRunner.class)
public class YesActivityTest {

	@Test
	public void showsTheAppointmentAndDoneReturnsToTheMenu() {
		Activity a = Ui.open(new Intent(RuntimeEnvironment.getApplication(), YesActivity.class)
				.putExtra("date", "2026-12-20").putExtra("time", "09:00-10:00").putExtra("orgname", "城中管理部")
				.putExtra("title", "YY20261220001"));
		assertEquals("[YesActivity]\n提取预约\n预约编号\nYY20261220001\n预约时间\n2026-12-20 09:00-10:00\n预约网点\n城中管理部\n"
				+ "预约类型\n提取预约\n完成\n", Ui.screen(a));
		Ui.click(a, "完成");
		Intent back = shadowOf(a).getNextStartedActivity();
		assertEquals(YwyyActivity.class.getName(), back.getComponent().getClassName());
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(a.isFinishing());
	}
}
