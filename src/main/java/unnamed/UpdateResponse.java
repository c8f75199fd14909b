/*
 * Parses StatusInfo and the Version, ReleaseDate and DownloadUrl strings as given.
 * UpdateResultPoster shows no download button when DownloadUrl is empty.
 */
package unnamed;

/** The back end's newest version of the app. */
public final class UpdateResponse {
	public ActionPage status;
	public String version;
	public String releaseDate;
	public String downloadUrl;

	public UpdateResponse(HttpResponse json) {
		this.status = new ActionPage(json.getObject("StatusInfo"));
		this.version = json.getString("Version");
		this.releaseDate = json.getString("ReleaseDate");
		this.downloadUrl = json.getString("DownloadUrl");
	}
}
