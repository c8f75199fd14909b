/*
 * Builds the phone login form in code: phone field, code field, send-code button, login button and
 * two text links, stacked vertically. Each button and link gets a listener built with this view,
 * and the static getters give those listeners the fields, the handler and the input manager.
 * showMessage is the dialog that is available for reporting results.
 */
package cn.zhui.client3622909.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;
import unnamed.FirstLinkClickListener;
import unnamed.PhoneLoginClickListener;
import unnamed.NoOpDialogClickListener;
import unnamed.SecondLinkClickListener;
import unnamed.SendCodeClickListener;

/** The shop's login by phone: the number, the code sent to it, and the two links. */
public class WeShopLoginView extends LinearLayout {
	private final BaseActivity activity;
	/**
	 * Created on the thread that builds the view, so anything posted to it runs on that thread.
	 */
	private final Handler handler = new Handler();
	private final EditText phoneInput;
	private final EditText codeInput;
	/**
	 * Kept as a field, unlike the login button, so getSendCodeButton can hand it out; its text
	 * starts as countdown_start_text.
	 */
	private final Button sendCodeButton;

	public WeShopLoginView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		this.phoneInput = new EditText(activity);
		this.phoneInput.setId(R.id.weshop_login_phone);
		this.phoneInput.setHint(R.string.phone_hint);
		// The phone class brings up a phone keypad for the number.
		this.phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
		addView(this.phoneInput);
		this.codeInput = new EditText(activity);
		this.codeInput.setId(R.id.weshop_login_code);
		this.codeInput.setHint(R.string.weshop_code_hint);
		// A number keypad for the code.
		this.codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		addView(this.codeInput);
		this.sendCodeButton = new Button(activity);
		this.sendCodeButton.setId(R.id.weshop_login_send);
		this.sendCodeButton.setText(R.string.countdown_start_text);
		this.sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
		addView(this.sendCodeButton);
		Button login = new Button(activity);
		login.setId(R.id.weshop_login_submit);
		login.setText(R.string.weshop_login);
		login.setOnClickListener(new PhoneLoginClickListener(this));
		addView(login);
		TextView first = new TextView(activity);
		first.setId(R.id.weshop_login_first_link);
		first.setText(R.string.weshop_first_link);
		first.setOnClickListener(new FirstLinkClickListener(this));
		addView(first);
		TextView second = new TextView(activity);
		second.setId(R.id.weshop_login_second_link);
		second.setText(R.string.weshop_second_link);
		second.setOnClickListener(new SecondLinkClickListener(this));
		addView(second);
	}

	public static BaseActivity getActivity(WeShopLoginView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopLoginView view) {
		return view.handler;
	}

	public static EditText getPhoneInput(WeShopLoginView view) {
		return view.phoneInput;
	}

	public static EditText getCodeInput(WeShopLoginView view) {
		return view.codeInput;
	}

	public static Button getSendCodeButton(WeShopLoginView view) {
		return view.sendCodeButton;
	}

	/**
	 * Fetched from the activity on every call, not cached.
	 */
	public static InputMethodManager getInputMethodManager(WeShopLoginView view) {
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/** Shows message in a dialog whose button only closes it. */
	public static void showMessage(WeShopLoginView view, Context context, String message) {
		new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton(android.R.string.ok, new NoOpDialogClickListener(view)).show();
	}
}
