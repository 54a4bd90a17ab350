// Stands in for the C++ adapter behind the modified JavaCPP's @SmartPtr annotation (see
// stubs/java/org/bytedeco/javacpp/annotation/SmartPtr.java): JavaCPP's generated glue uses
// SmartPtrAdapter<T> to turn a std::shared_ptr<T> result into a Java object and a Java object into a
// std::shared_ptr<T> argument.
//  - A result: the Java object gets its own heap copy of the shared_ptr as its owner, which
//    deallocate() frees when Java collects it, so native and Java share the object.
//  - An argument: when the Java object is such a shared object, the callee shares it; when Java
//    allocated it itself (Java frees it), the callee gets a copy, so nothing is freed twice.
#pragma once
#include <cstddef>
#include <memory>
#include <mutex>
#include <set>

namespace stub {
// Owners (heap shared_ptr copies) that SmartPtrAdapter handed to Java objects and not yet freed.
inline std::set<void*>& smartPtrOwners() { static std::set<void*> owners; return owners; }
inline std::mutex& smartPtrOwnersLock() { static std::mutex lock; return lock; }
}

template<class T> class SmartPtrAdapter {
public:
    typedef std::shared_ptr<T> S;

    SmartPtrAdapter(const T* ptr, size_t size, void* owner)
        : ptr((T*)ptr), size(size), owner(owner), fromJava(true), sharedPtr(share((T*)ptr, owner)) { }
    SmartPtrAdapter(const S& sharedPtr) : ptr(0), size(0), owner(0), fromJava(false), sharedPtr(sharedPtr) { }

    void assign(T* ptr, size_t size, void* owner) {
        this->ptr = ptr;
        this->size = size;
        this->owner = owner;
        this->fromJava = true;
        this->sharedPtr = share(ptr, owner);
    }

    static void deallocate(void* owner) {
        {
            std::lock_guard<std::mutex> guard(stub::smartPtrOwnersLock());
            stub::smartPtrOwners().erase(owner);
        }
        delete (S*)owner;
    }

    // For an argument the Java object keeps what it had; for a result it gets the shared object.
    operator T*() {
        if (fromJava) {
            return ptr;
        }
        ptr = sharedPtr.get();
        size = ptr != 0 ? 1 : 0;
        if (ptr != 0 && owner == 0) {
            owner = new S(sharedPtr);
            std::lock_guard<std::mutex> guard(stub::smartPtrOwnersLock());
            stub::smartPtrOwners().insert(owner);
        }
        return ptr;
    }
    operator S&() { return sharedPtr; }
    operator S*() { return &sharedPtr; }

    T* ptr;
    size_t size;
    void* owner;
    bool fromJava;
    S sharedPtr;

private:
    static S share(T* ptr, void* owner) {
        if (ptr == 0) {
            return S();
        }
        if (owner != 0) {
            std::lock_guard<std::mutex> guard(stub::smartPtrOwnersLock());
            if (stub::smartPtrOwners().count(owner) != 0 && ((S*)owner)->get() == ptr) {
                return *(S*)owner;
            }
        }
        return std::make_shared<T>(*ptr);
    }
};
