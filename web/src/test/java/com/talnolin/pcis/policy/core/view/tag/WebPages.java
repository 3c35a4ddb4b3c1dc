package com.talnolin.pcis.policy.core.view.tag;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The web program (src/main/webapp with its web.xml, Spring context and JSP pages) in an embedded
 * Jetty 10, started once per test JVM, and GET requests to its pages.
 */
public class WebPages {

	private static Server server;

	/** Status code and body of GET /pcis/page?query. */
	public static String[] get(String page, String query) throws Exception {
		start();
		URL url = new URL("http://localhost:" + server.getURI().getPort() + "/pcis/" + page + "?" + query);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setRequestProperty("Accept-Charset", "utf-8");
		int status = conn.getResponseCode();
		InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; in != null && (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		return new String[] { String.valueOf(status), out.toString("UTF-8") };
	}

	public static String enc(String value) throws Exception {
		return URLEncoder.encode(value, "UTF-8");
	}

	private static synchronized void start() throws Exception {
		if (server == null) {
			Server s = new Server(0);
			WebAppContext webApp = new WebAppContext("src/main/webapp", "/pcis");
			webApp.setParentLoaderPriority(true);
			webApp.addServletContainerInitializer(new JettyJasperInitializer());
			s.setHandler(webApp);
			s.start();
			server = s;
		}
	}
}
