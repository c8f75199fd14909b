/*
 * Shows a place card. onCreate puts the card view in the page container. startLoading fetches the
 * card on a new thread and stores it in the card field. It then posts a runnable to the handler:
 * one that fills the views on success, or one that shows the back end's status message on failure.
 * The view fields are set and read by outside code through static accessors that take the activity
 * as an argument.
 */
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

		/**
		 * Each field is read by its key from the Card object of the response; no defaults are
		 * applied here.
		 */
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
		// Decoded once at creation and kept in a public field for the code that draws the logo.
		this.defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.card_logo);
		this.pageContainer.addView(new MapCardView(this, this));
	}

	/** Loads the card of the action's SourceID, then shows it. */
	public static void startLoading(final MapCardActivity activity) {
		// The action item comes from the intent extra "ActionItem"; its sourceId selects which
		// card the back end returns.
		final ActionItem item = (ActionItem) activity.getIntent().getSerializableExtra("ActionItem");
		new Thread(new Runnable() {
			public void run() {
				try {
					// The request runs on its own thread, and every view change is posted back
					// through the handler.
					HttpResponse json = ApiClient.getMapCard(activity, item.sourceId);
					final ActionPage status = new ActionPage(json.getObject("StatusInfo"));
					// The card is assigned before the post, so the success runnable reads a filled
					// card. On failure the card field keeps its old value, null on a first load.
					if (status.success)
						activity.card = new Card(json.getObject("Card"));
					activity.handler.post(status.success ? new MapCardRunnable(activity) : new Runnable() {
						public void run() {
							ActionLauncher.showMessage(activity, status.message, null);
						}
					});
				} catch (Exception e) {
					// Any network or parse failure is only logged: no message is shown and the
					// card is not set.
					ApiClient.log("ZhuiDebug", "map card: " + e);
				}
			}
		}).start();
	}

	public static Card getCard(MapCardActivity activity) {
		return activity.card;
	}

	/**
	 * The logo size is fixed at 64 by 64; the activity argument is not used by either getter.
	 */
	public static int getImageWidth(MapCardActivity activity) {
		return 64;
	}

	public static int getImageHeight(MapCardActivity activity) {
		return 64;
	}

	public static View getDialButton(MapCardActivity activity) {
		return activity.findViewById(R.id.map_dial);
	}

	public static ImageView getLogoView(MapCardActivity activity) {
		return activity.logoView;
	}

	public static TextView getTitleView(MapCardActivity activity) {
		return activity.titleView;
	}

	public static TextView getAddressView(MapCardActivity activity) {
		return activity.addressView;
	}

	public static TextView getTelephoneView(MapCardActivity activity) {
		return activity.telephoneView;
	}

	public static TextView getInfoView(MapCardActivity activity) {
		return activity.infoView;
	}

	public static void setLogoView(MapCardActivity activity, ImageView v) {
		activity.logoView = v;
	}

	public static void setTitleView(MapCardActivity activity, TextView v) {
		activity.titleView = v;
	}

	public static void setAddressView(MapCardActivity activity, TextView v) {
		activity.addressView = v;
	}

	public static void setTelephoneView(MapCardActivity activity, TextView v) {
		activity.telephoneView = v;
	}

	public static void setInfoView(MapCardActivity activity, TextView v) {
		activity.infoView = v;
	}

	public static RelativeLayout getRouteLayout(MapCardActivity activity) {
		return activity.routeLayout;
	}

	public static void setRouteLayout(MapCardActivity activity, RelativeLayout v) {
		activity.routeLayout = v;
	}
}
