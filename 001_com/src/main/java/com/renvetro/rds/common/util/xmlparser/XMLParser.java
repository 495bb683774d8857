/*
 * Static helpers for reading and writing XML through the DOM API. Protected methods find direct
 * child elements, gather their text and parse attribute values, while handler types turn elements
 * into values (ElementHandler) and values back into child elements (ObjectHandler).
 * getDocumentFromStream parses a stream with external entities replaced by empty input, and
 * outputDocument writes a document as indented XML that keeps its doctype. Both date handlers
 * share one SimpleDateFormat and lock on it for each parse or format call, because that class
 * keeps mutable state while it works.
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
	 * Shared by DateNodeHandler and DateObjectHandler; its pattern gives millisecond precision,
	 * and every use in this class runs inside synchronized (format).
	 */
	static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
	
	/**
	 * getElementsByTagName searches all descendants, so the parent check keeps only direct
	 * children; the first match in document order is returned, or null when there is none.
	 */
	protected static Element getElementByTagName(Element element, String tagName) {
		NodeList nl = element.getElementsByTagName(tagName);
		for (int i=1; i<=nl.getLength(); i++) {
			Node node = nl.item(i-1);
			if ( node.getParentNode() == element ) return (Element)node;
		}
		return null;
	}
	
	/**
	 * Joins only direct text and CDATA children, so text inside nested elements is left out; an
	 * element with no such children gives the empty string.
	 */
	protected static String getText(Element element) {
		StringBuffer sb = new StringBuffer();
		NodeList nodes = element.getChildNodes();
		for (int i=1; i<=nodes.getLength(); i++) {
			Node node = nodes.item(i-1);
			if      ( node.getNodeType() == Node.TEXT_NODE )      sb.append(node.getNodeValue());
			else if ( node.getNodeType() == Node.CDATA_SECTION_NODE )      sb.append(node.getNodeValue());
		}
		return sb.toString();
	}
	
	/**
	 * A null nodeList gives an empty list; items whose parent is not element are skipped, and each
	 * kept node is cast to Element, so a kept node of another type would throw ClassCastException.
	 */
	protected static <T> List<T> handleNodeList(Element element, NodeList nodeList, ElementHandler<T> handler) throws XMLParseException {
		List<T> ret = new ArrayList<T>();
		for (int i=1; nodeList != null && i<=nodeList.getLength(); i++) {
			Node node = nodeList.item(i-1);
			if ( node.getParentNode() == element ) {
				ret.add(handler.handle((Element)node));	
			}
		}
		return ret;
	}
	
	/**
	 * A null list writes nothing; items are passed to the handler in list order under the same
	 * name.
	 */
	protected static <T> void handleObjectList(Document doc, Element parent, String name, List<T> list, ObjectHandler<T> handler) throws XMLParseException {
		if(list!=null)
			for(T obj : list) {
				handler.handle(doc, parent, name, obj);
			}
	}
	
	/**
	 * Turns one parsed element into a value of type T.
	 */
	protected interface ElementHandler<T> {
		T handle(Element element) throws XMLParseException;
	}
	
	/**
	 * Builds the element for obj, named name, under parent inside doc.
	 */
	protected interface ObjectHandler<T> {
		void handle(Document doc, Element parent, String name, T obj) throws XMLParseException;
	}

	protected static <T> T handleElement(Element element, ElementHandler<T> handler) throws XMLParseException {
		return handler.handle(element);
	}
	
	protected static <T> void handleObject(Document doc, Element parent, String name, T obj, ObjectHandler<T> handler) throws XMLParseException {
		handler.handle(doc, parent, name, obj);
	}

	/**
	 * The DOM returns an empty string for a missing attribute, so this never returns null.
	 */
	protected static String getAttribute(Element element, String attrName) {
		return element.getAttribute(attrName).trim();
	}
	
	/**
	 * A missing or empty attribute gives "" and Byte.parseByte then throws NumberFormatException;
	 * the short and int variants below behave the same way.
	 */
	protected static byte getByteAttribute(Element element, String attrName) {
		return Byte.parseByte(getAttribute(element, attrName));
	}
	
	protected static short getShortAttribute(Element element, String attrName) {
		return Short.parseShort(getAttribute(element, attrName));
	}
	

	protected static int getIntAttribute(Element element, String attrName) {
		return Integer.parseInt(getAttribute(element, attrName));
	}
	
	/**
	 * Boolean.parseBoolean yields true only for "true" in any case; a missing attribute gives
	 * false.
	 */
	protected static boolean getBooleanAttribute(Element element, String attrName) {
		return Boolean.parseBoolean(getAttribute(element, attrName));
	}
	
	/**
	 * A null element gives null; otherwise the trimmed direct text.
	 */
	public static class SimpleNodeHandler implements ElementHandler<String> {
		public String handle(Element element) throws XMLParseException {
			if (element == null) return null;
			String ret = getText(element);
			return ret==null?null:ret.trim();
		}
	}
	
	/**
	 * The text is not trimmed, so content such as " true " gives false, and a missing element also
	 * gives false.
	 */
	public static class BooleanNodeHandler implements ElementHandler<Boolean> {
		public Boolean handle(Element element) throws XMLParseException {
			boolean ret = false;
            if (element != null) {
                String text = getText(element);
                try {
                   ret = Boolean.parseBoolean(text);
                } catch (Exception e) {
                    //Silence
                }
            }
            return ret; 
		}
	}
	
	/**
	 * A missing element, or text that does not match the pattern, gives null; leading whitespace
	 * makes the parse fail, because the text is not trimmed.
	 */
	public static class DateNodeHandler implements ElementHandler<Date> {
		public Date handle(Element element) throws XMLParseException {
			Date ret = null;
            if (element != null ) {
                String text = getText(element);
                try {
                    synchronized (format) {
                        ret = format.parse(text);
                    }
                } catch (Exception e) {
                    //Silence.
                }
            }
            return ret;
		}
	}
	
	/**
	 * Null text creates nothing; with a null parent the element is built but not attached.
	 */
	public static class StringObjectHandler implements ObjectHandler<String> {
		public void handle(Document doc, Element parent, String name, String text) throws XMLParseException {
			if(text!=null) {
				Element element = doc.createElement(name);
				element.appendChild(doc.createTextNode(text));
				if(parent!=null)
					parent.appendChild(element);
			}
		}
	}
	
	/**
	 * Formats under the shared lock and appends the element only when date and parent are
	 * non-null.
	 */
	public static class DateObjectHandler implements ObjectHandler<Date> {
		public void handle(Document doc, Element parent, String name, Date date) throws XMLParseException {
			if(date!=null) {
				Element element = doc.createElement(name);
				String text;
				synchronized (format) {
					text = format.format(date);
				}
				element.appendChild(doc.createTextNode(text));
				if(parent!=null)
					parent.appendChild(element);
			}
		}
	}
	
	public static Document getDocumentFromStream(InputStream is) throws SAXException, IOException, ParserConfigurationException {
		// Create a builder factory
		DocumentBuilderFactory.newInstance().setNamespaceAware(true);
		
		// This builder factory is a new instance, separate from the one configured on the line
		// above.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Create the builder
		
		DocumentBuilder builder = factory.newDocumentBuilder();
		
	    // Resolve external entities and DTDs to empty input
	    builder.setEntityResolver(new EntityResolver() {
	        // Every external entity or DTD reference resolves to an empty document, so no
	        // referenced resource is loaded while parsing.
	        public InputSource resolveEntity(String publicId, String systemId)
	                throws SAXException, IOException {
	            return new InputSource(new StringReader(""));
	        }
	    });
	    
	    // Read the xml from the stream and return a Document
	    return builder.parse(is);
	}
	
	/**
	 * Writes doc to os as indented XML; os is left open for the caller.
	 */
	public static void outputDocument(Document doc, OutputStream os) throws TransformerFactoryConfigurationError, TransformerException{
        // Use a Transformer for output
        Transformer trans = TransformerFactory.newInstance().newTransformer();
        // The default is no indentation
        trans.setOutputProperty(OutputKeys.INDENT, "yes");

        DocumentType type = doc.getDoctype();
        // The doctype identifiers are copied only when the document declares one, so the output
        // keeps its DOCTYPE line.
        if(type != null){
            trans.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, type.getPublicId());
            trans.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, type.getSystemId());
        }
        
        DOMSource xmlSource = new DOMSource(doc);
        Result result = new StreamResult(os);
 
        trans.transform(xmlSource, result);
	}
}
