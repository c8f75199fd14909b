package cn.zhui.client3622909;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionPage;
import unnamed.ApiClient;
import unnamed.HttpResponse;
import unnamed.MapCardRunnable;
import unnamed.MapCardView;

/**
 * A place's card from the back end: logo, title, address, telephone (dialled by its button),
 * info and route.
 */
public class MapCardActivity extends BaseActivity {
	/** A place card of the back end. */
	public static final class Card {
		public String title, address, telephone, info, logoUrl;

		Card(HttpResponse json) {
			this.title = json.getString("Title");
			this.address = json.getString("Address");
			this.telephone = json.getString("Telephone");
			this.info = json.getString("Info");
			this.logoUrl = json.getString("Logo");
		}
	}

	public Bitmap defaultImage;
	private final Handler handler = new Handler();
	private Card card;
	private ImageView logoView;
	private TextView titleView, addressView, telephoneView, infoView;
	private RelativeLayout routeLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.card_logo);
		this.pageContainer.addView(new MapCardView(this, this));
	}

	/** Loads the card of the action's SourceID, then shows it. */
	public static void startLoading(final MapCardActivity a) {
		final ActionItem item = (ActionItem) a.getIntent().getSerializableExtra("ActionItem");
		new Thread(new Runnable() {
			public void run() {
				try {
					HttpResponse json = ApiClient.getMapCard(a, item.sourceId);
					final ActionPage status = new ActionPage(json.getObject("StatusInfo"));
					if (status.success)
						a.card = new Card(json.getObject("Card"));
					a.handler.post(status.success ? new MapCardRunnable(a) : new Runnable() {
						public void run() {
							ActionLauncher.showMessage(a, status.message, null);
						}
					});
				} catch (Exception e) {
					ApiClient.log("ZhuiDebug", "map card: " + e);
				}
			}
		}).start();
	}

	public static Card getCard(MapCardActivity a) {
		return a.card;
	}

	public static int getImageWidth(MapCardActivity a) {
		return 64;
	}

	public static int getImageHeight(MapCardActivity a) {
		return 64;
	}

	public static View getDialButton(MapCardActivity a) {
		return a.findViewById(R.id.map_dial);
	}

	public static ImageView getLogoView(MapCardActivity a) {
		return a.logoView;
	}

	public static TextView getTitleView(MapCardActivity a) {
		return a.titleView;
	}

	public static TextView getAddressView(MapCardActivity a) {
		return a.addressView;
	}

	public static TextView getTelephoneView(MapCardActivity a) {
		return a.telephoneView;
	}

	public static TextView getInfoView(MapCardActivity a) {
		return a.infoView;
	}

	public static void setLogoView(MapCardActivity a, ImageView v) {
		a.logoView = v;
	}

	public static void setTitleView(MapCardActivity a, TextView v) {
		a.titleView = v;
	}

	public static void setAddressView(MapCardActivity a, TextView v) {
		a.addressView = v;
	}

	public static void setTelephoneView(MapCardActivity a, TextView v) {
		a.telephoneView = v;
	}

	public static void setInfoView(MapCardActivity a, TextView v) {
		a.infoView = v;
	}

	public static RelativeLayout getRouteLayout(MapCardActivity a) {
		return a.routeLayout;
	}

	public static void setRouteLayout(MapCardActivity a, RelativeLayout v) {
		a.routeLayout = v;
	}
}
