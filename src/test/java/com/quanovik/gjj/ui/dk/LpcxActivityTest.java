package com.quanovik.gjj.ui.dk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quanovik.gjj.Ui;
import com.hxyd.zzgjj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LpcxActivityTest {

	private static int rows(Activity a) {
		return ((PullToRefreshListView) a.findViewById(R.id.lv_lpcx)).getRefreshableView().getAdapter() == null ? -1
				: ((PullToRefreshListView) a.findViewById(R.id.lv_lpcx)).getRefreshableView().getAdapter().getCount();
	}

	@Test
	public void pagesThroughProjects() {
		final Activity a = Ui.open(new Intent(RuntimeEnvironment.getApplication(), LpcxActivity.class).putExtra("areaName", "合作楼盘查询"));
		Ui.waitFor(() -> rows(a) > 0);
		System.out.println(Ui.screen(a));
		PullToRefreshListView v = a.findViewById(R.id.lv_lpcx);
		System.out.println("size " + v.getWidth() + "x" + v.getHeight());
		Ui.pull(v, false);
		System.out.println("state " + v.getState() + " mode " + v.getCurrentMode());
		Ui.settle();
		System.out.println(Ui.screen(a));
		Ui.pull(v, true);
		Ui.settle();
		System.out.println(Ui.screen(a));
	}
}
