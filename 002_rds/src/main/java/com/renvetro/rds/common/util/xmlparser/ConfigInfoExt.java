/*
 * Holds the ordered edit rules read by ConfigInfoExtParser, one element per rule line, every field
 * kept as a raw string.
 */
package com.renvetro.rds.common.util.xmlparser;

import java.util.ArrayList;
import java.util.List;

public class ConfigInfoExt {
    public static class AppConfigInfoExtElement {
    	String xPath;
    	String type;
    	String action;
    	String targetType;
    	String value;
    }
    
    List<AppConfigInfoExtElement> elements;
	
	public ConfigInfoExt() {
		this.elements = new ArrayList<AppConfigInfoExtElement>();
	}

}
