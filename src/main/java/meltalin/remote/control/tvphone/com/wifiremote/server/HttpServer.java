/*
 * Adapts NanoHTTPD: its serve(IHTTPSession) wraps each session in a Request and calls the
 * subclass's serve(Request), whose Response is sent back. createResponse sends an InputStream in
 * chunks, so the length need not be known in advance.
 */
package meltalin.remote.control.tvphone.com.wifiremote.server;

import java.io.InputStream;

import fi.iki.elonen.NanoHTTPD;

/**
 * An HTTP server on one port; subclasses answer each request in serve(Request).
 */
public abstract class HttpServer extends NanoHTTPD {

    public HttpServer(int port) {
        super(port);
    }

    public abstract Response serve(Request session);

    @Override
    public Response serve(IHTTPSession session) {
        return serve(new Request(session));
    }

    public Response createResponse(Response.Status status, String mimeType, InputStream data) {
        return newChunkedResponse(status, mimeType, data);
    }

    public static class Request {
        public final IHTTPSession session;

        Request(IHTTPSession session) {
            this.session = session;
        }
    }
}
