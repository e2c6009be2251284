package com.quanovik.gjj.ui.ywbl;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.quanovik.gjj.Ui;
import com.hxyd.zzgjj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Early partial repayment by e-transfer. */
@RunWith(RobolectricTestRunner.class)
public class DktqbfhkdzzzActivityTest {

	@Test
	public void confirmOpensTheResultWithTheAmount() {
		Activity a = Ui.open(new Intent(RuntimeEnvironment.getApplication(), DktqbfhkdzzzActivity.class)
				.putExtra("preamt", "10000.00"));
		assertEquals("10000.00", ((TextView) a.findViewById(R.id.tv_tqbfhk_bczshkamt)).getText().toString());
		Spinner type = a.findViewById(R.id.frst_bftq_hklx);
		Spinner way = a.findViewById(R.id.frst_bftq_tqbfhkfs);
		assertEquals("偿还逾期", type.getSelectedItem());
		assertEquals("还款期限不变", way.getSelectedItem());
		type.setSelection(1);
		way.setSelection(1);
		assertEquals("提前部分还款", type.getSelectedItem());
		assertEquals("月还款额不变", way.getSelectedItem());

		Ui.type(a, R.id.et_tqbfhk_tqhkamt, "20000");
		Ui.click(a, "确认");
		Activity result = Ui.next(a);
		assertEquals(DktqbfhkdResultActivity.class, result.getClass());
		assertEquals("还款类型：2\n还款金额：20000\n剩余本金：\n剩余期数：\n新到期日：",
				((TextView) result.findViewById(R.id.content)).getText().toString());
	}
}
