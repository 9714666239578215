// Part of the stand-in host, standing in for what Fabric Loader does: the java agent that boots
// sponge-mixin before main, adds the mixin configs every fabric.mod.json on the class path lists,
// and weaves them into the classes the application class loader loads.
package net.fabricmc.loader.impl.launch;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class MixinAgent implements ClassFileTransformer {
    /** Classes never handed to Mixin: the JDK, Mixin and ASM themselves, this host, the libraries and test runners. */
    private static final String[] SKIPPED = {
        "java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/asm/",
        "net/fabricmc/loader/impl/launch/", "com/google/gson/", "org/slf4j/", "org/jetbrains/annotations/",
        "org/junit/", "junit/", "org/apache/maven/", "org/opentest4j/", "org/apiguardian/",
    };

    private final IMixinTransformer transformer;

    private MixinAgent(IMixinTransformer transformer) {
        this.transformer = transformer;
    }

    public static void premain(String args, Instrumentation instrumentation) {
        IMixinTransformer transformer;
        try {
            transformer = bootMixin();
        } catch (Throwable t) {
            System.err.println("[main/FATAL] [mixin] The mixin host could not start");
            t.printStackTrace(System.err);
            System.exit(1);
            return;
        }
        // Mixins are woven here by a java agent transformer on the application class loader,
        // unlike Fabric Loader, which applies them while its own Knot class loader defines each
        // class.
        instrumentation.addTransformer(new MixinAgent(transformer));
    }

    private static IMixinTransformer bootMixin() throws Exception {
        MixinBootstrap.init();
        AgentMixinService service = (AgentMixinService) MixinService.getService();
        ILogger logger = service.getLogger("mixin");
        MixinEnvironment environment = MixinEnvironment.getDefaultEnvironment();
        // The side is fixed to client in this stub, unlike Fabric Loader, which sets it from the
        // environment it launches in, client or dedicated server.
        environment.setSide(MixinEnvironment.Side.CLIENT);
        environment.setObfuscationContext("named:intermediary");

        List<String> configs = new ArrayList<>();
        Enumeration<URL> modJsons = ClassLoader.getSystemResources("fabric.mod.json");
        while (modJsons.hasMoreElements()) {
            URL modJson = modJsons.nextElement();
            JsonObject mod;
            try (Reader reader = new InputStreamReader(modJson.openStream(), StandardCharsets.UTF_8)) {
                mod = JsonParser.parseReader(reader).getAsJsonObject();
            }
            JsonArray mixins = mod.has("mixins") ? mod.getAsJsonArray("mixins") : new JsonArray();
            for (JsonElement entry : mixins) {
                // Single player holds the client and the server in one process: every environment applies.
                String config = entry.isJsonObject()
                        ? entry.getAsJsonObject().get("config").getAsString()
                        : entry.getAsString();
                Mixins.addConfiguration(config);
                if (Mixins.getConfigs().stream().map(Config::getName).noneMatch(config::equals)) {
                    throw new IllegalStateException("Mixin config " + config + " named in " + modJson
                            + " could not be read");
                }
                configs.add(config);
            }
        }

        AgentMixinService.gotoPhase(MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = service.transformer();
        for (String config : configs) {
            logger.info("Mixin config {} applied", config);
        }
        return transformer;
    }

    @Override
    public byte[] transform(ClassLoader loader, String className, Class<?> classBeingRedefined,
            ProtectionDomain protectionDomain, byte[] classfileBuffer) {
        if (loader != ClassLoader.getSystemClassLoader() || className == null || classBeingRedefined != null) {
            return null;
        }
        for (String prefix : SKIPPED) {
            if (className.startsWith(prefix)) {
                return null;
            }
        }
        try {
            String name = className.replace('/', '.');
            byte[] woven = transformer.transformClass(MixinEnvironment.getCurrentEnvironment(), name, classfileBuffer);
            return woven == classfileBuffer ? null : woven;
        } catch (Throwable t) {
            // The JVM would swallow this and define the class unwoven: say it, and hand back a class
            // of another name, which the JVM refuses with NoClassDefFoundError "(wrong name: ...)".
            System.err.println("[" + Thread.currentThread().getName() + "/FATAL] [mixin] Weaving the mixins into "
                    + className + " failed; the class will not load");
            t.printStackTrace(System.err);
            ClassWriter refused = new ClassWriter(0);
            refused.visit(Opcodes.V17, Opcodes.ACC_PUBLIC, className + "$MixinApplyFailed", null, "java/lang/Object", null);
            refused.visitEnd();
            return refused.toByteArray();
        }
    }
}
