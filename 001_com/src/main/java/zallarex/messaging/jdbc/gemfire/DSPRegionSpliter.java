/*
 * Splits an OQL query into several OQL strings using a DSPClientConfigUtil loaded from the file
 * named by the app-config-file property. getInstance creates one shared instance lazily, so only
 * the Properties of the first call are used and later arguments are ignored. split asks the util
 * for region/OQL pairs and keeps only the OQL text, in the order the util returns them.
 */
package zallarex.messaging.jdbc.gemfire;

import com.renvetro.dsp.client.util.DSPClientConfigUtil;
import com.renvetro.dsp.client.util.RegionOQLPair;

import zallarex.messaging.gemfire.util.GemfireConfigFileUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

class DSPRegionSpliter implements RegionSpliter
{
    private GemfireConfigFileUtil gutil = GemfireConfigFileUtil.getInstance();

    private DSPClientConfigUtil util;

    private static DSPRegionSpliter inst = null;

    public static DSPRegionSpliter getInstance(Properties prop) throws Exception
    {
        if (DSPRegionSpliter.inst == null)
        {
            DSPRegionSpliter.inst = new DSPRegionSpliter(prop);
        }
        return DSPRegionSpliter.inst;
    }

    private DSPRegionSpliter(Properties prop) throws Exception
    {
        String key = prop.getProperty("app-config-file");
        // Errors locating the file propagate straight out of the constructor, so the shared
        // instance stays null and a later getInstance retries.
        URL fileUrl = gutil.retrieveAnyFileURL(key);

        InputStream inputStream = null;
        try
        {
            inputStream = fileUrl.openStream();
            util = DSPClientConfigUtil.getInstance(inputStream);
        }
        catch (IOException e)
        {
            // Read failures are logged and rethrown unchanged.
            SplitSupportStatement.LOGGER.warn("", e);
            throw e;
        }
        finally
        {
            if (inputStream != null)
            {
                try
                {
                    inputStream.close();
                }
                catch (IOException e)
                {
                }
            }
        }
    }

    public List<String> split(String oql) throws Exception
    {
        List<String> map = new ArrayList<String>();
        List<RegionOQLPair> list = util.getCmdRgnAndPostOQL(oql);
        for (RegionOQLPair p : list)
        {
            map.add(p.getOql());
        }
        return map;
    }
}
