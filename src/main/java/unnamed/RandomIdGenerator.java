/*
 * Builds a random 22-character URL-safe Base64 ID from a random UUID.
 */
package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class RandomIdGenerator {

    public static final byte UUID_VERSION_FLAG;
    public static final byte UUID_VERSION_MASK;

    static {
        UUID_VERSION_FLAG = Byte.parseByte("01110000", 2);
        UUID_VERSION_MASK = Byte.parseByte("00001111", 2);
    }

    public static String randomBase64Id() {
        UUID uuid = UUID.randomUUID();
        // 17 bytes are used: 16 hold the UUID, and the extra byte receives a copy of the first.
        ByteBuffer buffer = ByteBuffer.wrap(new byte[17]);
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        byte[] raw = buffer.array();
        raw[16] = raw[0]; // keeps the original first byte in the spare last byte
        // Forces the high nibble of the first byte to 0111
        raw[0] = (byte) ((raw[0] & UUID_VERSION_MASK) | UUID_VERSION_FLAG);
        byte[] b64 = Base64.encode(raw, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        String fullBase64 = new String(b64, Charset.defaultCharset());
        // 17 bytes make 23 unpadded characters. Keeping 22 keeps 132 bits: the 128 UUID bits plus
        // the high nibble of the saved copy of the first byte.
        return fullBase64.substring(0, 22);
    }
}
