package com.renvetro.rds.model;

import com.gemstone.gemfire.DataSerializer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * This class is the helper class for serialization/deserialization.
 * 
 */

public class DataSerializerHelper {
	
    static final int NUMBER1 = 63; // max for a 1-byte integer
    static final int NUMBER2 = (1 << 14) - 1; // max for a 2-byte integer
    static final int NUMBER3 = (1 << 22) - 1; // max for a 3-byte integer
    
    public static final int END_FLAG = 0; // this is used for serialization of
    // array, the end of the array if zero
    public static final int NULL_LENGTH_FLAG = -2; // this is used for
    // serialization for
    // array, which indicates
    // the array's length is
    // null
   
    /**
     * Writes the end flag (zero) into <code>output</code>.
     * 
     * @param output
     * @throws java.io.IOException
     */
    public static void writeEndFlag(DataOutput output) throws IOException {
    	// Zero is written by writeInt as the single byte 0x00.
    	writeInt(END_FLAG, output);
    }

    /**
     * Writes string to output
     * 
     * @param value
     * @param output
     * @throws java.io.IOException
     */
    public static void writeString(String value, DataOutput output) throws IOException {
    	// A null string is written as a length of -1, which is the single byte 0xFF. readString
    	// turns any negative length back into null.
    	if (value == null) {
    		writeInt(-1, output);
    		return;
    	}
    	
        // The length counts chars. writeBytes keeps only the low byte of each char, so one byte is
        // written per char. Only chars up to U+00FF come back unchanged through ISO-8859-1 in
        // readString.
        writeInt(value.length(), output);        
        output.writeBytes(value);
    }

    /**
     * Reads string from <code>input</code>.
     * 
     * @param input
     * @return string
     * @throws java.io.IOException
     */
    public static String readString(DataInput input) throws IOException {
        int length = readInt(input);
        if (length<0) return null;
        byte[] buf = new byte[length];
        input.readFully(buf, 0, length);
        
        return new String(buf, 0, buf.length, "ISO-8859-1");
    }
    
    /**
     * Writes a non-negative integer in a variable-length (1 to 4 bytes)
     * encoding; negative values are written as a single -1 byte.
     * 
     * @param value
     * @param output
     * @throws java.io.IOException
     */
    public static void writeInt(int value, DataOutput output) throws IOException {
		// A negative value becomes the single byte 0xFF, which readInt checks for before looking
		// at the flag bits. Otherwise the top two bits of the first byte give the length: 00 for 1
		// byte, 01 for 2, 10 for 3, 11 for 4. The low six bits hold the highest bits of the value,
		// big-endian. For example, 300 (0x12C) is written as 0x41 0x2C.
		if (value < 0) { // null
			output.writeByte(-1);
		} else if (value <= NUMBER1) { // 2 bits flag -- 00
			byte byte0 = (byte) value; // value <=63
			output.writeByte(byte0);
		} else if (value <= NUMBER2) { // 2 bits flag -- 01
			byte byte1 = (byte) ((1 << 6) | (value >> 8));
			output.writeByte(byte1);
			byte byte0 = (byte) (value & 0xff);
			output.writeByte(byte0);
		} else if (value <= NUMBER3) { // 2 bits flag -- 10,3-bytes
			byte byte2 = (byte) ((1 << 7) | (value >> 16));
			output.writeByte(byte2);
			byte byte1 = (byte) ((value >> 8) & 0xff);
			output.writeByte(byte1);
			byte byte0 = (byte) (value & 0xff);
			output.writeByte(byte0);
		} else { // 2 bits flag --11,4-bytes
			byte byte3 = (byte) ((1 << 7) | (1 << 6) | (value >> 24));
			output.writeByte(byte3);
			byte byte2 = (byte) ((value >> 16) & 0xff);
			output.writeByte(byte2);
			byte byte1 = (byte) ((value >> 8) & 0xff);
			output.writeByte(byte1);
			byte byte0 = (byte) (value & 0xff);
			output.writeByte(byte0);
		}
    }

    /**
     * Reads next element's length information from the input
     * 
     * @param input
     * @return element's length
     * @throws java.io.IOException
     */
    public static int readInt(DataInput input) throws IOException {
		byte byte3 = input.readByte();
		// This must be checked before the flag bits are read, because 0xFF would otherwise decode
		// as a 4-byte value.
		if (byte3 == -1) {
			// null
			return -1;
		}

		int encodeFlag = ((byte3 >> 6) & 3);
		int result = 0;
		int byte2;
		int byte1;
		int byte0;
		switch (encodeFlag) {
		case 0x0: // 1-byte integer
			result = byte3 & 0x3f; // 6 bits value
			break;
		case 0x1: // 2-byte integer
			result = ((byte3 & 0x3f) << 8);
			byte1 = input.readByte();
			if (byte1 < 0) {
				byte1 = 256 + byte1;
			}
			result = result | (byte1 & 0xff);
			break;
		case 0x2: // 3-byte integer
			result = ((byte3 & 0x3f) << 16);
			byte2 = input.readByte();
			if (byte2 < 0) {
				byte2 = 256 + byte2;
			}
			int shift2 = (byte2 << 8) & 0xffff;
			result = result | shift2;

			byte1 = input.readByte();
			if (byte1 < 0) {
				byte1 = 256 + byte1;
			}
			result = result | (byte1 & 0xff);
			break;
		default: // 4-byte integer
			result = ((byte3 & 0x3f) << 24);
			byte2 = input.readByte();
			if (byte2 < 0) {
				byte2 = 256 + byte2;
			}
			int byte16 = ((int) byte2 << 16) & 0xffffff;
			result = result | byte16;

			byte1 = input.readByte();
			if (byte1 < 0) {
				byte1 = 256 + byte1;
			}
			int byte8 = ((int) byte1 << 8) & 0xffff;
			result = result | byte8;

			byte0 = input.readByte();
			if (byte0 < 0) {
				byte0 = 256 + byte0;
			}
			result = result | (byte0 & 0xff);
			break;
		}

		return result;
	}

