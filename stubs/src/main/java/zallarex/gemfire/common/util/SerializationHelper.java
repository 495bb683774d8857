/*
 * Stand-in for the vendor grid library's SerializationHelper, which can't be had:
 * only the member the project calls, serializing with GemFire's DataSerializer.
 */
package zallarex.gemfire.common.util;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import com.gemstone.gemfire.DataSerializer;

public class SerializationHelper {

    public static byte[] toByteArray(Object obj) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        DataSerializer.writeObject(obj, dos);
        dos.flush();
        return bos.toByteArray();
    }
}
