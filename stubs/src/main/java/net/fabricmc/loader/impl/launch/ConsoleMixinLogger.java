// Part of the stand-in host, standing in for what Fabric Loader does: Mixin's logger, writing
// INFO and above to standard error (standard output is Surefire's channel to the test runner).
package net.fabricmc.loader.impl.launch;

import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterAbstract;

final class ConsoleMixinLogger extends LoggerAdapterAbstract {
    ConsoleMixinLogger(String name) {
        super(name);
    }

    @Override
    public String getType() {
        return "Console (stderr)";
    }

    @Override
    public void catching(Level level, Throwable t) {
        log(level, "Catching " + t, t);
    }

    @Override
    public void log(Level level, String message, Object... params) {
        if (level.ordinal() > Level.INFO.ordinal() || isAbsentClassLookup(message, params)) {
            return;
        }
        FormattedMessage formatted = new FormattedMessage(message, params);
        print(level, formatted.getMessage(), formatted.hasThrowable() ? formatted.getThrowable() : null);
    }

    @Override
    public void log(Level level, String message, Throwable t) {
        if (level.ordinal() > Level.INFO.ordinal()) {
            return;
        }
        print(level, message, t);
    }

    /**
     * Mixin warns on every lookup of a class that is not on the class path, which is how it finds
     * a {@code @Pseudo} target absent; a missing target that is not {@code @Pseudo} still gets
     * Mixin's own "@Mixin target ... was not found" warning.
     */
    private static boolean isAbsentClassLookup(String message, Object[] params) {
        return message.startsWith("Error loading class: ") && params.length > 1
                && ClassNotFoundException.class.getName().equals(params[1]);
    }

    @Override
    public <T extends Throwable> T throwing(T t) {
        log(Level.WARN, "Throwing " + t, t);
        return t;
    }

    private void print(Level level, String message, Throwable t) {
        synchronized (System.err) {
            System.err.println("[" + Thread.currentThread().getName() + "/" + level + "] [" + getId() + "] " + message);
            if (t != null) {
                t.printStackTrace(System.err);
            }
        }
    }
}
