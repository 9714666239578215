// Stand-in for Minecraft 1.21.1's PacketCodec (intermediary class_9139): writes a value into a buffer and reads
// it back.
package net.minecraft;

public interface class_9139<B, V> extends class_9141<B, V>, class_9142<B, V> {
    /** tuple: three fields written in order, read back in that order and joined. */
    static <B, C, T1, T2, T3> class_9139<B, C> method_56436(class_9139<? super B, T1> codec1, java.util.function.Function<C, T1> from1,
            class_9139<? super B, T2> codec2, java.util.function.Function<C, T2> from2, class_9139<? super B, T3> codec3,
            java.util.function.Function<C, T3> from3, com.mojang.datafixers.util.Function3<T1, T2, T3, C> to) {
        return method_56437((buf, value) -> {
            codec1.encode(buf, from1.apply(value));
            codec2.encode(buf, from2.apply(value));
            codec3.encode(buf, from3.apply(value));
        }, buf -> to.apply(codec1.decode(buf), codec2.decode(buf), codec3.decode(buf)));
    }

    /** ofStatic: a codec of an encoder and a decoder. */
    static <B, V> class_9139<B, V> method_56437(class_9142<B, V> encoder, class_9141<B, V> decoder) {
        return new class_9139<>() {
            @Override
            public V decode(B buf) {
                return decoder.decode(buf);
            }

            @Override
            public void encode(B buf, V value) {
                encoder.encode(buf, value);
            }
        };
    }
}
