/*
 * Shows the user's receiver addresses and routes between picking one, opening one and adding a new
 * one. The constructor builds the add button and the list, and registers this view as the
 * activity's result callback. It then binds the adapter at once to a list handed in through the
 * intent, or starts load() when there is none. load() fetches on a worker thread and binds the
 * adapter on the UI thread. The static getters let the adapter reach the dialog and the current
 * list.
 */
package cn.zhui.client3622909.view;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActivityResultCallback;
import unnamed.ApiClient;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddress;
import unnamed.ReceiverAddressAdapter;

/**
 * The user's receiver addresses (intent extra "ReceiverInfo", else loaded from the back end): a
 * row's name picks it, its phone opens it; the add button opens the address form. An address
 * confirmed or added there is handed up (result 10003) and the list closes; after any other return
 * the list loads again.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout implements ActivityResultCallback {
	private BaseActivity activity;
	private ReceiverAddress addressList;
	private Dialog progressDialog;
	private ReceiverAddressAdapter adapter;
	private ListView list;

	public WeShopReceiverAddressMgtView(BaseActivity activity) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		this.progressDialog = LoadingDialog.create(activity);
		// When the caller passes no list this stays null, and that is what makes the constructor
		// fetch one.
		this.addressList = (ReceiverAddress) activity.getIntent().getSerializableExtra("ReceiverInfo");
		this.adapter = new ReceiverAddressAdapter(this, activity);
		Button add = new Button(activity);
		add.setId(R.id.address_add);
		add.setText(R.string.address_add);
		add.setOnClickListener(v -> {
			Intent intent = new Intent(activity, BaseActivity.class);
			intent.putExtra("IsModify", false);
			ActionItem item = new ActionItem();
			item.type = 211;
			intent.putExtra("ActionItem", item);
			activity.startActivityForResult(intent, 60234);
		});
		addView(add);
		this.list = new ListView(activity);
		this.list.setId(R.id.address_list);
		addView(this.list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Taking over the activity's result callback is what routes the form's return to
		// onActivityResult below; the add button can only start the form after this runs.
		activity.resultCallback = this;
		if (this.addressList == null)
			load();
		else
			this.list.setAdapter(this.adapter);
	}

	/** Loads the list from the back end; a refusal shows its message. */
	private void load() {
		this.progressDialog.show();
		// The network call runs off the main thread. The adapter is bound only on the UI thread
		// and only when the status reports success, so a refusal leaves the earlier list, or none,
		// in place.
		new Thread(() -> {
			try {
				ReceiverAddress result = ApiClient.getReceiverAddress(this.activity);
				this.activity.runOnUiThread(() -> {
					if (result.status.success) {
						this.addressList = result;
						this.list.setAdapter(this.adapter);
					} else {
						ActionLauncher.showMessage(this.activity, result.status.message, null);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
			// This follows the try, so the dialog is dismissed after a success and after an
			// exception alike.
			this.progressDialog.dismiss();
		}).start();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 60234 is handled: a 10003 result passes up, and any other result, such as a
		// cancelled form, fetches the list again; other request codes are ignored.
		if (requestCode == 60234 && resultCode == 10003) {
			// An address confirmed (or added) there is the one chosen: it goes up, as a pick does.
			this.activity.setResult(10003, data);
			this.activity.finish();
		} else if (requestCode == 60234)
			load();
	}

	public static Dialog getProgressDialog(WeShopReceiverAddressMgtView view) {
		return view.progressDialog;
	}

	public static ReceiverAddress getAddressList(WeShopReceiverAddressMgtView view) {
		return view.addressList;
	}
}
