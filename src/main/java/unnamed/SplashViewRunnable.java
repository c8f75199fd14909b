/*
 * Builds the full-screen advert layer on the UI thread once StartupRunnable finds an advert due.
 * It sets PhoneGap's main layout as content and creates a centred vertical advertLayout in the
 * advert's background colour. For display types 0 and 1 it adds an ImageView and attaches the
 * layout to the advert container. It then starts an IconLoadTask whose onPostExecute releases the
 * load latch.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3622909.PhoneGap;

final class SplashViewRunnable
  implements Runnable
{
	final StartupRunnable parent;
	
	SplashViewRunnable(StartupRunnable parent) {
		this.parent = parent;
	}
	
	public final void run()
	{
	  this.parent.phoneGap.setContentView(PhoneGap.getMainLayout(this.parent.phoneGap));
	  // The layout is created anew on each run; FadeOutRunnable and SplashTouchListener later hide
	  // this same instance through the field.
	  this.parent.phoneGap.advertLayout = new LinearLayout(this.parent.phoneGap);
	  this.parent.phoneGap.advertLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	  this.parent.phoneGap.advertLayout.setGravity(Gravity.CENTER);
	  this.parent.phoneGap.advertLayout.setOrientation(LinearLayout.VERTICAL);
	  this.parent.phoneGap.advertLayout.setBackgroundColor(this.parent.phoneGap.advert.backgroundColor);
	  if (this.parent.phoneGap.advert.closeOnTouch)
	  {
		  this.parent.phoneGap.advertLayout.setOnTouchListener(new SplashTouchListener(this));
	  }
	  switch (this.parent.phoneGap.advert.displayType)
	  {
	  case 0:
	  case 1:
		this.parent.phoneGap.advertImage = new ImageView(this.parent.phoneGap);
		this.parent.phoneGap.advertImage.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		this.parent.phoneGap.advertLayout.addView(this.parent.phoneGap.advertImage);

		PhoneGap.getAdvertContainer(this.parent.phoneGap).addView(
				this.parent.phoneGap.advertLayout);
		// The advert's actions go to the task as its items, and the image URL is its single
		// parameter.
		new IconLoadTask(this.parent.phoneGap,
				this.parent.phoneGap, this.parent.phoneGap.advertImage,
				this.parent.phoneGap.advert.actions).execute(new String[] { this.parent.phoneGap.advert.imageUrl });

	  }
	}
}
