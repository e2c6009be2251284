/*
 * Robolectric tests of LpcxActivity, driven through Ui against the app's Volley queue. They cover
 * paging by pulling up, refreshing by pulling down, searching by button and by keyboard, and
 * opening a detail screen. They also cover caching answers and handling a refused answer or no
 * network. Tests that need a known first page seed Volley's cache under the same key the screen
 * asks for, so the screen gets that answer from the cache.
 */
package com.quanovik.gjj.ui.dk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Cache;
import com.android.volley.toolbox.JsonObjectTwentyHoursRequest;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quanovik.gjj.GjjApplication;
import com.quanovik.gjj.Ui;
import com.hxyd.zzgjj.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Cooperating projects, and a project's detail. */
@RunWith(RobolectricTestRunner.class)
public class LpcxActivityTest {
	/** The cache key of the first page, as the screen asks for it. */
	private static String firstPage() {
		// The key must match the screen's request exactly, including the public field and the
		// empty filters, or seeding and lookups miss. The null listeners do no harm because the
		// request is only built for its key and is never queued.
		return new JsonObjectTwentyHoursRequest("https://api.example/ydapp/appapi00802.json"
				+ GjjApplication.getInstance().getPublicField("5081") + "&instcode=&projectname=&pagenum=1&pagerows=10",
				null, null, null).getCacheKey();
	}

	private static Activity open() {
		// The areaName extra becomes the detail screen's header title.
		return Ui.open(new Intent(RuntimeEnvironment.getApplication(), LpcxActivity.class).putExtra("areaName", "合作楼盘查询"));
	}

	private static ListView list(Activity a) {
		return ((PullToRefreshListView) a.findViewById(R.id.lv_lpcx)).getRefreshableView();
	}

	/** Project rows shown (the list's loading rows aside). */
	private static int rows(Activity a) {
		ListView list = list(a);
		// A value of -1 means no adapter has been set yet, which is distinct from an empty result
		// of 0.
		return list.getAdapter() == null ? -1 : list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The app's Volley cache. */
	private static Cache cache() {
		return GjjApplication.getInstance().queue.getCache();
	}

	/** Puts an answer for the first page in Volley's cache, as an earlier visit would have left it. */
	private static void cacheFirstPage(String json) {
		Cache.Entry entry = new Cache.Entry();
		entry.data = json.getBytes();
		entry.responseHeaders = Collections.emptyMap();
		// Both TTLs lie a full TTL ahead, so Volley takes the entry as fresh and does not need to
		// refresh it.
		entry.ttl = entry.softTtl = System.currentTimeMillis() + JsonObjectTwentyHoursRequest.TTL;
		cache().put(firstPage(), entry);
	}

	@Test
	public void pagesSearchesAndOpensAProject() {
		final Activity a = open();
		Ui.waitFor(() -> rows(a) == 10);
		PullToRefreshListView view = a.findViewById(R.id.lv_lpcx);
		Ui.pull(view, false);
		// Pages hold 10 rows: two pulls up load 10 more and then 5. A page shorter than 10 ends
		// paging, so a third pull leaves 25.
		Ui.waitFor(() -> rows(a) == 20);
		Ui.pull(view, false);
		Ui.waitFor(() -> rows(a) == 25);
		Ui.pull(view, false); // a short page was the last one: no more requests
		Ui.settle();
		assertEquals(25, rows(a));
		Ui.pull(view, true);
		// Pulling down reloads from the first page, which brings the list back to 10 rows.
		Ui.waitFor(() -> rows(a) == 10);

		Ui.type(a, R.id.etSearch, "花园");
		Ui.click(a, "搜索");
		// The click lands while the search answer is still pending and must still start the detail
		// screen. The search then gives 5 rows, and 湖 sent with the keyboard's search key gives 3.
		Ui.clickRow(list(a), list(a).getHeaderViewsCount()); // a shown row, while the search's answer is on its way
		assertEquals(LpcxcontentActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		Ui.waitFor(() -> rows(a) == 5);
		Ui.type(a, R.id.etSearch, "湖");
		((TextView) a.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Ui.waitFor(() -> rows(a) == 3);

		Ui.clickRow(list(a), list(a).getHeaderViewsCount() + 1); // 西湖名苑, after 翠湖花园
		Activity detail = Ui.next(a);
		assertEquals("合作楼盘查询", ((TextView) detail.findViewById(R.id.header_title)).getText().toString());
		assertEquals("西湖名苑", ((TextView) detail.findViewById(R.id.title1)).getText().toString());
		assertEquals("华府房地产开发有限公司", ((TextView) detail.findViewById(R.id.info2)).getText().toString());
		assertEquals("建设路73号", ((TextView) detail.findViewById(R.id.info3)).getText().toString());
		assertEquals("1号楼、2号楼、3号楼", ((TextView) detail.findViewById(R.id.info4)).getText().toString());
	}

	@Test
	public void answersAreKeptTwentyHours() {
		final Activity a = open();
		Ui.waitFor(() -> rows(a) == 10);
		// The stored answer must expire one TTL after it arrived, with a minute of slack for the
		// test's own run time.
		long left = cache().get(firstPage()).ttl - System.currentTimeMillis();
		assertTrue(left > JsonObjectTwentyHoursRequest.TTL - 60000 && left <= JsonObjectTwentyHoursRequest.TTL);
	}

	@Test
	public void searchBarIsHiddenOnlyWhenTheVeryFirstLoadIsEmpty() {
		// An empty first page hides the search bar top, and a later search that also finds nothing
		// shows it again.
		cacheFirstPage("{\"recode\":\"000000\",\"msg\":\"成功\",\"detail\":[]}");
		final Activity a = open();
		Ui.waitFor(() -> rows(a) == 0);
		assertEquals(View.GONE, a.findViewById(R.id.top).getVisibility());

		Ui.type(a, R.id.etSearch, "没有这个楼盘");
		Ui.click(a, "搜索");
		Ui.settle();
		assertEquals(0, rows(a));
		assertEquals(View.VISIBLE, a.findViewById(R.id.top).getVisibility());
	}

	@Test
	public void refusalShowsTheMessageAndDropsTheCachedAnswer() {
		// For a refused answer, its msg appears as a toast and the cached entry is removed. No
		// adapter is set, and the refresh spinner stops.
		cacheFirstPage("{\"recode\":\"100001\",\"msg\":\"服务暂停\"}");
		Activity a = open();
		Ui.waitFor(() -> "服务暂停".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(cache().get(firstPage()));
		assertEquals(-1, rows(a));
		assertFalse(((PullToRefreshListView) a.findViewById(R.id.lv_lpcx)).isRefreshing());
	}

	@Test
	public void offlineOnlyStopsTheSpinner() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network stands for being offline: no toast appears, nothing is cached, no
		// adapter is set and the spinner stops.
		shadowOf(cm).setActiveNetworkInfo(null);
		Activity a = open();
		Ui.settle();
		assertEquals(-1, rows(a));
		assertNull(ShadowToast.getTextOfLatestToast());
		assertNull(cache().get(firstPage()));
		assertFalse(((PullToRefreshListView) a.findViewById(R.id.lv_lpcx)).isRefreshing());
	}
}
