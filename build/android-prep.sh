#!/usr/bin/env bash
# Android build steps that Maven has no plugin for: unpacks the AARs that maven-dependency-plugin
# copied (classes onto the class path, resources for aapt) and makes R and resources.ap_ with
# Debian's aapt; mirrors src/main/java, less the parts left out of the compile, into
# target/joined-src (links), the source root that javac and kotlinc read.
# Usage: android-prep.sh <project dir> <target dir> "<paths left out, relative to src/main/java>"
set -euo pipefail
base=$1
target=$2
leftOut=${3:-}

rm -rf "$target/joined-src"
cp -rs "$base/src/main/java" "$target/joined-src"
# The paths may use globs and extglob patterns such as dir/!(Keep|Other).java.
shopt -s extglob nullglob
(cd "$target/joined-src" && rm -rf $leftOut)
aars=$target/aars
unpacked=$aars/unpacked
mkdir -p "$unpacked" "$target/classes" "$target/test-classes" "$target/android" "$target/generated-sources/r"

# Unpacks one AAR and copies its classes (and bundled jars) into the given classes folder.
unpack() {
    local aar=$1 classes=$2 dir
    dir=$unpacked/$(basename "$aar" .aar)
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        # aapt 1 (API 29) cannot read some newer resource syntax: rewrite it.
        if [ -d "$dir/res" ]; then
            find "$dir/res" -maxdepth 1 -type d -regextype posix-extended \
                -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
            find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
                s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
                s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g;
                s/<attr\s+format="[^"]*"\s+(name="android:[^"]+")/<attr $1/g;
                s/<dimen name="([^"]+)">([^<]*%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g;
            ' {} +
            find "$dir/res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
        fi
    fi
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d "$classes" -x 'META-INF/MANIFEST.MF'
    fi
    if [ -d "$dir/libs" ]; then
        for jar in "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/MANIFEST.MF'
        done
    fi
    return 0
}

resArgs=()
packages=()
for aar in "$aars"/main/*.aar; do
    [ -f "$aar" ] || continue
    unpack "$aar" "$target/classes"
    dir=$unpacked/$(basename "$aar" .aar)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        resArgs+=(-S "$dir/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
done
# Test-only AARs (androidx.test from Robolectric) go onto the test class path.
for aar in "$aars"/test/*.aar; do
    [ -f "$aar" ] || continue
    [ -f "$aars/main/$(basename "$aar")" ] && continue
    unpack "$aar" "$target/test-classes"
done

assetArgs=()
[ -d "$base/src/main/assets" ] && assetArgs=(-A "$base/src/main/assets")
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.dradalor.vive' | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${resArgs[@]}" "${assetArgs[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" \
    -F "$target/android/resources.ap_" \
    --custom-package com.dradalor.vive \
    --extra-packages "$extra"
