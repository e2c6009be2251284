package com.quanovik.gjj.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.quanovik.gjj.Ui;
import com.quanovik.gjj.utils.Validator;
import com.hxyd.zzgjj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Registration, step 1. */
@RunWith(RobolectricTestRunner.class)
public class RegisterFristActivityTest {

	private static Activity open() {
		return Ui.open(new Intent(RuntimeEnvironment.getApplication(), RegisterFristActivity.class));
	}

	private static String next(Activity a) {
		ShadowToast.reset();
		Ui.click(a, "下一步");
		return ShadowToast.getTextOfLatestToast();
	}

	private static void idType(final Activity a, int position, final String code) {
		((Spinner) a.findViewById(R.id.frst_bftq_sfbrbl)).setSelection(position);
		Ui.waitFor(() -> code.equals(((TextView) a.findViewById(R.id.frist_yincang)).getText().toString()));
	}

	private static void fill(Activity a, String idcard, String password) {
		Ui.type(a, R.id.frist_fullname, "张三");
		Ui.type(a, R.id.frist_idcard, idcard);
		Ui.type(a, R.id.frist_phone, "13800000000");
		Ui.type(a, R.id.frist_yonghuming, "zhangsan");
		Ui.type(a, R.id.frist_pw, password);
		Ui.type(a, R.id.frist_querenpw, password);
	}

	@Test
	public void checksEachFieldInOrderThenOpensTheNextStep() {
		Activity a = open();
		assertEquals("用户注册", ((TextView) a.findViewById(R.id.header_title)).getText().toString());
		assertEquals("请输入姓名！", next(a));
		Ui.type(a, R.id.frist_fullname, "张三");
		assertEquals("请输入证件号码！", next(a));
		Ui.type(a, R.id.frist_idcard, "11010519491231002X");
		assertEquals("请输入预留手机！", next(a));
		Ui.type(a, R.id.frist_phone, "1380000");
		assertEquals("预留手机长度为11位！", next(a));
		Ui.type(a, R.id.frist_phone, "13800000000");
		assertEquals("请输入用户名！", next(a));
		Ui.type(a, R.id.frist_yonghuming, "zhangsan");
		assertEquals("请输入密码！", next(a));
		Ui.type(a, R.id.frist_pw, "abc12345");
		assertEquals("请再输入一次密码！", next(a));
		Ui.type(a, R.id.frist_querenpw, "abc123456");
		assertEquals("确认密码与密码不一致！", next(a));
		Ui.type(a, R.id.frist_querenpw, "abc12345");
		assertEquals("请选择证件类型", next(a));
		idType(a, 1, "01");
		assertEquals("密码由大写字母+小写字母+数字组成", next(a));
		Ui.type(a, R.id.frist_pw, "Abc_12345");
		Ui.type(a, R.id.frist_querenpw, "Abc_12345");
		assertEquals("不能有特殊字符,密码由大写字母+小写字母+数字组成", next(a));
		Ui.type(a, R.id.frist_pw, "Abc12345");
		Ui.type(a, R.id.frist_querenpw, "Abc12345");
		Ui.type(a, R.id.frist_idcard, "1101051949123100");
		assertEquals("身份证格式错误", next(a));

		Ui.type(a, R.id.frist_idcard, "11010519491231002X");
		assertNull(next(a));
		Activity step2 = Ui.next(a);
		assertEquals(RegisterActivity.class, step2.getClass());
		Intent extras = step2.getIntent();
		assertEquals("zhangsan", extras.getStringExtra("yonghumingtext"));
		assertEquals("Abc12345", extras.getStringExtra("mimatext"));
		assertEquals("Abc12345", extras.getStringExtra("querenmimatext"));
		assertEquals("true", extras.getStringExtra("ischeck"));
		assertEquals("姓名：张三\n证件类型：01\n证件号码：11010519491231002X\n预留手机：13800000000\n用户名：zhangsan\n身份证已校验：true",
				((TextView) step2.findViewById(R.id.content)).getText().toString());
	}

	@Test
	public void otherIdTypesSkipTheIdCardCheck() {
		Activity a = open();
		fill(a, "E12345678", "Abc12345");
		idType(a, 3, "03");
		assertNull(next(a));
		Intent extras = Ui.next(a).getIntent();
		assertEquals("03", extras.getStringExtra("yincangtext"));
		assertEquals("E12345678", extras.getStringExtra("zhengjianhaotext"));
		assertFalse(extras.hasExtra("ischeck"));
	}

	@Test
	public void idCardIs15DigitsOr17AndADigitOrX() {
		assertTrue(Validator.isIDCard("110105491231002"));
		assertTrue(Validator.isIDCard("110105194912310021"));
		assertTrue(Validator.isIDCard("11010519491231002X"));
		assertFalse(Validator.isIDCard("11010519491231002A"));
		assertFalse(Validator.isIDCard("1101051949123100"));
		assertFalse(Validator.isIDCard("1101054912310021"));
		assertFalse(Validator.isIDCard("11010549123100A"));
	}
}
