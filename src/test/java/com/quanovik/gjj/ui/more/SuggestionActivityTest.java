package com.quanovik.gjj.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.quanovik.gjj.Ui;
import com.hxyd.zzgjj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Feedback. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionActivityTest {

	private static Activity open() {
		return Ui.open(new Intent(RuntimeEnvironment.getApplication(), SuggestionActivity.class));
	}

	@Test
	public void goodFeedbackIsThankedAndCloses() {
		final Activity a = open();
		Ui.type(a, R.id.et_suggestion, "网点排队时间长");
		assertEquals("*您还能输入73个字", ((TextView) a.findViewById(R.id.length_warn)).getText().toString());
		Ui.type(a, R.id.wode_shoujihao, "13800000000");
		Ui.type(a, R.id.wode_youxianghao, "a@b.cn");
		Ui.click(a, "提交");
		Ui.waitFor(() -> a.isFinishing());
		assertEquals("感谢您的宝贵意见！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void checksBeforeSendingAndShowsTheServersRefusal() {
		final Activity a = open();
		Ui.click(a, "提交");
		assertEquals("请输入反馈内容！", ShadowToast.getTextOfLatestToast());
		Ui.type(a, R.id.et_suggestion, "很好");
		Ui.type(a, R.id.wode_shoujihao, "1380000");
		Ui.click(a, "提交");
		assertEquals("手机号长度应大于11位！", ShadowToast.getTextOfLatestToast());

		Ui.type(a, R.id.wode_shoujihao, "138000000001");
		Ui.click(a, "提交");
		Ui.waitFor(() -> "手机号须为11位数字".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(a.isFinishing());
		assertTrue(ShadowToast.shownToastCount() == 3);
	}
}
