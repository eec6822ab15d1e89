package host;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

/**
 * The phone's wall clock (the host's part): moved on by whole days, as a person sets the phone's date on, so a
 * record saved before keeps its day and one saved after falls on the new day. The JVM's clock can't be set, so
 * the reads of it are moved: the app's and its libraries' calls of System.currentTimeMillis, and the JDK's Date and
 * Calendar, which read it for the time now, add the time moved. They are rewritten through an agent that the host
 * attaches to its own JVM (from a second JVM, as the JVM lets no process attach to itself) the first time the clock
 * moves. The framework's classes read Robolectric's clock; the server stand-in's own calls and java.time read the
 * machine's clock (a Date that the server makes moves with the phone's).
 */
public final class PhoneClock {
    /** The system property that holds the milliseconds moved, read at each rewritten call. */
    private static final String MOVED = "host.phone.clock.moved";
    private static final String[] NOT_THE_APP = {"android.", "com.android.", "dalvik.", "libcore.", "org.robolectric.", "host.", "stubserver."};
    private static final String[] JDK_CLOCKS = {"java.util.Date", "java.util.Calendar", "java.util.GregorianCalendar"};

    /** Whether this sandbox's classes loaded before the clock first moved were rewritten (later ones are, as they load). */
    private static boolean rewritten;

    private PhoneClock() {
    }

    /** The phone's clock moved on by the milliseconds (back with a negative count). */
    public static void moveOn(long millis) throws Exception {
        System.setProperty(MOVED, String.valueOf(Long.getLong(MOVED, 0) + millis));
        Instrumentation instrumentation = agent();
        if (instrumentation == null) {
            File jar = File.createTempFile("phone-clock", ".jar");
            jar.deleteOnExit();
            Manifest manifest = new Manifest();
            manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
            manifest.getMainAttributes().putValue("Agent-Class", Agent.class.getName());
            manifest.getMainAttributes().putValue("Can-Retransform-Classes", "true");
            String entry = Agent.class.getName().replace('.', '/') + ".class";
            try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar), manifest);
                 InputStream in = PhoneClock.class.getClassLoader().getResourceAsStream(entry)) {
                out.putNextEntry(new JarEntry(entry));
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            Process attach = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", jar.getPath(),
                    Agent.class.getName(), ManagementFactory.getRuntimeMXBean().getName().split("@")[0], jar.getPath()).inheritIO().start();
            if (attach.waitFor() != 0) throw new IllegalStateException("the clock's agent did not attach");
            instrumentation = agent();
            instrumentation.addTransformer(new ClockReads(PhoneClock.class.getClassLoader().getClass()), true);
        }
        if (rewritten) return;
        List<Class<?>> reading = new ArrayList<>(); // once a sandbox (a test's may be new): the classes loaded before
        for (Class<?> c : instrumentation.getAllLoadedClasses()) {
            if (instrumentation.isModifiableClass(c) && (c.getClassLoader() == null || c.getClassLoader() == PhoneClock.class.getClassLoader())
                    && reads(c.getClassLoader(), c.getName(), PhoneClock.class.getClassLoader().getClass())) reading.add(c);
        }
        instrumentation.retransformClasses(reading.toArray(new Class<?>[0]));
        rewritten = true;
    }

    /** The instrumentation the agent keeps in the host's JVM, or null before it attached. */
    private static Instrumentation agent() throws ReflectiveOperationException {
        try {
            return (Instrumentation) Class.forName(Agent.class.getName(), true, ClassLoader.getSystemClassLoader()).getField("instrumentation").get(null);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** Whether the class reads the phone's clock: the JDK's clocks, and the classes of the app and its libraries. */
    private static boolean reads(ClassLoader loader, String name, Class<?> sandbox) {
        if (loader == null) return java.util.Arrays.asList(JDK_CLOCKS).contains(name);
        if (loader.getClass() != sandbox) return false;
        for (String prefix : NOT_THE_APP) {
            if (name.startsWith(prefix)) return false;
        }
        return true;
    }

    /** Adds the time moved after each call of System.currentTimeMillis in a class that reads the phone's clock. */
    private static final class ClockReads implements ClassFileTransformer {
        private final Class<?> sandbox;

        ClockReads(Class<?> sandbox) {
            this.sandbox = sandbox;
        }

        @Override
        public byte[] transform(ClassLoader loader, String name, Class<?> c, ProtectionDomain domain, byte[] bytes) {
            if (name == null || !reads(loader, name.replace('/', '.'), sandbox)
                    || !new String(bytes, StandardCharsets.ISO_8859_1).contains("currentTimeMillis")) return null;
            ClassReader reader = new ClassReader(bytes);
            ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
            reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
                @Override
                public MethodVisitor visitMethod(int access, String method, String descriptor, String signature, String[] exceptions) {
                    return new MethodVisitor(Opcodes.ASM9, super.visitMethod(access, method, descriptor, signature, exceptions)) {
                        @Override
                        public void visitMethodInsn(int opcode, String owner, String called, String type, boolean onInterface) {
                            super.visitMethodInsn(opcode, owner, called, type, onInterface);
                            if (opcode == Opcodes.INVOKESTATIC && owner.equals("java/lang/System") && called.equals("currentTimeMillis")) {
                                super.visitLdcInsn(MOVED);
                                super.visitLdcInsn(0L);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, "java/lang/Long", "getLong", "(Ljava/lang/String;J)Ljava/lang/Long;", false);
                                super.visitMethodInsn(Opcodes.INVOKEVIRTUAL, "java/lang/Long", "longValue", "()J", false);
                                super.visitInsn(Opcodes.LADD);
                            }
                        }
                    };
                }
            }, 0);
            return writer.toByteArray();
        }
    }

    /** The agent: run in a second JVM it attaches itself to the host's JVM, where it keeps the instrumentation. */
    public static final class Agent {
        public static volatile Instrumentation instrumentation;

        public static void agentmain(String args, Instrumentation given) {
            instrumentation = given;
        }

        /** Attaches to the JVM of the process args[0] and loads the agent jar args[1] there (jdk.attach's VirtualMachine). */
        public static void main(String[] args) throws Exception {
            Class<?> type = Class.forName("com.sun.tools.attach.VirtualMachine");
            Object vm = type.getMethod("attach", String.class).invoke(null, args[0]);
            type.getMethod("loadAgent", String.class).invoke(vm, args[1]);
            type.getMethod("detach").invoke(vm);
        }
    }
}
