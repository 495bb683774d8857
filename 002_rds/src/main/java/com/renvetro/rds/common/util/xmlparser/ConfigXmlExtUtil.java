/*
 * Applies XPath-addressed edit rules from a ConfigInfoExt to XML documents. The applyExt overloads
 * take a Document, a stream, a stream pair, or file names, and each delegates the edit to
 * applyExt2Doc, while XMLParser does parsing and writing. The file-name overload reads each file
 * fully, edits it, then writes it back in place. main parses the rule file named by the last
 * argument and picks the target files from the dir and pattern system properties or from the other
 * arguments.
 */
package com.renvetro.rds.common.util.xmlparser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Pattern;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ConfigXmlExtUtil {
	public static final String SYS_PROP_DIR = "dir";
	public static final String SYS_PROP_PATTERN = "pattern";
	
	/**
	 * Edits the given document in place; nothing is parsed or written.
	 */
	public static void applyExt(Document doc, ConfigInfoExt ext)
			throws XPathExpressionException, SAXException, IOException,
			ParserConfigurationException {

		applyExt2Doc(doc, ext);
	}

	public static Document applyExt(InputStream is, ConfigInfoExt ext)
			throws SAXException, IOException, ParserConfigurationException,
			XPathExpressionException {

		Document doc = XMLParser.getDocumentFromStream(is);
		applyExt2Doc(doc, ext);

		return doc;
	}

	public static void applyExt(InputStream is, OutputStream os,
			ConfigInfoExt ext) throws XPathExpressionException,
			ParserConfigurationException, SAXException, IOException,
			TransformerFactoryConfigurationError, TransformerException {

		Document doc = XMLParser.getDocumentFromStream(is);
		applyExt2Doc(doc, ext);
		XMLParser.outputDocument(doc, os);
	}
	
	/**
	 * Pattern.matches needs the whole name to match, so .*\.xml accepts a.xml but not a.xml.bak;
	 * listFiles gives null when dirName is not a readable directory, and files.length then throws
	 * NullPointerException.
	 */
	protected static String[] getFilesFromPattern(String dirName, String fileNamePattern) {
		File dir = new File(dirName);
		File[] files = dir.listFiles(new FilenameFilter() { 
			@Override
			public boolean accept(File dir, String name) { 
				if (Pattern.matches(fileNamePattern, name)) {
					return true;
				}
				return false;
			} 
		} ); 
		
		String[] ret = new String[files.length];
		for (int i=1; i<=files.length; i++) {
			ret[i-1] = files[i-1].getAbsolutePath();
		}
		
		return ret;
	}
	
	/**
	 * Only joins names to dirName; missing files are skipped later by the file-name applyExt.
	 */
	protected static String[] getFilesFromName(String dirName, String[] fileNames) {
		String[] ret = new String[fileNames.length];
		for (int i=1; i<=ret.length; i++) {
			ret[i-1] = dirName+"/"+fileNames[i-1];
		}
		
		return ret;
	}
	
	/**
	 * Returns how many files were rewritten; names that do not exist are skipped without counting.
	 * A failure on one file propagates and leaves earlier files already rewritten.
	 */
	public static int applyExt(ConfigInfoExt ext, String ... fileNames) 
		throws XPathExpressionException, ParserConfigurationException,
			SAXException, IOException, TransformerFactoryConfigurationError,
			TransformerException {
			
		int i = 0;
		for (String fileName : fileNames) {
			File file = new File(fileName);
			if (file.exists()) {
				InputStream is = null;
				OutputStream os = null;
				Document doc = null;
				try {
					is = new FileInputStream(fileName);
					doc = XMLParser.getDocumentFromStream(is);
					applyExt2Doc(doc, ext);
				} finally {
					if (is != null) {
						try {
							is.close();
						} catch (Exception e) {}
					}
				}
				
				try {
					os = new FileOutputStream(fileName);
					XMLParser.outputDocument(doc, os);
					// Counted only after writing returns, so a failed write is not included.
					i++;
				} finally {
					if (os != null) {
						try {
							os.close();
						} catch (Exception e) {}
					}
				}
			}
		}
		
		return i;
	}
	
	/**
	 * Rules run in list order and each XPath is evaluated against the document as changed by
	 * earlier rules. Only type NODE is acted on; other types, actions or target types are ignored.
	 * Matches are cast to Element, so an XPath that selects attributes or text throws
	 * ClassCastException.
	 */
	protected static void applyExt2Doc(Document doc, ConfigInfoExt ext)
			throws XPathExpressionException, SAXException, IOException,
			ParserConfigurationException {
		XPathFactory pathFactory = XPathFactory.newInstance();
		XPath xpath = pathFactory.newXPath();

		NodeList nodeList = null;
		for (ConfigInfoExt.AppConfigInfoExtElement element : ext.elements) {
			nodeList = (NodeList) xpath.evaluate(element.xPath, doc,
					XPathConstants.NODESET);

			if ("NODE".equalsIgnoreCase(element.type)) {
				if ("ADD".equalsIgnoreCase(element.action)) {
					if ("NODE".equalsIgnoreCase(element.targetType)) {
						for (int i = 1; i <= nodeList.getLength(); i++) {
							((Element) nodeList.item(i - 1)).appendChild(doc
								.createElement(element.value));
						}
					} else if ("ATTR".equalsIgnoreCase(element.targetType)) {
						// Value has the form name:value split at the first colon, so the attribute
						// value may itself contain colons; with no colon parts[1] throws.
						String[] parts = element.value.split(":", 2);
						for (int i = 1; i <= nodeList.getLength(); i++) {
							((Element) nodeList.item(i-1)).setAttribute(parts[0], parts[1]);
						}
					} else if ("DOC".equalsIgnoreCase(element.targetType)) {
						// The fragment is parsed once, but it belongs to its own document, so it
						// is deep-imported anew for each match; one imported node could only sit
						// under a single parent. The newlines around it only space the output.
						Node node = createNodeFromFile(element.value);
						for (int i = 1; i <= nodeList.getLength(); i++) {
							Node temp = doc.importNode(node, true);
							
							Element parent = (Element) nodeList.item(i-1);
							parent.appendChild(doc.createTextNode("\n"));
							parent.appendChild(temp);
							parent.appendChild(doc.createTextNode("\n"));
						}
					}
				} else if ("UPDATE".equalsIgnoreCase(element.action)) {
					if ("DOC".equalsIgnoreCase(element.targetType)) {
						for (int i=1; i<=nodeList.getLength(); i++) {
							// The file is reread for each match; clearing the text content first
							// removes every existing child before the CDATA section is added.
							CDATASection section = doc.createCDATASection(readTxtFromFile(element.value));
							((Element) nodeList.item(i-1)).setTextContent("");
							((Element) nodeList.item(i-1)).appendChild(section);
						}
					} else {
						// Any target type other than DOC sets the raw value as plain text,
						// replacing all children.
						for (int i=1; i<=nodeList.getLength(); i++) {
							((Element) nodeList.item(i-1)).setTextContent(element.value);
						}
					}
				} else if ("INSERT".equalsIgnoreCase(element.action)) {
					if ("DOC".equalsIgnoreCase(element.targetType)) {
						Node node = createNodeFromFile(element.value);
						for (int i = 1; i <= nodeList.getLength(); i++) {
							Node temp = doc.importNode(node, true);
							
							Element child = (Element) nodeList.item(i-1);
							// The match must have an element parent; for the root element the
							// parent is the Document and the cast throws.
							Element parent = (Element) child.getParentNode();
							// Inserting each node before the same child yields the order newline,
							// fragment, newline ahead of the match.
							parent.insertBefore(doc.createTextNode("\n"), child);
							parent.insertBefore(temp, child);
							parent.insertBefore(doc.createTextNode("\n"), child);
						}
					}
				} else if ("REMOVE".equalsIgnoreCase(element.action)) {
					for (int i = 1; i <= nodeList.getLength(); i++) {
						Element child = (Element) nodeList.item(i-1);
						Element parent = (Element) child.getParentNode();
						parent.removeChild(child);
					}
				}
			}
		}
	}
	
	/**
	 * Returns the root element of a freshly parsed document, so callers must import it before
	 * adding it to another document.
	 */
	protected static Node createNodeFromFile(String fileName) 
		throws SAXException, IOException, ParserConfigurationException {
		InputStream is = null;
		try {
			is = new FileInputStream(fileName);
			Document doc = XMLParser.getDocumentFromStream(is);
			return doc.getDocumentElement();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {}
			}
		}
	}
	
	/**
	 * Appends \n after every line, so line endings become \n and a trailing newline is always
	 * present; an empty file gives an empty string.
	 */
	protected static String readTxtFromFile(String fileName) throws IOException {
		BufferedReader reader = null;
		StringBuffer sb = new StringBuffer();
		try {
			reader = new BufferedReader(new FileReader(fileName));
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line).append("\n");
			}
			return sb.toString();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception e) {}
			}
		}
	}

	/**
	 * With no arguments it prints usage and exits with status 1. Errors are printed and the
	 * process still ends normally.
	 */
	public static void main(String[] args) {
		BufferedReader reader = null;
		OutputStream os = null;

		if (args.length < 1) {
			System.err.println("Usage:");
			System.err.println("ConfigXmlExtUtil [<filename> ...] <config file name>");
			System.exit(1);
		}

		String dir = System.getProperty(SYS_PROP_DIR);
		String pattern = System.getProperty(SYS_PROP_PATTERN);
		try {
			reader = new BufferedReader(new FileReader(args[args.length-1]));
			ConfigInfoExt ext = ConfigInfoExtParser.parse(reader);
			int num = 0;
			// dir and pattern together select files by regex and ignore every argument but the
			// last; dir alone resolves the remaining arguments inside dir; otherwise the arguments
			// are used as paths and any pattern without dir is ignored.
			if (dir != null && pattern != null) {
				String[] fileNames = getFilesFromPattern(dir, pattern);
				num = applyExt(ext, fileNames);
			} 
			else if (dir != null && pattern == null) {
				String[] files = new String[args.length-1];
				// Drops the last argument, which is the rule file.
				System.arraycopy(args, 0, files, 0, args.length-1);
				String[] fileNames = getFilesFromName(dir, files);
				num = applyExt(ext, fileNames);
			} 
			else {
				String[] files = new String[args.length-1];
				System.arraycopy(args, 0, files, 0, args.length-1);
				num = applyExt(ext, files);
			}
			System.out.println("Extention has been applied to "+num+" file(s).");

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (os != null) {
				try {
					os.close();
				} catch (Exception e) {}
			}

			if (reader != null) {
				try {
					reader.close();
				} catch (Exception e) {}
			}
		}
	}
}
