import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * What ARouter's register plugin does on a device build: LogisticsCenter.loadRouterMap() gets one
 * register("<table>") call per generated table (ARouter$$Root$$*, $$Providers$$*, $$Interceptors$$*),
 * so ARouter.init takes its plugin path instead of scanning dex files. Register <classes folder>
 * The method body is written whole each time, so running it again changes nothing.
 */
public class Register {
    static final String PKG = "com/alibaba/android/arouter/", LC = PKG + "core/LogisticsCenter";

    public static void main(String[] args) throws Exception {
        Path dir = Paths.get(args[0]), routes = dir.resolve(PKG + "routes"), lc = dir.resolve(LC + ".class");
        List<String> tables;
        try (Stream<Path> s = Files.exists(routes) ? Files.list(routes) : Stream.empty()) {
            tables = s.map(p -> p.getFileName().toString())
                    .filter(n -> n.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$[^$]+\\.class"))
                    .sorted().map(n -> (PKG + "routes/" + n.substring(0, n.length() - 6)).replace('/', '.'))
                    .collect(Collectors.toList());
        }
        ClassReader reader = new ClassReader(Files.readAllBytes(lc));
        ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
        reader.accept(new ClassVisitor(Opcodes.ASM8, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exc) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, exc);
                if (!name.equals("loadRouterMap")) {
                    return mv;
                }
                mv.visitCode();
                mv.visitInsn(Opcodes.ICONST_0);
                mv.visitFieldInsn(Opcodes.PUTSTATIC, LC, "registerByPlugin", "Z");
                for (String table : tables) {
                    mv.visitLdcInsn(table);
                    mv.visitMethodInsn(Opcodes.INVOKESTATIC, LC, "register", "(Ljava/lang/String;)V", false);
                }
                mv.visitInsn(Opcodes.RETURN);
                mv.visitMaxs(0, 0);
                mv.visitEnd();
                return null; // the old body is dropped
            }
        }, 0);
        Files.write(lc, writer.toByteArray());
        System.out.println("arouter-register: " + tables.size() + " tables into LogisticsCenter.loadRouterMap");
    }
}
