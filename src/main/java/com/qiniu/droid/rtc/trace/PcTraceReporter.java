/*
 * Builds small JSON trace records about a WebRTC peer connection and, when enabled, uploads each
 * one with an HTTP POST from an AsyncTask. sendEvent and sendRaw wrap their arguments in a
 * TraceRequest, and send drops it if reporting is off. UploadTask turns the request into a
 * one-element JSON array and posts it with a PCToken header derived from the id and time. The
 * static helpers build the JSON strings that callers pass as raw args, from session descriptions,
 * streams and track ids.
 */
package com.qiniu.droid.rtc.trace;

import android.os.AsyncTask;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.webrtc.Logging;
import org.webrtc.MediaStream;
import org.webrtc.SessionDescription;

class PcTraceReporter {
    /**
     * Fixed at construction; when false, send creates no task and nothing is uploaded.
     */
    private boolean enabled = false;

    public PcTraceReporter(boolean enabled) {
        this.enabled = enabled;
    }

    private void send(TraceRequest traceRequest) {
        if (this.enabled) {
            // A new task is made for each request, because an AsyncTask instance can be executed
            // only once.
            new UploadTask(traceRequest).execute();
        }
    }

    void sendEvent(String eventId, String pc, long now, String event) {
        // The event is wrapped in quotes so it becomes a JSON string value in args; for example,
        // event offer gives args "offer".
        send(new TraceRequest(eventId, pc, now, "\"" + event + "\""));
    }

    /**
     * jsonBody is inserted as args verbatim, so it must already be valid JSON, such as the output
     * of the helpers below.
     */
    void sendRaw(String type, String pc, long now, String jsonBody) {
        send(new TraceRequest(type, pc, now, jsonBody));
    }


    static String sdpToJson(SessionDescription sdp) {
        StringBuilder sb = new StringBuilder();
        // Carriage returns are removed and each newline becomes the two characters backslash and
        // n, so a=x\r\n in the SDP ends up as a=x\n inside one JSON string.
        sb.append("{").append("\"type\":").append("\"").append(sdp.type.name()).append("\"")
                .append(",\"sdp\":").append("\"").append(sdp.description.replace("\r", "").replace("\n", "\\n")).append("\"")
                .append("}");
        return sb.toString();
    }

    static String streamsToJson(String track, MediaStream[] streams) {
        List<String> ids = new ArrayList<String>();
        // A null array yields an empty id list, which tracksToJson renders as
        // {"track":"t","streams":[]}.
        if (streams != null) {
            for (MediaStream stream : streams) {
                ids.add(stream.getId());
            }
        }
        return tracksToJson(track, ids);
    }

    /**
     * Ids are appended in quotes, so with ids a and b the result is
     * {"track":"t","streams":["a","b"]}. A null list gives [].
     */
    static String tracksToJson(String track, List<String> streamIds) {
        StringBuilder array = new StringBuilder();
        array.append("[");
        if (streamIds != null) {
            // begin suppresses the comma before the first id, so the ids are separated by commas
            // with none leading or trailing.
            boolean begin = true;
            for (String id : streamIds) {
                if (!begin) {
                    array.append(",");
                }
                begin = false;
                array.append("\"").append(id).append("\"");
            }
        }
        array.append("]");

        StringBuilder sb = new StringBuilder();
        sb.append("{").append("\"track\":").append("\"").append(track).append("\"")
                .append(",\"streams\":").append(array.toString()).append("}");
        return sb.toString();
    }

    static String streamToJson(MediaStream stream) {
        StringBuilder sb = new StringBuilder();
        // Writes the stream's toString() as a single string value, not its id and not an array.
        sb.append("{").append("\"streams\":").append("\"").append(stream.toString()).append("\"").append("}");
        return sb.toString();
    }


