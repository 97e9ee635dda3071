#!/bin/sh
# Unpacks the AAR libraries, links their resources with the app's and writes R for every package.
# $1: the build directory (target by default).
set -e
top=$(pwd)
cd "${1:-target}"
rm -rf aar/x && mkdir -p aar/x generated-sources/r classes
pkgs=""; res=""
for a in aar/*.aar; do
  n=aar/x/$(basename "$a" .aar); mkdir -p "$n"; (cd "$n" && unzip -q -o ../../../"$a")
  (cd classes && unzip -q -o ../"$n"/classes.jar)
  [ -d "$n/res" ] && res="$res -S $n/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$n/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" -J generated-sources/r -M "$top"/src/main/AndroidManifest.xml -S "$top"/src/main/res $res -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_
