/*
 * Builds one level of the area picker from its intent: the level number, the upper areas already
 * chosen and the cities to show. CityAdapter renders the cities. CitySelectResultHandler becomes
 * the activity's result callback and reads the level, upper areas, activity and dialog back
 * through the static getters.
 */
package cn.zhui.client3622909.view;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3622909.BaseActivity;

import java.util.ArrayList;

import unnamed.CityAdapter;
import unnamed.CityListResult;
import unnamed.CitySelectResultHandler;
import unnamed.LoadingDialog;

/**
 * The area picker, one level a screen: the chosen upper areas first, then the areas under the
 * last one (intent extras "cityListInfo", "level" and "preCity").
 */
public class WeShopSelectCityView extends LinearLayout {
	private BaseActivity activity;
	private int level;
	private ArrayList preCities;
	private Dialog progressDialog;

	public WeShopSelectCityView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		this.level = activity.getIntent().getIntExtra("level", 0);
		this.preCities = activity.getIntent().getParcelableArrayListExtra("preCity");
		// A missing preCity extra becomes an empty list, so getPreCities never returns null; a
		// missing cityListInfo likewise shows an empty list.
		if (this.preCities == null)
			this.preCities = new ArrayList();
		this.progressDialog = LoadingDialog.create(activity);
		CityListResult list = (CityListResult) activity.getIntent().getSerializableExtra("cityListInfo");
		ListView listView = new ListView(activity);
		listView.setAdapter(new CityAdapter(this, activity, list == null ? new ArrayList() : list.cities));
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Replaces the activity's result callback, so results of screens opened from this level
		// reach the handler.
		activity.resultCallback = new CitySelectResultHandler(this);
	}

	public static int getLevel(WeShopSelectCityView view) {
		return view.level;
	}

	public static BaseActivity getActivity(WeShopSelectCityView view) {
		return view.activity;
	}

	public static ArrayList getPreCities(WeShopSelectCityView view) {
		return view.preCities;
	}

	public static Dialog getProgressDialog(WeShopSelectCityView view) {
		return view.progressDialog;
	}
}
