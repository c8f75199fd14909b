/*
 * Register button of the login prompt. It opens RegActivity with the extra isExtends set to true,
 * then finishes the activity held by the parent listener's outer holder.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3622909.RegActivity;

final class RegisterClickListener
    implements DialogInterface.OnClickListener
{

    private AccountDialogClickListener parent;

    RegisterClickListener(AccountDialogClickListener parent)
    {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent();
        intent.setClass(parent.outer.activity, RegActivity.class);
        intent.putExtra("isExtends", true);
        parent.outer.activity.startActivity(intent);
        parent.outer.activity.finish();
    }
}
