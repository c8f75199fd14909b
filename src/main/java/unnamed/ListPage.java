/*
 * Parses a list page: its status, PageCount, and both Articles and Threads, each kept in the back
 * end's order; an absent array leaves its list empty, and a missing PageCount gives 0.
 */
package unnamed;

import java.util.ArrayList;

/** One page of a list of the back end: its articles or its threads. */
public final class ListPage {
	public ActionPage result;
	public int pageCount;
	public ArrayList<ArticleData> articles = new ArrayList<ArticleData>();
	public ArrayList<ThreadData> threads = new ArrayList<ThreadData>();

	public ListPage(HttpResponse json) {
		this.result = new ActionPage(json.getObject("StatusInfo"));
		this.pageCount = json.getInt("PageCount");
		for (HttpResponse item : json.getArray("Articles"))
			this.articles.add(new ArticleData(item));
		for (HttpResponse item : json.getArray("Threads"))
			this.threads.add(new ThreadData(item));
	}
}
