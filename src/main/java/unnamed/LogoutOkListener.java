/*
 * Logs out when the logout confirmation's OK button is pressed. It clears the in-memory local ID
 * and the saved login string, username and password, then returns result 1. It also clears the
 * TSID and the haveSend flag in the default preferences file before finishing the activity.
 */
package unnamed;

import android.content.DialogInterface;

final class LogoutOkListener
    implements DialogInterface.OnClickListener
{

    private AccountDialogClickListener parent;

    LogoutOkListener(AccountDialogClickListener acc)
    {
        parent=acc;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        ServerConfig.localID="";
        // Mode 0 is MODE_PRIVATE.
        android.content.SharedPreferences sharedpreferences = parent.outer.activity.getSharedPreferences("login", 0);
        android.content.SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("LoginString", "");
        editor.putString("username", "");
        editor.putString("password", "");
        // commit writes synchronously, so the cleared login is on disk before the activity
        // finishes.
        editor.commit();
        // The result is set before finish so the caller receives 1.
        parent.outer.activity.setResult(1);
        
        // Clear the stored TSID
        android.content.SharedPreferences shared = parent.outer.activity.getBaseContext().getSharedPreferences("cn.zhui.client3622909_preferences", 0);
		PreferenceStore pre = new PreferenceStore(shared);
		pre.putString("TSID", "");
        pre.putBoolean("haveSend", false);
        
        parent.outer.activity.finish();
    }
}
