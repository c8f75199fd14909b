/*
 * Shows a shop's goods two per row and reloads them on demand. setup must run before anything
 * else: it stores the activity and action that loadShopHome reads, inflates the layout and creates
 * the adapter. The refresh button runs ShopHomeRefresher on a new thread. loadShopHome makes the
 * request on its caller's thread and posts the result through handler. There a failed status shows
 * a message and a success swaps the adapter's rows.
 */
package cn.zhui.client3622909.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.GoodsPair;
import unnamed.HttpClient;
import unnamed.ServerConfig;
import unnamed.ShopGoodsAdapter;
import unnamed.ShopHomeRefresher;
import unnamed.ShopHomeResponse;

/** A shop's home: its goods two to a row; the refresh button loads them again. */
public class WeShopShopHomeView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem action;
	/**
	 * Created along with the view, so it posts to the thread that built the view.
	 */
	private final Handler handler = new Handler();
	private ShopGoodsAdapter adapter;

	public WeShopShopHomeView(Context context) {
		super(context);
	}

	public void setup(BaseActivity activity, ActionItem action, ShopHomeResponse home) {
		this.activity = activity;
		this.action = action;
		inflate(activity, R.layout.weshop_shop_home, this);
		this.adapter = new ShopGoodsAdapter(this, activity, pairs(home));
		((ListView) findViewById(R.id.shop_home_goods)).setAdapter(this.adapter);
		findViewById(R.id.shop_home_refresh).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				new Thread(new ShopHomeRefresher(WeShopShopHomeView.this)).start();
			}
		});
	}

	/** The goods in rows of two. */
	private ArrayList pairs(ShopHomeResponse home) {
		ArrayList rows = new ArrayList();
		// Steps by two, so an odd count leaves the last row with a null right. For example, 5
		// goods give rows (0,1), (2,3) and (4,null); no goods give no rows.
		for (int i = 0; i < home.goods.size(); i += 2) {
			GoodsPair pair = new GoodsPair(this);
			pair.left = home.goods.get(i);
			pair.right = i + 1 < home.goods.size() ? home.goods.get(i + 1) : null;
			rows.add(pair);
		}
		return rows;
	}

	public static int getContentWidth(WeShopShopHomeView v) {
		return v.activity.screenWidth;
	}

	/** Asks the shop's home again (off the main thread) and shows its goods. */
	public static void loadShopHome(final WeShopShopHomeView v) {
		try {
			// The query is the action's parameter followed by the common parameters, and the
			// path's extension comes from ServerConfig.
			final ShopHomeResponse home = new ShopHomeResponse(HttpClient.request(v.activity,
					ServerConfig.getBaseUrl(v.activity, "") + "/weshop/shop/wsindex." + ServerConfig.pageExtension + "?"
							+ v.action.actionParam + ServerConfig.getCommonParams(v.activity), 0, true, false));
			v.handler.post(new Runnable() {
				public void run() {
					if (!home.status.success) {
						ActionLauncher.showMessage(v.activity, home.status.message, home.status);
						return;
					}
					v.adapter.setGoods(v.pairs(home));
					v.adapter.notifyDataSetChanged();
				}
			});
		} catch (Exception e) {
			// A failed request or parse is only logged, and the list keeps its old goods.
			ApiClient.log("ZhuiDebug", "shop home: " + e);
		}
	}
}
