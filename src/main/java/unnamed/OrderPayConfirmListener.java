/*
 * Confirm button of the dialog raised for a group's second action. It adds the first product's
 * item id and order id to that action's parameters if they are missing, and adds the receiver uid
 * to the first action's parameters. It then marks the second action confirmed and launches it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3622909.view.WeShopMyOrderView;

final class OrderPayConfirmListener implements android.content.DialogInterface.OnClickListener {

    private SecondActionClick parent;

    OrderPayConfirmListener(SecondActionClick parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // The indexOf checks stop a repeated confirmation from appending a parameter twice; for
        // example 'a=1' becomes 'a=1&itemid=7' once and stays that way, since the change is stored
        // on the group's action.
        if(this.parent.group.actions.get(1).actionParam.indexOf("itemid") < 0) {
            this.parent.group.actions.get(1).actionParam = this.parent.group.actions.get(1).actionParam + "&itemid=" + this.parent.group.products.get(0).itemId;
        }

        if(this.parent.group.actions.get(1).actionParam.indexOf("OID") < 0) {
            this.parent.group.actions.get(1).actionParam = this.parent.group.actions.get(1).actionParam + "&OID=" + this.parent.group.products.get(0).orderId;
        }

        if(this.parent.group.actions.get(0).actionParam.indexOf("toUID") < 0) {
            this.parent.group.actions.get(0).actionParam = this.parent.group.actions.get(0).actionParam + "&toUID=" + this.parent.group.toUid;
        }

        this.parent.group.actions.get(1).confirmed = true;
        ActionLauncher.launch(this.parent.adapter.activity, this.parent.group.actions.get(1), null);
    }
}
