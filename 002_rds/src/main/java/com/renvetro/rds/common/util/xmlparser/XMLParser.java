/*
 * Parses XML streams into DOM documents, writes documents back to streams, and offers static
 * helpers that subclasses use to turn child elements and attributes into Java values and values
 * back into elements. Element handlers turn one element into a value (trimmed text, boolean or
 * date), and object handlers append one value as a named child element. handleNodeList and
 * handleObjectList apply a handler across a whole list. Both date handlers read and write through
 * the one shared format field and lock on it for each use, because SimpleDateFormat keeps mutable
 * state.
 */
package com.renvetro.rds.common.util.xmlparser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XMLParser {

    /**
     * Shared by both date handlers, so dates written by DateObjectHandler parse back with
     * DateNodeHandler at millisecond precision.
     */
    static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
	
	protected static interface ElementHandler<T> {
		public T handle(Element element) throws XMLParseException;
	}

	protected static interface ObjectHandler<T> {
		public void handle(Document doc, Element parent, String name, T object) throws XMLParseException;
	}
	
	public static class SimpleNodeHandler implements ElementHandler<String> {
		@Override
		public String handle(Element element) throws XMLParseException {
	        // A missing child element maps to null rather than an empty string.
	        if (element == null) {
	        	return null;
	        }
	        String ret = getText(element);
			return (ret == null) ? null : ret.trim();
		}
	}
	
	public static class BooleanNodeHandler implements ElementHandler<Boolean> {
		@Override
		public Boolean handle(Element element) throws XMLParseException {
			// A missing element, or any text other than "true" in any letter case, yields false;
			// "TRUE" gives true.
			boolean ret = false;
			if (element != null) {
				String text = getText(element);
				try {
					ret = Boolean.parseBoolean(text);
				} catch (Exception e) {
				}
			}
			return ret;
		}
	}
	
	public static class DateNodeHandler implements ElementHandler<Date> {
		@Override
		public Date handle(Element element) throws XMLParseException {
			Date ret = null;
			if (element != null) {
				String text = getText(element);
				// A parse failure is swallowed and the result stays null, the same as a missing
				// element.
				try {
					synchronized (format) {
						ret = format.parse(text);
					}
				} catch (Exception e) {
				}
			}
			return ret;
		}
	}
	
	public static class StringObjectHandler implements ObjectHandler<String> {
		@Override
		public void handle(Document doc, Element parent, String name,
				String str) throws XMLParseException {
			// A null value adds no element at all.
			if (str != null) {
				Element element = doc.createElement(name);
				element.appendChild(doc.createTextNode(str));
				// With a null parent the element is built but left detached from the document
				// tree.
				if (parent != null) {
					parent.appendChild(element);
				}
			}
		}
	}
	
	public static class DateObjectHandler implements ObjectHandler<Date> {
		@Override
		public void handle(Document doc, Element parent, String name,
				Date date) throws XMLParseException {
			if (date != null) {
				Element element = doc.createElement(name);
				String text;
				synchronized (format) {
					text = format.format(date);
				}
				element.appendChild(doc.createTextNode(text));
				if (parent != null) {
					parent.appendChild(element);
				}
			}
		}
	}
	
	protected static Element getElementByTagName(Element element, String tagName) {
		// getElementsByTagName matches descendants at every depth, so the parent check below keeps
		// only direct children.
		NodeList nl = element.getElementsByTagName(tagName);

		for (int i = 1; i <= nl.getLength(); i++) {
			Node node = nl.item(i - 1);
			if (node.getParentNode() == element) {
				// Returns the first direct child with that tag in document order, or null if none
				// exists.
				return (Element) node;
			}
		}

		return null;
	}
	
	protected static String getText(Element element) {
		StringBuffer sb = new StringBuffer();
		NodeList nodes = element.getChildNodes();
		// Joins only the element's own text and CDATA children; text inside nested elements is
		// skipped, so <a>x<b>y</b>z</a> gives "xz".
		for (int i = 1; i <= nodes.getLength(); i++) {
			Node node = nodes.item(i - 1);
			if (node.getNodeType() == Node.TEXT_NODE) {
				sb.append(node.getNodeValue());
			} 
			else if (node.getNodeType() == Node.CDATA_SECTION_NODE) {
				sb.append(node.getNodeValue());
			}
		}

		return sb.toString();
	}
	
	protected static <T> List<T> handleNodeList(Element element, NodeList nodeList, 
			ElementHandler<T> handler)
			throws XMLParseException {
		List<T> ret = new ArrayList<T>();
		// A null list yields an empty result.
		for (int i = 1; nodeList != null && i <= nodeList.getLength(); i++) {
			Node node = nodeList.item(i - 1);
			// Keeps only direct children of element, so a getElementsByTagName result loses nested
			// matches; the cast relies on the list holding elements.
			if (node.getParentNode() == element) {
				ret.add(handler.handle((Element) node));
			}
		}
		return ret;
	}
	
	protected static <T> void handleObjectList(Document doc, Element parent, String name, List<T> list, ObjectHandler<T> handler) 
			throws XMLParseException {
		if (list != null) {
			for (T obj : list) {
				handler.handle(doc, parent, name, obj);
			}
		}
	}
	
	protected static <T> T handleElement(Element element, ElementHandler<T> handler) 
		throws XMLParseException {
		return handler.handle(element);
	}
	
	protected static <T> void handleObject(Document doc, Element parent, String name, T obj, ObjectHandler<T> handler) 
			throws XMLParseException {
			handler.handle(doc, parent, name, obj);
	}
	
	protected static String getAttribute(Element element, String attrName) {
		// DOM returns an empty string for an absent attribute, so the numeric getters below throw
		// NumberFormatException when it is missing.
		return element.getAttribute(attrName).trim();
	}
	
	protected static List<String> getSplitedAttribute(Element element, String attrName, String delim) {
		List<String> ret = new ArrayList<String>();
		String value = element.getAttribute(attrName).trim();
		// Pattern.quote makes the delimiter literal, so "." or "|" split on that character rather
		// than acting as regex syntax.
		String[] items = value.split(Pattern.quote(delim)); 
		for (String item : items) {
			item = item.trim();
			// Blank pieces are dropped: "a, ,b" split on "," gives [a, b].
			if (item.length() > 0) {
				ret.add(item);
			}
		}
		return ret;
	}
	
	protected static byte getByteAttribute(Element element, String attrName) {
		// A value outside the byte range, such as "200", throws NumberFormatException.
		return Byte.parseByte(getAttribute(element, attrName));
	}
	
	protected static short getShortAttribute(Element element, String attrName) {
		return Short.parseShort(getAttribute(element, attrName));
	}
	
	protected static int getIntAttribute(Element element, String attrName) {
		return Integer.parseInt(getAttribute(element, attrName));
	}
	
	protected static boolean getBooleanAttribute(Element element, String attrName) {
		return Boolean.parseBoolean(getAttribute(element, attrName));
	}

	public static Document getDocumentFromStream(InputStream is) throws SAXException,
			IOException, ParserConfigurationException {
		DocumentBuilderFactory.newInstance().setNamespaceAware(true);
		DocumentBuilder builder = DocumentBuilderFactory.newInstance()
				.newDocumentBuilder();
		// external entities and DTDs resolve to empty content
		builder.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId)
					throws SAXException, IOException {
				// Returning an empty source stops the parser from fetching any external DTD or
				// entity.
				return new InputSource(new StringReader(""));
			}
		});
		
		return builder.parse(is);
	}
	
	public static void outputDocument(Document doc, OutputStream os) throws TransformerFactoryConfigurationError, TransformerException {
		Transformer trans = TransformerFactory.newInstance().newTransformer();
		// Indentation only adds whitespace between elements; getText on a reparsed document will
		// see those whitespace text nodes.
		trans.setOutputProperty(OutputKeys.INDENT, "yes");
		
		DocumentType type = doc.getDoctype();
		// Copies the source document's doctype identifiers so the output keeps its DOCTYPE
		// declaration.
		if (type != null) {
			trans.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, type.getPublicId());
			trans.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, type.getSystemId());
		}
		
		DOMSource xmlSource = new DOMSource(doc);
		Result result = new StreamResult(os);
		
		trans.transform(xmlSource, result);
	}
}
