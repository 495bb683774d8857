package com.renvetro.dsp.client.util;

import java.io.File;
import java.io.InputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

/**
 * The tests' GemFire cache server: GemFire's own ServerLauncher in a separate
 * JVM, with this JVM's classpath and a cache.xml from the test resources. It
 * is started once and stopped when this JVM ends.
 */
public class GemfireTestServer {

	private static Process server;

	public static synchronized void start(String cacheXmlResource, int... ports) throws Exception {
		if (server != null) {
			return;
		}
		File dir = Files.createTempDirectory("gemfire-test-server").toFile();
		File cacheXml = new File(dir, "server-cache.xml");
		try (InputStream in = GemfireTestServer.class.getClassLoader().getResourceAsStream(cacheXmlResource)) {
			Files.copy(in, cacheXml.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		File out = new File(dir, "server.out");
		ProcessBuilder pb = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", System.getProperty("java.class.path"), "-Dgemfire.mcast-port=0", "-Dgemfire.locators=",
				"-Dgemfire.cache-xml-file=" + cacheXml.getPath(),
				"com.gemstone.gemfire.distributed.ServerLauncher", "start", "test-server", "--disable-default-server");
		pb.directory(dir).redirectErrorStream(true).redirectOutput(out);
		server = pb.start();
		Runtime.getRuntime().addShutdownHook(new Thread(GemfireTestServer::stop));
		long deadline = System.currentTimeMillis() + 120000;
		for (int port : ports) {
			while (!listening(port)) {
				if (!server.isAlive() || System.currentTimeMillis() > deadline) {
					stop();
					throw new IllegalStateException("GemFire server did not start:\n" + new String(Files.readAllBytes(out.toPath())));
				}
				Thread.sleep(200);
			}
		}
	}

	public static synchronized void stop() {
		if (server != null) {
			server.destroy();
			try {
				server.waitFor();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			server = null;
		}
	}

	private static boolean listening(int port) {
		try (Socket s = new Socket("localhost", port)) {
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** The properties a host gives a provider for the given client config. */
	public static Properties appConfig(String configFile) {
		Properties prop = new Properties();
		prop.setProperty("app-config-file", configFile);
		return prop;
	}
}
