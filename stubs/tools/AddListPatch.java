/*
 * Build step for the stand-in of the modified JavaCPP (see stubs/java/org/bytedeco/javacpp/PointerLists.java):
 * writes a copy of the registry jar's org/bytedeco/javacpp/Pointer.class with one added method,
 *     public void AddList(java.util.List list) { PointerLists.addList(this, list); }
 * into the class output directory, which stands ahead of the jar on every class path.
 * Usage: java -cp asm.jar AddListPatch.java JAVACPP_JAR OUTPUT_CLASSES_DIR
 */
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipFile;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * Skips the rewrite when the output Pointer.class is newer than the jar; otherwise passes the
 * jar's class through ASM unchanged, appending AddList at visitEnd with a stack and locals size of
 * two, for this and the list.
 */
public class AddListPatch {
    public static void main(String[] args) throws Exception {
        Path jar = Path.of(args[0]);
        Path out = Path.of(args[1], "org/bytedeco/javacpp/Pointer.class");
        if (Files.exists(out) && Files.getLastModifiedTime(out).compareTo(Files.getLastModifiedTime(jar)) > 0) {
            return;
        }
        byte[] original;
        try (ZipFile zip = new ZipFile(jar.toFile());
             InputStream in = zip.getInputStream(zip.getEntry("org/bytedeco/javacpp/Pointer.class"))) {
            original = in.readAllBytes();
        }
        ClassReader reader = new ClassReader(original);
        ClassWriter writer = new ClassWriter(reader, 0);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public void visitEnd() {
                MethodVisitor m = super.visitMethod(Opcodes.ACC_PUBLIC, "AddList", "(Ljava/util/List;)V", null, null);
                m.visitCode();
                m.visitVarInsn(Opcodes.ALOAD, 0);
                m.visitVarInsn(Opcodes.ALOAD, 1);
                m.visitMethodInsn(Opcodes.INVOKESTATIC, "org/bytedeco/javacpp/PointerLists", "addList",
                        "(Lorg/bytedeco/javacpp/Pointer;Ljava/util/List;)V", false);
                m.visitInsn(Opcodes.RETURN);
                m.visitMaxs(2, 2);
                m.visitEnd();
                super.visitEnd();
            }
        }, 0);
        Files.createDirectories(out.getParent());
        Files.write(out, writer.toByteArray());
    }
}
