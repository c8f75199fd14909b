package cn.zhui.client3622909;

import android.os.Bundle;

import cn.zhui.client3622909.view.ActionView;

import unnamed.ActionItem;

/** Hosts the action page of the intent's ActionItem. */
public class ActionPageActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.pageContainer.addView(new ActionView(this, (ActionItem) getIntent().getSerializableExtra("ActionItem")));
	}
}
