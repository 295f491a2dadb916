#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that copy-dependencies put in
# target/aars and target/test-aars, puts their classes on the class outputs, and compiles the
# Android resources with Debian's aapt into R.java (final ids) and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
T=target
mkdir -p $T/classes $T/test-classes $T/aar $T/generated-sources/r

unpack() { # $1 = folder of .aar files, $2 = class output
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    d=$T/aar/$(basename "$a" .aar)
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
      [ -f "$d/classes.jar" ] && { unzip -qo "$d/classes.jar" -x "META-INF/*" -d "$2" || [ $? = 11 ]; }
    fi
  done
}
unpack $T/aars $T/classes
# Test-scoped AARs are those only in test-aars.
for a in $T/test-aars/*.aar; do [ -e "$T/aars/$(basename "$a")" ] && rm -f "$a"; done
unpack $T/test-aars $T/test-classes

stamp=$T/aapt.stamp
if [ -f $stamp ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml $T/aar -newer $stamp 2>/dev/null | head -1)" ]; then
  exit 0
fi
args=(); pkgs=com.mitano.licensing
for d in $T/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
[ -d src/main/assets ] && args+=(-A src/main/assets)
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" -S src/main/res "${args[@]}" \
  -J $T/generated-sources/r --extra-packages "$pkgs" -F $T/resources.ap_
touch $stamp
