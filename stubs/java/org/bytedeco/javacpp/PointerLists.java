package org.bytedeco.javacpp;

import java.util.List;

import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;

/**
 * Stands in for the work of {@code Pointer.AddList(List)}, an instance method of the modified
 * JavaCPP that the SDK bindings were written against: {@code X p = new X(list.size());
 * p.AddList(list);} fills the native array p with copies of the list's native objects. The build
 * adds that method to the registry's {@link Pointer} class (stubs/tools/AddListPatch.java); its
 * body calls {@link #addList}. Each element is copied with the C++ type's own assignment operator
 * (the objects hold std::strings and vectors), by the stand-in library (stubs/native/core/AddList.cpp).
 */
public final class PointerLists {
    private PointerLists() {
    }

    /** Copies list element i into element position()+i of array. */
    public static void addList(Pointer array, List<?> list) {
        String type = cppTypeName(array.getClass());
        for (int i = 0; i < list.size(); i++) {
            Pointer element = (Pointer) list.get(i);
            copyAssign(type, array.address(), array.position() + i, element.address(), element.position());
        }
    }

    /**
     * The C++ name JavaCPP gives a binding class: its namespace and its @Name (or simple name). The
     * build's HeaderGen names the generated classes by it too.
     */
    public static String cppTypeName(Class<?> c) {
        Namespace namespace = c.getAnnotation(Namespace.class);
        Name name = c.getAnnotation(Name.class);
        String simple = name != null && name.value().length > 0 ? name.value()[0] : c.getSimpleName();
        return namespace != null && namespace.value().length() > 0 ? namespace.value() + "::" + simple : simple;
    }

    private static native void copyAssign(String type, long array, long index, long element, long elementIndex);
}
