/*
 * Loads a shop's home page data in the background and then either opens it as a new screen or
 * embeds it in a given container. The constructor shows a loading dialog at once. doInBackground
 * builds the wsindex URL from the action's parameters, requests it and keeps the parsed
 * ShopHomeResponse in a field, and onPostExecute reads that field on the UI thread rather than its
 * argument. Launch mode 0 starts BaseActivity, mode 1 starts it for request code 60234, and a
 * negative mode adds a WeShopShopHomeView to the container; onPostExecute dismisses the dialog on
 * every path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;
import cn.zhui.client3622909.component.LayoutRelative;
import cn.zhui.client3622909.view.WeShopShopHomeView;

public final class ShopHomeTask extends AsyncTask {


    /**
     * Must be an Activity whenever onPostExecute shows a message or launches for result, since it
     * casts this field; for a negative launch mode it must be a BaseActivity.
     */
    private Context context;
    private ActionItem actionItem;
    private int launchMode;
    private InnerItem innerItem;
    private LoadingDialog loadingDialog;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Used only when launchMode is negative, together with layoutParams.
     */
    private LayoutRelative container;
    private ShopHomeResponse result;
    private Intent intent;

    public ShopHomeTask(Context context, ActionItem actionItem, int launchMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.launchMode = launchMode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.loadingDialog = LoadingDialog.create(context);
        this.loadingDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        try {
            Context context = this.context;
            String actionParam = this.actionItem.actionParam;
            String baseUrl = ServerConfig.getBaseUrl(context, "");
            // The action parameter string is inserted after '?' as it stands, so it must already
            // be a query string; for example 'sid=5' gives '.../wsindex.<ext>?sid=5' followed by
            // the common parameters.
            String url = baseUrl + "/weshop/shop/wsindex." + ServerConfig.pageExtension + '?' + actionParam + ServerConfig.getCommonParams(context);
            this.result = new ShopHomeResponse(HttpClient.request(context, url, 0, true, false));
        } catch (Exception e) {
            e.printStackTrace();
            this.loadingDialog.dismiss();
        }

        // Null when the request or parsing failed, which onPostExecute reports with the
        // shop_home_load_fail message.
        return this.result;
    }

    @Override
    protected final void onPostExecute(Object response) {
        if (this.result != null) {
            if (this.result.status.success) {
                if (this.launchMode >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    // The whole response and the action item travel as Intent extras, so both must
                    // be serializable or parcelable.
                    this.intent.putExtra("ShopHomeIndex", this.result);
                    this.intent.putExtra("ActionItem", this.actionItem);
                    this.intent.putExtra("ZID", this.actionItem.zid);
                    this.intent.putExtra("ActionID", this.actionItem.actionId);
                    this.intent.putExtra("SourceID", this.actionItem.sourceId);
                    this.intent.putExtra("ActionParam", this.actionItem.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    if (!this.actionItem.keepHistory) {
                        // The opened page is not kept on the back stack.
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    if (this.launchMode == 0) {
                        this.context.startActivity(this.intent);
                    } else if (this.launchMode == 1) {
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                } else {
                    // a negative launch mode embeds the shop home view into the container
                    WeShopShopHomeView homeView = new WeShopShopHomeView(this.context);
                    homeView.setLayoutParams(this.layoutParams);
                    homeView.setup((BaseActivity) this.context, this.actionItem, this.result);
                    this.container.addView(homeView);
                }
            } else {
                // On a failed status, the status message and the status object go to
                // ActionLauncher.showMessage.
                ActionLauncher.showMessage((Activity) this.context, this.result.status.message, this.result.status);
            }
        } else {
            ActionLauncher.showMessage((Activity) this.context, this.context.getString(R.string.shop_home_load_fail), null);
        }

        this.loadingDialog.dismiss();
        super.onPostExecute(response);
    }
}
