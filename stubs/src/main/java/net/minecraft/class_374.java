// Stand-in for Minecraft 1.21.1's ToastManager (intermediary class_374): the toasts added, in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_374 {
    private final class_310 client;
    public final List<class_368> toasts = new ArrayList<>();

    public class_374(class_310 client) {
        this.client = client;
    }

    /** add */
    public void method_1999(class_368 toast) {
        toasts.add(toast);
    }

    /** getClient */
    public class_310 method_1995() {
        return client;
    }
}
