// Stand-in for the maker's ad feed (http://adfeed.example/add/...) and install counter
// (http://counter.example/saveappcount.php), which can't be had: an HTTP server on 127.0.0.1
// that serves the files of a folder by the request's path (404 when there is none), and appends
// the query of each saveappcount.php request as a line to saveappcount.txt in that folder.
// The app's URLs reach it through the JVM's proxy: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT
// By hand: java -cp target/classes example.StandInServer FOLDER PORT
package example;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

public class StandInServer {

	public static HttpServer start(final File folder, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				URI uri = exchange.getRequestURI();
				File file = new File(folder, uri.getPath());
				byte[] body = new byte[0];
				int status = 200;
				if (file.getName().equals("saveappcount.php")) {
					Files.write(new File(folder, "saveappcount.txt").toPath(),
							(uri.getRawQuery() + "\n").getBytes("UTF-8"),
							StandardOpenOption.CREATE, StandardOpenOption.APPEND);
				} else if (file.isFile()) {
					body = Files.readAllBytes(file.toPath());
				} else {
					status = 404;
				}
				exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(new File(args[0]), Integer.parseInt(args[1]));
	}

}
