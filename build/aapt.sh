#!/usr/bin/env bash
# Usage: aapt.sh <target-dir> <framework-res.apk>       (run from the project dir; called by exec-maven-plugin)
# Reads target/aars.txt and target/test-aars.txt (':'-separated .aar paths from dependency:build-classpath) and
#  1. unzips each AAR to target/aars/<name>/ and its classes.jar (+ libs/*.jar) into target/classes
#     (test-scope AARs into target/test-classes) -> they are on Maven's compile/test class path;
#  2. makes the app's and the AARs' resources acceptable to Debian's aapt v1 (build/aapt-compat.pl);
#  3. links them against framework-res.apk -> target/resources.apk (for Robolectric) and the app's R.java;
#  4. writes a stub R for every library package whose inner classes extend the app's R classes.
set -euo pipefail
T=$1; FW=$2
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "need Debian's aapt + $FW: apt-get install -y aapt android-framework-res" >&2; exit 1; }
HERE=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$T/classes" "$T/test-classes"

explode() { # $1 aar dir, $2 dest classes dir
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] && unzip -qqo "$j" -d "$2"
  done
  return 0
}
unpack() { # $1 list file, $2 unpack root -> prints unpacked dirs
  [ -s "$1" ] || return 0
  { tr ':' '\n' < "$1"; echo; } | while read -r aar; do
    [ -n "$aar" ] || continue
    d="$2/$(basename "$aar" .aar)"
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    echo "$d"
  done
}

# framework attrs known to aapt (API 29)
aapt dump resources "$FW" 2>/dev/null | grep -oE 'android:attr/[A-Za-z0-9_]+:' | sed -e 's#android:attr/##' -e 's#:$##' | sort -u > "$T/fw-attrs.txt"

rm -rf "$T/app-res" "$T/shim-res"; mkdir -p "$T/shim-res/values"
cp -r src/main/res "$T/app-res"
mkdir -p "$T/aapt-manifest"; cp src/main/AndroidManifest.xml "$T/aapt-manifest/AndroidManifest.xml"
shim="$T/shim-res/values/shim_attrs.xml"; rm -f "$shim"
compat_dirs=("$T/app-res" "$T/aapt-manifest/AndroidManifest.xml")

res_args=(-S "$T/app-res" -S "$T/shim-res")
asset_args=()
[ -d src/main/assets ] && asset_args+=(-A src/main/assets)
pkgs=()
while read -r d; do
  explode "$d" "$T/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); compat_dirs+=("$d/res"); fi
  if [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ]; then asset_args+=(-A "$d/assets"); fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done < <(unpack "$T/aars.txt" "$T/aars")
while read -r d; do
  explode "$d" "$T/test-classes"
done < <(unpack "$T/test-aars.txt" "$T/test-aars")

perl "$HERE/aapt-compat.pl" "$T/fw-attrs.txt" "$shim" "${compat_dirs[@]}"

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$T/aapt-manifest/AndroidManifest.xml" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.apk"

# aapt's --extra-packages would write a full copy of R.java per library (~40k lines each, ~25 s of javac).
# Instead: one R for the app, and per library package a stub whose inner classes extend the app's
# (the JVM, javac and kotlinc resolve static fields through superclasses).
app_pkg=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)
app_r="$T/generated-sources/r/${app_pkg//.//}/R.java"
kinds=$(grep -oE 'public static final class [A-Za-z_]+' "$app_r" | awk '{print $5}')
sed -i 's/public static final class /public static class /' "$app_r"
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$p" = "$app_pkg" ] && continue
  f="$T/generated-sources/r/${p//.//}/R.java"; mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"
    for k in $kinds; do echo "  public static final class $k extends $app_pkg.R.$k {}"; done
    echo "}"; } > "$f"
done
echo "aapt: linked ${#pkgs[@]} AARs -> $T/resources.apk"
