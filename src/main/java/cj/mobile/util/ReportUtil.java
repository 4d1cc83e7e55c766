/*
 * Sends ad statistics as query strings to the server in url. Each public method fixes the event
 * name (request, load, show or error) and what goes into the error field. report builds the
 * encoded query and logs it. When url is set, it sends the query from a new background thread, so
 * callers don't wait on the network.
 */
package cj.mobile.util;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ReportUtil {
    /** The statistics server's address; when empty, reports are only logged. */
    public static String url = "";

    /**
     * adzId and port become query fields of the same name; CsjAdLoader passes its slot id and
     * scene id into them.
     */
    public static void reportRequest(Context context, int type, String info, String adzId, String port) {
        report(context, "request", type, info, adzId, port, "");
    }

    public static void reportLoad(Context context, int type, String info, String adzId, String port) {
        report(context, "load", type, info, adzId, port, "");
    }

    public static void reportShow(Context context, int type, String info, String adzId, String port) {
        report(context, "show", type, info, adzId, port, "");
    }

    public static void reportError(Context context, int type, String info, String adzId, String port, int code) {
        // The numeric code is sent as its decimal text, so 404 gives error=404.
        report(context, "error", type, info, adzId, port, "" + code);
    }

    public static void reportError(Context context, int type, String info, String adzId, String port, String message) {
        report(context, "error", type, info, adzId, port, message);
    }

    private static void report(Context context, String event, int type, String info, String adzId, String port, String error) {
        // Uri.Builder percent-encodes each value and keeps empty ones as bare pairs, giving for
        // example event=request&type=2&info=&adzId=adz1&port=port1&error=&pkg= followed by the
        // package name.
        String query = new Uri.Builder()
                .appendQueryParameter("event", event)
                .appendQueryParameter("type", "" + type)
                .appendQueryParameter("info", info)
                .appendQueryParameter("adzId", adzId)
                .appendQueryParameter("port", port)
                .appendQueryParameter("error", error)
                .appendQueryParameter("pkg", context.getPackageName())
                .build().getEncodedQuery();
        LogUtil.log("report", query);
        if (url.isEmpty()) {
            return;
        }
        // The query is joined with a '?', so url must not carry a query of its own.
        String address = url + "?" + query;
        // Android rejects network calls on the main thread, so each report gets its own thread;
        // reports sent close together can arrive in any order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                    // getResponseCode sends the GET and waits for the status, which is only
                    // logged; on failure the report is logged and dropped, with no retry.
                    LogUtil.log("report", "" + connection.getResponseCode());
                    connection.disconnect();
                } catch (IOException e) {
                    LogUtil.log("report", "send failed---" + e);
                }
            }
        }).start();
    }
}
