package cn.zhui.client3622909;

import android.app.Activity;

/** The option list (area A4). */
public class OptionListActivity extends Activity {
}
