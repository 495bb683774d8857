/*
 * Turns rule text into a ConfigInfoExt, skipping blank lines and lines starting with #.
 */
package com.renvetro.rds.common.util.xmlparser;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class ConfigInfoExtParser {

	public static ConfigInfoExt parse(BufferedReader reader) throws IOException {
		ConfigInfoExt ret = new ConfigInfoExt();
		String line = null;
		while ((line = reader.readLine()) != null) {
			line = line.trim();
			if (line.startsWith("#") || line.length() <= 0) {
				continue;
			}
			// Splitting at the last = lets the XPath contain = in predicates, but the value part
			// cannot; a line with no = makes substring throw.
			int index = line.lastIndexOf("=");
			String[] parts = new String[2];
			parts[0] = line.substring(0, index);
			parts[1] = line.substring(index+1);
			
			ConfigInfoExt.AppConfigInfoExtElement element = new ConfigInfoExt.AppConfigInfoExtElement();
    		element.xPath = parts[0];
    		// Limit 4 keeps colons inside the value, e.g. /a=NODE:ADD:ATTR:k:v gives type NODE,
    		// action ADD, target ATTR, value k:v; fewer than four parts throw
    		// ArrayIndexOutOfBoundsException.
    		parts = parts[1].split(":", 4);
			element.type = parts[0];
    		element.action = parts[1];
    		element.targetType = parts[2];
    		element.value = parts[3];
    		ret.elements.add(element);
		}
		return ret;
	}

    public static void main(String[] args) throws IOException {
    	BufferedReader reader = new BufferedReader(new FileReader("AppConfixExt.txt"));
    	ConfigInfoExt ret = parse(reader);
    	System.out.println(ret);
    	reader.close();
    }
}
