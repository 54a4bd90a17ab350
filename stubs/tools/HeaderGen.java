/*
 * Build step of the native SDK stand-in (stubs/native): writes the C++ side that the SDK's JavaCPP
 * bindings (com.melnofen.mobile.{shared,inst,models,api}) expect, read from their compiled classes,
 * so that declarations and bindings cannot drift apart:
 *   OUT/include/<path>.h          one per @Platform(include=...) path; each includes bbsdk/Sdk.h
 *   OUT/include/bbsdk/Sdk.h       namespace BBMobileSDK: every model class (a field per Get/Set
 *                                 pair, mirroring the Java class hierarchy) and every service class
 *                                 (declarations only; stubs/native/service/<Name>.cpp define them)
 *   OUT/src/Models.cpp            the models' getters and setters
 *   OUT/src/AddListTypes.cpp      the copy-assignment of each model type, for Pointer.AddList
 *   OUT/include/bbsdk/Json.h,     fromJson/toJson of each model type, between its fields and the
 *   OUT/src/Json*.cpp             store's JSON (include/JsonFields.h)
 *   OUT/link-name                 the library name the bindings link (@Platform(link=...))
 *   OUT/bindings.sig              what JavaCPP's glue depends on (classes, annotations, native and
 *                                 callback methods); rewritten only when that changes
 * Usage: java -cp CLASSES:JAVACPP_JAR HeaderGen.java CLASSES OUT
 */
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bytedeco.javacpp.FunctionPointer;
import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.PointerLists;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.ByVal;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import org.bytedeco.javacpp.annotation.StdVector;

public class HeaderGen {
    static final String[] PACKAGES = {"com.melnofen.mobile.shared", "com.melnofen.mobile.inst",
            "com.melnofen.mobile.models", "com.melnofen.mobile.api"};

    /** A C++ type as a field, a return and a parameter, and how a setter stores the parameter. */
    record CType(String field, String ret, String param, String store, String load) {
    }

    static final class Klass {
        Class<?> cls;
        String cppName;      // unqualified
        Klass base;
        boolean service;
        final Map<String, String> fields = new LinkedHashMap<>();   // property -> field type
        final List<String> declarations = new ArrayList<>();
        final List<String> definitions = new ArrayList<>();
        final Set<String> signatures = new LinkedHashSet<>();         // name(params) declared here
    }

    static final Map<Class<?>, Klass> klasses = new LinkedHashMap<>();
    static final Set<String> links = new TreeSet<>();
    static final Set<String> includes = new TreeSet<>();

