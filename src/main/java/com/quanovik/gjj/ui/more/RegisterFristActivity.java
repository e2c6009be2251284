/*
 * Collects the details for the first registration step, checks them in a fixed order, and forwards
 * them to RegisterActivity. The type spinner does not feed the checks directly. Its listener
 * writes a type code into the hidden yincang field. The register button then reads that field to
 * require a choice and to decide whether the ID number must pass Validator.isIDCard. On the first
 * failed check a toast names the problem and nothing else happens; when all pass, the trimmed
 * values are copied into fields and sent as Intent extras.
 */
package com.quanovik.gjj.ui.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.quanovik.gjj.BaseActivity;
import com.quanovik.gjj.MainoneActivity;
import com.quanovik.gjj.adapter.XhtqSelectAdapter;
import com.quanovik.gjj.utils.Validator;
import com.hxyd.zzgjj.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

//注册第一步
public class RegisterFristActivity extends BaseActivity{
	private XhtqSelectAdapter mAdapter;
	@ViewInject(R.id.header_icon_back)
	private ImageView headerback;
	@ViewInject(R.id.header_title)
	private TextView headertitle;
	@ViewInject(R.id.header_icon_home)
	private ImageView headerhome;
	@ViewInject(R.id.frist_fullname)
	private EditText fullname;//真实姓名
	@ViewInject(R.id.frist_idcard)
	private EditText idcard;//证件号码
	@ViewInject(R.id.frist_yonghuming)
	private EditText yonghuming;//用户名
	@ViewInject(R.id.frist_pw)
	private EditText mima;//密码
	@ViewInject(R.id.frist_querenpw)
	private EditText querenmima;//确认密码
	@ViewInject(R.id.frist_yincang)
	private EditText yincang;//隐藏的text
	@ViewInject(R.id.frist_phone)
	private EditText phone;//预留手机
	@ViewInject(R.id.frist_btn_getcheckid)
	private Button btn_getcheckid;//获取验证码的button
	@ViewInject(R.id.frist_btn_register)
	private Button btn_register;//保存的button
	@ViewInject(R.id.frist_checkid)
	private EditText checkid;//验证码
	@ViewInject(R.id.frst_bftq_sfbrbl)
	private Spinner leixing;
	/**
	 * Filled only just before the jump to RegisterActivity, so these hold the values of the last
	 * successful submit, not live input.
	 */
	private String fullnametext;
	private String  yonghumingtext;
	private String mimatext;
	private String querenmimatext;
	private String yincangtext;
	private String teltext;
	private String zhengjianhaotext;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout carries its own header with back, title and home views, so the action bar is
		// hidden.
		getSupportActionBar().hide();
		setContentView(R.layout.activity_registerfrist);
		// Must follow setContentView: the @ViewInject fields are looked up in the inflated layout
		// and stay null if injected earlier.
		ViewUtils.inject(RegisterFristActivity.this);
		headertitle.setText(R.string.my_user_register);
		headerback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closes the keyboard before leaving so it does not stay over the previous screen.
				hintKbTwo();
				RegisterFristActivity.this.finish();
				// 自定义动画效果
				overridePendingTransition(R.anim.in_from_left,
						R.anim.out_to_right);
			}
		});
		headerhome.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the home screen without finishing this activity, so it stays on the back
				// stack.
				Intent i = new Intent(RegisterFristActivity.this, MainoneActivity.class);
    			startActivity(i);
    			//自定义动画效果
    			overridePendingTransition(R.anim.in_from_left,R.anim.out_to_right);
			}
		});		
		mAdapter = new XhtqSelectAdapter(RegisterFristActivity.this, getData());
		leixing.setAdapter(mAdapter);
		// Index 0 is the placeholder entry, whose code is empty, so the register button refuses to
		// continue until a real type is picked.
		leixing.setSelection(0);
		leixing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Maps the spinner position to the code the next step receives. The codes do not
				// follow position order: position 4 (其他) gives 99 and position 5 gives 04. These
				// indexes must stay aligned with getData.
				if (position == 0) {
					yincang.setText("");
				}
				if (position == 1) {
					yincang.setText("01");
				}
				if (position == 2) {
					yincang.setText("02");
				}
				if (position == 3) {
					yincang.setText("03");
				}
				if (position ==4) {
					yincang.setText("99");
				}
				if (position == 5) {
					yincang.setText("04");
				}
				if (position == 6) {
					yincang.setText("20");
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {              

			}
		});
		btn_register.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
		        // p allows only ASCII letters, digits and characters in the CJK range. p2 needs 8
		        // to 30 ASCII letters and digits, and its three lookaheads reject strings made
		        // only of digits and uppercase, only of digits and lowercase, or only of letters.
		        // So one of each kind is required: Abc12345 passes, abc12345 fails.
		        Pattern p = Pattern.compile("^[A-Za-z0-9\\u4e00-\u9fa5]+$");  
		        Pattern p2 = Pattern.compile("(?![0-9A-Z]+$)(?![0-9a-z]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,30}$"); 
		        Matcher m = p.matcher(mima.getText().toString().trim()); 
		        Matcher m2 = p2.matcher(mima.getText().toString().trim()); 
				InputMethodManager imm = (InputMethodManager) checkid
						.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(
						RegisterFristActivity.this.getCurrentFocus()
						.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
				// Checks run top to bottom and stop at the first failure, so the user sees one
				// message at a time. The password patterns are only tried once every field is
				// filled and both passwords agree.
				if (fullname.getText().toString().trim().equals("")) {
			    	Toast.makeText(RegisterFristActivity.this, "请输入姓名！", Toast.LENGTH_SHORT).show();
				}else if (idcard.getText().toString().trim().equals("")) {
					Toast.makeText(RegisterFristActivity.this, "请输入证件号码！",
							Toast.LENGTH_SHORT).show();
				}else if(phone.getText().toString().trim().equals("")){
					Toast.makeText(RegisterFristActivity.this, "请输入预留手机！",
							Toast.LENGTH_SHORT).show();
				}else if(phone.getText().toString().trim().length()<11){
					Toast.makeText(RegisterFristActivity.this, "预留手机长度为11位！",
							Toast.LENGTH_SHORT).show();
				}else if (yonghuming.getText().toString().trim().equals("")) {
					Toast.makeText(RegisterFristActivity.this, "请输入用户名！", Toast.LENGTH_SHORT).show();
				}else if(mima.getText().toString().trim().equals("")){
					Toast.makeText(RegisterFristActivity.this, "请输入密码！",
							Toast.LENGTH_SHORT).show();
				}else if (querenmima.getText().toString().trim().equals("")) {
					Toast.makeText(RegisterFristActivity.this, "请再输入一次密码！",
							Toast.LENGTH_SHORT).show();
				}else if (!querenmima.getText().toString().trim().equals(mima.getText().toString().trim())) {
					Toast.makeText(RegisterFristActivity.this, "确认密码与密码不一致！", Toast.LENGTH_SHORT).show();
				}else if (yincang.getText().toString().trim().equals("")) {
					 
					Toast.makeText(RegisterFristActivity.this, "请选择证件类型",Toast.LENGTH_LONG).show();					 
				}else if(!m.matches()){
					Toast.makeText(RegisterFristActivity.this, "不能有特殊字符,密码由大写字母+小写字母+数字组成",Toast.LENGTH_LONG).show();
				}else if(!m2.matches()){
					Toast.makeText(RegisterFristActivity.this, "密码由大写字母+小写字母+数字组成",Toast.LENGTH_LONG).show();
				}else if(yincang.getText().toString().trim().equals("01")){
					String idNumber = idcard.getText().toString().trim(); 
		            if (Validator.isIDCard(idNumber)!=true){
		                Toast.makeText(RegisterFristActivity.this, "身份证格式错误", Toast.LENGTH_LONG).show();
		            }else {
						yonghumingtext= yonghuming.getText().toString().trim();
						mimatext = mima.getText().toString().trim();
						querenmimatext = querenmima.getText().toString().trim();
						yincangtext = yincang.getText().toString().trim();
						teltext= phone.getText().toString().trim();
						zhengjianhaotext = idcard.getText().toString().trim();
						fullnametext = fullname.getText().toString().trim();
						Intent intent = new Intent(RegisterFristActivity.this, RegisterActivity.class);
						intent.putExtra("fullnametext", fullnametext);
						intent.putExtra("yonghumingtext", yonghumingtext);
						intent.putExtra("mimatext", mimatext);
						intent.putExtra("querenmimatext", querenmimatext);
						intent.putExtra("yincangtext", yincangtext);
						intent.putExtra("teltext", teltext);
						intent.putExtra("zhengjianhaotext", zhengjianhaotext);
						// Only this path adds the ischeck extra; the branch for other types sends
						// the same seven values without it.
						intent.putExtra("ischeck", "true");
						startActivity(intent);						
						overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
					}
		        }
				else {
					yonghumingtext= yonghuming.getText().toString().trim();
					mimatext = mima.getText().toString().trim();
					querenmimatext = querenmima.getText().toString().trim();
					yincangtext = yincang.getText().toString().trim();
					teltext= phone.getText().toString().trim();
					zhengjianhaotext = idcard.getText().toString().trim();
					fullnametext = fullname.getText().toString().trim();
					Intent intent = new Intent(RegisterFristActivity.this, RegisterActivity.class);
					intent.putExtra("fullnametext", fullnametext);
					intent.putExtra("yonghumingtext", yonghumingtext);
					intent.putExtra("mimatext", mimatext);
					intent.putExtra("querenmimatext", querenmimatext);
					intent.putExtra("yincangtext", yincangtext);
					intent.putExtra("teltext", teltext);
					intent.putExtra("zhengjianhaotext", zhengjianhaotext);
					startActivity(intent);	
				}
			
		}
		});
	}
	
	/*
	 * 隐藏软键盘
	 */
	private void hintKbTwo() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard only if the input method is active and a view with a window token has
		// focus, so pressing back with nothing focused does not fail.
		if (imm.isActive() && getCurrentFocus() != null) {
			if (getCurrentFocus().getWindowToken() != null) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}
	/**
	 * Spinner labels in display order. Their indexes are the positions the item listener maps to
	 * codes, so reordering here changes which code each label sends.
	 */
	public String[] getData() {
		String[] list = { "请选择", " 身份证 ", " 军官证 ", " 护照 ", "其他", "外国人永久居住证", "港澳通行证"};
		return list;
	}
}