    public static BulkDataOutputStream getBulkOutput(DataOutput dos) {
        
        BulkDataOutputStream bulk = new BulkDataOutputStream(dos);
        
        return bulk;
    }
    
    /**
     * Skips length-prefixed blocks until the end flag (zero length) is read.
     */
    public static void skipFutureVersion(DataInput dis) throws IOException {
		// Each block is a writeInt length followed by that many bytes. A zero length is the end
		// flag, so it must always be written to stop the loop.
		while (true) {			
			int length = readInt(dis);  
			if (length == 0) {
				return;
	  		 }
	  		
	  		 byte[] bytes = new byte[length]; 
	         dis.readFully(bytes);
		}
	}
	
	/**
	 * This length is a fixed 4-byte int, not the variable-length form from writeInt. A length of
	 * zero or below, such as NULL_LENGTH_FLAG from writeObject, reads back as null.
	 */
	public static Object readObject(DataInput dis) throws IOException, ClassNotFoundException {
		int length = dis.readInt();
		Object obj = null;
		if (length > 0) {
			byte[] objBuf = new byte[length];
			dis.readFully(objBuf);
			obj = DataSerializerHelper.fromByteArray(objBuf);
		}
		return obj;
	}
	
	public static void writeObject(DataOutput dos, Object obj) throws IOException {
		// A null object is written as length NULL_LENGTH_FLAG with no bytes after it.
		int objLength = NULL_LENGTH_FLAG;
		byte[] objBuf = null;
		if (obj != null) {
			objBuf = DataSerializerHelper.toByteArray(obj);
			objLength = objBuf.length;
		}
		dos.writeInt(objLength);
		if (objBuf != null) {
			dos.write(objBuf);
		}
	}
	
	/**
	*  Reads an object from the bytes, using Java serialization when the
	*  bytes start with the Java stream magic and DataSerializer otherwise.
	*
	*  @param  :  bytes  :byte[] 
	*  @return :  Object from the bytes' array) ;
	*/
	public static Object fromByteArray(byte[] bytes) throws IOException, ClassNotFoundException {
        // Java serialization streams begin with the magic 0xACED, so a first byte of 0xAC selects
        // ObjectInputStream. The array must not be empty.
        if (bytes[0] == (byte) 0xac) {           
        	ByteArrayInputStream bis = null;
        	ObjectInputStream dis = null;
        	try {
	            bis = new ByteArrayInputStream(bytes);
	            dis = new ObjectInputStream(bis); 
	            return dis.readObject();
        	} finally {
        		try {
        			if (dis != null) {
        				dis.close();
        			}
        		} catch (IOException e) {
        			// can't do anything
        		}
        	}
        }else {
        	ByteArrayInputStream bis = null;
        	DataInputStream dis = null;
        	try {
	            bis = new ByteArrayInputStream(bytes);
	            dis = new DataInputStream(bis); 
	            return DataSerializer.readObject(dis);
        	} finally {
        		try {
        			if (dis != null) {
        				dis.close();
        			}
        		} catch (IOException e) {
        			// can't do anything
        		}
        	}
        }
	}
	
	    
    /**
	*  Writes the object with DataSerializer into a byte array.
	*
	*  @param  :  obj
	*  @return :  bytes' array) ;
	*/
   public static byte[] toByteArray(Object obj) throws IOException {
	   java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
	   DataOutputStream oos = null;
	   try {
		   oos = new java.io.DataOutputStream(bos);
		   DataSerializer.writeObject(obj, oos); 
	   } finally {
	   	// Closing the DataOutputStream flushes it before the buffer is copied.
	   	// ByteArrayOutputStream can still be read after it is closed.
	   	if (oos != null) {
	   		try {
				oos.close();
	   		} catch(Exception e) {}
	   	}
	   }
	   return bos.toByteArray();
  }
   
   public static String parseByteArray(byte[] bs) {
       StringBuffer info = new StringBuffer();
       info.append('\n');
       int c = 0;
       for (int i=0; i<bs.length; i++) {
           byte b = bs[i];
           // Negative bytes become 0x80 to 0xFF after adding 256, so they always give two hex
           // digits. Only non-negative bytes need the leading zero.
           if (b < 0) {
               info.append(Integer.toHexString(256+b).toUpperCase());
           } else {
               String x = Integer.toHexString(b);
               if (x.length() < 2) {
                   info.append('0');
               }
               info.append(x.toUpperCase());
           }
           info.append(' ');                    
           c++;
           // A line break is added after every 16 bytes.
           if (c%16==0) {
               info.append('\n');
           }
       }
       
       info.append('\n');
       return info.toString();
   }

   
}
