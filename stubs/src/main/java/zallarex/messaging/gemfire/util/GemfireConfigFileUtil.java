/*
 * Stand-in for the vendor messaging layer's GemfireConfigFileUtil, which can't be had:
 * only the members the project calls. A key names a file path or a classpath resource.
 */
package zallarex.messaging.gemfire.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;

public class GemfireConfigFileUtil
{
    private static final GemfireConfigFileUtil INSTANCE = new GemfireConfigFileUtil();

    public static GemfireConfigFileUtil getInstance()
    {
        return INSTANCE;
    }

    /**
     * Returns the URL of the file the key names: a file path, else a classpath resource.
     */
    public URL retrieveAnyFileURL(String key) throws IOException
    {
        if (key == null)
        {
            throw new FileNotFoundException("no file key given");
        }
        File file = new File(key);
        if (file.isFile())
        {
            return file.toURI().toURL();
        }
        URL url = Thread.currentThread().getContextClassLoader().getResource(key.startsWith("/") ? key.substring(1) : key);
        if (url == null)
        {
            throw new FileNotFoundException(key);
        }
        return url;
    }
}
