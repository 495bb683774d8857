/*
 * Adapts DSPClientConfigUtil to the GemfireRegionProvider interface. init must run first: it finds
 * the file named by the "app-config-file" property through GemfireConfigFileUtil, opens it and
 * builds the config from it. The three lookup methods then pass their argument straight to that
 * config. If init fails, the error is logged and dspClientConfig stays null, so every later lookup
 * throws NullPointerException.
 */
package com.renvetro.dsp.client.util;

import com.gemstone.gemfire.cache.Region;

import zallarex.messaging.gemfire.util.GemfireConfigFileUtil;
import zallarex.messaging.gemfire.util.GemfireRegionProvider;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;

public class DSPGemfireRegionProvider implements GemfireRegionProvider {

    private static Logger logger = Logger.getLogger(DSPGemfireRegionProvider.class);
    /**
     * Set only by init, and left null if loading fails.
     */
    private DSPClientConfigUtil dspClientConfig = null;

	public void init(Properties prop) {
    	String fileKey = prop.getProperty("app-config-file");
    	GemfireConfigFileUtil util = GemfireConfigFileUtil.getInstance();
    	URL fileUrl = null;
		InputStream   is   =   null;
        try {
        	fileUrl = util.retrieveAnyFileURL(fileKey);
            is = fileUrl.openStream();
            dspClientConfig = DSPClientConfigUtil.getInstance(is);
        } catch (Exception ex) {
            logger.error("", ex);
        } finally {
        	// The stream is closed whether or not loading succeeded.
        	// DSPClientConfigUtil.getInstance has already read it by this point.
        	try {
				if(is!=null)is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
        }
    }
    
    public Region getPublishCmdRegion(String pubProxyRegionPath){
    	return dspClientConfig.getPublishCmdRegion(pubProxyRegionPath);
    }
    
    public  Set<Region> getPublishCmdRegionSetByHintRegionExpr(String hintRegionPathExpr){
    	return dspClientConfig.getPublishCmdRegionSetByHintRegionExpr(hintRegionPathExpr);
    }
    
    public  Set<Region> getQueryCmdRegionSetByHintRegionExpr(String hintRegionPathExpr){
    	return dspClientConfig.getQueryCmdRegionSetByHintRegionExpr(hintRegionPathExpr);
    }

}
