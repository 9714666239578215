// Stand-in for Minecraft 1.21.1's PacketByteBuf (intermediary class_2540): bytes written at the end and read from
// the front, with the game's var-ints and UTF-8 strings (var-int length first).
package net.minecraft;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class class_2540 {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private byte[] bytes = new byte[0];
    private int readerIndex;

    private byte readByte() {
        if (readerIndex >= bytes.length) bytes = written.toByteArray();
        if (readerIndex >= bytes.length) throw new IndexOutOfBoundsException("No bytes left to read at " + readerIndex);
        return bytes[readerIndex++];
    }

    /** writeBoolean */
    public class_2540 method_52964(boolean value) {
        written.write(value ? 1 : 0);
        return this;
    }

    /** Netty's ByteBuf.readBoolean */
    public boolean readBoolean() {
        return readByte() != 0;
    }

    /** writeVarInt */
    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            written.write(value & 0x7F | 0x80);
            value >>>= 7;
        }
        written.write(value);
        return this;
    }

    /** readVarInt */
    public int method_10816() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new IllegalStateException("VarInt too big");
            byte next = readByte();
            value |= (next & 0x7F) << shift;
            if ((next & 0x80) == 0) return value;
        }
    }

    /** writeString: at most 32767 characters. */
    public class_2540 method_10814(String text) {
        // Only the character count is checked, unlike Minecraft, which also limits the encoded
        // byte length and throws an encoder exception.
        if (text.length() > 32767) throw new IllegalArgumentException("String too big (was " + text.length() + " characters, max 32767)");
        byte[] utf8 = text.getBytes(StandardCharsets.UTF_8);
        method_10804(utf8.length);
        written.write(utf8, 0, utf8.length);
        return this;
    }

    /** readString */
    public String method_19772() {
        // Unlike Minecraft, no check rejects a negative or over-long length here.
        int length = method_10816();
        byte[] utf8 = new byte[length];
        for (int i = 0; i < length; i++) utf8[i] = readByte();
        return new String(utf8, StandardCharsets.UTF_8);
    }
}
