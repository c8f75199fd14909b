/*
 * Parses the reply to a sent comment into its status and the stored comment, read from
 * "StatusInfo" and "Comment".
 */
package unnamed;

/** The answer to a sent comment: the call's status and the comment as stored. */
public final class CommentSendResult {
	public ActionPage status;
	public CommentItem comment;

	public CommentSendResult(HttpResponse json) {
		this.status = new ActionPage(json.getObject("StatusInfo"));
		this.comment = new CommentItem(json.getObject("Comment"));
	}
}
