// Part of the native SDK's stand-in: reads and writes the fields of the SDK's model objects from
// and to the store's JSON (nlohmann::json). The generated bbsdk/Json.h declares, for every model
// class X, fromJson(json, X&) and toJson(const X&) in namespace BBMobileSDK; they map each field
// m_Name to the JSON key "name" (the property name with a lower-case first letter).
#pragma once
#include <memory>
#include <string>
#include <vector>
#include <nlohmann/json.hpp>

namespace stub {
using json = nlohmann::json;

inline void readValue(const json& j, int& v) { if (j.is_number()) v = j.get<int>(); else if (j.is_boolean()) v = j.get<bool>(); }
inline void readValue(const json& j, long long& v) { if (j.is_number()) v = j.get<long long>(); }
inline void readValue(const json& j, short& v) { if (j.is_number()) v = j.get<short>(); }
inline void readValue(const json& j, signed char& v) { if (j.is_number()) v = j.get<signed char>(); }
inline void readValue(const json& j, unsigned short& v) { if (j.is_number()) v = j.get<unsigned short>(); }
inline void readValue(const json& j, bool& v) { if (j.is_boolean()) v = j.get<bool>(); else if (j.is_number()) v = j.get<int>() != 0; }
inline void readValue(const json& j, double& v) { if (j.is_number()) v = j.get<double>(); }
inline void readValue(const json& j, float& v) { if (j.is_number()) v = j.get<float>(); }
inline void readValue(const json& j, std::string& v) { if (j.is_string()) v = j.get<std::string>(); else if (!j.is_null()) v = j.dump(); }
template<class T> void readValue(const json& j, T& v) { if (j.is_object()) fromJson(j, v); }
template<class T> void readValue(const json& j, std::shared_ptr<T>& v) {
    if (j.is_object()) {
        v = std::make_shared<T>();
        fromJson(j, *v);
    }
}
template<class T> void readValue(const json& j, std::vector<T>& v) {
    if (j.is_array()) {
        v.clear();
        for (const json& e : j) {
            T t{};
            readValue(e, t);
            v.push_back(t);
        }
    }
}

// Sets v from j[key] when that is present.
template<class T> void read(const json& j, const char* key, T& v) {
    auto it = j.find(key);
    if (it != j.end() && !it->is_null()) {
        readValue(*it, v);
    }
}

inline json writeValue(int v) { return v; }
inline json writeValue(long long v) { return v; }
inline json writeValue(short v) { return v; }
inline json writeValue(signed char v) { return v; }
inline json writeValue(unsigned short v) { return v; }
inline json writeValue(bool v) { return v; }
inline json writeValue(double v) { return v; }
inline json writeValue(float v) { return v; }
inline json writeValue(const std::string& v) { return v; }
template<class T> json writeValue(const T& v) { return toJson(v); }
template<class T> json writeValue(const std::shared_ptr<T>& v) { return v ? writeValue(*v) : json(); }
template<class T> json writeValue(const std::vector<T>& v) {
    json a = json::array();
    for (const T& e : v) {
        a.push_back(writeValue(e));
    }
    return a;
}

// Sets j[key] from v, leaving out empty pointers.
template<class T> void write(json& j, const char* key, const T& v) {
    json value = writeValue(v);
    if (!value.is_null()) {
        j[key] = value;
    }
}
}
