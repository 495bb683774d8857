package com.renvetro.rds.model;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Contains helper functions for serializing and deserializing data.
 */
public class DataSerializerHelper
{
    /**
     * Largest values that fit the 6, 14 and 22 payload bits of the one-, two- and three-byte forms
     * written by writeInt.
     */
    static final int NUMBER1 = 63;
    static final int NUMBER2 = 16383;
    static final int NUMBER3 = 4194303;

    /**
     * A zero length read by readInt ends a run of blocks in skipFutureVersion, so this flag is the
     * same byte an empty string's length produces.
     */
    public static final int END_FLAG = 0;
    /**
     * Written by writeObject for a null object; readObject yields null for any length of zero or
     * less.
     */
    public static final int NULL_LENGTH_FLAG = -2;

    public static void writeEndFlag(DataOutput out) throws IOException
    {
        writeInt(0, out);
    }

    public static void writeString(String str, DataOutput out) throws IOException
    {
        // Null is written as length -1, which readString turns back into null; an empty string
        // writes length 0 and reads back as empty.
        if (str == null) {
            writeInt(-1, out);
            return;
        }

        writeInt(str.length(), out);
        // writeBytes keeps only the low byte of each char, so only chars up to U+00FF read back
        // unchanged through the ISO-8859-1 decode in readString.
        out.writeBytes(str);
    }

    public static String readString(DataInput in) throws IOException
    {
        int len = readInt(in);
        // Any negative length means null, not only the -1 that writeString writes.
        if (len < 0) {
            return null;
        }

        byte[] buf = new byte[len];
        in.readFully(buf, 0, len);

        return new String(buf, 0, buf.length, "ISO-8859-1");
    }

    // Try to make integer as small bytes as possible.
    public static void writeInt(int value, DataOutput out) throws IOException
    {
        // The top two bits of the first byte give the number of bytes that follow. For example,
        // 300 is above 63, so it takes two bytes: (300 >> 8) | 0x40 = 0x41, then 300 & 0xff =
        // 0x2C. Every negative value becomes the single byte 0xFF and reads back as -1.
        if (value < 0) {
            out.writeByte((byte) -1); // 1111 1111
        } else if (value <= NUMBER1) {
            out.writeByte((byte) value); // 0XXX XXXX
        } else if (value <= NUMBER2) {
            // 01XX XXXX XXXX XXXX
            out.writeByte((byte) ((value >> 8) | (1 << 6)));
            out.writeByte((byte) (value & 0xff));
        } else if (value <= NUMBER3) {
            // 10XX XXXX XXXX XXXX XXXX XXXX
            out.writeByte((byte) ((value >> 16) | (1 << 7)));
            out.writeByte((byte) ((value >> 8) & 0xff));
            out.writeByte((byte) (value & 0xff));
        } else {
            // 11XX XXXX XXXX XXXX XXXX XXXX XXXX XXXX
            out.writeByte((byte) ((value >> 24) | (3 << 6)));
            out.writeByte((byte) ((value >> 16) & 0xff));
            out.writeByte((byte) ((value >> 8) & 0xff));
            out.writeByte((byte) (value & 0xff));
        }
    }

    public static int readInt(DataInput in) throws IOException
    {
        int value = 0;

        byte first = in.readByte();
        // A first byte of 0xFF is the negative marker and carries no payload bytes.
        if (first == -1) {
            return -1;
        }

        // Tag 0 means no bytes follow, 1 means one, 2 means two and 3 means three; the low six
        // bits of the first byte hold the highest payload bits.
        int bytes = (first >> 6) & 0x03;
        switch (bytes) {
        case 0:
            value = first & 63; // 63 is 00111111.
            break;
        case 1:
            value = (first & 63) << 8;
            // readByte is signed, so the value is moved into 0..255 before it is shifted and
            // merged.
            int secondByte = in.readByte();
            if (secondByte < 0) {
                secondByte += 0x100;
            }
            value |= (secondByte & 0xff);
            break;
        case 2:
            value = (first & 63) << 16;
            secondByte = in.readByte();
            if (secondByte < 0) {
                secondByte += 0x100;
            }
            int thirdByte = in.readByte();
            if (thirdByte < 0) {
                thirdByte += 0x100;
            }
            value |= ((secondByte << 8) & 0xffff);
            value |= (thirdByte & 0xff);
            break;
        default:
            value = (first & 63) << 24;
            secondByte = in.readByte();
            if (secondByte < 0) {
                secondByte += 0x100;
            }
            thirdByte = in.readByte();
            if (thirdByte < 0) {
                thirdByte += 0x100;
            }
            int fourthByte = in.readByte();
            if (fourthByte < 0) {
                fourthByte += 0x100;
            }
            value |= ((secondByte << 16) & 0xffffff);
            value |= ((thirdByte << 8) & 0xffff);
            value |= (fourthByte & 0xff);
        }

        return value;
    }

    public static BulkDataOutputStream getBulkOutput(DataOutput out)
    {
        return new BulkDataOutputStream(out);
    }

    public static void skipFutureVersion(DataInput in) throws IOException
    {
        for (;;) {
            // Reads and discards length-prefixed blocks up to a zero length, so data appended by a
            // newer writer can be passed over. A block of length zero inside that data ends the
            // skip at that point.
            int len = readInt(in);
            if (len == END_FLAG) {
                return;
            }

            byte[] buffer = new byte[len];
            in.readFully(buffer);
        }
    }

    public static Object readObject(DataInput dis) throws IOException, ClassNotFoundException
    {
        Object obj = null;

        // This length is DataInput.readInt, a fixed four bytes, not the compact readInt above;
        // writeObject must write it the same way.
        int length = dis.readInt();
        if (length > 0) {
            byte[] objBuf = new byte[length];
            dis.readFully(objBuf);
            obj = fromByteArray(objBuf);
        }

        return obj;
    }

    public static void writeObject(DataOutput dos, Object obj) throws IOException, ClassNotFoundException
    {
        int objLength = NULL_LENGTH_FLAG;
        byte[] objBuf = null;
        if (obj != null) {
            objBuf = toByteArray(obj);
            objLength = objBuf.length;
        }

        dos.writeInt(objLength);
        if (objBuf != null) {
            dos.write(objBuf);
        }
    }

    /**
     * Deserializes an object from the given bytes.
     * @see ObjectInputStream#readObject()
     *
     * @param  bytes the serialized form
     * @return an Object instance
     * @throws IOException
     * @throws ClassNotFoundException
     */
    public static Object fromByteArray(byte[] bytes) throws IOException, ClassNotFoundException
    {
        Object obj = null;
        ByteArrayInputStream bis = null;
        ObjectInputStream dis = null;

        try {
        	bis = new ByteArrayInputStream(bytes);
        	dis = new ObjectInputStream(bis);
            obj = dis.readObject();

        } finally {
            try {
                // Closing the object stream also closes the byte stream under it. A failure to
                // close is only printed, so an object already read is still returned.
                if (dis != null) {
                	dis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return obj;
    }

    /**
     * Serializes the given object into bytes.
     * @see ObjectOutputStream#writeObject(Object)
     *
     * @param obj the object to serialize
     * @return a byte array
     * @throws IOException
     * @throws ClassNotFoundException
     */
    public static byte[] toByteArray(Object obj) throws IOException, ClassNotFoundException
    {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);

        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (Exception e) {
                }
            }
        }

        // Taken after close, which flushes the object stream's buffered bytes into bos. Failures
        // while closing are ignored.
        return bos.toByteArray();
    }
}
