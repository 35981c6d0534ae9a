// Stand-in for Minecraft's RegistryByteBuf: the bytes of one packet, written then read back.
package net.minecraft;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class class_9129 {
    /**
     * Fixed 64 KiB, overflow throws; Minecraft's buffer grows.
     */
    private final ByteBuffer bytes = ByteBuffer.allocate(1 << 16);

    public void writeInt(int value) {
        bytes.putInt(value);
    }

    public int readInt() {
        return bytes.getInt();
    }

    public void writeString(String value) {
        byte[] utf8 = value.getBytes(StandardCharsets.UTF_8);
        bytes.putInt(utf8.length).put(utf8);
    }

    public String readString() {
        byte[] utf8 = new byte[bytes.getInt()];
        bytes.get(utf8);
        return new String(utf8, StandardCharsets.UTF_8);
    }

    /** Turns a written buffer into one to read from. */
    public class_9129 flip() {
        bytes.flip();
        return this;
    }
}
