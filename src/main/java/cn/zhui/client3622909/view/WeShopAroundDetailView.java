/*
 * Shows the details of one nearby shop. setup inflates the layout into this view, finds each
 * field, wires the phone number and the web view, then runs DetailViewUpdater, which reaches the
 * fields through the static accessors. The constructor builds nothing, so setup must run before
 * any accessor except getHandler returns anything but null.
 */
package cn.zhui.client3622909.view;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;

import unnamed.AlertWebChromeClient;
import unnamed.AroundShop;
import unnamed.DetailViewUpdater;
import unnamed.DialPhoneListener;
import unnamed.WeShopAroundWebViewClient;
import unnamed.WeShopDownloadListener;

/** A shop location's detail: its name, picture, hours, description, address, phone, discount and page. */
public class WeShopAroundDetailView extends LinearLayout {
	/**
	 * Set by setup; null before it, like every view field below.
	 */
	private BaseActivity activity;
	private AroundShop detail;
	/**
	 * Created with the view, so it posts to the thread that constructed it.
	 */
	private final Handler handler = new Handler();
	private TextView nameView;
	private ImageView imageView;
	private TextView hoursView;
	private TextView descView;
	private TextView addressView;
	private TextView phoneView;
	private TextView discountTextView;
	private TextView discountView;
	private WebView webView;

	public WeShopAroundDetailView(Context context) {
		super(context);
	}

	/** Shows detail in activity. */
	public void setup(BaseActivity activity, AroundShop detail) {
		this.activity = activity;
		this.detail = detail;
		// Inflates into this LinearLayout as the parent and attaches the result, so the
		// findViewById calls below find its children.
		inflate(activity, R.layout.weshop_around_detail, this);
		this.nameView = (TextView) findViewById(R.id.around_detail_name);
		this.imageView = (ImageView) findViewById(R.id.around_detail_image);
		this.hoursView = (TextView) findViewById(R.id.around_detail_hours);
		this.descView = (TextView) findViewById(R.id.around_detail_desc);
		this.addressView = (TextView) findViewById(R.id.around_detail_address);
		this.phoneView = (TextView) findViewById(R.id.around_detail_phone);
		// The listener receives the shop itself, not the text shown in the view.
		this.phoneView.setOnClickListener(new DialPhoneListener(this, detail));
		this.discountTextView = (TextView) findViewById(R.id.around_detail_discount_text);
		this.discountView = (TextView) findViewById(R.id.around_detail_discount);
		this.webView = (WebView) findViewById(R.id.around_detail_web);
		// Scripts run in the shop's page.
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.setWebViewClient(new WeShopAroundWebViewClient(this));
		// The chrome client is given a plain WebChromeClient to wrap.
		this.webView.setWebChromeClient(new AlertWebChromeClient(this, new WebChromeClient()));
		this.webView.setDownloadListener(new WeShopDownloadListener(this));
		// Runs directly on the calling thread, not posted, and only after every view is found and
		// the web view is set up.
		new DetailViewUpdater(this).run();
	}

	public static AroundShop getDetail(WeShopAroundDetailView v) {
		return v.detail;
	}

	public static BaseActivity getActivity(WeShopAroundDetailView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopAroundDetailView v) {
		return v.handler;
	}

	public static TextView getNameView(WeShopAroundDetailView v) {
		return v.nameView;
	}

	public static ImageView getImageView(WeShopAroundDetailView v) {
		return v.imageView;
	}

	public static TextView getHoursView(WeShopAroundDetailView v) {
		return v.hoursView;
	}

	public static TextView getDescView(WeShopAroundDetailView v) {
		return v.descView;
	}

	public static TextView getAddressView(WeShopAroundDetailView v) {
		return v.addressView;
	}

	public static TextView getPhoneView(WeShopAroundDetailView v) {
		return v.phoneView;
	}

	public static TextView getDiscountTextView(WeShopAroundDetailView v) {
		return v.discountTextView;
	}

	public static TextView getDiscountView(WeShopAroundDetailView v) {
		return v.discountView;
	}

	public static WebView getWebView(WeShopAroundDetailView v) {
		return v.webView;
	}
}
