package cn.zhui.client3622909;

import android.app.Activity;

/** The local settings (area A4). */
public class LocalSettingsActivity extends Activity {
}
