/*
 * Maps an action item's numeric type to what opens it. launch does one of four things: it starts
 * an activity, most often BaseActivity with the item as the ActionItem extra; it starts one for a
 * result; it hands off to a task that loads first; or, for unknown types, it shows the item's
 * title. createView is the matching table of views that BaseActivity can host, and showPage uses
 * it to fill a container in place. showMessage is the shared message dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3622909.ActionPageActivity;
import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.WeShopArgueActivity;
import cn.zhui.client3622909.WeShopPayActivity;
import cn.zhui.client3622909.HtmlModeActivity;
import cn.zhui.client3622909.ImageViewDialogActivity;
import cn.zhui.client3622909.MapCardActivity;
import cn.zhui.client3622909.MediaPlayerActivity;
import cn.zhui.client3622909.main;
import cn.zhui.client3622909.component.LayoutRelative;
import cn.zhui.client3622909.view.CListFullView;
import cn.zhui.client3622909.view.CListGMapView;
import cn.zhui.client3622909.view.CListGridImgTxtView;
import cn.zhui.client3622909.view.CListMapView;
import cn.zhui.client3622909.view.CShakeView;
import cn.zhui.client3622909.view.ContentShowView;
import cn.zhui.client3622909.view.PersonDetailPageView;
import cn.zhui.client3622909.view.WeShopAlbumView;
import cn.zhui.client3622909.view.WeShopAroundView;
import cn.zhui.client3622909.view.WeShopCommentListView;
import cn.zhui.client3622909.view.WeShopDetailPageView;
import cn.zhui.client3622909.view.WeShopCartView;
import cn.zhui.client3622909.view.WeShopOrderCartView;
import cn.zhui.client3622909.view.WeShopOrderSubmitView;
import cn.zhui.client3622909.view.WeShopReceiverAddressAddView;
import cn.zhui.client3622909.view.WeShopReceiverAddressDetailView;
import cn.zhui.client3622909.view.WeShopReceiverAddressMgtView;
import cn.zhui.client3622909.view.WeShopSelectCityView;
import cn.zhui.client3622909.view.WeShopFriendDynamicView;
import cn.zhui.client3622909.view.WeShopLoginView;
import cn.zhui.client3622909.view.WeShopUserInfoView;
import cn.zhui.client3622909.view.WeiboDetailPageView;
import cn.zhui.client3622909.view.WeShopLogisticView;
import cn.zhui.client3622909.view.WeShopMyOrderView;
import cn.zhui.client3622909.view.WeShopOrderDetailPage;
import cn.zhui.client.view.WeShopMessageHistroyListView;
import cn.zhui.client.view.WeShopMessageLastListView;

/**
 * Opens the screen of an action item, by its type.
 */
public final class ActionLauncher {
	/** The app's home screen. */
	public static final int TYPE_HOME = 100;

	/**
	 * Private so the class is only used through its static methods.
	 */
	private ActionLauncher() {
	}

