/*
 * Robolectric tests that open each menu, click entries by their visible text and check which
 * activity each click starts, reading header titles or content where the target shows them. Some
 * entries start LoginActivity while login is needed. The last test logs in through that screen and
 * checks that the same entries then open their own screens. Login state is read from the
 * GjjApplication instance.
 */
package com.quanovik.gjj.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.quanovik.gjj.GjjApplication;
import com.quanovik.gjj.Ui;
import com.quanovik.gjj.ui.dk.HkssActivity;
import com.quanovik.gjj.ui.dk.LpcxActivity;
import com.quanovik.gjj.ui.gjj.YwznActivity;
import com.quanovik.gjj.ui.wdcx.AreaTabActivity;
import com.quanovik.gjj.ui.wkf.FwpjChatListActivity;
import com.quanovik.gjj.ui.wkf.WdyyActivity;
import com.quanovik.gjj.ui.wkf.ZxlyActivity;
import com.quanovik.gjj.ui.wkf.ZxyyActivity;
import com.quanovik.gjj.ui.wkf.ZxzxActivity;
import com.quanovik.gjj.ui.wkf.ZysxActivity;
import com.quanovik.gjj.ui.ywbl.DkedssActivity;
import com.quanovik.gjj.ui.ywbl.DktqbfhkActivity;
import com.quanovik.gjj.ui.ywbl.TxtqActivity;
import com.hxyd.zzgjj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The menus, and the login gate in front of some of their entries. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {

	private static Activity open(Class<? extends Activity> menu) {
		return Ui.open(new Intent(RuntimeEnvironment.getApplication(), menu));
	}

	/** Clicks the entry and opens the screen it starts, checking which one it is. */
	private static Activity opens(Activity menu, String entry, Class<? extends Activity> screen) {
		// Ui.next consumes the started intent, so repeated opens on one menu each see only their
		// own click. If nothing was started, opened is null and the test fails.
		Ui.click(menu, entry);
		Activity opened = Ui.next(menu);
		assertEquals(screen, opened.getClass());
		return opened;
	}

	private static String title(Activity screen) {
		return ((TextView) screen.findViewById(R.id.header_title)).getText().toString();
	}

	private static String content(Activity screen) {
		return ((TextView) screen.findViewById(R.id.content)).getText().toString();
	}

	@Test
	public void businessMenuOpensItsScreens() {
		Activity menu = open(BlywActivity.class);
		opens(menu, "退休销户提取", TxtqActivity.class);
		opens(menu, "公积金提前还款", DktqbfhkActivity.class);
	}

	@Test
	public void convenienceMenuOpensItsScreens() {
		Activity menu = open(BmfwActivity.class);
		Activity guide = opens(menu, "业务指南", YwznActivity.class);
		assertEquals("业务指南", title(guide));
		assertEquals("类别代码：5752\n栏目编号：25", content(guide));
		// 业务指南 and 常见问题 open the same class and differ only in the codes shown in its content.
		assertEquals("类别代码：5423\n栏目编号：30", content(opens(menu, "常见问题", YwznActivity.class)));
		assertEquals("业务网点查询", title(opens(menu, "业务网点查询", AreaTabActivity.class)));
		assertEquals("合作楼盘查询", title(opens(menu, "合作楼盘", LpcxActivity.class)));
		assertEquals("还款试算", title(opens(menu, "还款试算", HkssActivity.class)));
		// Before login, this entry starts the login screen instead of its own.
		opens(menu, "贷款额度", LoginActivity.class);
	}

	@Test
	public void customerServiceMenuOpensMessagesAndGatesTheRest() {
		Activity menu = open(WkfoneActivity.class);
		opens(menu, "在线留言", ZxlyActivity.class);
		opens(menu, "人工客服", LoginActivity.class);
		opens(menu, "服务评价", LoginActivity.class);
	}

	@Test
	public void appointmentMenuOpensBookingAndNotesAndGatesMine() {
		Activity menu = open(YwyyActivity.class);
		assertEquals("提取预约", title(opens(menu, "提取预约", ZxyyActivity.class)));
		assertEquals("注意事项", title(opens(menu, "注意事项", ZysxActivity.class)));
		opens(menu, "我的预约", LoginActivity.class);
	}

	@Test
	public void afterLoginTheGatedEntriesOpen() {
		// The test starts with login needed, which the gate relies on.
		assertTrue(GjjApplication.getInstance().needsLogin());
		Activity login = opens(open(YwyyActivity.class), "我的预约", LoginActivity.class);
		Ui.click(login, "登录");
		// Validation runs in order: an empty user name is reported first, then an empty password,
		// and login stays needed after each refusal.
		assertEquals("请输入用户名！", ShadowToast.getTextOfLatestToast());
		Ui.type(login, R.id.login_name, "张三");
		Ui.click(login, "登录");
		assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
		assertTrue(GjjApplication.getInstance().needsLogin());
		Ui.type(login, R.id.login_pw, "123456");
		Ui.click(login, "登录");
		// A successful login finishes the screen with result code 1 and records the typed name as
		// the current user id.
		assertTrue(login.isFinishing());
		assertEquals(1, shadowOf(login).getResultCode());
		assertFalse(GjjApplication.getInstance().needsLogin());
		assertEquals("张三", GjjApplication.getInstance().getCurrentUserId());

		// After login, the gated entries open their own screens without the login step.
		assertEquals("我的预约", title(opens(open(YwyyActivity.class), "我的预约", WdyyActivity.class)));
		opens(open(BmfwActivity.class), "贷款额度", DkedssActivity.class);
		Activity service = open(WkfoneActivity.class);
		opens(service, "人工客服", ZxzxActivity.class);
		opens(service, "服务评价", FwpjChatListActivity.class);
	}
}
