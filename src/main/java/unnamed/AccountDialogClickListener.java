/*
 * Shows an alert dialog when clicked, and which dialog depends on the stored username. A non-empty
 * name gives a logout confirmation with OK and cancel. An empty name gives a login prompt with
 * login, register and cancel buttons. Each button listener gets this object and reaches the
 * activity through outer.activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.UserInfoActivity;

final class AccountDialogClickListener
    implements View.OnClickListener
{

	final AccountInfoHolder outer;
    private String username;

    AccountDialogClickListener(AccountInfoHolder holder, UserInfoActivity activity, String username)
    {
        super();
        outer = holder;
        this.username = username;
    }

    public final void onClick(View view)
    {
        // The username must be non-null, since equals("") on null throws NullPointerException.
        if(!username.equals(""))
            (new AlertDialog.Builder(outer.activity)).setIcon(R.drawable.icon_alert).setTitle(R.string.alert_dialog).setMessage(R.string.logout_confirm).setPositiveButton(R.string.common_ok, new LogoutOkListener(this)).setNegativeButton(R.string.common_cancel, new LogoutCancelListener(this)).show();
        else
            (new AlertDialog.Builder(outer.activity)).setIcon(R.drawable.icon_alert).setTitle(R.string.alert_dialog).setMessage(outer.activity.getString(R.string.login_prompt)).setPositiveButton(R.string.login, new AccountLoginClickListener(this)).setNeutralButton(R.string.register, new RegisterClickListener(this)).setNegativeButton(R.string.account_cancel, new CancelClickListener(this)).show();
    }
}