	/**
	 * Opens item's screen from context; suffix (may be null) is added to the item's parameter.
	 */
	public static void launch(Context context, ActionItem item, String suffix) {
		Intent intent;
		// Cases that break fall through to the shared tail, which adds the item and starts the
		// activity; cases that return have started their own screen or task.
		switch (item.type) {
		case TYPE_HOME:
			// Clear-top with single-top returns to an existing home screen instead of stacking a
			// new one.
			intent = new Intent(context, main.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			break;
		case 1400: // my coupons
			intent = new Intent(context, cn.zhui.client3622909.MyCouponActivity.class);
			break;
		case 1700: // my orders
		case 232: // my orders of one state, from the user centre's filters
		case 200003: // my orders, after an order is paid or submitted
		case 1701: // an order's detail
		case 1702: // an order's logistics
		case 2000: // latest messages
		case 241: // latest messages, from the user centre
			// Each of these types also has a case in createView.
			intent = new Intent(context, BaseActivity.class);
			break;
		case 1703: // argue on an order, and 2001: a conversation; both hand a result back
		case 2001:
			// context must be an Activity here, because a result is requested. The request code is
			// the type itself, 1703 or 2001.
			intent = new Intent(context, item.type == 1703 ? WeShopArgueActivity.class : BaseActivity.class);
			intent.putExtra("ActionItem", item);
			((Activity) context).startActivityForResult(intent, item.type);
			return;
		case 10: // a web page: the address in its data, else the back end's page of its SourceID
		case 1100:
			intent = new Intent(context, HtmlModeActivity.class);
			break;
		case 1101:
			intent = new Intent(context, ImageViewDialogActivity.class);
			// The image viewer gets the source id as its own extra, as well as the whole item.
			intent.putExtra("SourceID", item.sourceId);
			break;
		case 1102:
			intent = new Intent(context, MediaPlayerActivity.class);
			break;
		case 1103:
			intent = new Intent(context, MapCardActivity.class);
			break;
		case 2100:
			intent = new Intent(context, ActionPageActivity.class);
			break;
		case TYPE_WESHOP_LOGIN:
		case TYPE_WESHOP_USER_INFO:
		case TYPE_WESHOP_FRIEND_DYNAMIC:
		case TYPE_WESHOP_ALBUM:
			intent = new Intent(context, BaseActivity.class);
			break;
		case TYPE_WESHOP_PERSONAL_CENTER:
		case 200009: // a user's home page, by the &hpUid= of its parameter; it hands a result back (the user centre reloads)
			// A home page opens with mode 1 and the personal centre with 0; the task's last three
			// arguments are null.
			new PersonalCenterOpenTask(context, item, item.type == 200009 ? 1 : 0, null, null, null).execute();
			return;
		case 210: // receiver addresses: the one chosen there goes back as request 60234's result
			// 60234 is the same request code WeShopReceiverAddressMgtView uses for its add form
			// and matches in onActivityResult.
			intent = new Intent(context, BaseActivity.class).putExtra("ActionItem", item);
			((Activity) context).startActivityForResult(intent, 60234);
			return;
		case 211: // new receiver address
		case 213: // change a receiver address
		case 200004: // receiver address detail
		case 200005: // area picker
		case 1600: // order cart
		case 1601: // shopping cart
		case 1602: // order a product
		case 230: // buy a goods from its detail
		case 1800: // shops around
			intent = new Intent(context, BaseActivity.class);
			break;
		case 1603: // pay an order: OID names it, PayTypes gives the back end's pay types
			// actionParam is parsed as an already-encoded query. For example, OID=12&PayTypes=1,2
			// gives TIDs 12 and PayTypeList 1,2; a missing key gives null.
			Uri query = new Uri.Builder().encodedQuery(item.actionParam).build();
			intent = new Intent(context, WeShopPayActivity.class).putExtra("TIDs", query.getQueryParameter("OID"))
					.putExtra("PayTypeList", query.getQueryParameter("PayTypes"));
			break;
		case 281: // a shop location's detail; SourceID is the location's id
			// sourceId must be an integer string; otherwise parseInt throws before the task
			// starts.
			new ShopDetailLoadTask(context, item, 0, Integer.parseInt(item.sourceId), null, null, null).execute();
			return;
		case 1900: // a shop's home; ActionParam names the shop
			new ShopHomeTask(context, item, 0, null, null, null).execute();
			return;
		case 1901: // a goods' detail; ActionParam names the goods
		case 1902: // a shop's comments; Url names the list
			intent = new Intent(context, BaseActivity.class);
			break;
		// Unlisted types show the item's title in a dialog, which also needs context to be an
		// Activity. The default sits mid-switch but still only catches values no case matches.
		default:
			showMessage((Activity) context, item.title, null);
			return;
		case 1200:
			intent = new Intent(context, cn.zhui.client3622909.LoginActivity.class);
			break;
		case 1201:
			intent = new Intent(context, cn.zhui.client3622909.RegActivity.class);
			break;
		case 1202:
			intent = new Intent(context, cn.zhui.client3622909.ChangePasswordActivity.class);
			break;
		case 1203:
			intent = new Intent(context, cn.zhui.client3622909.ChangeUsernameActivity.class);
			break;
		case 1204:
			intent = new Intent(context, cn.zhui.client3622909.ManageAccountActivity.class);
			break;
		case 1205:
			intent = new Intent(context, cn.zhui.client3622909.UserInfoActivity.class);
			break;
		case 1206:
			intent = new Intent(context, cn.zhui.client3622909.PaylistActivity.class);
			break;
		case TYPE_MODULE_PAGE:
			// A null suffix becomes empty, so the task always gets a string to append.
			new OpenActivityTask(context, item, suffix == null ? "" : suffix, 0, null, null, null).execute();
			return;
		case TYPE_LIST:
		case TYPE_GRID:
		case TYPE_PERSON:
		case TYPE_WEIBO:
			intent = new Intent(context, BaseActivity.class);
			break;
		case TYPE_GMAP:
			// These four types start their own classes directly instead of BaseActivity.
			intent = new Intent(context, CListGMapView.class);
			break;
		case TYPE_MAP:
			intent = new Intent(context, CListMapView.class);
			break;
		case TYPE_SHAKE:
			intent = new Intent(context, CShakeView.class);
			break;
		case TYPE_CONTENT:
			intent = new Intent(context, ContentShowView.class);
			break;
		}
		// The shared tail for every case that broke: each screen opened here receives the item
		// under ActionItem.
		intent.putExtra("ActionItem", item);
		context.startActivity(intent);
	}

	/** Opens a page's content inside container: a module page, the view createView hosts, else the page's title. */
	public static void showPage(BaseActivity activity, ActionItem page, ViewGroup container) {
		// A module page gets a fresh LayoutRelative that is added right away; the task fills it
		// using mode -1 and full-size layout params.
		if (page.type == TYPE_MODULE_PAGE) {
			LayoutRelative box = new LayoutRelative(activity);
			container.addView(box);
			new OpenActivityTask(activity, page, "", -1, null, box, new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)).execute();
			return;
		}
		View view = createView(activity, page);
		if (view != null) {
			container.addView(view);
			return;
		}
		// Types that createView does not host fall back to a plain text view with the page title,
		// so the container is never left empty.
		TextView text = new TextView(activity);
		text.setText(page.title);
		container.addView(text);
	}