    public static void main(String[] args) throws Exception {
        Path classes = Path.of(args[0]);
        Path out = Path.of(args[1]);
        ClassLoader loader = HeaderGen.class.getClassLoader();
        List<Class<?>> all = new ArrayList<>();
        for (String pkg : PACKAGES) {
            Path dir = classes.resolve(pkg.replace('.', '/'));
            if (!Files.isDirectory(dir)) {
                continue;
            }
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path p : s.filter(f -> f.toString().endsWith(".class")).sorted().collect(Collectors.toList())) {
                    String name = classes.relativize(p).toString().replace('/', '.').replaceAll("\\.class$", "");
                    all.add(Class.forName(name, false, loader));
                }
            }
        }
        for (Class<?> c : all) {
            Platform platform = c.getDeclaredAnnotation(Platform.class);
            if (platform == null || !Pointer.class.isAssignableFrom(c) || FunctionPointer.class.isAssignableFrom(c)) {
                continue;
            }
            links.addAll(Arrays.asList(platform.link()));
            includes.addAll(Arrays.asList(platform.include()));
            String cpp = PointerLists.cppTypeName(c);
            if (cpp.contains("<")) {
                continue; // std::shared_ptr<...> holders: the standard library's
            }
            Klass k = new Klass();
            k.cls = c;
            k.cppName = cpp.substring(cpp.lastIndexOf(':') + 1);
            String pkg = c.getPackageName();
            k.service = pkg.endsWith(".service") || pkg.startsWith("com.melnofen.mobile.api.");
            klasses.put(c, k);
        }
        for (Klass k : klasses.values()) {
            k.base = klasses.get(k.cls.getSuperclass());
        }
        List<Klass> ordered = new ArrayList<>();
        for (Klass k : klasses.values()) {
            order(k, ordered);
        }
        for (Klass k : ordered) {
            if (k.service) {
                service(k);
            } else {
                model(k);
            }
        }
        write(out, ordered);
        StringBuilder sig = new StringBuilder();
        for (Class<?> c : all) {
            if (!Pointer.class.isAssignableFrom(c)) {
                continue;
            }
            sig.append(c.getName()).append(" : ").append(c.getSuperclass().getName()).append(' ')
               .append(Arrays.toString(c.getDeclaredAnnotations())).append('\n');
            Arrays.stream(c.getDeclaredMethods())
                    .filter(m -> Modifier.isNative(m.getModifiers()) || m.getName().equals("call"))
                    .map(m -> "  " + Arrays.toString(m.getAnnotations()) + " " + m.toGenericString()
                            + " " + Arrays.deepToString(m.getParameterAnnotations()))
                    .sorted().forEach(l -> sig.append(l).append('\n'));
        }
        write(out.resolve("bindings.sig"), sig.toString());
    }

    static void order(Klass k, List<Klass> ordered) {
        if (ordered.contains(k)) {
            return;
        }
        if (k.base != null) {
            order(k.base, ordered);
        }
        ordered.add(k);
    }

    static String local(Class<?> c) {
        return unqualified(PointerLists.cppTypeName(c));
    }

    static String unqualified(String n) {
        return n.startsWith("BBMobileSDK::") ? n.substring("BBMobileSDK::".length()) : n;
    }

    static <A extends Annotation> A find(Annotation[] as, Class<A> type) {
        for (Annotation a : as) {
            if (type.isInstance(a)) {
                return type.cast(a);
            }
        }
        return null;
    }

    static boolean smartPtr(Annotation[] as) {
        return find(as, SmartPtr.class) != null;
    }

    /** The element type of a vector adapter (@Adapter("VectorAdapter<T>") or @StdVector), else null. */
    static String vectorElement(Annotation[] as, Class<?> type) {
        Adapter adapter = find(as, Adapter.class);
        if (adapter != null && adapter.value().startsWith("VectorAdapter<")) {
            return unqualified(adapter.value().substring("VectorAdapter<".length(), adapter.value().length() - 1).trim());
        }
        StdVector v = find(as, StdVector.class);
        if (v != null) {
            if (!v.value().isEmpty()) {
                return unqualified(v.value());
            }
            Class<?> e = type.isArray() ? type.getComponentType() : type;
            return e.isPrimitive() ? primitive(e) : local(e);
        }
        return null;
    }

    static String primitive(Class<?> t) {
        if (t == int.class) return "int";
        if (t == long.class) return "long long";
        if (t == boolean.class) return "bool";
        if (t == double.class) return "double";
        if (t == float.class) return "float";
        if (t == short.class) return "short";
        if (t == byte.class) return "signed char";
        if (t == char.class) return "unsigned short";
        if (t == void.class) return "void";
        throw new IllegalArgumentException(t.toString());
    }

    static String zero(String field) {
        switch (field) {
            case "int": case "long long": case "short": case "signed char": case "unsigned short": case "double": case "float":
                return " = 0";
            case "bool": return " = false";
            default: return "";
        }
    }

    /**
     * The C++ type JavaCPP passes or expects for one Java type with its annotations. smart: the
     * annotation that makes a std::shared_ptr applies (on the parameter, or on the method for a
     * return).
     */
    static CType ctype(Class<?> t, Annotation[] as, boolean smart) {
        String vec = vectorElement(as, t);
        if (vec != null) {
            String v = "std::vector<" + vec + ">";
            return new CType(v, v, "const " + v + "&", "%s", "%s");
        }
        if (t.isPrimitive()) {
            String p = primitive(t);
            return new CType(p, p, p, "%s", "%s");
        }
        if (t == String.class) {
            if (find(as, StdString.class) != null) {
                return new CType("std::string", "std::string", "const std::string&", "%s", "%s");
            }
            return new CType("std::string", "const char*", "const char*", "%s ? std::string(%s) : std::string()", "%s.c_str()");
        }
        if (Pointer.class.isAssignableFrom(t) && !FunctionPointer.class.isAssignableFrom(t)) {
            String n = local(t);
            String sp = "std::shared_ptr<" + n + ">";
            if (smart || n.contains("<")) {
                return new CType(sp, sp, n.contains("<") ? n : sp, "%s", "%s");
            }
            // A raw pointer parameter: the Java side owns it, so a setter keeps a copy.
            return new CType(sp, n + "*", n + "*", "%s ? std::make_shared<" + n + ">(*%s) : " + sp + "()", "%s.get()");
        }
        throw new IllegalArgumentException("unsupported type " + t);
    }

    static String callback(Class<?> fp) {
        for (Method m : fp.getDeclaredMethods()) {
            if (m.getName().equals("call") && !Modifier.isNative(m.getModifiers())) {
                List<String> ps = new ArrayList<>();
                Annotation[][] pa = m.getParameterAnnotations();
                for (int i = 0; i < m.getParameterCount(); i++) {
                    ps.add(ctype(m.getParameterTypes()[i], pa[i], false).param());
                }
                String r = m.getReturnType() == void.class ? "void" : ctype(m.getReturnType(), m.getAnnotations(), false).ret();
                return "std::function<" + r + "(" + String.join(", ", ps) + ")>";
            }
        }
        throw new IllegalArgumentException("no call() in " + fp);
    }

    static List<Method> natives(Class<?> c) {
        return Arrays.stream(c.getDeclaredMethods())
                .filter(m -> Modifier.isNative(m.getModifiers()))
                .filter(m -> !m.getName().equals("allocate") && !m.getName().equals("allocateArray"))
                .sorted(Comparator.comparing(Method::getName).thenComparing(Method::toString))
                .collect(Collectors.toList());
    }

    static boolean declaredAbove(Klass k, String signature) {
        for (Klass b = k.base; b != null; b = b.base) {
            if (b.signatures.contains(signature)) {
                return true;
            }
        }
        return false;
    }

    static String fieldAbove(Klass k, String property) {
        for (Klass b = k.base; b != null; b = b.base) {
            if (b.fields.containsKey(property)) {
                return b.fields.get(property);
            }
        }
        return null;
    }

    static void model(Klass k) {
        // Field types: the getter decides; a property with a setter only takes the setter's (natives()
        // is sorted by name, so every getter comes before every setter).
        Map<String, CType> props = new TreeMap<>();
        for (Method m : natives(k.cls)) {
            String n = m.getName();
            String property = n.substring(3);
            if (n.startsWith("Get") && m.getParameterCount() == 0) {
                CType t = ctype(m.getReturnType(), m.getAnnotations(), smartPtr(m.getAnnotations()));
                props.put(property, t);
                String sig = n + "()";
                if (!k.signatures.add(sig) || declaredAbove(k, sig)) {
                    continue;
                }
                k.declarations.add(t.ret() + " " + sig + ";");
                k.definitions.add(t.ret() + " " + k.cppName + "::" + sig + " { return "
                        + t.load().replace("%s", "m_" + property) + "; }");
            } else if (n.startsWith("Set") && m.getParameterCount() == 1) {
                Annotation[] pa = m.getParameterAnnotations()[0];
                CType t = ctype(m.getParameterTypes()[0], pa, smartPtr(pa));
                props.putIfAbsent(property, t);
                String sig = n + "(" + t.param() + ")";
                if (!k.signatures.add(sig) || declaredAbove(k, sig)) {
                    continue;
                }
                k.declarations.add("void " + n + "(" + t.param() + " value);");
                k.definitions.add("void " + k.cppName + "::" + n + "(" + t.param() + " value) { m_" + property + " = "
                        + t.store().replace("%s", "value") + "; }");
            } else {
                throw new IllegalArgumentException("unexpected model method " + m);
            }
        }
        for (Map.Entry<String, CType> e : props.entrySet()) {
            String above = fieldAbove(k, e.getKey());
            if (above == null || !above.equals(e.getValue().field())) {
                k.fields.put(e.getKey(), e.getValue().field());
            }
        }
    }

    static void service(Klass k) {
        for (Method m : natives(k.cls)) {
            boolean smart = smartPtr(m.getAnnotations());
            String ret = m.getReturnType() == void.class ? "void"
                    : ctype(m.getReturnType(), m.getAnnotations(), smart).ret();
            List<String> ps = new ArrayList<>();
            Annotation[][] pa = m.getParameterAnnotations();
            for (int i = 0; i < m.getParameterCount(); i++) {
                Class<?> p = m.getParameterTypes()[i];
                if (FunctionPointer.class.isAssignableFrom(p)) {
                    if (find(pa[i], ByVal.class) == null) {
                        throw new IllegalArgumentException("callback not by value: " + m);
                    }
                    ps.add(callback(p));
                } else {
                    ps.add(ctype(p, pa[i], smartPtr(pa[i])).param());
                }
            }
            String sig = m.getName() + "(" + String.join(", ", ps) + ")";
            if (!k.signatures.add(sig)) {
                continue;
            }
            k.declarations.add((Modifier.isStatic(m.getModifiers()) ? "static " : "") + ret + " " + sig + ";");
        }
    }

    static void write(Path out, List<Klass> ordered) throws IOException {
        if (links.size() != 1) {
            throw new IllegalStateException("expected one link name, found " + links);
        }
        Files.createDirectories(out.resolve("include/bbsdk"));
        Files.createDirectories(out.resolve("src"));
        StringBuilder h = new StringBuilder();
        h.append("// Generated by stubs/tools/HeaderGen.java from the compiled SDK bindings: the classes of the\n")
         .append("// native SDK's stand-in. Do not edit; services are defined in stubs/native/service/.\n")
         .append("#pragma once\n#include <functional>\n#include <memory>\n#include <string>\n#include <vector>\n")
         .append("#include \"ObjectVectorAdapter.h\"\n#include \"SmartPtrAdapter.h\"\n\nnamespace BBMobileSDK {\n\n");
        for (Klass k : ordered) {
            h.append("class ").append(k.cppName).append(";\n");
        }
        for (Klass k : ordered) {
            h.append("\n// ").append(k.cls.getName()).append('\n');
            h.append("class ").append(k.cppName);
            if (k.base != null) {
                h.append(" : public ").append(k.base.cppName);
            }
            h.append(" {\npublic:\n");
            for (String d : k.declarations) {
                h.append("    ").append(d).append('\n');
            }
            for (Map.Entry<String, String> f : k.fields.entrySet()) {
                h.append("    ").append(f.getValue()).append(" m_").append(f.getKey()).append(zero(f.getValue())).append(";\n");
            }
            h.append("};\n");
        }
        h.append("\n} // namespace BBMobileSDK\n\n");
        for (Klass k : ordered) {
            if (!k.service) {
                h.append("STUB_OBJECT_VECTOR_ADAPTER(BBMobileSDK::").append(k.cppName).append(")\n");
            }
        }
        write(out.resolve("include/bbsdk/Sdk.h"), h.toString());

        StringBuilder cpp = new StringBuilder("// Generated by stubs/tools/HeaderGen.java: getters and setters of the SDK's model classes.\n")
                .append("#include \"bbsdk/Sdk.h\"\n\nnamespace BBMobileSDK {\n");
        for (Klass k : ordered) {
            for (String d : k.definitions) {
                cpp.append(d).append('\n');
            }
        }
        cpp.append("} // namespace BBMobileSDK\n");
        write(out.resolve("src/Models.cpp"), cpp.toString());

        StringBuilder types = new StringBuilder("// Generated by stubs/tools/HeaderGen.java: copy-assignment of each model type, which\n")
                .append("// Pointer.AddList uses (stubs/native/core/AddList.cpp).\n#include \"bbsdk/Sdk.h\"\n#include \"AddList.h\"\n\n")
                .append("namespace stub {\nconst AddListType addListTypes[] = {\n");
        for (Klass k : ordered) {
            if (!k.service) {
                types.append("    {\"").append(PointerLists.cppTypeName(k.cls)).append("\", &copyAssign<BBMobileSDK::").append(k.cppName).append(">},\n");
            }
        }
        types.append("    {nullptr, nullptr}\n};\n} // namespace stub\n");
        write(out.resolve("src/AddListTypes.cpp"), types.toString());

        StringBuilder jh = new StringBuilder("// Generated by stubs/tools/HeaderGen.java: the SDK's model objects from and to the store's JSON.\n")
                .append("#pragma once\n#include \"bbsdk/Sdk.h\"\n#include \"JsonFields.h\"\n\nnamespace BBMobileSDK {\n");
        List<Klass> models = ordered.stream().filter(k -> !k.service).collect(Collectors.toList());
        for (Klass k : models) {
            jh.append("void fromJson(const nlohmann::json& j, ").append(k.cppName).append("& o);\n");
            jh.append("nlohmann::json toJson(const ").append(k.cppName).append("& o);\n");
        }
        jh.append("} // namespace BBMobileSDK\n");
        write(out.resolve("include/bbsdk/Json.h"), jh.toString());
        int chunk = 40;
        for (int part = 0; part * chunk < models.size(); part++) {
            StringBuilder jc = new StringBuilder("// Generated by stubs/tools/HeaderGen.java: the SDK's model objects from and to the store's JSON.\n")
                    .append("#include \"bbsdk/Json.h\"\n\nnamespace BBMobileSDK {\n");
            for (Klass k : models.subList(part * chunk, Math.min(models.size(), (part + 1) * chunk))) {
                jc.append("void fromJson(const nlohmann::json& j, ").append(k.cppName).append("& o) {\n");
                if (k.base != null) {
                    jc.append("    fromJson(j, static_cast<").append(k.base.cppName).append("&>(o));\n");
                }
                for (String f : k.fields.keySet()) {
                    jc.append("    stub::read(j, \"").append(jsonKey(f)).append("\", o.m_").append(f).append(");\n");
                }
                jc.append("}\nnlohmann::json toJson(const ").append(k.cppName).append("& o) {\n");
                jc.append("    nlohmann::json j = ").append(k.base != null ? "toJson(static_cast<const " + k.base.cppName + "&>(o))" : "nlohmann::json::object()").append(";\n");
                for (String f : k.fields.keySet()) {
                    jc.append("    stub::write(j, \"").append(jsonKey(f)).append("\", o.m_").append(f).append(");\n");
                }
                jc.append("    return j;\n}\n");
            }
            jc.append("} // namespace BBMobileSDK\n");
            write(out.resolve("src/Json" + part + ".cpp"), jc.toString());
        }

        for (String inc : includes) {
            write(out.resolve("include").resolve(inc), "// Generated: a header the SDK bindings include.\n#pragma once\n#include \"bbsdk/Sdk.h\"\n");
        }
        write(out.resolve("link-name"), links.iterator().next());
    }

    static String jsonKey(String property) {
        return Character.toLowerCase(property.charAt(0)) + property.substring(1);
    }

    static void write(Path p, String s) throws IOException {
        if (Files.exists(p) && Files.readString(p).equals(s)) {
            return; // unchanged files keep their time, so nothing recompiles
        }
        Files.createDirectories(p.getParent());
        Files.writeString(p, s);
    }
}
