// Stands in for the vector adapter of the modified JavaCPP that the SDK bindings were written
// against: @Adapter("VectorAdapter<BBMobileSDK::T>") passes a std::vector of SDK objects to and from
// a native array that Java holds. The VectorAdapter of JavaCPP from Maven Central copies elements
// into raw memory, which suits numbers but not objects holding strings, so the generated Sdk.h
// specializes VectorAdapter for every SDK type as this adapter, which constructs, assigns and
// destroys the elements.
#pragma once
#include <cstddef>
#include <memory>
#include <vector>

// JavaCPP's own template, which its generated glue defines (with default arguments) after the
// bindings' headers.
template<typename P, typename T, typename A> class VectorAdapter;

namespace stub {
template<class E> class ObjectVectorAdapter {
public:
    ObjectVectorAdapter(const E* ptr, size_t size, void* owner) : ptr((E*)ptr), size(size), owner(owner),
        vec2(ptr ? std::vector<E>(ptr, ptr + size) : std::vector<E>()), vec(vec2) { }
    ObjectVectorAdapter(const std::vector<E>& vec) : ptr(0), size(0), owner(0), vec2(vec), vec(vec2) { }
    ObjectVectorAdapter(std::vector<E>& vec) : ptr(0), size(0), owner(0), vec(vec) { }
    ObjectVectorAdapter(const std::vector<E>* vec) : ptr(0), size(0), owner(0), vec(*(std::vector<E>*)vec) { }
    void assign(E* ptr, size_t size, void* owner) {
        this->ptr = ptr;
        this->size = size;
        this->owner = owner;
        vec.assign(ptr, ptr + size);
    }
    // Arrays this adapter hands to Java come from new[].
    static void deallocate(void* owner) { delete[] (E*)owner; }
    operator E*() {
        if (vec.size() > size) {
            ptr = new E[vec.size()];
        }
        if (ptr) {
            std::copy(vec.begin(), vec.end(), ptr);
        }
        size = vec.size();
        owner = ptr;
        return ptr;
    }
    operator const E*() { size = vec.size(); return vec.data(); }
    operator std::vector<E>&() { return vec; }
    operator std::vector<E>*() { return ptr ? &vec : 0; }
    E* ptr;
    size_t size;
    void* owner;
    std::vector<E> vec2;
    std::vector<E>& vec;
};
}

// VectorAdapter<T> for one SDK type T (Sdk.h names each).
#define STUB_OBJECT_VECTOR_ADAPTER(T) \
    template<> class VectorAdapter<T, T, std::allocator<T> > : public stub::ObjectVectorAdapter<T> { \
    public: \
        using stub::ObjectVectorAdapter<T>::ObjectVectorAdapter; \
    };
