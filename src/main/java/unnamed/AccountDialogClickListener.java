package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3622909.UserInfoActivity;

/**
 * Shows a logout dialog when a username is present, and a login or register dialog otherwise.
 */
final class AccountDialogClickListener
    implements View.OnClickListener
{

	final AccountInfoHolder outer;
    private String username;

    AccountDialogClickListener(AccountInfoHolder holder, UserInfoActivity infoactivity, String username1)
    {
        super();
        outer = holder;
        username = username1;
    }

    public final void onClick(View view)
    {
        // username must be non-null, or equals throws. A non-empty value offers logout; an empty
        // value offers login, register or cancel.
        if(!username.equals(""))
            (new AlertDialog.Builder(outer.activity)).setIcon(0x7f0200a8).setTitle(0x7f070028).setMessage(0x7f0700c2).setPositiveButton(0x7f070025, new LogoutOkListener(this)).setNegativeButton(0x7f070026, new LogoutCancelListener(this)).show();
        else
            (new AlertDialog.Builder(outer.activity)).setIcon(0x7f0200a8).setTitle(0x7f070028).setMessage(outer.activity.getString(0x7f07021f)).setPositiveButton(0x7f07002c, new AccountLoginClickListener(this)).setNeutralButton(0x7f070053, new RegisterClickListener(this)).setNegativeButton(0x7f070054, new CancelClickListener(this)).show();
    }
}
