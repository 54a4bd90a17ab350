// Stands in for the native half of Pointer.AddList(List) of the modified JavaCPP that the SDK
// bindings were written against (see stubs/java/org/bytedeco/javacpp/PointerLists.java): element
// `index` of a native array of T becomes a copy of another T, through T's assignment operator.
#pragma once

namespace stub {
typedef void (*CopyAssign)(void* array, long long index, void* element, long long elementIndex);

template<class T> void copyAssign(void* array, long long index, void* element, long long elementIndex) {
    static_cast<T*>(array)[index] = static_cast<T*>(element)[elementIndex];
}

struct AddListType {
    const char* name;     // the C++ name JavaCPP gives the binding class, e.g. "BBMobileSDK::Feature"
    CopyAssign copy;
};

// Every model type, ending with {nullptr, nullptr} (generated: AddListTypes.cpp).
extern const AddListType addListTypes[];
}
