/*
 * Builds a full-size list of friends' dynamics in code and fetches them once, on a background
 * thread. The answer is posted back through a handler made on the constructing thread. show treats
 * a null answer as a network failure, and a false StatusInfo success as the server's message, and
 * toasts either one. Otherwise it appends the Dynamics array and notifies the adapter.
 */
package cn.zhui.client3622909.view;

import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;
import unnamed.ActionPage;
import unnamed.ApiClient;
import unnamed.FriendDynamicAdapter;
import unnamed.HttpResponse;

/** The friends' dynamics: text rows, and rows with pictures, each with the friend's avatar. */
public class WeShopFriendDynamicView extends LinearLayout {
	private final BaseActivity activity;
	private final ArrayList<HttpResponse> dynamics = new ArrayList<HttpResponse>();
	private final FriendDynamicAdapter adapter;

	public WeShopFriendDynamicView(final BaseActivity activity) {
		super(activity);
		this.activity = activity;
		ListView list = new ListView(activity);
		list.setId(R.id.weshop_dynamic_list);
		this.adapter = new FriendDynamicAdapter(activity, this, this.dynamics);
		list.setAdapter(this.adapter);
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		final Handler handler = new Handler();
		new Thread(new Runnable() {
			public void run() {
				// Stays null when the request throws, which show reports with the net_fail string.
				HttpResponse result = null;
				try {
					result = ApiClient.getFriendDynamics(activity);
				} catch (Exception e) {
					ApiClient.log("ZhuiDebug", "dynamics: " + e);
				}
				final HttpResponse answer = result;
				handler.post(new Runnable() {
					public void run() {
						show(answer);
					}
				});
			}
		}).start();
	}

	private void show(HttpResponse answer) {
		ActionPage status = answer == null ? null : new ActionPage(answer.getObject("StatusInfo"));
		if (status == null || !status.success) {
			Toast.makeText(this.activity, status == null ? this.activity.getString(R.string.net_fail) : status.message,
					Toast.LENGTH_SHORT).show();
			return;
		}
		// Appended, not replaced; the constructor fetches only once, so the list holds a single
		// answer.
		this.dynamics.addAll(answer.getArray("Dynamics"));
		this.adapter.notifyDataSetChanged();
	}
}