	/** Shows message in a dialog with one button that closes it. */
	public static void showMessage(Activity activity, String message, Object result) {
		// result is not read; only message is shown, with the platform's OK button, which just
		// closes the dialog.
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
	}

	/** Module page, full list, image-and-text grid, map lists, shake, content, person and weibo detail. */
	public static final int TYPE_MODULE_PAGE = 1000, TYPE_LIST = 1001, TYPE_GRID = 1002, TYPE_GMAP = 1003,
			TYPE_MAP = 1004, TYPE_SHAKE = 1005, TYPE_CONTENT = 1006, TYPE_PERSON = 1007, TYPE_WEIBO = 1008;

	/** The view that activity hosts for item, or null when item opens no hosted view. */
	public static View createView(BaseActivity activity, ActionItem item) {
		// Returns null for any type without a hosted view, including the types that launch sends
		// to their own activities. Some views take the item in their constructor, some take
		// nothing, and some need setup after construction.
		switch (item.type) {
		case TYPE_LIST:
			return new CListFullView(activity, item);
		case TYPE_GRID:
			return new CListGridImgTxtView(activity, item);
		case TYPE_PERSON:
			return new PersonDetailPageView(activity, item);
		case TYPE_WEIBO:
			return new WeiboDetailPageView(activity, item);
		// The three order types share one order list view.
		case 1700:
		case 232:
		case 200003:
			return new WeShopMyOrderView(activity);
		case 1701:
			return new WeShopOrderDetailPage(activity);
		case 1702:
			return new WeShopLogisticView(activity);
		case 2000:
		case 241:
			return new WeShopMessageLastListView(activity);
		case 2001:
			return new WeShopMessageHistroyListView(activity);
		case TYPE_WESHOP_LOGIN:
			return new WeShopLoginView(activity);
		case TYPE_WESHOP_USER_INFO:
			return new WeShopUserInfoView(activity);
		case TYPE_WESHOP_FRIEND_DYNAMIC:
			return new WeShopFriendDynamicView(activity);
		case TYPE_WESHOP_ALBUM:
			return new WeShopAlbumView(activity);
		case 210:
			// 210 builds the address list; its add form is type 211, which shares one view with
			// 213.
			return new WeShopReceiverAddressMgtView(activity);
		case 211:
		case 213:
			return new WeShopReceiverAddressAddView(activity);
		case 200004:
			return new WeShopReceiverAddressDetailView(activity);
		case 200005:
			return new WeShopSelectCityView(activity);
		case 1600:
			return new WeShopOrderCartView(activity, item);
		case 1601:
			return new WeShopCartView(activity);
		case 1602:
		case 230:
			return new WeShopOrderSubmitView(activity, item);
		case 1800:
			// These three views are constructed first, then given the activity and item through
			// setup before they are returned.
			WeShopAroundView around = new WeShopAroundView(activity);
			around.setup(activity, item);
			return around;
		case 1901:
			WeShopDetailPageView detail = new WeShopDetailPageView(activity);
			detail.setup(activity, item);
			return detail;
		case 1902:
			WeShopCommentListView comments = new WeShopCommentListView(activity);
			comments.setup(activity, item);
			return comments;
		}
		return null;
	}
	/** The shop's phone login, user centre, personal centre, friends' dynamics and album. */
	public static final int TYPE_WESHOP_LOGIN = 1300;
	public static final int TYPE_WESHOP_USER_INFO = 1301;
	public static final int TYPE_WESHOP_PERSONAL_CENTER = 1302;
	public static final int TYPE_WESHOP_FRIEND_DYNAMIC = 1303;
	public static final int TYPE_WESHOP_ALBUM = 1304;
}
