/*
 * Builds the receiver address form from the intent. When IsModify is set and a ReceiverInfo came
 * with it, the fields start from that address; otherwise they start from a new, empty one. The
 * area rows open the picker through a click listener, and AddressCityResultListener, registered as
 * the activity's result callback, receives the chosen areas. The save and message listeners read
 * the form through the static accessors; nothing here writes the inputs back into receiverInfo.
 */
package cn.zhui.client3622909.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;

import java.util.ArrayList;

import unnamed.AddressCityResultListener;
import unnamed.AddressMessageOkListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressAddClickListener;
import unnamed.ReceiverAddressSaveClickListener;
import unnamed.ReceiverInfo;

/**
 * The receiver address form: area from the picker, street, name, mobile, postcode and default.
 * Intent extras: "IsModify" with the "ReceiverInfo" to change, "IsFirst" for the first address.
 */
public class WeShopReceiverAddressAddView extends LinearLayout {
	public Dialog loadingDialog;
	private BaseActivity activity;
	private Handler handler = new Handler();
	/**
	 * When the form is not modifying, any ReceiverInfo extra is dropped in favour of a fresh
	 * instance.
	 */
	private ReceiverInfo receiverInfo;
	private boolean isModify;
	/**
	 * A raw list set through setSelectedCities; its element type is not fixed here.
	 */
	private ArrayList selectedCities;
	private TextView provinceText, cityText, districtText;
	private EditText streetInput, nameInput, cellphoneInput, postcodeInput;
	private CheckBox defaultCheck;

	public WeShopReceiverAddressAddView(BaseActivity activity) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		this.loadingDialog = LoadingDialog.create(activity);
		this.isModify = activity.getIntent().getBooleanExtra("IsModify", false);
		this.receiverInfo = (ReceiverInfo) activity.getIntent().getSerializableExtra("ReceiverInfo");
		if (!this.isModify || this.receiverInfo == null)
			this.receiverInfo = new ReceiverInfo();
		// fullAddress is split on single spaces into at most four parts, and the three appended
		// spaces make sure parts 0 to 2 exist. For example, "A B C street" gives A, B, C and the
		// rest, and an empty address gives empty strings.
		String[] area = (this.receiverInfo.fullAddress + "   ").split(" ", 4);
		this.provinceText = area(R.string.shipping_province, area[0]);
		this.cityText = area(R.string.shipping_city, area[1]);
		this.districtText = area(R.string.shipping_district, area[2]);
		this.streetInput = input(R.string.shipping_street, this.receiverInfo.address);
		this.nameInput = input(R.string.shipping_name, this.receiverInfo.receiverName);
		this.cellphoneInput = input(R.string.shipping_cellphone, this.receiverInfo.mobileNumber);
		this.postcodeInput = input(R.string.shipping_postcode, this.receiverInfo.postCode);
		this.defaultCheck = new CheckBox(activity);
		this.defaultCheck.setText(R.string.shipping_default);
		// Checked when the address is already the default, or when IsFirst marks it as the first
		// address.
		this.defaultCheck.setChecked(this.receiverInfo.isDefault || activity.getIntent().getBooleanExtra("IsFirst", false));
		addView(this.defaultCheck);
		Button save = new Button(activity);
		save.setId(R.id.address_save);
		save.setText(R.string.shipping_save);
		save.setOnClickListener(new ReceiverAddressSaveClickListener(this));
		addView(save);
		// Replaces any earlier callback on the activity, so the picker's results reach this form.
		activity.resultCallback = new AddressCityResultListener(this);
	}

	/** An area row: tapping it opens the picker. */
	private TextView area(int hint, String text) {
		TextView view = new TextView(this.activity);
		view.setHint(hint);
		// trim removes the spaces left over from the padded split.
		view.setText(text.trim());
		// setPadding takes pixels, so this is 16 pixels on each side whatever the screen density.
		view.setPadding(16, 16, 16, 16);
		view.setOnClickListener(new ReceiverAddressAddClickListener(this));
		addView(view);
		return view;
	}

	private EditText input(int hint, String text) {
		EditText view = new EditText(this.activity);
		view.setHint(hint);
		view.setText(text);
		addView(view);
		return view;
	}

	/** Shows message in a dialog. */
	public static void showMessage(WeShopReceiverAddressAddView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon_alert).setTitle(R.string.alert_dialog).setMessage(message)
				.setNeutralButton(R.string.alert_dialog_ok, new AddressMessageOkListener(view)).show();
	}

	public static BaseActivity activityOf(WeShopReceiverAddressAddView view) {
		return view.activity;
	}

	public static Handler handlerOf(WeShopReceiverAddressAddView view) {
		return view.handler;
	}

	public static ReceiverInfo receiverInfoOf(WeShopReceiverAddressAddView view) {
		return view.receiverInfo;
	}

	public static boolean isModifyOf(WeShopReceiverAddressAddView view) {
		return view.isModify;
	}

	public static boolean isDefaultOf(WeShopReceiverAddressAddView view) {
		// Reads the checkbox at call time instead of receiverInfo.isDefault, so the result follows
		// the user's last change.
		return view.defaultCheck.isChecked();
	}

	public static void setSelectedCities(WeShopReceiverAddressAddView view, ArrayList cities) {
		view.selectedCities = cities;
	}

	public static ArrayList selectedCitiesOf(WeShopReceiverAddressAddView view) {
		return view.selectedCities;
	}

	public static TextView provinceTextOf(WeShopReceiverAddressAddView view) {
		return view.provinceText;
	}

	public static TextView cityTextOf(WeShopReceiverAddressAddView view) {
		return view.cityText;
	}

	public static TextView districtTextOf(WeShopReceiverAddressAddView view) {
		return view.districtText;
	}

	public static EditText streetInputOf(WeShopReceiverAddressAddView view) {
		return view.streetInput;
	}

	public static EditText nameInputOf(WeShopReceiverAddressAddView view) {
		return view.nameInput;
	}

	public static EditText cellphoneInputOf(WeShopReceiverAddressAddView view) {
		return view.cellphoneInput;
	}

	public static EditText postcodeInputOf(WeShopReceiverAddressAddView view) {
		return view.postcodeInput;
	}
}
