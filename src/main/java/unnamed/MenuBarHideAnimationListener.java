/*
 * Animation listener for hiding the menu bar: marks the bar as animating while the hide runs. Only
 * at the end does it mark the bar not shown and clear the animating flag.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3622909.view.BaseMenuBar;

public final class MenuBarHideAnimationListener
  implements Animation.AnimationListener
{
  private BaseMenuBar bar;

  public MenuBarHideAnimationListener(BaseMenuBar paramBaseMenuBar)
  {
    this.bar = paramBaseMenuBar;
  }

  public final void onAnimationStart(Animation paramAnimation)
  {
    BaseMenuBar.setAnimating(this.bar, true);
  }

  public final void onAnimationRepeat(Animation paramAnimation)
  {
  }

  public final void onAnimationEnd(Animation paramAnimation)
  {
    BaseMenuBar.setShown(this.bar, false);
    BaseMenuBar.setAnimating(this.bar, false);
  }
}
