/*
 * Checks that a banner load with no ad sends both a request report and an error report to a local
 * HTTP server, with the query fields carrying the loader's arguments.
 */
package cj.mobile.ad;

import static cj.mobile.ad.Rec.activity;
import static cj.mobile.ad.Rec.idle;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import cj.mobile.util.ReportUtil;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    private HttpServer server;

    @After
    public void stop() {
        // url is static, so it is reset or later tests in the same JVM would try to send to a
        // stopped server.
        ReportUtil.url = "";
        server.stop(0);
    }

    @Test
    public void errorReportReachesTheServer() throws Exception {
        BlockingQueue<String> queries = new LinkedBlockingQueue<>();
        // Port 0 lets the system pick a free port, read back below to build url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/report", exchange -> {
            queries.add(exchange.getRequestURI().getQuery());
            // A length of -1 means the response has no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        ReportUtil.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/report";
        Activity activity = activity();
        new AdLoader().loadBanner(activity, "port1", "adz1", "", new Rec(), new Rec());
        idle();
        String pkg = activity.getPackageName();
        // The two reports travel on separate threads and may arrive in either order, so they are
        // compared as sets; a report still missing after 10 seconds polls as null and fails the
        // check.
        assertEquals(Set.of("event=request&type=2&info=&adzId=adz1&port=port1&error=&pkg=" + pkg,
                "event=error&type=2&info=&adzId=adz1&port=port1&error=404&pkg=" + pkg),
                Set.of(queries.poll(10, TimeUnit.SECONDS), queries.poll(10, TimeUnit.SECONDS)));
    }
}
