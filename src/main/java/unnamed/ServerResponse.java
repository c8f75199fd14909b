/*
 * Parses only the StatusInfo object of an answer into an ActionPage, for calls whose reply carries
 * no payload.
 */
package unnamed;

/** A back-end answer that carries its status only. */
public final class ServerResponse {
	public ActionPage status;

	public ServerResponse(HttpResponse json) {
		this.status = new ActionPage(json.getObject("StatusInfo"));
	}
}
