/*
 * Plain holder for a name and URL string pair.
 */
package unnamed;

import cn.zhui.client3622909.view.ActionView;

public final class TextPair
{
  public String name;
  public String url;

  public TextPair(ActionView view, String name, String url)
  {
    this.name = name;
    this.url = url;
  }
}
