// Stand-in for Minecraft 1.21.1's NbtIo (intermediary class_2507): the game's binary NBT, a root compound with an
// empty name (tag types 1, 3, 4, 5, 6, 8, 9, 10 and 11, the ones the stand-in NBT has).
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class class_2507 {
    private class_2507() {
    }

    /** write(compound, output) */
    public static void method_10628(class_2487 nbt, DataOutput out) throws IOException {
        out.writeByte(10);
        out.writeUTF("");
        write(nbt, out);
    }

    /** readCompound(input, tracker) */
    public static class_2487 method_10625(DataInput in, class_2505 tracker) throws IOException {
        // Fails on the first byte when the root is not a compound, where Minecraft reads the whole
        // root tag before rejecting it.
        if (in.readByte() != 10) throw new IOException("Root tag must be a named compound tag");
        in.readUTF();
        return (class_2487) read((byte) 10, in, tracker);
    }

    private static void write(class_2520 tag, DataOutput out) throws IOException {
        switch (tag.method_10711()) {
            case 1 -> out.writeByte(((class_2514) tag).value.byteValue());
            case 3 -> out.writeInt(((class_2514) tag).value.intValue());
            case 4 -> out.writeLong(((class_2514) tag).value.longValue());
            case 5 -> out.writeFloat(((class_2514) tag).value.floatValue());
            case 6 -> out.writeDouble(((class_2514) tag).value.doubleValue());
            case 8 -> out.writeUTF(tag.method_10714());
            case 9 -> {
                class_2499 list = (class_2499) tag;
                out.writeByte(list.heldType());
                out.writeInt(list.size());
                for (class_2520 element : list) write(element, out);
            }
            case 10 -> {
                class_2487 compound = (class_2487) tag;
                for (String key : compound.method_10541()) {
                    class_2520 element = compound.method_10580(key);
                    out.writeByte(element.method_10711());
                    out.writeUTF(key);
                    write(element, out);
                }
                out.writeByte(0);
            }
            case 11 -> {
                int[] values = ((class_2495) tag).value;
                out.writeInt(values.length);
                for (int value : values) out.writeInt(value);
            }
            default -> throw new IOException("Unknown tag type " + tag.method_10711());
        }
    }

    /**
     * Nesting depth is not tracked here, while Minecraft's size tracker also fails a read nested
     * deeper than 512 levels.
     */
    private static class_2520 read(byte type, DataInput in, class_2505 tracker) throws IOException {
        // Counting 12 or 16 bytes a tag is this stub's own scheme; Minecraft's tag types count
        // other sizes, so a given limit trips at other points.
        tracker.add(type == 4 || type == 6 ? 16 : 12);
        switch (type) {
            case 1: return new class_2481(in.readByte());
            case 3: return new class_2497(in.readInt());
            case 4: return new class_2503(in.readLong());
            case 5: return new class_2494(in.readFloat());
            case 6: return new class_2489(in.readDouble());
            case 8: {
                String value = in.readUTF();
                tracker.add(2L * value.length());
                return class_2519.method_23256(value);
            }
            case 9: {
                byte held = in.readByte();
                class_2499 list = new class_2499();
                for (int i = in.readInt(); i > 0; i--) list.add(read(held, in, tracker));
                return list;
            }
            case 10: {
                class_2487 compound = new class_2487();
                for (byte next = in.readByte(); next != 0; next = in.readByte()) {
                    String key = in.readUTF();
                    tracker.add(2L * key.length());
                    compound.method_10566(key, read(next, in, tracker));
                }
                return compound;
            }
            case 11: {
                int length = in.readInt();
                tracker.add(4L * length);
                int[] values = new int[length];
                for (int i = 0; i < values.length; i++) values[i] = in.readInt();
                return new class_2495(values);
            }
            default: throw new IOException("Unknown tag type " + type);
        }
    }
}
