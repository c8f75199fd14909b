package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3622909.RegActivity;

/**
 * Opens registration with isExtends set, then finishes this activity so it is not left underneath.
 */
final class RegisterClickListener
    implements DialogInterface.OnClickListener
{

    private AccountDialogClickListener parent;

    RegisterClickListener(AccountDialogClickListener acc)
    {
        parent=acc;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        Intent intent2 = new Intent();
        intent2.setClass(parent.outer.activity, RegActivity.class);
        intent2.putExtra("isExtends", true);
        parent.outer.activity.startActivity(intent2);
        parent.outer.activity.finish();
    }
}
