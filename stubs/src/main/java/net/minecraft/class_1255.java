// Stand-in for Minecraft 1.21.1's ThreadExecutor (intermediary class_1255): the thread that created it runs its work.
package net.minecraft;

public abstract class class_1255<R extends Runnable> {
    private final Thread thread = Thread.currentThread();

    /** isOnThread */
    public boolean method_18854() {
        return Thread.currentThread() == thread;
    }
}