    // Two lowercase hex digits per byte, high nibble first.
    private static String toHex(byte[] bytes) {
        StringBuilder res = new StringBuilder();
        for (byte b : bytes) {
            // The shifted byte is sign-extended to int, so the & 0xF keeps only the high nibble;
            // for byte 0xA3, u is 10 and gives 'a'.
            int u = (b >>> 4) & 0xF;
            for (int i = 0; i < 2; i++) {
                // u is always 0 to 15, so it maps to 0-9 or a-f.
                char c = (u >= 0 && u <= 9) ? ((char) (u + '0')) : ((char) (u - 10 + 'a'));
                res.append(c);
                // After the high digit is appended, u switches to the low nibble for the second
                // pass; 0xA3 then gives '3', making "a3".
                u = b & 0xF;
            }
        }
        return res.toString();
    }

    /**
     * Hashes the UTF-8 bytes of raw with SHA-1 and returns the 20-byte digest as 40 lowercase hex
     * characters.
     */
    private static String sha1Hex(String raw)
            throws NoSuchAlgorithmException, UnsupportedEncodingException {

        String algorithm = "SHA-1";

        MessageDigest md = MessageDigest.getInstance(algorithm);
        byte[] rawBytes = raw.getBytes("UTF-8");
        md.update(rawBytes, 0, rawBytes.length);
        byte[] sha1hash = md.digest();

        return toHex(sha1hash);
    }


    /**
     * The body is written before connect(); getOutputStream already opens the connection, so the
     * later connect() has no further effect. The only caller uses POST.
     */
    private static URLConnection openConnection2(String method, String remoteUrl, String pcToken, String contentType, String content) throws IOException {
        URL url = new URL(remoteUrl);
        URLConnection con = url.openConnection();
        HttpURLConnection http = (HttpURLConnection) con;
        http.setDoInput(true);
        http.setDoOutput(!method.equals("GET"));
        http.setRequestMethod(method);
        http.setRequestProperty("PCToken", pcToken);
        http.setRequestProperty("Content-Type", contentType);

        OutputStream os = new BufferedOutputStream(http.getOutputStream());
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "utf-8"));
        writer.write(content);
        writer.flush();
        writer.close();
        os.close();

        http.connect();
        return con;
    }

    private static class UploadTask extends AsyncTask<String, Void, Void> {

        TraceRequest traceRequest;

        UploadTask(TraceRequest traceRequest) {
            this.traceRequest = traceRequest;
        }

        @Override
        protected Void doInBackground(String... strings) {
            // The peer connection id is sent as the pc query parameter, and also inside the JSON
            // body.
            String url = "https://trace.example/v1/pctrace?pc=" + traceRequest.id;

            HttpURLConnection con = null;
            try {
                // The token is the SHA-1 of the peer connection id followed by the timestamp.
                con = (HttpURLConnection) openConnection2("POST", url, sha1Hex(traceRequest.id + traceRequest.time), "application/json", traceRequest.toJsonArray());
                // getResponseCode waits for the server reply. Any status other than 200 is logged
                // with its message, while exceptions from hashing, I/O or the cast are only
                // printed.
                int responseCode = con.getResponseCode();
                if (responseCode != 200) {
                    Logging.e("QosTraceUpload", "upload fail, code: " + responseCode + ", response: " + con.getResponseMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (con != null) {
                    // disconnect runs whether the upload succeeded or failed, provided a
                    // connection was opened.
                    con.disconnect();
                }
            }
            return null;
        }
    }

    /**
     * One trace record: method is the event or type name given to sendEvent or sendRaw, and id is
     * the peer connection id.
     */
    private static class TraceRequest {
        private String method;
        private String id;
        private long time;
        private String args;

        public TraceRequest(String method, String id, long time, String args) {
            this.method = method;
            this.id = id;
            this.time = time;
            this.args = args;
        }

        /**
         * args is appended without quotes, so it must be JSON already; with method m, id p, time 5
         * and args "x", the result is {"method":"m","id":"p","time":5,"args":"x"}.
         */
        public String toJson() {
            StringBuilder sb = new StringBuilder();
            sb.append("{").append("\"method\":").append("\"").append(this.method).append("\"").append(",")
                    .append("\"id\":").append("\"").append(this.id).append("\"").append(",")
                    .append("\"time\":").append(this.time).append(",")
                    .append("\"args\":").append(this.args)
                    .append("}");
            return sb.toString();
        }

        public String toJsonArray() {
            // The upload body is a JSON array holding only this record.
            return "[" + toJson() + "]";
        }
    }
}
