/*
 * Shows one receiver address from the intent extra, as a name and mobile line above the full
 * address and postcode. Below it are confirm and modify buttons, whose listeners reach the view
 * through the static accessors. The view registers itself as the activity's result callback, so a
 * changed address coming back from the modify form takes the place of the shown one, and show
 * rebuilds the text.
 */
package cn.zhui.client3622909.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;

import unnamed.ActivityResultCallback;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressConfirmClickListener;
import unnamed.ReceiverAddressModifyClickListener;
import unnamed.ReceiverInfo;

/**
 * One receiver address (intent extra "ReceiverInfo"): confirm it as the order's address, or
 * modify it in the address form.
 */
public class WeShopReceiverAddressDetailView extends LinearLayout implements ActivityResultCallback {
	private BaseActivity activity;
	private Handler handler = new Handler();
	private Dialog loadingDialog;
	private ReceiverInfo receiverInfo;
	private TextView text;

	public WeShopReceiverAddressDetailView(BaseActivity activity) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		this.loadingDialog = LoadingDialog.create(activity);
		// The extra must be present, because show reads its fields straight away.
		this.receiverInfo = (ReceiverInfo) activity.getIntent().getSerializableExtra("ReceiverInfo");
		this.text = new TextView(activity);
		this.text.setId(R.id.address_text);
		addView(this.text);
		show();
		addButton(R.id.address_confirm, R.string.address_confirm).setOnClickListener(
				new ReceiverAddressConfirmClickListener(this));
		addButton(R.id.address_modify, R.string.address_modify).setOnClickListener(
				new ReceiverAddressModifyClickListener(this));
		// Replaces any callback set before; results with other codes are ignored.
		activity.resultCallback = this;
	}

	private Button addButton(int id, int label) {
		Button button = new Button(this.activity);
		button.setId(id);
		button.setText(label);
		addView(button);
		return button;
	}

	private void show() {
		this.text.setText(this.receiverInfo.receiverName + "  " + this.receiverInfo.mobileNumber + "\n"
				+ this.receiverInfo.fullAddress + "  " + this.receiverInfo.postCode);
	}

	/** The modified address (result 10001) replaces the shown one. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234 && resultCode == 10001) {
			// The result must carry a ReceiverInfo extra, because show reads its fields at once.
			this.receiverInfo = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
			show();
		}
	}

	public static BaseActivity activityOf(WeShopReceiverAddressDetailView view) {
		return view.activity;
	}

	public static Handler handlerOf(WeShopReceiverAddressDetailView view) {
		return view.handler;
	}

	public static Dialog loadingDialogOf(WeShopReceiverAddressDetailView view) {
		return view.loadingDialog;
	}

	public static ReceiverInfo receiverInfoOf(WeShopReceiverAddressDetailView view) {
		return view.receiverInfo;
	}
}
