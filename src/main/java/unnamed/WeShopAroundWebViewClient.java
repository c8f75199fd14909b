/*
 * Controls page loading in the nearby-shop detail WebView. Load errors are reported through a
 * toast posted to the detail view's handler, SSL errors cancel the load, and a finished page
 * unblocks network images and syncs cookies. Each URL the page navigates to is first resolved into
 * a UrlAction, which decides whether the WebView loads it or the app handles it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3622909.view.WeShopAroundDetailView;

import java.util.List;

/**
 * 附近商家浏览详情对象URL加载监听类
 */
public final class WeShopAroundWebViewClient extends WebViewClient {
	
	// 成员变量
	final WeShopAroundDetailView aroundDetailView; // 附近商家浏览详情对象

	public WeShopAroundWebViewClient(WeShopAroundDetailView aroundDetailViewIn){
		
		aroundDetailView = aroundDetailViewIn; // 附近商家浏览详情对象
		
	} // WeShopAroundWebViewClient()
	
	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// The toast is built from the description text and runs on the detail view's handler
		// thread.
		WeShopAroundDetailView.getHandler(aroundDetailView).post(new WeShopAroundErrorToast(this, description));
		
	} // onReceivedError()

	@Override
	@TargetApi(Build.VERSION_CODES.FROYO)
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		
		// 证书校验失败时取消加载
		handler.cancel();
		
	} // onReceivedSslError()

	@Override
	public final void onPageFinished(WebView view, String url) {
		
		//当加载完毕后设置图片加载属性
		WebSettings settings = view.getSettings();
	    settings.setBlockNetworkImage(false);
		
	    CookieSyncManager.getInstance().sync();
	    
		super.onPageFinished(view, url);
		
	} // onPageFinished()

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// 解析URL，该对象返回执行的动作，如果是ACTIONGROUP类型，则返回动作的ID
		UrlAction action = ApiClient.resolveUrl(WeShopAroundDetailView.getActivity(aroundDetailView), url);
		// 如果URL是淘宝精品推荐跳转页面，则跳转到淘宝精品
		if(url.startsWith("http://redirect.simba.taobao.com")){
			Uri uri = Uri.parse(url); 
            Intent intentNew = new Intent(Intent.ACTION_VIEW,uri);
            
            PackageManager pm = WeShopAroundDetailView.getActivity(aroundDetailView).getPackageManager();
            List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intentNew, 0);
            // Only an activity whose package name equals the fixed string is launched, and the
            // loop stops at the first match; with no match, nothing is started.
            for(int i = 0; i < resolveInfoList.size(); i++){
            	ResolveInfo resolveInfo = resolveInfoList.get(i);
            	if(resolveInfo.activityInfo.packageName.equals("com.taobao.taobao")){
            		intentNew.setPackage(resolveInfo.activityInfo.packageName);
   		            WeShopAroundDetailView.getActivity(aroundDetailView).startActivity(intentNew);
   		            break;
            	} // if
            } // for i
            
            // False is returned even after the activity is launched, so the WebView also loads the
            // URL.
            return false;
		} // if
		// 如果URL由WebView直接加载，则浏览详情页面
		if (action.handled) {
			super.shouldOverrideUrlLoading(view, url);
			return false;
		} else if(action.type == ActionType.ACTIONGROUP){ // 如果是组操作
			// 第二个元素是ActionItem的ID，取得动作ID
			int itemId = Integer.parseInt(action.value);
			// 执行该动作组对应的动作项
			ApiClient.resolveUrl(WeShopAroundDetailView.getActivity(aroundDetailView), "actionitems:" + itemId);	
		} // if
		
		// Returning true stops the WebView for every URL that is neither handled nor a redirect.
		// For an action group, a value of 12 resolves actionitems:12, and a non-numeric value
		// throws from parseInt.
		return true;
		
	} // shouldOverrideUrlLoading()
	
} // WeShopAroundWebViewClient
