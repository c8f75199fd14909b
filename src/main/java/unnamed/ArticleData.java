/*
 * Adds nothing to ArticleItem; it parses the same keys through the super constructor.
 */
package unnamed;

/** An article as a list page of the back end holds it. */
public final class ArticleData extends ArticleItem {
	public ArticleData(HttpResponse json) {
		super(json);
	}
}
