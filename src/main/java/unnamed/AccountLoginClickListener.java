/*
 * A dialog button handler that reaches the activity through the parent listener's outer holder. It
 * starts LoginActivity with isExtends set to true and then finishes that activity, so login
 * replaces it on the back stack.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3622909.LoginActivity;

/**
 * Opens login with isExtends set, then finishes this activity so it is not left underneath.
 */
final class AccountLoginClickListener
    implements DialogInterface.OnClickListener
{

    private AccountDialogClickListener parent;

    AccountLoginClickListener(AccountDialogClickListener acc)
    {
        parent=acc;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        Intent intent = new Intent();
        intent.setClass(parent.outer.activity, LoginActivity.class);
        intent.putExtra("isExtends", true);
        parent.outer.activity.startActivity(intent);
        parent.outer.activity.finish();
    }
}
