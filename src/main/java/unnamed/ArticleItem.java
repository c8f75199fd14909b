/*
 * Parses an article row's title, summary and image url, and turns the nested Action object into an
 * ActionItem.
 */
package unnamed;

/** A row of an article list. */
public class ArticleItem {
	public String title;
	public String summary;
	public String image;
	public ActionItem action;

	public ArticleItem(HttpResponse json) {
		this.title = json.getString("Title");
		this.summary = json.getString("Summary");
		this.image = json.getString("Image");
		this.action = new ActionItem(json.getObject("Action"));
	}
}
