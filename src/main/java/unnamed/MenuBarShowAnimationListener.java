/*
 * Animation listener for showing the menu bar: marks the bar as animating while the show runs.
 * Only at the end does it mark the bar shown and clear the flag, so during the animation the bar
 * still reads as hidden.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3622909.view.BaseMenuBar;

public final class MenuBarShowAnimationListener
  implements Animation.AnimationListener
{
  private BaseMenuBar bar;

  public MenuBarShowAnimationListener(BaseMenuBar paramBaseMenuBar)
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
    BaseMenuBar.setShown(this.bar, true);
    BaseMenuBar.setAnimating(this.bar, false);
  }
}
