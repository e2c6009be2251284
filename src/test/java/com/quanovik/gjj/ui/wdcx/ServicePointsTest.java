package com.quanovik.gjj.ui.wdcx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quanovik.gjj.Ui;
import com.hxyd.zzgjj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Service points, and the nearest service points. */
@RunWith(RobolectricTestRunner.class)
public class ServicePointsTest {

	private static int rows(Activity a) {
		ListView list = a.findViewById(R.id.lv_yyy_wdcx);
		return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getCount();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void tabListsThePointsAndARowOpensItsContent() {
		final Activity a = Ui.open(new Intent(RuntimeEnvironment.getApplication(), AreaTabActivity.class)
				.putExtra("titleId", R.string.bmfw_ywwdcx));
		assertEquals("业务网点查询", text(a, R.id.header_title));
		Ui.waitFor(() -> rows(a) == 8);
		Ui.clickRow((ListView) a.findViewById(R.id.lv_yyy_wdcx), 1);
		Activity content = Ui.next(a);
		assertEquals("业务网点查询", text(content, R.id.header_title));
		assertEquals("网点名称：城东管理部\n网点地址：金水路120号\n电话：0000-60001002\n营业时间：周一至周五 9:00-17:00",
				text(content, R.id.content));
	}

	@Test
	public void nearestPointsComeFirstAndAPullRefreshes() {
		final Activity a = Ui.open(new Intent(RuntimeEnvironment.getApplication(), YYYActivity.class)
				.putExtra("positionX", "113.74").putExtra("positionY", "34.72"));
		Ui.waitFor(() -> rows(a) == 5);
		assertTrue(Ui.screen(a).contains("row 0: 经开区服务网点 航海东路77号\n  row 1: 城西管理部 紫荆山路9号"));

		ListView list = a.findViewById(R.id.lv_yyy_wdcx);
		final ListAdapter before = list.getAdapter();
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 200, 0));
		Ui.clickRow(list, 0); // while the pull's answer is on its way, the shown row opens
		Activity content = Ui.next(a);
		assertEquals("经开区服务网点", text(content, R.id.header_title));
		assertTrue(text(content, R.id.content).startsWith("网点名称：经开区服务网点\n网点地址：航海东路77号"));
		Ui.waitFor(() -> ((ListView) a.findViewById(R.id.lv_yyy_wdcx)).getAdapter() != before);
		assertEquals(5, rows(a));
	}

	@Test
	public void leavingBeforeTheAnswerComesIsSafe() {
		ActivityController<AreaTabActivity> tab = Robolectric.buildActivity(AreaTabActivity.class,
				new Intent().putExtra("titleId", R.string.bmfw_ywwdcx)).create().start().resume();
		tab.pause().stop().destroy(); // before the list's answer comes
		Ui.settle();
	}

	@Test
	public void withoutAPositionTheServersMessageShows() {
		Activity a = Ui.open(new Intent(RuntimeEnvironment.getApplication(), YYYActivity.class));
		Ui.waitFor(() -> "请提供经度positionX和纬度positionY".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(-1, rows(a));
	}
}
