/*
 * Robolectric tests of five list adapters, checked row by row without their screens. Each test
 * writes beans as JSON with single quotes and parses them with Gson. It then sets the adapter on a
 * ListView shown in a bare Activity and builds rows with getView, reading their texts,
 * visibilities and background resources. Clicks inside rows start activities that are read back
 * from that activity's shadow, and some of these are opened with Ui to check their content.
 */
package com.quanovik.gjj.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanovik.gjj.Ui;
import com.quanovik.gjj.bean.dk.DkjbxxBean;
import com.quanovik.gjj.bean.dk.HkjhBean;
import com.quanovik.gjj.bean.wkf.GmffwpjChatListBean;
import com.quanovik.gjj.bean.wkf.WkfBean;
import com.quanovik.gjj.ui.wkf.GmywFwpjActivity;
import com.quanovik.gjj.ui.wkf.GmywFwpjDetailActivity;
import com.hxyd.zzgjj.R;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The list rows that have no screen in this part, shown in a ListView. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
	private Activity activity;
	private ListView list;

	@Before
	public void setUp() {
		activity = Robolectric.setupActivity(Activity.class);
		list = new ListView(activity);
		activity.setContentView(list);
	}

	private static <T> List<T> beans(String json, Type type) {
		// Single quotes become double quotes for Gson, so no test value may contain an apostrophe.
		return new Gson().fromJson(json.replace('\'', '"'), type);
	}

	private View row(BaseAdapter adapter, int position) {
		// Setting the adapter each time keeps the list bound to the adapter under test, and a null
		// convertView makes getView inflate a new row.
		list.setAdapter(adapter);
		return adapter.getView(position, null, list);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static String step(String info, String title, String pass) {
		// In each loan step, the first info entry appears in dkjd_info and the second in
		// dkjd_title. The third is 1 or 0 here and picks the row's background.
		return "{'mlist':[{'zhmxcxsub':[{'info':'" + info + "'},{'info':'" + title + "'},{'info':'" + pass + "'}]}]}";
	}

	private static int background(View row) {
		return shadowOf(row.findViewById(R.id.dkjd_layout).getBackground()).getCreatedFromResId();
	}

	@Test
	public void loanProgressShowsEachStepOnItsBackground() {
		Type type = new TypeToken<List<DkjbxxBean>>() {}.getType();
		List<DkjbxxBean> steps = beans("[" + step("2026-01-05", "受理", "1") + "," + step("待审批", "审批", "0") + ","
				+ step("2026-02-01", "放款", "1") + "]", type);
		DkjdAdapter adapter = new DkjdAdapter(activity, steps);
		View first = row(adapter, 0);
		assertEquals("受理", text(first, R.id.dkjd_title));
		assertEquals("2026-01-05", text(first, R.id.dkjd_info));
		assertEquals(R.drawable.dkjd_pass, background(first));
		// With flags 1, 0, 1 across three steps, the expected backgrounds are dkjd_pass,
		// dkjd_unpass and, for the last step, dkjd_unpass_green.
		assertEquals(R.drawable.dkjd_unpass, background(row(adapter, 1)));
		assertEquals(R.drawable.dkjd_unpass_green, background(row(adapter, 2)));

		List<DkjbxxBean> unfinished = beans("[" + step("2026-01-05", "受理", "1") + "," + step("待审批", "审批", "0") + "]", type);
		// With two steps, the flag-0 step is last and expects dkjd_unpass_gray rather than
		// dkjd_unpass, so a row's background depends on its position as well as its flag.
		assertEquals(R.drawable.dkjd_unpass_gray, background(row(new DkjdAdapter(activity, unfinished), 1)));
	}

	private static String message(String isread, String time) {
		// The body holds a <br/> tag, which the row is expected to drop without putting a line
		// break in its place.
		return "{'isread':'" + isread + "','messagetime':'" + time + "','messagetitle':'缴存通知','messagebody':'本月已缴存<br/>请查收'}";
	}

	private String timeLabel(String time) {
		List<WkfBean> messages = beans("[" + message("1", time) + "]", new TypeToken<List<WkfBean>>() {}.getType());
		return text(row(new DxxAdapter(activity, messages), 0), R.id.time);
	}

	@Test
	public void messagesShowUnreadDotTodayAndPlainBody() {
		// The date comes from the clock, so a row dated today must show 今天, then two spaces, then
		// the time.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
		List<WkfBean> messages = beans("[" + message("0", today + " 08:05:03") + "," + message("1", "2020-03-04 05:06:07")
				+ "]", new TypeToken<List<WkfBean>>() {}.getType());
		DxxAdapter adapter = new DxxAdapter(activity, messages);
		View unread = row(adapter, 0);
		// isread 0 shows the unread dot, while isread 1 makes it INVISIBLE, which keeps its space
		// in the layout.
		assertEquals(View.VISIBLE, unread.findViewById(R.id.dot).getVisibility());
		assertEquals("今天  08:05:03", text(unread, R.id.time));
		assertEquals("缴存通知", text(unread, R.id.title));
		assertEquals("本月已缴存请查收", text(unread, R.id.info));
		View read = row(adapter, 1);
		assertEquals(View.INVISIBLE, read.findViewById(R.id.dot).getVisibility());
		// An older timestamp is shown exactly as received.
		assertEquals("2020-03-04 05:06:07", text(read, R.id.time));
	}

	@Test
	public void recentDaysOfThisMonthGetWordsOrWeekdays() {
		// The array is indexed by days ago: 1 gives 昨天, 2 gives 前天, and 3 or 4 fall back to the
		// weekday name. Index 0 is unused.
		String[] words = { null, "昨天", "前天", null, null };
		String[] weekdays = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
		Calendar now = Calendar.getInstance();
		for (int daysAgo = 1; daysAgo <= 4; daysAgo++) {
			Calendar day = Calendar.getInstance();
			day.add(Calendar.DATE, -daysAgo);
			String time = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " 09:30:00";
			// Calendar.DAY_OF_WEEK counts from 1 for Sunday, hence the minus one. A day in an
			// earlier month, as when the test runs on the 2nd and goes back two days, expects the
			// raw timestamp instead.
			String expected = day.get(Calendar.MONTH) != now.get(Calendar.MONTH) ? time // only this month has words
					: (words[daysAgo] != null ? words[daysAgo] : weekdays[day.get(Calendar.DAY_OF_WEEK) - 1]) + "  09:30:00";
			assertEquals(expected, timeLabel(time));
		}
	}

	private static String rating(String freeflag) {
		// A null flag leaves freeflag out of the JSON. The id becomes "T" plus the flag, so ""
		// gives "T" and null gives "Tnull".
		return "{'id':'T" + freeflag + "','tradetype':'01','trademsg':'提取','transdate':'2026-03-01','agentinstcode':'A1',"
				+ "'agentinstmsg':'城中管理部','detail':'退休提取','counternum':'3','countername':'王五'"
				+ (freeflag == null ? "" : ",'freeflag':'" + freeflag + "'")
				+ ",'freedata':'态度好','freedate':'2026-03-02','freeuse1':'无'}";
	}

	@Test
	public void ratedRowsShowTheirRatingAndUnratedRowsOfferTheForm() {
		List<GmffwpjChatListBean> beans = beans("[" + rating("1") + "," + rating("2") + "," + rating("3") + ","
				+ rating("") + "," + rating(null) + "]", new TypeToken<List<GmffwpjChatListBean>>() {}.getType());
		GmfwpjChatListAdapter adapter = new GmfwpjChatListAdapter(activity, beans);
		// Flags 1, 2 and 3 map to these labels in order, and rated rows hide the rating button
		// btn_pj.
		String[] labels = { "满意", "基本满意", "不满意" };
		for (int i = 0; i < 3; i++) {
			View rated = row(adapter, i);
			assertEquals(labels[i], text(rated, R.id.tv_gmfwpj_fwpj));
			assertEquals(View.GONE, rated.findViewById(R.id.btn_pj).getVisibility());
		}
		assertEquals("提取", text(row(adapter, 0), R.id.tv_gmfwpj_busitype));
		assertEquals("城中管理部", text(row(adapter, 0), R.id.tv_gmfwpj_jbwd));

		row(adapter, 1).findViewById(R.id.fwpj_layout).performClick();
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(GmywFwpjDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The detail content shows the raw flag 2, not its label.
		assertEquals("评价：2\n评价内容：态度好\n评价日期：2026-03-02\n备注：无",
				((TextView) Ui.open(detail).findViewById(R.id.content)).getText().toString());

		for (int i = 3; i < 5; i++) {
			View unrated = row(adapter, i);
			// An empty freeflag and a missing one both count as unrated: the label is GONE and the
			// button is visible.
			assertEquals(View.GONE, unrated.findViewById(R.id.tv_gmfwpj_fwpj).getVisibility());
			assertEquals(View.VISIBLE, unrated.findViewById(R.id.btn_pj).getVisibility());
		}
		View recycled = adapter.getView(3, row(adapter, 0), list); // a rated row's view, reused
		// A rated row's view, reused for unrated position 3, must no longer start the detail
		// screen from its fwpj_layout.
		recycled.findViewById(R.id.fwpj_layout).performClick();
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		row(adapter, 3).findViewById(R.id.btn_pj).performClick();
		Intent form = shadowOf(activity).getNextStartedActivity();
		assertEquals(GmywFwpjActivity.class.getName(), form.getComponent().getClassName());
		// The form receives the bean's id as transid; row 3 was built with an empty flag, so that
		// id is "T".
		assertEquals("T", form.getStringExtra("transid"));
		assertEquals("业务类型：提取\n业务时间：2026-03-01\n经办网点：城中管理部\n业务类型代码：01\n网点代码：A1\n"
				+ "业务流水号：T\n业务详情：退休提取\n柜台号：3\n柜员：王五",
				((TextView) Ui.open(form).findViewById(R.id.content)).getText().toString());
	}

	@Test
	public void repaymentPlansShowAHeaderThenFiveColumnsAnEntry() {
		List<HkjhBean> plan = beans("[{'hkjhsub':[{'info':'1'},{'info':'a'},{'info':'b'},{'info':'c'},{'info':'d'}]},"
				+ "{'hkjhsub':[{'info':'2'},{'info':'e'},{'info':'f'},{'info':'g'},{'info':'h'}]}]",
				new TypeToken<List<HkjhBean>>() {}.getType());
		HksshkjhAdapter loan = new HksshkjhAdapter(activity, plan);
		list.setAdapter(loan);
		// Two entries give three rows because row 0 is the header.
		assertEquals(3, loan.getCount());
		assertEquals("[h]\n期数\n月还本金\n月还利息\n月还款额\n贷款余额\n", Ui.screen("h", row(loan, 0)));
		assertEquals("[r]\n2\ne\nf\ng\nh\n", Ui.screen("r", row(loan, 2)));

		DktqhksshkjhAdapter early = new DktqhksshkjhAdapter(activity, plan);
		// These are the same beans with different header labels; each entry's five values go to
		// qs, hkrq, bj, lx and hj in order.
		assertEquals("[h]\n期数\n还款日期\n本金\n利息\n合计\n", Ui.screen("h", row(early, 0)));
		View entry = row(early, 1);
		assertEquals("1", text(entry, R.id.qs));
		assertEquals("a", text(entry, R.id.hkrq));
		assertEquals("b", text(entry, R.id.bj));
		assertEquals("c", text(entry, R.id.lx));
		assertEquals("d", text(entry, R.id.hj));
	}
}
