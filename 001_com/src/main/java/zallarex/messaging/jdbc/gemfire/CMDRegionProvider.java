/*
 * Supplies Gemfire regions for a business-region path by delegating to a DSPClientConfigUtil. That
 * util is either passed to the constructor or built by init from the file named by the
 * app-config-file property. init resolves that name to a URL through the GemfireConfigFileUtil
 * singleton, opens the stream, hands it to DSPClientConfigUtil.getInstance and then closes it.
 */
package zallarex.messaging.jdbc.gemfire;

import com.renvetro.dsp.client.util.DSPClientConfigUtil;
import com.gemstone.gemfire.cache.Region;

import zallarex.messaging.gemfire.util.GemfireConfigFileUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

public class CMDRegionProvider implements JdbcCMDRegionFactory
{
    private DSPClientConfigUtil util;

    /**
     * Creates an uninitialized provider. Client application should
     * call {@link #init(Properties)} to initialize this provider.
     * 
     * 
     * @see #init(Properties)
     */
    public CMDRegionProvider()
    {
        
    }
    
    /**
     * Creates a provider around an existing config util.
     * 
     * @param util DSPClientConfigUtil instance;
     */
    public CMDRegionProvider(DSPClientConfigUtil util)
    {
        this.util = util;
    }

    /**
     * Requires util to be set first, either by the one-argument constructor or by a successful
     * init; after the no-argument constructor alone util is still null.
     */
    public Region getCMDRegionByBizRegion(String path)
    {
        return util.getQueryCmdRegionByBizRegion(path);
    }

    @Override
    public void init(Properties prop)
    {
        GemfireConfigFileUtil gutil = GemfireConfigFileUtil.getInstance();
        String key = prop.getProperty("app-config-file");
        URL fileUrl = null;
        try
        {
            fileUrl = gutil.retrieveAnyFileURL(key);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Failures are rethrown unchecked because init declares no checked exceptions.
            throw new RuntimeException("Retrive app-config-file failed.", e);
        }

        InputStream inputStream = null;
        try
        {
            inputStream = fileUrl.openStream();
            util = DSPClientConfigUtil.getInstance(inputStream);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            throw new RuntimeException("Read app-config-file failed.", e);
        }
        finally
        {
            // Closing in finally releases the stream whether or not the util was built; a failure
            // while closing is ignored.
            if (inputStream != null)
            {
                try
                {
                    inputStream.close();
                }
                catch (IOException e)
                {}
            }
        }
    }
}
