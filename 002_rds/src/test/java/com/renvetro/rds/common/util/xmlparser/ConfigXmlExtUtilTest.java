package com.renvetro.rds.common.util.xmlparser;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

/**
 * The config extension tool, run as from its command line.
 */
public class ConfigXmlExtUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File write(String name, String text) throws Exception {
		File f = new File(tmp.getRoot(), name);
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return f;
	}

	private static String eval(File xml, String xpath) throws Exception {
		try (InputStream is = new FileInputStream(xml)) {
			Document doc = XMLParser.getDocumentFromStream(is);
			XPath x = XPathFactory.newInstance().newXPath();
			return x.evaluate(xpath, doc);
		}
	}

	@Test
	public void appliesEachActionToTheNamedFiles() throws Exception {
		String app = "<config><name>old</name><script>x</script><old/>"
				+ "<pools><pool id=\"a\"/><pool id=\"b\"/></pools><servers/></config>";
		File one = write("one.xml", app);
		File two = write("two.xml", app);
		File untouched = write("three.xml", app);
		File pool = write("pool.xml", "<pool id=\"new\"><size>5</size></pool>");
		File script = write("script.txt", "line 1\nline 2");
		File ext = write("ext.txt", "# extension of the app config\n\n"
				+ "/config/servers=NODE:ADD:NODE:server\n"
				+ "/config=NODE:ADD:ATTR:url:http://localhost:8080/rds\n"
				+ "/config/pools=NODE:ADD:DOC:" + pool.getPath() + "\n"
				+ "/config/pools/pool[@id='b']=NODE:INSERT:DOC:" + pool.getPath() + "\n"
				+ "/config/name=NODE:UPDATE:NODE:new name\n"
				+ "/config/script=NODE:UPDATE:DOC:" + script.getPath() + "\n"
				+ "/config/old=NODE:REMOVE:NODE:\n");

		ConfigXmlExtUtil.main(new String[] { one.getPath(), two.getPath(), ext.getPath() });

		for (File f : new File[] { one, two }) {
			assertEquals("1", eval(f, "count(/config/servers/server)"));
			assertEquals("http://localhost:8080/rds", eval(f, "/config/@url"));
			assertEquals("a,new,b,new", eval(f, "concat(/config/pools/pool[1]/@id, ',', /config/pools/pool[2]/@id, ',',"
					+ " /config/pools/pool[3]/@id, ',', /config/pools/pool[4]/@id)"));
			assertEquals("5", eval(f, "/config/pools/pool[4]/size"));
			assertEquals("new name", eval(f, "/config/name"));
			assertEquals("line 1\nline 2\n", eval(f, "/config/script"));
			assertEquals("0", eval(f, "count(/config/old)"));
		}
		assertEquals("1", eval(untouched, "count(/config/old)"));
	}

	@Test
	public void extensionLineFormat() throws Exception {
		ConfigInfoExt ext = ConfigInfoExtParser.parse(new BufferedReader(new StringReader(
				"# a comment = NODE:ADD:NODE:x\n\n   \n"
				+ " /a/b[@id='1']=NODE:ADD:ATTR:url:http://h:1/p \n"
				+ "/a=NODE:REMOVE:NODE:\n")));
		assertEquals(2, ext.elements.size());
		ConfigInfoExt.AppConfigInfoExtElement first = ext.elements.get(0);
		assertEquals("/a/b[@id='1']", first.xPath);
		assertEquals("NODE", first.type);
		assertEquals("ADD", first.action);
		assertEquals("ATTR", first.targetType);
		assertEquals("url:http://h:1/p", first.value);
		assertEquals("/a", ext.elements.get(1).xPath);
		assertEquals("REMOVE", ext.elements.get(1).action);
		assertEquals("", ext.elements.get(1).value);
	}
}
