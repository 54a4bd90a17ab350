#!/usr/bin/env bash
# Builds the native SDK's stand-in (everything under stubs/native) as the static, position-independent
# library that the SDK bindings link (@Platform(link=...); its name is read from GEN/link-name), which
# JavaCPP's glue then joins into libjniInstructor.so. Also writes an empty libgnustl_shared.so, which
# stands in for the NDK's C++ runtime library that the app loads first (on Linux the C++ runtime
# comes with the compiler). Only sources newer than their object, or older than a header, recompile;
# the library is rewritten only when something recompiled.
# Usage: build.sh GEN_DIR OUT_DIR JDK_HOME
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
gen=$1; out=$2; jdk=$3
name=$(cat "$gen/link-name")
mkdir -p "$out/obj" "$out/lib"
cxx=${CXX:-g++}
flags="-std=c++17 -fPIC -O1 -Wall -Wno-unused-variable -Wno-unused-parameter -I$gen/include -I$here/include -I$jdk/include -I$jdk/include/linux"
newest_header=$(ls -t "$gen"/include/bbsdk/*.h "$here"/include/*.h | head -1)
todo=()
objs=()
for src in "$gen"/src/*.cpp "$here"/core/*.cpp "$here"/service/*.cpp; do
    obj="$out/obj/$(basename "$(dirname "$src")")_$(basename "$src" .cpp).o"
    objs+=("$obj")
    if [ ! -f "$obj" ] || [ "$src" -nt "$obj" ] || [ "$newest_header" -nt "$obj" ]; then
        todo+=("$src=$obj")
    fi
done
if [ ${#todo[@]} -gt 0 ]; then
    printf '%s\n' "${todo[@]}" | xargs -P "$(nproc)" -I{} sh -c 'src="${1%%=*}"; obj="${1#*=}"; echo "compiling $(basename "$src")"; '"$cxx $flags"' -c "$src" -o "$obj.tmp" && mv "$obj.tmp" "$obj"' sh {}
fi
if [ ${#todo[@]} -gt 0 ] || [ ! -f "$out/lib/lib$name.a" ]; then
    rm -f "$out/lib/lib$name.a"
    ar rcs "$out/lib/lib$name.a" "${objs[@]}"
fi
if [ ! -f "$out/lib/libgnustl_shared.so" ]; then
    echo "" | $cxx -x c++ -shared -fPIC -o "$out/lib/libgnustl_shared.so" -
fi
