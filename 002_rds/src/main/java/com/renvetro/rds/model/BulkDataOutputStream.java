package com.renvetro.rds.model;

import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Gathers the bytes of one version block; on close() writes their count
 * (see {@link DataSerializerHelper#writeInt(int, DataOutput)}) and then the
 * bytes to the wrapped output, so that readers can skip unknown blocks.
 */
public class BulkDataOutputStream extends DataOutputStream {

    private final DataOutput output;

    public BulkDataOutputStream(DataOutput output) {
        super(new ByteArrayOutputStream());
        this.output = output;
    }

    @Override
    public void close() throws IOException {
        flush();
        ByteArrayOutputStream bytes = (ByteArrayOutputStream) out;
        DataSerializerHelper.writeInt(bytes.size(), output);
        output.write(bytes.toByteArray());
    }
}
