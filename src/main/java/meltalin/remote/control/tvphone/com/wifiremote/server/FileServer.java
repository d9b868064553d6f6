/*
 * Serves one file with a fixed MIME type on port 8088. Every request, whatever its path, opens a
 * fresh stream on that file, and a missing file gets a NOT_FOUND response with a null body.
 */
package meltalin.remote.control.tvphone.com.wifiremote.server;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class FileServer extends HttpServer {

	String filePath;
	String mimeType;

	public FileServer(String mimeType, String filePath) {
		super(8088);
		this.filePath = filePath;
		this.mimeType = mimeType;
	}

	@Override
	public Response serve(Request session) {
		FileInputStream file = null;
		try {
			file = new FileInputStream(filePath);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return createResponse(Response.Status.NOT_FOUND, mimeType, null);
		}
		return createResponse(Response.Status.OK, mimeType, file);
	}
}
